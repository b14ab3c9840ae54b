package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.AccountingPeriodEntity;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of accounting periods. The current period is the row whose
 * CURRENT_PERIOD_FLG is 1; every period found gets the transient currentPeriod set from that flag.
 * A failed lookup is reported as an error message and finds no period.
 */
@SessionScoped
@ManagedBean(name="accountingPeriodBean")
public class AccountingPeriodBean implements Serializable {
	private static final int CURRENT_PERIOD_FLAG = 1;

	public AccountingPeriodBean() {
		super();
	}

	/**
	 * Returns the period flagged current, or null.
	 */
	public AccountingPeriodEntity findCurrentAccountingPeriod() {
		AccountingPeriodEntity criteria = new AccountingPeriodEntity();
		criteria.setCurrentPeriodFlag(CURRENT_PERIOD_FLAG);
		return findAccountingPeriod(criteria);
	}

	/**
	 * Returns the period with this ID, or null (also for ID 0).
	 */
	public AccountingPeriodEntity findAccountingPeriodByID(long accountingPeriodID) {
		AccountingPeriodEntity criteria = new AccountingPeriodEntity();
		criteria.setAccountingPeriodID(accountingPeriodID);
		return accountingPeriodID == 0 ? null : findAccountingPeriod(criteria);
	}

	/**
	 * Returns the first period of the financial year numbered yearNo, or null. The year number is
	 * not stored on the period, so the year is looked up first.
	 */
	public AccountingPeriodEntity findAccountingPeriodByFinYearNo(int yearNo) {
		FinancialYearBean financialYearBean = (FinancialYearBean)CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if(financialYearBean == null){
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		FinancialYearEntity finYear = financialYearBean.findFinancialYearByYearNo(yearNo);
		AccountingPeriodEntity period = null;
		if(finYear != null){
			AccountingPeriodEntity criteria = new AccountingPeriodEntity();
			criteria.setFinancialYearID(finYear.getFinancialYearID());
			period = findAccountingPeriod(criteria);
			if(period != null){
				period.setFinancialYearNumber(yearNo);
			}
		}
		return period;
	}

	private AccountingPeriodEntity findAccountingPeriod(AccountingPeriodEntity criteria) {
		AccountingPeriodEntity period = null;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			List<AbstractEntity> entityList = dataServer.findData(criteria);
			if (entityList.size() > 0) {
				period = (AccountingPeriodEntity) entityList.get(0);
				period.setCurrentPeriod(period.getCurrentPeriodFlag() == CURRENT_PERIOD_FLAG);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if(applicationMessageBean != null){
				applicationMessageBean.insertMessage("Accounting period lookup failed: " + ex.getMessage(), "error-mssg");
			}
		}
		return period;
	}
}
