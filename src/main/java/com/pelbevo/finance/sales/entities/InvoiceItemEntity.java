/*
 * JPA entity for table INVOICE_ITEM, holding one line of an invoice: a description, a quantity, a
 * unit price and an amount, tied to its invoice by invoiceID and optionally to a purchase order
 * line. Approval status and approver are stored per line. The action trail is transient.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The InvoiceItemEntity is a single line item of an invoice.
 *
 *
 */
@Entity
@Table(name = "INVOICE_ITEM")
public class InvoiceItemEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "INVOICE_ITEM_ID", columnDefinition = "Number(12)")
    private long invoiceItemID;
    /**
     * Carries the value of InvoiceEntity's key column INVOICE_ID, which names the invoice this
     * line belongs to.
     */
    @Column(name = "INVOICE_ID", columnDefinition = "Number(12)")
    private long invoiceID;
    /**
     * The column holds at most 12 characters, so a longer description cannot be stored as it is.
     */
    @Column(name = "ITEM_DESC", columnDefinition = "VARCHAR2(12)")
    private String itemDescription;
    /**
     * The column type is INT, which matches the int field.
     */
    @Column(name = "PURCHASE_ORDER_ITEM_ID", columnDefinition = "INT")
    private int purchaseOrderItemID;
    /**
     * A whole-number count of up to 12 digits.
     */
    @Column(name = "QUANTITY", columnDefinition = "Number(12)")
    private long quantity;
    @Column(name = "UNIT_PRICE", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal unitPrice;
    /**
     * Stored as given; nothing here computes it from quantity times unitPrice. For example,
     * quantity 3 at 2.50 with an amount of 10.00 is kept unchanged.
     */
    @Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal amount;
    /**
     * Has no initializer, but the int default of 0 gives the same starting status as the other
     * entities.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Both money fields start at BigDecimal.ZERO rather than null, and the description starts as
     * an empty string.
     */
    public InvoiceItemEntity() {
        invoiceItemID = 0;
        invoiceID = 0;
        purchaseOrderItemID = 0;
        itemDescription = "";
        quantity = 0;
        unitPrice = BigDecimal.ZERO;
        amount = BigDecimal.ZERO;
    }

    public long getInvoiceItemID() {
        return invoiceItemID;
    }

    public void setInvoiceItemID(long invoiceItemID) {
        this.invoiceItemID = invoiceItemID;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(long invoiceID) {
        this.invoiceID = invoiceID;
    }

    public int getPurchaseOrderItemID() {
        return purchaseOrderItemID;
    }

    public void setPurchaseOrderItemID(int purchaseOrderItemID) {
        this.purchaseOrderItemID = purchaseOrderItemID;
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
}
