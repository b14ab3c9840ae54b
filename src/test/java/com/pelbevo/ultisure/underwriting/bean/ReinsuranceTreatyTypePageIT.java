/*
 * Page tests of the treaty type screen. One saves two new types and finds both listed. The other
 * saves a description too long for its column, finds the error naming TREATY_TYPE_DESC, shortens
 * it and saves again. Both first set the rein_arr_type_id property one past the highest stored
 * type ID.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class ReinsuranceTreatyTypePageIT extends UnderwritingPageTestSupport {

	@Test
	public void typesAreSavedAndListed() throws Exception {
		// the treaty test puts in types 1 to 3 by hand: new IDs start past them
		sql("MERGE INTO APPLICATION_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) "
				+ "SELECT 'rein_arr_type_id', CAST(COALESCE(MAX(TREATY_TYPE_ID), 0) + 1 AS VARCHAR) FROM REIN_TREATY_TYPE");
		// The token keeps each run's descriptions apart from earlier ones.
		String t = token();
		HtmlPage page = page("/underwriting/treatytype.xhtml");
		for (String desc : new String[] { "Stop loss " + t, "Catastrophe " + t }) {
			type(page, "form:desc", desc);
			page = click(page, "form:add");
		}
		page = click(click(page, "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains("Stop loss " + t));
		assertTrue(text(page, "list:table").contains("Catastrophe " + t));
	}

	@Test
	public void aFailedSaveIsReportedAndTheTypeIsSavedOnceCorrected() throws Exception {
		// Repeated here so the property is set whichever test runs first; with types 1 to 3 stored
		// it becomes 4, and on an empty table it becomes 1.
		sql("MERGE INTO APPLICATION_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) "
				+ "SELECT 'rein_arr_type_id', CAST(COALESCE(MAX(TREATY_TYPE_ID), 0) + 1 AS VARCHAR) FROM REIN_TREATY_TYPE");
		String t = token();
		HtmlPage page = page("/underwriting/treatytype.xhtml");
		// The 100 extra characters make the save fail, and the error text shown names the column.
		type(page, "form:desc", "Aggregate stop loss " + t + " " + "x".repeat(100));
		page = click(click(page, "form:add"), "list:save");
		assertTrue(page.asNormalizedText().contains("TREATY_TYPE_DESC"));
		// The failed type stays in the list, and ticking it puts it back in the form, where the
		// shortened description is added and saved.
		page = tick(page, "list:table", "Aggregate stop loss " + t);
		type(page, "form:desc", "Aggregate stop loss " + t);
		page = click(click(click(page, "form:add"), "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains("Aggregate stop loss " + t));
	}
}
