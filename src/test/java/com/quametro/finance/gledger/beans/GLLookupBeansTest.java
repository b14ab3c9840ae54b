/*
 * Tests two look-up beans against the in-memory database. The first test covers exchange rates
 * taken through the base currency XGN. The second finds a transaction type by its debit and credit
 * account codes and checks the account names, group and section filled in on the result. Each test
 * deletes the tables it uses before storing its own rows.
 */
package com.quametro.finance.gledger.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.dynamo.setup.entities.CurrencyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.entities.ApplicationPropertyEntity;
import com.quametro.finance.gledger.entities.ExchangeRateEntity;
import com.quametro.finance.gledger.entities.ExchangeRateStatusType;
import com.quametro.finance.gledger.entities.GLAccountChartEntity;
import com.quametro.finance.gledger.entities.GLAccountGroupEntity;
import com.quametro.finance.gledger.entities.GLTransactionCodeEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.finance.gledger.entities.TransactionType;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Test;

public class GLLookupBeansTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	private final FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

	/**
	 * Stores a rate meaning one unit of the currency equals baseAmount of XGN; the status decides
	 * whether the rate counts as current.
	 */
	private void rate(long id, String currencyCode, double baseAmount, ExchangeRateStatusType status) throws Exception {
		ExchangeRateEntity rate = new ExchangeRateEntity();
		rate.setExchangeRateID(id);
		rate.setSourceCurrencyCode(currencyCode);
		rate.setSourceCurrencyAmount(1);
		rate.setDestCurrencyCode("XGN");
		rate.setDestCurrencyAmount(baseAmount);
		rate.setRateStatus(status);
		dataServer.saveData(rate);
	}

	@Test
	public void ratesGoThroughTheBaseCurrencyAndAreZeroWithoutACurrentRate() throws Exception {
		// Removes rates from other runs, so only the three stored below can be used.
		dataServer.deleteData(new ExchangeRateEntity());
		CurrencyEntity base = new CurrencyEntity();
		base.setCurrencyCode("XGN");
		// XGN is stored as a currency and named the base currency in the application property, so
		// the bean converts through it.
		dataServer.updateData(base);
		ApplicationPropertyEntity setting = new ApplicationPropertyEntity();
		setting.setPropertyKey("base_currency_code");
		setting.setPropertyValue("XGN");
		dataServer.updateData(setting);
		rate(1, "XUS", 1500, ExchangeRateStatusType.CURRENT);
		// An older XUS rate of 900; the results below expect only the current 1500 to be used.
		rate(2, "XUS", 900, ExchangeRateStatusType.PREVIOUS);
		rate(3, "XGB", 1800, ExchangeRateStatusType.CURRENT);
		ExchangeRateBean bean = new ExchangeRateBean();
		assertEquals(1500, bean.getConversionRate("XUS", "XGN"), 1e-9);
		// The reverse direction is the inverse: 1 / 1500 ≈ 0.000667.
		assertEquals(1 / 1500.0, bean.getConversionRate("XGN", "XUS"), 1e-12);
		// A cross rate goes through the base currency: XUS is 1500 XGN and XGB is 1800 XGN, so
		// 1500 / 1800 ≈ 0.8333.
		assertEquals(1500 / 1800.0, bean.getConversionRate("XUS", "XGB"), 1e-12);
		// XEU has no current rate, so either direction of a conversion involving it returns 0.
		assertEquals(0, bean.getConversionRate("XEU", "XGN"), 0);
		assertEquals(0, bean.getConversionRate("XUS", "XEU"), 0);
	}

	/**
	 * Every account is put in group 7, whose section is 4, so the section IDs checked below come
	 * through the group.
	 */
	private void account(int id, String code, String name) throws Exception {
		GLAccountChartEntity account = new GLAccountChartEntity();
		account.setAccountChartID(id);
		account.setAccountCode(code);
		account.setAccountName(name);
		account.setAccountGroupID(7);
		dataServer.saveData(account);
	}

	@Test
	public void aTypeFoundByItsAccountCodesHasItsAccountsNamed() throws Exception {
		// Types, codes, accounts and groups are all deleted, so the look-up can only find the rows
		// this test stores.
		dataServer.deleteData(new GLTransactionTypeEntity());
		dataServer.deleteData(new GLTransactionCodeEntity());
		dataServer.deleteData(new GLAccountChartEntity());
		dataServer.deleteData(new GLAccountGroupEntity());
		GLAccountGroupEntity group = new GLAccountGroupEntity();
		group.setAccountGroupID(7);
		group.setAccountGroupName("Current Assets");
		group.setSectionID(4);
		dataServer.saveData(group);
		account(1, "1001", "Cash");
		account(2, "2001", "Payables");
		account(3, "3001", "Charges");
		GLTransactionTypeEntity tranType = new GLTransactionTypeEntity();
		tranType.setTransactionTypeID(11);
		tranType.setTransactionTypeName("Payout");
		tranType.setDebitAcctCode("2001");
		// Debit 2001 (Payables) and credit 1001 (Cash); the search below must match both codes in
		// this order.
		tranType.setCreditAcctCode("1001");
		dataServer.saveData(tranType);
		GLTransactionCodeEntity tranCode = new GLTransactionCodeEntity();
		tranCode.setTransactionCodeID(1);
		tranCode.setTransactionTypeID(11);
		tranCode.setTransactAcctCode("3001");
		// An additional debit code on 3001 for type 11; its account name and section are checked
		// on the found type.
		tranCode.setTransactionType(TransactionType.DEBIT);
		dataServer.saveData(tranCode);
		GLTransactionTypeBean bean = new GLTransactionTypeBean();
		GLTransactionTypeEntity found = bean.findTransactionTypeByAcctCodes("2001", "1001");
		assertEquals("Payout", found.getTransactionTypeName());
		assertEquals("Payables", found.getDebitAccountName());
		assertEquals("Cash", found.getCreditAccountName());
		assertEquals(7, found.getCreditAccountGroupID());
		assertEquals(4, found.getCreditAccountSectionID());
		// The additional code's account is named Charges and its section, 4, is resolved through
		// group 7.
		assertEquals("Charges", found.getAdditionalTransactCodeList().get(0).getTransactAccountName());
		assertEquals(4, found.getAdditionalTransactCodeList().get(0).getTransactAccountSectionID());
		// The same two codes swapped match no type, so the look-up returns null.
		assertEquals(null, bean.findTransactionTypeByAcctCodes("1001", "2001"));
	}
}
