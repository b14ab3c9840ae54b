package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.ExchangeRateEntity;
import com.quametro.finance.gledger.entities.ExchangeRateStatusType;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.setup.beans.CurrencyBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.CurrencyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped converter between currencies. Each foreign currency is quoted against the base
 * currency by a CURRENT exchange rate row whose source is the foreign currency and whose
 * destination is the base currency: source amount 1 USD, destination amount 1500 NGN.
 */
@SessionScoped
@ManagedBean(name="exchangeRateBean")
public class ExchangeRateBean implements Serializable {

	public ExchangeRateBean() {
		super();
	}

	/**
	 * The multiplier that turns an amount in fromCurrencyCode into toCurrencyCode, through the
	 * base currency. Example: USD at 1500 and GBP at 1800 base units give USD to GBP 1500 / 1800.
	 * It is 0 when there is no base currency or either currency has no current rate.
	 */
	public double getConversionRate(String fromCurrencyCode, String toCurrencyCode) {
		CurrencyBean currencyBean = (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
		if(currencyBean == null){
			currencyBean = new CurrencyBean();
			CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
		}
		CurrencyEntity baseCurrency = currencyBean.getBaseCurrency();
		double rate = 0;
		if(baseCurrency != null){
			double toBaseRate = findBaseRate(toCurrencyCode, baseCurrency.getCurrencyCode());
			if(toBaseRate != 0){
				rate = findBaseRate(fromCurrencyCode, baseCurrency.getCurrencyCode()) / toBaseRate;
			}
		}
		return rate;
	}

	/**
	 * Base units per unit of the currency: 1 for the base currency itself, 0 when no current rate
	 * is found or the lookup fails, which is reported as an error message.
	 */
	private double findBaseRate(String currencyCode, String baseCurrencyCode) {
		double rate = 0;
		if(currencyCode.equalsIgnoreCase(baseCurrencyCode)){
			rate = 1;
		}else if(currencyCode.trim().length() > 0){
			ExchangeRateEntity criteria = new ExchangeRateEntity();
			criteria.setSourceCurrencyCode(currencyCode);
			criteria.setDestCurrencyCode(baseCurrencyCode);
			criteria.setRateStatus(ExchangeRateStatusType.CURRENT);
			FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
			try {
				List<AbstractEntity> entityList = dataServer.findData(criteria);
				if(entityList.size() > 0){
					ExchangeRateEntity exchangeRate = (ExchangeRateEntity)entityList.get(0);
					rate = exchangeRate.getDestCurrencyAmount() / exchangeRate.getSourceCurrencyAmount();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
				if(applicationMessageBean != null){
					applicationMessageBean.insertMessage("Unable to look up the current exchange rate for " + currencyCode + ": " + ex.getMessage(), "error-mssg");
				}
			}
		}
		return rate;
	}
}
