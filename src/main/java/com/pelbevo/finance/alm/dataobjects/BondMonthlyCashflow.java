package com.pelbevo.finance.alm.dataobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Plain serializable value holder, not a JPA entity.
 */
public class BondMonthlyCashflow implements Serializable {

	private double paymentDue;
	private Date paymentDate;
	private double cashflowAmount;
	private List<Double> paymentAmountList;
	
	/**
	 * paymentDate starts null and paymentAmountList starts as an empty, modifiable list.
	 */
	public BondMonthlyCashflow() {
		this.paymentDue = 0;
		this.paymentDate = null;
		this.cashflowAmount = 0;
		this.paymentAmountList = new ArrayList<>();
	}

	/**
	 * @return the paymentDue
	 */
	public double getPaymentDue() {
		return paymentDue;
	}

	/**
	 * @param paymentDue the paymentDue to set
	 */
	public void setPaymentDue(double paymentDue) {
		this.paymentDue = paymentDue;
	}

	/**
	 * @return the paymentDate
	 */
	public Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * @param paymentDate the paymentDate to set
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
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
	 * @return the paymentAmountList
	 */
	public List<Double> getPaymentAmountList() {
		// Returns the held list itself; changes made through it show up here.
		return paymentAmountList;
	}

	/**
	 * @param paymentAmountList the paymentAmountList to set
	 */
	public void setPaymentAmountList(List<Double> paymentAmountList) {
		this.paymentAmountList = paymentAmountList;
	}
	
}
