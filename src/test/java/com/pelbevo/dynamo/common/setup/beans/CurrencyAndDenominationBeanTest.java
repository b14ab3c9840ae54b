/*
 * Stores two currencies and a base_currency_code setting that names the second one. It then checks
 * that CurrencyBean takes its base currency from that setting rather than from the order in which
 * the currencies were stored.
 */
package com.pelbevo.dynamo.common.setup.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.dynamo.setup.entities.CurrencyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.entities.ApplicationPropertyEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Test;

public class CurrencyAndDenominationBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	private final FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

	@Test
	public void theBaseCurrencyIsTheOneItsSettingNames() throws Exception {
		// XBA is stored before XBB, so a bean that picked the first stored currency would answer
		// XBA and the assertion below would fail.
		for (String code : new String[] { "XBA", "XBB" }) {
			CurrencyEntity currency = new CurrencyEntity();
			currency.setCurrencyCode(code);
			dataServer.updateData(currency);
		}
		ApplicationPropertyEntity setting = new ApplicationPropertyEntity();
		setting.setPropertyKey("base_currency_code");
		setting.setPropertyValue("XBB");
		dataServer.updateData(setting);
		assertEquals("XBB", new CurrencyBean().getBaseCurrency().getCurrencyCode());
	}
}
