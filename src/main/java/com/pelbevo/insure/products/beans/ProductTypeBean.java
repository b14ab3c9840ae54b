package com.pelbevo.insure.products.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.insure.products.dataobjects.AnnuityProductTypeEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityInceptionType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * The annuity product types of table PRODUCT_TYPE, read once for the session, the product menu
 * (all types, or those of one annuity type) and the type last picked from it.
 */
@SessionScoped
@ManagedBean(name = "productTypeBean")
public class ProductTypeBean implements Serializable {

	private AnnuityProductTypeEntity productType;
	private List<AnnuityProductTypeEntity> productTypeList = new ArrayList<>();
	private List<SelectItem> productTypeItemList = new ArrayList<>();
	private List<SelectItem> allProductTypeItemList = new ArrayList<>();
	private boolean productTypesRead;

	/**
	 * Reads the types at their first use and fills both menus with every type. A failed read is
	 * reported, and the next use reads again.
	 */
	private void readProductTypes() {
		if (productTypesRead) {
			return;
		}
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new AnnuityProductTypeEntity())) {
				productTypeList.add((AnnuityProductTypeEntity) entity);
			}
			productTypesRead = true;
			createProductTypeItemListByAnnuityTypeID(AnnuityInceptionType.NONE);
			allProductTypeItemList = productTypeItemList;
		} catch (Exception ex) {
			productTypeList.clear();
			ex.printStackTrace();
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if (applicationMessageBean == null) {
				applicationMessageBean = new ApplicationMessageBean();
				CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
			}
			applicationMessageBean.insertMessage("Product types could not be read: " + ex.getMessage(), "error-mssg");
		}
	}

	/**
	 * Fills the menu with the types of the annuity type; NONE fills it with every type. An item's
	 * value is the type's ID.
	 */
	public void createProductTypeItemListByAnnuityTypeID(AnnuityInceptionType annuityType) {
		readProductTypes();
		productTypeItemList = new ArrayList<>();
		for (AnnuityProductTypeEntity type : productTypeList) {
			if (annuityType == AnnuityInceptionType.NONE || type.getAnnuityTypeId() == annuityType) {
				productTypeItemList.add(new SelectItem(type.getProductTypeID(), type.getProductTypeDesc()));
			}
		}
	}

	/**
	 * Makes the type picked from the menu the current one.
	 */
	public void productTypeMenuSelected(ValueChangeEvent vce) {
		productType = findProductTypeByID(Integer.parseInt(vce.getNewValue().toString()));
	}

	/**
	 * The type with the ID; null when there is none.
	 */
	public AnnuityProductTypeEntity findProductTypeByID(int productTypeID) {
		readProductTypes();
		for (AnnuityProductTypeEntity type : productTypeList) {
			if (type.getProductTypeID() == productTypeID) {
				return type;
			}
		}
		return null;
	}

	public AnnuityProductTypeEntity getProductType() {
		return productType;
	}

	public List<SelectItem> getProductTypeItemList() {
		readProductTypes();
		return productTypeItemList;
	}

	/**
	 * The menu of every type, as read for the session; narrowing the menu above leaves it whole.
	 */
	public List<SelectItem> getAllProductTypeItemList() {
		readProductTypes();
		return allProductTypeItemList;
	}
}
