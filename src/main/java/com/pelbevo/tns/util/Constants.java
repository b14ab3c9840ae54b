package com.pelbevo.tns.util;

/**
 * Fixed codes shared by the modules.
 */
public class Constants {

	/**
	 * Transaction source of the journals that the modules raise (GL_JOURNAL.TRANSACTION_SRC).
	 */
	public static final String PROCUREMENT_TRAN_SRC_CODE = "PROCURE";
	public static final String ANNUITY_TRAN_SRC_CODE = "ANNUITY";
	public static final String INVESTMENT_TRAN_SRC_CODE = "INVEST";

	/**
	 * Ledger account of the company's bank; the balance sheet shows it as cash.
	 */
	public static final String COMPANY_BANK_ACCT__CODE = "10101";
}
