/*
 * Holds one insurance claim as a JPA entity mapped to the INSUR_CLAIM table. Claim, claimant,
 * reserve and approval columns are persisted, and beside them sit transient fields for policy,
 * product, client and child-list data that callers fill in after a load. Fields marked transient
 * are neither written by the persistence provider nor kept by default Java serialization, so after
 * deserialization they hold null, 0 or false. The constructor seeds strings with "" and lists with
 * empty ArrayLists, so a fresh instance returns no null strings or lists, while its dates stay
 * null. Accessors only read and write fields; nothing here computes or cross-checks values.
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
@Table(name = "INSUR_CLAIM")
public class InsuranceClaimEntity extends AbstractEntity implements Serializable {
	
	
	/**
	 * Primary key with no generation strategy declared, so the caller must assign the id before
	 * persisting; otherwise the constructor's 0 is used.
	 */
	@Id
	@Column(name = "INSUR_CLAIM_ID", columnDefinition = "Number(5)")
	private long insureClaimID;
	
	/**
	 * The VARCHAR2(20) column holds at most 20 characters. This class does no length check, so a
	 * longer claim number only fails at the database.
	 */
	@Column(name = "CLAIM_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String claimNumber;
	
	/**
	 * The field is named contractNumber but mapped to POLICY_NO, so JPQL refers to contractNumber
	 * while native SQL uses POLICY_NO.
	 */
	@Column(name = "POLICY_NO", columnDefinition = "VARCHAR2(30)")
	private String contractNumber;
	
	@Column(name = "SCHEDULE_ITEM_NO", columnDefinition = "VARCHAR2(30)")
	private String schedItemNumber;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day on this Date is dropped
	 * on save. It starts as null, and readers must null-check it.
	 */
	@Column(name = "LOSS_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date lossDate;
	
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	@Column(name = "CLAIMANT_NAME", columnDefinition = "VARCHAR2(150)")
	private String claimantName;

	/**
	 * Not persisted; only relationshipID is stored. After a load this holds the constructor's ""
	 * until a caller sets the display name.
	 */
	private transient String relationshipName;
	
	@Column(name = "RELATIONSHIP_ID", columnDefinition = "NUMBER(3)")
	private long relationshipID;
	
	@Column(name = "CLAIMANT_PHONE", columnDefinition = "VARCHAR2(20)")
	private String claimantPhone;
	
	@Column(name = "CLAIMANT_EMAIL", columnDefinition = "VARCHAR2(150)")
	private String claimantEmail;
	
	@Column(name = "CLAIMANT_ADDRESS", columnDefinition = "VARCHAR2(150)")
	private String claimantAddress;
	
	@Column(name = "LOSS_RESERVE", columnDefinition = "DOUBLE PRECISION")
	private double lossReserve;
	
	@Column(name = "COMPUTED_RESERVE", columnDefinition = "DOUBLE PRECISION")
	private transient double computedReserve;
	
	/**
	 * Persisted, while companyReservePercent is transient. Nothing in this class derives one from
	 * the other, so callers must set both.
	 */
	@Column(name = "COMPNY_LOSS_RESERVE", columnDefinition = "DOUBLE PRECISION")
	private double companyLossReserve;
	
	/**
	 * The constructor touches neither this nor approver, so a new instance carries status 0 and
	 * approver "" from the field defaults.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Built per instance, so getActionTrail is non-null until setActionTrail replaces it. Field
	 * initializers do not run on default deserialization, so a deserialized instance holds null
	 * here.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * Child rows are kept only in memory. No JPA relationship maps them, so saving this entity
	 * writes none of them and loading it leaves both lists empty.
	 */
	private transient List<ClaimLossDetailEntity> lossDetailList;
	private transient List<ClaimCoinsuranceEntity> coinsuranceList;
	
	private transient String productTypeCode;
	private transient String productTypeName;
	private transient double premiumAmount;
	private transient double sumInsured;
	private transient double totalCoinsuranceAmount;
	private transient Date inceptionDate;
	private transient double companyReservePercent;
	private transient Date expiryDate;
	private transient boolean claimSettled;
	
	private transient String clientCode;
	private transient String clientName;
	
	
	
	
	/**
	 * A provider load also goes through this no-arg constructor before it fills the persisted
	 * columns, so the transient defaults set here are what a loaded entity carries.
	 */
	public InsuranceClaimEntity() {
		insureClaimID = 0;
		claimNumber = "";
		contractNumber = "";
		lossDate = null;
		entryDate = null;
		claimantName = "";
		schedItemNumber = "";
		relationshipName = "";
		relationshipID = 0L;
		claimantPhone = "";
		claimantEmail = "";
		claimantAddress = "";
		
		productTypeCode = "";
		productTypeName = "";
		premiumAmount = 0;
		sumInsured = 0;
		inceptionDate = null;
		expiryDate = null;
		lossDetailList = new ArrayList<ClaimLossDetailEntity>();
		coinsuranceList = new ArrayList<ClaimCoinsuranceEntity>();
		lossReserve = 0.0;
		computedReserve = 0.0;
		companyLossReserve = 0.0;
		companyReservePercent = 0.0;
		totalCoinsuranceAmount = 0.0;
		claimSettled = false;
		clientCode = "";
		clientName = "";
		
	}




	public long getInsureClaimID() {
		return insureClaimID;
	}




	public void setInsureClaimID(long insureClaimID) {
		this.insureClaimID = insureClaimID;
	}




	public String getContractNumber() {
		return contractNumber;
	}




	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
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




	public String getClientName() {
		return clientName;
	}




	public void setClientName(String clientName) {
		this.clientName = clientName;
	}




	/**
	 * Returns the live list, not a copy, so adding to it changes this entity. After
	 * setLossDetailList(null) it returns null.
	 */
	public List<ClaimLossDetailEntity> getLossDetailList() {
		return lossDetailList;
	}




	public void setLossDetailList(List<ClaimLossDetailEntity> lossDetailList) {
		this.lossDetailList = lossDetailList;
	}




	public double getCompanyLossReserve() {
		return companyLossReserve;
	}




	public void setCompanyLossReserve(double companyLossReserve) {
		this.companyLossReserve = companyLossReserve;
	}




	public double getCompanyReservePercent() {
		return companyReservePercent;
	}




	public void setCompanyReservePercent(double companyReservePercent) {
		this.companyReservePercent = companyReservePercent;
	}




	/**
	 * Returns the stored list itself, so changes made by the caller show up in this entity.
	 */
	public List<ClaimCoinsuranceEntity> getCoinsuranceList() {
		return coinsuranceList;
	}




	public void setCoinsuranceList(List<ClaimCoinsuranceEntity> coinsuranceList) {
		this.coinsuranceList = coinsuranceList;
	}




	public String getSchedItemNumber() {
		return schedItemNumber;
	}




	public void setSchedItemNumber(String schedItemNumber) {
		this.schedItemNumber = schedItemNumber;
	}




	public String getProductTypeCode() {
		return productTypeCode;
	}




	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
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
	 * a claim without knowing its concrete type.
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




	/**
	 * Returned as last set. It is not summed from coinsuranceList here, so the two differ unless
	 * the caller keeps them in step.
	 */
	public double getTotalCoinsuranceAmount() {
		return totalCoinsuranceAmount;
	}




	public void setTotalCoinsuranceAmount(double totalCoinsuranceAmount) {
		this.totalCoinsuranceAmount = totalCoinsuranceAmount;
	}

	
	
	
	
	

}
