package com.pelbevo.finance.investment.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.investment.dataobjects.BondMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.BondTransactionEntity;
import com.pelbevo.finance.investment.dataobjects.InvestmentFundEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped bond fund requests (BOND_FUND_REQ): a search form and its result list. A bond
 * transaction (BOND_TRANSACTN) belongs to the request whose ID its INVESTMENT_TRAN_ID holds.
 */
@SessionScoped
@ManagedBean(name = "bondFundRequestBean")
public class BondFundRequestBean implements Serializable {

	private BondMandateItemEntity bondFundRequest = new BondMandateItemEntity();
	private List<BondMandateItemEntity> bondFundRequestList = new ArrayList<BondMandateItemEntity>();

	public BondFundRequestBean() {
		super();
	}

	/**
	 * Returns the request with this ID, or null (also for ID 0).
	 */
	public BondMandateItemEntity findBondFundRequestByID(long fundRequestID) {
		BondMandateItemEntity criteria = new BondMandateItemEntity();
		criteria.setFundRequestID(fundRequestID);
		return fundRequestID == 0 ? null : (BondMandateItemEntity) InvestmentFundBean.findFirst(criteria);
	}

	/**
	 * Replaces the list with the requests that the form matches, each with its transactions and
	 * its fund's name. A failed search is printed and leaves the rows found so far.
	 */
	public String findBondFundRequestByCriteria() {
		InvestmentFundBean investmentFundBean = (InvestmentFundBean) CommonBean.getBeanFromContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class);
		if (investmentFundBean == null) {
			investmentFundBean = new InvestmentFundBean();
			CommonBean.setBeanToContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class, investmentFundBean);
		}
		bondFundRequestList = new ArrayList<BondMandateItemEntity>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			for (AbstractEntity entity : dataServer.findData(bondFundRequest)) {
				BondMandateItemEntity fundRequest = (BondMandateItemEntity) entity;
				BondTransactionEntity tranCriteria = new BondTransactionEntity();
				tranCriteria.setInvestmentTransactID(fundRequest.getFundRequestID());
				for (AbstractEntity tranEntity : dataServer.findData(tranCriteria)) {
					fundRequest.getTransactionList().add((BondTransactionEntity) tranEntity);
				}
				InvestmentFundEntity fund = investmentFundBean.findInvestmentFundByID(fundRequest.getInvestmentFundID());
				if (fund != null) {
					fundRequest.setInvestmentFundName(fund.getInvestmentFundName());
				}
				bondFundRequestList.add(fundRequest);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	public BondMandateItemEntity getBondFundRequest() {
		return bondFundRequest;
	}

	public void setBondFundRequest(BondMandateItemEntity bondFundRequest) {
		this.bondFundRequest = bondFundRequest;
	}

	public List<BondMandateItemEntity> getBondFundRequestList() {
		return bondFundRequestList;
	}
}
