/*
 * Page tests of the underwriter screen and its contact list. They cover two underwriters saved,
 * listed and deleted, one of them with two contacts, and contacts added without phone numbers.
 * They also cover a contact added to a stored underwriter, and a save that fails on an over-long
 * account number and succeeds once it is corrected, with its contact kept. The last test covers a
 * save that fails on a contact ID setting and stores none of its underwriters.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class UnderwriterSetupPageIT extends UnderwritingPageTestSupport {

	@Test
	public void underwritersAndTheirContactsAreSavedListedAndDeleted() throws Exception {
		String t = token();
		HtmlPage page = page("/underwriting/underwriter.xhtml");
		type(page, "form:name", "Re A " + t);
		// Only the first underwriter gets a type; the second, left unset, is listed as INSURANCE.
		select(page, "form:type", "REINSURANCE");
		page = click(page, "form:contacts");
		for (String name : new String[] { "Okoro", "Bello" }) {
			type(page, "form:lastName", name + t);
			type(page, "form:phone", name + "-" + t);
			page = click(page, "form:add");
		}
		// Back leaves the contact list, then add puts Re A and its contacts into the underwriter
		// list.
		page = click(click(page, "back"), "form:add");
		type(page, "form:name", "Ins B " + t);
		page = click(page, "form:add");

		// Load is clicked twice, and the count below must still find Re A once in the reinsurer
		// menu.
		page = click(click(click(page, "list:save"), "list:load"), "list:load");
		assertTrue(text(page, "list:table").contains("Re A " + t + "\tREINSURANCE"));
		assertTrue(text(page, "list:table").contains("Ins B " + t + "\tINSURANCE"));
		// Split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of times the name appears: "x Re A y" gives 2 pieces, one occurrence.
		assertEquals(1, menu(page, "list:reinsurers").split("Re A " + t, -1).length - 1);

		// one contact's delete leaves the others
		page = click(tick(page, "list:table", "Re A " + t), "form:contacts");
		page = click(tick(page, "list:table", "Okoro" + t), "list:delete");
		// Back, reload, and reopen Re A's contacts so the list is read from storage.
		page = click(tick(click(click(page, "back"), "list:load"), "list:table", "Re A " + t), "form:contacts");
		assertFalse(text(page, "list:table").contains("Okoro" + t));
		assertTrue(text(page, "list:table").contains("Bello" + t));

		page = click(tick(click(page, "back"), "list:table", "Ins B " + t), "list:delete");
		assertFalse(text(click(page, "list:load"), "list:table").contains("Ins B " + t));
	}

	@Test
	public void contactsAddedWithoutPhoneNumbersAreAllListed() throws Exception {
		String t = token();
		HtmlPage page = page("/underwriting/underwriter.xhtml");
		type(page, "form:name", "Re C " + t);
		page = click(page, "form:contacts");
		for (String name : new String[] { "Adeyemi", "Musa" }) {
			type(page, "form:lastName", name + t);
			page = click(page, "form:add");
		}
		// Both contacts are listed although neither was given a phone.
		assertTrue(text(page, "list:table").contains("Adeyemi" + t));
		assertTrue(text(page, "list:table").contains("Musa" + t));
	}

	@Test
	public void aContactAddedToAStoredUnderwriterIsSaved() throws Exception {
		String t = token();
		HtmlPage page = page("/underwriting/underwriter.xhtml");
		type(page, "form:name", "Ins E " + t);
		// The underwriter is first saved with no contacts, then ticked and given one, and saved
		// again from the list.
		page = click(click(page, "form:add"), "list:save");
		page = click(tick(page, "list:table", "Ins E " + t), "form:contacts");
		type(page, "form:lastName", "Kalu" + t);
		page = click(click(click(page, "form:add"), "back"), "list:save");
		page = click(tick(click(page, "list:load"), "list:table", "Ins E " + t), "form:contacts");
		assertTrue(text(page, "list:table").contains("Kalu" + t));
	}

	@Test
	public void theContactsOfAnUnderwriterWhoseSaveFailedAreSavedWithIt() throws Exception {
		String t = token();
		HtmlPage page = page("/underwriting/underwriter.xhtml");
		type(page, "form:name", "Re F " + t);
		// 16 digits; the error then names the ACCOUNT_NUMBER column.
		type(page, "form:accountNumber", "1234567890123456");
		page = click(page, "form:contacts");
		type(page, "form:lastName", "Eze" + t);
		page = click(click(click(page, "form:add"), "back"), "form:add");
		page = click(page, "list:save");
		assertTrue(page.asNormalizedText().contains("ACCOUNT_NUMBER"));
		// the account number was one digit too long: put right and saved again
		page = tick(page, "list:table", "Re F " + t);
		type(page, "form:accountNumber", "123456789012345");
		page = click(click(page, "form:add"), "list:save");
		// The contact added before the failed save is stored with the corrected underwriter.
		page = click(tick(click(page, "list:load"), "list:table", "Re F " + t), "form:contacts");
		assertTrue(text(page, "list:table").contains("Eze" + t));
	}

	@Test
	public void aSaveThatFailsOnASettingStoresNoneOfItsUnderwriters() throws Exception {
		String t = token();
		// The current value is kept so the finally block can put it back, or remove the key if it
		// was absent.
		String contactID = value("SELECT PROPERTY_VALUE FROM APPLICATION_PROPERTY WHERE PROPERTY_KEY = 'client_ctact_id'");
		// Replaced with a comma-grouped value for the duration of the try block.
		sql("MERGE INTO APPLICATION_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) VALUES ('client_ctact_id', '1,000')");
		try {
			HtmlPage page = page("/underwriting/underwriter.xhtml");
			type(page, "form:name", "Ins G " + t);
			page = click(page, "form:add");
			type(page, "form:name", "Re G " + t);
			page = click(page, "form:contacts");
			type(page, "form:lastName", "Obi" + t);
			// Ins G is added before Re G and its contact, so one save covers both, and the load
			// shows nothing of Ins G stored.
			page = click(click(click(click(page, "form:add"), "back"), "form:add"), "list:save");
			// the first underwriter was written before the contact's ID failed to parse
			assertFalse(text(click(page, "list:load"), "list:table").contains("Ins G " + t));
		} finally {
			// Restores the setting as it was, so later tests are not affected.
			if (contactID == null) {
				sql("DELETE FROM APPLICATION_PROPERTY WHERE PROPERTY_KEY = 'client_ctact_id'");
			} else {
				sql("MERGE INTO APPLICATION_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) VALUES ('client_ctact_id', ?)", contactID);
			}
		}
	}
}
