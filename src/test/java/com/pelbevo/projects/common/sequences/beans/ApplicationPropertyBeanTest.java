/*
 * Checks ApplicationPropertyBean.getValue on an in-memory H2 database. With the flag true, a named
 * counter starts at the default and advances on each call across bean instances. Rolling back a
 * transaction begun on the persistence service does not undo an advance. With the flag false, the
 * default comes back unchanged on every call.
 */
package com.pelbevo.projects.common.sequences.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Test;

public class ApplicationPropertyBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void countersAdvanceAcrossInstancesAndSurviveARollback() {
		ApplicationPropertyBean sessionBean = new ApplicationPropertyBean();
		ApplicationPropertyBean applicationBean = new ApplicationPropertyBean();
		assertEquals("5", sessionBean.getValue("test_counter", "5", true));
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		dataServer.beginTransaction();
		// A second instance inside the transaction gets 6.
		assertEquals("6", applicationBean.getValue("test_counter", "5", true));
		dataServer.rollbackTransaction();
		// 7 after the rollback shows the advance to 6 was kept.
		assertEquals("7", sessionBean.getValue("test_counter", "5", true));
	}

	@Test
	public void settingsGiveTheDefaultAndDoNotAdvance() {
		ApplicationPropertyBean bean = new ApplicationPropertyBean();
		assertEquals("RSD/ORD", bean.getValue("test_prefix", "RSD/ORD", false));
		assertEquals("6", bean.getValue("test_serial", "6", false));
		// A second read still gives 6, not 7.
		assertEquals("6", bean.getValue("test_serial", "6", false));
	}
}
