package com.quametro.finance.budget.beans;

import com.quametro.finance.budget.entities.BudgetEntryEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped budget entry search and spending. budgetEntry is the form entry whose fields are
 * the search criteria, then the entry charged; budgetEntryList holds the entries last found.
 */
@SessionScoped
@ManagedBean(name="budgetEntryBean")
public class BudgetEntryBean implements Serializable {
	private BudgetEntryEntity budgetEntry;
	private List<BudgetEntryEntity> budgetEntryList;

	public BudgetEntryBean() {
		super();
		budgetEntry = new BudgetEntryEntity();
		budgetEntryList = new ArrayList<BudgetEntryEntity>();
	}

	/**
	 * Replaces budgetEntryList with the entries that match the fields set on budgetEntry.
	 */
	public String findBudgetEntryByCriteria() {
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		budgetEntryList = new ArrayList<BudgetEntryEntity>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			for(AbstractEntity entity : dataServer.findData(budgetEntry)){
				budgetEntryList.add((BudgetEntryEntity)entity);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}

	/**
	 * Charges amount to budgetEntry and stores it: the spent amount grows by amount, the balance is
	 * the allocation plus the supplementary total less the spent amount, and the spend percent is
	 * the spent share of that total. Example: 1000 allocated, 200 added, 300 spent before, 150
	 * charged: spent 450, balance 750, 37.5 percent.
	 */
	public void updateBudgetWithSpending(double amount) throws Exception {
		double totalBudgetAmount = budgetEntry.getBudgetAmount() + budgetEntry.getTotalSupplementaryAmount();
		budgetEntry.setSpentAmount(budgetEntry.getSpentAmount() + amount);
		budgetEntry.setBudgetBalance(totalBudgetAmount - budgetEntry.getSpentAmount());
		budgetEntry.setSpendPercent(totalBudgetAmount == 0 ? 0 : budgetEntry.getSpentAmount() * 100 / totalBudgetAmount);
		FinanceServiceLocator.locateFinancePersistenceManager().updateData(budgetEntry);
	}

	public BudgetEntryEntity getBudgetEntry() {
		return budgetEntry;
	}
	public void setBudgetEntry(BudgetEntryEntity budgetEntry) {
		this.budgetEntry = budgetEntry;
	}
	public List<BudgetEntryEntity> getBudgetEntryList() {
		return budgetEntryList;
	}
}
