package com.pelbevo.finance.inventory.bean;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.inventory.entities.StockItemEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

/**
 * The stock items of table STOCK_ITEM, loaded once per session as the menu the sales order picks
 * from, and the item last picked. The sales order lowers the listed quantities while an order is
 * built (and notes the quantity taken in the item's select count); the stock changes below write
 * the table, read afresh, so that the listed quantities are never deducted twice.
 */
@ManagedBean(name = "stockItemBean")
@SessionScoped
public class StockItemBean implements Serializable {

	private final List<StockItemEntity> stockItemList = new ArrayList<>();
	private StockItemEntity stockItem = new StockItemEntity();

	public StockItemBean() {
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new StockItemEntity())) {
				stockItemList.add((StockItemEntity) entity);
			}
		} catch (Exception ex) {
			throw new IllegalStateException("Stock items could not be loaded", ex);
		}
	}

	/**
	 * The stock menu's listener: the new value is a stock item ID, and the listed item of that ID
	 * becomes the stock item. False when no listed item has the ID.
	 */
	public boolean stockItemSelected(ValueChangeEvent vce) {
		StockItemEntity listed = findListedStockItem(Long.parseLong(vce.getNewValue().toString()));
		if (listed != null) {
			stockItem = listed;
		}
		return listed != null;
	}

	/**
	 * The stock item of the ID as the table holds it now; null when there is none.
	 */
	public StockItemEntity findStockItemByID(long stockItemID) throws Exception {
		StockItemEntity criteria = new StockItemEntity();
		criteria.setStockItemID(stockItemID);
		List<AbstractEntity> entityList = stockItemID == 0 ? null : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
		return entityList == null || entityList.isEmpty() ? null : (StockItemEntity) entityList.get(0);
	}

	/**
	 * A saved order line takes its quantity out of the stored stock.
	 */
	public void updateStockOnSalesOrderProcess(long stockItemID, long quantity) throws Exception {
		changeStoredQuantity(stockItemID, -quantity);
	}

	/**
	 * Returned goods go back into the stored stock.
	 */
	public void updateStockOnSalesReturnProcess(long stockItemID, long quantity) throws Exception {
		changeStoredQuantity(stockItemID, quantity);
	}

	/**
	 * A removed line of a saved order gives back what the order took of the item (the listed
	 * item's select count), to the stored and to the listed stock; the select count starts again
	 * at 0, so the item's next addition makes a new line.
	 */
	public void reverseSalesOrderOnItem(long stockItemID) throws Exception {
		StockItemEntity listed = findListedStockItem(stockItemID);
		if (listed != null) {
			changeStoredQuantity(stockItemID, listed.getSelectItemCount());
			listed.setQuantity(listed.getQuantity() + listed.getSelectItemCount());
			listed.setSelectItemCount(0);
		}
	}

	private void changeStoredQuantity(long stockItemID, double change) throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		StockItemEntity stored = findStockItemByID(stockItemID);
		if (stored != null) {
			stored.setQuantity(stored.getQuantity() + change);
			dataServer.updateData(stored);
		}
	}

	private StockItemEntity findListedStockItem(long stockItemID) {
		for (StockItemEntity row : stockItemList) {
			if (row.getStockItemID() == stockItemID) {
				return row;
			}
		}
		return null;
	}

	public StockItemEntity getStockItem() {
		return stockItem;
	}

	public void setStockItem(StockItemEntity stockItem) {
		this.stockItem = stockItem;
	}

	public List<StockItemEntity> getStockItemList() {
		return stockItemList;
	}
}
