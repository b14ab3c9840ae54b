package com.pelbevo.ultisure.underwriting.bean;

import com.pelbevo.projects.web.PageTestSupport;

import java.util.Random;

import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTextArea;
import org.junit.Before;

/**
 * Base of the general-insurance set-up page tests: the reference rows several of them need and
 * short ways to fill a form and tick a table row.
 */
public abstract class UnderwritingPageTestSupport extends PageTestSupport {

	private static final Random RANDOM = new Random();

	/**
	 * The menus that act at once post by Ajax: the test waits for their answer.
	 */
	@Before
	public void waitForAjax() {
		webClient.setAjaxController(new NicelyResynchronizingAjaxController());
	}

	/**
	 * Three random letters and digits: codes of this run that earlier runs have not left.
	 */
	protected static String token() {
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		StringBuilder token = new StringBuilder();
		for (int i = 0; i < 3; i++) {
			token.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
		}
		return token.toString();
	}

	/**
	 * An ID of this run for rows keyed by a number.
	 */
	protected static long id() {
		return 926_000_000L + RANDOM.nextInt(1_000_000);
	}

	protected static void division(int id, String name) throws Exception {
		sql("MERGE INTO BUSINESS_DIVISION (BUSINESS_DIVISION_ID, BUSINESS_DIVISION_NAME, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (BUSINESS_DIVISION_ID) "
				+ "VALUES (?, ?, 0, '')", id, name);
	}

	protected static void policyClass(String code, String name, int divisionID) throws Exception {
		sql("MERGE INTO POLICY_CLASS (POLICY_CLASS_CODE, POLICY_CLASS_NAME, BUSINESS_DIVISION_ID, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (POLICY_CLASS_CODE) "
				+ "VALUES (?, ?, ?, 0, '')", code, name, divisionID);
	}

	protected static void product(long id, String code, String name) throws Exception {
		sql("MERGE INTO INSURANCE_PRODUCT (PRODUCT_ID, PRODUCT_CODE, PRODUCT_NAME, INVESTMT_INTRST_RAT, PARENT_PRODUCT_ID, BIZ_DIVISION_ID, PRODUCT_TYPE_ID, "
				+ "COIN_LDR_COMM_RAT, INVESTMENT_FUND_ID, MIN_SI_LIMIT, MAX_SI_LIMIT, MIN_AGE_LIMIT, MAX_AGE_LIMIT, MAT_AGE_LIMIT, MIN_TERM_LIMIT, "
				+ "MAX_TERM_LIMIT, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (PRODUCT_ID) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')",
				id, code, name);
	}

	protected static void type(HtmlPage page, String id, String text) {
		Object field = page.getHtmlElementById(id);
		if (field instanceof HtmlTextArea) {
			((HtmlTextArea) field).setText(text);
		} else {
			((HtmlInput) field).setValue(text);
		}
	}

	protected static HtmlPage select(HtmlPage page, String id, String value) {
		HtmlSelect select = page.getHtmlElementById(id);
		return (HtmlPage) select.setSelectedAttribute(select.getOptionByValue(value), true);
	}

	protected static HtmlPage click(HtmlPage page, String id) throws Exception {
		return page.getHtmlElementById(id).click();
	}

	/**
	 * Ticks the checkbox of the first row of the table that shows the text.
	 */
	protected static HtmlPage tick(HtmlPage page, String tableID, String text) throws Exception {
		for (HtmlTableRow row : page.<HtmlTable>getHtmlElementById(tableID).getRows()) {
			if (row.asNormalizedText().contains(text)) {
				return row.getElementsByTagName("input").get(0).click();
			}
		}
		throw new AssertionError("No row shows " + text);
	}

	protected static String text(HtmlPage page, String id) {
		return page.getHtmlElementById(id).asNormalizedText();
	}

	/**
	 * The labels of every option of the menu.
	 */
	protected static String menu(HtmlPage page, String id) {
		StringBuilder labels = new StringBuilder();
		for (HtmlOption option : page.<HtmlSelect>getHtmlElementById(id).getOptions()) {
			labels.append(option.getText()).append('\n');
		}
		return labels.toString();
	}
}
