package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.setup.entities.CityEntity;
import com.pelbevo.dynamo.setup.entities.CountryEntity;
import com.pelbevo.dynamo.setup.entities.StateEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * The countries, states and cities of tables COUNTRY, STATE and CITY, loaded once per session,
 * with the address menus: every country (value: the country ID), the states of the chosen
 * country (value: the state code) and the cities of the chosen state (value: the city ID).
 */
@ManagedBean(name = "addressManagerBean")
@SessionScoped
public class AddressManagerBean implements Serializable {

	private final List<AbstractEntity> countryList = findRows(new CountryEntity());
	private final List<AbstractEntity> stateList = findRows(new StateEntity());
	private final List<AbstractEntity> cityList = findRows(new CityEntity());
	private final List<SelectItem> countryItemList = new ArrayList<>();
	private List<SelectItem> stateItemList = new ArrayList<>();
	private List<SelectItem> cityItemList = new ArrayList<>();
	private long countryID;

	public AddressManagerBean() {
		for (AbstractEntity entity : countryList) {
			CountryEntity country = (CountryEntity) entity;
			countryItemList.add(new SelectItem(country.getCountryID(), country.getCountryDesc()));
		}
	}

	private static List<AbstractEntity> findRows(AbstractEntity criteria) {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			return dataServer.findData(criteria);
		} catch (Exception ex) {
			ex.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * Makes the country current: the state menu gets its states and the city menu is emptied.
	 */
	public void selectCountry(long countryID) {
		this.countryID = countryID;
		stateItemList = new ArrayList<>();
		cityItemList = new ArrayList<>();
		for (AbstractEntity entity : stateList) {
			StateEntity state = (StateEntity) entity;
			if (state.getCountryID() == countryID) {
				stateItemList.add(new SelectItem(state.getStateCode(), state.getStateDesc()));
			}
		}
	}

	/**
	 * The country menu's listener: the new value is a country ID.
	 */
	public void countrySelected(ValueChangeEvent vce) {
		selectCountry(Long.parseLong(vce.getNewValue().toString()));
	}

	public void stateSelected(String stateCode) {
		createStateCityItemListByStateCode(stateCode);
	}

	/**
	 * Fills the city menu with the cities of the state of that code in the current country.
	 */
	public void createStateCityItemListByStateCode(String stateCode) {
		cityItemList = new ArrayList<>();
		for (AbstractEntity entity : cityList) {
			CityEntity city = (CityEntity) entity;
			if (city.getCountryID() == countryID && city.getStateCode().equals(stateCode)) {
				cityItemList.add(new SelectItem(city.getCityID(), city.getCityDesc()));
			}
		}
	}

	/**
	 * The country with the ID; null when there is none.
	 */
	public CountryEntity findCountryByID(long countryID) {
		for (AbstractEntity entity : countryList) {
			if (((CountryEntity) entity).getCountryID() == countryID) {
				return (CountryEntity) entity;
			}
		}
		return null;
	}

	/**
	 * The state of that code in the country; null when there is none.
	 */
	public StateEntity findStateByCode(String stateCode, long countryID) {
		for (AbstractEntity entity : stateList) {
			StateEntity state = (StateEntity) entity;
			if (state.getCountryID() == countryID && state.getStateCode().equals(stateCode)) {
				return state;
			}
		}
		return null;
	}

	/**
	 * The city with the ID; null when there is none.
	 */
	public CityEntity findCityByID(long cityID) {
		for (AbstractEntity entity : cityList) {
			if (((CityEntity) entity).getCityID() == cityID) {
				return (CityEntity) entity;
			}
		}
		return null;
	}

	public List<SelectItem> getCountryItemList() {
		return countryItemList;
	}

	public List<SelectItem> getStateItemList() {
		return stateItemList;
	}

	public List<SelectItem> getCityItemList() {
		return cityItemList;
	}
}
