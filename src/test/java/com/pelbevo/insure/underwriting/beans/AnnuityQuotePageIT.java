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
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (83, 'Quarterly', 4)");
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
	 * The tariff uploaded and activated through its pages, after which the quote's menu still lists
	 * every product: an immediate annuity of P1 for a client of 67 reads 8,100 a month per million,
	 * so 2,500,000 buys 60,750.00 a quarter; a deferred annuity for a client of 50 that starts in
	 * ten years reads the rate of age 50 starting at 60, 6,700 a month per million.
	 */
	@Test
	public void quotesFromTheActiveTariff() throws Exception {
		pricing(0);
		// Activating leaves active the tariffs of the same entry date (their equals), such as the
		// tariff page test's; none is active before this one.
		sql("UPDATE ANNTY_TARIFF_RATE SET STATUS = 3 WHERE STATUS = 2");
		String version = "QUOTE-IT-" + System.currentTimeMillis();
		HtmlPage page = page("/underwriting/computedtariffrate.xhtml").getHtmlElementById("form:upload").click();
		((HtmlTextInput) page.getHtmlElementById("form:versionName")).type(version);
		String[][] immediate = { { "AGE", "P1", "P2" }, { "67", "8100", "7600" } };
		page = TariffTablesPageIT.upload(TariffTablesPageIT.next(page), "form:immediateFile", new String[] { "Rates" }, immediate);
		page = TariffTablesPageIT.upload(TariffTablesPageIT.next(page), "form:allDeferredFile", new String[] { "P2" }, TariffTablesPageIT.DEFERRED_P2);
		TariffTablesPageIT.next(page).getHtmlElementById("form:save").click();
		page = page("/underwriting/computedtariffrate.xhtml").getHtmlElementById("form:reload").click();
		TariffTablesPageIT.select(page, version).getHtmlElementById("form:activate").click();

		page = page("/underwriting/annuityquote.xhtml");
		assertEquals(2, ((HtmlSelect) page.getHtmlElementById("form:product")).getOptions().stream().filter(o -> o.getText().startsWith("Annuity P")).count());
		page = quote(page, "81", "67", "83", "0", "PREMIUM_TO_ANNUITY", "2500000");
		assertEquals("60,750.00", page.getHtmlElementById("form:annuity").asNormalizedText());
		Calendar inception = Calendar.getInstance();
		inception.add(Calendar.YEAR, 10);
		inception.add(Calendar.DAY_OF_MONTH, 5);
		page = page("/underwriting/annuityquote.xhtml");
		((HtmlSelect) page.getHtmlElementById("form:inceptionType")).setSelectedAttribute("DEFERRED", true);
		((HtmlTextInput) page.getHtmlElementById("form:inceptionDate")).type(new SimpleDateFormat("dd/MM/yyyy").format(inception.getTime()));
		page = quote(page, "82", "50", "82", "0", "PREMIUM_TO_ANNUITY", "1000000");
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
		return quote(page("/underwriting/annuityquote.xhtml"), productTypeID, clientAge, frequencyTypeID, guaranteedPeriod, quoteType, "1000000");
	}

	private HtmlPage quote(HtmlPage page, String productTypeID, String clientAge, String frequencyTypeID, String guaranteedPeriod, String quoteType,
			String quoteAmount) throws Exception {
		((HtmlSelect) page.getHtmlElementById("form:product")).setSelectedAttribute(productTypeID, true);
		((HtmlSelect) page.getHtmlElementById("form:frequency")).setSelectedAttribute(frequencyTypeID, true);
		((HtmlSelect) page.getHtmlElementById("form:quoteType")).setSelectedAttribute(quoteType, true);
		((HtmlTextInput) page.getHtmlElementById("form:clientName")).type("Efua Asante");
		((HtmlTextInput) page.getHtmlElementById("form:quoteAmount")).setValue(quoteAmount);
		((HtmlTextInput) page.getHtmlElementById("form:clientAge")).setValue(clientAge);
		((HtmlTextInput) page.getHtmlElementById("form:guaranteedPeriod")).setValue(guaranteedPeriod);
		((HtmlTextInput) page.getHtmlElementById("form:commissionRate")).setValue("1");
		return page.getHtmlElementById("form:compute").click();
	}
}
