/*
 * Holds one insurance policy as a JPA entity mapped to the POLICY table. It pairs persisted
 * columns with transient fields that carry display and calculation values. The constructor fills
 * in defaults: a PENDING status, empty strings, null dates, null commission, annuity and transfer
 * types, an empty holder and an empty endorsement list. Callers then fill the entity through
 * setters, where the int overloads turn stored codes into enum constants. getMasterCopy copies a
 * subset of the fields into a new PolicyMastEntity. Equality and hashing depend only on the
 * proposal number, not on the database key.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Fields marked with Java's transient modifier are not written to the POLICY table and are left
 * out of Java serialization. Because the class is Serializable, neither its constructor nor its
 * field initializers run on deserialization, so those fields come back as null, zero or false.
 */
@Entity
@Table(name = "POLICY")
public class PolicyEntity extends AbstractEntity implements Serializable{
    /**
     * Primary key with no generation strategy declared, so the value passed to setPolicyID is what
     * gets stored; a new entity starts at 0.
     */
    @Id
    @Column(name = "POLICY_ID", columnDefinition = "NUMBER(12)")
    private long            policyID;
    @Column(name = "PROPOSAL_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String          proposalNumber;
    @Column(name = "POLICY_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String          policyNumber;
    @Column(name = "GRP_POLICY_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String          groupPolicyNumber;
    @Column(name = "SUM_INSURED", columnDefinition = "DOUBLE PRECISION")
    private double          sumInsured;
    @Column(name = "ANNUITY_AMT", columnDefinition = "DOUBLE PRECISION")
    private double          annuity;
    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String          currencyCode;
    @Column(name = "COMMISSION_TYPE", columnDefinition = "NUMBER(1)")
    private RateMethodType  commissionType;
    private transient boolean applyCommissionToAgentTree;
    @Column(name = "APPLY_COMM_TO_AGENT_TREE", columnDefinition = "NUMBER(1)")
    private int applyCommissionToAgentTreeFlag;

    /**
     * Only the discount ID is stored; the rate and amount are transient, yet getMasterCopy still
     * passes them on to the master copy.
     */
    private transient double salesDiscountRate;
    private transient double salesDiscountAmount;
    @Column(name = "SALES_DISCOUNT", columnDefinition = "NUMBER(2)")
    private int             salesDiscountID;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on these Date values is
     * dropped when stored.
     */
    @Column(name = "INCEPTION_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date            inceptionDate;
    @Column(name = "EFFECTIVE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date            effectiveDate;
    @Column(name = "PAY_INSTAL_END_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date            payoutInstalEndDate;
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date            entryDate;
    @Column(name = "POLICY_DURATION", columnDefinition = "NUMBER(10)")
    private int             policyDuration;
    /**
     * Client name and product description are transient display values; only the client code and
     * product type ID are stored.
     */
    private transient String          clientName;
    @Column(name = "CLIENT_CODE", columnDefinition = "VARCHAR2(20)")
    private String          clientCode;
    private transient String          productTypeDesc;
    @Column(name = "PRODUCT_TYPE_ID", columnDefinition = "NUMBER(10)")
    private int productTypeID;
    /**
     * Stored as the enum's ordinal, so reordering StatusType constants would change the meaning of
     * existing rows; the same holds for the three ordinal-mapped enums further down.
     */
    @Column(name = "POLICY_STATUS", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private StatusType      status;
    @Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
    private String          userName;
    @Column(name = "AGENCY_ID", columnDefinition = "Number(12)")
    private long            agencyID;
    @Column(name = "LAST_INSTALMENT", columnDefinition = "Number(10)")
    private int             lastInstalment;
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "ANNUITY_INCEPT_TYPE", columnDefinition = "Number(1)")
    private AnnuityInceptionType annuityInceptionType;
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "ANNUITY_FREQ_TYPE", columnDefinition = "Number(1)")
    private PaymentFrequencyType annuityFreqType;
    @Column(name = "TOTAL_INSTALMENT", columnDefinition = "Number(10)")
    private int             totalInstalments;
    @Column(name = "INSTAL_PAYMENTS", columnDefinition = "Number(10)")
    private int             instalmentPayments;
    @Column(name = "TARIFF_RATE_ID", columnDefinition = "NUMBER(12)")
    private long            tariffRateID;
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "TRANSFER_INWARD_FLG", columnDefinition = "NUMBER(1)")
    private AnnuityBusinessType       transferInwardFlag;
    @Column(name = "UNDERWRITER_COMPANY_ID", columnDefinition = "NUMBER(10)")
    private long                                 underwriterID;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int                                   approvalStatusID;
    /**
     * Everything from the quote amount down to the action trail is transient and is not stored in
     * POLICY.
     */
    private transient double                      quoteAmount;
    private transient double                      modalPremium;
    private transient boolean                     transferInward;
    private transient  PolicyHolderEntity         policyHolder;
    private transient  List<EndorsementEntity>    endorsementList;
    private transient String statusDescription;
    private transient double totalAnnuityPayoutToDate;
    private transient int policyAge;
    private transient int policyMonths;
    private transient ClientRecordEntity clientRecord;
    /**
     * Created at declaration so that getActionTrail returns an object on a freshly constructed
     * policy.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    /**
     * Creates a new instance of PolicyEntity.
     */
    public PolicyEntity()
    {
        super();
        policyID = 0L;
        proposalNumber = "";
        policyNumber = "";
        groupPolicyNumber = "";
        sumInsured = 0.0;
        annuity = 0.0;
        currencyCode = "";
        commissionType = null;
        salesDiscountID = 0;
        salesDiscountAmount = 0.0;
        salesDiscountRate = 0.0;
        inceptionDate = null;
        effectiveDate = null;
        payoutInstalEndDate = null;
        entryDate = null;
        policyDuration = 0;
        clientName = "";
        clientCode = "";
        productTypeDesc = "";
        productTypeID = 0;
        // New policies start as PENDING, which isActive reports as not active.
        status = StatusType.PENDING;
        userName = "";
        lastInstalment = 0;
        instalmentPayments = 0;
        quoteAmount = 0.0;
        modalPremium = 0.0;
        tariffRateID = 0;
        underwriterID = 0;
        this.transferInward = false;//opposite of new business
        // The holder and the endorsement list are created here so callers can add to them right
        // after construction without a null check.
        policyHolder = new PolicyHolderEntity();
        endorsementList = new ArrayList<EndorsementEntity>();
    }
    
    /**
     * Builds a new PolicyMastEntity from the current field values on each call. Only some fields
     * are carried over. The proposal and group numbers, agency, annuity types, instalment total,
     * tariff, underwriter, approval status, holder and endorsements are not copied. The payout
     * instalment end date becomes the master copy's expiry date.
     */
    public PolicyMastEntity getMasterCopy()
    {
        PolicyMastEntity masterCopy = new PolicyMastEntity();
        masterCopy.setPolicyID(policyID);
        masterCopy.setPolicyNumber(policyNumber);
        masterCopy.setSumInsured(sumInsured);
        masterCopy.setAnnuity(annuity);
        masterCopy.setCurrencyCode(currencyCode);
        masterCopy.setCommissionType(commissionType);
        masterCopy.setSalesDiscountID(salesDiscountID);
        masterCopy.setSalesDiscountAmount(salesDiscountAmount);
        masterCopy.setSalesDiscountRate(salesDiscountRate);
        masterCopy.setInceptionDate(inceptionDate);
        masterCopy.setEffectiveDate(effectiveDate);
        masterCopy.setExpiryDate(payoutInstalEndDate);
        masterCopy.setEntryDate(entryDate);
        masterCopy.setPolicyDuration(policyDuration);
        masterCopy.setClientName(clientName);
        masterCopy.setClientCode(clientCode);
        masterCopy.setProductTypeDesc(productTypeDesc);
        masterCopy.setProductTypeID(productTypeID);
        masterCopy.setStatus(status);
        masterCopy.setUserName(userName);
        masterCopy.setLastInstalment(lastInstalment);
        masterCopy.setInstalmentPayments(instalmentPayments);
        return masterCopy;
    }
    
    /**
     * Two policies are equal when their proposal numbers match, whatever their policy IDs. For
     * example, policies with IDs 7 and 9 that share proposal number P100 are equal. Two freshly
     * constructed policies both hold an empty proposal number and so are also equal to each other.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof PolicyEntity)
        {
            PolicyEntity policy = (PolicyEntity)obj;
            return policy.getProposalNumber().equals(getProposalNumber());
        }
        return false;
    }

    /**
     * Hashes the same field that equals compares, with 0 for a null number, so equal policies
     * share a hash. Changing the proposal number of a policy already held in a hash-based set or
     * map leaves it filed under the old hash.
     */
    @Override
    public int hashCode()
    {
        return proposalNumber == null ? 0 : proposalNumber.hashCode();
    }
    
    /**
     * True only for ACTIVE; PENDING, NONE, INACTIVE and null all give false.
     */
    public boolean isActive()
    {
        return status == StatusType.ACTIVE;
    }

    public long getPolicyID() 
    {
        return policyID;
    }

    public void setPolicyID(long policyID) 
    {
        this.policyID = policyID;
    }

    public String getProposalNumber() 
    {
        return proposalNumber;
    }

    public void setProposalNumber(String proposalNumber) 
    {
        this.proposalNumber = proposalNumber;
    }

    public double getSumInsured() 
    {
        return sumInsured;
    }

    public void setSumInsured(double sumInsured) 
    {
        this.sumInsured = sumInsured;
    }

    public Date getInceptionDate() 
    {
        return inceptionDate;
    }

    public void setInceptionDate(Date inceptionDate) 
    {
        this.inceptionDate = inceptionDate;
    }

    public Date getEffectiveDate() 
    {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }

    public Date getPayoutInstalEndDate() 
    {
        return payoutInstalEndDate;
    }

    public void setPayoutInstalEndDate(Date payoutInstalEndDate) 
    {
        this.payoutInstalEndDate = payoutInstalEndDate;
    }

    public int getPolicyDuration() 
    {
        return policyDuration;
    }

    public void setPolicyDuration(int policyDuration) 
    {
        this.policyDuration = policyDuration;
    }

    public String getClientName() 
    {
        return clientName;
    }

    public void setClientName(String clientName) 
    {
        this.clientName = clientName;
    }

    public String getClientCode() 
    {
        return clientCode;
    }

    public void setClientCode(String clientCode) 
    {
        this.clientCode = clientCode;
    }

    public String getProductTypeDesc() 
    {
        return productTypeDesc;
    }

    public void setProductTypeDesc(String productTypeDesc) 
    {
        this.productTypeDesc = productTypeDesc;
    }

    public int getProductTypeID() 
    {
        return productTypeID;
    }

    public void setProductTypeID(int productTypeID) 
    {
        this.productTypeID = productTypeID;
    }

    public StatusType getStatus() 
    {
        return status;
    }

    public void setStatus(StatusType status) 
    {
        this.status = status;
    }
    
    /**
     * Maps stored codes 0 to 3 onto NONE, PENDING, ACTIVE and INACTIVE. Any other code leaves the
     * current status unchanged, so setStatus(7) on a new policy keeps PENDING.
     */
    public void setStatus(int statusOrd)
    {
        if(statusOrd == 0)
        {
            status = StatusType.NONE;
        }
        else if(statusOrd == 1)
        {
            status = StatusType.PENDING;
        }
        else if(statusOrd == 2)
        {
            status = StatusType.ACTIVE;
        }
        else if(statusOrd == 3)
        {
            status = StatusType.INACTIVE;
        }
    }

    public String getCurrencyCode() 
    {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) 
    {
        this.currencyCode = currencyCode;
    }

    public Date getEntryDate() 
    {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) 
    {
        this.entryDate = entryDate;
    }

    public int getSalesDiscountID() 
    {
        return salesDiscountID;
    }

    public void setSalesDiscountID(int salesDiscountID) 
    {
        this.salesDiscountID = salesDiscountID;
    }

    public double getSalesDiscountAmount() 
    {
        return salesDiscountAmount;
    }

    public void setSalesDiscountAmount(double salesDiscountAmount) 
    {
        this.salesDiscountAmount = salesDiscountAmount;
    }

    public double getSalesDiscountRate() 
    {
        return salesDiscountRate;
    }

    public void setSalesDiscountRate(double salesDiscountRate) 
    {
        this.salesDiscountRate = salesDiscountRate;
    }

    public String getUserName() 
    {
        return userName;
    }

    public void setUserName(String userName) 
    {
        this.userName = userName;
    }

    public int getInstalmentPayments() 
    {
        return instalmentPayments;
    }

    public void setInstalmentPayments(int instalmentPayments) 
    {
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

    public PolicyHolderEntity getPolicyHolder() {
        return policyHolder;
    }

    public void setPolicyHolder(PolicyHolderEntity policyHolder) {
        this.policyHolder = policyHolder;
    }

    public double getAnnuity() {
        return annuity;
    }

    public void setAnnuity(double annuity) {
        this.annuity = annuity;
    }

    public boolean isApplyCommissionToAgentTree() {
        return applyCommissionToAgentTree;
    }

    public void setApplyCommissionToAgentTree(boolean applyCommissionToAgentTree) {
        this.applyCommissionToAgentTree = applyCommissionToAgentTree;
    }

    /**
     * Raw value of the persisted column; isApplyCommissionToAgentTree reads the separate transient
     * boolean, and neither setter changes the other field.
     */
    public int getApplyCommissionToAgentTreeFlag()
    {
        return applyCommissionToAgentTreeFlag;
    }
    
    public void setApplyCommissionToAgentTreeFlag(int applyCommissionToAgentTreeFlag)
    {
        this.applyCommissionToAgentTreeFlag = applyCommissionToAgentTreeFlag;
    }
    
    public double getQuoteAmount() {
        return quoteAmount;
    }

    public void setQuoteAmount(double quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public RateMethodType getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(RateMethodType commissionType) {
        this.commissionType = commissionType;
    }
    
    /**
     * Codes 0, 1 and 2 pick standard rate, agreed percent and agreed flat. Other codes keep the
     * previous value, which is null on a new policy.
     */
    public void setCommissionType(int commissionTypeOrd)
    {
        if(commissionTypeOrd == 0)
        {
            commissionType = RateMethodType.STANDARD_RATE;
        }
        else if(commissionTypeOrd == 1)
        {
            commissionType = RateMethodType.AGREED_RATE_PERCENT;
        }
        else if(commissionTypeOrd == 2)
        {
            commissionType = RateMethodType.AGREED_RATE_FLAT;
        }
    }

    public AnnuityInceptionType getAnnuityInceptionType() 
    {
        return annuityInceptionType;
    }

    public void setAnnuityInceptionType(AnnuityInceptionType annuityInceptionType) 
    {
        this.annuityInceptionType = annuityInceptionType;
    }
    
    /**
     * Unlike the other code setters, this one starts at 1: 1 gives IMMEDIATE and 2 gives DEFERRED.
     * Code 0 and any other code leave the field as it was.
     */
    public void setAnnuityInceptionType(int annuityInceptionTypeOrd)
    {
        if(annuityInceptionTypeOrd == 1)
        {
            annuityInceptionType = AnnuityInceptionType.IMMEDIATE;
        }
        else if(annuityInceptionTypeOrd == 2)
        {
            annuityInceptionType = AnnuityInceptionType.DEFERRED;
        }
    }

    public PaymentFrequencyType getAnnuityFreqType() {
        return annuityFreqType;
    }

    public void setAnnuityFreqType(PaymentFrequencyType annuityFreqType) {
        this.annuityFreqType = annuityFreqType;
    }
    
    /**
     * Codes 0 to 4 map in order onto MONTHLY, BI_MONTHLY, QUARTERLY, SEMI_ANNUALLY and ANNUALLY,
     * so code 2 gives QUARTERLY. Codes outside 0 to 4 leave the frequency unchanged.
     */
    public void setAnnuityFreqType(int annuityFreqTypeOrd)
    {
        if(annuityFreqTypeOrd == 0)
        {
            annuityFreqType = PaymentFrequencyType.MONTHLY;
        }
        else if(annuityFreqTypeOrd == 1)
        {
            annuityFreqType = PaymentFrequencyType.BI_MONTHLY;
        }
        else if(annuityFreqTypeOrd == 2)
        {
            annuityFreqType = PaymentFrequencyType.QUARTERLY;
        }
        else if(annuityFreqTypeOrd == 3)
        {
            annuityFreqType = PaymentFrequencyType.SEMI_ANNUALLY;
        }
        else if(annuityFreqTypeOrd == 4)
        {
            annuityFreqType = PaymentFrequencyType.ANNUALLY;
        }
    }

    public int getTotalInstalments() {
        return totalInstalments;
    }

    public void setTotalInstalments(int totalInstalments) {
        this.totalInstalments = totalInstalments;
    }

    public double getModalPremium() {
        return modalPremium;
    }

    public void setModalPremium(double modalPremium) {
        this.modalPremium = modalPremium;
    }

    public String getGroupPolicyNumber() {
        return groupPolicyNumber;
    }

    public void setGroupPolicyNumber(String groupPolicyNumber) {
        this.groupPolicyNumber = groupPolicyNumber;
    }

    /**
     * Returns the list held by this policy rather than a copy, so callers adding endorsements
     * change this policy's list directly.
     */
    public List<EndorsementEntity> getEndorsementList() {
        return endorsementList;
    }

    public void setEndorsementList(List<EndorsementEntity> endorsementList) {
        this.endorsementList = endorsementList;
    }

    /**
     * Derives the label from status on every call. ACTIVE gives ACTIVATED, INACTIVE gives
     * INACTIVE, and every other status, NONE included, gives PENDING. The value passed to
     * setStatusDescription does not feed into this result.
     */
    public String getStatusDescription() 
    {
        return getStatus().equals(StatusType.ACTIVE) ? "ACTIVATED" : (getStatus().equals(StatusType.INACTIVE) ? "INACTIVE" : "PENDING");
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public long getTariffRateID() {
        return tariffRateID;
    }

    public void setTariffRateID(long tariffRateID) {
        this.tariffRateID = tariffRateID;
    }

    public double getTotalAnnuityPayoutToDate() {
        return totalAnnuityPayoutToDate;
    }

    public void setTotalAnnuityPayoutToDate(double totalAnnuityPayoutToDate) {
        this.totalAnnuityPayoutToDate = totalAnnuityPayoutToDate;
    }

    /**
     * Clamps a negative age to 0 and stores the clamped value back. After setPolicyAge(-2), both
     * this call and later reads give 0.
     */
    public int getPolicyAge() {
        if(policyAge < 0)
        {
            policyAge = 0;
        }
        return policyAge;
    }

    public void setPolicyAge(int policyAge) {
        this.policyAge = policyAge;
    }

    public AnnuityBusinessType getTransferInwardFlag() {
        return transferInwardFlag;
    }

    public void setTransferInwardFlag(AnnuityBusinessType transferInwardFlag) {
        this.transferInwardFlag = transferInwardFlag;
    }
    
    /**
     * Compares the code against each constant's ordinal, so it follows AnnuityBusinessType's
     * declaration order and matches the ordinal column mapping. A code that matches neither
     * constant leaves the flag unchanged.
     */
    public void setTransferInwardFlag(int transferInwardFlagOrd)
    {
        if(transferInwardFlagOrd == AnnuityBusinessType.NEW_BUSINESS.ordinal())
        {
            transferInwardFlag = AnnuityBusinessType.NEW_BUSINESS;
        }
        else if(transferInwardFlagOrd == AnnuityBusinessType.TRANSFER_INWARDS.ordinal())
        {
            transferInwardFlag = AnnuityBusinessType.TRANSFER_INWARDS;
        }
    }

    /**
     * Depends only on the enum flag, not on the transient boolean written by setTransferInward. A
     * new policy, whose flag is null, reports false.
     */
    public boolean isTransferInward()
    {
        return transferInwardFlag == AnnuityBusinessType.TRANSFER_INWARDS;
    }

    public long getUnderwriterID() {
        return underwriterID;
    }

    public void setUnderwriterID(long underwriterID) {
        this.underwriterID = underwriterID;
    }

    public void setTransferInward(boolean transferInward) {
        this.transferInward = transferInward;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    /**
     * Applies the same clamping as getPolicyAge: a negative month count such as -1 is reset to 0
     * in the field and returned as 0.
     */
    public int getPolicyMonths() {
        if(policyMonths < 0)
        {
            policyMonths = 0;
        }
        return policyMonths;
    }

    public void setPolicyMonths(int policyMonths) {
        this.policyMonths = policyMonths;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * @return the clientRecord
     */
    public ClientRecordEntity getClientRecord() {
        // The client record is transient and is not read from or written to the POLICY table; only
        // clientCode is persisted.
        return clientRecord;
    }

    /**
     * @param clientRecord the clientRecord to set
     */
    public void setClientRecord(ClientRecordEntity clientRecord) {
        this.clientRecord = clientRecord;
    }

    /**
     * @return the actionTrail
     */
    public BusinessActionTrailEntity getActionTrail() {
        // Returns the instance created at declaration unless setActionTrail has replaced it.
        return actionTrail;
    }

    /**
     * @param actionTrail the actionTrail to set
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}
