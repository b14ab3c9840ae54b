/*
 * Drives the investment pages through HtmlUnit against rows seeded with the inherited sql helper
 * and read back with value. The tests cover four jobs: ledger entries added and posted to a fund,
 * an enquiry and its detail view, a mortality workbook built with jxl and uploaded, and bond and
 * ALM valuation reports whose rendered tables are matched as whitespace-collapsed text by the text
 * helper. Seeding uses MERGE ... KEY where possible, so reruns update rows instead of failing on
 * duplicate keys. The run suffix keeps each test's references apart from those of earlier runs.
 */
package com.pelbevo.finance.investment.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTableRow;
import org.junit.Test;

/**
 * The investment and ALM pages, on rows put into the database here (IDs 92xx).
 */
public class InvestmentPagesIT extends PageTestSupport {

	/**
	 * The two placeholders are the fund ID and name. Every other column is fixed, and the totals
	 * start at 0, which is what lets the ledger test expect exactly 150.
	 */
	private static final String FUND_COLUMNS = "MERGE INTO INVESTMENT_FUND (INVESTMENT_FUND_ID, INVESTMENT_FUND_NAME, INVESTMENT_FUND_CODE, APPROVAL_STATUS_ID, APPROVER_NAME, COMPANY_ID, INVEST_BANK_ACCT_ID, INVEST_PORTFOLIO_ID, TOTAL_INFLOWS, TOTAL_INVST_CREDIT, TOTAL_OUTFLOWS) KEY (INVESTMENT_FUND_ID) VALUES (?, ?, 'IT', 0, '', 0, 0, 0, 0, 0, 0)";

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own suffix of up to
	 * six digits. The suffix ends in 1 so that the mortality decimals built from it have no
	 * trailing zero that a numeric column would drop when the value is read back.
	 */
	private final String run = System.nanoTime() % 1000000 + "1";

	@Test
	public void twoLedgerEntriesArePostedWithSixDigitCodesAndCreditTheFund() throws Exception {
		// Fund 9201 is used only by this test. Its totals are therefore zero before posting,
		// whatever earlier runs did.
		sql(FUND_COLUMNS, 9201, "IT ledger fund");
		HtmlPage page = page("/investment/fundledger.xhtml");
		page = addEntry(page, "9201", "100", "A" + run);
		page = addEntry(page, "9201", "50", "B" + run);
		// Post saves both entries added above in one action. The returned page must carry the
		// saved message.
		page = page.getHtmlElementById("form:post").click();
		assertTrue(page.asNormalizedText().contains("The Fund Transaction list has been saved/updated."));
		for (String reference : new String[] {"A" + run, "B" + run}) {
			// The reference given on the form is stored as SUBLEDGER_REF and is used to find each
			// entry's generated ledger code.
			Matcher code = Pattern.compile("IFL/\\d{4}/(\\d+)").matcher(value("SELECT LEDGER_REF_CODE FROM INVEST_FUND_LEDGER WHERE SUBLEDGER_REF = ?", reference));
			assertTrue(code.matches());
			// The last group must be six digits. For example, IFL/1234/000017 passes, and
			// IFL/1234/17 fails on length.
			assertEquals(6, code.group(1).length());
		}
		// A second Post must not credit the entries again. Both totals stay at 100 + 50 = 150, not
		// 300.
		page.getHtmlElementById("form:post").click();
		assertEquals(150.0, Double.parseDouble(value("SELECT TOTAL_INFLOWS FROM INVESTMENT_FUND WHERE INVESTMENT_FUND_ID = 9201")), 0.001);
		assertEquals(150.0, Double.parseDouble(value("SELECT TOTAL_INVST_CREDIT FROM INVESTMENT_FUND WHERE INVESTMENT_FUND_ID = 9201")), 0.001);
	}

	@Test
	public void postingWithNoFundChosenSavesNothing() throws Exception {
		// Option 0 stands for no fund chosen here. Posting must report the entry by its reference
		// and store no ledger row for it.
		HtmlPage page = addEntry(page("/investment/fundledger.xhtml"), "0", "10", "N" + run);
		page = page.getHtmlElementById("form:post").click();
		assertTrue(page.asNormalizedText().contains("No investment fund found for ledger entry N" + run));
		assertEquals("0", value("SELECT COUNT(*) FROM INVEST_FUND_LEDGER WHERE SUBLEDGER_REF = ?", "N" + run));
	}

	@Test
	public void enquiryFindsTheFundsEntriesAndShowsADetail() throws Exception {
		sql(FUND_COLUMNS, 9202, "IT enquiry fund");
		// The year, period and bond request rows share ID 9201, the IDs that the ledger row below
		// points at, so the detail view can name each of them.
		sql("MERGE INTO FINANCIAL_YAER (FIN_YEAR_ID, FIN_YEAR_NUMBER, CURRENT_YR, ACCTING_PERIOD_INTERVAL, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (FIN_YEAR_ID) VALUES (9201, 2091, 'F', 0, 0, '')");
		sql("MERGE INTO ACCOUNTING_PERIOD (ACCT_PERIOD_ID, PERIOD_NAME, FIN_YEAR_ID, CURRENT_PERIOD_FLG, GRACE_DUE_DAYS, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (ACCT_PERIOD_ID) VALUES (9201, 'IT period', 9201, 0, 0, 0, '')");
		sql(bondRequest(), 9201, 0, "IT bond title", 0, 0, 0);
		// POST_DATE is CURRENT_DATE, so a search from today to today finds the entry.
		// FUND_TRANSACTN_ID 9201 is the bond request's ID, and the request's title is expected in
		// the detail.
		sql("MERGE INTO INVEST_FUND_LEDGER (FUND_LEDGER_ID, LEDGER_REF_CODE, INVESTMENT_FUND_ID, FIN_YEAR_ID, ACCT_PERIOD_ID, TRANSACTION_SRC, TRANSACTION_TYPE, FUND_TRANSACTN_ID, BIZ_MODULE_ID, POST_DATE, AMOUNT, CURRENCY_CODE, SUBLEDGER_REF, NARRATION) KEY (FUND_LEDGER_ID) VALUES (920101, 'IFL/IT/920101', 9202, 9201, 9201, 3, 2, 9201, 0, CURRENT_DATE, 75, 'NGN', 'ITENQ', 'Bond coupon')");
		HtmlPage page = page("/investment/fundledgerenquiry.xhtml");
		// The date fields take text in dd/MM/yyyy form.
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		page.<HtmlSelect>getHtmlElementById("form:fund").setSelectedAttribute("9202", true);
		page.getHtmlElementById("form:startDate").setAttribute("value", today);
		page.getHtmlElementById("form:endDate").setAttribute("value", today);
		page = page.getHtmlElementById("form:search").click();
		assertTrue(page.getElementById("form:entries").asNormalizedText().contains("IFL/IT/920101"));
		page.<HtmlCheckBoxInput>getHtmlElementById("form:entries:0:selected").setChecked(true);
		// The detail must gather names from four seeded rows: the bond title, year number 2091,
		// the period and the fund.
		String details = page.getHtmlElementById("form:details").<HtmlPage>click().asNormalizedText();
		assertTrue(details, details.contains("IT bond title") && details.contains("2091") && details.contains("IT period") && details.contains("IT enquiry fund"));
	}

	@Test
	public void mortalityWorkbookIsUploadedSavedAndReloaded() throws Exception {
		// Age 132 is stored already; the workbook brings it again with new rates.
		sql("DELETE FROM GENDER_MORTALITY_ALM WHERE GENDER_AGE = 132");
		// Deleting and then inserting leaves exactly one stored row for age 132, with rates of 0.5
		// that the upload must replace.
		sql("INSERT INTO GENDER_MORTALITY_ALM (MORTALITY_RATE_ID, GENDER_AGE, MALE_MORTALITY, FEMALE_MORTALITY, APPROVAL_STATUS_ID, APPROVER_NAME) VALUES (92132, 132, 0.5, 0.5, 0, '')");
		File file = File.createTempFile("mortality", ".xls");
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		// Data goes only into the fourth sheet (index 3), and the three sheets before it stay
		// empty.
		for (int i = 0; i < 4; i++) {
			workbook.createSheet("Sheet" + i, i);
		}
		WritableSheet sheet = workbook.getSheet(3);
		// Rows 6 to 8 give ages 124 + row, which are 130, 131 and 132. Column 1 gets 0.6, 0.7 and
		// 0.8 followed by run, and column 9 gets 0.8, 0.9 and 0.10 followed by run.
		for (int row = 6; row < 9; row++) {
			sheet.addCell(new Label(0, row, String.valueOf(124 + row)));
			sheet.addCell(new Label(1, row, "0." + row + run));
			sheet.addCell(new Label(9, row, "0." + (row + 2) + run));
		}
		workbook.write();
		workbook.close();
		HtmlPage page = page("/investment/mortalityrate.xhtml");
		// The part carries the component's client ID as the uploader's script names it.
		HtmlFileInput input = page.getHtmlElementById("form:workbook_input");
		input.setAttribute("name", "form:workbook");
		input.setFiles(file);
		// Save uploads the file part and stores the parsed rates. The page then lists them in the
		// rates table.
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Gender Mortality Rate Table has been saved"));
		assertTrue(text(page, "form:rates").startsWith("130 0.6" + run + " 0.8" + run + " 131 0.7" + run + " 0.9" + run));
		// A count of 1 shows that the upload replaced the stored age-132 row instead of adding a
		// second one. Its male rate is the column 1 value, 0.8 followed by run.
		assertEquals("1", value("SELECT COUNT(*) FROM GENDER_MORTALITY_ALM WHERE GENDER_AGE = 132"));
		assertEquals("0.8" + run, value("SELECT MALE_MORTALITY FROM GENDER_MORTALITY_ALM WHERE GENDER_AGE = 132"));
		// Reload shows the rates again, and the uploaded rows must still be listed.
		page = page.getHtmlElementById("form:reload").click();
		String rates = text(page, "form:rates");
		assertTrue(rates.contains("130 0.6" + run + " 0.8" + run + " 131 0.7" + run + " 0.9" + run));
	}

	@Test
	public void bondValuationValuesTheBondOnItsOutstandingCoupons() throws Exception {
		sql(FUND_COLUMNS, 9202, "IT enquiry fund");
		// The placement gives deal number ITBD9201, which the interest rows below use.
		sql("MERGE INTO BOND_PLACEMENT (PLACEMENT_ID, DEAL_NUMBER, EFFECTIVE_DATE, FACE_VALUE_AMOUNT, COUPON_AMOUNT, ANNUAL_DAYS_TYPE_ID, INVEST_BROKER_ID, INVEST_ASSET_TYPE_ID, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (PLACEMENT_ID) VALUES (9201, 'ITBD9201', DATE '2020-01-01', 1000, 0, 0, 0, 0, 0, '')");
		// This is bond request 9202 on placement 9201, with class 1, 5 years and frequency type
		// 92.
		sql(bondRequest(), 9202, 9201, "IT bond 9202", 1, 5, 92);
		// Frequency type 92 has 2 instalments a year, so 5 years give ten coupons of 10% × 1000 /
		// 2 = 50.
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (92, 'IT half-yearly', 2)");
		// The transaction points at request 9202 through INVESTMENT_TRAN_ID. It carries the price
		// of 980, a coupon of 10, a yield of 12 and a par value of 1000.
		sql("MERGE INTO BOND_TRANSACTN (BOND_TRAN_ID, INVESTMENT_TRAN_ID, DUE_DATE, SETTLEMENT_DATE, LAST_INTRST_INSTAL_CNT, BOND_PRICE, COUPON_RATE, YIELD_RATE, PAR_VALUE_AMOUNT, TOTAL_FEES_AMOUNT, TOTAL_TRANSACTED_AMT, CPN_DAY_COUNT, INVESTMENT_FUND_ID, NUMBER_OF_YEARS, PAYMENT_FREQ_TYPE_ID, TRANSACTN_NUMBER, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (BOND_TRAN_ID) VALUES (9201, 9202, DATE '2020-01-01', DATE '2025-01-01', 1, 980, 10, 12, 1000, 0, 980, 0, 0, 5, 92, 0, 0, '')");
		for (int i = 1; i <= 2; i++) {
			// Two interest rows, for instalments 1 and 2, are dated six and twelve months after
			// the start of 2020.
			sql("MERGE INTO INVESTMENT_INTEREST (INVESTMENT_INTEREST_ID, DEAL_NUMBER, PAYMENT_DATE, INTEREST_AMOUNT, INTEREST_RATE_PERCENT, INSTALMENT_COUNT, INVEST_ASSET_TYPE_ID, INVESTMENT_FUND_ID, INVESTMENT_TYPE_ID, PLACEMENT_ID, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (INVESTMENT_INTEREST_ID) VALUES (?, 'ITBD9201', ?, 50, 10, ?, 0, 0, 0, 9201, 0, '')",
					9200 + i, java.sql.Date.valueOf(LocalDate.of(2020, 1, 1).plusMonths(6 * i)), i);
		}
		HtmlPage page = page("/investment/bondvaluation.xhtml");
		page.getHtmlElementById("form:valuationDate").setAttribute("value", "30/06/2021");
		page = page.getHtmlElementById("form:run").click();
		String report = text(page, "bonds");
		// The two \S+ tokens skip a column that the test does not fix and capture the value that
		// follows the price of 980.
		Matcher row = Pattern.compile("IT bond 9202 GOVERNMENT IT enquiry fund 1000.0 10.0 12.0 2 8 \\S+ 980.0 (\\S+)").matcher(report);
		assertTrue(report, row.find());
		// 8 half-yearly coupons of 50 and the 1000 redeemed, at 6% a half-year.
		assertEquals(937.90, Double.parseDouble(row.group(1)), 0.01);
	}

	@Test
	public void almValuationRunsAfreshEachTimeAndSumsTheClaimedLiabilities() throws Exception {
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (93, 'IT monthly', 12)");
		// The rates rise with age. For example, age 65 gives a male rate of 0.0325 and a female
		// rate of 0.026.
		for (int age = 60; age <= 70; age++) {
			sql("MERGE INTO GENDER_MORTALITY_ALM (MORTALITY_RATE_ID, GENDER_AGE, MALE_MORTALITY, FEMALE_MORTALITY, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (MORTALITY_RATE_ID) VALUES (?, ?, ?, ?, 0, '')",
					92000 + age, age, age / 2000.0, age / 2500.0);
		}
		for (int i = 1; i <= 3; i++) {
			// Each holder is born on the first of June 1960 and is therefore aged 65 at the
			// valuation date. The gender value i % 2 gives 1, 0 and 1, and CLIENT_CODE links each
			// client to its policy.
			sql("MERGE INTO CLIENT_RECORD (CLIENT_ID, CLIENT_CODE, CLIENT_NAME, DATE_OF_BIRTH, GENDER, CLIENT_TYPE_ID, AGENCY_ID, COUNTRY_ID, CITY_ID, PROOF_OF_ADDR_TYPE_ID, IDENTIFICATION_TYPE_ID, CLIENT_BRANCH_ID, CLIENT_PF_ADMIN_ID, CLIENT_TRUSTEE_ID, CLIENT_EMP_ID, EMPLOYMENT_STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (CLIENT_ID) VALUES (?, ?, ?, DATE '1960-06-01', ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')",
					920300 + i, "ALM92030" + i, "ALM holder " + i, i % 2);
			sql("MERGE INTO POLICY (POLICY_ID, POLICY_NUMBER, CLIENT_CODE, INCEPTION_DATE, POLICY_STATUS, ANNUITY_INCEPT_TYPE, ANNUITY_AMT, SUM_INSURED, AGENCY_ID, ANNUITY_FREQ_TYPE, APPLY_COMM_TO_AGENT_TREE, APPROVAL_STATUS_ID, COMMISSION_TYPE, INSTAL_PAYMENTS, LAST_INSTALMENT, POLICY_DURATION, PRODUCT_TYPE_ID, SALES_DISCOUNT, TARIFF_RATE_ID, TOTAL_INSTALMENT, TRANSFER_INWARD_FLG, UNDERWRITER_COMPANY_ID) KEY (POLICY_ID) VALUES (?, ?, ?, DATE '2020-01-01', 2, 2, 1000, 100000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)",
					920300 + i, "ALMPOL92030" + i, "ALM92030" + i);
			// Each policy has one holder row paying monthly (frequency 93, 12 a year) with a
			// guaranteed period of 5.
			sql("MERGE INTO POLICY_HOLDER (POLICY_HOLDER_ID, POLICY_ID, ANN_FREQ_TYPE_ID, GUARANTEED_PERIOD, ANNUAL_ESCAL_RATE, COMMISSION_AMT, COMMISSION_RATE, EXPENSE_LIABILITY, EXPENSE_ON_SPOUSE_ANNUITY, EXPENSE_RENEWAL_LIABILITY, GENDER, PV_LIABILITY, PV_SPOUSE_ANNUITY, QUOTE_TYPE, SPOUSE_OPT_RATE) KEY (POLICY_HOLDER_ID) VALUES (?, ?, 93, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)",
					920300 + i, 920300 + i);
		}
		// Death claims exist only for policies 2 and 3, matched by POLICY_NO, so policy 1 stays in
		// the active table.
		for (int i = 2; i <= 3; i++) {
			sql("MERGE INTO DEATH_CLAIM (DEATH_CLAIM_ID, POLICY_NO, CLAIM_NUMBER, INSTALMENTPAYMENTS, RELATIONSHIP_ID, LOSS_RESERVE, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (DEATH_CLAIM_ID) VALUES (?, ?, 'ITCLAIM', 0, 0, 0, 0, '')", 9200 + i, "ALMPOL92030" + i);
		}
		HtmlPage page = page("/investment/almvaluation.xhtml");
		page.getHtmlElementById("form:valuationDate").setAttribute("value", "31/12/2025");
		page.<HtmlSelect>getHtmlElementById("form:schemeType").setSelectedAttribute("DEFERRED", true);
		page.getHtmlElementById("form:yield").setAttribute("value", "12");
		page.getHtmlElementById("form:margin").setAttribute("value", "2");
		page.getHtmlElementById("form:expense").setAttribute("value", "1.5");
		HtmlPage report = page.getHtmlElementById("form:run").click();
		assertTrue(text(report, "active").contains("ALMPOL920301"));
		double claimed = 0;
		// Only the first body's rows are read, so header cells are never parsed. The third cell of
		// each row is the claimed liability.
		for (HtmlTableRow row : report.<HtmlTable>getHtmlElementById("claimed").getBodies().get(0).getRows()) {
			claimed += Double.parseDouble(row.getCell(2).asNormalizedText());
		}
		assertTrue(text(report, "claimed").contains("ALMPOL920302") && claimed > 0);
		// The report's claim liability total must equal the sum of the claimed rows to within
		// 0.01.
		assertEquals(claimed, Double.parseDouble(text(report, "claimLiability")), 0.01);
		// The page is fetched again and Run is clicked with no new input. Identical summary and
		// years text shows that the second run did not add onto the first.
		HtmlPage again = page("/investment/almvaluation.xhtml").getHtmlElementById("form:run").click();
		assertEquals(text(report, "summary") + text(report, "years"), text(again, "summary") + text(again, "years"));
	}

	private static String bondRequest() {
		// The six placeholders are the request ID, placement ID, title, bond class, years and
		// frequency type. The fund, par value, coupon, yield and price are fixed at the bond
		// test's values.
		return "MERGE INTO BOND_FUND_REQ (BOND_FUND_REQ_ID, PLACEMENT_ID, REQUEST_TITLE, BOND_CLASS_TYP, NUMBER_OF_YEARS, PAYMENT_FREQ_TYPE_ID, INVESTMENT_FUND_ID, PAR_VALUE_AMOUNT, COUPON_RATE, YIELD_RATE, BOND_PRICE, CPN_DAY_COUNT, INVEST_INSTITUTE_ID, INVEST_ASSET_TYPE_ID, INVESTMENT_TYPE_ID, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (BOND_FUND_REQ_ID) VALUES (?, ?, ?, ?, ?, ?, 9202, 1000, 10, 12, 980, 0, 0, 0, 0, 0, '')";
	}

	private static String text(HtmlPage page, String id) {
		// Runs of whitespace, including the breaks between table cells, become single spaces, so a
		// row reads like "130 0.6… 0.8…".
		return page.getElementById(id).asNormalizedText().replaceAll("\\s+", " ");
	}

	private static HtmlPage addEntry(HtmlPage page, String fundID, String amount, String reference) throws Exception {
		// The option is chosen by its value, which is the fund ID. Callers must go on with the
		// page returned by Add, because the click gives a new page.
		page.<HtmlSelect>getHtmlElementById("form:fund").setSelectedAttribute(fundID, true);
		page.getHtmlElementById("form:amount").setAttribute("value", amount);
		page.getHtmlElementById("form:currency").setAttribute("value", "NGN");
		page.getHtmlElementById("form:reference").setAttribute("value", reference);
		return page.getHtmlElementById("form:add").click();
	}
}
