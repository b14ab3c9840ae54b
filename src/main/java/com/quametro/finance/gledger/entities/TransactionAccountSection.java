package com.quametro.finance.gledger.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Report level holding groups, accounts placed directly in the section, and its own totals.
 */
public class TransactionAccountSection implements Serializable {

	private String sectionName = "";
	/**
	 * The two lists start empty and are independent. An account inside a group appears here only
	 * if it is also added on its own.
	 */
	private List<TransactionAccountGroup> transactAccountGroupList = new ArrayList<TransactionAccountGroup>();
	private List<TransactionAccount> transactAccountList = new ArrayList<TransactionAccount>();
	
	
	/**
	 * Totals are plain fields set by callers. Nothing in this class derives them from the groups
	 * or accounts.
	 */
	private Date monthEndDate = null;
	private double monthEndAccrual = 0;
	private double lastYearEndAccrual = 0;
	private double monthEndAccrualCR = 0;
	private double lastYearEndAccrualCR = 0;
	private double monthEndBudget = 0;
	private double lastYearEndBudget = 0;

	/**
	 * @return the sectionName
	 */
	public String getSectionName() {
		return sectionName;
	}

	/**
	 * @param sectionName
	 *            the sectionName to set
	 */
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	/**
	 * @return the transactAccountGroupList
	 */
	public List<TransactionAccountGroup> getTransactAccountGroupList() {
		// Returns the live list, so callers can add groups in place.
		return transactAccountGroupList;
	}

	/**
	 * @param transactAccountGroupList
	 *            the transactAccountGroupList to set
	 */
	public void setTransactAccountGroupList(List<TransactionAccountGroup> transactAccountGroupList) {
		// Stores the passed list as it is. A null replaces the empty default.
		this.transactAccountGroupList = transactAccountGroupList;
	}

	/**
	 * @return the monthEndDate
	 */
	public Date getMonthEndDate() {
		return monthEndDate;
	}

	/**
	 * @param monthEndDate
	 *            the monthEndDate to set
	 */
	public void setMonthEndDate(Date monthEndDate) {
		this.monthEndDate = monthEndDate;
	}

	/**
	 * @return the transactAccountList
	 */
	public List<TransactionAccount> getTransactAccountList() {
		// Returns the live list as well, so direct accounts can be added in place.
		return transactAccountList;
	}

	/**
	 * @param transactAccountList
	 *            the transactAccountList to set
	 */
	public void setTransactAccountList(List<TransactionAccount> transactAccountList) {
		this.transactAccountList = transactAccountList;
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

}
