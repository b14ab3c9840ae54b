/*
 * Writes a client row straight into CLIENT_RECORD, searches for its code on the client search page
 * and expects the name in the results table.
 */
package com.pelbevo.crm.beans;

import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

public class ClientSearchPageIT extends PageTestSupport {

	@Test
	public void searchListsTheClient() throws Exception {
		// MERGE with KEY updates row 923001 when it already exists, so the test can rerun on the
		// same database; the fixed zeros and empty approver fill the remaining columns.
		sql("MERGE INTO CLIENT_RECORD (CLIENT_ID, CLIENT_CODE, CLIENT_NAME, CLIENT_TYPE_ID, AGENCY_ID, COUNTRY_ID, CITY_ID, PROOF_OF_ADDR_TYPE_ID, "
				+ "IDENTIFICATION_TYPE_ID, CLIENT_BRANCH_ID, CLIENT_PF_ADMIN_ID, CLIENT_TRUSTEE_ID, CLIENT_EMP_ID, EMPLOYMENT_STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (CLIENT_ID) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')", 923001, "CSP923001", "Ada Okafor");
		HtmlPage page = page("/crm/clientsearch.xhtml?caller=salesOrderBean");
		((HtmlTextInput) page.getHtmlElementById("form:clientCode")).type("CSP923001");
		page = page.getHtmlElementById("form:search").click();
		assertTrue(page.getHtmlElementById("form:clients").asNormalizedText().contains("Ada Okafor"));
	}
}
