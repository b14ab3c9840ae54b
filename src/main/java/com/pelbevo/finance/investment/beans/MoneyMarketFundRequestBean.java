package com.pelbevo.finance.investment.beans;

import com.pelbevo.finance.investment.dataobjects.MoneyMarkeMandateItemEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of the money market fund requests (MONEYMKT_FUND_REQ).
 */
@SessionScoped
@ManagedBean(name = "moneyMarketFundRequestBean")
public class MoneyMarketFundRequestBean implements Serializable {

	public MoneyMarketFundRequestBean() {
		super();
	}

	/**
	 * Returns the row with this ID, or null (also for ID 0).
	 */
	public MoneyMarkeMandateItemEntity findMoneyMarketFundRequestByID(long fundRequestID) {
		MoneyMarkeMandateItemEntity criteria = new MoneyMarkeMandateItemEntity();
		criteria.setFundRequestID(fundRequestID);
		return fundRequestID == 0 ? null : (MoneyMarkeMandateItemEntity) InvestmentFundBean.findFirst(criteria);
	}
}
