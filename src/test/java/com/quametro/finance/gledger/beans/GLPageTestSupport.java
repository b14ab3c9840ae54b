package com.quametro.finance.gledger.beans;

import com.pelbevo.projects.web.PageTestSupport;

import java.sql.Date;
import java.time.LocalDate;

import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Before;

/**
 * Page tests of the general ledger, with the reference rows they put in first. The rows are merged
 * by key, so a run tolerates the rows of earlier runs.
 */
public abstract class GLPageTestSupport extends PageTestSupport {

	/**
	 * Transaction type "GL test receipt": debit 9601 (GL test cash), credit 9602 (GL test sales).
	 */
	protected static final int TRANSACTION_TYPE_ID = 96;
	protected static final int REPORT_YEAR = 2091;

	/**
	 * The row check boxes post by Ajax; the browser waits for their answers.
	 */
	@Before
	public void waitForAjax() {
		webClient.setAjaxController(new NicelyResynchronizingAjaxController());
	}

	/**
	 * Base currency NGN, the current financial year (ID and number the calendar year) with its
	 * current period (no grace days), account sections 1-7, and the accounts of the test
	 * transaction type.
	 */
	protected static void glReferenceRows() throws Exception {
		int year = LocalDate.now().getYear();
		sql("MERGE INTO CURRENCY (CURRENCY_CODE, CURRENCY_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (CURRENCY_CODE) VALUES (?, ?, 0, '')", "NGN", "Naira");
		sql("MERGE INTO APPLICATION_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) VALUES (?, ?)", "base_currency_code", "NGN");
		financialYear(year, "T");
		sql("MERGE INTO ACCOUNTING_PERIOD (ACCT_PERIOD_ID, PERIOD_OPENING_DATE, PERIOD_CLOSING_DATE, PERIOD_NAME, CURRENT_PERIOD_FLG, FIN_YEAR_ID, "
				+ "GRACE_DUE_DAYS, CREATOR, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (ACCT_PERIOD_ID) VALUES (?, ?, ?, ?, 1, ?, 0, '', 0, '')",
				year * 100 + 1, Date.valueOf(year + "-01-01"), Date.valueOf(year + "-12-31"), "Year " + year, year);
		String[] sectionNames = { "Revenue", "Cost of sales", "Expenses", "Liabilities", "Equity", "Current assets", "Fixed assets" };
		for (int section = 1; section <= 7; section++) {
			sql("MERGE INTO GL_ACCT_SECTION (ACCT_SECTION_ID, ACCOUNT_CODE, ACCT_SECTION_NAME, ACCT_SECTION_NUMBER, NORMAL_BALANCE, APPROVAL_STATUS_ID, APPROVER_NAME) "
					+ "KEY (ACCT_SECTION_ID) VALUES (?, ?, ?, ?, ?, 0, '')", section, String.valueOf(section), sectionNames[section - 1], section, section == 1 || section == 4 || section == 5 ? 1 : 0);
		}
		account(960, 6, 9601, "GL test cash");
		account(961, 1, 9602, "GL test sales");
		sql("MERGE INTO GL_TRANSACTION_TYPE (TRAN_TYPE_ID, TRAN_TYPE_CODE, TRAN_TYPE_NAME, DESCRIPTION, ACCT_TO_DEBIT, ACCT_TO_CREDIT, MODULE_ID, "
				+ "APPROVAL_STATUS_ID, APPROVER_NAME, JNL_POST_TYPE) KEY (TRAN_TYPE_ID) VALUES (?, ?, ?, '', ?, ?, 0, 0, '', 1)",
				TRANSACTION_TYPE_ID, "GLTRCPT", "GL test receipt", "9601", "9602");
	}

	/**
	 * The report year and the one before it, and a group with one account in sections 1, 2, 4 and
	 * 6, posted in the report year: 9711 sales credit 800; 9721 wages debit 300; 9741 payables
	 * debit 200 and credit 500; 9761 bank debit 1000 and credit 400. The previous year has a
	 * credit of 100 on 9711.
	 */
	protected static void glReportRows() throws Exception {
		glReferenceRows();
		financialYear(REPORT_YEAR - 1, "F");
		financialYear(REPORT_YEAR, "F");
		account(971, 1, 9711, "GL test fees");
		account(972, 2, 9721, "GL test wages");
		account(974, 4, 9741, "GL test payables");
		account(976, 6, 9761, "GL test bank");
		book(970001, "9711", 1, 800, REPORT_YEAR);
		book(970002, "9721", 0, 300, REPORT_YEAR);
		book(970003, "9741", 0, 200, REPORT_YEAR);
		book(970004, "9741", 1, 500, REPORT_YEAR);
		book(970005, "9761", 0, 1000, REPORT_YEAR);
		book(970006, "9761", 1, 400, REPORT_YEAR);
		book(970007, "9711", 1, 100, REPORT_YEAR - 1);
	}

	protected static void type(HtmlPage page, String id, String text) {
		HtmlTextInput input = page.getHtmlElementById(id);
		input.setValueAttribute(text);
	}

	/**
	 * The text of the element with its white space collapsed.
	 */
	protected static String text(HtmlPage page, String id) {
		return page.getElementById(id).asNormalizedText().replaceAll("\\s+", " ");
	}

	private static void financialYear(int year, String current) throws Exception {
		sql("MERGE INTO FINANCIAL_YAER (FIN_YEAR_ID, FIN_YEAR_NUMBER, CURRENT_YR, START_DATE, END_DATE, ACCTING_PERIOD_INTERVAL, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (FIN_YEAR_ID) VALUES (?, ?, ?, ?, ?, 0, 0, '')", year, year, current, Date.valueOf(year + "-01-01"), Date.valueOf(year + "-12-31"));
	}

	/**
	 * A group of its own (its code the account code's first three digits) holding one account.
	 */
	private static void account(int groupID, int sectionID, int accountCode, String accountName) throws Exception {
		sql("MERGE INTO GL_ACCT_GROUP (ACCOUNT_GROUP_ID, ACCOUNT_CODE, ACCOUNT_GROUP_NAME, PARENT_GROUP_ID, ACCT_SECTION_ID, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (ACCOUNT_GROUP_ID) VALUES (?, ?, ?, 0, ?, 0, '')", groupID, String.valueOf(accountCode / 10), accountName + " group", sectionID);
		sql("MERGE INTO GL_ACCOUNT_CHART (ACCOUNT_CHART_ID, ACCOUNT_CODE, ACCOUNT_NAME, ACCOUNT_GROUP_ID, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (ACCOUNT_CHART_ID) VALUES (?, ?, ?, ?, 0, '')", accountCode, String.valueOf(accountCode), accountName, groupID);
	}

	/**
	 * A book row in NGN posted on 30 June of the year; transaction type 0 is a debit, 1 a credit.
	 */
	private static void book(int bookID, String accountCode, int transactionType, double amount, int year) throws Exception {
		sql("MERGE INTO GL_ACCOUNT_BOOK (ACCT_BOOK_ID, GL_REF_CODE, JOURNAL_ID, POST_DATE, TRANSACTION_TYPE, TRANSACTION_SRC, AMOUNT, TRANSACT_AMOUNT, "
				+ "CURRENCY_CODE, TRAN_CURRENCY_CODE, EXCHANGE_ID, EXCHANGE_RATE_AMT, ACCT_CODE, SUBLEDGER_REF, NARRATION, FIN_YEAR_ID, BATCH_REFERENCE, ACCT_PERIOD_ID) "
				+ "KEY (ACCT_BOOK_ID) VALUES (?, ?, ?, ?, ?, 'TEST', ?, ?, 'NGN', 'NGN', 0, 0, ?, '', ?, ?, '', 0)",
				bookID, "GLT/" + bookID, bookID, Date.valueOf(year + "-06-30"), transactionType, amount, amount, accountCode, "GL test posting " + bookID, year);
	}
}
