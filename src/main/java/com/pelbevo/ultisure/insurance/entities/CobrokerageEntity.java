/*
 * Maps a row of COBROKERAGE: one company and branch's share of a proposal's business, held as a
 * percentage and an amount, with a leader flag and approval fields. The company name, branch name
 * and a leader commission Money value are transient, so they live only in memory. The action trail
 * is likewise not stored. The constructor gives every object field a non-null starting value,
 * while approvalStatusID relies on the Java default of 0. No equals or hashCode is declared here,
 * so equality is whatever AbstractEntity provides or inherits.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.codrellica.projects.commons.money.Money;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="COBROKERAGE")
public class CobrokerageEntity extends AbstractEntity implements Serializable {

	/**
	 * No generator is declared, so the ID comes from whatever sets it; it starts at 0.
	 */
	@Id
	@Column(name="COBROKERAGE_ID", columnDefinition="NUMBER(10)")
	private long cobrokerageID; 
	@Column(name="COMPANY_CODE", columnDefinition="VARCHAR2(10)")
	private String companyCode; 
	@Column(name="COMPANY_BRANCH_CODE", columnDefinition="VARCHAR2(10)")
	private String companyBranchCode;
	@Column(name="PROPOSAL_NUMBER", columnDefinition="VARCHAR2(20)")
	private String proposalNumber;
	/**
	 * Percentage and amount are BigDecimal in memory but DOUBLE PRECISION in the table, so
	 * reloaded values keep only that column's precision.
	 */
	@Column(name="PERCENTAGE", columnDefinition="DOUBLE PRECISION")
	private BigDecimal percentageOfBusiness;
	@Column(name="AMOUNT", columnDefinition="DOUBLE PRECISION")
	private BigDecimal amount;
	/**
	 * The flag column holds at most one character; it starts empty.
	 */
	@Column(name="LEADER_FLG", columnDefinition="VARCHAR2(1)")
	private String leader;

	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	/**
	 * The transient modifier keeps this out of both the table and Java serialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * The names are for display only; nothing in this class keeps them in step with companyCode or
	 * companyBranchCode.
	 */
	private transient String companyName;
	private transient String companyBranchName;
	/**
	 * The constructor assigns a new Money instance here, so the getter returns null only if a
	 * caller passes null to the setter or the object is deserialized.
	 */
	private transient Money leaderCommissAmount;
	
	/**
	 * Strings start empty and BigDecimal values at zero, so arithmetic and string checks on a new
	 * instance do not meet null.
	 */
	public CobrokerageEntity() {
		cobrokerageID = 0; 
		companyCode = "";
		companyBranchCode = "";
		proposalNumber = "";
		percentageOfBusiness = BigDecimal.ZERO;
		amount = BigDecimal.ZERO; 
		leader ="";
		
		companyName = "";
		companyBranchName = "";
		leaderCommissAmount = new Money();
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	public BigDecimal getPercentageOfBusiness() {
		return percentageOfBusiness;
	}

	public void setPercentageOfBusiness(BigDecimal percentageOfBusiness) {
		this.percentageOfBusiness = percentageOfBusiness;
	}

	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public long getCobrokerageID() {
		return cobrokerageID;
	}

	public void setCobrokerageID(long cobrkerageID) {
		this.cobrokerageID = cobrkerageID;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyBranchCode() {
		return companyBranchCode;
	}

	public void setCompanyBranchCode(String companyBranchCode) {
		this.companyBranchCode = companyBranchCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyBranchName() {
		return companyBranchName;
	}

	public void setCompanyBranchName(String companyBranchName) {
		this.companyBranchName = companyBranchName;
	}

	public Money getLeaderCommissAmount() {
		return leaderCommissAmount;
	}

	public void setLeaderCommissAmount(Money leaderCommissAmount) {
		this.leaderCommissAmount = leaderCommissAmount;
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
	
}
