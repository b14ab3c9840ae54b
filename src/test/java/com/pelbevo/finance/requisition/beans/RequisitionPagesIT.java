/*
 * Runs the requisition jobs through their pages with HtmlUnit. Rows are seeded through the
 * inherited sql helper and checked with value. Before each read-back, a test clears cookies so
 * that the read shows stored data rather than session state. requisitionFlow seeds steps 1 and 2,
 * their limits, a supplier, a country, a purchase order and a settlement. The last two tests share
 * this data: one turns the settlement into a requisition approved through both steps, and the
 * other pays a seeded requisition twice.
 */
package com.pelbevo.finance.requisition.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * The requisition jobs from their pages: approval steps, approval limits, a settlement made into
 * a requisition and approved through the steps, and its payments and cheques.
 */
public class RequisitionPagesIT extends PageTestSupport {

	/**
	 * This is the settlement seeded by requisitionFlow, which the requisition page looks up by
	 * code.
	 */
	private static final String SETTLEMENT_CODE = "ZAS/RQ/090001";

	@Test
	public void approvalStepsAreAddedSavedAndDeleted() throws Exception {
		HtmlPage page = page("/requisition/approvalsteps.xhtml");
		// Each Add puts one step in the form's list. The blank description for step 73 must bring
		// up the message asking for a name.
		page = addStep(page, "71", "Checking officer");
		page = addStep(page, "73", "");
		assertTrue(page.asNormalizedText().contains("Specify Approval Step Name"));
		page = addStep(page, "72", "Budget officer");
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Action Step has been saved"));
		page = tick(page, "list:steps", "Budget officer");
		page = page.getHtmlElementById("form:delete").click();
		assertTrue(page.asNormalizedText().contains("Approval Step has been deleted"));

		// Dropping cookies starts a new session, so the reloaded list reflects only what was saved
		// and deleted in the database.
		webClient.getCookieManager().clearCookies();
		String steps = page("/requisition/approvalsteps.xhtml").getHtmlElementById("list:steps").asNormalizedText();
		assertTrue(steps.contains("Checking officer"));
		assertFalse(steps.contains("Budget officer"));
	}

	@Test
	public void approvalLimitsAreAddedFilteredSavedAndDeleted() throws Exception {
		// the steps are set up in the same session, before their limits
		HtmlPage page = addStep(page("/requisition/approvalsteps.xhtml"), "81", "Limit review");
		page = addStep(page, "82", "Limit sign-off");
		// Saving here stores steps 81 and 82, which the limits page then lists as the options
		// valued 8100 and 8200.
		page.getHtmlElementById("form:save").click();
		// nanoTime makes each run's image names new, so the list checks and the SQL lookup find
		// only this run's limits.
		String review = "review-" + System.nanoTime() + ".png";
		String signOff = "sign-off-" + System.nanoTime() + ".png";
		page = page("/requisition/approvallimits.xhtml");
		HtmlSelect steps = page.getHtmlElementById("form:step");
		assertEquals("Limit review, Limit sign-off", steps.getOptionByValue("8100").getText() + ", " + steps.getOptionByValue("8200").getText());
		page = addLimit(page, "8100", review, "2500", "0");
		// The sign-off limit is -1 and is marked as a final step. The review limit is 2500 and is
		// not final.
		page = addLimit(page, "8200", signOff, "-1", "1");
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Approval Limit has been saved"));
		// ticking a limit puts it into the form as an officer key; saving without Add keeps its step ID
		page = tick(page, "list:limits", signOff);
		page = page.getHtmlElementById("form:save").click();
		assertEquals("82", value("SELECT APPROVAL_STEP_ID FROM APPROVAL_LIMIT WHERE ACTION_STEP_IMAGE_FILE = ?", signOff));
		// Choosing 8100 in the filter returns a page that lists only step 81's limits, so the
		// sign-off limit must be absent.
		page = ((HtmlSelect) page.getHtmlElementById("list:filter")).setSelectedAttribute("8100", true);
		String limits = page.getHtmlElementById("list:limits").asNormalizedText();
		assertTrue(limits.contains(review) && !limits.contains(signOff));
		page = tick(page, "list:limits", review);
		page = page.getHtmlElementById("form:delete").click();
		assertTrue(page.asNormalizedText().contains("Approval Limit has been deleted"));

		webClient.getCookieManager().clearCookies();
		limits = page("/requisition/approvallimits.xhtml").getHtmlElementById("list:limits").asNormalizedText();
		assertTrue(limits.contains(signOff) && !limits.contains(review));
	}

	@Test
	public void settlementBecomesARequisitionApprovedThroughTheSteps() throws Exception {
		requisitionFlow();
		HtmlPage page = page("/requisition/paymentrequisition.xhtml");
		((HtmlTextInput) page.getHtmlElementById("form:settlementCode")).type(SETTLEMENT_CODE);
		page = page.getHtmlElementById("form:findSettlement").click();
		String requisition = page.getHtmlElementById("form:requisition").asNormalizedText();
		// (?s) lets .* cross line breaks. The pattern therefore checks that these texts appear in
		// this order: a number like PRQ/12/000345, the payee, 5,000.00, the payout type, the debit
		// and credit accounts, and the first step.
		assertTrue(requisition, requisition.matches("(?s).*PRQ/\\d\\d/\\d{6}.*Acme Supplies Ltd.*5,000.00.*PROCUREMENT_PAYOUT.*"
				+ "RQ-EXP.*RQ-PAYABLE.*Requisition review.*"));
		assertTrue(page.getHtmlElementById("form:states").asNormalizedText().contains("Requisition review"));

		// Ticking the settlement row shows its procurement: the purchase order code and the
		// delivery country seeded by requisitionFlow.
		page = tick(page, "settlements:settlementList", SETTLEMENT_CODE);
		String procurement = page.getHtmlElementById("settlements:procurement").asNormalizedText();
		assertTrue(procurement, procurement.contains("PO-RQ-90001") && procurement.contains("Requisitionland"));

		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("has been saved"));
		// 5,000 is above step 1's limit of 1,000, so its unlimited limit sends it to step 2
		page = page.getHtmlElementById("form:approve").click();
		// After step 2 approves, its only limit (any amount, with next step -1) ends the flow, and
		// APPROVED is shown.
		assertEquals("Requisition authorisation", page.getHtmlElementById("form:step").asNormalizedText());
		page = page.getHtmlElementById("form:approve").click();
		assertEquals("APPROVED", page.getHtmlElementById("form:step").asNormalizedText());

		webClient.getCookieManager().clearCookies();
		// Takes the generated number, for example PRQ/12/000345, out of the requisition text so
		// that a fresh session can load it.
		String number = requisition.replaceAll("(?s).*(PRQ/\\d\\d/\\d{6}).*", "$1");
		// read back, the approved state borrows the last step (PayReqflowBean.loadRequisitionFlowState)
		assertEquals(3, ((HtmlTable) loadRequisition(number).getHtmlElementById("form:states")).getRowCount());
	}

	@Test
	public void requisitionIsPaidTwiceFromTheStartPageAndItsChequesPrinted() throws Exception {
		requisitionFlow();
		// NGN is made the base currency and RQB the bank code that pay enters.
		sql("MERGE INTO CURRENCY (CURRENCY_CODE, CURRENCY_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (CURRENCY_CODE) VALUES ('NGN', 'Naira', 0, '')");
		sql("MERGE INTO APPLICATION_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) VALUES ('base_currency_code', 'NGN')");
		sql("MERGE INTO BANK (BANK_ID, BANK_CODE, BANK_NAME, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (BANK_ID) VALUES (90001, 'RQB', 'Requisition Bank', 0, '')");
		// The budget entry for department 90001 and line item 90001 holds 1,000,000,000, enough
		// for both payments. It starts with 0 spent.
		sql("MERGE INTO BUDGET_ENTRY (BUDGET_ENTRY_ID, BUDGET_LINE_ITEM_ID, DEPARTMENT_ID, BUDGET_AMOUNT, TOTAL_ADDED_AMOUNT, SPENT_AMOUNT, SPEND_PERCENT, "
				+ "BUDGET_BALANCE, FIN_YEAR_ID, BUDGET_TRANSACT_TYP, APPROVAL_STATUS_ID) KEY (BUDGET_ENTRY_ID) VALUES (90001, 90001, 90001, 1000000000, 0, 0, 0, 0, 0, 1, 0)");
		sql("MERGE INTO FINANCIAL_YAER (FIN_YEAR_ID, FIN_YEAR_NUMBER, CURRENT_YR, APPROVAL_STATUS_ID) KEY (FIN_YEAR_ID) VALUES (90001, 2090, 'T', 0)");
		// the requisition's accounts are a non-merchandise credit advice; its payout pays them out
		tranType(90001, "RQ-EXP", "RQ-PAYABLE", 35);
		tranType(90002, "RQ-PAYABLE", "RQ-BANK", 36);
		// Each run gets a new number, so counts and sums by REQUISITION_NUMBER see only this run's
		// rows.
		String number = "PRQ/T/" + System.nanoTime();
		// The amount is 7350.50, which is 5000 + 2350.50 paid below. The requisition already
		// stands at approval state 2.
		sql("INSERT INTO PAYMENT_REQUISITION (REQUISITION_NUMBER, PAYEE, AMOUNT, CLAIM_NUMBER, SETTLEMENT_TYPE, DEBIT_ACCOUNT_CODE, CREDIT_ACCOUNT_CODE, "
				+ "APPROVAL_STATE_ID, APPROVAL_STATUS_ID, APPROVER_NAME) VALUES (?, 'Acme Supplies Ltd', 7350.50, ?, 0, 'RQ-EXP', 'RQ-PAYABLE', 2, 0, '')", number, SETTLEMENT_CODE);
		// Step 1 is marked past ("F") and step 2 current ("T"), which matches APPROVAL_STATE_ID 2.
		flowState(number, 1, "F");
		flowState(number, 2, "T");

		// two payments in one session, the requisition reached only through the start page's Payments link
		HtmlPage page = pay(searchPayments(number), "form:payByCheque", "5000", "900001");
		assertEquals("Acme Supplies Ltd", page.getHtmlElementById("payee").asNormalizedText());
		assertTrue(page.getHtmlElementById("words").asNormalizedText().startsWith("Five Thousand Naira Only."));
		page = pay(page, "form:pay", "2350.50", "900002");
		assertEquals("Payment made", page.getTitleText());
		assertTrue(page.getHtmlElementById("code").asNormalizedText().startsWith("PMT/"));
		page = searchPayments(number);
		// With a limit of -1, split keeps trailing empty strings, so pieces minus one counts every
		// occurrence, even one at the end. For example, "a Requisition Bank b Requisition Bank"
		// gives 3 pieces and a count of 2.
		assertEquals(2, page.getHtmlElementById("list:payments").asNormalizedText().split("Requisition Bank", -1).length - 1);
		page = tick(page, "list:payments", "900001");
		// Ticking the first cheque's row shows its figure, the 5000 paid first.
		assertEquals("5,000.00", page.getHtmlElementById("figure").asNormalizedText());

		// The two stored payments must add up to the requisition amount and carry its payee and
		// accounts.
		assertEquals("2 7350.50", value("SELECT COUNT(*) || ' ' || SUM(AMOUNT) FROM OUTBOUND_PAYMENT WHERE REQUISITION_NUMBER = ? "
				+ "AND FULL_NAME = 'Acme Supplies Ltd' AND DEBIT_ACCOUNT_CODE = 'RQ-EXP' AND CREDIT_ACCOUNT_CODE = 'RQ-PAYABLE'", number));
		// the first payment approves the requisition: one terminal state after its two
		assertEquals("3", value("SELECT COUNT(*) FROM REQUISITION_FLOW_STATE WHERE REQUISITION_NUMBER = ?", number));
		// SPENT_AMOUNT rose from 0 by both payments: 5000 + 2350.50 = 7350.5.
		assertEquals(7350.5, Double.parseDouble(value("SELECT SPENT_AMOUNT FROM BUDGET_ENTRY WHERE BUDGET_ENTRY_ID = 90001")), 0.001);
		// base currency NGN: the rate is 1
		assertEquals("2 7350.5", value("SELECT COUNT(*) || ' ' || SUM(AMOUNT) FROM GL_JOURNAL WHERE AMOUNT = TRANSACT_AMOUNT AND TRANSACT_REF IN "
				+ "(SELECT PAYMENT_CODE FROM OUTBOUND_PAYMENT WHERE REQUISITION_NUMBER = ?)", number));
	}

	/**
	 * setValueAttribute fills each field directly, and the page after the Add click is returned
	 * for the next step.
	 */
	private HtmlPage addStep(HtmlPage page, String stepID, String description) throws Exception {
		HtmlTextInput id = page.getHtmlElementById("form:stepID");
		id.setValueAttribute(stepID);
		HtmlTextInput desc = page.getHtmlElementById("form:description");
		desc.setValueAttribute(description);
		return page.getHtmlElementById("form:add").click();
	}

	/**
	 * officerKey is the step option's value, such as 8100. finalStep is the value chosen in the
	 * final-step select.
	 */
	private HtmlPage addLimit(HtmlPage page, String officerKey, String image, String limit, String finalStep) throws Exception {
		((HtmlSelect) page.getHtmlElementById("form:step")).setSelectedAttribute(officerKey, true);
		((HtmlTextInput) page.getHtmlElementById("form:image")).setValueAttribute(image);
		((HtmlTextInput) page.getHtmlElementById("form:limit")).setValueAttribute(limit);
		((HtmlSelect) page.getHtmlElementById("form:finalStep")).setSelectedAttribute(finalStep, true);
		return page.getHtmlElementById("form:add").click();
	}

	/**
	 * Ticks the first box of the table row that shows the text.
	 */
	private static HtmlPage tick(HtmlPage page, String tableID, String text) throws Exception {
		// The first row whose text contains the text wins, so the text should appear in only one
		// row. The page returned by clicking that row's first input is passed back.
		for (HtmlTableRow row : ((HtmlTable) page.getHtmlElementById(tableID)).getRows()) {
			if (row.asNormalizedText().contains(text)) {
				return row.getElementsByTagName("input").get(0).click();
			}
		}
		// Reaching here means no row showed the text, so the test fails and names the missing
		// text.
		throw new AssertionError(text + " not listed");
	}

	private HtmlPage loadRequisition(String number) throws Exception {
		HtmlPage page = page("/requisition/paymentrequisition.xhtml");
		((HtmlTextInput) page.getHtmlElementById("form:requisitionNumber")).type(number);
		return page.getHtmlElementById("form:load").click();
	}

	private HtmlPage searchPayments(String number) throws Exception {
		// The search page is reached through the start page's Payments link rather than by its own
		// path.
		HtmlPage page = page("/index.xhtml").getAnchorByText("Payments").click();
		((HtmlTextInput) page.getHtmlElementById("form:requisitionNumber")).setValueAttribute(number);
		return page.getHtmlElementById("form:search").click();
	}

	/**
	 * Department and line item 90001 match the seeded budget entry, and the payment date is today
	 * in dd/MM/yyyy form. The button chooses the action, such as form:payByCheque or form:pay.
	 */
	private static HtmlPage pay(HtmlPage page, String button, String amount, String chequeNumber) throws Exception {
		((HtmlTextInput) page.getHtmlElementById("form:department")).setValueAttribute("90001");
		((HtmlTextInput) page.getHtmlElementById("form:lineItem")).setValueAttribute("90001");
		((HtmlTextInput) page.getHtmlElementById("form:amount")).setValueAttribute(amount);
		((HtmlSelect) page.getHtmlElementById("form:currency")).setSelectedAttribute("NGN", true);
		((HtmlTextInput) page.getHtmlElementById("form:bankCode")).setValueAttribute("RQB");
		((HtmlTextInput) page.getHtmlElementById("form:chequeNumber")).setValueAttribute(chequeNumber);
		((HtmlTextInput) page.getHtmlElementById("form:paymentDate")).setValueAttribute(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		return page.getHtmlElementById(button).click();
	}

	/**
	 * Steps 1 and 2 of the flow and their limits: step 1 approves up to 1,000 alone and sends more
	 * to step 2, which approves any amount.
	 */
	private static void requisitionFlow() throws Exception {
		// The step descriptions given here are the texts that the requisition page shows for steps
		// 1 and 2.
		approvalStep(1, "Requisition review");
		approvalStep(2, "Requisition authorisation");
		// Step 1 approves up to 1000 alone (next step -1). Its -1 limit sends larger amounts to
		// step 2, and step 2's -1 limit ends the flow.
		limit(90001, 1, 1000, -1);
		limit(90002, 1, -1, 2);
		limit(90003, 2, -1, -1);
		sql("MERGE INTO SUPPLIER (SUPPLIER_ID, SUPPLIER_NAME, BANK_ID, BUSINESS_LINE_ID, COUNTRY_ID, CITY_ID, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (SUPPLIER_ID) VALUES (90001, 'Acme Supplies Ltd', 0, 0, 0, 0, 0, '')");
		sql("MERGE INTO COUNTRY (COUNTRY_ID, COUNTRY_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (COUNTRY_ID) VALUES (90001, 'Requisitionland', 0, '')");
		sql("MERGE INTO PURCHASE_ORDER (PURCHASE_ORDER_ID, PURCHASE_ORDER_CODE, SUPPLIER_ID, DELIVERY_COUNTRY_ID, DELIVERY_STATE_CODE, DELIVERY_CITY_ID, "
				+ "TOTAL_AMOUNT, TOTAL_EXECUTED_AMOUNT, TOTAL_BALANCE_AMOUNT, APPROVAL_REQUESTED, APPROVED, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (PURCHASE_ORDER_ID) VALUES (90001, 'PO-RQ-90001', '90001', 90001, '', 0, 5000, 0, 5000, 0, 0, 0, '')");
		sql("MERGE INTO SETTLEMENT (SETTLEMENT_ID, SETTLEMENT_CLASS, SETTLEMENT_CODE, GROUP_SETTLEMENT_CODE, REFERENCE_NUMBER, SETTLEMENT_AMOUNT, "
				+ "SETTLEMENT_TYPE, INSTALMENT_NUMBER, CLIENT_NAME, BANK_CODE, PAYEE_TYPE_ID, DEBIT_ACCOUNT_CODE, CREDIT_ACCOUNT_CODE, CURRENCY_CODE, "
				+ "APPROVAL_STATUS_ID, APPROVER_NAME) KEY (SETTLEMENT_ID) VALUES (90001, 'SETTLEMENT', ?, '', 'PO-RQ-90001', 5000, 0, 1, 'Acme Supplies Ltd', "
				+ "'RQB', 5, 'RQ-EXP', 'RQ-PAYABLE', '', 0, '')", SETTLEMENT_CODE);
	}

	private static void limit(int limitID, int stepID, double limit, int nextStepID) throws Exception {
		// FINAL_STEP_FLAG is derived from the next step. limit(90001, 1, 1000, -1) stores 1, and
		// limit(90002, 1, -1, 2) stores 0.
		sql("MERGE INTO APPROVAL_LIMIT (APPROVAL_LIMIT_ID, APPROVAL_STEP_ID, NEXT_APPROVAL_STEP_ID, FINAL_STEP_FLAG, APPROVAL_LIMIT, ACTION_STEP_IMAGE_FILE, "
				+ "WORKFLOW_TYPE, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (APPROVAL_LIMIT_ID) VALUES (?, ?, ?, ?, ?, '', 0, 0, '')",
				limitID, stepID, nextStepID, nextStepID < 0 ? 1 : 0, limit);
	}

	private static void tranType(int typeID, String debit, String credit, int bizActionType) throws Exception {
		// typeID serves as the type ID, as the map row's ID and, after "RQ", as the type code. For
		// example, 90001 gives code RQ90001.
		sql("MERGE INTO GL_TRANSACTION_TYPE (TRAN_TYPE_ID, TRAN_TYPE_CODE, ACCT_TO_DEBIT, ACCT_TO_CREDIT, MODULE_ID, JNL_POST_TYPE, APPROVAL_STATUS_ID, "
				+ "APPROVER_NAME) KEY (TRAN_TYPE_ID) VALUES (?, ?, ?, ?, 0, 1, 0, '')", typeID, "RQ" + typeID, debit, credit);
		sql("MERGE INTO GL_TRAN_BIZ_ACTION_MP (TRAN_BIZ_ACTN_MAP_ID, TRAN_TYPE_ID, BIZ_ACTION_TYPE, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (TRAN_BIZ_ACTN_MAP_ID) VALUES (?, ?, ?, 0, '')", typeID, typeID, bizActionType);
	}

	private static void flowState(String number, int stepID, String current) throws Exception {
		// System.nanoTime gives each inserted state row a fresh key within the JVM. current is the
		// "T" or "F" flag.
		sql("INSERT INTO REQUISITION_FLOW_STATE (WORK_FLOW_STATE_ID, APPROVAL_STATE_ID, REQUISITION_NUMBER, CURRENT_STATE_FLG, APPROVAL_STATUS_ID, "
				+ "APPROVER_NAME) VALUES (?, ?, ?, ?, 0, '')", System.nanoTime(), stepID, number, current);
	}
}
