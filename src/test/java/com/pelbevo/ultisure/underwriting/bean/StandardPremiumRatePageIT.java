package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class StandardPremiumRatePageIT extends UnderwritingPageTestSupport {

	@Test
	public void ratesAreSavedListedAndDeleted() throws Exception {
		// the rate table keeps the product code in a NUMBER(2) column
		product(926100091L, "91", "Motor 91");
		product(926100092L, "92", "Travel 92");
		HtmlPage page = page("/underwriting/standardpremiumrate.xhtml");
		for (String code : new String[] { "91", "92" }) {
			select(page, "form:product", code);
			type(page, "form:rate", code + ".5");
			page = click(page, "form:add");
		}
		page = click(click(page, "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains("Motor 91\t91.5"));
		page = click(click(tick(page, "list:table", "Motor 91"), "list:delete"), "list:load");
		assertFalse(text(page, "list:table").contains("Motor 91"));
		assertTrue(text(page, "list:table").contains("Travel 92\t92.5"));
		click(tick(page, "list:table", "Travel 92"), "list:delete");
	}
}
