/*
 * Page tests of the cession bordereau, claim cession bordereau and facultative outward screens.
 * The treaty helper writes a quota share treaty with two members, plus a reinsurer outside it,
 * straight into the tables. Each test then adds its own cede, claim cede or facultative rows under
 * a token before it drives the page. The tests check the member breakdown of a ticked cession, and
 * the placing, refusing, deleting and saving of outward shares.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class ReinsurancePagesIT extends UnderwritingPageTestSupport {

	/**
	 * A quota-share treaty ceding 60 % on the class and product named after t, whose members RA and
	 * RB take 60 % and 40 % of what it cedes, and a reinsurer RC outside it; the treaty's ID.
	 */
	public static long treaty(String t, long productID) throws Exception {
		// The ID is derived from the token's hash, so the same token always gives the same ID and
		// the MERGE statements below rewrite the same rows.
		long treatyID = 90_000 + Math.abs(t.hashCode()) % 9_999;
		policyClass("R" + t, "Marine " + t, 8);
		product(productID, "PT" + t, "Cargo " + t);
		// The treaty keeps 40 and cedes 60, with the treaty ID also used as its arrangement ID.
		sql("MERGE INTO QUOTA_SHARE_TREATY (TREATY_ID, ARRANGEMENT_ID, INSURER_PORTION, REINSURER_PORTION, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (TREATY_ID) "
				+ "VALUES (?, ?, 40, 60, 0, '')", treatyID, treatyID);
		// Type 1, with product and class codes named after t, both retention limits at 1000 and a
		// commission rate of 10.
		sql("MERGE INTO REIN_TREATY (TREATY_ID, TREATY_NAME, TREATY_TYPE, PRODUCT_TYPE, POLICY_CLASS_CODE, INSURER_RETENTION_LIMIT, REINSURER_RETENTION_LIMIT, "
				+ "FAC_OUTWARD_LIMIT, COMMISSION_RATE, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (TREATY_ID) VALUES (?, ?, 1, ?, ?, 1000, 1000, 0, 10, 0, '')",
				treatyID, "QS " + t, "PT" + t, "R" + t);
		for (String reinsurer : new String[] { "RA" + t, "RB" + t }) {
			underwriter(reinsurer, 1);
			// RA members take 60 and RB members 40, chosen by the code's prefix.
			sql("MERGE INTO REIN_TREATY_MEMBER (REIN_TREATY_MEMBER_ID, TREATY_ID, REINSURER_ID, REINSURER_PROPORTION, APPROVAL_STATUS_ID, APPROVER_NAME) "
					+ "KEY (REIN_TREATY_MEMBER_ID) VALUES (?, ?, ?, ?, 0, '')", id(), treatyID, reinsurer, reinsurer.startsWith("RA") ? 60 : 40);
		}
		underwriter("RC" + t, 1);
		return treatyID;
	}

	/**
	 * Writes an underwriter under a new ID from id(), named "Re " plus the code as the pages show
	 * it, with the given type stored as UNDERWRITER_TYPE_ID: the tests pass 1 for reinsurers and 0
	 * for the ceding company.
	 */
	static void underwriter(String code, int type) throws Exception {
		sql("MERGE INTO UNDERWRITER (UNDERWRITER_ID, UNDERWRITER_CODE, COMPANY_NAME, UNDERWRITER_TYPE_ID, BANK_ID, COUNTRY_ID, CITY_ID, "
				+ "APPROVAL_STATUS_ID, APPROVER_NAME) KEY (UNDERWRITER_ID) VALUES (?, ?, ?, ?, 0, 0, 0, 0, '')", id(), code, "Re " + code, type);
	}

	@Test
	public void theCededBusinessOfAClassAndTreatyBreaksDownByMember() throws Exception {
		String t = token();
		long treatyID = treaty(t, id());
		for (int item = 1; item <= 2; item++) {
			// Two cedes of 1000 and 2000 are filed under the treaty ID as arrangement type, each
			// keeping 500.
			sql("INSERT INTO REIN_CEDE (CESSION_NUMBER, POLICY_CLASS_CODE, REIN_ARRANGMT_TYPE, PROPOSAL_NUMBER, CEDED_AMT, INSURER_AMT, COMMISSION_AMT, "
					+ "APPROVAL_STATUS_ID, APPROVER_NAME) VALUES (?, ?, ?, ?, ?, 500, 0, 0, '')", "GCN/" + t + "/" + item, "R" + t, treatyID, "P" + t, 1000 * item);
		}
		HtmlPage page = page("/underwriting/cessionbordereau.xhtml");
		select(page, "form:policyClass", "R" + t);
		page = click(select(page, "form:treaty", String.valueOf(treatyID)), "form:load");
		assertTrue(text(page, "list:cessions").contains("GCN/" + t + "/1\tP" + t + "\tMarine " + t + "\t1000"));
		page = tick(page, "list:cessions", "GCN/" + t + "/2");
		// Ticking the second cession, 2000 ceded, splits it into RA's 60 percent, 1200, and RB's
		// 40 percent, 800.
		assertTrue(text(page, "list:breakdown").contains("Re RA" + t + "\t60.0\t1200.0"));
		assertTrue(text(page, "list:breakdown").contains("Re RB" + t + "\t40.0\t800.0"));
	}

	@Test
	public void theCessionsOfAClaimBreakDownByMember() throws Exception {
		String t = token();
		long treatyID = treaty(t, id());
		for (int item = 1; item <= 2; item++) {
			// Two claim cedes are added for the same claim, ceding 500 and 1000 on items ITEM1 and
			// ITEM2.
			sql("INSERT INTO REIN_CLAIM_CEDE (CESSION_NUMBER, POLICY_CLASS_CODE, REIN_ARRANGMT_TYPE, PROPOSAL_NUMBER, CLAIM_NUMBER, SCHED_ITEM_NUMBER, FACULTATIVE_BAL, "
					+ "CEDED_AMT, INSURER_AMT, COMMISSION_AMT, APPROVAL_STATUS_ID, APPROVER_NAME) VALUES (?, ?, ?, ?, ?, ?, 0, ?, 100, 0, 0, '')",
					"CLM/" + t + "/" + item, "R" + t, treatyID, "P" + t, "CL" + t, "ITEM" + item, 500 * item);
		}
		HtmlPage page = page("/underwriting/claimcessionbordereau.xhtml");
		type(page, "form:claimNumber", "CL" + t);
		page = click(select(page, "form:product", "PT" + t), "form:load");
		// Load is clicked a second time, and the check below removes the first listing of the
		// second cession and finds no other, so a repeated load does not list a cession twice.
		page = click(page, "form:load");
		assertTrue(text(page, "list:cessions").contains("CLM/" + t + "/1\tCL" + t + "\tITEM1\tMarine " + t + "\t500"));
		assertFalse(text(page, "list:cessions").replaceFirst("CLM/" + t + "/2", "").contains("CLM/" + t + "/2"));
		page = tick(page, "list:cessions", "CLM/" + t + "/2");
		// RA's 60 percent of the second cession's 1000 is 600.
		assertTrue(text(page, "list:breakdown").contains("Re RA" + t + "\t60.0\t600.0"));
	}

	@Test
	public void outwardSharesArePlacedUpToTheBalanceDeletedAndSaved() throws Exception {
		String t = token();
		treaty(t, id());
		underwriter("C" + t, 0);
		long first = id();
		for (long facultativeID : new long[] { first, first + 1 }) {
			// Two facultatives for the same proposal and class, each with an amount and balance of
			// 1000.
			sql("MERGE INTO FACULTATIVE (FACULTATIVE_ID, PROPOSAL_NUMBER, RISK_CLASS_CODE, COMPANY_CODE, FAC_AMOUNT, FAC_BALANCE, APPROVAL_STATUS_ID, "
					+ "APPROVER_NAME) KEY (FACULTATIVE_ID) VALUES (?, ?, ?, ?, 1000, 1000, 0, '')", facultativeID, "P" + t, "R" + t, "C" + t);
		}
		HtmlPage page = page("/underwriting/facultative.xhtml");
		page = click(select(page, "form:riskClass", "R" + t), "form:load");
		assertTrue(text(page, "list:facultatives").contains("P" + t + "\tMarine " + t + "\tRe C" + t + "\t1000.0\t1000.0"));
		page = tick(page, "list:facultatives", "P" + t);
		// RA is placed at 40 percent with brokerage 5, then RB at 30 percent with none; the row
		// then shows a balance of 280.0 against the 1000 amount.
		page = place(page, "RA" + t, "40", "5");
		page = place(page, "RB" + t, "30", "0");
		assertTrue(text(page, "list:facultatives").contains("1000.0\t280.0"));
		// A third 30 percent placing, on top of the 70 already placed, gets the zero-outward error
		// and adds no RC row.
		page = place(page, "RC" + t, "30", "0");
		assertTrue(page.asNormalizedText().contains("Error: A Facultative Outward of Zero Cannot Be Placed!"));
		assertFalse(text(page, "outwards:table").contains("Re RC" + t));
		// RB's outward is deleted before the save, so only RA's is stored.
		page = click(tick(page, "outwards:table", "Re RB" + t), "outwards:delete");
		page = click(page, "outwards:save");

		// the reinsurer's saved outward is taken over by the other facultative of the proposal
		page = tick(click(page, "form:load"), "list:facultatives", "P" + t);
		assertTrue(text(page, "outwards:table").contains("Re RA" + t + "\t40"));
		assertFalse(text(page, "outwards:table").contains("Re RB" + t));
		// Row 2 is the second facultative of the proposal; RA is placed there at 10 percent and
		// saved, and the reload shows 10 on that row.
		page = click(place(tickRow(page, 2), "RA" + t, "10", "0"), "outwards:save");
		page = tickRow(click(page, "form:load"), 2);
		assertTrue(text(page, "outwards:table").contains("Re RA" + t + "\t10"));
	}

	/**
	 * The XPath index counts the table's checkboxes from 1; a row past the last one finds no
	 * element, and the click then fails.
	 */
	private static HtmlPage tickRow(HtmlPage page, int row) throws Exception {
		return ((HtmlElement) page.getFirstByXPath("(//table[@id='list:facultatives']//input[@type='checkbox'])[" + row + "]")).click();
	}

	/**
	 * Picks the reinsurer by code, types the percent and the brokerage into the commission field,
	 * and returns the page that add produced.
	 */
	private static HtmlPage place(HtmlPage page, String reinsurer, String percent, String brokerage) throws Exception {
		select(page, "outward:reinsurer", reinsurer);
		type(page, "outward:percent", percent);
		type(page, "outward:commission", brokerage);
		return click(page, "outward:add");
	}
}
