package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of financial years. The current year is the row whose CURRENT_YR flag is
 * "T"; every year found gets the transient currentYearTO set from that flag.
 */
@SessionScoped
@ManagedBean(name="financialYearBean")
public class FinancialYearBean implements Serializable {
	private static final String CURRENT_YEAR_FLAG = "T";

	public FinancialYearBean() {
		super();
	}

	/**
	 * Returns the year flagged current, or null.
	 */
	public FinancialYearEntity findCurrentFinancialYear() {
		FinancialYearEntity criteria = new FinancialYearEntity();
		criteria.setCurrentYear(CURRENT_YEAR_FLAG);
		return findFinancialYear(criteria);
	}

	/**
	 * Returns the year with this ID, or null (also for ID 0).
	 */
	public FinancialYearEntity findFinancialYearByID(int financialYearID) {
		FinancialYearEntity criteria = new FinancialYearEntity();
		criteria.setFinancialYearID(financialYearID);
		return financialYearID == 0 ? null : findFinancialYear(criteria);
	}

	/**
	 * Returns the year numbered yearNo (the calendar year), or null (also for 0).
	 */
	public FinancialYearEntity findFinancialYearByYearNo(int yearNo) {
		FinancialYearEntity criteria = new FinancialYearEntity();
		criteria.setFinancialYearNumber(yearNo);
		return yearNo == 0 ? null : findFinancialYear(criteria);
	}

	private FinancialYearEntity findFinancialYear(FinancialYearEntity criteria) {
		FinancialYearEntity finYear = null;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			List<AbstractEntity> entityList = dataServer.findData(criteria);
			if (entityList.size() > 0) {
				finYear = (FinancialYearEntity) entityList.get(0);
				finYear.setCurrentYearTO(CURRENT_YEAR_FLAG.equals(finYear.getCurrentYear()));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return finYear;
	}
}
