/*
 * JPA entity for table CUSTOMER_PROMO_DET, where each row records one sales order's share of a
 * customer promotion: the promotion amount and the points earned on that order. It points back to
 * its promotion summary through promotionSummaryID and to the order through salesOrderID. Approval
 * status and approver name are persisted with the row. The action trail, order date and order
 * number are transient, so they are never written to the table. Equality and hashing both depend
 * only on salesOrderID, so two details for the same order count as one in a hash-based set or map.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The CustomerPromoDetailEntity holds the per-sales-order details of a client's
 * participation in a promotion.
 *
 *
 */
@Entity
@Table(name = "CUSTOMER_PROMO_DET")
public class CustomerPromoDetailEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "PROMOTION_DETL_ID", columnDefinition = "NUMBER(15)")
    private long promotionDetailID;
    /**
     * Holds a value from the same column name CUST_PROMO_SUMRY_ID that CustomerPromoSummaryEntity
     * uses as its key, which ties this detail to one summary row.
     */
    @Column(name = "CUST_PROMO_SUMRY_ID", columnDefinition = "NUMBER(15)")
    private long promotionSummaryID;
    @Column(name = "PROMOTION_CODE", columnDefinition = "VARCHAR2(25)")
    private String promotionCode;
    /**
     * The column allows at most 12 digits, although the field is a long.
     */
    @Column(name = "SALES_ORDER_ID", columnDefinition = "Number(12)")
    private long salesOrderID;
    /**
     * Amount and points are binary floating-point values, so a decimal figure such as 0.1 is
     * stored only approximately.
     */
    @Column(name = "PROMOTION_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double promotionAmount;
     @Column(name = "NUMBER_OF_POINTS", columnDefinition = "DOUBLE PRECISION")
    private double numberOfPoints;
     
    /**
     * Status and approver get their defaults here rather than in the constructor.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * The transient modifier keeps this field and the two below out of both the JPA mapping and
     * Java serialization, so they hold only what the current object was given.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    private transient Date orderDate;
    private transient String orderNumber;
    

    public CustomerPromoDetailEntity() {
        promotionDetailID = 0;
        promotionSummaryID = 0;
        promotionCode = "";
        salesOrderID = 0;
        promotionAmount = 0;
        numberOfPoints = 0;
        orderDate = null;
        orderNumber = "";
    }

    /**
     * The sales order ID alone decides equality, so promotion code, amount and detail ID are
     * ignored; details with order IDs 42 and 42 are equal even if their promotion codes differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CustomerPromoDetailEntity) {
            if (((CustomerPromoDetailEntity) obj).getSalesOrderID() == this.getSalesOrderID()) {
                return true;
            } 
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into an int by XORing its high half onto its low half; for ID 5 the
        // result is 5, and for ID 4294967297 (2^32 + 1) the result is 1 ^ 1 = 0.
        return (int) (salesOrderID ^ (salesOrderID >>> 32));
    }

    public long getPromotionDetailID() {
        return promotionDetailID;
    }

    public void setPromotionDetailID(long promotionDetailID) {
        this.promotionDetailID = promotionDetailID;
    }

    public long getPromotionSummaryID() {
        return promotionSummaryID;
    }

    public void setPromotionSummaryID(long promotionSummaryID) {
        this.promotionSummaryID = promotionSummaryID;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public long getSalesOrderID() {
        return salesOrderID;
    }

    public void setSalesOrderID(long salesOrderID) {
        this.salesOrderID = salesOrderID;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public double getNumberOfPoints() {
        return numberOfPoints;
    }

    public void setNumberOfPoints(double numberOfPoints) {
        this.numberOfPoints = numberOfPoints;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public String getApprover() {
        return approver;
    }

    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    
}
