/*
 * Page test of the standard premium rate screen. Rates of 2.5 are added for two products, saved,
 * and listed by product name. One rate is then ticked, changed to 3.75 and saved again, after
 * which both rates are deleted.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class StandardPremiumRatePageIT extends UnderwritingPageTestSupport {

	@Test
	public void ratesAreSavedEditedListedAndDeleted() throws Exception {
		// product codes of letters, as INSURANCE_PRODUCT keeps them
		product(926100091L, "MFL", "Motor MFL");
		product(926100092L, "MCG", "Cargo MCG");
		HtmlPage page = page("/underwriting/standardpremiumrate.xhtml");
		for (String code : new String[] { "MFL", "MCG" }) {
			// Products are chosen by code and listed by name.
			select(page, "form:product", code);
			type(page, "form:rate", "2.5");
			page = click(page, "form:add");
		}
		page = click(click(page, "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains("Motor MFL\t2.5"));
		// a listed rate ticked, changed in the form and saved again
		page = tick(page, "list:table", "Cargo MCG");
		type(page, "form:rate", "3.75");
		page = click(click(click(page, "form:add"), "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains("Cargo MCG\t3.75"));
		// The delete is followed by a load, so the check reads the stored list.
		page = click(click(tick(page, "list:table", "Motor MFL"), "list:delete"), "list:load");
		assertFalse(text(page, "list:table").contains("Motor MFL"));
		// Removes the remaining MCG rate too; no assertion follows.
		click(tick(page, "list:table", "Cargo MCG"), "list:delete");
	}
}
