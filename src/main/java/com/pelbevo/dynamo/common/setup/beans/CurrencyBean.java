package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.setup.entities.CurrencyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * The currencies of table CURRENCY, loaded once per session, with their menu (value: the code,
 * label: the description) and the currency last chosen from it.
 * <p>
 * CURRENCY has no base flag: the base currency is the one whose code the setting
 * base_currency_code names (table APPLICATION_PROPERTY). With no such setting, or no currency of
 * that code, there is no base currency.
 */
@ManagedBean(name = "currencyBean")
@SessionScoped
public class CurrencyBean implements Serializable {

	private static final String BASE_CURRENCY_CODE_KEY = "base_currency_code";

	private final List<CurrencyEntity> currencyList = new ArrayList<>();
	private final List<SelectItem> currencyItemList = new ArrayList<>();
	private CurrencyEntity currency;

	public CurrencyBean() {
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new CurrencyEntity())) {
				CurrencyEntity row = (CurrencyEntity) entity;
				currencyList.add(row);
				currencyItemList.add(new SelectItem(row.getCurrencyCode(), row.getCurrencyDesc()));
			}
		} catch (Exception ex) {
			throw new IllegalStateException("Currencies could not be loaded", ex);
		}
	}

	/**
	 * The currency that the setting base_currency_code names, read at each call; null when there
	 * is none.
	 */
	public CurrencyEntity getBaseCurrency() {
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		return findCurrency(appPropBean.getValue(BASE_CURRENCY_CODE_KEY, "", false));
	}

	/**
	 * The currency menu's listener: the new value is a currency code, and its currency becomes
	 * the current one.
	 */
	public void currencySelected(ValueChangeEvent vce) {
		currency = findCurrency(String.valueOf(vce.getNewValue()));
	}

	private CurrencyEntity findCurrency(String currencyCode) {
		for (CurrencyEntity row : currencyList) {
			if (row.getCurrencyCode().equals(currencyCode)) {
				return row;
			}
		}
		return null;
	}

	public CurrencyEntity getCurrency() {
		return currency;
	}

	public List<SelectItem> getCurrencyItemList() {
		return currencyItemList;
	}
}
