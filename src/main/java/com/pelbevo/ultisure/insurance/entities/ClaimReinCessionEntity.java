/*
 * Maps a row of REIN_CLAIM_CEDE, keyed by a cession number string, describing a reinsurance
 * cession on a claim. The row holds the policy class, arrangement ID, proposal, claim and schedule
 * item, and the ceded, insurer, facultative and commission figures. Three transient fields carry a
 * class description, an arrangement object and an action trail, none of which is stored. The
 * constructor starts persisted strings empty and BigDecimal amounts at zero, then calls
 * initializeTransients to fill the non-persistent helpers. No equals or hashCode is declared in
 * this class.
 */
package com.pelbevo.ultisure.insurance.entities;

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

@Entity
@Table(name="REIN_CLAIM_CEDE")
public class ClaimReinCessionEntity extends AbstractEntity implements Serializable {

	/**
	 * No generator is declared, so the key is whatever value is set on cessionNumber; it starts
	 * empty.
	 */
	@Id
	@Column(name="CESSION_NUMBER", columnDefinition="VARCHAR2(20)")
	private String cessionNumber;
	
	@Column(name="POLICY_CLASS_CODE", columnDefinition="VARCHAR2(5)")
	private String policyClassCode;

	/**
	 * The column definition allows at most five digits, although the Java type is long.
	 */
	@Column(name="REIN_ARRANGMT_TYPE", columnDefinition="Number(5)")
	private long reinsuranceArrangementID;

	@Column(name="PROPOSAL_NUMBER", columnDefinition="VARCHAR2(20)")
	private String proposalNumber;

	@Column(name="CLAIM_NUMBER", columnDefinition="VARCHAR2(20)")
	private String claimNumber;

	@Column(name="SCHED_ITEM_NUMBER", columnDefinition="VARCHAR2(20)")
	private String scheduleItemNumber;

	/**
	 * This amount and the next two are held as BigDecimal in memory but declared as DOUBLE
	 * PRECISION columns, so a reloaded value carries only what that column type keeps.
	 */
	@Column(name="CEDED_AMT", columnDefinition="DOUBLE PRECISION")
	private BigDecimal cededAmount;

	@Column(name="INSURER_AMT", columnDefinition="DOUBLE PRECISION")
	private BigDecimal insurerAmount;
	
	@Column(name="FACULTATIVE_BAL", columnDefinition="DOUBLE PRECISION")
	private BigDecimal facultativeBalance;

	/**
	 * Unlike the other amounts, commission is a primitive double, so it cannot be null and starts
	 * at 0.
	 */
	@Column(name="COMMISSION_AMT", columnDefinition="DOUBLE PRECISION")
	private double commissionAmount;

	/**
	 * Only the date part is mapped, with no time of day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="ENTRY_DATE", columnDefinition="DATE")
	private Date entryDate;

	@Column(name="CREATOR", columnDefinition="VARCHAR2(50)")
	private String creator;

	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	/**
	 * JPA and Java serialization both skip these three fields. After deserialization they are
	 * null, because neither field initializers nor this constructor run.
	 */
	private transient String policyClassDesc;
	private transient ReinsuranceArrangementEntity reinArrangement;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * approvalStatusID is not assigned here and keeps the Java default of 0. initializeTransients
	 * runs last so the helper fields are ready before first use.
	 */
	public ClaimReinCessionEntity() {
		cessionNumber ="";                                                  
		policyClassCode ="";                                                  
		reinsuranceArrangementID = 0; 
		proposalNumber ="";                                                       
		claimNumber ="";
		scheduleItemNumber ="";
		commissionAmount = 0;
		cededAmount = BigDecimal.ZERO;
		insurerAmount = BigDecimal.ZERO;
		facultativeBalance = BigDecimal.ZERO;
		entryDate =null;
		creator = "";
		initializeTransients();

	}					

	/**
	 * Resets policyClassDesc to empty and replaces reinArrangement with a fresh
	 * ReinsuranceArrangementEntity, discarding any arrangement set earlier; actionTrail is left
	 * untouched. Because the method is public, it can be called again, for example after
	 * deserialization has left these fields null.
	 */
	public void initializeTransients() {
		policyClassDesc = "";
		reinArrangement = new ReinsuranceArrangementEntity();
	}	

	public String getCessionNumber() {
		return cessionNumber;
	}

	public void setCessionNumber(String cessionNumber) {
		this.cessionNumber = cessionNumber;
	}
	
	public long getReinsuranceArrangementID() {
		return reinsuranceArrangementID;
	}

	public void setReinsuranceArrangementID(long reinsuranceArrangementID) {
		this.reinsuranceArrangementID = reinsuranceArrangementID;
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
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

	public BigDecimal getCededAmount() {
		return cededAmount;
	}

	public void setCededAmount(BigDecimal cededAmount) {
		this.cededAmount = cededAmount;
	}

	public BigDecimal getInsurerAmount() {
		return insurerAmount;
	}

	public void setInsurerAmount(BigDecimal insurerAmount) {
		this.insurerAmount = insurerAmount;
	}

	public String getPolicyClassCode() {
		return policyClassCode;
	}

	public void setPolicyClassCode(String policyClassCode) {
		this.policyClassCode = policyClassCode;
	}

	public String getScheduleItemNumber() {
		return scheduleItemNumber;
	}

	public void setScheduleItemNumber(String scheduleItemNumber) {
		this.scheduleItemNumber = scheduleItemNumber;
	}

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public String getPolicyClassDesc() {
		return policyClassDesc;
	}

	public void setPolicyClassDesc(String policyClassDesc) {
		this.policyClassDesc = policyClassDesc;
	}

	/**
	 * This object is independent of reinsuranceArrangementID, so setting one does not update the
	 * other.
	 */
	public ReinsuranceArrangementEntity getReinArrangement() {
		return reinArrangement;
	}

	public void setReinArrangement(ReinsuranceArrangementEntity reinArrangement) {
		this.reinArrangement = reinArrangement;
	}

	public BigDecimal getFacultativeBalance() {
		return facultativeBalance;
	}

	public void setFacultativeBalance(BigDecimal facultativeBalance) {
		this.facultativeBalance = facultativeBalance;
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

	public double getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(double commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

}
