/*
 * Drives the sales pages in a browser session against a seeded database, and checks both what the
 * pages show and what the tables hold afterward. Each test first upserts its own client, stock,
 * order and line rows with fixed IDs through the MERGE helpers, so a rerun replaces the rows
 * instead of colliding with them. The test then walks the pages with the click helpers, and each
 * helper's returned page must be carried into the next step. Totals, cost of sales and stock
 * levels are checked against numbers worked out from the seeded prices and quantities.
 */
package com.pelbevo.finance.sales.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.sql.Date;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * The sales jobs from their pages: an order built from stock and saved (and a batch), orders
 * searched and picked with a line removed, the invoice and collection of an order in two receipts,
 * and a sales return.
 */
public class SalesPagesIT extends PageTestSupport {

	/**
	 * Stock starts at 10 chairs, 5 desks and 4 lamps, each with a unit price and an average
	 * purchase price; the average purchase price feeds cost of sales.
	 */
	@Test
	public void orderIsBuiltFromStockAndSavedAloneAndInABatch() throws Exception {
		client(913101, "SLT913101", "Order Test Client");
		stock(913101, "Sales test chair", 10, 25, 15);
		stock(913102, "Sales test desk", 5, 100, 60);
		stock(913103, "Sales test lamp", 4, 30, 20);
		HtmlPage page = page("/sales/salesorder.xhtml");
		// The client is picked on a search page, and Back carries that choice to the order form.
		page = page.getHtmlElementById("form:findClient").click();
		((HtmlTextInput) page.getHtmlElementById("form:clientCode")).type("SLT913101");
		page = page.getHtmlElementById("form:search").click();
		page = tick(page, "form:clients", "SLT913101");
		page = page.getAnchorByText("Back").click();
		assertEquals("SLT913101 Order Test Client", page.getHtmlElementById("form:client").asNormalizedText());

		((HtmlSelect) page.getHtmlElementById("form:currency")).setSelectedAttribute("SLX", true);
		page = addItem(page, "913101", "2");
		page = addItem(page, "913102", "6");
		// Only 5 desks are in stock, so asking for 6 is refused and no desk line is added.
		assertTrue(page.asNormalizedText().contains("Insufficient Stock"));
		page = addItem(page, "913102", "3");
		// The second chair entry merges into the first line, giving 3 x 25 = 75 for chairs plus 3
		// x 100 = 300 for desks, 375 in all; cost of sales is 45 + 180.
		page = addItem(page, "913101", "1");
		String lines = page.getHtmlElementById("form:lines").asNormalizedText().replaceAll("\\s+", " ");
		assertTrue(lines, lines.contains("Sales test chair 3 25.0 75.0 75.0") && lines.contains("Sales test desk 3 100.0 300.0 300.0"));
		assertEquals("375.0", page.getHtmlElementById("form:transactOrderTotal").asNormalizedText());
		// the merged chair line costs 3 x 15, not 2 x 15 and 3 x 15
		assertEquals("225.0", page.getHtmlElementById("form:costOfSales").asNormalizedText());
		page = page.getHtmlElementById("form:save").click();
		assertTrue(page.getHtmlElementById("form:orderNumber").asNormalizedText().matches("RSD/ORD/\\d\\d/\\d{6}"));
		// Saving takes the ordered quantities out of stock: 10 - 3 = 7 chairs and 5 - 3 = 2 desks.
		assertEquals("7", value("SELECT CAST(QUANTITY AS INT) FROM STOCK_ITEM WHERE STOCK_ITEM_ID = 913101"));
		assertEquals("2", value("SELECT CAST(QUANTITY AS INT) FROM STOCK_ITEM WHERE STOCK_ITEM_ID = 913102"));
		page = page.getHtmlElementById("form:points").click();
		// No promotion is seeded for these items, so the order earns no points.
		assertEquals("0.0", page.getHtmlElementById("points").asNormalizedText());
		page = page.getHtmlElementById("form:back").click();

		page = page.getHtmlElementById("form:addToBatch").click();
		((HtmlSelect) page.getHtmlElementById("form:currency")).setSelectedAttribute("SLX", true);
		page = addItem(page, "913103", "1");
		page = page.getHtmlElementById("form:addToBatch").click();
		page = page.getHtmlElementById("form:saveBatch").click();
		String batch = page.getHtmlElementById("form:batch").asNormalizedText();
		// Splitting the text on the order prefix gives one piece more than the number of order
		// numbers, hence the minus one.
		assertEquals(batch, 2, batch.split("RSD/ORD/").length - 1);
		assertEquals("3", value("SELECT CAST(QUANTITY AS INT) FROM STOCK_ITEM WHERE STOCK_ITEM_ID = 913103"));
		// Only the lamp's stock moves, 4 - 1 = 3, and the chair stays at 7 after the batch save.
		assertEquals("7", value("SELECT CAST(QUANTITY AS INT) FROM STOCK_ITEM WHERE STOCK_ITEM_ID = 913101"));
	}

	/**
	 * The seeded order is dated 3 February 2020. Its total is 130 = 2 x 40 + 1 x 50, and its cost
	 * of sales is 80 = 50 + 30 from its two lines.
	 */
	@Test
	public void ordersAreFoundByNumberOrByDatesAndClientAndALineIsRemoved() throws Exception {
		client(913201, "SLT913201", "Search Test Client");
		stock(913201, "Sales test shelf", 10, 40, 25);
		stock(913202, "Sales test stool", 10, 50, 30);
		order(913201, "SLT/ORD/913201", "SLT913201", Date.valueOf("2020-02-03"), 130, 80);
		line(913201, 913201, 913201, 2, 40, 50);
		line(913202, 913201, 913202, 1, 50, 30);
		HtmlPage page = page("/sales/salesordersearch.xhtml");
		((HtmlTextInput) page.getHtmlElementById("search:orderNumber")).type("SLT/ORD/913201");
		page = page.getHtmlElementById("search:search").click();
		assertTrue(page.getHtmlElementById("results:orders").asNormalizedText().contains("Search Test Client"));

		((HtmlTextInput) page.getHtmlElementById("search:orderNumber")).setText("");
		((HtmlTextInput) page.getHtmlElementById("search:startDate")).setText("01/02/2020");
		((HtmlTextInput) page.getHtmlElementById("search:endDate")).setText("29/02/2020");
		((HtmlTextInput) page.getHtmlElementById("search:clientCode")).setText("SLT913201");
		// With the number cleared, the search goes by the day-first dates and the client code, and
		// the February range holds the order's date.
		page = page.getHtmlElementById("search:search").click();
		page = tick(page, "results:orders", "SLT/ORD/913201");
		assertEquals("SLT/ORD/913201", page.getHtmlElementById("results:picked").asNormalizedText());
		// Picking a row shows the order's number and an invoice control.
		assertNotNull(page.getElementById("results:invoice"));

		page = page.getHtmlElementById("results:viewLines").click();
		assertTrue(page.getHtmlElementById("lines").asNormalizedText().contains("Sales test stool"));
		page = page.getHtmlElementById("form:back").click();
		page = page.getHtmlElementById("results:editLines").click();
		page = tick(page, "form:lines", "Sales test stool");
		// Removing the stool takes its 50 off the total (130 - 50 = 80) and its 30 off cost of
		// sales (80 - 30 = 50).
		page = page.getHtmlElementById("form:remove").click();
		assertEquals("80.0", page.getHtmlElementById("form:orderTotal").asNormalizedText());
		// the removed line is no longer billed
		assertEquals("80.0", page.getHtmlElementById("form:transactOrderTotal").asNormalizedText());
		assertEquals("50.0", page.getHtmlElementById("form:costOfSales").asNormalizedText());
		// The line's row is gone, which value reads back as null, and the stored transacted total
		// drops to 80.
		assertNull(value("SELECT ORDER_ITEM_ID FROM SALES_ORDER_ITEM WHERE ORDER_ITEM_ID = 913202"));
		assertEquals("80", value("SELECT CAST(TRANSACT_ORDER_TOTAL AS INT) FROM SALES_ORDER WHERE SALES_ORDER_ID = 913201"));
	}

	@Test
	public void orderIsInvoicedAndCollectedInTwoReceipts() throws Exception {
		client(913301, "SLT913301", "Collection Test Client");
		// Module 15 is inserted only when absent, because a plain insert would fail on a rerun
		// against the same database.
		sql("INSERT INTO BUSINESS_MODULE (MODULE_ID, MODULE_NAME, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "SELECT 15, 'Sales', 0, '' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BUSINESS_MODULE WHERE MODULE_ID = 15)");
		order(913301, "SLT/ORD/913301", "SLT913301", new Date(System.currentTimeMillis()), 465, 100);
		// Clearing earlier advices for this order makes the collection page start with no advice
		// number, as the next assertion expects, even on a rerun.
		sql("DELETE FROM PAYMENT_ADVICE WHERE MODULE_REFERENCE = 'SLT/ORD/913301'");
		HtmlPage page = pickOrder("SLT/ORD/913301").getHtmlElementById("form:collect").click();
		assertEquals("SLX 465.0", page.getHtmlElementById("form:amount").asNormalizedText());
		assertEquals("", page.getHtmlElementById("form:adviceNumber").asNormalizedText());

		// Raising the invoice creates one payment advice for the full 465.
		page = page.getHtmlElementById("form:raiseInvoice").click();
		assertTrue(page.getHtmlElementById("form:adviceNumber").asNormalizedText().matches(".+/\\d\\d/\\d+"));
		assertEquals("465", value("SELECT CAST(AMOUNT AS INT) FROM PAYMENT_ADVICE WHERE MODULE_REFERENCE = 'SLT/ORD/913301'"));
		page = next(page);
		// going on with no receipt is refused, back to the advice
		page = next(page);
		assertTrue(page.asNormalizedText().contains("No receipt amount has been entered"));
		// After the refusal, next moves on to the receipt step, where the first receipt of 300 is
		// added.
		page = receipt(next(page), "300", "First Payer");
		// A second receipt of 165 brings the total to 300 + 165 = 465, the advice amount, and two
		// more steps finish the wizard.
		page = next(next(receipt(page, "165", "Second Payer")));
		assertEquals("true", page.getHtmlElementById("form:generated").asNormalizedText());
		// The query links receipts to this order's advice through the mapping table, and expects
		// two receipts that sum to 465, each numbered with the ZRC/ prefix.
		assertEquals("2 465", value("SELECT COUNT(*) || ' ' || CAST(SUM(M.RCPT_AMOUNT) AS INT) FROM RECEIPT R JOIN RECEIPT_ADVICE_MAP M ON M.RECEIPT_NUMBER = "
				+ "R.RECEIPT_NUMBER JOIN PAYMENT_ADVICE A ON A.PAYMENT_ADVICE_ID = M.PAYMENT_ADVICE_ID WHERE A.MODULE_REFERENCE = 'SLT/ORD/913301' AND R.RECEIPT_NUMBER LIKE 'ZRC/%'"));
	}

	/**
	 * The wizard's next step; a refused step redirects to a new page.
	 */
	private HtmlPage next(HtmlPage page) throws Exception {
		// After waiting up to 5,000 ms for script, the method hands back the window's current page
		// rather than the click's result, so a page loaded later by script is the one returned.
		page.getHtmlElementById("form:wizard_next").click();
		webClient.waitForBackgroundJavaScript(5000);
		return (HtmlPage) webClient.getCurrentWindow().getEnclosedPage();
	}

	private static HtmlPage receipt(HtmlPage page, String amount, String payer) throws Exception {
		((HtmlTextInput) page.getHtmlElementById("form:receiptAmount")).setText(amount);
		((HtmlTextInput) page.getHtmlElementById("form:payer")).setText(payer);
		// The returned page is what callers pass on to next.
		return page.getHtmlElementById("form:addReceipt").click();
	}

	@Test
	public void returnedLinesGoBackIntoStockAndRaiseASettlement() throws Exception {
		client(913401, "SLT913401", "Return Test Client");
		// The return needs a bank for the client's code SLB, an approval step, and a GL
		// transaction type with its business action mapping. MERGE on fixed keys keeps each of
		// these rows single across reruns.
		sql("MERGE INTO BANK (BANK_ID, BANK_CODE, BANK_NAME, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (BANK_ID) VALUES (913401, 'SLB', 'Sales Test Bank', 0, '')");
		approvalStep(91, "Sales return review");
		sql("MERGE INTO GL_TRANSACTION_TYPE (TRAN_TYPE_ID, TRAN_TYPE_CODE, ACCT_TO_DEBIT, ACCT_TO_CREDIT, MODULE_ID, JNL_POST_TYPE, APPROVAL_STATUS_ID, "
				+ "APPROVER_NAME) KEY (TRAN_TYPE_ID) VALUES (913401, 'SLADV', 'SL-RECEIVABLE', 'SL-SALES', 0, 1, 0, '')");
		sql("MERGE INTO GL_TRAN_BIZ_ACTION_MP (TRAN_BIZ_ACTN_MAP_ID, TRAN_TYPE_ID, BIZ_ACTION_TYPE, APPROVAL_STATUS_ID, APPROVER_NAME) "
				+ "KEY (TRAN_BIZ_ACTN_MAP_ID) VALUES (913401, 913401, 33, 0, '')");
		stock(913401, "Sales test table", 10, 30, 20);
		stock(913402, "Sales test bench", 10, 40, 25);
		// The lines are 2 tables at 30 = 60 and 1 bench at 40, for a total of 100.
		order(913401, "SLT/ORD/913401", "SLT913401", new Date(System.currentTimeMillis()), 100, 65);
		line(913401, 913401, 913401, 2, 30, 40);
		line(913402, 913401, 913402, 1, 40, 25);
		HtmlPage page = pickOrder("SLT/ORD/913401").getHtmlElementById("form:returnGoods").click();
		page = tick(page, "form:lines", "Sales test table");
		page = page.getHtmlElementById("form:returnSelected").click();
		String settlements = page.getHtmlElementById("form:settlements").asNormalizedText().replaceAll("\\s+", " ");
		// Returning the table line raises a settlement of 2 x 30 = 60 to the client's bank, shown
		// with the account number "0" + 913401 that client stores.
		assertTrue(settlements, settlements.contains("SLT/ORD/913401 Return Test Client 60.0 Sales Test Bank 0913401"));
		// The two returned tables go back into stock, 10 + 2 = 12; the bench is not returned and
		// stays at 10.
		assertEquals("12", value("SELECT CAST(QUANTITY AS INT) FROM STOCK_ITEM WHERE STOCK_ITEM_ID = 913401"));
		assertEquals("10", value("SELECT CAST(QUANTITY AS INT) FROM STOCK_ITEM WHERE STOCK_ITEM_ID = 913402"));
	}

	/**
	 * The lines page of the order found by its number.
	 */
	private HtmlPage pickOrder(String orderNumber) throws Exception {
		// Searches by order number alone, ticks that order's row and opens its lines page for
		// editing; callers reach collection or returns from there.
		HtmlPage page = page("/sales/salesordersearch.xhtml");
		((HtmlTextInput) page.getHtmlElementById("search:orderNumber")).type(orderNumber);
		page = page.getHtmlElementById("search:search").click();
		page = tick(page, "results:orders", orderNumber);
		return page.getHtmlElementById("results:editLines").click();
	}

	private static HtmlPage addItem(HtmlPage page, String stockItemID, String quantity) throws Exception {
		((HtmlSelect) page.getHtmlElementById("form:stockItem")).setSelectedAttribute(stockItemID, true);
		((HtmlTextInput) page.getHtmlElementById("form:quantity")).setText(quantity);
		return page.getHtmlElementById("form:addItem").click();
	}

	private static HtmlPage tick(HtmlPage page, String tableID, String rowText) throws Exception {
		// Clicks the checkbox of the first row whose text contains rowText, so the text must
		// single out one row. With no match, the test fails and names the text.
		for (HtmlTableRow row : ((HtmlTable) page.getHtmlElementById(tableID)).getRows()) {
			if (row.asNormalizedText().contains(rowText)) {
				return ((HtmlCheckBoxInput) row.getFirstByXPath(".//input[@type='checkbox']")).click();
			}
		}
		throw new AssertionError("No row with " + rowText);
	}

	private static void client(long clientID, String clientCode, String clientName) throws Exception {
		// Upserts a client whose other keys are all 0, with bank code SLB, the client's name as
		// account name, and "0" followed by the ID as account number (913401 gives "0913401"). It
		// also upserts the SLX currency that every seeded order and stock row uses.
		sql("MERGE INTO CLIENT_RECORD (CLIENT_ID, CLIENT_CODE, CLIENT_NAME, CLIENT_TYPE_ID, AGENCY_ID, COUNTRY_ID, CITY_ID, PROOF_OF_ADDR_TYPE_ID, "
				+ "IDENTIFICATION_TYPE_ID, CLIENT_BRANCH_ID, CLIENT_PF_ADMIN_ID, CLIENT_TRUSTEE_ID, CLIENT_EMP_ID, EMPLOYMENT_STATUS, APPROVAL_STATUS_ID, "
				+ "APPROVER_NAME, BANK_CODE, ACCOUNT_NAME, ACCT_NUMBER) KEY (CLIENT_ID) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '', 'SLB', ?, ?)",
				clientID, clientCode, clientName, clientName, "0" + clientID);
		sql("MERGE INTO CURRENCY (CURRENCY_CODE, CURRENCY_DESC, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (CURRENCY_CODE) VALUES ('SLX', 'Sales test money', 0, '')");
	}

	private static void stock(long stockItemID, String name, double quantity, double unitPrice, double averagePurchasePrice) throws Exception {
		// MERGE resets the quantity on every run, so each stock assertion starts from the seeded
		// amount.
		sql("MERGE INTO STOCK_ITEM (STOCK_ITEM_ID, STOCK_ITEM_NAME, STOCK_ITEM_DESC, STOCK_ITEM_CODE, STOCK_ITEM_VERSION, ITEM_CATEGORY_ID, ITEM_TYPE_ID, "
				+ "MANUFACTURER_ID, QUANTITY, UNIT_PRICE, TOTAL_PURCHASE_PRICE, AVERAGE_PURCHASE_PRICE, TOTAL_SELLING_PRICE, CURRENCY_CODE, UNIT_MEASURE, "
				+ "UNIT_OF_MEASURE_ID, UNIT_TYPE_ID, NUMBER_OF_ITEMS, BARCODE_NUMBER, REORDER_LEVEL, MAXIMUM_LEVEL, IMAGE_FILE_NAME, APPROVAL_STATUS_ID, "
				+ "APPROVER_NAME) KEY (STOCK_ITEM_ID) VALUES (?, ?, '', '', '', 0, 0, 0, ?, ?, 0, ?, 0, 'SLX', 0, 0, 0, 0, '', 0, 0, '', 0, '')",
				stockItemID, name, quantity, unitPrice, averagePurchasePrice);
	}

	private static void order(long orderID, String orderNumber, String clientCode, Date orderDate, double total, double costOfSales) throws Exception {
		// Both the order total and the transacted total take the given total. Discount, points and
		// commission start at 0.
		sql("MERGE INTO SALES_ORDER (SALES_ORDER_ID, ORDER_NUMBER, CLIENT_CODE, MOBILE_NUMBER, EMAIL_ADDRESS, PROMOTION_CODE, ORDER_TOTAL, "
				+ "TRANSACT_ORDER_TOTAL, COST_OF_SALES, TOTAL_DISCOUNT, LOYALTY_POINTS, CURRENCY_CODE, ORDER_DATE, APPLY_COMM_TO_AGENT_TREE, AGENCY_ID, "
				+ "COMMISSION_AMOUNT, COMMISSION_RATE, TOTAL_INSTALMENT, LAST_INSTALMENT, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (SALES_ORDER_ID) "
				+ "VALUES (?, ?, ?, '', '', '', ?, ?, ?, 0, 0, 'SLX', ?, 0, 0, 0, 0, 0, 0, 0, '')",
				orderID, orderNumber, clientCode, total, total, costOfSales, orderDate);
	}

	private static void line(long orderItemID, long orderID, long stockItemID, long quantity, double unitPrice, double costOfSales) throws Exception {
		// The amount and the transacted amount are both quantity x unitPrice (for example 2 x 40 =
		// 80), and cost of sales is passed in separately.
		sql("MERGE INTO SALES_ORDER_ITEM (ORDER_ITEM_ID, SALES_ORDER_ID, STOCK_ITEM_ID, QUANTITY, UNIT_PRICE, AMOUNT, LOYALTY_POINTS, DISCOUNT_AMOUNT, "
				+ "TRANSACT_AMOUNT, COST_OF_SALES, CURRENCY_CODE, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (ORDER_ITEM_ID) VALUES (?, ?, ?, ?, ?, ?, 0, 0, ?, ?, 'SLX', 0, '')",
				orderItemID, orderID, stockItemID, quantity, unitPrice, quantity * unitPrice, quantity * unitPrice, costOfSales);
	}
}
