/*
 * Checks that the daily collections report lists only receipts whose payment date falls within the
 * range typed in. Two receipts of 1,250 are seeded on either side of the 8 March end date.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.sql.Date;

import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

public class DailyCollectionsPageIT extends PageTestSupport {

	@Test
	public void listsTheReceiptsPaidInTheRange() throws Exception {
		// The 5 March receipt falls inside the range 4 to 8 March; the 9 March one falls a day
		// after it.
		receipt("DCR-0305", "2031-03-05", "Ama Mensah");
		receipt("DCR-0309", "2031-03-09", "Kofi Boateng");
		HtmlPage page = page("/underwriting/dailycollections.xhtml");
		((HtmlTextInput) page.getHtmlElementById("form:startDate")).type("04/03/2031");
		((HtmlTextInput) page.getHtmlElementById("form:endDate")).type("08/03/2031");
		String receipts = ((HtmlPage) page.getHtmlElementById("form:run").click()).getHtmlElementById("form:receipts").asNormalizedText();
		// Cells come out tab-separated, with the date shown as dd/MM/yyyy and the amount grouped
		// with two decimals.
		assertTrue(receipts.contains("DCR-0305\t05/03/2031\tAma Mensah\t1,250.00"));
		assertFalse(receipts.contains("DCR-0309"));
	}

	private static void receipt(String receiptNumber, String paymentDate, String payer) throws Exception {
		// The amount is always 1,250; MERGE keyed on the receipt number lets reruns overwrite the
		// same rows.
		sql("MERGE INTO RECEIPT (RECEIPT_NUMBER, SUBSYSTEM, BUDGET_ENTRY_ID, AMOUNT, NET_FLAG, UNALLOCATED_AMOUNT, PAYMENT_DATE, PAYMENT_TYPE, PAYMENT_CHANNEL_ID, "
				+ "PAYER, PF_ADMIN_ID, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (RECEIPT_NUMBER) VALUES (?, 0, 0, 1250, 0, 0, ?, 0, 0, ?, 0, 0, '')",
				receiptNumber, Date.valueOf(paymentDate), payer);
	}
}
