/*
 * Holds one row of a GL account statement as plain values, with no behaviour beyond getters and
 * setters. Every string starts empty, every number starts at 0 and only postDate starts null, so a
 * row filled partly can still be shown or compared without null checks on its strings.
 */
package com.quametro.finance.gledger.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of a GL account statement: a posted book entry with its account, journal, amounts,
 * currencies, year and period. It is built for the report only and never stored.
 */
public class StatementAccount implements Serializable {

	/**
	 * The setters store whatever they are given, null included, so the empty defaults hold only
	 * until a setter passes null.
	 */
	private String accountCode = "";
	private String accountName = "";
	/**
	 * Starts empty rather than null, because statements are sorted by comparing journal codes.
	 */
	private String journalCode = "";
	private String narration = "";
	private String transactionReference = "";
	private String currencyCode = "";
	private String baseCurrencyCode = "";
	private String subledgerAccountName = "";
	private String accountingPeriodName = "";
	/**
	 * Debits and credits are kept in separate fields, so a row shows its amount in one column and
	 * leaves the other at 0 unless it is set.
	 */
	private double debitAmount = 0;
	private double creditAmount = 0;
	private double baseAmount = 0;
	/**
	 * 0 here means the year was never set.
	 */
	private int financialYearNumber = 0;
	/**
	 * The one field that starts null, so code reading the post date must allow for a row that has
	 * none.
	 */
	private Date postDate = null;

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getJournalCode() {
		return journalCode;
	}

	/**
	 * Passing null here puts null back where the empty default stood, which the sort by journal
	 * code then has to meet.
	 */
	public void setJournalCode(String journalCode) {
		this.journalCode = journalCode;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public String getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getBaseCurrencyCode() {
		return baseCurrencyCode;
	}

	public void setBaseCurrencyCode(String baseCurrencyCode) {
		this.baseCurrencyCode = baseCurrencyCode;
	}

	public String getSubledgerAccountName() {
		return subledgerAccountName;
	}

	public void setSubledgerAccountName(String subledgerAccountName) {
		this.subledgerAccountName = subledgerAccountName;
	}

	public String getAccountingPeriodName() {
		return accountingPeriodName;
	}

	public void setAccountingPeriodName(String accountingPeriodName) {
		this.accountingPeriodName = accountingPeriodName;
	}

	public double getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(double debitAmount) {
		this.debitAmount = debitAmount;
	}

	public double getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}

	public double getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(double baseAmount) {
		this.baseAmount = baseAmount;
	}

	public int getFinancialYearNumber() {
		return financialYearNumber;
	}

	public void setFinancialYearNumber(int financialYearNumber) {
		this.financialYearNumber = financialYearNumber;
	}

	public Date getPostDate() {
		// The stored Date object itself is returned, so changing it through the caller changes
		// this row too.
		return postDate;
	}

	public void setPostDate(Date postDate) {
		this.postDate = postDate;
	}
}
