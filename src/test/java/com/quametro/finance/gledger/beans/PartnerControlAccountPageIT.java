/*
 * Drives the partner control account page, which maps a partner type to a general ledger account
 * group, through HtmlUnit. choose sets both drop-downs, then add, save and find are pressed, and
 * the text of the mappings table is checked. The first test adds, saves, finds, edits and finds
 * again. The second makes the first save fail on an ID already in use and checks that a second
 * press of save stores the pending mapping.
 */
package com.quametro.finance.gledger.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbevo.crm.entities.PartnerType;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

public class PartnerControlAccountPageIT extends GLPageTestSupport {

	/**
	 * Selects options by their value attribute and returns the same page, so a button lookup can
	 * be chained on it.
	 */
	private static HtmlPage choose(HtmlPage page, String partnerType, String groupID) {
		((HtmlSelect) page.getHtmlElementById("form:partnerType")).setSelectedAttribute(partnerType, true);
		((HtmlSelect) page.getHtmlElementById("form:accountGroup")).setSelectedAttribute(groupID, true);
		return page;
	}

	@Test
	public void mappingsAreSavedFoundAndEdited() throws Exception {
		glReportRows();
		HtmlPage page = choose(page("/gledger/partnercontrolaccount.xhtml"), "CLIENT", "974");
		page = page.getHtmlElementById("form:add").click();
		page = choose(page, "AGENT", "976").getHtmlElementById("form:add").click();
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Partner Type Account Group Mapping has been saved"));

		// NONE with group 974 finds by group alone: CLIENT 974 is listed, and the AGENT mapping on
		// 976 is not.
		page = choose(page, "NONE", "974").getHtmlElementById("form:find").click();
		assertTrue(text(page, "form:mappings").endsWith("CLIENT 974 GL test payables group"));
		assertFalse(text(page, "form:mappings").contains("AGENT"));
		// Ticking a row's checkbox loads that mapping back into the form, which the selected
		// partner type then shows.
		page = ((HtmlCheckBoxInput) page.getByXPath("//table[@id='form:mappings']//input[@type='checkbox']").get(0)).click();
		assertEquals("CLIENT", ((HtmlSelect) page.getHtmlElementById("form:partnerType")).getSelectedOptions().get(0).getValueAttribute());
		page = choose(page, "CLIENT", "976").getHtmlElementById("form:add").click();
		page = page.getHtmlElementById("form:save").click();

		// Group "0" with CLIENT finds by partner type alone; since the later find on 974 no longer
		// lists CLIENT, the edit replaced the row instead of adding one.
		page = choose(page, "CLIENT", "0").getHtmlElementById("form:find").click();
		assertTrue(text(page, "form:mappings").endsWith("Group unchecked CLIENT 976 GL test bank group"));
		page = choose(page, "NONE", "974").getHtmlElementById("form:find").click();
		assertFalse(text(page, "form:mappings").contains("CLIENT"));
	}

	@Test
	public void aMappingWhoseSaveFailedIsStoredByTheNextSave() throws Exception {
		glReportRows();
		// A mapping put in by hand under the ID that the counter hands out next.
		sql("DELETE FROM PARTNER_CTRL_ACCT_CODE WHERE PARTNER_GL_ACCT_CODE_ID IN (?, ?) OR PARTNER_TYPE = ?", 97901, 97902, PartnerType.PFA.ordinal());
		sql("INSERT INTO PARTNER_CTRL_ACCT_CODE (PARTNER_GL_ACCT_CODE_ID, PARTNER_TYPE, GL_GRP_ACCT_CODE, GL_ACCT_CODE) VALUES (?, ?, ?, '')", 97901, PartnerType.AGENT.ordinal(), "971");
		// Points the ID counter at 97901, which the row above already holds, so the first save
		// below collides.
		sql("MERGE INTO APPLICATION_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) VALUES (?, ?)", "partnr_gl_grp_act_cod_key_id", "97901");
		HtmlPage page = choose(page("/gledger/partnercontrolaccount.xhtml"), "PFA", "976").getHtmlElementById("form:add").click();
		page = page.getHtmlElementById("form:save").click();
		assertFalse(page.asNormalizedText().contains("has been saved"));
		// The mapping stays pending after the failed save, and pressing save again stores it.
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Partner Type Account Group Mapping has been saved"));

		page = choose(page, "AGENT", "0").getHtmlElementById("form:find").click();
		// The hand-made AGENT row survives the failed save.
		assertTrue(text(page, "form:mappings").contains("AGENT 971 GL test fees group"));
		page = choose(page, "PFA", "0").getHtmlElementById("form:find").click();
		assertTrue(text(page, "form:mappings").contains("PFA 976 GL test bank group"));
	}
}
