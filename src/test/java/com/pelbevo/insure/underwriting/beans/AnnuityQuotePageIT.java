package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Before;
import org.junit.Test;

public class AnnuityQuotePageIT extends PageTestSupport {

	@Before
	public void referenceRows() throws Exception {
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (81, 'Annually', 1)");
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (82, 'Monthly', 12)");
		TariffTablesPageIT.productTypes();
	}

	/**
	 * Male mortality 2% a year up to 119 and 1 at 120, yield 10%, no escalation, expense inflation
	 * 5%, a 5-year guarantee, paid yearly: with v = 1/1.1 the unit liability is the 5-year
	 * annuity-certain due plus v^5 0.98^5 (1 + sum of (0.98 v)^k, k = 1..55); the expense annuity
	 * is 1 + sum of (0.98 x 1.05/1.1)^k, k = 1..60, so the premium of 1,000,000 less 5% margin, 1%
	 * commission, 1,000 and 100 per year of expense buys 97,538.35 a year.
	 */
	@Test
	public void quotesFromTheMortalityTable() throws Exception {
		for (int age = 20; age <= 120; age++) {
			sql("MERGE INTO GENDER_MORTALITY (MORTALITY_RATE_ID, GENDER_AGE, MALE_MORTALITY, FEMALE_MORTALITY, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (MORTALITY_RATE_ID) VALUES (?, ?, ?, ?, 0, '')",
					age, age, age < 120 ? 0.02 : 1, age < 120 ? 0.015 : 1);
		}
		pricing(1);
		HtmlPage page = quote("81", "60", "81", "5", "PREMIUM_TO_ANNUITY");
		assertEquals("97,538.35", page.getHtmlElementById("form:annuity").asNormalizedText());
		assertEquals("10,000.00", page.getHtmlElementById("form:commission").asNormalizedText());
		page = ((HtmlSelect) page.getHtmlElementById("reportForm:format")).setSelectedAttribute("PDF", true);
		assertTrue(page.getHtmlElementById("reportForm:report").getAttribute("href").contains("OUTPUT_TYPE=PDF"));
		String report = ((HtmlPage) page.getHtmlElementById("reportForm:report").click()).asNormalizedText();
		assertTrue(report.contains("ANNUITY QUOTE DETAIL") && report.contains("Cummutation-Table") && report.contains("Cummutation-Expense-Table")
				&& report.contains("Cummutation-Spouse-Table"));
	}

	/**
	 * The active uploaded tariff: a deferred annuity for a client of 50 that starts in ten years
	 * reads the rate of age 50 starting at 60, 6,700 a month per million.
	 */
	@Test
	public void quotesFromTheActiveTariff() throws Exception {
		pricing(0);
		sql("MERGE INTO ANNTY_TARIFF_RATE (TARIFF_RATE_ID, VERSION_NAME, USER_NAME, ENTRY_DATE, STATUS) KEY (TARIFF_RATE_ID) VALUES (900801, 'QUOTE-IT', 'it', CURRENT_DATE, 2)");
		int entryID = 900801;
		for (String[][] sheet : new String[][][] { TariffTablesPageIT.IMMEDIATE, TariffTablesPageIT.DEFERRED_P1, TariffTablesPageIT.DEFERRED_P2 }) {
			for (int row = 1; row < sheet.length; row++) {
				for (int column = 1; column < sheet[0].length; column++, entryID++) {
					if (sheet == TariffTablesPageIT.IMMEDIATE) {
						sql("MERGE INTO IMM_TARIFF_RATE_TABLE (RATE_TABLE_ID, TARIFF_RATE_ID, TRF_AGE, PRODUCT_CODE, RATE_VALUE) KEY (RATE_TABLE_ID) VALUES (?, 900801, ?, ?, ?)",
								entryID, sheet[row][0], sheet[0][column], sheet[row][column]);
					} else {
						sql("MERGE INTO DEFERRED_TARIFF_RATE_TABLE (RATE_TABLE_ID, TARIFF_RATE_ID, PRODUCT_CODE, TRF_CURR_AGE, TRF_EFCTV_AGE, RATE_VALUE) KEY (RATE_TABLE_ID) VALUES (?, 900801, ?, ?, ?, ?)",
								entryID, sheet == TariffTablesPageIT.DEFERRED_P1 ? "P1" : "P2", sheet[row][0], sheet[0][column], sheet[row][column]);
					}
				}
			}
		}
		Calendar inception = Calendar.getInstance();
		inception.add(Calendar.YEAR, 10);
		inception.add(Calendar.DAY_OF_MONTH, 5);
		HtmlPage page = page("/underwriting/annuityquote.xhtml");
		((HtmlSelect) page.getHtmlElementById("form:inceptionType")).setSelectedAttribute("DEFERRED", true);
		((HtmlTextInput) page.getHtmlElementById("form:inceptionDate")).type(new SimpleDateFormat("dd/MM/yyyy").format(inception.getTime()));
		page = quote(page, "82", "50", "82", "0", "PREMIUM_TO_ANNUITY");
		assertEquals("6,700.00", page.getHtmlElementById("form:annuity").asNormalizedText());
		assertEquals("1,000,000.00", page.getHtmlElementById("form:sumInsured").asNormalizedText());
	}

	/**
	 * The active pricing setup of the given tariff rate type (1 generated, 0 uploaded).
	 */
	private static void pricing(int tariffRateType) throws Exception {
		sql("MERGE INTO ANNTY_PRICING_SETUP (PRICING_SETUP_ID, GROSS_YIELD_RATE, EXPENSE_INFLATION_RATE, INITIAL_POLICY_EXPENSE, RENEWAL_FIXED_EXPENSE, PER_POLICY_EXP_REN, "
				+ "TAX_LEVY, MARGIN, MORTALITY_LOADING, APPLY_COMM_TO_AGENT_HIERARCHY, TARIFF_RATE_TYPE, STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (PRICING_SETUP_ID) VALUES (8081, 10, 5, 1000, 100, 2, 0, 5, 0, 0, ?, 1, 0, '')", tariffRateType);
	}

	private HtmlPage quote(String productTypeID, String clientAge, String frequencyTypeID, String guaranteedPeriod, String quoteType) throws Exception {
		return quote(page("/underwriting/annuityquote.xhtml"), productTypeID, clientAge, frequencyTypeID, guaranteedPeriod, quoteType);
	}

	private HtmlPage quote(HtmlPage page, String productTypeID, String clientAge, String frequencyTypeID, String guaranteedPeriod, String quoteType) throws Exception {
		((HtmlSelect) page.getHtmlElementById("form:product")).setSelectedAttribute(productTypeID, true);
		((HtmlSelect) page.getHtmlElementById("form:frequency")).setSelectedAttribute(frequencyTypeID, true);
		((HtmlSelect) page.getHtmlElementById("form:quoteType")).setSelectedAttribute(quoteType, true);
		((HtmlTextInput) page.getHtmlElementById("form:clientName")).type("Efua Asante");
		((HtmlTextInput) page.getHtmlElementById("form:quoteAmount")).setValue("1000000");
		((HtmlTextInput) page.getHtmlElementById("form:clientAge")).setValue(clientAge);
		((HtmlTextInput) page.getHtmlElementById("form:guaranteedPeriod")).setValue(guaranteedPeriod);
		((HtmlTextInput) page.getHtmlElementById("form:commissionRate")).setValue("1");
		return page.getHtmlElementById("form:compute").click();
	}
}
