/*
 * Holds one group of transaction accounts: a group name, the member TransactionAccount list, a
 * month-end date, and month-end and last-year-end figures for accrual, accrual CR and budget.
 * Nothing here is persisted or computed; callers fill every value through the setters.
 */
package com.quametro.finance.gledger.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionAccountGroup implements Serializable
{
	private String groupName = "";
	
	/**
	 * The getter returns this live list, so adding to it changes the group, and the setter keeps
	 * the caller's list by reference rather than copying it.
	 */
	private List<TransactionAccount> transactAccountList = new ArrayList<TransactionAccount>();
	
	/**
	 * Stays null until setMonthEndDate is called.
	 */
	private Date monthEndDate = null;
	private double monthEndAccrual = 0;
	private double lastYearEndAccrual = 0;
	private double monthEndAccrualCR = 0;
	private double lastYearEndAccrualCR = 0;
	private double monthEndBudget = 0;
	private double lastYearEndBudget = 0;
	
	
	/**
	 * Leaves the field defaults in place: empty name, empty list, null date and every amount at
	 * zero.
	 */
	public TransactionAccountGroup()
	{
		
	}


	public String getGroupName() {
		return groupName;
	}


	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}


	public List<TransactionAccount> getTransactAccountList() {
		return transactAccountList;
	}


	public void setTransactAccountList(List<TransactionAccount> transactAccountList) {
		this.transactAccountList = transactAccountList;
	}


	public Date getMonthEndDate() {
		return monthEndDate;
	}


	public void setMonthEndDate(Date monthEndDate) {
		this.monthEndDate = monthEndDate;
	}


	public double getMonthEndBudget() {
		return monthEndBudget;
	}


	public void setMonthEndBudget(double monthEndBudget) {
		this.monthEndBudget = monthEndBudget;
	}


	public double getLastYearEndBudget() {
		return lastYearEndBudget;
	}


	public void setLastYearEndBudget(double lastYearEndBudget) {
		this.lastYearEndBudget = lastYearEndBudget;
	}


	public double getMonthEndAccrual() {
		return monthEndAccrual;
	}


	public void setMonthEndAccrual(double monthEndAccrual) {
		this.monthEndAccrual = monthEndAccrual;
	}


	public double getLastYearEndAccrual() {
		return lastYearEndAccrual;
	}


	public void setLastYearEndAccrual(double lastYearEndAccrual) {
		this.lastYearEndAccrual = lastYearEndAccrual;
	}


	public double getMonthEndAccrualCR() {
		return monthEndAccrualCR;
	}


	public void setMonthEndAccrualCR(double monthEndAccrualCR) {
		this.monthEndAccrualCR = monthEndAccrualCR;
	}


	public double getLastYearEndAccrualCR() {
		return lastYearEndAccrualCR;
	}


	public void setLastYearEndAccrualCR(double lastYearEndAccrualCR) {
		this.lastYearEndAccrualCR = lastYearEndAccrualCR;
	}
	
	

}
