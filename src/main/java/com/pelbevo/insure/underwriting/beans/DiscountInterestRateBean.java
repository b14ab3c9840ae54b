package com.pelbevo.insure.underwriting.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.insure.underwriting.dataobjects.DiscountInterestRateEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The discount interest rates of table DISCOUNT_INTRST_RATE, at which the death claims discount
 * the guaranteed payouts still due.
 */
@SessionScoped
@ManagedBean(name = "discountInterestRateBean")
public class DiscountInterestRateBean implements Serializable {

	/**
	 * The active rate (status 1), read anew on each call; null when none is active.
	 */
	public DiscountInterestRateEntity findActiveDiscountInterestRateData() {
		DiscountInterestRateEntity criteria = new DiscountInterestRateEntity();
		criteria.setStatus(1);
		try {
			List<AbstractEntity> entityList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
			return entityList.isEmpty() ? null : (DiscountInterestRateEntity) entityList.get(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
