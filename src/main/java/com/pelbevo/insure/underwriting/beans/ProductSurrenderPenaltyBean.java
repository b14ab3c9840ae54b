package com.pelbevo.insure.underwriting.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.insure.claims.dataobjects.ProductSurrenderPenaltyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The surrender penalties of table PDT_SURRENDER_PENALTY: a rate per product and policy age.
 */
@SessionScoped
@ManagedBean(name = "productSurrenderPenaltyBean")
public class ProductSurrenderPenaltyBean implements Serializable {

	/**
	 * The penalty rate, a fraction of the premiums received, that the product sets for a policy of
	 * the given age in whole years; 0 when it sets none.
	 */
	public double findProductSurrenderPenaltyRate(String productCode, int policyAge) {
		ProductSurrenderPenaltyEntity criteria = new ProductSurrenderPenaltyEntity();
		criteria.setProductCode(productCode);
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria)) {
				if (((ProductSurrenderPenaltyEntity) entity).getPolicyAge() == policyAge) {
					return ((ProductSurrenderPenaltyEntity) entity).getPenaltyRate();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalStateException("Surrender penalties of product " + productCode + " could not be read", ex);
		}
		return 0;
	}
}
