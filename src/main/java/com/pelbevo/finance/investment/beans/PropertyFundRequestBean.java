package com.pelbevo.finance.investment.beans;

import com.pelbevo.finance.investment.dataobjects.PropertyMandateItemEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of the property fund requests (PROPERTY_FUND_REQ).
 */
@SessionScoped
@ManagedBean(name = "propertyFundRequestBean")
public class PropertyFundRequestBean implements Serializable {

	public PropertyFundRequestBean() {
		super();
	}

	/**
	 * Returns the row with this ID, or null (also for ID 0).
	 */
	public PropertyMandateItemEntity findPropertyFundRequestByID(long fundRequestID) {
		PropertyMandateItemEntity criteria = new PropertyMandateItemEntity();
		criteria.setFundRequestID(fundRequestID);
		return fundRequestID == 0 ? null : (PropertyMandateItemEntity) InvestmentFundBean.findFirst(criteria);
	}
}
