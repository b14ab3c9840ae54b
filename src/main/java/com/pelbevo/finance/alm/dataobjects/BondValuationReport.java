package com.pelbevo.finance.alm.dataobjects;

import com.pelbevo.finance.investment.dataobjects.BondClassType;

import java.io.Serializable;
import java.util.Date;

/**
 * Plain serializable report row, not persisted; equality depends on bondName alone.
 */
public class BondValuationReport implements Serializable {
	
	/**
	 * Starts empty, so two reports whose names were never set are equal.
	 */
	private String bondName;
	private double faceValueAmount;
	private Date contractDate;
	private BondClassType bondClassType;
	private int numberOfCoupons;
	private Date maturityDate;
	private double couponRate;
	private double yieldRate;
	private String investmentFund;
	private int outstandingCoupons;
	private double marketValue;
	private double purchaseAmount;
	private Date firstCouponDate;
	private Date lastPaidCouponDate;
	private Date nextCouponDate;

	
	public BondValuationReport() {
		this.bondName = "";
		this.faceValueAmount = 0d;
		this.contractDate = null;
		// Starts at NONE instead of null, so the getter is non-null until a caller sets null.
		this.bondClassType = BondClassType.NONE;
		this.numberOfCoupons = 0;
		this.maturityDate = null;
		this.couponRate = 0d;
		this.yieldRate = 0d;
		this.investmentFund = "";
		this.outstandingCoupons = 0;
		this.marketValue = 0d;
		// 00.0 is the same value as 0.0.
		this.purchaseAmount = 00.0;
		this.firstCouponDate = null;
		this.lastPaidCouponDate = null;
		this.nextCouponDate = null;
	}
	
	/**
	 * Equal when bond names match, whatever the other fields hold, so reports for the same bond
	 * name with different funds or dates count as one in contains, indexOf or remove. Anything
	 * that is not a BondValuationReport, including null, gives false. The other report's name is
	 * the receiver of equals, so a null name there throws NullPointerException.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof BondValuationReport) {
			return ((BondValuationReport)obj).getBondName().equals(this.getBondName());
		}else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return bondName == null ? 0 : bondName.hashCode();
	}

	/**
	 * @return the bondName
	 */
	public String getBondName() {
		return bondName;
	}

	/**
	 * @param bondName the bondName to set
	 */
	public void setBondName(String bondName) {
		this.bondName = bondName;
	}

	/**
	 * @return the faceValueAmount
	 */
	public double getFaceValueAmount() {
		return faceValueAmount;
	}

	/**
	 * @param faceValueAmount the faceValueAmount to set
	 */
	public void setFaceValueAmount(double faceValueAmount) {
		this.faceValueAmount = faceValueAmount;
	}

	/**
	 * @return the contractDate
	 */
	public Date getContractDate() {
		return contractDate;
	}

	/**
	 * @param contractDate the contractDate to set
	 */
	public void setContractDate(Date contractDate) {
		this.contractDate = contractDate;
	}

	/**
	 * @return the bondClassType
	 */
	public BondClassType getBondClassType() {
		return bondClassType;
	}

	/**
	 * @param bondClassType the bondClassType to set
	 */
	public void setBondClassType(BondClassType bondClassType) {
		this.bondClassType = bondClassType;
	}

	/**
	 * @return the numberOfCoupons
	 */
	public int getNumberOfCoupons() {
		return numberOfCoupons;
	}

	/**
	 * @param numberOfCoupons the numberOfCoupons to set
	 */
	public void setNumberOfCoupons(int numberOfCoupons) {
		this.numberOfCoupons = numberOfCoupons;
	}

	/**
	 * @return the maturityDate
	 */
	public Date getMaturityDate() {
		return maturityDate;
	}

	/**
	 * @param maturityDate the maturityDate to set
	 */
	public void setMaturityDate(Date maturityDate) {
		this.maturityDate = maturityDate;
	}

	/**
	 * @return the couponRate
	 */
	public double getCouponRate() {
		return couponRate;
	}

	/**
	 * @param couponRate the couponRate to set
	 */
	public void setCouponRate(double couponRate) {
		this.couponRate = couponRate;
	}

	/**
	 * @return the yieldRate
	 */
	public double getYieldRate() {
		return yieldRate;
	}

	/**
	 * @param yieldRate the yieldRate to set
	 */
	public void setYieldRate(double yieldRate) {
		this.yieldRate = yieldRate;
	}

	/**
	 * @return the investmentFund
	 */
	public String getInvestmentFund() {
		return investmentFund;
	}

	/**
	 * @param investmentFund the investmentFund to set
	 */
	public void setInvestmentFund(String investmentFund) {
		this.investmentFund = investmentFund;
	}

	/**
	 * @return the outstandingCoupons
	 */
	public int getOutstandingCoupons() {
		return outstandingCoupons;
	}

	/**
	 * @param outstandingCoupons the outstandingCoupons to set
	 */
	public void setOutstandingCoupons(int outstandingCoupons) {
		this.outstandingCoupons = outstandingCoupons;
	}

	/**
	 * @return the marketValue
	 */
	public double getMarketValue() {
		return marketValue;
	}

	/**
	 * @param marketValue the marketValue to set
	 */
	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}

	/**
	 * @return the purchaseAmount
	 */
	public double getPurchaseAmount() {
		return purchaseAmount;
	}

	/**
	 * @param purchaseAmount the purchaseAmount to set
	 */
	public void setPurchaseAmount(double purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	/**
	 * @return the firstCouponDate
	 */
	public Date getFirstCouponDate() {
		return firstCouponDate;
	}

	/**
	 * @param firstCouponDate the firstCouponDate to set
	 */
	public void setFirstCouponDate(Date firstCouponDate) {
		this.firstCouponDate = firstCouponDate;
	}

	/**
	 * @return the lastPaidCouponDate
	 */
	public Date getLastPaidCouponDate() {
		return lastPaidCouponDate;
	}

	/**
	 * @param lastPaidCouponDate the lastPaidCouponDate to set
	 */
	public void setLastPaidCouponDate(Date lastPaidCouponDate) {
		this.lastPaidCouponDate = lastPaidCouponDate;
	}

	/**
	 * @return the nextCouponDate
	 */
	public Date getNextCouponDate() {
		return nextCouponDate;
	}

	/**
	 * @param nextCouponDate the nextCouponDate to set
	 */
	public void setNextCouponDate(Date nextCouponDate) {
		this.nextCouponDate = nextCouponDate;
	}
	
}
