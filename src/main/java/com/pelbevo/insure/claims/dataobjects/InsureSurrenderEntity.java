/*
 * Holds one policy surrender as a JPA entity on the INSURE_SURRENDER table. The surrender number,
 * policy and schedule item, application and entry dates, agreed value, outward-transfer flag,
 * instalment count and approval fields are persisted. Transient fields carry policy, client,
 * annuity and coinsurance data that callers fill in. Fields marked transient are neither stored
 * nor kept by default Java serialization. Accessors only read and write fields; nothing here
 * computes a value or keeps two related fields in step.
 */
package com.pelbevo.insure.claims.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "INSURE_SURRENDER")
public class InsureSurrenderEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Primary key with no generation strategy, so the caller assigns the id before persisting; it
	 * starts at 0.
	 */
	@Id
	@Column(name = "SURRENDER_ID", columnDefinition = "Number(5)")
	private long surrenderID;
	
	/**
	 * Named claimNumber but mapped to SURRENDER_NUMBER. It starts as "", like contractNumber.
	 */
	@Column(name = "SURRENDER_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String claimNumber;
	
	/**
	 * Mapped to POLICY_NO, so JPQL uses contractNumber while native SQL uses POLICY_NO.
	 */
	@Column(name = "POLICY_NO", columnDefinition = "VARCHAR2(30)")
	private String contractNumber;
	
	@Column(name = "SCHEDULE_ITEM_NO", columnDefinition = "VARCHAR2(30)")
	private String schedItemNumber;
	
	/**
	 * Transient boolean form of transferOutward. The two setters are independent and only the int
	 * is stored, so a caller that changes this must also set transferOutward before saving.
	 */
	private transient boolean transferOutwardBool;
	
	/**
	 * The NUMBER(1) column admits a single digit; the constructor starts it at 0.
	 */
	@Column(name = "TRANSFER_OUTWARD", columnDefinition = "NUMBER(1)")
	private int transferOutward;
	
	
	/**
	 * TemporalType.DATE keeps only the date part, so a time of day on this Date is dropped on
	 * save. It starts null.
	 */
	@Column(name = "APPLICATION_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date applicationDate;
	
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	
	/**
	 * This is the one surrender value that is saved. Computed and company values beside it are
	 * transient, so after a load they read 0.0 until reassigned.
	 */
	@Column(name = "AGREED_SURRENDER_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double agreedSurrenderValue;
	
	@Column(name = "COMPUTED_SURRENDER_VALUE", columnDefinition = "DOUBLE PRECISION")
	private transient double computedSurrenderValue;
	
	@Column(name = "COMPNY_SURRDR_VALUE", columnDefinition = "DOUBLE PRECISION")
	private transient double companySurrenderValue;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Held only in memory with no JPA relationship, so saving the surrender writes no coinsurance
	 * rows; it starts as an empty ArrayList.
	 */
	private transient List<ClaimCoinsuranceEntity> coinsuranceList;

	
	private transient String policyHolderName;
	private transient String productTypeName;
	private transient double premiumAmount;
	private transient double sumInsured;
	private transient double totalCoinsuranceAmount;
	private transient Date inceptionDate;
	private transient Date expiryDate;
	private transient boolean claimSettled;
	/**
	 * Transient like the fields around it; the constructor sets it to 0.
	 */
	private transient int guaranteedPeriod;
	private transient double companyReservePercent;
	
	private transient String clientCode;
	private transient String clientName;
	
	private int instalmentPayments;
	/**
	 * Not persisted and not set by the constructor, so each reads 0 or 0.0 until a caller assigns
	 * it.
	 */
	private transient double totalAnnuityPayoutToDate;
	private transient int policyAge;
	private transient int policyMonths;
	
	/**
	 * Built per instance, so getActionTrail is non-null until replaced. It is transient, so it is
	 * not stored and reads null after default deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	
	
	/**
	 * schedItemNumber, instalmentPayments, policyAge, policyMonths and
	 * totalAnnuityPayoutToDate are not set here. They keep null or 0 until assigned, and
	 * approvalStatusID relies on its default of 0.
	 */
	public InsureSurrenderEntity() {
		surrenderID = 0;
		claimNumber = "";
		contractNumber = "";
		applicationDate = null;
		entryDate = null;
		transferOutward = 0;
		// Starting false alongside transferOutward at 0 means a new instance begins with both
		// forms agreeing.
		transferOutwardBool = false;
		policyHolderName = "";
		productTypeName = "";
		premiumAmount = 0;
		sumInsured = 0;
		inceptionDate = null;
		expiryDate = null;
		totalCoinsuranceAmount = 0;
		coinsuranceList = new ArrayList<ClaimCoinsuranceEntity>();
		agreedSurrenderValue = 0.0;
		computedSurrenderValue = 0.0;
		companySurrenderValue = 0.0;
		claimSettled = false;
		guaranteedPeriod = 0;
		companyReservePercent = 0.0;
		clientCode = "";
		clientName = "";
	}




	public long getSurrenderID() {
		return surrenderID;
	}




	public void setSurrenderID(long surrenderID) {
		this.surrenderID = surrenderID;
	}




	public String getContractNumber() {
		return contractNumber;
	}




	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}




	public Date getApplicationDate() {
		return applicationDate;
	}




	public void setApplicationDate(Date applicationDate) {
		this.applicationDate = applicationDate;
	}




	public Date getEntryDate() {
		return entryDate;
	}




	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}




	public String getPolicyHolderName() {
		return policyHolderName;
	}




	public void setPolicyHolderName(String policyHolderName) {
		this.policyHolderName = policyHolderName;
	}




	public String getProductTypeName() {
		return productTypeName;
	}




	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}




	public double getPremiumAmount() {
		return premiumAmount;
	}




	public void setPremiumAmount(double premiumAmount) {
		this.premiumAmount = premiumAmount;
	}




	public Date getExpiryDate() {
		return expiryDate;
	}




	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}




	public String getClaimNumber() {
		return claimNumber;
	}




	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}




	public double getAgreedSurrenderValue() {
		return agreedSurrenderValue;
	}




	public void setAgreedSurrenderValue(double agreedSurrenderValue) {
		this.agreedSurrenderValue = agreedSurrenderValue;
	}




	public double getComputedSurrenderValue() {
		return computedSurrenderValue;
	}




	public void setComputedSurrenderValue(double computedSurrenderValue) {
		this.computedSurrenderValue = computedSurrenderValue;
	}




	public boolean isClaimSettled() {
		return claimSettled;
	}




	public void setClaimSettled(boolean claimSettled) {
		this.claimSettled = claimSettled;
	}




	public Date getInceptionDate() {
		return inceptionDate;
	}




	public void setInceptionDate(Date inceptionDate) {
		this.inceptionDate = inceptionDate;
	}




	public int getGuaranteedPeriod() {
		return guaranteedPeriod;
	}




	public void setGuaranteedPeriod(int guaranteedPeriod) {
		this.guaranteedPeriod = guaranteedPeriod;
	}




	public String getClientCode() {
		return clientCode;
	}




	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}




	public int getInstalmentPayments() {
		return instalmentPayments;
	}




	public void setInstalmentPayments(int instalmentPayments) {
		this.instalmentPayments = instalmentPayments;
	}




	public double getTotalAnnuityPayoutToDate() {
		return totalAnnuityPayoutToDate;
	}




	public void setTotalAnnuityPayoutToDate(double totalAnnuityPayoutToDate) {
		this.totalAnnuityPayoutToDate = totalAnnuityPayoutToDate;
	}




	public int getPolicyAge() {
		return policyAge;
	}




	public void setPolicyAge(int policyAge) {
		this.policyAge = policyAge;
	}






	public int getTransferOutward() {
		return transferOutward;
	}




	public void setTransferOutward(int transferOutward) {
		this.transferOutward = transferOutward;
	}






	public boolean isTransferOutwardBool() {
		return transferOutwardBool;
	}




	public void setTransferOutwardBool(boolean transferOutwardBool) {
		this.transferOutwardBool = transferOutwardBool;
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
	 * Overrides the supertype's setter, so code holding an AbstractEntity can set the approver on
	 * a surrender.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}




	public int getPolicyMonths() {
		return policyMonths;
	}




	public void setPolicyMonths(int policyMonths) {
		this.policyMonths = policyMonths;
	}




	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}




	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}




	public String getSchedItemNumber() {
		return schedItemNumber;
	}




	public void setSchedItemNumber(String schedItemNumber) {
		this.schedItemNumber = schedItemNumber;
	}




	public double getCompanySurrenderValue() {
		return companySurrenderValue;
	}




	public void setCompanySurrenderValue(double companySurrenderValue) {
		this.companySurrenderValue = companySurrenderValue;
	}




	public double getSumInsured() {
		return sumInsured;
	}




	public void setSumInsured(double sumInsured) {
		this.sumInsured = sumInsured;
	}




	public String getClientName() {
		return clientName;
	}




	public void setClientName(String clientName) {
		this.clientName = clientName;
	}




	/**
	 * Returned as last set. It is not summed from coinsuranceList here, so the caller keeps the
	 * two consistent.
	 */
	public double getTotalCoinsuranceAmount() {
		return totalCoinsuranceAmount;
	}




	public void setTotalCoinsuranceAmount(double totalCoinsuranceAmount) {
		this.totalCoinsuranceAmount = totalCoinsuranceAmount;
	}




	/**
	 * Returns the stored list itself, not a copy, so callers that add to it change this entity.
	 */
	public List<ClaimCoinsuranceEntity> getCoinsuranceList() {
		return coinsuranceList;
	}




	public void setCoinsuranceList(List<ClaimCoinsuranceEntity> coinsuranceList) {
		this.coinsuranceList = coinsuranceList;
	}




	public double getCompanyReservePercent() {
		return companyReservePercent;
	}




	public void setCompanyReservePercent(double companyReservePercent) {
		this.companyReservePercent = companyReservePercent;
	}
	
	
	
	

}
