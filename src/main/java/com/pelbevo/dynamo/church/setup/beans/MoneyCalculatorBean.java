package com.pelbevo.dynamo.church.setup.beans;

import com.pelbevo.dynamo.church.activities.beans.ServiceOfferingBean;
import com.pelbevo.dynamo.common.setup.beans.CurrencyBean;
import com.pelbevo.dynamo.common.setup.beans.DenominationBean;
import com.pelbevo.dynamo.setup.entities.DenominationEntity;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * Money calculator that totals the denominations entered and passes the total
 * to the service offering in session.
 */
@ManagedBean(name = "moneyCalculatorBean")
@SessionScoped
public class MoneyCalculatorBean
{
	/**Running total of the denomination amounts added to or subtracted from the list*/ 
	private double denomMoney = 0;
	private DenominationEntity denomination = new DenominationEntity();
	private List<DenominationEntity> denominationList;
	private List<SelectItem> denominationItemList;

	/** Constructor for the calculator. It loads the available denomination items.
	 * */
	public MoneyCalculatorBean()
	{
		// Loads at construction so the item list and the working list both exist before any add or
		// remove.
		loadDenominationList();
	}
		
	/**
	 * This method loads the denomination items from the DenominationBean. If denomBean is null a new instance is created and stored
	 * in the session context 
	 */
	public void loadDenominationList()
	{
		// Runs only once per bean, and later calls keep the lists as they are. The empty item list
		// made below is a placeholder that is replaced by the DenominationBean's list.
		if( denominationItemList == null )
		{
			denominationList = new ArrayList<DenominationEntity>();
			denominationItemList = new ArrayList<SelectItem>();
			DenominationBean denomBean = (DenominationBean)CommonBean.getBeanFromContext("#{sessionScope.denominationBean}", DenominationBean.class);
			// Reuses the session's denomination bean so this bean and others share one instance.
			// If none exists, one is created and registered.
			if( denomBean == null ) 
			{
				denomBean = new DenominationBean();
				CommonBean.setBeanToContext("#{sessionScope.denominationBean}", DenominationBean.class, denomBean);
			}
			denominationItemList = denomBean.getDenominationItemList();
		}
	}
	
	/** 
	 * This method is called when a denomination is selected from the select one menu
	 * @param vce
	 */
	public void denominationItemChange(ValueChangeEvent vce)
	{
		DenominationBean denomBean = (DenominationBean)CommonBean.getBeanFromContext("#{sessionScope.denominationBean}", DenominationBean.class);
		if( denomBean == null ) 
		{
			denomBean = new DenominationBean();
			CommonBean.setBeanToContext("#{sessionScope.denominationBean}", DenominationBean.class, denomBean);
		}
		// The new value must be a numeric denomination ID. Anything else throws
		// NumberFormatException.
		setDenomination(denomBean.findDenominationByDenomID(Integer.parseInt(vce.getNewValue().toString())));
	}
	
	/**
	 * Calculates the total denomination. If the denomination is already in the denomination list, the denomination's entry in the
	 * list is replaced with the new value computed here
	 */
	public String calculateAndAddDenomination()
	{
		// Whether the entry is already listed is decided by DenominationEntity's equals. A new
		// entry adds value × notes to the total, e.g. 500 × 4 = 2000.
		if (!denominationList.contains(this.getDenomination()))
		{
			this.denomination.setDenominationAmount(this.denomination.getDenominationValue() * this.denomination.getNumberOfNotes());
			this.denomMoney += this.denomination.getDenominationAmount();
			this.getDenominationList().add(this.getDenomination());
		}
		else
		{
			// For a listed entry, the total moves by the difference so the entry is not counted
			// twice. For example, an old amount of 2000 replaced by 500 × 6 = 3000 raises the
			// total by 1000.
			int index = this.getDenominationList().indexOf(this.getDenomination());
			DenominationEntity denom = this.getDenominationList().get(index);
			this.denomination.setDenominationAmount(this.denomination.getDenominationValue() * this.denomination.getNumberOfNotes());
			this.denomMoney += (this.denomination.getDenominationAmount() - denom.getDenominationAmount());
			this.getDenominationList().set(index, this.getDenomination());
		}
		// The listed object is the same instance as the current one. A fresh entity keeps later
		// form edits from changing the listed entry.
		this.setDenomination(new DenominationEntity());
		
		// Expects serviceOfferingBean to be in the session already. Unlike the denomination bean,
		// it is not created here.
		ServiceOfferingBean serviceOfferingBean = (ServiceOfferingBean)CommonBean.getBeanFromContext("#{sessionScope.serviceOfferingBean}", ServiceOfferingBean.class);
		serviceOfferingBean.getServiceOffering().getOfferingMoney().setOfferingAmount(this.denomMoney);
		
		return "";
	}
	
	/**
	 * Used to remove an existing denomination from the denomination list
	 */
	public String calculateAndSubtractDenomination()
	{
		// Subtracts the amount held by the current denomination, normally the copy made in
		// denominationSelected. It then removes the entry that equals it.
		this.denomMoney -= this.denomination.getDenominationAmount();
		this.getDenominationList().remove(this.getDenomination());
		this.setDenomination(new DenominationEntity());
		
		ServiceOfferingBean serviceOfferingBean = (ServiceOfferingBean)CommonBean.getBeanFromContext("#{sessionScope.serviceOfferingBean}", ServiceOfferingBean.class);
		serviceOfferingBean.getServiceOffering().getOfferingMoney().setOfferingAmount(this.denomMoney);
		
		return "";
	}

	/**
	 * This method is called when a currency is selected from the select one menu. It calls the currency change method in the CurrencyBean. And load
	 * the denomination of the new currency selected
	 * @param vce
	 */
	public void currencySelected(ValueChangeEvent vce)
	{
		CurrencyBean currencyBean =  (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
		currencyBean.currencySelected(vce);
		DenominationBean denomBean = (DenominationBean)CommonBean.getBeanFromContext("#{sessionScope.denominationBean}", DenominationBean.class);
		// The currency bean must handle the event first, so the new currency code is set before
		// its denominations load.
		denomBean.populateDenominationItemListOfCurrency(currencyBean.getCurrency().getCurrencyCode());
	}
	
	/**
	 * When a denomination row is selected, a copy of it becomes the current denomination
	 * @param vce
	 */
	public void denominationSelected(ValueChangeEvent vce)
	{
		// A field-by-field copy, so edits to the current denomination leave the listed row
		// unchanged until it is added again.
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		DenominationEntity denom = this.getDenominationList().get(rowIndex);
		this.denomination = new DenominationEntity();
		this.denomination.setCurrencyCode(denom.getCurrencyCode());
		this.denomination.setCurrencyDesc(denom.getCurrencyDesc());
		this.denomination.setDenominationAmount(denom.getDenominationAmount());
		this.denomination.setDenominationID(denom.getDenominationID());
		this.denomination.setDenominationValue(denom.getDenominationValue());
		this.denomination.setNumberOfNotes(denom.getNumberOfNotes());
	}
	
	public double getDenomMoney()
	{
		return denomMoney;
	}
	public void setDenomMoney(double denomMoney)
	{
		this.denomMoney = denomMoney;
	}

	public DenominationEntity getDenomination()
	{
		return denomination;
	}

	public void setDenomination(DenominationEntity denomination)
	{
		this.denomination = denomination;
	}

	public List<DenominationEntity> getDenominationList()
	{
		return denominationList;
	}

	public void setDenominationList(List<DenominationEntity> denominationList)
	{
		this.denominationList = denominationList;
	}

	public List<SelectItem> getDenominationItemList()
	{
		return denominationItemList;
	}

	public void setDenominationItemList(List<SelectItem> denominationItemList)
	{
		this.denominationItemList = denominationItemList;
	}
}
