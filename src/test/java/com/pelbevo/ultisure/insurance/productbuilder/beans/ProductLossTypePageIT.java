/*
 * Page test of the product loss type screen through the shared underwriting page support. It
 * stores a product, loads it, adds two loss types with an indemnity limit of 5000 and saves them.
 * After a clear and reload it checks the listing, then deletes one loss type and checks that only
 * the other remains after a second clear and reload.
 */
package com.pelbevo.ultisure.insurance.productbuilder.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbevo.ultisure.underwriting.bean.UnderwritingPageTestSupport;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class ProductLossTypePageIT extends UnderwritingPageTestSupport {

	@Test
	public void lossTypesOfAProductAreSavedListedAndDeleted() throws Exception {
		// Codes and names carry the token, so the assertions match only rows added under it.
		String t = token(), product = "PL" + t;
		product(id(), product, "Health " + t);
		HtmlPage page = click(select(page("/underwriting/productlosstype.xhtml"), "product:product", product), "product:load");
		for (String name : new String[] { "Fire " + t, "Theft " + t }) {
			type(page, "form:name", name);
			type(page, "form:indemnityLimit", "5000");
			page = click(page, "form:add");
		}
		// Clear then load reads the product's list again, so the table shows what was stored
		// rather than what the page still held.
		page = click(click(click(page, "list:save"), "product:clear"), "product:load");
		// The expected row joins its cells with tabs: product code, loss type name and the limit
		// shown as 5000.0.
		assertTrue(text(page, "list:table").contains(product + "\tFire " + t + "\t5000.0"));
		page = click(tick(page, "list:table", "Fire " + t), "list:delete");
		assertTrue(page.asNormalizedText().contains("Loss Type has been deleted"));
		page = click(click(page, "product:clear"), "product:load");
		assertFalse(text(page, "list:table").contains("Fire " + t));
		assertTrue(text(page, "list:table").contains("Theft " + t));
	}
}
