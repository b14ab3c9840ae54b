/*
 * Drives the death claim page end to end through HtmlUnit against seeded rows. The first test
 * registers claims on an immediate and a deferred annuity and checks each reserve and its
 * breakdown. It then edits a reserve, walks the audit trail, attaches a document and settles
 * through a chosen beneficiary. The second test settles a claim for a client with no beneficiary
 * and checks that a second settlement is refused. The @Before method seeds the shared reference
 * rows before each test. tick and text are package-visible so the annuity surrender test can reuse
 * them.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Before;
import org.junit.Test;

public class DeathClaimPageIT extends PageTestSupport {

	/**
	 * Computed once when the class loads, in the dd/MM/yyyy form that the date inputs take.
	 */
	private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

	/**
	 * Client LAC929101 with two beneficiaries, Kofi and Akua, and two quarterly annuities of 1,000
	 * with a 5-year guarantee: LAC/929101 started 750 days ago (11 quarters of the guarantee left,
	 * discounted at 10% a year: 9,792.28), and LAC/929102, deferred to start in 100 days, whose
	 * proposal has receipts of 2,500.
	 */
	@Test
	public void claimsAreComputedRegisteredAuditedAndSettled() throws Exception {
		// Clears claims from earlier runs so the claim list and the audit trail start fresh.
		sql("DELETE FROM DEATH_CLAIM WHERE POLICY_NO IN ('LAC/929101', 'LAC/929102')");
		client(929101, "Kwame Asante");
		beneficiary(929101, "Kofi");
		beneficiary(929102, "Akua");
		// The immediate policy starts 750 days back; the deferred one starts 100 days ahead.
		policy(929101, 929101, 1, LocalDate.now().minusDays(750));
		policy(929102, 929101, 2, LocalDate.now().plusDays(100));
		// Reference LAC-P929102 is the proposal number that the policy helper gives policy 929102,
		// so these receipts, 1,000 + 1,500 = 2,500, become that policy's reserve.
		sql("MERGE INTO PAYMENT_ADVICE (PAYMENT_ADVICE_ID, MODULE_REFERENCE, BUSINESS_MODULE_ID, AMOUNT, AGENT_COMMISSION, INSTALMENT_COUNT, AGENT_ID, APPROVAL_STATUS_ID) "
				+ "KEY (PAYMENT_ADVICE_ID) VALUES (929102, 'LAC-P929102', 0, 2500, 0, 1, 0, 0)");
		sql("MERGE INTO RECEIPT_ADVICE_MAP (RECEIPT_ADVICE_ID, PAYMENT_ADVICE_ID, RCPT_AMOUNT, RECEIPT_NUMBER) KEY (RECEIPT_ADVICE_ID) VALUES (929101, 929102, 1000, 'LAC-R1')");
		sql("MERGE INTO RECEIPT_ADVICE_MAP (RECEIPT_ADVICE_ID, PAYMENT_ADVICE_ID, RCPT_AMOUNT, RECEIPT_NUMBER) KEY (RECEIPT_ADVICE_ID) VALUES (929102, 929102, 1500, 'LAC-R2')");

		// the client from the client search, then the policy and its reserve with its breakdown
		HtmlPage page = page("/underwriting/deathclaim.xhtml").getHtmlElementById("form:findClient").click();
		((HtmlTextInput) page.getHtmlElementById("form:clientCode")).type("LAC929101");
		page = tick(page.getHtmlElementById("form:search").click(), "form:clients", "LAC929101");
		page = page.getAnchorByText("Back").click();
		page = page.getHtmlElementById("form:loadPolicy").click();
		assertEquals("Kwame Asante", page.getHtmlElementById("form:holder").asNormalizedText());
		// The reserve of the immediate policy, the sum of its 11 discounted quarterly instalments.
		assertEquals("9,792.28", page.getHtmlElementById("form:computedReserve").asNormalizedText());
		page = page.getHtmlElementById("form:breakdown").click();
		// One row for each of the 11 quarterly instalments left in the guarantee.
		assertEquals(11, ((HtmlTable) page.getHtmlElementById("instalments")).getRowCount());
		// The claimant name is filled from a beneficiary, shown here as Kofi Serwaa Asante, and
		// ticking Akua replaces it.
		assertEquals("Kofi Serwaa Asante", ((HtmlTextInput) page.getHtmlElementById("form:claimantName")).getValue());
		page = tick(page.getHtmlElementById("form:beneficiaries").click(), "beneficiaryView:beneficiaries", "Akua");
		assertEquals("Akua Serwaa Asante", ((HtmlTextInput) page.getHtmlElementById("form:claimantName")).getValue());
		// The wizard's Next runs in JavaScript, so the test waits for it and then reads the page
		// from the current window instead of from the click.
		webClient.waitForBackgroundJavaScript(5000);
		((HtmlElement) page.getFirstByXPath("//*[contains(@class,'ui-wizard-nav-next')]")).click();
		webClient.waitForBackgroundJavaScript(5000);
		page = (HtmlPage) webClient.getCurrentWindow().getEnclosedPage();
		// Only the start of the value is checked.
		assertTrue(((HtmlTextInput) page.getHtmlElementById("form:lossReserve")).getValue().startsWith("9792.28"));
		((HtmlTextInput) page.getHtmlElementById("form:lossDate")).type(TODAY);
		page = page.getHtmlElementById("form:add").click();

		// the deferred policy reserves its receipts, without the first policy's instalments
		((HtmlTextInput) page.getHtmlElementById("form:policyNumber")).type("LAC/929102");
		page = page.getHtmlElementById("form:loadPolicy").click();
		assertEquals("2,500.00", page.getHtmlElementById("form:computedReserve").asNormalizedText());
		page = page.getHtmlElementById("form:breakdown").click();
		// The breakdown of the deferred policy is empty, so no instalments carry over from the
		// first policy.
		assertEquals("", text(page, "instalments").trim());
		page = page.getHtmlElementById("form:add").click();
		// Adding without a loss date is refused, so the date is typed and Add is pressed again.
		assertTrue(page.asNormalizedText().contains("Specify Loss Date"));
		((HtmlTextInput) page.getHtmlElementById("form:lossDate")).type(TODAY);
		page = page.getHtmlElementById("form:add").click();
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Claim Registration has been saved."));
		assertTrue(text(page, "list:claims").matches(".*ZAC/\\d\\d/\\d{6} LAC/929101 .*ZAC/\\d\\d/\\d{6} LAC/929102 .*"));

		// a changed reserve, saved again, and the trail of the claim
		page = tick(page, "list:claims", "LAC/929101");
		((HtmlTextInput) page.getHtmlElementById("form:lossReserve")).setValueAttribute("9000");
		page = page.getHtmlElementById("form:save").click();
		page = page.getHtmlElementById("form:auditTrail").click();
		assertEquals("Claim audit trail", page.getTitleText());
		assertTrue(text(page, "form:trail").startsWith("Action UPDATE"));
		assertTrue(text(page, "form:claims").contains("9000.0"));
		// Previous steps back from the UPDATE to the SAVE that holds the computed reserve.
		page = page.getHtmlElementById("form:previous").click();
		assertTrue(text(page, "form:trail").startsWith("Action SAVE"));
		assertTrue(text(page, "form:claims").contains("9792.28"));
		// One step before the first entry, the page reports that nothing is left instead of
		// moving.
		page = page.getHtmlElementById("form:previous").click();
		assertTrue(page.asNormalizedText().contains("No Previous Items Left."));
		page = page.getHtmlElementById("form:next").click();
		assertTrue(text(page, "form:trail").startsWith("Action UPDATE"));
		page = page.getHtmlElementById("form:back").click();

		// a document on the claim, then its settlement through the beneficiary's page
		File file = File.createTempFile("death-certificate", ".txt");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "certificate");
		((HtmlFileInput) page.getFirstByXPath("//input[@type='file']")).setFiles(file);
		page = page.getHtmlElementById("document:attach").click();
		assertTrue(text(page, "document:documents").contains(file.getName()));
		// Because Akua was chosen as claimant, settling first names her as the client's
		// beneficiary, and Proceed continues to the requisition.
		page = page.getHtmlElementById("form:settle").click();
		assertTrue(page.asNormalizedText().contains("The Client has a Beneficiary by the name Akua Serwaa Asante"));
		page = page.getHtmlElementById("form:proceed").click();
		assertEquals("Payment requisition", page.getTitleText());
		// The requisition pays the edited 9,000, not the computed reserve.
		assertTrue(text(page, "form:requisition").matches(".*Payee Akua Serwaa Asante Amount 9,000.00 Settlement type ANNUITY_CLAIM_PAYOUT Settlement ZAS/\\d\\d/\\d{6}.*"));
	}

	/**
	 * Client LAC929111 has no beneficiary: the claim of his annuity is settled at once, numbered and
	 * saved with the accounts of the claim payout, whose journal it leaves, and only once.
	 */
	@Test
	public void aClaimWithoutBeneficiaryIsSettledOnce() throws Exception {
		sql("DELETE FROM DEATH_CLAIM WHERE POLICY_NO = 'LAC/929111'");
		client(929111, "Yaw Boateng");
		// Same seeding as the first test, but this client has no CLIENT_BENEFICIARY rows.
		policy(929111, 929111, 1, LocalDate.now().minusDays(750));
		HtmlPage page = page("/underwriting/deathclaim.xhtml");
		((HtmlTextInput) page.getHtmlElementById("form:policyNumber")).type("LAC/929111");
		page = page.getHtmlElementById("form:loadPolicy").click();
		((HtmlTextInput) page.getHtmlElementById("form:claimantName")).type("Ama Boateng");
		((HtmlTextInput) page.getHtmlElementById("form:relationship")).setValueAttribute("3");
		((HtmlTextInput) page.getHtmlElementById("form:lossDate")).type(TODAY);
		page = page.getHtmlElementById("form:add").click();
		// Save lists the claim, ticking it selects it, and Settle goes straight to the requisition
		// with no beneficiary step.
		page = tick(page.getHtmlElementById("form:save").click(), "list:claims", "LAC/929111").getHtmlElementById("form:settle").click();
		// The accounts come from payoutTransactionType(929108, 8) in the @Before method.
		Matcher settled = Pattern.compile("Settlement (ZAS/\\d\\d/\\d{6}) Account to debit LAD929108 Account to credit LAC929108").matcher(text(page, "form:requisition"));
		assertTrue(settled.find());
		// Returns the settlement's debit and credit accounts and the number of journal rows under
		// its code, which must be exactly 1.
		assertEquals("LAD929108 LAC929108 1", value("SELECT S.DEBIT_ACCOUNT_CODE || ' ' || S.CREDIT_ACCOUNT_CODE || ' ' || (SELECT COUNT(*) FROM GL_JOURNAL "
				+ "WHERE TRANSACT_REF = S.SETTLEMENT_CODE) FROM SETTLEMENT S WHERE S.SETTLEMENT_CODE = ?", settled.group(1)));
		// Settling the claim again on a freshly opened page is refused, so no second journal is
		// posted.
		page = page("/underwriting/deathclaim.xhtml").getHtmlElementById("form:settle").click();
		assertTrue(page.asNormalizedText().contains("A Settlement has already been transacted on this Claim Request!"));
	}

	/**
	 * The quarterly frequency, the discount rate, the requisitions' first step (the one
	 * RequisitionPagesIT uses) and the claim payout's transaction type.
	 */
	@Before
	public void referenceRows() throws Exception {
		// Runs before each test; MERGE makes the repeat harmless. Frequency 94 has four
		// instalments a year, and the policy holder rows point to it.
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (94, 'IT quarterly', 4)");
		// The 10% rate at which the immediate policy's instalments are discounted.
		sql("MERGE INTO DISCOUNT_INTRST_RATE (DISC_INTRST_RATE_ID, DISC_INTRST_RATE, STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (DISC_INTRST_RATE_ID) VALUES (929101, 10, 1, 0, '')");
		approvalStep(1, "Requisition review");
		payoutTransactionType(929108, 8);
	}

	/**
	 * A manual transaction type that debits LAD and credits LAC followed by its ID, mapped to the
	 * business action of the ordinal.
	 */
	static void payoutTransactionType(int typeID, int bizActionType) throws Exception {
		// The type code, debit and credit accounts are LA, LAD and LAC followed by the type ID;
		// for example, 929108 gives LA929108, LAD929108 and LAC929108.
		sql("MERGE INTO GL_TRANSACTION_TYPE (TRAN_TYPE_ID, TRAN_TYPE_CODE, ACCT_TO_DEBIT, ACCT_TO_CREDIT, MODULE_ID, JNL_POST_TYPE, APPROVAL_STATUS_ID, "
				+ "APPROVER_NAME) KEY (TRAN_TYPE_ID) VALUES (?, ?, ?, ?, 0, 1, 0, '')", typeID, "LA" + typeID, "LAD" + typeID, "LAC" + typeID);
		// The map row reuses the type ID as its own key, so each type gets one mapping, to the
		// given business action.
		sql("MERGE INTO GL_TRAN_BIZ_ACTION_MP (TRAN_BIZ_ACTN_MAP_ID, TRAN_TYPE_ID, BIZ_ACTION_TYPE, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (TRAN_BIZ_ACTN_MAP_ID) VALUES (?, ?, ?, 0, '')", typeID, typeID, bizActionType);
	}

	/**
	 * Client LAC followed by the ID.
	 */
	private static void client(int clientID, String name) throws Exception {
		sql("MERGE INTO CLIENT_RECORD (CLIENT_ID, CLIENT_CODE, CLIENT_NAME, CLIENT_TYPE_ID, AGENCY_ID, COUNTRY_ID, CITY_ID, PROOF_OF_ADDR_TYPE_ID, IDENTIFICATION_TYPE_ID, "
				+ "CLIENT_BRANCH_ID, CLIENT_PF_ADMIN_ID, CLIENT_TRUSTEE_ID, CLIENT_EMP_ID, EMPLOYMENT_STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (CLIENT_ID) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')", clientID, "LAC" + clientID, name);
	}

	private static void beneficiary(int beneficiaryID, String firstName) throws Exception {
		// Both beneficiaries belong to client LAC929101 and share the middle and last name, giving
		// claimant names such as Akua Serwaa Asante.
		sql("MERGE INTO CLIENT_BENEFICIARY (BENEFICIARY_ID, CLIENT_CODE, RELATIONSHIP_ID, FIRST_NAME, MIDDLE_NAME, LAST_NAME, IDENTIFICATION_TYPE_ID, COUNTRY_ID, CITY_ID, "
				+ "STREET_ADDRESS, BANK_CODE, ACCOUNT_NAME, ACCT_NUMBER) KEY (BENEFICIARY_ID) VALUES (?, 'LAC929101', 3, ?, 'Serwaa', 'Asante', 0, 0, 0, "
				+ "'12 Palm Street', 'LAB', ?, '0929101')", beneficiaryID, firstName, firstName + " Asante");
	}

	/**
	 * An active quarterly annuity of client LAC followed by the client ID, immediate (1) or deferred
	 * (2), with its holder.
	 */
	private static void policy(int policyID, int clientID, int inceptionType, LocalDate inception) throws Exception {
		// The proposal number is LAC-P followed by the policy ID, which links a policy to a
		// payment advice of the same reference. Status 2 marks the policy active.
		sql("MERGE INTO POLICY (POLICY_ID, POLICY_NUMBER, PROPOSAL_NUMBER, CLIENT_CODE, CURRENCY_CODE, INCEPTION_DATE, POLICY_STATUS, ANNUITY_INCEPT_TYPE, ANNUITY_AMT, "
				+ "SUM_INSURED, AGENCY_ID, ANNUITY_FREQ_TYPE, APPLY_COMM_TO_AGENT_TREE, APPROVAL_STATUS_ID, COMMISSION_TYPE, INSTAL_PAYMENTS, LAST_INSTALMENT, "
				+ "POLICY_DURATION, PRODUCT_TYPE_ID, SALES_DISCOUNT, TARIFF_RATE_ID, TOTAL_INSTALMENT, TRANSFER_INWARD_FLG, UNDERWRITER_COMPANY_ID) KEY (POLICY_ID) "
				+ "VALUES (?, ?, ?, ?, 'NGN', ?, 2, ?, 1000, 100000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)",
				policyID, "LAC/" + policyID, "LAC-P" + policyID, "LAC" + clientID, Date.valueOf(inception), inceptionType);
		// The holder gives the 5-year guarantee and quarterly frequency 94: twenty instalments in
		// all.
		sql("MERGE INTO POLICY_HOLDER (POLICY_HOLDER_ID, POLICY_ID, GUARANTEED_PERIOD, ANNUAL_ESCAL_RATE, SPOUSE_OPT_RATE, ANN_FREQ_TYPE_ID, PV_LIABILITY, EXPENSE_LIABILITY, "
				+ "EXPENSE_RENEWAL_LIABILITY, PV_SPOUSE_ANNUITY, EXPENSE_ON_SPOUSE_ANNUITY, COMMISSION_RATE, COMMISSION_AMT) KEY (POLICY_HOLDER_ID) "
				+ "VALUES (?, ?, 5, 0, 0, 94, 0, 0, 0, 0, 0, 0, 0)", policyID, policyID);
	}

	/**
	 * Ticks the first box of the table row that shows the text.
	 */
	static HtmlPage tick(HtmlPage page, String tableID, String text) throws Exception {
		// Takes the first row whose text contains the given text, so the text must be specific
		// enough to match only the intended row.
		for (HtmlTableRow row : ((HtmlTable) page.getHtmlElementById(tableID)).getRows()) {
			if (row.asNormalizedText().contains(text)) {
				// Clicks the row's first input, the selection box, and returns the page that
				// results.
				return row.getElementsByTagName("input").get(0).click();
			}
		}
		// Fails the test when no row matches, instead of returning the unchanged page.
		throw new AssertionError(text + " not listed");
	}

	static String text(HtmlPage page, String id) {
		// Runs of whitespace, tabs and line breaks included, become single spaces, so callers can
		// match a whole table with one regex.
		return page.getHtmlElementById(id).asNormalizedText().replaceAll("\\s+", " ");
	}
}
