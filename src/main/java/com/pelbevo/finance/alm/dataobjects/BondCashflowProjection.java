package com.pelbevo.finance.alm.dataobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Plain serializable value holder, not a JPA entity; nothing here is persisted.
 */
public class BondCashflowProjection implements Serializable {
	
	private Date paymentDueDate;
	private int monthCount;
	private double cashflowAmount;
	private boolean checkFlag;
	private int numberOfCoupon;
	private String cashFlowDesc;
	private List<Double> cashFlowList;

	
	public BondCashflowProjection() {
		this.paymentDueDate = null;
		this.monthCount = 0;
		this.cashflowAmount = 0d;
		this.checkFlag = false;
		this.numberOfCoupon = 0;
		this.cashFlowDesc = "";
		this.cashFlowList = new ArrayList<>();
	}
	
	/**
	 * Counts entries strictly above zero, so zero and negative amounts are both skipped: [100.0,
	 * 0.0, -5.0, 50.0] gives 2 and an empty list gives 0. A null list or a null element throws
	 * NullPointerException.
	 */
	public int getNonZeroCashflowCount() {
		int nonzeroCount = 0;
		for(double cashflow:cashFlowList) {
			if(cashflow > 0) {
				++nonzeroCount;
			}
		}
		
		return nonzeroCount;
	}

	/**
	 * @return the numberOfCoupon
	 */
	public int getNumberOfCoupon() {
		return numberOfCoupon;
	}

	/**
	 * @param numberOfCoupon the numberOfCoupon to set
	 */
	public void setNumberOfCoupon(int numberOfCoupon) {
		this.numberOfCoupon = numberOfCoupon;
	}

	/**
	 * @return the cashFlowList
	 */
	public List<Double> getCashFlowList() {
		// Returns the held list itself, not a copy.
		return cashFlowList;
	}

	/**
	 * @param cashFlowList the cashFlowList to set
	 */
	public void setCashFlowList(List<Double> cashFlowList) {
		this.cashFlowList = cashFlowList;
	}

	/**
	 * @return the cashFlowDesc
	 */
	public String getCashFlowDesc() {
		return cashFlowDesc;
	}

	/**
	 * @param cashFlowDesc the cashFlowDesc to set
	 */
	public void setCashFlowDesc(String cashFlowDesc) {
		this.cashFlowDesc = cashFlowDesc;
	}

	/**
	 * @return the paymentDueDate
	 */
	public Date getPaymentDueDate() {
		return paymentDueDate;
	}

	/**
	 * @param paymentDueDate the paymentDueDate to set
	 */
	public void setPaymentDueDate(Date paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}

	/**
	 * @return the monthCount
	 */
	public int getMonthCount() {
		return monthCount;
	}

	/**
	 * @param monthCount the monthCount to set
	 */
	public void setMonthCount(int monthCount) {
		this.monthCount = monthCount;
	}

	/**
	 * @return the cashflowAmount
	 */
	public double getCashflowAmount() {
		return cashflowAmount;
	}

	/**
	 * @param cashflowAmount the cashflowAmount to set
	 */
	public void setCashflowAmount(double cashflowAmount) {
		this.cashflowAmount = cashflowAmount;
	}

	/**
	 * @return the checkFlag
	 */
	public boolean isCheckFlag() {
		return checkFlag;
	}

	/**
	 * @param checkFlag the checkFlag to set
	 */
	public void setCheckFlag(boolean checkFlag) {
		this.checkFlag = checkFlag;
	}
}
