package com.pelbevo.dynamo.common.setup.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.pelbevo.dynamo.setup.entities.CurrencyEntity;
import com.pelbevo.dynamo.setup.entities.DenominationEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.entities.ApplicationPropertyEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.util.List;

import javax.faces.model.SelectItem;

import org.junit.Test;

public class CurrencyAndDenominationBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	private final FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

	@Test
	public void theBaseCurrencyIsTheOneItsSettingNames() throws Exception {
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

	@Test
	public void aNewCurrencyRefillsTheSameMenuAndFindingGivesACopy() throws Exception {
		saveDenomination(9101, "XDA", 500);
		saveDenomination(9102, "XDA", 1000);
		saveDenomination(9201, "XDB", 20);
		DenominationBean bean = new DenominationBean();
		List<SelectItem> captured = bean.getDenominationItemList();
		bean.populateDenominationItemListOfCurrency("XDA");
		bean.populateDenominationItemListOfCurrency("XDB");
		assertSame(captured, bean.getDenominationItemList());
		assertEquals(1, captured.size());
		assertEquals(9201, captured.get(0).getValue());
		DenominationEntity first = bean.findDenominationByDenomID(9201);
		first.setNumberOfNotes(4);
		DenominationEntity second = bean.findDenominationByDenomID(9201);
		assertNotSame(first, second);
		assertEquals(0, second.getNumberOfNotes());
	}

	private void saveDenomination(int id, String currencyCode, double value) throws Exception {
		DenominationEntity denomination = new DenominationEntity();
		denomination.setDenominationID(id);
		denomination.setCurrencyCode(currencyCode);
		denomination.setDenominationValue(value);
		dataServer.updateData(denomination);
	}
}
