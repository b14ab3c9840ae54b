package com.pelbevo.finance.investment.beans;

import com.pelbevo.finance.investment.dataobjects.InvestInstitutionEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of the investment institutions (INVESTMT_INSTITUTE), the payees of placements.
 */
@SessionScoped
@ManagedBean(name = "investInstitutionBean")
public class InvestInstitutionBean implements Serializable {

	public InvestInstitutionBean() {
		super();
	}

	/**
	 * Returns the row with this ID, or null (also for ID 0).
	 */
	public InvestInstitutionEntity findInvestInstitutionByID(long institutionID) {
		InvestInstitutionEntity criteria = new InvestInstitutionEntity();
		criteria.setInstitutionID(institutionID);
		return institutionID == 0 ? null : (InvestInstitutionEntity) InvestmentFundBean.findFirst(criteria);
	}
}
