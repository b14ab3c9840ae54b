/*
 * Page test of the treaty set-up screen. Treaty types 1 to 3, a product and two reinsurers are
 * written straight into the tables. An excess of loss treaty is added, a policy class is set up on
 * its own page, and a quota share treaty with two members is added on a reopened treaty page and
 * saved. The quota share treaty is listed with its limits summed and its member count, and the
 * excess of loss treaty is still offered. Finally an unsaved draft and the stored excess of loss
 * treaty are deleted from the list.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class ReinsuranceTreatySetupPageIT extends UnderwritingPageTestSupport {

	@Test
	public void treatiesWithTheirDetailAndMembersAreSavedListedAndDeleted() throws Exception {
		String t = token(), product = "PT" + t, marine = token();
		String[] types = { "Quota share", "Excess of loss", "Surplus" };
		for (int i = 0; i < types.length; i++) {
			// IDs follow array order, i + 1, so the later selections of "2" and "1" pick Excess of
			// loss and Quota share.
			sql("MERGE INTO REIN_TREATY_TYPE (TREATY_TYPE_ID, TREATY_TYPE_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (TREATY_TYPE_ID) VALUES (?, ?, 0, '')",
					i + 1, types[i]);
		}
		product(id(), product, "Cargo " + t);
		for (String reinsurer : new String[] { "RA" + t, "RB" + t }) {
			sql("MERGE INTO UNDERWRITER (UNDERWRITER_ID, UNDERWRITER_CODE, COMPANY_NAME, UNDERWRITER_TYPE_ID, BANK_ID, COUNTRY_ID, CITY_ID, "
					+ "APPROVAL_STATUS_ID, APPROVER_NAME) KEY (UNDERWRITER_ID) VALUES (?, ?, ?, 1, 0, 0, 0, 0, '')", id(), reinsurer, "Re " + reinsurer);
		}
		division(8, "Marine division");
		HtmlPage page = page("/underwriting/treaty.xhtml");
		type(page, "form:name", "XOL " + t);
		// Type 2 takes an XOL amount, 250, on top of the two limits of 500.
		select(page, "form:type", "2");
		type(page, "form:insurerLimit", "500");
		type(page, "form:reinsurerLimit", "500");
		type(page, "form:xolAmount", "250");
		click(page, "form:add");
		// a class set up on its own page after a treaty was entered
		page = page("/underwriting/policyclass.xhtml");
		type(page, "form:code", marine);
		type(page, "form:name", "Marine " + marine);
		page = click(click(click(page, "form:add"), "list:save"), "list:load");

		// The treaty page is opened again after the class save, so its class menu offers the new
		// marine class.
		page = page("/underwriting/treaty.xhtml");
		type(page, "form:name", "QS " + t);
		select(page, "form:type", "1");
		select(page, "form:product", product);
		select(page, "form:policyClass", marine);
		type(page, "form:insurerLimit", "1000");
		type(page, "form:reinsurerLimit", "2000");
		type(page, "form:qsInsurer", "40");
		type(page, "form:qsReinsurer", "60");
		// The members view opens on the same form; both reinsurers are added at 30 each.
		page = click(page, "form:members");
		for (String reinsurer : new String[] { "RA" + t, "RB" + t }) {
			select(page, "form:reinsurer", reinsurer);
			type(page, "form:proportion", "30");
			page = click(page, "form:add");
		}
		assertTrue(text(page, "list:table").contains("Re RB" + t + "\t30.0"));
		// Back returns to the treaty form, where add puts the quota share treaty and its members
		// in the list before the save.
		page = click(click(page, "list:back"), "form:add");
		page = click(page, "list:save");
		assertTrue(page.asNormalizedText().contains("Entity list saved successfully."));

		page = click(page, "list:load");
		// 3000.0 equals the insurer limit of 1,000 plus the reinsurer limit of 2,000, and the
		// member count is the two added.
		assertTrue(text(page, "list:table").contains("QS " + t + "\tQuota share\tCargo " + t + "\tMarine " + marine + "\t3000.0\t2 member(s)"));
		assertTrue(menu(page, "list:treaties").contains("XOL " + t));
		// an arrangement not yet saved is removed too
		type(page, "form:name", "Draft " + t);
		type(page, "form:insurerLimit", "1");
		type(page, "form:reinsurerLimit", "1");
		// The draft, with limits of 1, is added and then deleted before any save.
		page = click(tick(click(page, "form:add"), "list:table", "Draft " + t), "list:delete");
		assertFalse(text(page, "list:table").contains("Draft " + t));
		// After the delete and reload, XOL is gone while QS remains.
		page = click(click(tick(page, "list:table", "XOL " + t), "list:delete"), "list:load");
		assertFalse(text(page, "list:table").contains("XOL " + t));
		assertTrue(text(page, "list:table").contains("QS " + t));
	}
}
