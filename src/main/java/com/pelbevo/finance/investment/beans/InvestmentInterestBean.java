package com.pelbevo.finance.investment.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.investment.dataobjects.InvestmentInterestEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped interest collected on placements (INVESTMENT_INTEREST): a search form and its
 * result list.
 */
@SessionScoped
@ManagedBean(name = "investmentInterestBean")
public class InvestmentInterestBean implements Serializable {

	private InvestmentInterestEntity investmentInterest = new InvestmentInterestEntity();
	private List<InvestmentInterestEntity> investmentInterestList = new ArrayList<InvestmentInterestEntity>();

	public InvestmentInterestBean() {
		super();
	}

	/**
	 * Replaces the list with the interest rows that the form matches. A failed search is printed
	 * and leaves the list empty.
	 */
	public String findInvestmentInterestByCriteria() {
		investmentInterestList = new ArrayList<InvestmentInterestEntity>();
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(investmentInterest)) {
				investmentInterestList.add((InvestmentInterestEntity) entity);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	public InvestmentInterestEntity getInvestmentInterest() {
		return investmentInterest;
	}

	public void setInvestmentInterest(InvestmentInterestEntity investmentInterest) {
		this.investmentInterest = investmentInterest;
	}

	public List<InvestmentInterestEntity> getInvestmentInterestList() {
		return investmentInterestList;
	}
}
