/*
 * Holds one death claim as a JPA entity on the DEATH_CLAIM table, keyed by deathClaimID. It
 * carries the claimant's contact details, relationship ID and loss reserve. Fields marked
 * transient, such as relationshipName and the policy summary values (holder, product, premium,
 * dates, payouts, policy age), are not stored by JPA or Java serialization. They hold only what
 * callers set. The claimant bank fields carry neither @Column nor transient, so JPA maps them with
 * default column names. Every method is a plain getter or setter.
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
@Table(name = "DEATH_CLAIM")
public class DeathClaimEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key in a Number(5) column, so stored values stay within five digits although the
	 * field is a long.
	 */
	@Id
	@Column(name = "DEATH_CLAIM_ID", columnDefinition = "Number(5)")
	private long deathClaimID;

	@Column(name = "CLAIM_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String claimNumber;

	@Column(name = "POLICY_NO", columnDefinition = "VARCHAR2(20)")
	private String policyNumber;

	/**
	 * Both dates use Temporal DATE, so only the calendar date survives a save; the constructor
	 * starts them null.
	 */
	@Column(name = "LOSS_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date lossDate;

	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;

	/**
	 * Claimant text columns cap length at 150 characters for name, email and address and 20 for
	 * phone, so longer input will not fit the table.
	 */
	@Column(name = "CLAIMANT_NAME", columnDefinition = "VARCHAR2(150)")
	private String claimantName;

	/**
	 * Display name for relationshipID, not stored; it starts as "" and nothing here derives it
	 * from the ID, so callers set it themselves after loading.
	 */
	private transient String relationshipName;

	/**
	 * NUMBER(3) column, so stored IDs stay within three digits (up to 999); the constructor starts
	 * it at 0.
	 */
	@Column(name = "RELATIONSHIP_ID", columnDefinition = "NUMBER(3)")
	private long relationshipID;

	@Column(name = "CLAIMANT_PHONE", columnDefinition = "VARCHAR2(20)")
	private String claimantPhone;

	@Column(name = "CLAIMANT_EMAIL", columnDefinition = "VARCHAR2(150)")
	private String claimantEmail;

	@Column(name = "CLAIMANT_ADDRESS", columnDefinition = "VARCHAR2(150)")
	private String claimantAddress;

	/**
	 * Persisted reserve amount, starting at 0d, so an unset reserve saves as zero.
	 */
	@Column(name = "LOSS_RESERVE", columnDefinition = "DOUBLE PRECISION")
	private double lossReserve;

	@Column(name = "COMPUTED_RESERVE", columnDefinition = "DOUBLE PRECISION")
	private transient double computedReserve;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	/**
	 * Declared as "", so a new instance returns an empty approver name rather than null.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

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
     * The four claimant bank fields are not set by the constructor, so they read null until their
     * setters run.
     */
    private String claimantBankCode;
	
    private String claimantBankName;
	
    private String claimantAccountName;
	
    private String claimantAccountNumber;
	/**
	 * A fresh trail per instance keeps getActionTrail non-null on new objects, but Java
	 * deserialization skips this initialiser, leaving it null.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Sets strings to "", dates to null and numbers to 0. claimNumber, approvalStatusID,
	 * instalmentPayments, totalAnnuityPayoutToDate, policyAge, policyMonths and the bank fields
	 * are not named here and keep Java defaults of null or 0.
	 */
	public DeathClaimEntity() {
		super();

		this.deathClaimID = 0;

		this.policyNumber = "";
		this.lossDate = null;
		this.entryDate = null;

		this.claimantName = "";
		this.relationshipName = "";
		this.relationshipID = 0;

		this.claimantPhone = "";
		this.claimantEmail = "";
		this.claimantAddress = "";

		this.policyHolderName = "";
		this.productTypeName = "";
		this.premiumAmount = 0.00;
		this.annuityAmount = 0.00;
		this.inceptionDate = null;
		this.expiryDate = null;
		this.lossReserve = 0d;
		this.computedReserve = 0d;
		this.claimSettled = false;
		this.guaranteedPeriod = 0;

		this.clientCode = "";

	}

	public long getDeathClaimID() {
		return deathClaimID;
	}

	public void setDeathClaimID(long deathClaimID) {
		this.deathClaimID = deathClaimID;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public Date getLossDate() {
		return lossDate;
	}

	public void setLossDate(Date lossDate) {
		this.lossDate = lossDate;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public String getClaimantName() {
		return claimantName;
	}

	public void setClaimantName(String claimantName) {
		this.claimantName = claimantName;
	}

	public long getRelationshipID() {
		return relationshipID;
	}

	public void setRelationshipID(long relationshipID) {
		this.relationshipID = relationshipID;
	}

	public String getClaimantPhone() {
		return claimantPhone;
	}

	public void setClaimantPhone(String claimantPhone) {
		this.claimantPhone = claimantPhone;
	}

	public String getClaimantEmail() {
		return claimantEmail;
	}

	public void setClaimantEmail(String claimantEmail) {
		this.claimantEmail = claimantEmail;
	}

	public String getClaimantAddress() {
		return claimantAddress;
	}

	public void setClaimantAddress(String claimantAddress) {
		this.claimantAddress = claimantAddress;
	}

	public String getRelationshipName() {
		return relationshipName;
	}

	public void setRelationshipName(String relationshipName) {
		this.relationshipName = relationshipName;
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

	public double getLossReserve() {
		return lossReserve;
	}

	public void setLossReserve(double lossReserve) {
		this.lossReserve = lossReserve;
	}

	public double getComputedReserve() {
		return computedReserve;
	}

	public void setComputedReserve(double computedReserve) {
		this.computedReserve = computedReserve;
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
	 * Overrides a supertype's setApprover, so calls made through that supertype store the name in
	 * this class's approver field.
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

	public String getClaimantBankCode() {
		return claimantBankCode;
	}

	public void setClaimantBankCode(String claimantBankCode) {
		this.claimantBankCode = claimantBankCode;
	}

	public String getClaimantAccountName() {
		return claimantAccountName;
	}

	public void setClaimantAccountName(String claimantAccountName) {
		this.claimantAccountName = claimantAccountName;
	}

	public String getClaimantAccountNumber() {
		return claimantAccountNumber;
	}

	public void setClaimantAccountNumber(String claimantAccountNumber) {
		this.claimantAccountNumber = claimantAccountNumber;
	}

	public String getClaimantBankName() {
		return claimantBankName;
	}

	public void setClaimantBankName(String claimantBankName) {
		this.claimantBankName = claimantBankName;
	}

}
