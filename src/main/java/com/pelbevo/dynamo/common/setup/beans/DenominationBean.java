package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.setup.entities.DenominationEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * The denominations (table DENOMINATION) of the currency last chosen, with their menu (value: the
 * denomination ID, label: the value). The menu is empty until a currency is chosen. It stays one
 * list object for the bean's life: the money calculator keeps the list it got at its
 * construction, so a new currency refills that same list.
 */
@ManagedBean(name = "denominationBean")
@SessionScoped
public class DenominationBean implements Serializable {

	private final List<SelectItem> denominationItemList = new ArrayList<>();
	private List<AbstractEntity> denominationList = new ArrayList<>();

	/**
	 * Loads the denominations of the currency and refills the menu with them.
	 */
	public void populateDenominationItemListOfCurrency(String currencyCode) {
		DenominationEntity criteria = new DenominationEntity();
		criteria.setCurrencyCode(currencyCode);
		denominationItemList.clear();
		try {
			denominationList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
		} catch (Exception ex) {
			ex.printStackTrace();
			denominationList = new ArrayList<>();
		}
		for (AbstractEntity entity : denominationList) {
			DenominationEntity denomination = (DenominationEntity) entity;
			denominationItemList.add(new SelectItem(denomination.getDenominationID(), String.valueOf(denomination.getDenominationValue())));
		}
	}

	/**
	 * A copy of the loaded denomination with the ID, so that the notes counted on it leave the
	 * loaded one as it was; null when there is none.
	 */
	public DenominationEntity findDenominationByDenomID(int denominationID) {
		for (AbstractEntity entity : denominationList) {
			if (((DenominationEntity) entity).getDenominationID() == denominationID) {
				return (DenominationEntity) entity.cloneEntity();
			}
		}
		return null;
	}

	public List<SelectItem> getDenominationItemList() {
		return denominationItemList;
	}
}
