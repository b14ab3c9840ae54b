/*
 * Looks up purchase orders for a session-scoped page. The page fills in purchaseOrder's code, and
 * searchForPurchaseOrders sends a criteria entity carrying that code to the finance persistence
 * manager. purchaseOrderList holds the matches for display until the next search.
 */
package com.pelbevo.finance.purchases.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.purchases.entities.PurchaseOrderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped purchase order look-up: purchaseOrder is the order shown, purchaseOrderList the
 * orders last found.
 */
@ManagedBean(name = "procurementBean")
@SessionScoped
public class ProcurementBean implements Serializable {
	private PurchaseOrderEntity purchaseOrder = new PurchaseOrderEntity();
	private List<PurchaseOrderEntity> purchaseOrderList = new ArrayList<PurchaseOrderEntity>();

	public ProcurementBean() {
		super();
	}

	/**
	 * Replaces purchaseOrderList with the orders whose code is purchaseOrder's code.
	 */
	public String searchForPurchaseOrders() {
		// A new list on each search keeps earlier results from mixing in, and leaves the list
		// empty if the search fails before adding any rows.
		purchaseOrderList = new ArrayList<PurchaseOrderEntity>();
		PurchaseOrderEntity criteria = new PurchaseOrderEntity();
		// Only the code is copied, so purchaseOrder's other fields play no part in the match.
		criteria.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			for (AbstractEntity entity : dataServer.findData(criteria)) {
				purchaseOrderList.add((PurchaseOrderEntity) entity);
			}
		} catch (Exception ex) {
			// The error is only printed, so the page shows an empty or partly filled list and no
			// message.
			ex.printStackTrace();
		}
		// The empty outcome redisplays the same page.
		return "";
	}

	public PurchaseOrderEntity getPurchaseOrder() {
		return purchaseOrder;
	}

	public void setPurchaseOrder(PurchaseOrderEntity purchaseOrder) {
		this.purchaseOrder = purchaseOrder;
	}

	public List<PurchaseOrderEntity> getPurchaseOrderList() {
		return purchaseOrderList;
	}
}
