/*
 * Maps one row of the POLICY_MAST table through JPA, holding a policy's number, amounts, currency,
 * dates, client, product, status, agency and instalment position. Persisted columns sit beside
 * transient fields that JPA and Java serialization both skip, so those fields hold no values after
 * a load until a caller sets them. These transient fields are the client name, product
 * description, sales discount rate and amount, instalment payments and the boolean commission-tree
 * switch. Enum columns are stored by ordinal, and an int overload of setCommissionType maps
 * ordinals back to constants. Equality and hashing rest on the policy number alone, not on the
 * primary key.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "POLICY_MAST")
public class PolicyMastEntity extends AbstractEntity implements Serializable{
    
    /**
     * Primary key, starting at 0; there is no generation strategy on it, so a caller must set it
     * before a new row is persisted.
     */
    @Id
    @Column(name = "POLICY_MAST_ID", columnDefinition = "NUMBER(12)")    
    private long policyMastID = 0;
    
    /**
     * Not the key, and equals and hashCode ignore it as well.
     */
    @Column(name = "POLICY_ID", columnDefinition = "NUMBER(12)")
    private long policyID = 0;     
    @Column(name = "POLICY_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String policyNumber = "";
    @Column(name = "SUM_INSURED", columnDefinition = "DOUBLE PRECISION")
    private double sumInsured = 0;
    @Column(name = "ANNUITY_AMT", columnDefinition = "DOUBLE PRECISION")
    private double annuity = 0;
    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String currencyCode = "";    

    @Column(name = "COMMISSION_TYPE", columnDefinition = "NUMBER(1)")    
    private RateMethodType commissionType = null;
    
    /**
     * Not persisted; the stored form is applyCommissionToAgentTreeFlag below, and nothing in this
     * class copies one into the other, so callers keep the two in step.
     */
    private transient boolean applyCommissionToAgentTree;
    
    @Column(name = "APPLY_COMM_TO_AGENT_TREE", columnDefinition = "NUMBER(1)")    
    private int applyCommissionToAgentTreeFlag;
    
    /**
     * The sales discount rate and amount are transient and do not survive a reload; only
     * salesDiscountID is saved with the row.
     */
    private transient double salesDiscountRate;    
    private transient double salesDiscountAmount;
    
    @Column(name = "SALES_DISCOUNT", columnDefinition = "NUMBER(2)")    
    private int salesDiscountID = 0;
    
    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day in these Date values is
     * dropped on save; all four dates start null.
     */
    @Column(name = "INCEPTION_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date inceptionDate;
    @Column(name = "EFFECTIVE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date effectiveDate;
    @Column(name = "EXPIRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date expiryDate;    
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    @Column(name = "POLICY_DURATION", columnDefinition = "NUMBER(10)")
    private int policyDuration;    
    /**
     * Display-only name; the row itself stores only clientCode.
     */
    private transient String clientName;    
    @Column(name = "CLIENT_CODE", columnDefinition = "VARCHAR2(20)")
    private String clientCode;
    
    /**
     * Transient description kept next to the persisted productTypeID.
     */
    private transient String productTypeDesc;    
    @Column(name = "PRODUCT_TYPE_ID", columnDefinition = "NUMBER(10)")
    private int productTypeID;
    /**
     * Stored by ordinal, so reordering StatusType's constants would change what existing rows read
     * back as.
     */
    @Column(name = "POLICY_STATUS", columnDefinition = "NUMBER(1)")    
    @Enumerated(EnumType.ORDINAL)
    private StatusType status;
    @Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
    private String userName;    
    @Column(name = "AGENCY_ID", columnDefinition = "Number(12)")
    private long agencyID;
    
    /**
     * Persisted, unlike instalmentPayments below, which is transient and starts at 0 on every new
     * object.
     */
    @Column(name = "LAST_INSTALMENT", columnDefinition = "Number(10)")
    private int lastInstalment;
    private transient int instalmentPayments;

    /**
     * Sets the defaults: empty strings for text, zero for counts and amounts, null dates and
     * PENDING status. A newly built policy therefore reads as pending until setStatus changes it,
     * and this also applies to objects JPA creates when loading before it fills in the columns.
     */
    public PolicyMastEntity() {
        salesDiscountAmount = 0;
        salesDiscountRate = 0;
        
        inceptionDate = null;
        effectiveDate = null;
        expiryDate = null;
        entryDate = null;
        
        policyDuration = 0;
        clientName = "";
        clientCode = "";
        productTypeDesc = "";
        productTypeID = 0;
        status = StatusType.PENDING;
        userName = "";        
        
        lastInstalment = 0;
        instalmentPayments = 0;
    }    
    
    /**
     * Two policies are equal when their policy numbers match, whatever their policyMastID or other
     * fields; for example, rows with keys 10 and 11 but the same number compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PolicyMastEntity && ((PolicyMastEntity)o).getPolicyNumber().equals(this.getPolicyNumber());
    }
    
    @Override
    public int hashCode() {
        // A null policy number hashes to 0, and otherwise the string's own hash is used, so
        // objects that equals treats as the same also share a hash.
        return getPolicyNumber() == null ? 0 : getPolicyNumber().hashCode();
    }
    
    public long getPolicyID() {
        return policyID;
    }

    public void setPolicyID(long policyID) {
        this.policyID = policyID;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public double getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(double sumInsured) {
        this.sumInsured = sumInsured;
    }

    public Date getInceptionDate() {
        return inceptionDate;
    }

    public void setInceptionDate(Date inceptionDate) {
        this.inceptionDate = inceptionDate;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getPolicyDuration() {
        return policyDuration;
    }

    public void setPolicyDuration(int policyDuration) {
        this.policyDuration = policyDuration;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getProductTypeDesc() {
        return productTypeDesc;
    }

    public void setProductTypeDesc(String productTypeDesc) {
        this.productTypeDesc = productTypeDesc;
    }

    public int getProductTypeID() {
        return productTypeID;
    }

    public void setProductTypeID(int productTypeID) {
        this.productTypeID = productTypeID;
    }

    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public int getSalesDiscountID() {
        return salesDiscountID;
    }

    public void setSalesDiscountID(int salesDiscountID) {
        this.salesDiscountID = salesDiscountID;
    }

    public double getSalesDiscountAmount() {
        return salesDiscountAmount;
    }

    public void setSalesDiscountAmount(double salesDiscountAmount) {
        this.salesDiscountAmount = salesDiscountAmount;
    }

    public double getSalesDiscountRate() {
        return salesDiscountRate;
    }

    public void setSalesDiscountRate(double salesDiscountRate) {
        this.salesDiscountRate = salesDiscountRate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getInstalmentPayments() {
        return instalmentPayments;
    }

    public void setInstalmentPayments(int instalmentPayments) {
        this.instalmentPayments = instalmentPayments;
    }

    public long getAgencyID() {
        return agencyID;
    }

    public void setAgencyID(long agencyID) {
        this.agencyID = agencyID;
    }

    public int getLastInstalment() {
        return lastInstalment;
    }

    public void setLastInstalment(int lastInstalment) {
        this.lastInstalment = lastInstalment;
    }

    public double getAnnuity() {
        return annuity;
    }

    public void setAnnuity(double annuity) {
        this.annuity = annuity;
    }

    /**
     * Reads only the transient boolean; the persisted int flag has its own getter and setter.
     */
    public boolean isApplyCommissionToAgentTree() {
        return applyCommissionToAgentTree;
    }

    public void setApplyCommissionToAgentTree(boolean applyCommissionToAgentTree) {
        this.applyCommissionToAgentTree = applyCommissionToAgentTree;
    }

    public int getApplyCommissionToAgentTreeFlag() {
        return applyCommissionToAgentTreeFlag;
    }

    public void setApplyCommissionToAgentTreeFlag(int applyCommissionToAgentTreeFlag) {
        this.applyCommissionToAgentTreeFlag = applyCommissionToAgentTreeFlag;
    }

    public long getPolicyMastID() {
        return policyMastID;
    }

    public void setPolicyMastID(long policyMastID) {
        this.policyMastID = policyMastID;
    }

    /**
     * Returns null for a new object whose type was never set.
     */
    public RateMethodType getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(RateMethodType commissionType) {
        this.commissionType = commissionType;
    }
    
    
    /**
     * Maps a stored ordinal to its constant: 0 gives STANDARD_RATE, 1 gives AGREED_RATE_PERCENT
     * and 2 gives AGREED_RATE_FLAT. Any other value, such as 5 or -1, leaves the current type
     * unchanged, which is null on a fresh object.
     */
    public void setCommissionType(int commissionTypeOrd) {
        if(commissionTypeOrd == 0) this.commissionType = RateMethodType.STANDARD_RATE;
        else if(commissionTypeOrd == 1) this.commissionType = RateMethodType.AGREED_RATE_PERCENT;
        else if(commissionTypeOrd == 2) this.commissionType = RateMethodType.AGREED_RATE_FLAT;
    }
}
