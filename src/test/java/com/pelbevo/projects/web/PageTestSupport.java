package com.pelbevo.projects.web;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;

/**
 * Base of the page tests: a browser on the program that the build started in Jetty, and plain
 * JDBC on its database for the reference rows a job needs.
 */
public abstract class PageTestSupport {

	protected static final String BASE_URL = "http://localhost:" + System.getProperty("it.port", "9090");

	protected WebClient webClient;

	@Before
	public void openBrowser() {
		webClient = new WebClient();
		webClient.getOptions().setThrowExceptionOnScriptError(false);
		webClient.getOptions().setCssEnabled(false);
	}

	@After
	public void closeBrowser() {
		webClient.close();
	}

	protected HtmlPage page(String path) throws Exception {
		return webClient.getPage(BASE_URL + path);
	}

	/**
	 * A payment-requisition approval step, whose officer key is the step ID times 100; making a
	 * requisition needs at least one.
	 */
	protected static void approvalStep(int stepID, String description) throws Exception {
		sql("MERGE INTO APPROVAL_STEP (APPROVAL_STEP_ID, APPROVAL_DESC, APPROVAL_OFFICER_KEY, APPROVE_LOWER_OFFICES, WORKFLOW_TYPE, AUTHORIZATION_TYPE, "
				+ "APPROVAL_STATUS_ID, APPROVER_NAME) KEY (APPROVAL_STEP_ID) VALUES (?, ?, ?, 0, 0, 0, 0, '')", stepID, description, stepID * 100);
	}

	/**
	 * Runs one statement with its values as parameters.
	 */
	protected static void sql(String statement, Object... values) throws Exception {
		try (Connection connection = DriverManager.getConnection(System.getProperty("finultimate.db.url"), "sa", "");
				PreparedStatement prepared = connection.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++) {
				prepared.setObject(i + 1, values[i]);
			}
			prepared.executeUpdate();
		}
	}

	/**
	 * The first column of the first row the query finds, as text; null when it finds none.
	 */
	protected static String value(String query, Object... values) throws Exception {
		try (Connection connection = DriverManager.getConnection(System.getProperty("finultimate.db.url"), "sa", "");
				PreparedStatement prepared = connection.prepareStatement(query)) {
			for (int i = 0; i < values.length; i++) {
				prepared.setObject(i + 1, values[i]);
			}
			try (ResultSet result = prepared.executeQuery()) {
				return result.next() ? result.getString(1) : null;
			}
		}
	}
}
