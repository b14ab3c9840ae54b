/*
 * Maps one row of REIN_CEDE, a cession keyed by its cession number, holding ceded, commission,
 * insurer and facultative figures tied to a proposal number and schedule item number, plus entry
 * date, creator and approval data. The arrangement appears twice: as a stored numeric ID and as a
 * transient ReinsuranceArrangementEntity object that is never saved. The constructor sets the
 * stored fields to empty or zero and then calls initializeTransients, which can be called again to
 * reset the unstored fields.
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
@Table(name = "REIN_CEDE")
public class ReinsuranceCedeEntity extends AbstractEntity  implements Serializable{

	/**
	 * The key is a string that starts empty, so any two new objects share the same ID until a
	 * cession number is assigned.
	 */
	@Id
	@Column(name = "CESSION_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String cessionNumber;
	
	@Column(name = "POLICY_CLASS_CODE", columnDefinition = "VARCHAR2(5)")
	private String policyClassCode;
	
	/**
	 * Stored as a plain number; setting it does not change reinArrangement, and setReinArrangement
	 * does not change it, so callers must keep the two in step.
	 */
	@Column(name = "REIN_ARRANGMT_TYPE", columnDefinition = "Number(5)")
	private long reinsuranceArrangementID;
	
	@Column(name = "PROPOSAL_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String proposalNumber;
	
	@Column(name = "SCHED_ITEM_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String scheduleItemNumber;
	
	@Column(name = "CEDED_AMT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal cededAmount;
	
	@Column(name = "COMMISSION_AMT", columnDefinition = "DOUBLE PRECISION")
	private double commissionAmount;
	
	@Column(name = "INSURER_AMT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal insurerAmount;
	
	@Column(name = "FACULTATIVE_BAL", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal facultativeBalance;
	
	/**
	 * TemporalType.DATE stores only the calendar date, so any time of day on entryDate is lost on
	 * save.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	private Date entryDate;
		
	@Column(name = "CREATOR", columnDefinition = "VARCHAR2(50)")
	private String creator;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 
		
	private transient String policyClassDesc;	
	/**
	 * Not mapped by JPA; it starts as an empty ReinsuranceArrangementEntity with ID 0 rather than
	 * null.
	 */
	private transient ReinsuranceArrangementEntity reinArrangement;

	/**
	 * Amounts start at BigDecimal.ZERO and commission at 0.0, so arithmetic on a fresh object
	 * needs no null checks; among the stored fields only entryDate starts null.
	 */
	public ReinsuranceCedeEntity() {
		this.cessionNumber = "";
		this.policyClassCode = "";
		this.reinsuranceArrangementID = 0;
		this.commissionAmount = 0D;
		this.proposalNumber = "";
		this.scheduleItemNumber = "";
		this.cededAmount = BigDecimal.ZERO;
		this.insurerAmount = BigDecimal.ZERO;
		this.facultativeBalance = BigDecimal.ZERO;
		this.entryDate = null;
		this.creator = "";
		
		this.initializeTransients();
	}
	
	/**
	 * Builds a new arrangement each time it runs, so each cede object owns its own instance and
	 * any arrangement set before is dropped; the new one brings its own empty member list and null
	 * treaty. Java leaves these fields null after deserialization, and this call restores them.
	 */
	public void initializeTransients() {
		this.policyClassDesc = "";
		this.reinArrangement = new ReinsuranceArrangementEntity();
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

	public String getPolicyClassDesc() {
		return policyClassDesc;
	}

	public void setPolicyClassDesc(String policyClassDesc) {
		this.policyClassDesc = policyClassDesc;
	}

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
