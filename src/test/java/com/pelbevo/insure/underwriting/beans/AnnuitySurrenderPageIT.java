/*
 * Drives the annuity surrender page end to end through HtmlUnit. It seeds a client, an annual
 * frequency, a pricing setup and two policies with MERGE statements, then finds the client and
 * values each policy. It saves both surrenders, edits one, walks its audit trail, and finally
 * settles it and checks the journal row that the settlement leaves. Each click returns the page
 * the next step acts on, so the steps must run in this order. The policy helper writes a POLICY
 * row with its POLICY_HOLDER row, which holds the guarantee and frequency used in the valuation.
 */
package com.pelbevo.insure.underwriting.beans;

import static com.pelbevo.insure.underwriting.beans.DeathClaimPageIT.text;
import static com.pelbevo.insure.underwriting.beans.DeathClaimPageIT.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

public class AnnuitySurrenderPageIT extends PageTestSupport {

	/**
	 * Client LAS929201 with two immediate annuities of 1,000 a year and a 5-year guarantee:
	 * LAS/929201, started 1,080 days ago, is worth its 2 payouts left discounted over 2 years at
	 * the gross yield of 10% (1,652.89); LAS/929202, started 400 days ago, is too young.
	 */
	@Test
	public void surrendersAreValuedRegisteredAuditedAndSettled() throws Exception {
		// Removes surrenders from earlier runs so that the list holds exactly one surrender per
		// policy and the audit trail begins with this run's SAVE.
		sql("DELETE FROM ANNTY_SURRENDER WHERE POLICY_NO IN ('LAS/929201', 'LAS/929202')");
		// MERGE with KEY updates the row if it exists and inserts it otherwise, so a rerun does
		// not fail on a duplicate client ID; the client code is the one the policy helper writes
		// on both policies.
		sql("MERGE INTO CLIENT_RECORD (CLIENT_ID, CLIENT_CODE, CLIENT_NAME, CLIENT_TYPE_ID, AGENCY_ID, COUNTRY_ID, CITY_ID, PROOF_OF_ADDR_TYPE_ID, IDENTIFICATION_TYPE_ID, "
				+ "CLIENT_BRANCH_ID, CLIENT_PF_ADMIN_ID, CLIENT_TRUSTEE_ID, CLIENT_EMP_ID, EMPLOYMENT_STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (CLIENT_ID) VALUES (929201, 'LAS929201', 'Efua Mensah', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')");
		// Frequency 95, with one instalment a year, is the one each policy holder row points to.
		sql("MERGE INTO ANNUITY_FREQ_TYPE (ANN_FREQ_TYPE_ID, ANN_FREQ_TYPE_NAME, NO_OF_INSTALMENTS) KEY (ANN_FREQ_TYPE_ID) VALUES (95, 'IT annual', 1)");
		// the gross yield of the quote tests' setup, so that either is the active one
		sql("MERGE INTO ANNTY_PRICING_SETUP (PRICING_SETUP_ID, GROSS_YIELD_RATE, EXPENSE_INFLATION_RATE, INITIAL_POLICY_EXPENSE, RENEWAL_FIXED_EXPENSE, PER_POLICY_EXP_REN, "
				+ "TAX_LEVY, MARGIN, MORTALITY_LOADING, APPLY_COMM_TO_AGENT_HIERARCHY, TARIFF_RATE_TYPE, STATUS, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (PRICING_SETUP_ID) VALUES (929201, 10, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, '')");
		// Started 1,080 days ago, this policy is old enough to surrender; the other, at 400 days,
		// is not.
		policy(929201, 1080);
		policy(929202, 400);
		// The settlement at the end opens a payment requisition, and this seeds its first approval
		// step.
		approvalStep(1, "Requisition review");

		// With no policy loaded yet, Add only prompts for a search.
		HtmlPage page = page("/underwriting/annuitysurrender.xhtml").getHtmlElementById("form:add").click();
		assertTrue(page.asNormalizedText().contains("Search/Upload the Policy inorder to perform Surrender registration"));
		page = page.getHtmlElementById("form:findClient").click();
		((HtmlTextInput) page.getHtmlElementById("form:clientCode")).type("LAS929201");
		// The client is chosen by ticking its row in the search results, and Back returns to the
		// surrender form.
		page = tick(page.getHtmlElementById("form:search").click(), "form:clients", "LAS929201");
		page = page.getAnchorByText("Back").click();
		page = page.getHtmlElementById("form:loadPolicy").click();
		assertEquals("Efua Mensah", page.getHtmlElementById("form:holder").asNormalizedText());
		assertEquals("true", page.getHtmlElementById("form:eligible").asNormalizedText());
		// The two payouts left in the guarantee, discounted over two years at 10%: 2,000 / 1.1² =
		// 2,000 / 1.21 = 1,652.89.
		assertEquals("1,652.89", page.getHtmlElementById("form:computedValue").asNormalizedText());
		((HtmlTextInput) page.getHtmlElementById("form:applicationDate")).type(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
		page = page.getHtmlElementById("form:transferOutward").click();
		page = page.getHtmlElementById("form:add").click();
		((HtmlTextInput) page.getHtmlElementById("form:policyNumber")).type("LAS/929202");
		page = page.getHtmlElementById("form:loadPolicy").click();
		// At 400 days the second policy is refused and flagged as not eligible, yet it can still
		// be added and saved.
		assertTrue(page.asNormalizedText().contains("is not up to 2 Years from inception"));
		assertEquals("false", page.getHtmlElementById("form:eligible").asNormalizedText());
		page = page.getHtmlElementById("form:add").click();
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Surrender Registration has been saved."));
		// Both surrenders are listed in order, each with a ZSR number, and only the first carries
		// the holder's name and true.
		assertTrue(text(page, "list:surrenders").matches(".*ZSR/\\d\\d/\\d{6} LAS/929201 Efua Mensah .* true .*ZSR/\\d\\d/\\d{6} LAS/929202 .* false.*"));

		// a changed value, saved again, and the trail of the surrender
		page = tick(page, "list:surrenders", "LAS/929201");
		((HtmlTextInput) page.getHtmlElementById("form:agreedValue")).setValueAttribute("1900");
		page = page.getHtmlElementById("form:save").click();
		// The trail opens on the newest entry, the UPDATE. Previous steps back to the first SAVE
		// with the computed value, and Next returns to the UPDATE.
		page = page.getHtmlElementById("form:auditTrail").click();
		assertEquals("Surrender audit trail", page.getTitleText());
		assertTrue(text(page, "form:trail").startsWith("Action UPDATE"));
		assertTrue(text(page, "form:surrenders").contains("1900.0"));
		page = page.getHtmlElementById("form:previous").click();
		assertTrue(text(page, "form:trail").startsWith("Action SAVE"));
		assertTrue(text(page, "form:surrenders").contains("1652.89"));
		page = page.getHtmlElementById("form:next").click();
		assertTrue(text(page, "form:trail").startsWith("Action UPDATE"));
		page = page.getHtmlElementById("form:back").click();

		// the settlement and its journal, on the accounts of the surrender payout
		DeathClaimPageIT.payoutTransactionType(929210, 10);
		page = page.getHtmlElementById("form:settle").click();
		assertEquals("Payment requisition", page.getTitleText());
		// The group captures the settlement code so that the journal row it leaves can be looked
		// up.
		Matcher settled = Pattern.compile("Payee Efua Mensah Amount 1,900.00 Settlement type ANNUITY_SURRENDER_PAYOUT Settlement (ZAS/\\d\\d/\\d{6}) "
				+ "Account to debit LAD929210").matcher(text(page, "form:requisition"));
		assertTrue(settled.find());
		// The journal row for that code carries the agreed 1,900, not the computed value, and
		// credits LAC929210.
		assertEquals("1900.0 LAC929210", value("SELECT TRANSACT_AMOUNT || ' ' || CR_ACCT_CODE FROM GL_JOURNAL WHERE TRANSACT_REF = ?", settled.group(1)));
	}

	/**
	 * An active immediate annual annuity of the client, started the given days ago, with its holder.
	 */
	private static void policy(int policyID, int daysAgo) throws Exception {
		// Status 2 and inception type 1 make the policy active and immediate. The inception date
		// is today's date less the given number of days, and the annuity is 1,000.
		sql("MERGE INTO POLICY (POLICY_ID, POLICY_NUMBER, CLIENT_CODE, CURRENCY_CODE, INCEPTION_DATE, POLICY_STATUS, ANNUITY_INCEPT_TYPE, ANNUITY_AMT, SUM_INSURED, "
				+ "AGENCY_ID, ANNUITY_FREQ_TYPE, APPLY_COMM_TO_AGENT_TREE, APPROVAL_STATUS_ID, COMMISSION_TYPE, INSTAL_PAYMENTS, LAST_INSTALMENT, POLICY_DURATION, "
				+ "PRODUCT_TYPE_ID, SALES_DISCOUNT, TARIFF_RATE_ID, TOTAL_INSTALMENT, TRANSFER_INWARD_FLG, UNDERWRITER_COMPANY_ID) KEY (POLICY_ID) "
				+ "VALUES (?, ?, 'LAS929201', 'NGN', ?, 2, 1, 1000, 100000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)",
				policyID, "LAS/" + policyID, Date.valueOf(LocalDate.now().minusDays(daysAgo)));
		// The holder gives the 5-year guarantee and frequency 95 that the valuation uses.
		sql("MERGE INTO POLICY_HOLDER (POLICY_HOLDER_ID, POLICY_ID, GUARANTEED_PERIOD, ANNUAL_ESCAL_RATE, SPOUSE_OPT_RATE, ANN_FREQ_TYPE_ID, PV_LIABILITY, EXPENSE_LIABILITY, "
				+ "EXPENSE_RENEWAL_LIABILITY, PV_SPOUSE_ANNUITY, EXPENSE_ON_SPOUSE_ANNUITY, COMMISSION_RATE, COMMISSION_AMT) KEY (POLICY_HOLDER_ID) "
				+ "VALUES (?, ?, 5, 0, 0, 95, 0, 0, 0, 0, 0, 0, 0)", policyID, policyID);
	}
}
