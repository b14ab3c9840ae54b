/*
 * Carries the parameters for one balance-sheet report run: the balance, opening and financial-year
 * start dates, a depth label, the current and previous financial-year IDs, and account and
 * debit-side filters. The constructor sets every date to null, every string to empty and every
 * number to zero, so any filter the caller does not set stays at that empty value. The class holds
 * no logic, and its values are only read and written through plain accessors.
 */
package com.quametro.finance.gledger.entities;

import java.io.Serializable;
import java.util.Date;

public class BalanceSheetReport implements Serializable {
	private Date balanceDate;
	private Date openingDate;
	private Date financialYearStartDate;
	private String reportDepth;
	private int financialYearID;
	private int prevFinancialYearID;
	private String accountCode;
	/**
	 * Reached through getTransactionReference and setTransactionReference, so the bean property is
	 * named transactionReference, not subledgerReference.
	 */
	private String subledgerReference;
	/**
	 * The debit section and group IDs are long, while the transact group and section IDs below are
	 * int. The two pairs are set independently.
	 */
	private long debitAccountSectionID;
	private long debitAccountGroupID;
	private String debitAcctCode;
	/**
	 * The transient modifier leaves these two out of Java serialization, so a deserialized copy
	 * has them reset to 0.
	 */
	private transient int transactAccountGroupID;
	private transient int transactAccountSectionID;
	
	
	public BalanceSheetReport() {
		balanceDate = null;
		openingDate = null;
		financialYearStartDate = null;
		reportDepth ="";
		financialYearID = 0;
		prevFinancialYearID = 0;
		accountCode = "";
		subledgerReference = "";
		debitAccountSectionID = 0;
		debitAccountGroupID = 0;
		debitAcctCode = "";
		transactAccountGroupID = 0;
		transactAccountSectionID = 0;
		
	}
	public Date getBalanceDate() {
		return balanceDate;
	}
	public void setBalanceDate(Date balanceDate) {
		this.balanceDate = balanceDate;
	}
	public String getReportDepth() {
		return reportDepth;
	}
	public void setReportDepth(String reportDepth) {
		this.reportDepth = reportDepth;
	}
	public int getFinancialYearID() {
		return financialYearID;
	}
	public void setFinancialYearID(int financialYearID) {
		this.financialYearID = financialYearID;
	}
	public int getPrevFinancialYearID() {
		return prevFinancialYearID;
	}
	public void setPrevFinancialYearID(int prevFinancialYearID) {
		this.prevFinancialYearID = prevFinancialYearID;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	/**
	 * The accessor name differs from the field it reads. Anything that binds by property name must
	 * use transactionReference.
	 */
	public String getTransactionReference() {
		return subledgerReference;
	}
	public void setTransactionReference(String subledgerReference) {
		this.subledgerReference = subledgerReference;
	}
	public Date getOpeningDate() {
		return openingDate;
	}
	public void setOpeningDate(Date openingDate) {
		this.openingDate = openingDate;
	}
	public Date getFinancialYearStartDate() {
		return financialYearStartDate;
	}
	public void setFinancialYearStartDate(Date financialYearStartDate) {
		this.financialYearStartDate = financialYearStartDate;
	}
	
	public long getDebitAccountSectionID() {
		return debitAccountSectionID;
	}
	public void setDebitAccountSectionID(long debitAccountSectionID) {
		this.debitAccountSectionID = debitAccountSectionID;
	}
	public long getDebitAccountGroupID() {
		return debitAccountGroupID;
	}
	public void setDebitAccountGroupID(long debitAccountGroupID) {
		this.debitAccountGroupID = debitAccountGroupID;
	}
	public String getDebitAcctCode() {
		return debitAcctCode;
	}
	public void setDebitAcctCode(String debitAcctCode) {
		this.debitAcctCode = debitAcctCode;
	}
	/**
	 * Holds its value only within one JVM, since the field is transient and comes back as 0 after
	 * serialization.
	 */
	public int getTransactAccountGroupID() {
		return transactAccountGroupID;
	}
	public void setTransactAccountGroupID(int transactAccountGroupID) {
		this.transactAccountGroupID = transactAccountGroupID;
	}
	public int getTransactAccountSectionID() {
		return transactAccountSectionID;
	}
	public void setTransactAccountSectionID(int transactAccountSectionID) {
		this.transactAccountSectionID = transactAccountSectionID;
	}
}
