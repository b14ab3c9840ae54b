package com.quametro.finance.gledger.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One account row with month-end and last-year-end figures. The child list of the same type lets
 * rows nest.
 */
public class TransactionAccount implements Serializable {

	private String accountCode = "";
	private String accountName = "";

	private Date monthEndDate = null;
	private double monthEndAccrual = 0;
	private double lastYearEndAccrual = 0;
	private double monthEndAccrualCR = 0;
	private double lastYearEndAccrualCR = 0;
	private double monthEndBudget = 0;
	private double lastYearEndBudget = 0;
	
	private String fontStyle = "";

	/**
	 * Starts empty and stays non-null unless a null is passed to the setter.
	 */
	private List<TransactionAccount> transactAccountList = new ArrayList<TransactionAccount>();
	
	/**
	 * Copies only code, name, monthEndAccrual, lastYearEndAccrual and the two budgets. The copy
	 * has zero CR accruals, no month-end date, an empty font style and an empty child list.
	 */
	@Override
	public TransactionAccount clone() {
		TransactionAccount obj = new TransactionAccount();
		obj.setAccountCode(this.accountCode);
		obj.setAccountName(this.accountName);
		obj.setMonthEndAccrual(this.getMonthEndAccrual());
		obj.setLastYearEndAccrual(this.getLastYearEndAccrual());
		obj.setMonthEndBudget(this.monthEndBudget);
		obj.setLastYearEndBudget(this.lastYearEndBudget);
		return obj;
	}
	/**
	 * @return the accountCode
	 */
	public String getAccountCode() {
		return accountCode;
	}

	/**
	 * @param accountCode
	 *            the accountCode to set
	 */
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	/**
	 * @return the accountName
	 */
	public String getAccountName() {
		return accountName;
	}

	/**
	 * @param accountName
	 *            the accountName to set
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * @return the monthEndBudget
	 */
	public double getMonthEndBudget() {
		return monthEndBudget;
	}

	/**
	 * @param monthEndBudget
	 *            the monthEndBudget to set
	 */
	public void setMonthEndBudget(double monthEndBudget) {
		this.monthEndBudget = monthEndBudget;
	}

	/**
	 * @return the lastYearEndBudget
	 */
	public double getLastYearEndBudget() {
		return lastYearEndBudget;
	}

	/**
	 * @param lastYearEndBudget
	 *            the lastYearEndBudget to set
	 */
	public void setLastYearEndBudget(double lastYearEndBudget) {
		this.lastYearEndBudget = lastYearEndBudget;
	}

	/**
	 * @return the monthEndAccrual
	 */
	public double getMonthEndAccrual() {
		return monthEndAccrual;
	}

	/**
	 * @param monthEndAccrual
	 *            the monthEndAccrual to set
	 */
	public void setMonthEndAccrual(double monthEndAccrual) {
		this.monthEndAccrual = monthEndAccrual;
	}

	/**
	 * @return the lastYearEndAccrual
	 */
	public double getLastYearEndAccrual() {
		return lastYearEndAccrual;
	}

	/**
	 * @param lastYearEndAccrual
	 *            the lastYearEndAccrual to set
	 */
	public void setLastYearEndAccrual(double lastYearEndAccrual) {
		this.lastYearEndAccrual = lastYearEndAccrual;
	}


	/**
	 * @return the monthEndAccrualCR
	 */
	public double getMonthEndAccrualCR() {
		return monthEndAccrualCR;
	}

	/**
	 * @param monthEndAccrualCR
	 *            the monthEndAccrualCR to set
	 */
	public void setMonthEndAccrualCR(double monthEndAccrualCR) {
		this.monthEndAccrualCR = monthEndAccrualCR;
	}

	/**
	 * @return the lastYearEndAccrualCR
	 */
	public double getLastYearEndAccrualCR() {
		return lastYearEndAccrualCR;
	}

	/**
	 * @param lastYearEndAccrualCR
	 *            the lastYearEndAccrualCR to set
	 */
	public void setLastYearEndAccrualCR(double lastYearEndAccrualCR) {
		this.lastYearEndAccrualCR = lastYearEndAccrualCR;
	}

	/**
	 * @return the transactAccountList
	 */
	public List<TransactionAccount> getTransactAccountList() {
		// Returns the live list, so adding to it changes this account's children.
		return transactAccountList;
	}

	/**
	 * @param transactAccountList
	 *            the transactAccountList to set
	 */
	public void setTransactAccountList(List<TransactionAccount> transactAccountList) {
		// Stores the given list itself, not a copy.
		this.transactAccountList = transactAccountList;
	}

	public Date getMonthEndDate() {
		return monthEndDate;
	}

	public void setMonthEndDate(Date monthEndDate) {
		this.monthEndDate = monthEndDate;
	}
	public String getFontStyle() {
		return fontStyle;
	}
	public void setFontStyle(String fontStyle) {
		this.fontStyle = fontStyle;
	}
}
