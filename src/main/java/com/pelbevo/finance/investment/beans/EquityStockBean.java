package com.pelbevo.finance.investment.beans;

import com.pelbevo.finance.investment.dataobjects.EquityStockEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of the equity stocks (EQTY_STOCK).
 */
@SessionScoped
@ManagedBean(name = "equityStockBean")
public class EquityStockBean implements Serializable {

	public EquityStockBean() {
		super();
	}

	/**
	 * Returns the row with this ID, or null (also for ID 0).
	 */
	public EquityStockEntity findEquityStockByID(long equityStockID) {
		EquityStockEntity criteria = new EquityStockEntity();
		criteria.setEquityStockID(equityStockID);
		return equityStockID == 0 ? null : (EquityStockEntity) InvestmentFundBean.findFirst(criteria);
	}
}
