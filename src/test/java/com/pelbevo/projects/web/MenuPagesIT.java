/*
 * Each test seeds one reference row by plain SQL, opens its page and checks that the menu's markup
 * holds the row's description.
 */
package com.pelbevo.projects.web;

import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class MenuPagesIT extends PageTestSupport {

	@Test
	public void agencyClassMenuListsTheRows() throws Exception {
		sql("MERGE INTO AGENCY_CLASS (AGENCY_CLASS_CODE, DESCRIPTION, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (AGENCY_CLASS_CODE) VALUES (?, ?, 0, '')",
				"BNK", "Bank branches");
		HtmlPage page = page("/crm/agencyclass.xhtml");
		assertTrue(page.getElementById("form:agencyClass").asXml().contains("Bank branches"));
	}

	@Test
	public void skillProficiencyMenuListsTheRows() throws Exception {
		sql("MERGE INTO SKILL_PROFICIENCY_LEVEL (PROFICIENCY_LEVEL_ID, PROFICIENCY_LEVEL, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (PROFICIENCY_LEVEL_ID) VALUES (?, ?, 0, '')", 7, "Expert");
		HtmlPage page = page("/hrms/skillproficiency.xhtml");
		assertTrue(page.getElementById("form:skillProficiency").asXml().contains("Expert"));
	}

	@Test
	public void paymentStatusMenuListsTheRowsOnLoad() throws Exception {
		sql("MERGE INTO PAYMENT_STATUS (PAYMENT_STATUS_ID, PAYMENT_STATUS_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (PAYMENT_STATUS_ID) VALUES (?, ?, 0, '')", 3, "Cheque cleared");
		HtmlPage page = page("/requisition/paymentstatus.xhtml");
		// This menu is checked only after the load button is clicked.
		page = page.getHtmlElementById("form:load").click();
		assertTrue(page.getElementById("form:paymentStatus").asXml().contains("Cheque cleared"));
	}
}
