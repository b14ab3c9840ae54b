/*
 * Maps one row of the FACULTATIVE_OUT table as a JPA entity that refers to a facultative record
 * through its facultativeID column. Each row holds a cedant and a beneficiary company code, a
 * percentage and an amount, and a brokerage commission with its percentage, none of which this
 * class computes from the others. Equality and hashing depend only on the beneficiary company
 * code, so collections treat two rows with the same beneficiary as one. The company names and the
 * action trail are transient and are not stored.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FACULTATIVE_OUT")
public class FacultativeOutwardEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "FAC_OUT_ID", columnDefinition = "NUMBER(12)")
	private long facOutID;
	/**
	 * This column is the only stored link to FacultativeEntity, whose facOutList is not mapped.
	 */
	@Column(name = "FACULTATIVE_ID", columnDefinition = "NUMBER(12)")
	private long facultativeID;
	@Column(name = "CEDANT_CO_NUMBER", columnDefinition = "VARCHAR2(12)")
	private String cedantCompanyCode;
	@Column(name = "BENEFICIARY_CO_NUMBER", columnDefinition = "VARCHAR2(12)")
	private String beneficiaryCompanyCode;
	@Column(name = "PROPOSAL_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String proposalNumber;
	/**
	 * The percentage and the amount are stored side by side; nothing here checks that one matches
	 * the other, so callers must set both.
	 */
	@Column(name = "FAC_OUT_PERCENT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal facOutPercent;
	@Column(name = "FAC_OUT_AMT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal facOutAmount;
	/**
	 * The commission amount and commissionPercent are likewise independent fields that callers
	 * keep consistent.
	 */
	@Column(name = "BROKER_COMM", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal brokerageCommission;
	@Column(name = "BROKER_COMM_PERCENT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal commissionPercent;
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	private Date entryDate;
	@Column(name = "CREATOR", columnDefinition = "VARCHAR2(50)")
	private String creator;
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient fields are not written to FACULTATIVE_OUT, and Java serialization leaves them null
	 * when an instance is read back.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	private transient String cedantCompanyName;
	private transient String beneficiaryCompanyName;

	/**
	 * Every string starts empty and every amount at zero; only entryDate stays null, and
	 * approvalStatusID keeps the int default of zero.
	 */
	public FacultativeOutwardEntity() {
		this.facOutID = 0l;
		this.facultativeID = 0l;
		this.cedantCompanyCode = "";
		this.beneficiaryCompanyCode = "";
		this.proposalNumber = "";
		this.facOutPercent = BigDecimal.ZERO;
		this.facOutAmount = BigDecimal.ZERO;
		this.brokerageCommission = BigDecimal.ZERO;
		this.commissionPercent = BigDecimal.ZERO;
		this.entryDate = null;
		this.creator = "";
		this.cedantCompanyName = "";
		this.beneficiaryCompanyName = "";
	}

	/**
	 * Ignores IDs and amounts: rows with facOutID 1 and 2 that both carry beneficiary code "B01"
	 * are equal, so List.contains finds either one and a HashSet keeps only one of them. Changing
	 * the beneficiary code of an entry already in a HashSet moves its hash, and the set can no
	 * longer find it.
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof FacultativeOutwardEntity && ((FacultativeOutwardEntity) object)
				.getBeneficiaryCompanyCode().equals(this.getBeneficiaryCompanyCode());

	}

	/**
	 * Hashes the same single field that equals compares, so equal entries land in the same bucket;
	 * a null code hashes to zero.
	 */
	@Override
	public int hashCode() {
		String code = this.getBeneficiaryCompanyCode();
		return code == null ? 0 : code.hashCode();
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	public BigDecimal getFacOutAmount() {
		return facOutAmount;
	}

	public void setFacOutAmount(BigDecimal facOutAmount) {
		this.facOutAmount = facOutAmount;
	}

	public BigDecimal getBrokerageCommission() {
		return brokerageCommission;
	}

	public void setBrokerageCommission(BigDecimal brokerageCommission) {
		this.brokerageCommission = brokerageCommission;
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

	public String getCedantCompanyCode() {
		return cedantCompanyCode;
	}

	public void setCedantCompanyCode(String cedantCompanyCode) {
		this.cedantCompanyCode = cedantCompanyCode;
	}

	public long getFacOutID() {
		return facOutID;
	}

	public void setFacOutID(long facOutID) {
		this.facOutID = facOutID;
	}

	public BigDecimal getFacOutPercent() {
		return facOutPercent;
	}

	public void setFacOutPercent(BigDecimal facOutPercent) {
		this.facOutPercent = facOutPercent;
	}

	public String getBeneficiaryCompanyCode() {
		return beneficiaryCompanyCode;
	}

	public void setBeneficiaryCompanyCode(String beneficiaryCompanyCode) {
		this.beneficiaryCompanyCode = beneficiaryCompanyCode;
	}

	public BigDecimal getCommissionPercent() {
		return commissionPercent;
	}

	public void setCommissionPercent(BigDecimal commisisonPercent) {
		this.commissionPercent = commisisonPercent;
	}

	public long getFacultativeID() {
		return facultativeID;
	}

	public void setFacultativeID(long facultativeID) {
		this.facultativeID = facultativeID;
	}

	public String getCedantCompanyName() {
		return cedantCompanyName;
	}

	public void setCedantCompanyName(String cedantCompanyName) {
		this.cedantCompanyName = cedantCompanyName;
	}

	public String getBeneficiaryCompanyName() {
		return beneficiaryCompanyName;
	}

	public void setBeneficiaryCompanyName(String beneficiaryCompanyName) {
		this.beneficiaryCompanyName = beneficiaryCompanyName;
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
		// supertype stores the name here, in APPROVER_NAME.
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
