package com.quametro.finance.gledger.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

public class PartnerControlAccountPageIT extends GLPageTestSupport {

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

		page = choose(page, "NONE", "974").getHtmlElementById("form:find").click();
		assertTrue(text(page, "form:mappings").endsWith("CLIENT 974 GL test payables group"));
		assertFalse(text(page, "form:mappings").contains("AGENT"));
		page = ((HtmlCheckBoxInput) page.getByXPath("//table[@id='form:mappings']//input[@type='checkbox']").get(0)).click();
		assertEquals("CLIENT", ((HtmlSelect) page.getHtmlElementById("form:partnerType")).getSelectedOptions().get(0).getValueAttribute());
		page = choose(page, "CLIENT", "976").getHtmlElementById("form:add").click();
		page = page.getHtmlElementById("form:save").click();

		page = choose(page, "CLIENT", "0").getHtmlElementById("form:find").click();
		assertTrue(text(page, "form:mappings").endsWith("Group unchecked CLIENT 976 GL test bank group"));
		page = choose(page, "NONE", "974").getHtmlElementById("form:find").click();
		assertFalse(text(page, "form:mappings").contains("CLIENT"));
	}
}
