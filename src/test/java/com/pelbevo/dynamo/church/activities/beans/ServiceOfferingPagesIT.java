/*
 * Seeds currency CHX with notes of 500 and 200, offering type 91 and collection mode 93. It then
 * drives the offering page through three helpers: count adds notes of one denomination,
 * addOffering files the counted money under an offering ID, and tick selects a row. Totals are
 * checked on the pages and in the tables after saving the service. Finally offering 913501 is
 * loaded, counted again and saved once more.
 */
package com.pelbevo.dynamo.church.activities.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;


import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * Offerings counted by denomination, one deleted, handed back to the church service and saved
 * with it, then loaded again.
 */
public class ServiceOfferingPagesIT extends PageTestSupport {

	@Test
	public void offeringsAreCountedByDenominationAndSavedWithTheService() throws Exception {
		// MERGE with KEY lets each seed row be written again on reruns without a duplicate-key
		// failure.
		sql("MERGE INTO CURRENCY (CURRENCY_CODE, CURRENCY_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (CURRENCY_CODE) VALUES ('CHX', 'Church test money', 0, '')");
		sql("MERGE INTO DENOMINATION (DENOMINATION_ID, CURRENCY_CODE, DENOMINATION_VALUE, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (DENOMINATION_ID) VALUES (9131, 'CHX', 500, 0, '')");
		sql("MERGE INTO DENOMINATION (DENOMINATION_ID, CURRENCY_CODE, DENOMINATION_VALUE, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (DENOMINATION_ID) VALUES (9132, 'CHX', 200, 0, '')");
		sql("MERGE INTO CHURCH_OFFERING_TYPE (OFFERING_TYPE_ID, OFFERING_TYPE_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (OFFERING_TYPE_ID) VALUES (91, 'Thanksgiving', 0, '')");
		sql("MERGE INTO COLLECTION_MODE (COLLECT_MODE_ID, COLLECT_MODE_NAME, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (COLLECT_MODE_ID) VALUES (93, 'Collection plate', 0, '')");
		// Read before the pages run, to compare with the value after saving.
		String offeringTypeSetting = value("SELECT PROPERTY_VALUE FROM APPLICATION_PROPERTY WHERE PROPERTY_KEY = 'srvce_off_typ_id'");

		HtmlPage page = page("/church/serviceoffering.xhtml");
		// Keeps the page the selection returns, in case the change reloads it.
		page = ((HtmlSelect) page.getHtmlElementById("currency:currency")).setSelectedAttribute("CHX", true);
		page = count(page, "9131", "4");
		page = count(page, "9132", "3");
		// 4 notes of 500 plus 3 of 200 give 2,000 + 600 = 2,600.
		assertEquals("2600.0", page.getHtmlElementById("denominations:denomMoney").asNormalizedText());
		// The offering list shows one line per denomination, so 913501 appears as 2000.0 and as
		// 600.0.
		page = addOffering(page, "913501");
		// One 200 note is counted for the second offering, 913502.
		page = count(page, "9132", "1");
		page = addOffering(page, "913502");
		String offerings = page.getHtmlElementById("offerings:list").asNormalizedText().replaceAll("\\s+", " ");
		assertTrue(offerings, offerings.contains("913501 Thanksgiving Collection plate CHX 2000.0")
				&& offerings.contains("913501 Thanksgiving Collection plate CHX 600.0") && offerings.contains("913502"));

		page = tick(page, "offerings:list", "913502");
		// After deleting 913502 the total is back to 2,000 + 600 = 2,600.
		page = page.getHtmlElementById("offerings:delete").click();
		assertFalse(page.getHtmlElementById("offerings:list").asNormalizedText().contains("913502"));
		assertEquals("2600.0", page.getHtmlElementById("offerings:total").asNormalizedText());

		// Returns to the church service form, whose offerings table is expected to hold two rows.
		page = page.getHtmlElementById("offerings:back").click();
		assertEquals(2, ((HtmlTable) page.getHtmlElementById("form:offerings")).getRowCount());
		((HtmlTextInput) page.getHtmlElementById("form:serviceType")).setText("1");
		((HtmlTextInput) page.getHtmlElementById("form:meetingDate")).setText("13/12/2026");
		((HtmlTextInput) page.getHtmlElementById("form:venue")).setText("Main hall");
		// Saving needs the service type, meeting date and venue set above.
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("The church service has been saved."));
		String serviceID = page.getHtmlElementById("form:serviceID").asNormalizedText();
		// CAST to INT makes the sum print as "2600" without a decimal part; the join takes only
		// the money lines of offerings saved under the new service.
		assertEquals("2600", value("SELECT CAST(SUM(M.OFFERING_AMT) AS INT) FROM SERVICE_OFFERING S JOIN OFFERING_MONEY M ON M.OFFERING_ID = S.SERVICE_OFFERING_ID "
				+ "WHERE S.CHURCH_SERVICE_ID = ?", Long.valueOf(serviceID)));
		assertTrue(page.getHtmlElementById("form:offerings").asNormalizedText().contains("Thanksgiving"));
		// the offering-type setting is read, never advanced
		assertEquals(offeringTypeSetting, value("SELECT PROPERTY_VALUE FROM APPLICATION_PROPERTY WHERE PROPERTY_KEY = 'srvce_off_typ_id'"));

		// A fresh page, so the offering list starts from what 913501 loads from the database.
		page = page("/church/serviceoffering.xhtml");
		((HtmlTextInput) page.getHtmlElementById("offering:offeringID")).setText("913501");
		page = page.getHtmlElementById("offering:load").click();
		assertTrue(page.getHtmlElementById("offerings:list").asNormalizedText().contains("913501"));

		// a loaded offering ticked, counted again and added replaces its entry and its row
		int listed = ((HtmlTable) page.getHtmlElementById("offerings:list")).getRowCount();
		// Stored count taken before the re-add, to compare after the second save.
		String stored = value("SELECT COUNT(*) FROM SERVICE_OFFERING WHERE OFFERING_ID = 913501");
		page = tick(page, "offerings:list", "913501");
		// One 500 note and one 200 note give the two lines of 500.0 and 200.0 asserted below.
		page = count(page, "9131", "1");
		page = count(page, "9132", "1");
		page = addOffering(page, "913501");
		assertEquals(listed + 1, ((HtmlTable) page.getHtmlElementById("offerings:list")).getRowCount());
		offerings = page.getHtmlElementById("offerings:list").asNormalizedText().replaceAll("\\s+", " ");
		assertTrue(offerings, offerings.contains("913501 Thanksgiving Collection plate CHX 500.0")
				&& offerings.contains("913501 Thanksgiving Collection plate CHX 200.0"));
		page = page.getHtmlElementById("offerings:back").click();
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText(), page.asNormalizedText().contains("The church service has been saved."));
		// The second save stores exactly one more SERVICE_OFFERING row with ID 913501.
		assertEquals(Integer.parseInt(stored) + 1, Integer.parseInt(value("SELECT COUNT(*) FROM SERVICE_OFFERING WHERE OFFERING_ID = 913501")));
	}

	/**
	 * Selects the denomination, types the note count and clicks add; the result page is returned
	 * for chaining.
	 */
	private static HtmlPage count(HtmlPage page, String denominationID, String notes) throws Exception {
		((HtmlSelect) page.getHtmlElementById("calc:denomination")).setSelectedAttribute(denominationID, true);
		((HtmlTextInput) page.getHtmlElementById("calc:notes")).setText(notes);
		return page.getHtmlElementById("calc:add").click();
	}

	/**
	 * Always uses offering type 91 and mode 93, which the test seeds.
	 */
	private static HtmlPage addOffering(HtmlPage page, String offeringID) throws Exception {
		((HtmlTextInput) page.getHtmlElementById("offering:offeringType")).setText("91");
		((HtmlTextInput) page.getHtmlElementById("offering:offeringID")).setText(offeringID);
		((HtmlTextInput) page.getHtmlElementById("offering:paymentType")).setText("93");
		return page.getHtmlElementById("offering:addOffering").click();
	}

	/**
	 * Ticks the first row whose text contains rowText; a partial match counts, so the first listed
	 * row with that ID is the one ticked.
	 */
	private static HtmlPage tick(HtmlPage page, String tableID, String rowText) throws Exception {
		for (HtmlTableRow row : ((HtmlTable) page.getHtmlElementById(tableID)).getRows()) {
			if (row.asNormalizedText().contains(rowText)) {
				// The pattern test also rejects null, so a row without a checkbox leaves the page
				// as it was.
				return row.getFirstByXPath(".//input[@type='checkbox']") instanceof HtmlCheckBoxInput box ? box.click() : page;
			}
		}
		// No matching row: the page comes back unchanged and nothing is ticked.
		return page;
	}
}
