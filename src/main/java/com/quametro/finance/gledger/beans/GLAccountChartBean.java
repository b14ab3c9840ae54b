package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.GLAccountChartEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * Session-scoped lookup of the chart of accounts. drAccountItemList is the account menu (value
 * account code, label account name) of the group last chosen.
 */
@SessionScoped
@ManagedBean(name="glAccountChartBean")
public class GLAccountChartBean implements Serializable {
	private List<SelectItem> drAccountItemList;

	public GLAccountChartBean() {
		super();
		drAccountItemList = new ArrayList<SelectItem>();
	}

	/**
	 * Returns the account with this code, or null (also for a blank code).
	 */
	public GLAccountChartEntity findChartOfAccountByCode(String accountCode) {
		GLAccountChartEntity account = null;
		if(accountCode.trim().length() > 0){
			GLAccountChartEntity criteria = new GLAccountChartEntity();
			criteria.setAccountCode(accountCode);
			List<GLAccountChartEntity> chartList = findChartOfAccounts(criteria);
			if(chartList.size() > 0){
				account = chartList.get(0);
			}
		}
		return account;
	}

	/**
	 * Fills drAccountItemList with the accounts of the group.
	 */
	public void loadDRGroupAccountItems(int accountGroupID) {
		GLAccountChartEntity criteria = new GLAccountChartEntity();
		criteria.setAccountGroupID(accountGroupID);
		drAccountItemList = new ArrayList<SelectItem>();
		for(GLAccountChartEntity chartEntity : findChartOfAccounts(criteria)){
			drAccountItemList.add(new SelectItem(chartEntity.getAccountCode(), chartEntity.getAccountName()));
		}
	}

	public List<SelectItem> getDrAccountItemList() {
		return drAccountItemList;
	}

	private List<GLAccountChartEntity> findChartOfAccounts(GLAccountChartEntity criteria) {
		List<GLAccountChartEntity> chartList = new ArrayList<GLAccountChartEntity>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			for(AbstractEntity entity : dataServer.findData(criteria)){
				chartList.add((GLAccountChartEntity)entity);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return chartList;
	}
}
