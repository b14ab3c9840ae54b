/*
 * Holds one persisted insurance contract transaction row, mapped by JPA onto the
 * INSURANCE_CONTRACT_TRAN table, with its amounts, codes, dates and status. Persisted columns and
 * transient display or related data sit side by side: names, cover, coinsurance and cobrokerage
 * lists and the product entity are held only in memory and are filled by callers. The constructor
 * sets most persisted text fields to empty strings, numbers to zero and the status to PENDING.
 * Accessors are plain reads and writes with no validation, so any rule on amounts or dates must be
 * kept by calling code.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;

import java.io.Serializable;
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

@Entity
@Table(name = "INSURANCE_CONTRACT_TRAN")
public class InsuranceBusinessTransEntity extends AbstractEntity implements Serializable {

	/**
	 * The primary key is a plain long with no generation strategy here, so it stays 0 from the
	 * constructor until a caller sets it before the row is saved.
	 */
	@Id
	@Column(name = "TRANS_TRAIL_ID", columnDefinition="NUMBER(12)")
	private long transTrailID; // Primary Key

	@Column(name = "CONTRACT_NUMBER", columnDefinition="VARCHAR2(20)")
	private String contractNumber;

	@Column(name = "PRODUCT_CODE", columnDefinition="VARCHAR2(3)")
	private String productCode;

	@Column(name = "CLIENT_CODE", columnDefinition="VARCHAR2(12)")
	private String clientCode;

	@Column(name = "SUM_INSURED", columnDefinition="DOUBLE PRECISION")
	private double sumInsured;
	
	/**
	 * Stored as the enum ordinal in a one-digit column, so reordering or inserting RateMethodType
	 * constants changes the meaning of rows already saved, and more than ten constants would not
	 * fit.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "PREMIUM_RATE_METHOD", columnDefinition="NUMBER(1)")
	private RateMethodType premiumRateMethod;
	
	@Column(name = "PREMIUM_RATE", columnDefinition="DOUBLE PRECISION")
	private double premiumRate;
	
	@Column(name = "PREMIUM_DUE", columnDefinition="DOUBLE PRECISION")
	private double premiumDue;
	
	/**
	 * Kept apart from premiumDue; nothing in this class derives one from the other or from
	 * paymentFrequencyType, so callers must keep them consistent.
	 */
	@Column(name = "MODAL_PREMIUM_DUE", columnDefinition="DOUBLE PRECISION")
	private double modalPremium;
	
	@Column(name = "TRAN_CURRENCY", columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	
	/**
	 * The Java transient keyword makes JPA skip this field, and Java serialization drops it too,
	 * so the agent name must be looked up again after loading or deserializing.
	 */
	private transient String agentName;
	
	@Column(name = "AGENCY_ID", columnDefinition="Number(12)")
	private long agencyID;

	@Column(name = "BROKER_COMMISSION", columnDefinition="DOUBLE PRECISION")
	private double brokerCommission;
	
	/**
	 * Ordinal mapping as above: the order of PaymentFrequencyType constants is part of the stored
	 * data.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "PAY_FREQ_TYPE", columnDefinition="NUMBER(1)")
	private PaymentFrequencyType paymentFrequencyType;

	/**
	 * TemporalType.DATE stores only the calendar day, so any time of day in the Date is lost on
	 * save; the same holds for the other three dates below.
	 */
	@Column(name = "ENTRY_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;

	@Column(name = "INCEPTION_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date inceptionDate;
	
	@Column(name = "EFFECTIVE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date effectiveDate;
	
	@Column(name = "RENEWAL_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date renewalDate;
	
	@Column(name = "CREATOR", columnDefinition="VARCHAR2(20)")
	private String creator;

	@Enumerated(EnumType.ORDINAL)
	@Column(name = "STATUS", columnDefinition="NUMBER(1)")
	private ContractStatusType status;

	@Column(name = "BRANCH_CODE", columnDefinition="VARCHAR2(10)")
	private String branchCode;
	
	/**
	 * RateType is also stored by ordinal in a one-digit column and is left null by the
	 * constructor.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "RATE_TYPE", columnDefinition="Number(1)")
	private RateType rateType;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;

    /**
     * Defaults to an empty string rather than null so a new row carries a value in this column.
     */
    @Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";

    /**
     * Each instance gets its own trail object; being transient, it is not saved with the row and
     * is null again after Java deserialization.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    /**
     * The names below mirror the codes stored in this row and are set only by callers, so they are
     * null until then.
     */
    private transient String productName;
    private transient String clientName;
    private transient String branchName;
    
    /**
     * These collections and the product are never loaded by JPA for this class and start as null,
     * not empty, so code reading them must check for null.
     */
    private transient List<CoinsuranceEntity> coinsuranceList;
    private transient List<CobrokerageEntity> cobrokerageList;
    private transient List<ContractCoverEntity> coverTypeList;
    private transient InsuranceProductEntity insuranceProduct;
	
	/**
	 * currencyCode, the four date fields, premiumRateMethod, paymentFrequencyType and rateType are
	 * not set here and start as null; status starts as PENDING.
	 */
	public InsuranceBusinessTransEntity() {		
		this.transTrailID = 0;
		this.contractNumber = "";
		this.productCode = "";
		this.clientCode = "";
		this.sumInsured = 0;
		this.premiumRate = 0;
		this.premiumDue = 0;
		this.modalPremium = 0;
		this.agencyID = 0;
		this.agentName = "";
		this.brokerCommission = 0;
		this.entryDate = null;
		this.creator = "";
		this.status = ContractStatusType.PENDING;
		this.branchCode = "";
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public double getSumInsured() {
		return sumInsured;
	}

	public void setSumInsured(double sumInsured) {
		this.sumInsured = sumInsured;
	}
	

	public double getPremiumDue() {
		return premiumDue;
	}

	public void setPremiumDue(double premiumDue) {
		this.premiumDue = premiumDue;
	}

	public double getBrokerCommission() {
		return brokerCommission;
	}

	public void setBrokerCommission(double brokerCommission) {
		this.brokerCommission = brokerCommission;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public ContractStatusType getStatus() {
		return status;
	}

	public void setStatus(ContractStatusType status) {
		this.status = status;
	}

	public RateType getRateType() {
		return rateType;
	}

	public void setRateType(RateType rateType) {
		this.rateType = rateType;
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

	public Date getRenewalDate() {
		return renewalDate;
	}

	public void setRenewalDate(Date renewalDate) {
		this.renewalDate = renewalDate;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public List<CoinsuranceEntity> getCoinsuranceList() {
		return coinsuranceList;
	}

	public void setCoinsuranceList(List<CoinsuranceEntity> coinsuranceList) {
		this.coinsuranceList = coinsuranceList;
	}

	public List<CobrokerageEntity> getCobrokerageList() {
		return cobrokerageList;
	}

	public void setCobrokerageList(List<CobrokerageEntity> cobrokerageList) {
		this.cobrokerageList = cobrokerageList;
	}

	public RateMethodType getPremiumRateMethod() {
		return premiumRateMethod;
	}

	public void setPremiumRateMethod(RateMethodType premiumRateMethod) {
		this.premiumRateMethod = premiumRateMethod;
	}

	public double getPremiumRate() {
		return premiumRate;
	}

	public void setPremiumRate(double premiumRate) {
		this.premiumRate = premiumRate;
	}

	public InsuranceProductEntity getInsuranceProduct() {
		return insuranceProduct;
	}

	public void setInsuranceProduct(InsuranceProductEntity insuranceProduct) {
		this.insuranceProduct = insuranceProduct;
	}

	public List<ContractCoverEntity> getCoverTypeList() {
		return coverTypeList;
	}

	public void setCoverTypeList(List<ContractCoverEntity> coverTypeList) {
		this.coverTypeList = coverTypeList;
	}

	public PaymentFrequencyType getPaymentFrequencyType() {
		return paymentFrequencyType;
	}

	public void setPaymentFrequencyType(PaymentFrequencyType paymentFrequencyType) {
		this.paymentFrequencyType = paymentFrequencyType;
	}

	public long getTransTrailID() {
		return transTrailID;
	}

	public void setTransTrailID(long transTrailID) {
		this.transTrailID = transTrailID;
	}

	public long getAgencyID() {
		return agencyID;
	}

	public void setAgencyID(long agencyID) {
		this.agencyID = agencyID;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public double getModalPremium() {
		return modalPremium;
	}

	public void setModalPremium(double modalPremium) {
		this.modalPremium = modalPremium;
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

	/**
	 * Overrides a setter declared by a supertype, so code working through that supertype writes
	 * this class's approver column.
	 */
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
