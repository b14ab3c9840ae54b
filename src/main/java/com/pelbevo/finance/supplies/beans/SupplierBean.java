package com.pelbevo.finance.supplies.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.purchases.entities.SupplierEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped supplier look-up: supplier is the supplier last chosen.
 */
@ManagedBean(name = "supplierBean")
@SessionScoped
public class SupplierBean implements Serializable {
	private SupplierEntity supplier;

	public SupplierBean() {
		super();
	}

	/**
	 * The supplier of the ID (given as text, as a purchase order holds it) becomes the current
	 * one; null when there is none.
	 */
	public void supplierMenuSelected(String supplierID) {
		supplier = null;
		SupplierEntity criteria = new SupplierEntity();
		criteria.setSupplierID(Long.parseLong(supplierID.trim()));
		try {
			List<AbstractEntity> entityList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
			if (entityList.size() > 0) {
				supplier = (SupplierEntity) entityList.get(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public SupplierEntity getSupplier() {
		return supplier;
	}
}
