/*
 * Keeps the cover type records being edited in the session. Construction loads the cover types
 * returned by an empty-criteria query into coverTypeList, adds policy class names from the session
 * PolicyClassBean, and builds a label-sorted menu list beside it, plus fixed menus of rate,
 * disposition and sum-insured target values. Edits go through the shared coverType field:
 * selection handlers point it at a list element, addCoverType appends or replaces it in memory,
 * deleteCoverType removes it from the store and both lists, and saveCoverTypeList writes the whole
 * list in one transaction. Peer beans are read from the session or request context, and are
 * created and registered when absent.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.setup.beans.BusinessDivisionBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.BusinessDivisionEntity;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.CoverDispositionType;
import com.pelbevo.ultisure.insurance.entities.CoverTypeEntity;
import com.pelbevo.ultisure.insurance.entities.PolicyClassEntity;
import com.pelbevo.ultisure.insurance.entities.SumInsuredTargetType;
import com.pelbevo.ultisure.insurance.productbuilder.beans.InsuranceProductBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

@SessionScoped
@ManagedBean(name = "coverTypeBean")
public class CoverTypeBean {

	/**
	 * Record under edit. Selection handlers assign a list element here, so edits made through it
	 * change that list entry directly; add and delete replace it with a blank entity afterwards.
	 */
	private CoverTypeEntity coverType = new CoverTypeEntity();
	private List<CoverTypeEntity> coverTypeList = new ArrayList<CoverTypeEntity>();
	/**
	 * Menu items labelled by description and valued by cover type code;
	 * policyClassSelectedForProductCreation replaces it with a filtered subset that is not sorted
	 * by label.
	 */
	private List<SelectItem> selectedCoverTypeItemList = new ArrayList<SelectItem>();
	private List<SelectItem> rateTypeItemList;
	private List<SelectItem> dispositionTypeItemList;
	private List<SelectItem> siTargetTypeItemList;

	public CoverTypeBean() {
		loadCoverType();
		loadElements();
	}

	public String addCoverType() {

		PolicyClassBean policyClassBean = (PolicyClassBean) CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
		if (policyClassBean == null) {
			policyClassBean = new PolicyClassBean();
			CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
		}

		// Membership uses CoverTypeEntity.equals. A match overwrites the element at the found
		// index with the current coverType and adds no menu item, so the menu label keeps the old
		// description.
		if (!coverTypeList.contains(coverType)) {
			PolicyClassEntity policyClass = policyClassBean.findPolicyClassByCode(coverType.getPolicyClassCode());
			if (policyClass != null) {
				coverType.setPolicyClassName(policyClass.getPolicyClassName());
			}
			coverTypeList.add(coverType);
			SelectItem item = new SelectItem();
			item.setLabel(coverType.getCoverTypeDesc());
			item.setValue(coverType.getCoverTypeCode());
			selectedCoverTypeItemList.add(item);
			// Menu order is by label; an item with a null description would throw a
			// NullPointerException here.
			Collections.sort(selectedCoverTypeItemList, new Comparator<SelectItem>() {

				public int compare(SelectItem o1, SelectItem o2) {

					return o1.getLabel().compareTo(o2.getLabel());
				}
			});
		} else {
			int index = getCoverTypeList().indexOf(getCoverType());
			getCoverTypeList().set(index, getCoverType());

		}

		// Without a fresh entity, the object just added would stay bound to the form, and further
		// edits would alter the list entry.
		setCoverType(new CoverTypeEntity());

		return "";
	}

	public String deleteCoverType() {

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		// An empty message with empty style is inserted first; a failure later inserts the
		// exception text with style error-mssg.
		applicationMessageBean.insertMessage("", "");
		try {
			if (getCoverTypeList().contains(getCoverType())) {
				// Only a non-blank code causes a database delete; a blank-code entry exists only
				// in memory and is just dropped from the lists. A null code throws inside the try
				// and is reported through the message bean.
				if (!getCoverType().getCoverTypeCode().trim().equals("")) {
					// Delete from database
					FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
					// Only the code is set on the entity passed to deleteData.
					CoverTypeEntity criteria = new CoverTypeEntity();
					criteria.setCoverTypeCode(getCoverType().getCoverTypeCode());

					dataServer.deleteData(criteria);
				}

				getCoverTypeList().remove(getCoverType());
				// Walking backwards keeps index removal from skipping the element that shifts into
				// the removed slot; every menu item whose value equals the code is removed,
				// duplicates included.
				for (int i = getSelectedCoverTypeItemList().size() - 1; i >= 0; i--) {
					if (getCoverType().getCoverTypeCode().equals(getSelectedCoverTypeItemList().get(i).getValue())) {
						getSelectedCoverTypeItemList().remove(i);
					}
				}
				setCoverType(new CoverTypeEntity());
			}

		}
		catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");

		}
		return "";
	}

	public String saveCoverTypeList() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		applicationMessageBean.insertMessage("", "");
		// Each entry is looked up by code inside one transaction: a non-empty result means
		// updateData, a null or empty result means saveData. For codes A (stored) and B (new), A
		// is updated and B saved.
		dataServer.beginTransaction();
		try {
			for (CoverTypeEntity coverType : getCoverTypeList()) {
				CoverTypeEntity criteria = new CoverTypeEntity();
				criteria.setCoverTypeCode(coverType.getCoverTypeCode());
				List<AbstractEntity> baseDataList = dataServer.findData(criteria);
				if (baseDataList != null) {
					if (baseDataList.size() > 0) {
						dataServer.updateData(coverType);
						continue;
					}
				}
				dataServer.saveData(coverType);
			}

		}
		catch (SQLException ex) {
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		catch (Exception ex) {
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		dataServer.endTransaction();
		return "";
	}

	public void coverTypeSelected(ValueChangeEvent vce) {
		// The row index from the table event selects the list element, which then becomes the
		// edited record; the list is passed to CommonBean.deselectOtherItems with it.
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		coverType = coverTypeList.get(rowIndex);
		CommonBean.deselectOtherItems(coverType, coverTypeList);
	}

	public void coverTypeMenuSelected(ValueChangeEvent vce) {
		// A null new value throws here; an unknown code sets coverType to null, so later calls
		// that dereference it, such as addCoverType, would throw.
		String coverTypeCode = vce.getNewValue().toString();
		coverType = findCoverTypeByCode(coverTypeCode);
	}

	/**
	 * Forwards the event unchanged to InsuranceProductBean.productTemplateSelected.
	 */
	public void productTypeMenuSelected(ValueChangeEvent vce) {
		InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean.getBeanFromContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
		if (insuranceProductBean == null) {
			insuranceProductBean = new InsuranceProductBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class, insuranceProductBean);
		}

		insuranceProductBean.productTemplateSelected(vce);
	}

	/**
	 * Rebuilds all three lists from scratch. Each entry needs its own SelectItem because the lists
	 * hold references; labels come from the enum toString and values are the enum constants
	 * themselves.
	 */
	public String loadElements() {
		rateTypeItemList = new ArrayList<SelectItem>();
		dispositionTypeItemList = new ArrayList<SelectItem>();
		siTargetTypeItemList = new ArrayList<SelectItem>();
		SelectItem item = new SelectItem();

		item.setLabel(RateType.PERCENT_RATE.toString());
		item.setValue(RateType.PERCENT_RATE);
		rateTypeItemList.add(item);

		item = new SelectItem();
		item.setLabel(RateType.FLAT_RATE.toString());
		item.setValue(RateType.FLAT_RATE);
		rateTypeItemList.add(item);

		item = new SelectItem();
		item.setLabel(CoverDispositionType.MANDATORY.toString());
		item.setValue(CoverDispositionType.MANDATORY);
		dispositionTypeItemList.add(item);

		item = new SelectItem();
		item.setLabel(CoverDispositionType.BASIC.toString());
		item.setValue(CoverDispositionType.BASIC);
		dispositionTypeItemList.add(item);

		item = new SelectItem();
		item.setLabel(CoverDispositionType.TOP_UP.toString());
		item.setValue(CoverDispositionType.TOP_UP);
		dispositionTypeItemList.add(item);

		item = new SelectItem();
		item.setLabel(SumInsuredTargetType.POLICY_SUM_INSURED.toString());
		item.setValue(SumInsuredTargetType.POLICY_SUM_INSURED);
		siTargetTypeItemList.add(item);

		item = new SelectItem();
		item.setLabel(SumInsuredTargetType.COVER_SUM_INSURED.toString());
		item.setValue(SumInsuredTargetType.COVER_SUM_INSURED);
		siTargetTypeItemList.add(item);
		return "";
	}

	public String loadCoverType() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

		PolicyClassBean policyClassBean = (PolicyClassBean) CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
		if (policyClassBean == null) {
			policyClassBean = new PolicyClassBean();
			CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
		}

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		applicationMessageBean.insertMessage("", "");
		// After these lines coverType is blank and both lists are new empty lists, so a reload
		// discards unsaved in-memory entries.
		coverType = new CoverTypeEntity();
		coverTypeList = new ArrayList<CoverTypeEntity>();
		selectedCoverTypeItemList = new ArrayList<SelectItem>();
		setCoverTypeList(new ArrayList<CoverTypeEntity>());
		setSelectedCoverTypeItemList(new ArrayList<SelectItem>());
		try {
			CoverTypeEntity criteria = new CoverTypeEntity();
			List<AbstractEntity> baseCoverTypeList = dataServer.findData(criteria);
			for (AbstractEntity baseCoverType : baseCoverTypeList) {
				// Each result is cast to CoverTypeEntity; any other type throws, is reported
				// below, and leaves the lists partly filled.
				CoverTypeEntity insureCover = (CoverTypeEntity) baseCoverType;
				PolicyClassEntity policyClass = policyClassBean.findPolicyClassByCode(insureCover.getPolicyClassCode());
				if (policyClass != null) {
					insureCover.setPolicyClassName(policyClass.getPolicyClassName());
				}
				getCoverTypeList().add(insureCover);
				SelectItem item = new SelectItem();
				item.setLabel(insureCover.getCoverTypeDesc());
				item.setValue(insureCover.getCoverTypeCode());
				selectedCoverTypeItemList.add(item);
				// Both sorts rerun after every added row, so only the final order matters: menu by
				// description, cover list by policy class code. Collections.sort is stable, so
				// classes B, A, A load as A, A, B with the two A rows in query order. A null
				// policy class code throws and stops the load there.
				Collections.sort(selectedCoverTypeItemList, new Comparator<SelectItem>() {

					public int compare(SelectItem o1, SelectItem o2) {

						return o1.getLabel().compareTo(o2.getLabel());
					}
				});
				Collections.sort(getCoverTypeList(), new Comparator<CoverTypeEntity>() {

					public int compare(CoverTypeEntity o1, CoverTypeEntity o2) {
						return o1.getPolicyClassCode().compareTo(o2.getPolicyClassCode());
					}
				});
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}

	public void policyClassSelected(ValueChangeEvent vce) {
		// A null event or new value leaves everything unchanged. Otherwise PolicyClassBean handles
		// the selection, and the name of its current policy class is copied onto coverType.
		if (vce != null) {
			if (vce.getNewValue() != null) {
				PolicyClassBean policyClassBean = (PolicyClassBean) CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
				if (policyClassBean == null) {
					policyClassBean = new PolicyClassBean();
					CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
				}

				policyClassBean.policyClassMenuSelected(vce);
				if (policyClassBean.getPolicyClass() != null) {
					coverType.setPolicyClassName(policyClassBean.getPolicyClass().getPolicyClassName());
				}

			}
		}
	}

	public void policyClassSelectedForProductCreation(String policyClassCode) {
		// The menu holds only entries whose policy class code equals the argument, in
		// coverTypeList order. A null argument matches nothing and gives an empty menu; an entry
		// with a null class code throws.
		selectedCoverTypeItemList = new ArrayList<SelectItem>();
		for (CoverTypeEntity coverType : getCoverTypeList()) {
			if (coverType.getPolicyClassCode().equals(policyClassCode)) {
				SelectItem item = new SelectItem();
				item.setLabel(coverType.getCoverTypeDesc());
				item.setValue(coverType.getCoverTypeCode());
				selectedCoverTypeItemList.add(item);
			}
		}

	}

	/**
	 * Linear search returning the first code match, or null when none matches; an entry with a
	 * null code throws.
	 */
	public CoverTypeEntity findCoverTypeByCode(String cTypeCode) {
		CoverTypeEntity covType = null;
		for (CoverTypeEntity ct : getCoverTypeList()) {
			if (ct.getCoverTypeCode().equals(cTypeCode)) {
				covType = ct;
				break;
			}
		}
		return covType;
	}

	public SelectItem findCoverTypeItemByID(long itemID) {
		SelectItem coverItem = null;
		for (SelectItem cvTypeItem : getSelectedCoverTypeItemList()) {
			// Every item value is parsed as a long, so values must be numeric strings: "012"
			// matches itemID 12, while a non-numeric value throws NumberFormatException.
			if (Long.parseLong(cvTypeItem.getValue().toString()) == itemID) {
				coverItem = cvTypeItem;
				break;
			}
		}
		return coverItem;
	}

	public void businessDivisionSelected(ValueChangeEvent vce) {
		BusinessDivisionBean businessDivisionBean = (BusinessDivisionBean) CommonBean.getBeanFromContext("#{sessionScope.businessDivisionBean}", BusinessDivisionBean.class);
		if (businessDivisionBean == null) {
			businessDivisionBean = new BusinessDivisionBean();
			CommonBean.setBeanToContext("#{sessionScope.businessDivisionBean}", BusinessDivisionBean.class, businessDivisionBean);
		}

		PolicyClassBean policyClassBean = (PolicyClassBean) CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
		if (policyClassBean == null) {
			policyClassBean = new PolicyClassBean();
			CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
		}

		// A null division leaves the session's policy classes as they were; otherwise they are
		// repopulated for that division's ID.
		BusinessDivisionEntity division = businessDivisionBean.businessDivisionItemSelected(vce);
		if (division != null) {
			policyClassBean.populatePolicyClassesOfDivision(division.getBusinessDivisionID());

		}
	}

	public String moveToClausePage() {
		// The requesting resource is captured before navigating, so backToCoverTypePage can return
		// to it through retrieveLastRequestingResource.
		FinultimateCommons.captureRequestingResource();
		return "coverclause";
	}

	public String backToCoverTypePage() {
		return FinultimateCommons.retrieveLastRequestingResource();
	}

	public CoverTypeEntity getCoverType() {
		return coverType;
	}

	public void setCoverType(CoverTypeEntity coverType) {
		this.coverType = coverType;
	}

	/**
	 * Returns the live list, not a copy, so callers that change it change the bean's state.
	 */
	public List<CoverTypeEntity> getCoverTypeList() {
		return coverTypeList;
	}

	public void setCoverTypeList(List<CoverTypeEntity> coverTypeList) {
		this.coverTypeList = coverTypeList;
	}

	public List<SelectItem> getSelectedCoverTypeItemList() {
		return selectedCoverTypeItemList;
	}

	public void setSelectedCoverTypeItemList(List<SelectItem> selectedCoverTypeItemList) {
		this.selectedCoverTypeItemList = selectedCoverTypeItemList;
	}

	public List<SelectItem> getRateTypeItemList() {
		return rateTypeItemList;
	}

	public void setRateTypeItemList(List<SelectItem> rateTypeItemList) {
		this.rateTypeItemList = rateTypeItemList;
	}

	public List<SelectItem> getDispositionTypeItemList() {
		return dispositionTypeItemList;
	}

	public void setDispositionTypeItemList(List<SelectItem> dispositionTypeItemList) {
		this.dispositionTypeItemList = dispositionTypeItemList;
	}

	public List<SelectItem> getSiTargetTypeItemList() {
		return siTargetTypeItemList;
	}

	public void setSiTargetTypeItemList(List<SelectItem> siTargetTypeItemList) {
		this.siTargetTypeItemList = siTargetTypeItemList;
	}

}
