/*
 * Maps a row of the INVEST_CHARGE table, keyed by a numeric charge ID, to a JPA entity that
 * describes a charge by name, share transaction type, investment asset type ID, rate and rate
 * type, charge target and start date, plus approval status and approver. The three enum fields are
 * stored as ordinals, and each has an int setter that turns an ordinal back into a constant.
 * Equality and hashing use name, asset type ID and transaction type, so one name can recur across
 * asset types or between buying and selling.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "INVEST_CHARGE")
public class InvestmentChargeEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name = "INVEST_CHARGE_ID", columnDefinition = "NUMBER(12)")
	private long investChargeID;

	@Column(name = "INVEST_CHARGE_NAME", columnDefinition = "VARCHAR2(100)")
	private String investChargeName;

	@Column(name = "TRAN_TYPE_ID", columnDefinition = "NUMBER(1)")
	private ShareTranType transactionType;

	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentAssetTypeID;

	@Column(name = "CHARGE_RATE", columnDefinition = "DOUBLE PRECISION")
	private double chargeRate;

	@Column(name = "RATE_TYPE", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private RateType rateType;

	@Column(name = "CHARGE_TARGET", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private ChargeTagetType chargeTagetType;

	/**
	 * Maps to a DATE column, so only the calendar day is kept; the constructor leaves it null
	 * until setStartDate is called.
	 */
	@Column(name = "START_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date startDate;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	
	private transient String investmentAssetTypeName;
	
	private transient BusinessActionTrailEntity actionTrail;
	
	/**
	 * Enum fields start at their NONE constants rather than null, so the enum getters never return
	 * null on a fresh object; startDate alone is left null.
	 */
	public InvestmentChargeEntity() {
		super();
		actionTrail = new BusinessActionTrailEntity();
		
		approvalStatusID = 0;
		
		approver = "";
		
		investChargeID = 0L;
		investChargeName = "";
		
		transactionType = ShareTranType.NONE;
		investmentAssetTypeID = 0L;
		
		chargeRate = 0.0d;
		rateType = RateType.NONE;

		chargeTagetType = ChargeTagetType.NONE;
		
		startDate = null;
		
		investmentAssetTypeName = "";
	}

	/**
	 * All three values must match: names by String.equals, asset type IDs by value, and
	 * transaction types by identity, which works for enum constants. Example: two charges named
	 * Commission for asset type 5, both BUY, are equal; change one to SELL and they differ.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEq = false;
		
		if ((obj instanceof InvestmentChargeEntity) && (
		   (((InvestmentChargeEntity)obj).getInvestChargeName().equals(this.getInvestChargeName()))&&
		   (((InvestmentChargeEntity)obj).getInvestmentAssetTypeID() == this.getInvestmentAssetTypeID())&&
		   (((InvestmentChargeEntity)obj).getTransactionType() == this.getTransactionType())))
		{
			isEq = true;
		}
		return isEq;
	}

	/**
	 * Hashes the same three values that equals compares, so equal charges give equal hash codes
	 * and can serve as keys in hash-based collections.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getInvestChargeName(), getInvestmentAssetTypeID(), getTransactionType());
	}

	public long getInvestChargeID() {
		return investChargeID;
	}

	public void setInvestChargeID(long investChargeID) {
		this.investChargeID = investChargeID;
	}

	public String getInvestChargeName() {
		return investChargeName;
	}

	public void setInvestChargeName(String investChargeName) {
		this.investChargeName = investChargeName;
	}

	public ShareTranType getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(ShareTranType transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Matches the ordinal against NONE, BUY and SELL in turn; for example,
	 * ShareTranType.SELL.ordinal() selects SELL. Any other number leaves the current value as it
	 * was and raises no exception.
	 */
	public void setTransactionType(int transactionTypeOrd) {
		if (transactionTypeOrd == ShareTranType.NONE.ordinal()) {
			this.transactionType = ShareTranType.NONE;
		} else if (transactionTypeOrd == ShareTranType.BUY.ordinal()) {
			this.transactionType = ShareTranType.BUY;
		} else if (transactionTypeOrd == ShareTranType.SELL.ordinal()) {
			this.transactionType = ShareTranType.SELL;
		}
	}

	public double getChargeRate() {
		return chargeRate;
	}

	public void setChargeRate(double chargeRate) {
		this.chargeRate = chargeRate;
	}

	public RateType getRateType() {
		return rateType;
	}

	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	/**
	 * Works like the int transaction type setter, over NONE, FLAT_RATE and PERCENT_RATE; an
	 * unmatched ordinal keeps the existing rate type.
	 */
	public void setRateType(int rateTypeOrd) {
		if (rateTypeOrd == RateType.NONE.ordinal()) {
			this.rateType = RateType.NONE;
		} else if (rateTypeOrd == RateType.FLAT_RATE.ordinal()) {
			this.rateType = RateType.FLAT_RATE;
		} else if (rateTypeOrd == RateType.PERCENT_RATE.ordinal()) {
			this.rateType = RateType.PERCENT_RATE;
		}
	}
	
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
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

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}

	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	public String getInvestmentAssetTypeName() {
		return investmentAssetTypeName;
	}

	public void setInvestmentAssetTypeName(String investmentAssetTypeName) {
		this.investmentAssetTypeName = investmentAssetTypeName;
	}

	public ChargeTagetType getChargeTagetType() {
		return chargeTagetType;
	}

	public void setChargeTagetType(ChargeTagetType chargeTagetType) {
		this.chargeTagetType = chargeTagetType;
	}

	/**
	 * Checks PRINCIPAL, then COMMISSION, then NONE. The order does not change the result, because
	 * each ordinal matches at most one constant, and an unmatched value keeps the current target.
	 */
	public void setChargeTagetType(int chargeTagetTypeOrd) {
		if (chargeTagetTypeOrd == ChargeTagetType.PRINCIPAL.ordinal()) {
			this.chargeTagetType = ChargeTagetType.PRINCIPAL;
		} else if (chargeTagetTypeOrd == ChargeTagetType.COMMISSION.ordinal()) {
			this.chargeTagetType = ChargeTagetType.COMMISSION;
		} else if (chargeTagetTypeOrd == ChargeTagetType.NONE.ordinal()) {
			this.chargeTagetType = ChargeTagetType.NONE;
		}
	}
}
