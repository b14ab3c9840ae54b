/*
 * A session-scoped JSF bean that holds an editable list of standard premium rates, the rate being
 * edited, and two drop-down lists: one of rates and one of rate methods. The load methods fetch
 * rates through the finance persistence service. They fill in each rate's product name from an
 * insurance product bean and rebuild the rate list and the drop-down list, both sorted by that
 * name. Add and delete work on the in-memory list, and delete also removes rows that were already
 * stored. Save writes every listed row, updating stored ones and inserting the rest under an ID
 * taken from the application property bean. Failures in load, delete and save are caught and
 * reported through a request-scoped message bean.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.RateMethodType;
import com.pelbevo.ultisure.insurance.entities.StandardPremiumRateEntity;
import com.pelbevo.ultisure.insurance.productbuilder.beans.InsuranceProductBean;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

@SessionScoped
@ManagedBean(name = "standardPremiumRateBean")
public class StandardPremiumRateBean {

	/**
	 * Key and default value passed to ApplicationPropertyBean.getValue when a rate must be
	 * inserted; the returned string is parsed as the rate's new ID.
	 */
	private static final String STD_PREM_RATE_ID_KEY = "STD_PREM_RATE";
	private static final String STD_PREM_RATE_ID_DEFAULT = "1";
	/**
	 * The rate being edited or selected; add, delete and the selection handlers all act on this
	 * one instance.
	 */
	private StandardPremiumRateEntity standardPremiumRate;
	private List<StandardPremiumRateEntity> standardPremiumRateList;
	/**
	 * Drop-down items whose label is a rate's product description and whose value is its standard
	 * rate ID.
	 */
	private List<SelectItem> selectedStandardPremiumRateItemList;
	private List<SelectItem> premiumRateMethodItemList;

	/**
	 * The no-argument constructor loads rates using the session's product bean and builds the
	 * rate-method list.
	 */
	public StandardPremiumRateBean() {
		standardPremiumRate = new StandardPremiumRateEntity();
		standardPremiumRateList = new ArrayList<StandardPremiumRateEntity>();
		selectedStandardPremiumRateItemList = new ArrayList<SelectItem>();
		premiumRateMethodItemList = new ArrayList<SelectItem>();
		loadStandardPremiumRate();
		createPremiumRateMethodItemList();
	}

	/**
	 * This constructor loads rates with the given product bean and does not build the rate-method
	 * list, so getPremiumRateMethodItemList returns null for beans created this way.
	 */
	public StandardPremiumRateBean(InsuranceProductBean insuranceProductBean) {
		standardPremiumRate = new StandardPremiumRateEntity();
		standardPremiumRateList = new ArrayList<StandardPremiumRateEntity>();
		selectedStandardPremiumRateItemList = new ArrayList<SelectItem>();
		loadStandardPremiumRate(insuranceProductBean);
	}

	/**
	 * Each item's value is the enum constant itself, so a component bound to this list receives a
	 * RateMethodType, while the label is that constant's toString.
	 */
	public void createPremiumRateMethodItemList() {
		premiumRateMethodItemList = new ArrayList<SelectItem>();
		SelectItem item = new SelectItem();
		item.setLabel(RateMethodType.STANDARD_RATE.toString());
		item.setValue(RateMethodType.STANDARD_RATE);
		premiumRateMethodItemList.add(item);

		item = new SelectItem();
		item.setLabel(RateMethodType.AGREED_RATE_PERCENT.toString());
		item.setValue(RateMethodType.AGREED_RATE_PERCENT);
		premiumRateMethodItemList.add(item);
	}

	/**
	 * The rate is appended only if no equal entity is already listed. A fresh entity then replaces
	 * it, so later edits do not change the listed row. For a duplicate, the current entity stays
	 * in place.
	 */
	public String addStandardPremiumRate() {
		if (!getStandardPremiumRateList().contains(getStandardPremiumRate())) {
			getStandardPremiumRateList().add(getStandardPremiumRate());
			setStandardPremiumRate(new StandardPremiumRateEntity());
		}
		return "";
	}

	public String deleteStandardPremiumRate() {
		FinultimatePersistenceRemote dataServer;
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class,
					applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		try {
			// Only a rate that is in the list is deleted; otherwise nothing changes.
			if (getStandardPremiumRateList().contains(getStandardPremiumRate())) {
				// An ID above zero means the row was stored, so it is deleted through a criteria
				// entity that carries only that ID. A row with ID 0 or less was never saved and is
				// only dropped from the list. If deleteData throws, the list and selection stay
				// unchanged, because removal comes after it.
				if (getStandardPremiumRate().getStandardRateID() > 0) {
					StandardPremiumRateEntity criteria;
					dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
					criteria = new StandardPremiumRateEntity();
					criteria.setStandardRateID(getStandardPremiumRate().getStandardRateID());
					dataServer.deleteData(criteria);
				}
				getStandardPremiumRateList().remove(getStandardPremiumRate());
				setStandardPremiumRate(new StandardPremiumRateEntity());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}

	public String saveStandardPremiumRateList() {
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext(
				"#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class,
					appPropBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class,
					applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			// Each row is handled on its own. A positive ID is first looked up in the store to
			// decide between update and insert.
			for (StandardPremiumRateEntity premiumRate : getStandardPremiumRateList()) {
				List<AbstractEntity> baseDataList;
				if (premiumRate.getStandardRateID() > 0) {
					StandardPremiumRateEntity criteria = new StandardPremiumRateEntity();
					criteria.setStandardRateID(premiumRate.getStandardRateID());
					baseDataList = dataServer.findData(criteria);
					if ((baseDataList != null) && (baseDataList.size() > 0)) {
						dataServer.updateData(premiumRate);
					} else {
						// A failed insert is reported, and the loop moves on to the next row.
						try {
							// The stale positive ID is overwritten with a newly issued one before
							// the insert.
							int standardRateID = Integer.parseInt(
									appPropBean.getValue(STD_PREM_RATE_ID_KEY, STD_PREM_RATE_ID_DEFAULT, true));
							premiumRate.setStandardRateID(standardRateID);
							dataServer.saveData(premiumRate);
						} catch (Exception ex) {
							ex.printStackTrace();
							applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
						}

					}
				} else {
					// Rows with ID 0 or less are new. If the property bean returns "57", the row
					// gets ID 57 and is saved. A non-numeric value throws NumberFormatException,
					// which is reported, and that row is skipped.
					try {
						int standardRateID = Integer
								.parseInt(appPropBean.getValue(STD_PREM_RATE_ID_KEY, STD_PREM_RATE_ID_DEFAULT, true));
						premiumRate.setStandardRateID(standardRateID);
						dataServer.saveData(premiumRate);
					} catch (Exception ex) {
						ex.printStackTrace();
						applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
					}
				}
			}
		} catch (Exception ex) {
			// Failures in findData or updateData land here and end the whole loop, so later rows
			// are not saved.
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}

	/**
	 * The event's row index is used directly as an index into the list, so the table must render
	 * this list in the same order. An index out of range throws and is not caught.
	 */
	public void standardPremiumRateSelected(ValueChangeEvent vce) {
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		setStandardPremiumRate(getStandardPremiumRateList().get(rowIndex));
	}

	/**
	 * The drop-down's new value is a rate ID. If no listed rate has that ID, the edited rate
	 * becomes null, and a non-numeric value throws NumberFormatException.
	 */
	public void standardPremiumRateMenuSelected(ValueChangeEvent vce) {
		String standardPremiumRateID = vce.getNewValue().toString();
		setStandardPremiumRate(findStandardPremiumRateByID(Integer.parseInt(standardPremiumRateID)));
	}

	/**
	 * Delegates template selection to the session product bean, creating one if absent, and then
	 * copies the selected product's name onto the edited rate.
	 */
	public void productTypeMenuSelected(ValueChangeEvent vce) {
		InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean.getBeanFromContext(
				"#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
		if (insuranceProductBean == null) {
			insuranceProductBean = new InsuranceProductBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class,
					insuranceProductBean);
		}
		insuranceProductBean.productTemplateSelected(vce);
		getStandardPremiumRate().setProductTypeDesc(insuranceProductBean.getInsuranceProduct().getProductName());
	}

	public String loadStandardPremiumRate() {
		List<AbstractEntity> baseStandardPremiumRateList;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// Both lists are replaced before the fetch, so a failed fetch leaves them empty or partly
		// filled rather than holding old rows.
		setStandardPremiumRateList(new ArrayList<StandardPremiumRateEntity>());
		setSelectedStandardPremiumRateItemList(new ArrayList<SelectItem>());
		InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean.getBeanFromContext(
				"#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
		if (insuranceProductBean == null) {
			insuranceProductBean = new InsuranceProductBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class,
					insuranceProductBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class,
					applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		try {
			StandardPremiumRateEntity criteria = new StandardPremiumRateEntity();
			// The criteria entity is passed with no fields set.
			baseStandardPremiumRateList = dataServer.findData(criteria);
			for (AbstractEntity baseStandardPremiumRate : baseStandardPremiumRateList) {
				StandardPremiumRateEntity premiumRate = (StandardPremiumRateEntity) baseStandardPremiumRate;
				// If no product matches the rate's code, the entity keeps the description it was
				// loaded with.
				InsuranceProductEntity product = insuranceProductBean.findProductByCode(premiumRate.getProductTypeCode());
				if (product != null) {
					premiumRate.setProductTypeDesc(product.getProductName());
				}
				getStandardPremiumRateList().add(premiumRate);
				SelectItem item = new SelectItem();
				item.setLabel(premiumRate.getProductTypeDesc());
				item.setValue(premiumRate.getStandardRateID());
				getSelectedStandardPremiumRateItemList().add(item);
				// Both lists are re-sorted after every addition, so they end in label order.
				// String.compareTo is case-sensitive, so "Marine" sorts before "fire".
				Collections.sort(getSelectedStandardPremiumRateItemList(), new Comparator<SelectItem>() {
					@Override
					public int compare(SelectItem o1, SelectItem o2) {
						return o1.getLabel().compareTo(o2.getLabel());
					}
				});
				Collections.sort(getStandardPremiumRateList(), new Comparator<StandardPremiumRateEntity>() {
					@Override
					public int compare(StandardPremiumRateEntity o1, StandardPremiumRateEntity o2) {
						return o1.getProductTypeDesc().compareTo(o2.getProductTypeDesc());
					}
				});
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}

	/**
	 * Does the same work as the no-argument load, but uses the product bean passed in and never
	 * looks up or creates one in the session.
	 */
	public String loadStandardPremiumRate(InsuranceProductBean insuranceProductBean) {
		List<AbstractEntity> baseStandardPremiumRateList;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class,
					applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		setStandardPremiumRateList(new ArrayList<StandardPremiumRateEntity>());
		setSelectedStandardPremiumRateItemList(new ArrayList<SelectItem>());
		try {
			StandardPremiumRateEntity criteria = new StandardPremiumRateEntity();
			baseStandardPremiumRateList = dataServer.findData(criteria);
			for (AbstractEntity baseStandardPremiumRate : baseStandardPremiumRateList) {
				StandardPremiumRateEntity premiumRate = (StandardPremiumRateEntity) baseStandardPremiumRate;
				InsuranceProductEntity product = insuranceProductBean.findProductByCode(premiumRate.getProductTypeCode());
				if (product != null) {
					premiumRate.setProductTypeDesc(product.getProductName());
				}
				getStandardPremiumRateList().add(premiumRate);
				SelectItem item = new SelectItem();
				item.setLabel(premiumRate.getProductTypeDesc());
				item.setValue(premiumRate.getStandardRateID());
				getSelectedStandardPremiumRateItemList().add(item);
				Collections.sort(getSelectedStandardPremiumRateItemList(), new Comparator<SelectItem>() {
					@Override
					public int compare(SelectItem o1, SelectItem o2) {
						return o1.getLabel().compareTo(o2.getLabel());
					}
				});
				Collections.sort(getStandardPremiumRateList(), new Comparator<StandardPremiumRateEntity>() {
					@Override
					public int compare(StandardPremiumRateEntity o1, StandardPremiumRateEntity o2) {
						return o1.getProductTypeDesc().compareTo(o2.getProductTypeDesc());
					}
				});
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}

	/**
	 * A linear search over the listed rates returns the first rate with this ID, or null when
	 * there is none.
	 */
	public StandardPremiumRateEntity findStandardPremiumRateByID(int rateID) {
		StandardPremiumRateEntity premiumRate = null;
		for (StandardPremiumRateEntity listedRate : getStandardPremiumRateList()) {
			if (listedRate.getStandardRateID() == rateID) {
				premiumRate = listedRate;
				break;
			}
		}
		return premiumRate;
	}

	/**
	 * Each listed code is compared with equals to the argument, and the first match is returned,
	 * or null.
	 */
	public StandardPremiumRateEntity findStandardPremiumRateByProductCode(String productCode) {
		StandardPremiumRateEntity premiumRate = null;
		for (StandardPremiumRateEntity listedRate : getStandardPremiumRateList()) {
			if (listedRate.getProductTypeCode().equals(productCode)) {
				premiumRate = listedRate;
				break;
			}
		}
		return premiumRate;
	}

	/**
	 * Each item's value is converted to a string and parsed as a long, so Integer and Long values
	 * both match. For example, Integer 12 becomes "12", then 12L, which equals a rateID of 12.
	 */
	public SelectItem findStandardPremiumRateItemByID(long rateID) {
		SelectItem rateItem = null;
		for (SelectItem item : getSelectedStandardPremiumRateItemList()) {
			if (Long.parseLong(item.getValue().toString()) == rateID) {
				rateItem = item;
				break;
			}
		}
		return rateItem;
	}

	public StandardPremiumRateEntity getStandardPremiumRate() {
		return standardPremiumRate;
	}

	public void setStandardPremiumRate(StandardPremiumRateEntity standardPremiumRate) {
		this.standardPremiumRate = standardPremiumRate;
	}

	public List<StandardPremiumRateEntity> getStandardPremiumRateList() {
		return standardPremiumRateList;
	}

	public void setStandardPremiumRateList(List<StandardPremiumRateEntity> standardPremiumRateList) {
		this.standardPremiumRateList = standardPremiumRateList;
	}

	public List<SelectItem> getSelectedStandardPremiumRateItemList() {
		return selectedStandardPremiumRateItemList;
	}

	public void setSelectedStandardPremiumRateItemList(List<SelectItem> selectedStandardPremiumRateItemList) {
		this.selectedStandardPremiumRateItemList = selectedStandardPremiumRateItemList;
	}

	/**
	 * @return the premiumRateMethodItemList
	 */
	public List<SelectItem> getPremiumRateMethodItemList() {
		return premiumRateMethodItemList;
	}

	/**
	 * @param premiumRateMethodItemList
	 *            the premiumRateMethodItemList to set
	 */
	public void setPremiumRateMethodItemList(List<SelectItem> premiumRateMethodItemList) {
		this.premiumRateMethodItemList = premiumRateMethodItemList;
	}
}
