/*
 * Page test of the product cover type screen. Two cover types are written straight into COVER_TYPE
 * and three products are created. Covers of both types are added to the source product, one with a
 * flat rate and one with a percent rate, saved, and the stored RATE_TYPE column is read back. One
 * cover is deleted and the remaining one is cloned to a target product. A clone from a product
 * whose covers exist only on the page is checked to be refused.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class ProductCoverTypePageIT extends UnderwritingPageTestSupport {

	@Test
	public void productCoversAreSavedListedDeletedAndCloned() throws Exception {
		String fire = token(), flood = token(), source = "PA" + token(), target = "PB" + token(), other = "PC" + token();
		for (String code : new String[] { fire, flood }) {
			// MERGE keyed on the code rewrites the row if the code is already present; the fixed
			// class code FIR and the zeros fill the remaining columns.
			sql("MERGE INTO COVER_TYPE (COVER_TYPE_CODE, COVER_TYPE_DESC, MAX_INDEMNITY_AMT, POLICY_CLASS_CODE, APPROVAL_STATUS_ID, APPROVER_NAME) "
					+ "KEY (COVER_TYPE_CODE) VALUES (?, ?, 0, 'FIR', 0, '')", code, "Peril " + code);
		}
		for (String code : new String[] { source, target, other }) {
			product(id(), code, "Home " + code);
		}
		HtmlPage page = click(select(page("/underwriting/productcovertype.xhtml"), "form:product", source), "list:load");
		for (String code : new String[] { fire, flood }) {
			// The product is selected again on each pass, on the page the last add returned.
			select(page, "form:product", source);
			select(page, "form:coverType", code);
			type(page, "form:rate", "2.5");
			// Fire gets FLAT_RATE and flood PERCENT_RATE, which the read-back below expects as 0
			// and 1.
			select(page, "form:rateType", code.equals(fire) ? "FLAT_RATE" : "PERCENT_RATE");
			page = click(page, "form:add");
		}
		page = click(click(page, "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains(source + "\tPeril " + fire + "\t2.5\tFLAT_RATE"));
		// stored as setRateType(int) reads them: 0 flat, 1 percent
		String rateType = "SELECT RATE_TYPE FROM PRDCT_COVER_TYPE WHERE PRODUCT_CODE = ? AND COVER_TYPE_CODE = ?";
		assertEquals("0", value(rateType, source, fire));
		assertEquals("1", value(rateType, source, flood));
		page = click(click(tick(page, "list:table", "Peril " + fire), "list:delete"), "list:load");
		assertFalse(text(page, "list:table").contains("Peril " + fire));
		assertTrue(text(page, "list:table").contains("Peril " + flood));

		// With source's list loaded, target is picked and cloned into; only flood is left after
		// the delete, so target's reload shows flood.
		page = click(select(page, "form:product", target), "form:clone");
		assertTrue(page.asNormalizedText().contains("Entity List saved successfully."));
		page = click(select(page, "form:product", target), "list:load");
		assertTrue(text(page, "list:table").contains(target + "\tPeril " + flood));

		// cloning covers not yet saved to their own product is refused, with no word of success
		page = click(select(page, "form:product", other), "list:load");
		select(page, "form:product", other);
		// Other is loaded with an empty list, a cover is added without a save, and other stays
		// selected as the clone destination, which brings the same-as-destination message.
		page = click(select(click(page, "form:add"), "form:product", other), "form:clone");
		assertTrue(page.asNormalizedText().contains("is the same as the destination"));
		assertFalse(page.asNormalizedText().contains("saved successfully"));
	}
}
