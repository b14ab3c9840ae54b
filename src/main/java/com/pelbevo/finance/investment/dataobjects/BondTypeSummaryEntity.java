/*
 * Holds one bond summary per investment type and fund as a JPA entity on BOND_INVST_TYP_SUMRY: the
 * transacted total, current market value and a stored difference, plus approval fields. Summaries
 * are matched by investment type and fund IDs instead of by the summary key. A transient
 * compliance level and type description travel with the object without being stored.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BOND_INVST_TYP_SUMRY")
public class BondTypeSummaryEntity extends AbstractEntity implements Serializable {

	/**
	 * Database key; equals does not look at it.
	 */
	@Id
	@Column(name = "BOND_SUMMARY_ID", columnDefinition = "NUMBER(12)")
	private long bondSummaryID;
	@Column(name = "INVESTMENT_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentTypeID;
	@Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
	private long investmentFundID;
	@Column(name = "TOTAL_TRANSACTED_AMT", columnDefinition = "DOUBLE PRECISION")
	private double totalTransactedAmount;
	@Column(name = "CURRENT_MARKET_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double currentMarketValue;
	/**
	 * Stored as given; nothing in this class recomputes it from the transacted total and market
	 * value, so it changes only through setAmountDifference.
	 */
	@Column(name = "AMT_DIFFERENCE", columnDefinition = "DOUBLE PRECISION")
	private double amountDifference;
	/**
	 * These inline defaults, untouched by the constructor, start approval at status 0 with a blank
	 * approver.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	/**
	 * Own trail per instance; transient, so not stored and null after Java deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * Transient, so neither mapped by JPA nor serialized; it starts at 0.
	 */
	private transient int complianceLevel;
	private transient String investmentTypeDesc;

	/**
	 * Sets the stored IDs and amounts to 0 and the type description to blank; complianceLevel is
	 * left at the Java default of 0.
	 */
	public BondTypeSummaryEntity() {
		bondSummaryID = 0;
		investmentTypeID = 0;
		investmentFundID = 0;
		totalTransactedAmount = 0;
		currentMarketValue = 0;
		amountDifference = 0;
		investmentTypeDesc = "";
	}

	/**
	 * Equality looks at investmentTypeID and investmentFundID. Summaries for the same type and
	 * fund with different amounts compare equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof BondTypeSummaryEntity) {
			BondTypeSummaryEntity bondSummaryObject = (BondTypeSummaryEntity) object;
			// The IDs are primitive longs compared with ==, so no null checks are needed; a null
			// argument fails instanceof above and returns false.
			return bondSummaryObject.getInvestmentTypeID() == getInvestmentTypeID()
					&& bondSummaryObject.getInvestmentFundID() == getInvestmentFundID();

		}
		return false;
	}

	public long getBondSummaryID() {
		return bondSummaryID;
	}

	public void setBondSummaryID(long bondSummaryID) {
		this.bondSummaryID = bondSummaryID;
	}

	public long getInvestmentTypeID() {
		return investmentTypeID;
	}

	public void setInvestmentTypeID(long investmentTypeID) {
		this.investmentTypeID = investmentTypeID;
	}

	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}

	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
	}

	public double getCurrentMarketValue() {
		return currentMarketValue;
	}

	public void setCurrentMarketValue(double currentMarketValue) {
		this.currentMarketValue = currentMarketValue;
	}

	public double getAmountDifference() {
		return amountDifference;
	}

	public void setAmountDifference(double amountDifference) {
		this.amountDifference = amountDifference;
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

	public int getComplianceLevel() {
		return complianceLevel;
	}

	public void setComplianceLevel(int complianceLevel) {
		this.complianceLevel = complianceLevel;
	}

	public long getInvestmentFundID() {
		return investmentFundID;
	}

	public void setInvestmentFundID(long investmentFundID) {
		this.investmentFundID = investmentFundID;
	}

	public String getInvestmentTypeDesc() {
		return investmentTypeDesc;
	}

	public void setInvestmentTypeDesc(String investmentTypeDesc) {
		this.investmentTypeDesc = investmentTypeDesc;
	}

}
