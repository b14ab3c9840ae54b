/*
 * Maps one row of the FACULTATIVE table as a JPA entity, holding proposal, risk class, cedant
 * company, amount, balance, entry date and approval columns. Fields marked transient are neither
 * stored in columns nor kept by Java serialization; they carry display text, an action trail and a
 * list of FacultativeOutwardEntity rows that callers fill in. The constructor sets every string to
 * empty and both amounts to zero, then calls initializeTransients, so a new instance has no null
 * field except the two dates.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FACULTATIVE")
public class FacultativeEntity extends AbstractEntity  implements Serializable {

	@Id
	@Column(name = "FACULTATIVE_ID", columnDefinition = "NUMBER(12)")
	private long facultativeID;
	/**
	 * Allows thirty characters, while FACULTATIVE_OUT.PROPOSAL_NUMBER allows twenty, so a
	 * 25-character proposal number fits this row but not an outward row.
	 */
	@Column(name = "PROPOSAL_NUMBER", columnDefinition = "VARCHAR2(30)")
	private String proposalNumber;
	@Column(name = "RISK_CLASS_CODE", columnDefinition = "VARCHAR2(5)")
	private String riskClassCode;
	/**
	 * The field is named cedantCompanyNumber but reads and writes the COMPANY_CODE column, limited
	 * to five characters.
	 */
	@Column(name = "COMPANY_CODE", columnDefinition = "VARCHAR2(5)")
	private String cedantCompanyNumber;
	/**
	 * Nothing in this class derives the balance from the amount or from facOutList, so callers
	 * must set both values themselves.
	 */
	@Column(name = "FAC_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal facultativeAmount;
	@Column(name = "FAC_BALANCE", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal facultativeBalance;
	/**
	 * Kept apart from the persisted entryDate below; neither setter touches the other field, so
	 * the two can differ.
	 */
	private transient Date entryDateTO;
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	private java.sql.Date entryDate;
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	//Transient Members
	private transient String riskClassDesc;
	private transient String cedantCompanyName;
	/**
	 * Not a mapped JPA relation, so it holds only what callers put here; outward rows are linked
	 * back only through their own FACULTATIVE_ID column.
	 */
	private transient List<FacultativeOutwardEntity> facOutList;
	
	public FacultativeEntity() {
		this.facultativeID = 0l;
		this.proposalNumber="";
		this.riskClassCode="";
		this.cedantCompanyNumber="";
		this.facultativeAmount = BigDecimal.ZERO;
		this.facultativeBalance = BigDecimal.ZERO;
		// approvalStatusID is not set here and keeps the int default of zero.
		this.entryDate = null;
		initializeTransients();
	}
	
	/**
	 * Public so the display fields can be reset after Java deserialization, which runs neither
	 * this constructor nor the field initializers and so leaves transient fields null. Calling it
	 * replaces facOutList with a new empty list, dropping any entries already added.
	 */
	public void initializeTransients() {
		this.riskClassDesc = "";
		this.cedantCompanyName ="";
		this.facOutList = new ArrayList<>();
	}

	public long getFacultativeID() {
		return facultativeID;
	}

	public void setFacultativeID(long facultativeID) {
		this.facultativeID = facultativeID;
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	

	public BigDecimal getFacultativeAmount() {
		return facultativeAmount;
	}

	public void setFacultativeAmount(BigDecimal facultativeAmount) {
		this.facultativeAmount = facultativeAmount;
	}

	public BigDecimal getFacultativeBalance() {
		return facultativeBalance;
	}

	public void setFacultativeBalance(BigDecimal facultativeBalance) {
		this.facultativeBalance = facultativeBalance;
	}

	public String getRiskClassCode() {
		return riskClassCode;
	}

	public void setRiskClassCode(String riskClassCode) {
		this.riskClassCode = riskClassCode;
	}

	public java.sql.Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(java.sql.Date date) {
		this.entryDate = date;
	}

	public String getCedantCompanyNumber() {
		return cedantCompanyNumber;
	}

	public void setCedantCompanyNumber(String changedFrom) {
		this.cedantCompanyNumber = changedFrom;
	}

	public String getRiskClassDesc() {
		return riskClassDesc;
	}

	public void setRiskClassDesc(String riskClassDesc) {
		this.riskClassDesc = riskClassDesc;
	}

	public String getCedantCompanyName() {
		return cedantCompanyName;
	}

	public void setCedantCompanyName(String cedantCompanyName) {
		this.cedantCompanyName = cedantCompanyName;
	}

	

	public List<FacultativeOutwardEntity> getFacOutList() {
		return facOutList;
	}

	public void setFacOutList(List<FacultativeOutwardEntity> facOutList) {
		this.facOutList = facOutList;
	}

	/**
	 * @return the entryDateTO
	 */
	public Date getEntryDateTO() {
		return entryDateTO;
	}

	/**
	 * @param entryDateTO the entryDateTO to set
	 */
	public void setEntryDateTO(Date entryDateTO) {
		this.entryDateTO = entryDateTO;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/**
	 * @param approver the approver to set
	 */
	@Override
	public void setApprover(String approver) {
		// Overrides a method declared in the AbstractEntity hierarchy, so code holding that
		// supertype stores the name here, in the 60-character APPROVER_NAME column.
		this.approver = approver;
	}

	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	
}
