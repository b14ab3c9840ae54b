/*
 * Charges spending to a budget entry found by department and line item, and checks that only that
 * stored row changes. Two entries share line item 5 and differ only in department, so the search
 * must filter on both criteria. The spending is then applied through the bean and read back from
 * the database.
 */
package com.quametro.finance.budget.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.budget.entities.BudgetEntryEntity;
import com.quametro.finance.budget.entities.BudgetTransactType;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Test;

public class BudgetEntryBeanTest {

	static {
		// Runs before any test asks the locator for the persistence manager. The H2 URL gives an
		// in-memory database in Oracle mode, and DB_CLOSE_DELAY=-1 keeps it alive for the life of
		// the JVM.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void spendingIsChargedToTheEntryFoundAndStored() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// Removes the entries of earlier tests, so the search below can return exactly one row.
		dataServer.deleteData(new BudgetEntryEntity());
		for (long departmentID = 1; departmentID <= 2; departmentID++) {
			BudgetEntryEntity entry = new BudgetEntryEntity();
			entry.setBudgetEntryID(departmentID);
			entry.setDepartmentID(departmentID);
			entry.setBudgetLineItemID(5);
			entry.setBudgetAmount(1000);
			entry.setTotalSupplementaryAmount(200);
			entry.setSpentAmount(300);
			entry.setBudgetTransactType(BudgetTransactType.EXPENSE);
			dataServer.saveData(entry);
		}
		BudgetEntryBean bean = new BudgetEntryBean();
		bean.getBudgetEntry().setDepartmentID(2);
		bean.getBudgetEntry().setBudgetLineItemID(5);
		bean.findBudgetEntryByCriteria();
		assertEquals(1, bean.getBudgetEntryList().size());
		bean.setBudgetEntry(bean.getBudgetEntryList().get(0));
		// Worked numbers: spent 300 + 150 = 450; balance 1000 + 200 supplementary - 450 = 750;
		// percent 450 / 1200 = 37.5.
		bean.updateBudgetWithSpending(150);
		BudgetEntryEntity criteria = new BudgetEntryEntity();
		criteria.setBudgetEntryID(2);
		BudgetEntryEntity stored = (BudgetEntryEntity) dataServer.findData(criteria).get(0);
		assertEquals(450, stored.getSpentAmount(), 0);
		assertEquals(750, stored.getBudgetBalance(), 0);
		assertEquals(37.5, stored.getSpendPercent(), 0);
		criteria.setBudgetEntryID(1);
		// Entry 1 has the same line item, but it must keep its original 300.
		assertEquals(300, ((BudgetEntryEntity) dataServer.findData(criteria).get(0)).getSpentAmount(), 0);
	}
}
