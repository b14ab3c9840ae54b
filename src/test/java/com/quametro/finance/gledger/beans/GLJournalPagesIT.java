/*
 * Browser tests of the journal entry page. Each test fills the form with the test transaction
 * type, NGN and today's date, then adds lines, queues, saves, posts, searches and opens the audit
 * trail. Every journal of a run carries the same reference, so searches filter by today's date and
 * that reference and do not pick up journals left by earlier runs. Reference rows from
 * GLPageTestSupport are merged before each test.
 */
package com.quametro.finance.gledger.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Before;
import org.junit.Test;

public class GLJournalPagesIT extends GLPageTestSupport {

	/**
	 * The same dd/MM/yyyy form the date fields expect, used both when filling and when searching.
	 */
	private final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	/**
	 * Millis modulo 100000000 keeps at most eight digits after the R, and differs from run to run.
	 */
	private final String reference = "R" + System.currentTimeMillis() % 100000000;

	@Before
	public void referenceRows() throws Exception {
		glReferenceRows();
	}

	/**
	 * A journal of the test type in NGN for the current year and period, dated today.
	 */
	private HtmlPage fillJournal(HtmlPage page, String narration, String postingType) throws Exception {
		HtmlSelect type = page.getHtmlElementById("form:transactionType");
		// Choosing the type posts by Ajax and returns the new page, which the later fields must be
		// typed into.
		page = type.setSelectedAttribute(String.valueOf(TRANSACTION_TYPE_ID), true);
		type(page, "form:narration", narration);
		type(page, "form:currency", "NGN");
		type(page, "form:amount", "500");
		type(page, "form:transactionDate", today);
		// -1 is entered for the year and the period; after posting, the search below checks that
		// "period -1" is no longer listed.
		type(page, "form:financialYear", "-1");
		type(page, "form:accountingPeriod", "-1");
		type(page, "form:debitSubledger", "SUB1");
		type(page, "form:source", "TEST");
		type(page, "form:reference", reference);
		((HtmlSelect) page.getHtmlElementById("form:postingType")).setSelectedAttribute(postingType, true);
		return page;
	}

	/**
	 * Only the date range and reference are set; each of these comes from the fields of this test
	 * instance.
	 */
	private HtmlPage search(HtmlPage page) throws Exception {
		type(page, "form:startDate", today);
		type(page, "form:endDate", today);
		type(page, "form:reference", reference);
		return page.getHtmlElementById("form:search").click();
	}

	@Test
	public void journalsAreBuiltSavedPostedAndFound() throws Exception {
		HtmlPage page = fillJournal(page("/gledger/gljournalentry.xhtml"), "Manual receipt", "MANUAL");
		type(page, "form:lineAccount", "9601");
		type(page, "form:lineAmount", "500");
		page = page.getHtmlElementById("form:addDebit").click();
		type(page, "form:lineAccount", "9602");
		type(page, "form:lineAmount", "500");
		page = page.getHtmlElementById("form:addCredit").click();
		// One 500 debit line on 9601 and one 500 credit line on 9602 balance to 0.
		assertEquals("Total debit 500.0 Total credit 500.0 Balance 0.0", text(page, "form:totals"));
		assertTrue(text(page, "form:debitLines").contains("9601 GL test cash 500.0"));
		// The manual journal is queued before the form is refilled for the automatic one, so a
		// single save covers both.
		page = page.getHtmlElementById("form:queue").click();
		page = fillJournal(page, "Automatic receipt", "AUTOMATIC");
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("GL Journal Entry has been saved."));
		// the manual journal stays listed, numbered JNL/year/six digits
		assertTrue(text(page, "form:journals").matches(".*JNL/\\d{4}/\\d{6} Manual receipt.*"));
		// After saving, the list shows the manual journal and does not show the automatic one.
		assertFalse(text(page, "form:journals").contains("Automatic receipt"));

		page = search(page);
		String journals = text(page, "form:journals");
		assertTrue(journals.contains("Manual receipt") && journals.contains("Automatic receipt"));
		// Before posting, the search lists both journals, one showing FALSE and one showing TRUE.
		assertTrue(journals.contains("FALSE") && journals.contains("TRUE"));
		page = page.getHtmlElementById("form:postAll").click();
		assertTrue(page.asNormalizedText().contains("GL Journal Entries have been posted"));
		page = search(page);
		journals = text(page, "form:journals");
		// After posting all, no journal shows FALSE and none is still listed with period -1.
		assertFalse(journals.contains("FALSE") || journals.contains("period -1"));
		page = page.getHtmlElementById("form:clearList").click();
		// Clearing empties the listed journals, so neither receipt is left in the table.
		assertFalse(text(page, "form:journals").contains("receipt"));
	}

	private HtmlPage addLine(HtmlPage page, String account, String amount, String button) throws Exception {
		type(page, "form:lineAccount", account);
		type(page, "form:lineAmount", amount);
		return page.getHtmlElementById(button).click();
	}

	@Test
	public void totalsFollowAnUntickedAndAReplacedLine() throws Exception {
		HtmlPage page = fillJournal(page("/gledger/gljournalentry.xhtml"), "Line totals", "MANUAL");
		// Starting totals: debit 900, credit 700 + 200 = 900.
		page = addLine(page, "9601", "900", "form:addDebit");
		page = addLine(page, "9602", "700", "form:addCredit");
		page = addLine(page, "9603", "200", "form:addCredit");
		String creditBox = "//table[@id='form:creditLines']//input[@type='checkbox']";
		// ticking another credit line puts the first one's amount back
		page = ((HtmlCheckBoxInput) page.getByXPath(creditBox).get(0)).click();
		page = ((HtmlCheckBoxInput) page.getByXPath(creditBox).get(1)).click();
		// With both credit boxes clicked, credit is 700 and the balance is 900 - 700 = 200.
		assertEquals("Total debit 900.0 Total credit 700.0 Balance 200.0", text(page, "form:totals"));
		page = ((HtmlCheckBoxInput) page.getByXPath(creditBox).get(1)).click();
		// Clicking the second box again brings its 200 back: credit 900, balance 0.
		assertEquals("Total debit 900.0 Total credit 900.0 Balance 0.0", text(page, "form:totals"));
		// 9601 is listed at 900: adding it as 100 replaces the line
		page = addLine(page, "9601", "100", "form:addDebit");
		// Balance 100 - 900 = -800.
		assertEquals("Total debit 100.0 Total credit 900.0 Balance -800.0", text(page, "form:totals"));
		assertEquals("Debit unchecked 9601 GL test cash 100.0", text(page, "form:debitLines").trim());
		// a ticked line re-added with another amount is no longer ticked, so it cannot be unticked;
		// a debit line ticked before it takes nothing off the credit total
		page = ((HtmlCheckBoxInput) page.getByXPath("//table[@id='form:debitLines']//input[@type='checkbox']").get(0)).click();
		page = ((HtmlCheckBoxInput) page.getByXPath(creditBox).get(1)).click();
		page = addLine(page, "9603", "250", "form:addCredit");
		// Worked numbers: credit 700 + 250 for the re-added 9603 line = 950; balance 100 - 950 =
		// -850.
		assertEquals("Total debit 100.0 Total credit 950.0 Balance -850.0", text(page, "form:totals"));
		assertTrue(text(page, "form:creditLines").contains("unchecked 9603 250.0"));
	}

	@Test
	public void aSecondSaveLeavesTheFirstJournalSavedOnce() throws Exception {
		HtmlPage page = fillJournal(page("/gledger/gljournalentry.xhtml"), "First save", "MANUAL");
		// Both saves run on the same form, so the second save must not store the first journal a
		// second time.
		page = page.getHtmlElementById("form:save").click();
		page = fillJournal(page, "Second save", "MANUAL");
		page = page.getHtmlElementById("form:save").click();
		page = search(page);
		String journals = text(page, "form:journals");
		assertTrue(journals.contains("Second save"));
		// Equal first and last positions mean "First save" appears exactly once in the search
		// results.
		assertEquals(journals.indexOf("First save"), journals.lastIndexOf("First save"));
	}

	@Test
	public void theAuditTrailStepsThroughTheSavedAndThePostedState() throws Exception {
		HtmlPage page = fillJournal(page("/gledger/gljournalentry.xhtml"), "Audited receipt", "MANUAL");
		page = page.getHtmlElementById("form:save").click();
		// posting updates the saved journal
		page = ((HtmlCheckBoxInput) page.getByXPath("//table[@id='form:journals']//input[@type='checkbox']").get(0)).click();
		page = page.getHtmlElementById("form:post").click();
		assertTrue(page.asNormalizedText().contains("Journal Posted Successfully."));
		page = search(page);
		page = ((HtmlCheckBoxInput) page.getByXPath("//table[@id='form:journals']//input[@type='checkbox']").get(0)).click();
		page = page.getHtmlElementById("form:auditTrail").click();
		assertEquals("Journal audit trail", page.getTitleText());
		// The trail opens on the latest entry, the update made by posting; Previous steps back to
		// the save.
		assertTrue(text(page, "form:trail").startsWith("Action UPDATE"));
		page = page.getHtmlElementById("form:previous").click();
		assertTrue(text(page, "form:trail").startsWith("Action SAVE"));
		assertTrue(text(page, "form:trail").contains("User admin"));
		assertTrue(text(page, "form:journals").contains("Audited receipt"));
		page = page.getHtmlElementById("form:previous").click();
		// Going back past the save is refused with a message, and Next then returns to the update.
		assertTrue(page.asNormalizedText().contains("No Previous Items Left."));
		page = page.getHtmlElementById("form:next").click();
		assertTrue(text(page, "form:trail").startsWith("Action UPDATE"));
	}
}
