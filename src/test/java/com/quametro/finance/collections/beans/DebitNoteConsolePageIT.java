/*
 * Drives the debit note console page in a browser: it stores a note, searches for its number twice
 * and checks the result table.
 */
package com.quametro.finance.collections.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

public class DebitNoteConsolePageIT extends PageTestSupport {

	@Test
	public void searchListsTheNote() throws Exception {
		// MERGE by NOTE_ID lets the test run again over the row an earlier run left.
		sql("MERGE INTO DEBIT_CREDIT_NOTE (NOTE_ID, NOTE_NUMBER, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (NOTE_ID) VALUES (?, ?, 0, '')", 924001, "DN/924001");
		HtmlPage page = page("/collections/debitnoteconsole.xhtml");
		((HtmlTextInput) page.getHtmlElementById("form:noteNumber")).type("DN/924001");
		page = page.getHtmlElementById("form:search").click();
		assertTrue(page.getHtmlElementById("form:notes").asNormalizedText().contains("DN/924001"));

		// Searching again lists the note once, not again after the earlier results.
		page = page.getHtmlElementById("form:search").click();
		String notes = page.getHtmlElementById("form:notes").asNormalizedText();
		// The first and last positions are equal only when the number appears once in the table
		// text.
		assertEquals(notes.indexOf("DN/924001"), notes.lastIndexOf("DN/924001"));
	}
}
