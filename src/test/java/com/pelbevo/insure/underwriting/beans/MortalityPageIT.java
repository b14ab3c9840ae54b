/*
 * Seeds one gender mortality row and one annuity frequency with plain SQL and opens the mortality
 * page. It checks that the frequency menu lists the new frequency, then reloads the rates and
 * looks for the seeded row.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class MortalityPageIT extends PageTestSupport {

	@Test
	public void listsTheMortalityRatesAndTheFrequencies() throws Exception {
		sql("MERGE INTO GENDER_MORTALITY (MORTALITY_RATE_ID, GENDER_AGE, MALE_MORTALITY, FEMALE_MORTALITY, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (MORTALITY_RATE_ID) VALUES (?, ?, ?, ?, 0, '')",
				8999, 999, 0.0421, 0.0375);
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (?, ?, ?)", 89, "Bimonthly", 6);
		HtmlPage page = page("/underwriting/mortality.xhtml");
		assertTrue(page.getHtmlElementById("form:frequency").asXml().contains("Bimonthly"));
		// The rates table is checked only after the reload, whose message shows the reload ran.
		page = page.getHtmlElementById("form:reload").click();
		assertTrue(page.asNormalizedText().contains("Gender Mortality rates have been reloaded"));
		// Age, male rate, female rate, tab-separated as seeded.
		assertTrue(page.getHtmlElementById("form:rates").asNormalizedText().contains("999\t0.0421\t0.0375"));
	}
}
