/*
 * JPA entity for one row of the COINSURANCE table: one company's share of a proposal, with its
 * percentage, amounts, leader commission, membership type and payout status. Both enum fields are
 * stored as ordinals. The transient fields hold an audit trail and company display names, and JPA
 * does not persist them. Two instances count as equal when their proposal number and company code
 * match. The table ID plays no part in that test.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "COINSURANCE")
public class CoinsuranceEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Primary key. The constructor sets it to 0, so it stays 0 until a caller assigns an ID.
	 */
	@Id
	@Column(name = "COINSURANCE_ID", columnDefinition="NUMBER(10)")
	private long coinsuranceID;

	@Column(name = "COINSURANCE_NO", columnDefinition="VARCHAR2(15)")
	private String coinsuranceNumber;

	@Column(name = "COMPANY_CODE", columnDefinition="VARCHAR2(10)")
	private String companyCode;

	@Column(name = "PROPOSAL_NUMBER", columnDefinition="VARCHAR2(30)")
	private String proposalNumber;
	
	@Column(name = "PERCENT", columnDefinition="DOUBLE PRECISION")
	private double percentage;

	@Column(name = "AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double amount;
	
	@Column(name = "LDR_COMM_RATE", columnDefinition="DOUBLE PRECISION")
	private double leaderCommRate;
	
	@Column(name = "LDR_COMM_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double leaderCommAmount;
	
	@Column(name = "TOTAL_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double totalAmount;
	
	@Column(name = "SUM_INSURED_AMT", columnDefinition="DOUBLE PRECISION")
	private double sumInsuredAmount;
	
	/**
	 * ORDINAL stores each constant's position in CoinsuranceMembershipType: NONE is 0, MEMBER is 1
	 * and LEADER is 2. Reordering the enum constants would change the meaning of rows already
	 * stored.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "COIN_MEMBER_TYPE", columnDefinition="Number(1)")
	private CoinsuranceMembershipType membershipType;
	
	/**
	 * Also stored as an ordinal, so the declaration order of PayoutStatusType fixes what each
	 * stored number means.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "PAYOUT_STATUS_TYPE", columnDefinition="NUMBER(1)")
	private PayoutStatusType payoutStatusType;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	/**
	 * The initializer makes the approver the empty string, because the constructor never assigns
	 * it. approvalStatusID is left at the int default of 0.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Marked transient, so JPA skips it and Java serialization leaves it out. Each new instance
	 * starts with its own empty trail object.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	private transient String companyName;
	private transient String companyBranchName;
	


	/**
	 * Gives every String field the empty string, so getters and equals start from non-null values.
	 * Both enum fields start at NONE.
	 */
	public CoinsuranceEntity() {
		this.coinsuranceID = 0;
		this.coinsuranceNumber = "";
		this.companyCode = "";
		this.proposalNumber = "";
		this.percentage = 0;
		this.leaderCommRate = 0;
		this.amount = 0;
		this.leaderCommAmount = 0;
		this.totalAmount = 0;
		this.sumInsuredAmount = 0;
		this.membershipType = CoinsuranceMembershipType.NONE;
		this.payoutStatusType = PayoutStatusType.NONE;
		this.companyName = "";
		this.companyBranchName = "";
	}
	
	/**
	 * equals calls getProposalNumber and getCompanyCode on the other object and invokes equals on
	 * those values. If the other object holds null there, for example after
	 * setProposalNumber(null), the call throws NullPointerException.
	 */
	@Override
	public boolean equals(Object obj) {
		// Rows for the same proposal and company are equal even with different coinsuranceID
		// values. For example, two entities with proposal "P1" and company "C9" are equal even if
		// their IDs are 5 and 8.
		return obj instanceof CoinsuranceEntity && ((CoinsuranceEntity)obj).getProposalNumber().equals(getProposalNumber()) &&
    			((CoinsuranceEntity)obj).getCompanyCode().equals(getCompanyCode());
	}

	public long getCoinsuranceID() {
		return coinsuranceID;
	}

	public void setCoinsuranceID(long coinsuranceID) {
		this.coinsuranceID = coinsuranceID;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	public double getPercentage() {
		return percentage;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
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

	public CoinsuranceMembershipType getMembershipType() {
		return membershipType;
	}

	public void setMembershipType(CoinsuranceMembershipType membershipType) {
		this.membershipType = membershipType;
	}
	
	/**
	 * Maps an ordinal to a constant: 2 sets LEADER and 1 sets MEMBER. Any other value, including 0
	 * for NONE, leaves the field unchanged. So setMembershipType(0) on a LEADER row keeps LEADER.
	 */
	public void setMembershipType(int membershipTypeOrd) {
		if(membershipTypeOrd == CoinsuranceMembershipType.LEADER.ordinal()) {
			this.membershipType = CoinsuranceMembershipType.LEADER;
		}else if(membershipTypeOrd == CoinsuranceMembershipType.MEMBER.ordinal()) {
			this.membershipType = CoinsuranceMembershipType.MEMBER;
		}
	}

	public double getLeaderCommRate() {
		return leaderCommRate;
	}

	public void setLeaderCommRate(double leaderCommRate) {
		this.leaderCommRate = leaderCommRate;
	}

	public double getLeaderCommAmount() {
		return leaderCommAmount;
	}

	public void setLeaderCommAmount(double leaderCommAmount) {
		this.leaderCommAmount = leaderCommAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getSumInsuredAmount() {
		return sumInsuredAmount;
	}

	public void setSumInsuredAmount(double sumInsuredAmount) {
		this.sumInsuredAmount = sumInsuredAmount;
	}

	public String getCoinsuranceNumber() {
		return coinsuranceNumber;
	}

	public void setCoinsuranceNumber(String coinsuranceNumber) {
		this.coinsuranceNumber = coinsuranceNumber;
	}

	public PayoutStatusType getPayoutStatusType() {
		return payoutStatusType;
	}

	public void setPayoutStatusType(PayoutStatusType payoutStatusType) {
		this.payoutStatusType = payoutStatusType;
	}

	
}
