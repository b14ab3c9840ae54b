/*
 * Checks that reversing a sales order's line on a stock item gives the quantity back, both in the
 * database and in the bean's listed row. The item starts at 8, and an order of 3 brings it to 5.
 * The reversal must bring both copies back to 8 and set the listed row's selected count back to 0.
 */
package com.pelbevo.finance.inventory.bean;

import static org.junit.Assert.assertEquals;

import com.pelbevo.finance.inventory.entities.StockItemEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceBean;

import org.junit.Test;

public class StockItemBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void aRemovedLineOfASavedOrderGivesBackWhatTheOrderTook() throws Exception {
		StockItemEntity stock = new StockItemEntity();
		stock.setStockItemID(913701);
		stock.setItemName("Unit test crate");
		stock.setQuantity(8);
		FinanceServiceLocator.locateFinancePersistenceManager().updateData(stock);
		StockItemBean bean = new StockItemBean();
		StockItemEntity listed = null;
		// Keeps the last listed row with the test's ID. The edits below go to this same object, so
		// the final assertions can see what the reversal did to the bean's own row.
		for (StockItemEntity row : bean.getStockItemList()) {
			listed = row.getStockItemID() == 913701 ? row : listed;
		}
		// the order took 3 from the listed stock, and its saving took them from the stored stock
		listed.setQuantity(5);
		listed.setSelectItemCount(3);
		bean.updateStockOnSalesOrderProcess(913701, 3);
		// The trailing 0 is the delta of the double comparison, so the quantity must match
		// exactly.
		assertEquals(5, bean.findStockItemByID(913701).getQuantity(), 0);

		bean.reverseSalesOrderOnItem(913701);
		assertEquals(8, bean.findStockItemByID(913701).getQuantity(), 0);
		assertEquals(8, listed.getQuantity(), 0);
		assertEquals(0, listed.getSelectItemCount());
	}
}
