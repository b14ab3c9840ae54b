package com.pelbevo.insure.underwriting.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityPricingSetupEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The annuity pricing assumptions of table ANNTY_PRICING_SETUP, which the quotes, the commutation
 * tables and the surrender values read.
 */
@SessionScoped
@ManagedBean(name = "pricingSetupBean")
public class PricingSetupBean implements Serializable {

	/**
	 * The active setup (status 1), read anew on each call, with its profit and contingency margin
	 * taken from the stored margin; null when none is active.
	 */
	public AnnuityPricingSetupEntity findActivePricingSetupData() {
		AnnuityPricingSetupEntity criteria = new AnnuityPricingSetupEntity();
		criteria.setStatus(1);
		try {
			List<AbstractEntity> entityList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
			if (!entityList.isEmpty()) {
				AnnuityPricingSetupEntity pricing = (AnnuityPricingSetupEntity) entityList.get(0);
				pricing.setProfitAndContingencyMargin(pricing.getMargin());
				return pricing;
			}
		} catch (Exception ex) {
			throw new IllegalStateException("Could not read the active annuity pricing setup", ex);
		}
		return null;
	}
}
