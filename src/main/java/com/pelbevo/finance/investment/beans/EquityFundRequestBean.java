package com.pelbevo.finance.investment.beans;

import com.pelbevo.finance.investment.dataobjects.EquityMandateItemEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of the equity fund requests (EQUITY_FUND_REQ).
 */
@SessionScoped
@ManagedBean(name = "equityFundRequestBean")
public class EquityFundRequestBean implements Serializable {

	public EquityFundRequestBean() {
		super();
	}

	/**
	 * Returns the row with this ID, or null (also for ID 0).
	 */
	public EquityMandateItemEntity findEquityFundRequestByID(long fundRequestID) {
		EquityMandateItemEntity criteria = new EquityMandateItemEntity();
		criteria.setFundRequestID(fundRequestID);
		return fundRequestID == 0 ? null : (EquityMandateItemEntity) InvestmentFundBean.findFirst(criteria);
	}
}
