package com.pelbevo.finance.investment.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.investment.dataobjects.BondPlacementEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped list of the bond placements (BOND_PLACEMENT).
 */
@SessionScoped
@ManagedBean(name = "bondPlacementBean")
public class BondPlacementBean implements Serializable {

	private List<BondPlacementEntity> bondPlacementList = new ArrayList<BondPlacementEntity>();

	public BondPlacementBean() {
		super();
	}

	/**
	 * Replaces the list with every placement. A failed load is printed and leaves the list empty.
	 */
	public String loadAllPlacements() {
		bondPlacementList = new ArrayList<BondPlacementEntity>();
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new BondPlacementEntity())) {
				bondPlacementList.add((BondPlacementEntity) entity);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	public List<BondPlacementEntity> getBondPlacementList() {
		return bondPlacementList;
	}
}
