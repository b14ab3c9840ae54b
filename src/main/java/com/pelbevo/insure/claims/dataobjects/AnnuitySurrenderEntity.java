/*
 * Holds one annuity surrender record as a JPA entity on the ANNTY_SURRENDER table, keyed by
 * surrenderID. Fields carrying the Java transient modifier are ignored by JPA and skipped by Java
 * serialization. These are the policy holder, product, premium, dates, payout totals and policy
 * age values. They hold only what a caller last set on this object, or their defaults. Every
 * method is a plain get or set with no computation. Callers decide which of the paired values to
 * read: agreed or computed surrender value, and integer or boolean transfer flag.
 */
package com.pelbevo.insure.claims.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ANNTY_SURRENDER")
public class AnnuitySurrenderEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key in a Number(5) column, so stored values stay within five digits (up to 99999)
	 * even though the field is a long.
	 */
	@Id
	@Column(name = "SURRENDER_ID", columnDefinition = "Number(5)")
	private long surrenderID;

	/**
	 * Stored in the SURRENDER_NUMBER column; the constructor does not set it, so it reads null
	 * until setClaimNumber runs, unlike policyNumber which starts as "".
	 */
	@Column(name = "SURRENDER_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String claimNumber;

	@Column(name = "POLICY_NO", columnDefinition = "VARCHAR2(20)")
	private String policyNumber;
	
	/**
	 * In-memory boolean form of the transfer flag; neither its setter nor setTransferOutward
	 * touches the other field, so code that changes one must change the other if both are read.
	 */
	private transient boolean transferOutwardBool;
	
	/**
	 * Persisted transfer flag in a NUMBER(1) column, so it holds a single digit; the constructor
	 * starts it at 0.
	 */
	@Column(name = "TRANSFER_OUTWARD", columnDefinition = "NUMBER(1)")
	private int transferOutward;

	/**
	 * Temporal DATE keeps only the calendar date, so any time of day on the Date is dropped when
	 * saved; the constructor starts it null.
	 */
	@Column(name = "APPLICATION_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date applicationDate;

	/**
	 * Same date-only storage as applicationDate, also starting null.
	 */
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	/**
	 * Persisted surrender amount; it starts at 0d, so an unset value saves as zero rather than
	 * null.
	 */
	@Column(name = "AGREED_SURRENDER_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double agreedSurrenderValue;
	
	@Column(name = "COMPUTED_SURRENDER_VALUE", columnDefinition = "DOUBLE PRECISION")
	private transient double computedSurrenderValue;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	/**
	 * Initialised to "" at declaration, so getApprover returns an empty string rather than null on
	 * a new instance.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	
	
	/**
	 * Transient fields in this block are not stored or serialized, so after a load they must be
	 * filled in by whatever code needs them.
	 */
	private transient String policyHolderName;
	private transient String productTypeName;
	private transient double premiumAmount;
	private transient double annuityAmount;
	private transient Date inceptionDate;
	private transient Date expiryDate;
	private transient boolean claimSettled;
	private transient int guaranteedPeriod;
	private transient String clientCode;
	private int instalmentPayments;
	private transient double totalAnnuityPayoutToDate;
	private transient int policyAge;
	private transient int policyMonths;
	/**
	 * Each instance gets its own trail object, so getActionTrail is non-null on a new instance;
	 * after Java deserialization it comes back null because this initialiser and the constructor
	 * do not run.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Gives most fields explicit starting values; claimNumber, approvalStatusID,
	 * instalmentPayments, totalAnnuityPayoutToDate, policyAge and policyMonths are not named here
	 * and keep Java defaults of null or 0.
	 */
	public AnnuitySurrenderEntity() {
		super();

		this.surrenderID = 0;

		this.policyNumber = "";
		this.applicationDate = null;
		this.entryDate = null;
		
		this.transferOutward = 0;
		this.transferOutwardBool = false;
		
		this.policyHolderName = "";
		this.productTypeName = "";
		this.premiumAmount = 0.00;
		this.annuityAmount = 0.00;
		this.inceptionDate = null;
		this.expiryDate = null;
		this.agreedSurrenderValue = 0d;
		this.computedSurrenderValue = 0d;
		this.claimSettled = false;
		this.guaranteedPeriod = 0;

		this.clientCode = "";
		
	}

	public long getSurrenderID() {
		return surrenderID;
	}

	public void setSurrenderID(long surrenderID) {
		this.surrenderID = surrenderID;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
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

	public double getAnnuityAmount() {
		return annuityAmount;
	}

	public void setAnnuityAmount(double annuityAmount) {
		this.annuityAmount = annuityAmount;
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
	 * Overrides a setApprover declared by a supertype, so calls made through that supertype store
	 * the name in this class's approver field.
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

	/**
	 * Accepts null, which replaces the default trail, so later getActionTrail calls would return
	 * null.
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	


}
