/*
 * JPA entity for table CUSTOMER_PROMO_SUMRY, holding one client's running totals in one promotion:
 * the promotion amount and the loyalty points. Its key column CUST_PROMO_SUMRY_ID has the same
 * name as the column that CustomerPromoDetailEntity uses to point at it. Equality ignores the key
 * and compares the client code, without regard to case, together with the promotion ID. Approval
 * status and approver are persisted, but the action trail is transient.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The CustomerPromoSummaryEntity holds summary information about a client's
 * participation in a promotion.
 *
 *
 */
@Entity
@Table(name = "CUSTOMER_PROMO_SUMRY")
public class CustomerPromoSummaryEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "CUST_PROMO_SUMRY_ID", columnDefinition = "NUMBER(15)")
    private long promotionSummaryID;
    /**
     * The column holds at most 12 characters.
     */
    @Column(name = "CLIENT_CODE", columnDefinition = "VARCHAR2(12)")
    private String clientCode;
    @Column(name = "PROMOTION_ID", columnDefinition = "NUMBER(15)")
    private long promotionID;
    @Column(name = "PROMOTION_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double promotionAmount;
    /**
     * Stored as DOUBLE PRECISION, so fractional point totals are kept only approximately.
     */
    @Column(name = "TOTAL_LLTY_POINTS", columnDefinition = "DOUBLE PRECISION")
    private double totalLoyaltyPoints;
    
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so the trail is neither persisted nor serialized and starts as a new empty object
     * for each instance.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Approval status 0 and an empty approver come from the field declarations, so the constructor
     * does not repeat them.
     */
    public CustomerPromoSummaryEntity() {
        promotionSummaryID = 0;
        clientCode = "";
        promotionID = 0;
        promotionAmount = 0;
        totalLoyaltyPoints = 0;
    }

    /**
     * Client code is compared without regard to case, so "ab12" and "AB12" with promotion 7 are
     * equal. The other object's client code must not be null, because equalsIgnoreCase is called
     * on it.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CustomerPromoSummaryEntity) {
            if (((CustomerPromoSummaryEntity) obj).getClientCode().equalsIgnoreCase(this.getClientCode())
                    && ((CustomerPromoSummaryEntity) obj).getPromotionID() == this.getPromotionID()) {
                return true;
            }
        }
        return false;
    }

    public long getPromotionSummaryID() {
        return promotionSummaryID;
    }

    public void setPromotionSummaryID(long promotionSummaryID) {
        this.promotionSummaryID = promotionSummaryID;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public long getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(long promotionID) {
        this.promotionID = promotionID;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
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

    public double getTotalLoyaltyPoints() {
        return totalLoyaltyPoints;
    }

    public void setTotalLoyaltyPoints(double totalLoyaltyPoints) {
        this.totalLoyaltyPoints = totalLoyaltyPoints;
    }
    
}
