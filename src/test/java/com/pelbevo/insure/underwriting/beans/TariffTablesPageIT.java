/*
 * Drives the tariff-rate wizard. It seeds two product types and uploads workbooks built on the fly
 * with jxl: immediate rates, one deferred product, then all deferred products. It saves that
 * version, then creates a second with skip checked and saves it in a batch. Finally it activates
 * the first, sees its deletion refused, and deletes the second. The static helpers next, upload
 * and select take their browser from the page. grid and row read the rate grid and the version
 * list.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbevo.projects.web.PageTestSupport;

import java.io.File;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

public class TariffTablesPageIT extends PageTestSupport {

	static {
		// The uploader clears its file input with a form reset, on which HtmlUnit fires the change
		// that uploads again, until the stack runs out; loaded here, the script error class still
		// reports that overflow instead of failing to load later.
		try {
			// Naming the class loads it now. If it is missing, this class's initialization fails
			// with an IllegalStateException.
			Class.forName("org.htmlunit.ScriptException");
		} catch (ClassNotFoundException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Header row first. The immediate sheet heads its columns AGE and the product codes; the
	 * deferred sheets use AGE and numbers. Every P2 rate is 200 above P1's, so the grid shows
	 * which sheet it holds.
	 */
	static final String[][] IMMEDIATE = { { "AGE", "P1", "P2" }, { "60", "8000", "7000" }, { "65", "9000", "8500" } };
	static final String[][] DEFERRED_P1 = { { "AGE", "55", "60" }, { "45", "5000", "6000" }, { "50", "5500", "6500" } };
	static final String[][] DEFERRED_P2 = { { "AGE", "55", "60" }, { "45", "5200", "6200" }, { "50", "5700", "6700" } };

	/**
	 * Product P1, an immediate annuity, and P2, a deferred one.
	 */
	static void productTypes() throws Exception {
		// Products 81 and 82, codes P1 and P2, with annuity type 1 and 2 in turn. The deferred
		// step later selects 82.
		for (int product = 1; product <= 2; product++) {
			sql("MERGE INTO PRODUCT_TYPE (PRODUCT_TYPE_ID, PRODUCT_TYPE_CODE, PRODUCT_TYPE_DESC, BIZ_DIVISION_ID, GUARANTEED_YEARS, INCREASING_PERCENT, BURIAL_COST, "
					+ "ACCIDENTAL_DEATH_BENEFIT, SPOUSE_FLAG, ANNUITY_TYPE_ID, INVESTMENT_FUND_ID, APPROVAL_STATUS_ID, APPROVER_NAME) KEY (PRODUCT_TYPE_ID) "
					+ "VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0, ?, 0, 0, '')", 80 + product, "P" + product, "Annuity P" + product, product);
		}
	}

	@Test
	public void uploadsSavesActivatesAndDeletesTariffs() throws Exception {
		productTypes();
		// The millisecond suffix gives each run a fresh version name, and row and select find
		// versions by that name.
		String version = "IT-" + System.currentTimeMillis();
		HtmlPage page = page("/underwriting/computedtariffrate.xhtml").getHtmlElementById("form:upload").click();
		((HtmlTextInput) page.getHtmlElementById("form:versionName")).type(version);
		page = next(page);

		page = upload(page, "form:immediateFile", new String[] { "Rates" }, IMMEDIATE);
		// grid collapses whitespace to single spaces. The rates typed as text come back as
		// doubles, 9000 as 9000.0.
		assertTrue(grid(page).contains("65 9000.0 8500.0"));
		page = next(page);
		page = ((HtmlSelect) page.getHtmlElementById("form:product")).setSelectedAttribute("82", true);
		// Choosing P2 changes the deferred step through scripts, so the test waits before
		// uploading.
		webClient.waitForBackgroundJavaScript(5000);
		page = upload(page, "form:deferredFile", new String[] { "P2" }, DEFERRED_P2);
		assertTrue(grid(page).contains("50 5700.0 6700.0"));
		page = page.getHtmlElementById("form:addDeferred").click();
		// One workbook with two sheets, named after the product codes; the page reports 2
		// uploaded.
		page = upload(page, "form:allDeferredFile", new String[] { "P1", "P2" }, DEFERRED_P1, DEFERRED_P2);
		assertTrue(page.asNormalizedText().contains("2 Product Tariff Rates Uploaded!"));
		page = next(page).getHtmlElementById("form:save").click();
		assertTrue(page.asNormalizedText().contains("Tariff Rate '" + version + "' Saved Successfully!"));

		// a second version, straight to saving, in a batch
		page = page("/underwriting/computedtariffratecreate.xhtml");
		((HtmlTextInput) page.getHtmlElementById("form:versionName")).type(version + "-B");
		((HtmlCheckBoxInput) page.getHtmlElementById("form:skip")).setChecked(true);
		// With skip checked, the step reached offers clear, add and saveAll.
		page = next(page).getHtmlElementById("form:clear").click();
		assertTrue(page.asNormalizedText().contains("Tariff rate entries have been cleared"));
		page = page.getHtmlElementById("form:add").click();
		page = page.getHtmlElementById("form:saveAll").click();

		// Reloaded so the list shows both saved versions.
		page = page("/underwriting/computedtariffrate.xhtml").getHtmlElementById("form:reload").click();
		page = select(page, version);
		// The first version's grid holds the immediate rates uploaded first.
		assertTrue(grid(page).contains("60 8000.0 7000.0"));
		page = page.getHtmlElementById("form:activate").click();
		assertTrue(row(page, version).asNormalizedText().contains("ACTIVE"));
		// Delete acts on the ticked first version, which is now active, and is refused.
		page = page.getHtmlElementById("form:delete").click();
		assertTrue(page.asNormalizedText().contains("Deletion of Activated Items is not allowed"));
		// The second version was never activated, so its deletion goes through. After a reload it
		// is gone while the first stays active.
		page = select(page, version + "-B").getHtmlElementById("form:delete").click();
		page = page.getHtmlElementById("form:reload").click();
		assertFalse(page.getHtmlElementById("form:tariffs").asNormalizedText().contains(version + "-B"));
		assertTrue(row(page, version).asNormalizedText().contains("ACTIVE"));
	}

	/**
	 * The wizard's next step, once the page's widgets have started.
	 */
	static HtmlPage next(HtmlPage page) throws Exception {
		// Static, so it takes the client from the page rather than the webClient field. It waits,
		// clicks the next button, waits again and returns the window's current page.
		page.getWebClient().waitForBackgroundJavaScript(5000);
		((HtmlElement) page.getFirstByXPath("//*[contains(@class,'ui-wizard-nav-next')]")).click();
		page.getWebClient().waitForBackgroundJavaScript(5000);
		return (HtmlPage) page.getWebClient().getCurrentWindow().getEnclosedPage();
	}

	/**
	 * Uploads a workbook of the given sheets, the first row of each its header.
	 */
	static HtmlPage upload(HtmlPage page, String fileUploadID, String[] sheetNames, String[][]... sheets) throws Exception {
		// A temporary .xls file, removed when the JVM exits.
		File file = File.createTempFile("tariff", ".xls");
		file.deleteOnExit();
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		// One sheet per array, at its position, named from sheetNames; sheetNames needs at least
		// as many entries as there are sheets. Every cell is a text Label at (column, row),
		// numbers included.
		for (int index = 0; index < sheets.length; index++) {
			WritableSheet sheet = workbook.createSheet(sheetNames[index], index);
			for (int row = 0; row < sheets[index].length; row++) {
				for (int column = 0; column < sheets[index][row].length; column++) {
					sheet.addCell(new Label(column, row, sheets[index][row][column]));
				}
			}
		}
		// write then close finishes the file before it is handed to the input.
		workbook.write();
		workbook.close();
		// The real file input inside the upload widget has the widget's ID plus _input. Setting
		// its files fires the change that uploads, which the wait then covers.
		HtmlFileInput input = page.getHtmlElementById(fileUploadID + "_input");
		input.setFiles(file);
		page.getWebClient().waitForBackgroundJavaScript(5000);
		return (HtmlPage) page.getWebClient().getCurrentWindow().getEnclosedPage();
	}

	private static String grid(HtmlPage page) {
		// Tabs and line breaks all become single spaces, so rows compare as space-separated text.
		return page.getHtmlElementById("form:grid").asNormalizedText().replaceAll("\\s+", " ");
	}

	private static HtmlTableRow row(HtmlPage page, String version) {
		// The first row of the tariffs table whose second cell equals the version name, or null
		// when there is none; select then fails with a NullPointerException.
		return page.getFirstByXPath("//table[@id='form:tariffs']//tr[td[2]='" + version + "']");
	}

	static HtmlPage select(HtmlPage page, String version) throws Exception {
		// Clicks the row's checkbox and returns the page the click gives.
		return ((HtmlElement) row(page, version).getFirstByXPath(".//input[@type='checkbox']")).click();
	}
}
