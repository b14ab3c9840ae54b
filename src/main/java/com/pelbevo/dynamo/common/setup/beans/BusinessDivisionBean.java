package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.setup.entities.BusinessDivisionEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * The business divisions of table BUSINESS_DIVISION, loaded once per session, with their menu
 * (value: the division ID, label: the division name).
 */
@ManagedBean(name = "businessDivisionBean")
@SessionScoped
public class BusinessDivisionBean implements Serializable {

	private final List<BusinessDivisionEntity> businessDivisionList = new ArrayList<>();
	private final List<SelectItem> businessDivisionItemList = new ArrayList<>();

	public BusinessDivisionBean() {
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new BusinessDivisionEntity())) {
				BusinessDivisionEntity division = (BusinessDivisionEntity) entity;
				businessDivisionList.add(division);
				businessDivisionItemList.add(new SelectItem(division.getBusinessDivisionID(), division.getBusinessDivisionName()));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The division menu's listener: the division whose ID is the new value; null when there is
	 * none.
	 */
	public BusinessDivisionEntity businessDivisionItemSelected(ValueChangeEvent vce) {
		return findBusinessDivisionByID(Integer.parseInt(vce.getNewValue().toString()));
	}

	/**
	 * The division with the ID; null when there is none.
	 */
	public BusinessDivisionEntity findBusinessDivisionByID(int businessDivisionID) {
		for (BusinessDivisionEntity division : businessDivisionList) {
			if (division.getBusinessDivisionID() == businessDivisionID) {
				return division;
			}
		}
		return null;
	}

	public List<SelectItem> getBusinessDivisionItemList() {
		return businessDivisionItemList;
	}
}
