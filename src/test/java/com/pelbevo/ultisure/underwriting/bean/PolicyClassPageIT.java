/*
 * Page test of the policy class screen: two classes are added under division 8, saved, and listed
 * with the division's name. One class is then deleted and checked against the cover type page's
 * class menu and against a later save and reload.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class PolicyClassPageIT extends UnderwritingPageTestSupport {

	@Test
	public void classesAreSavedListedWithTheirDivisionAndDeleted() throws Exception {
		division(8, "Marine division");
		String first = token(), second = token();
		HtmlPage page = page("/underwriting/policyclass.xhtml");
		for (String code : new String[] { first, second }) {
			type(page, "form:code", code);
			type(page, "form:name", "Cargo " + code);
			// The division is chosen by its ID, 8, while the listing shows its name, Marine
			// division.
			page = click(select(page, "form:division", "8"), "form:add");
		}

		page = click(click(page, "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains("Cargo " + first + "\tMarine division"));
		page = click(tick(page, "list:table", "Cargo " + first), "list:delete");
		// no menu offers the deleted class, and a save after the delete does not store it again
		assertFalse(menu(page("/underwriting/covertype.xhtml"), "form:policyClass").contains("Cargo " + first));
		// The save runs on the page that made the delete, so the list it still holds must no
		// longer carry the deleted class.
		page = click(click(page, "list:save"), "list:load");
		assertFalse(text(page, "list:table").contains("Cargo " + first));
		assertTrue(text(page, "list:table").contains("Cargo " + second));
	}
}
