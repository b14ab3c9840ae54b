/*
 * JPA entity for table INVOICE, holding an invoice header for one sales order: the total, the
 * currency, the invoice and shipping dates, the shipping method and who created it. Line items
 * live in InvoiceItemEntity, which refers back to this entity's INVOICE_ID. Approval status and
 * approver are persisted with the header. The action trail and the shipping method description are
 * transient, so they are never stored. The constructor sets the defaults and then calls
 * initializeTransient, whose body is empty.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The Invoice class is a finance object that record a bill that must be
 * serviced or an invoice for goods/services rendered.
 *
 *
 */
@Entity
@Table(name = "INVOICE")
public class InvoiceEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "INVOICE_ID", columnDefinition = "Number(12)")
    private long invoiceID;
    /**
     * Uses the same column name as the order reference in CustomerPromoDetailEntity.
     */
    @Column(name = "SALES_ORDER_ID", columnDefinition = "NUMBER(12)")
    private long salesOrderID;
    /**
     * A BigDecimal starting at zero, so arithmetic on a new invoice's total does not hit a null.
     */
    @Column(name = "INVOICE_TOTAL", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal invoiceTotal;
    ///This is the ISO-4217 currency code to invoice the client in.    
    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String currencyCode;
    /**
     * With TemporalType.DATE only the calendar date is kept, so an invoice dated 14:30 on some day
     * reads back with no time of day.
     */
    @Column(name = "INVOICE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date invoiceDate;
    private transient String shippingMethodDesc;
    /**
     * The column allows up to 5 digits. The constructor does not set this field, so it stays 0
     * until a setter is called.
     */
    @Column(name = "SHIPPING_METHOD_ID", columnDefinition = "NUMBER(5)")
    private int shippingMethodID;
    /**
     * Only the date part is stored, as with the invoice date. This field is null until it is set.
     */
    @Column(name = "SHIPPING_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date shippingDate;
    /**
     * The column holds at most 20 characters, and the constructor starts it as an empty string.
     */
    @Column(name = "CREATOR", columnDefinition = "VARCHAR2(20)")
    private String creator;
    @Column(name = "CREATE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date createDate;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so it is neither stored nor serialized and starts as a new empty trail for each
     * instance.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    

    /**
     * currencyCode and shippingDate are left null and salesOrderID is left 0, so callers must set
     * them before relying on them.
     */
    public InvoiceEntity() {
        invoiceID = 0;
        invoiceTotal = BigDecimal.ZERO;
        invoiceDate = null;
        creator = "";
        createDate = null;
        initializeTransient();
    }

    /**
     * Runs last in the constructor. Because it is public and not final, a subclass override would
     * run before that subclass's own field initializers.
     */
    public void initializeTransient() {
    }

    public long getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(long invoiceID) {
        this.invoiceID = invoiceID;
    }

    public BigDecimal getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(BigDecimal invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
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

    public long getSalesOrderID() {
        return salesOrderID;
    }

    public void setSalesOrderID(long salesOrderID) {
        this.salesOrderID = salesOrderID;
    }

    public int getShippingMethodID() {
        return shippingMethodID;
    }

    public void setShippingMethodID(int shippingMethodID) {
        this.shippingMethodID = shippingMethodID;
    }

    public Date getShippingDate() {
        return shippingDate;
    }

    public void setShippingDate(Date shippingDate) {
        this.shippingDate = shippingDate;
    }

}
