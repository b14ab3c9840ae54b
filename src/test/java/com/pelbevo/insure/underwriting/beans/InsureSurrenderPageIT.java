/*
 * Drives the general-insurance surrender pages end to end in a browser, against rows seeded with
 * plain SQL. The test seeds a contract, its client, receipts, penalty rate, coinsurer, cession,
 * schedule table and annuity policy. It then goes from client search to loading the contract and
 * registers surrenders on two schedule items. Next it searches them back, saves the coinsurer
 * shares, reads the audit trail, checks the claim cession bordereau and opens the settlement
 * requisition. The register and step helpers move the wizard, waiting for its scripts. Each then
 * returns the page the window shows at that moment, not the page the click returned.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevo.ultisure.underwriting.bean.ReinsurancePagesIT;
import com.pelbevo.ultisure.underwriting.bean.UnderwritingPageTestSupport;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class InsureSurrenderPageIT extends UnderwritingPageTestSupport {

	/**
	 * Contract GIC/t of client GIt on a product of the treaty of ReinsurancePagesIT, two years in
	 * force, with receipts of 5,000, a 10 % penalty at that age, a 20 % coinsurer, a risk cession
	 * and two vehicles in its schedule table, keyed by their item numbers; the same number as an
	 * annuity policy for the settlement, and step 1 of the requisitions.
	 */
	@Test
	public void surrendersAreComputedRegisteredCededSharedAuditedAndSettled() throws Exception {
		// Every code below is built from this one token, and the numeric keys from one id. The
		// rows of this run are found by these values on the pages and in the queries.
		String t = token(), contract = "GIC/" + t, proposal = "GIP/" + t, client = "GI" + t;
		// The treaty's ID is reused further down as the penalty row key and as the cession's
		// arrangement type.
		long productID = id(), treatyID = ReinsurancePagesIT.treaty(t, productID);
		// The schedule's own table, named in DB_TABLE_NAME of the schedule row, holds one row per
		// insured item keyed by SCHEDULE_ID. IF NOT EXISTS lets a later run reuse it.
		sql("CREATE TABLE IF NOT EXISTS IT_SURRENDER_ITEM (SCHEDULE_ID VARCHAR2(20) PRIMARY KEY, PROPOSAL_NUMBER VARCHAR2(20), CLIENT_NAME VARCHAR2(60), "
				+ "PREMIUM_AMOUNT NUMBER(12,2), SUM_INSURED NUMBER(12,2))");
		sql("MERGE INTO INSURANCE_SCHEDULE (SCHEDULE_ID, PRODUCT_ID, SCHEDULE_NAME, DB_TABLE_NAME, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (SCHEDULE_ID) "
				+ "VALUES (?, ?, 'Vehicles', 'IT_SURRENDER_ITEM', 0, '')", productID, productID);
		// Both items share the proposal, so the contract's schedule lists both. Their keys S1/ and
		// S2/ are what a surrender stores as its schedule item number.
		sql("INSERT INTO IT_SURRENDER_ITEM VALUES (?, ?, ?, 1200, 50000)", "S1/" + t, proposal, "Ade " + t);
		sql("INSERT INTO IT_SURRENDER_ITEM VALUES (?, ?, ?, 800, 30000)", "S2/" + t, proposal, "Bisi " + t);
		sql("MERGE INTO CLIENT_RECORD (CLIENT_ID, CLIENT_CODE, CLIENT_NAME, CLIENT_TYPE_ID, AGENCY_ID, COUNTRY_ID, CITY_ID, PROOF_OF_ADDR_TYPE_ID, IDENTIFICATION_TYPE_ID, "
				+ "CLIENT_BRANCH_ID, CLIENT_PF_ADMIN_ID, CLIENT_TRUSTEE_ID, CLIENT_EMP_ID, EMPLOYMENT_STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (CLIENT_ID) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')", productID, client, "Bello " + t);
		// Effective two years and ten days ago, so the contract's age meets the penalty row for
		// age 2. The modulus keeps the contract key to at most ten digits, and the coinsurance row
		// reuses the same reduced key.
		sql("MERGE INTO INSURANCE_CONTRACT (CONTRACT_ID, CONTRACT_NUMBER, PROPOSAL_NUMBER, PRODUCT_CODE, CLIENT_CODE, STATUS, EFFECTIVE_DATE, SUM_INSURED, "
				+ "PREMIUM_DUE, PREMIUM_RATE, COMPANY_PREMIUM, COINSURE_BALANCE, NET_PREMIUM_AMT, MODAL_PREMIUM_DUE, AGENCY_ID, COMMISSION_RATE, AGENT_COMMISSION, "
				+ "APPLY_COMM_TO_AGENT_TREE, SALES_DISCOUNT, TOTAL_LOADING_AMT, TOTAL_CHARGE_AMT, BRANCH_ID, LAST_INSTALMT, POLICY_TERM, INVEST_INTEREST_RATE, "
				+ "INSTALMT_PAYS, TARIFF_RATE_ID, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (CONTRACT_ID) VALUES (?, ?, ?, ?, ?, 2, ?, 80000, 2000, 0, 2000, "
				+ "0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')", productID % 10_000_000_000L, contract, proposal, "PT" + t, client,
				java.sql.Date.valueOf(LocalDate.now().minusYears(2).minusDays(10)));
		// One payment advice of 5,000 on the proposal, with a receipt of 5,000 mapped to it.
		sql("MERGE INTO PAYMENT_ADVICE (PAYMENT_ADVICE_ID, MODULE_REFERENCE, BUSINESS_MODULE_ID, AMOUNT, AGENT_COMMISSION, INSTALMENT_COUNT, AGENT_ID, APPROVAL_STATUS_ID) "
				+ "KEY (PAYMENT_ADVICE_ID) VALUES (?, ?, 0, 5000, 0, 1, 0, 0)", productID, proposal);
		sql("MERGE INTO RECEIPT_ADVICE_MAP (RECEIPT_ADVICE_ID, PAYMENT_ADVICE_ID, RCPT_AMOUNT, RECEIPT_NUMBER) KEY (RECEIPT_ADVICE_ID) VALUES (?, ?, 5000, ?)",
				productID, productID, "R" + t);
		sql("MERGE INTO PDT_SURRENDER_PENALTY (SURRENDER_PENALTY_ID, PRODUCT_CODE, POLICY_AGE, PENALTY_RATE, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (SURRENDER_PENALTY_ID) VALUES (?, ?, 2, 0.1, 0, '')", treatyID, "PT" + t);
		// A 20 % coinsurer leaves the company 80 % of each agreed value: 4,000 becomes 3,200 and
		// 3,000 becomes 2,400 in the list. The coinsurer's own row shows 800.
		sql("MERGE INTO COINSURANCE (COINSURANCE_ID, COMPANY_CODE, PROPOSAL_NUMBER, PERCENT, AMOUNT, LDR_COMM_RATE, LDR_COMM_AMOUNT, TOTAL_AMOUNT, SUM_INSURED_AMT, "
				+ "APPROVAL_STATUS_ID, APPROVER_NAME) KEY (COINSURANCE_ID) VALUES (?, ?, ?, 20, 0, 0, 0, 0, 0, 0, '')", productID % 10_000_000_000L, "CO" + t, proposal);
		// 1,200 ceded against 800 kept is 60 % of 2,000. Applied to the 3,200 company share, that
		// gives 1,920 ceded and 1,280 kept on the bordereau.
		sql("INSERT INTO REIN_CEDE (CESSION_NUMBER, POLICY_CLASS_CODE, REIN_ARRANGMT_TYPE, PROPOSAL_NUMBER, CEDED_AMT, INSURER_AMT, FACULTATIVE_BAL, COMMISSION_AMT, "
				+ "APPROVAL_STATUS_ID, APPROVER_NAME) VALUES (?, ?, ?, ?, 1200, 800, 0, 0, 0, '')", "GCN/" + t + "/S", "R" + t, treatyID, proposal);
		// An annuity policy whose number is the contract number, for the settlement at the end.
		sql("MERGE INTO POLICY (POLICY_ID, POLICY_NUMBER, CLIENT_CODE, INCEPTION_DATE, POLICY_STATUS, ANNUITY_INCEPT_TYPE, ANNUITY_AMT, SUM_INSURED, AGENCY_ID, "
				+ "ANNUITY_FREQ_TYPE, APPLY_COMM_TO_AGENT_TREE, APPROVAL_STATUS_ID, COMMISSION_TYPE, INSTAL_PAYMENTS, LAST_INSTALMENT, POLICY_DURATION, PRODUCT_TYPE_ID, "
				+ "SALES_DISCOUNT, TARIFF_RATE_ID, TOTAL_INSTALMENT, TRANSFER_INWARD_FLG, UNDERWRITER_COMPANY_ID) KEY (POLICY_ID) "
				+ "VALUES (?, ?, ?, DATE '2020-01-01', 2, 2, 1000, 100000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)", productID, contract, client);
		// Without an approval step the settlement could not raise its payment requisition.
		approvalStep(1, "Requisition review");

		// the contract of the client found on the client search page, and a vehicle of its schedule
		HtmlPage page = click(page("/insurance/insuresurrender.xhtml"), "form:findClient");
		type(page, "form:clientCode", client);
		// The ticked client row is carried back to the surrender form by the Back link.
		page = tick(click(page, "form:search"), "form:clients", client).getAnchorByText("Back").click();
		page = click(page, "form:loadPolicy");
		// Ticking Ade's schedule row picks that item; the holder field then shows that row's
		// client name.
		page = tick(page, "schedule:items", "Ade " + t);
		assertEquals("Ade " + t, text(page, "form:holder"));
		// 5,000 received less the 10 % penalty for age 2 gives 4,500.
		assertEquals("4500.0", text(page, "form:computedValue"));

		// both vehicles surrendered, saved, then found by the contract number
		page = register(page, "4000");
		// The first register call moves the wizard on to the surrender step. This second call
		// finds the date field already there and stays.
		page = register(tick(page, "schedule:items", "Bisi " + t), "3000");
		page = click(page, "form:save");
		assertTrue(page.asNormalizedText().contains("Surrender Registration has been saved."));
		page = step(page, "back");
		type(page, "form:contractNumber", contract);
		page = click(page, "form:search");
		// Both surrenders listed on the page are saved together, so the contract search finds 2.
		assertTrue(page.asNormalizedText().contains("Search returned 2 Claim record(s)"));
		// Tab-separated columns: number, contract, an empty column, agreed value, company share.
		// The number of the 3,000 row is not checked.
		assertTrue(text(page, "list:surrenders").contains(contract + "\t\t3000.0\t2400.0"));
		// The captured surrender number of the 4,000 row keys the database check, the share list,
		// the trail and the bordereau.
		Matcher surrender = Pattern.compile("(ZSR/\\d\\d/\\d{6})\t" + contract + "\t\t4000.0\t3200.0").matcher(text(page, "list:surrenders"));
		assertTrue(surrender.find());
		// The stored item number is the schedule key S1/, not the client name that was ticked.
		assertEquals("S1/" + t, value("SELECT SCHEDULE_ITEM_NO FROM INSURE_SURRENDER WHERE SURRENDER_NUMBER = ?", surrender.group(1)));

		// the coinsurer's share of the one, saved; the surrender's trail
		page = tick(page, "list:surrenders", surrender.group(1));
		assertTrue(text(page, "list:coinsurers").contains("CO" + t + "\t20.0\t800.0"));
		// Saving the shares makes the UPDATE that the trail shows first. Previous goes back to the
		// SAVE of the registration, which still shows 4,000.
		page = click(click(page, "list:saveShares"), "list:auditTrail");
		assertEquals("General insurance surrender audit trail", page.getTitleText());
		assertTrue(text(page, "form:trail").contains("UPDATE"));
		page = click(page, "form:previous");
		assertTrue(text(page, "form:trail").contains("SAVE"));
		assertTrue(text(page, "form:surrenders").contains(surrender.group(1) + "\t" + contract + "\t4000.0"));

		// the search ceded the company's 3,200 of it, with its item: 60 % to the reinsurers
		page = page("/underwriting/claimcessionbordereau.xhtml");
		type(page, "form:claimNumber", surrender.group(1));
		page = click(select(page, "form:product", "PT" + t), "form:load");
		// The ceded row carries the item key S1/ as well as the split of the 3,200.
		assertTrue(text(page, "list:cessions").contains(surrender.group(1) + "\tS1/" + t + "\t\t1920.0\t1280.0"));

		// Settle on a fresh surrender page opens a requisition for 4,000.00. That is the agreed
		// value, not the 3,200 company share.
		page = click(page("/insurance/insuresurrender.xhtml"), "list:settle");
		assertEquals("Payment requisition", page.getTitleText());
		assertEquals("4,000.00", text(page, "form:amount"));
		assertEquals("ANNUITY_SURRENDER_PAYOUT", text(page, "form:type"));
	}

	/**
	 * The application of today with the agreed value, on the wizard's surrender step, added to
	 * the list.
	 */
	private HtmlPage register(HtmlPage page, String agreedValue) throws Exception {
		// Only before the first registration is the date field absent; later calls stay on the
		// surrender step.
		if (page.getElementById("form:applicationDate") == null) {
			page = step(page, "next");
		}
		// Today's date, typed in day/month/year form.
		type(page, "form:applicationDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
		type(page, "form:agreedValue", agreedValue);
		// Add puts the surrender in the page's list; form:save in the test writes them afterwards.
		return click(page, "form:add");
	}

	/**
	 * The wizard's next or previous ("back") step, once the page's widgets have started.
	 */
	private HtmlPage step(HtmlPage page, String direction) throws Exception {
		// Waits up to five seconds so the wizard's navigation button exists before it is looked up
		// by its ui-wizard-nav-<direction> class. If no such element is found, the cast value is
		// null and the click throws a NullPointerException.
		webClient.waitForBackgroundJavaScript(5000);
		((HtmlElement) page.getFirstByXPath("//*[contains(@class,'ui-wizard-nav-" + direction + "')]")).click();
		webClient.waitForBackgroundJavaScript(5000);
		// The window's current page, read after the second wait, so that updates scripts make
		// after the click are included.
		return (HtmlPage) webClient.getCurrentWindow().getEnclosedPage();
	}
}
