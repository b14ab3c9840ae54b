/*
 * Drives the general ledger report pages through HtmlUnit and checks their section rows, totals
 * and exports against rows that the inherited glReportRows call sets up before each test. Most
 * tests follow one path. show types the last day of REPORT_YEAR into the balance date and presses
 * Build, and the section and totals texts are asserted. export then presses a format button and
 * returns the next page's text on one line, and showFirstYear builds the same page again for the
 * year before. The balance sheet test also adds two later financial years and two postings of its
 * own with H2 MERGE statements.
 */
package com.quametro.finance.gledger.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Date;

import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

public class GLReportPagesIT extends GLPageTestSupport {

	/**
	 * Runs before every test, so no test depends on another having set up the report rows.
	 */
	@Before
	public void reportRows() throws Exception {
		glReportRows();
	}

	/**
	 * The report page after Show for the last day of the report year.
	 */
	private HtmlPage show(String path) throws Exception {
		HtmlPage page = page(path);
		// The field takes day/month/year, so for a report year Y the value is "31/12/Y", the last
		// day of that year.
		type(page, "form:balanceDate", "31/12/" + REPORT_YEAR);
		// The click submits the form and returns the page the response leads to; callers go on
		// with that new page.
		return page.getHtmlElementById("form:build").click();
	}

	/**
	 * Show again on the same report page for the year before the report year, which has no
	 * previous financial year.
	 */
	private static String showFirstYear(HtmlPage page) throws Exception {
		// With the date one year back, figures that the report-year build showed as last year move
		// into the current columns and the last-year columns fall to zero.
		type(page, "form:balanceDate", "31/12/" + (REPORT_YEAR - 1));
		return text(page.getHtmlElementById("form:build").click(), "form:totals");
	}

	/**
	 * The stand-in report page that the export button leads to.
	 */
	private static String export(HtmlPage page, String format) throws Exception {
		// The result is cast to HtmlPage, so a non-HTML answer fails here; collapsing whitespace
		// runs lets contains checks match text spread over cells and lines.
		return ((HtmlPage) page.getHtmlElementById("form:" + format).click()).asNormalizedText().replaceAll("\\s+", " ");
	}

	@Test
	public void balanceSheetNetsCreditsAgainstDebitsAndExports() throws Exception {
		HtmlPage page = show("/gledger/balancesheet.xhtml");
		String sections = text(page, "form:sections");
		// The 300 net credit on payables shows as a positive 300.0, while the 600 debit on bank
		// shows as -600.0.
		assertTrue(sections, sections.contains("9741 GL test payables 300.0 0.0"));
		assertTrue(sections, sections.contains("9761 GL test bank -600.0 0.0"));
		// Month end adds the two nets: 300.0 + (-600.0) = -300.0.
		assertEquals("Total month end -300.0 Total last year end 0.0", text(page, "form:totals"));
		String report = export(page, "pdf");
		// The export carries the built report's settings: the financial year ID equals the report
		// year, and the end date is the one show typed.
		assertTrue(report, report.contains("Report FinultimatePrime/balancesheet.html") && report.contains("OUTPUT_TYPE PDF")
				&& report.contains("financialYearID " + REPORT_YEAR) && report.contains("reportEndDate 31/12/" + REPORT_YEAR));
		assertEquals("Total month end 0.0 Total last year end 0.0", showFirstYear(page));
		// Two years later, whose previous year holds a debit of 200 and a credit of 700 on 9741.
		int year = REPORT_YEAR + 2;
		// Each year gets ID and number equal to its calendar year and runs 1 January to 31
		// December; MERGE ... KEY updates an existing ID instead of failing on a duplicate key.
		for (int finYear = year - 1; finYear <= year; finYear++) {
			sql("MERGE INTO FINANCIAL_YAER (FIN_YEAR_ID, FIN_YEAR_NUMBER, CURRENT_YR, START_DATE, END_DATE, ACCTING_PERIOD_INTERVAL, APPROVAL_STATUS_ID, APPROVER_NAME) "
					+ "KEY (FIN_YEAR_ID) VALUES (?, ?, 'F', ?, ?, 0, 0, '')", finYear, finYear, Date.valueOf(finYear + "-01-01"), Date.valueOf(finYear + "-12-31"));
		}
		// Type 0 gives ID 970011 and amount 200, and type 1 gives ID 970012 and 200 + 500 = 700,
		// both on 9741 in year - 1.
		for (int type = 0; type <= 1; type++) {
			sql("MERGE INTO GL_ACCOUNT_BOOK (ACCT_BOOK_ID, GL_REF_CODE, JOURNAL_ID, POST_DATE, TRANSACTION_TYPE, TRANSACTION_SRC, AMOUNT, TRANSACT_AMOUNT, "
					+ "CURRENCY_CODE, TRAN_CURRENCY_CODE, EXCHANGE_ID, EXCHANGE_RATE_AMT, ACCT_CODE, SUBLEDGER_REF, NARRATION, FIN_YEAR_ID, BATCH_REFERENCE, ACCT_PERIOD_ID) "
					+ "KEY (ACCT_BOOK_ID) VALUES (?, ?, ?, ?, ?, 'TEST', ?, ?, 'NGN', 'NGN', 0, 0, '9741', '', 'GL test posting', ?, '', 0)",
					970011 + type, "GLT/" + (970011 + type), 970011 + type, Date.valueOf((year - 1) + "-06-30"), type, 200 + type * 500, 200 + type * 500, year - 1);
		}
		type(page, "form:balanceDate", "31/12/" + year);
		page = page.getHtmlElementById("form:build").click();
		// Nothing is posted inside year itself, so month end is 0.0; at the end of year - 1,
		// liabilities net 700 - 200 = 500.0.
		assertTrue(text(page, "form:sections"), text(page, "form:sections").startsWith("Liabilities Account Month end Last year end Section total 0.0 / 500.0"));
		assertEquals("Total month end 0.0 Total last year end 500.0", text(page, "form:totals"));
		// Pressing PDF on a freshly loaded statement page with nothing built leaves the browser on
		// a page titled GL account statement.
		HtmlPage statement = page("/gledger/glaccountstatement.xhtml");
		assertEquals("GL account statement", ((HtmlPage) statement.getHtmlElementById("form:pdf").click()).getTitleText());
	}

	@Test
	public void accountStatementListsThePostingsWithTotalsAndPrints() throws Exception {
		HtmlPage page = page("/gledger/glaccountstatement.xhtml");
		type(page, "form:accountCode", "9741");
		type(page, "form:startDate", "01/01/" + REPORT_YEAR);
		type(page, "form:endDate", "31/12/" + REPORT_YEAR);
		page = page.getHtmlElementById("form:build").click();
		String statement = text(page, "form:statement");
		assertTrue(statement, statement.contains("9741 GL test payables 200.0 0.0 NGN GL test posting 970003 " + REPORT_YEAR));
		assertTrue(statement, statement.contains("9741 GL test payables 0.0 500.0 NGN GL test posting 970004 " + REPORT_YEAR));
		// Debits and credits are summed separately, not netted; the 500 credit less the 200 debit
		// is the balance sheet's 300.0.
		assertEquals("Total debit 200.0 Total credit 500.0", text(page, "form:totals"));
		String report = export(page, "html");
		assertTrue(report, report.contains("GL ACCOUNT TRANSACTIONS") && report.contains("GL test posting 970004"));
	}

	@Test
	public void incomeStatementNetsOntoTheNormalSideAndExports() throws Exception {
		HtmlPage page = show("/gledger/incomestatement.xhtml");
		String sections = text(page, "form:sections");
		assertTrue(sections, sections.contains("9711 GL test fees 0.0 800.0 0.0 100.0"));
		assertTrue(sections, sections.contains("9761 GL test bank 600.0 0.0"));
		// Debit 900.0 is bank 600 plus the 300 on wages that profit and loss lists; credit is the
		// 800 on fees.
		assertEquals("Total debit 900.0 Total credit 800.0 Last year debit 0.0 Last year credit 100.0", text(page, "form:totals"));
		assertTrue(export(page, "rtf").contains("Report FinultimatePrime/incomestatement.html"));
		assertEquals("Total debit 0.0 Total credit 100.0 Last year debit 0.0 Last year credit 0.0", showFirstYear(page));
	}

	@Test
	public void profitAndLossListsGrossFiguresAndExports() throws Exception {
		HtmlPage page = show("/gledger/profitandloss.xhtml");
		String sections = text(page, "form:sections");
		assertTrue(sections, sections.contains("9602 GL test sales 0.0 0.0 0.0 0.0") && sections.contains("9721 GL test wages 300.0 0.0"));
		// Only the 300.0 on wages is a debit here; the 600 on bank counted by the income statement
		// is left out.
		assertEquals("Total debit 300.0 Total credit 800.0 Last year debit 0.0 Last year credit 100.0", text(page, "form:totals"));
		assertTrue(export(page, "xls").contains("Report FinultimatePrime/profitandloss.html"));
		assertEquals("Total debit 0.0 Total credit 100.0 Last year debit 0.0 Last year credit 0.0", showFirstYear(page));
	}

	@Test
	public void trialBalanceNetsCreditNormalAccountsToACreditAndExports() throws Exception {
		HtmlPage page = show("/gledger/trialbalance.xhtml");
		String sections = text(page, "form:sections");
		assertTrue(sections, sections.contains("974 GL test payables group 0.0 300.0 0.0 0.0 9741 GL test payables 0.0 300.0"));
		// Credit 1100.0 = fees 800 + payables 300; debit 900.0 = bank 600 + wages 300.
		assertEquals("Total debit 900.0 Total credit 1100.0 Last year debit 0.0 Last year credit 100.0", text(page, "form:totals"));
		assertTrue(export(page, "pdf").contains("Report FinultimatePrime/trialbalance.html"));
		assertEquals("Total debit 0.0 Total credit 100.0 Last year debit 0.0 Last year credit 0.0", showFirstYear(page));
	}

	@Test
	public void suspenseAccountReportExports() throws Exception {
		// Exports straight from the loaded page, with no Build first.
		String report = export(page("/gledger/suspenseaccount.xhtml"), "rtf");
		assertTrue(report, report.contains("Report FinultimatePrime/suspense_acct.html") && report.contains("OUTPUT_TYPE RTF"));
	}
}
