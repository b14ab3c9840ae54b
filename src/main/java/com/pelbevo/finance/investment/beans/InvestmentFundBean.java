package com.pelbevo.finance.investment.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.investment.dataobjects.FundLedgerEntity;
import com.pelbevo.finance.investment.dataobjects.FundTransactionType;
import com.pelbevo.finance.investment.dataobjects.InvestmentFundEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * Session-scoped lookup of the investment funds (INVESTMENT_FUND), and the running totals that
 * each fund ledger entry moves.
 */
@SessionScoped
@ManagedBean(name = "investmentFundBean")
public class InvestmentFundBean implements Serializable {

	public InvestmentFundBean() {
		super();
	}

	/**
	 * Returns the fund with this ID, or null (also for ID 0).
	 */
	public InvestmentFundEntity findInvestmentFundByID(long investmentFundID) {
		InvestmentFundEntity criteria = new InvestmentFundEntity();
		criteria.setInvestmentFundID(investmentFundID);
		return investmentFundID == 0 ? null : (InvestmentFundEntity) findFirst(criteria);
	}

	/**
	 * A credit entry: the amount is added to the fund's inflows and investable credit.
	 */
	public void updateFundWithCreditLedger(FundLedgerEntity fundLedger, FinultimatePersistenceRemote dataServer) throws Exception {
		updateFund(fundLedger, true, dataServer);
	}

	/**
	 * A debit entry adds its amount to the fund's outflows and takes it from the investable
	 * credit; any other entry is a credit.
	 */
	public void updateFundWithTransactionLedger(FundLedgerEntity fundLedger, FinultimatePersistenceRemote dataServer) throws Exception {
		updateFund(fundLedger, fundLedger.getTransactionType() != FundTransactionType.DEBIT, dataServer);
	}

	/**
	 * The fund is updated on the caller's data server, inside the caller's transaction. A fund
	 * that is not found throws.
	 */
	private void updateFund(FundLedgerEntity fundLedger, boolean credit, FinultimatePersistenceRemote dataServer) throws Exception {
		InvestmentFundEntity fund = findInvestmentFundByID(fundLedger.getInvestmentFundID());
		if (fund == null) {
			throw new Exception("No investment fund found for ledger entry " + fundLedger.getExternalReference());
		}
		if (credit) {
			fund.setTotalInflows(fund.getTotalInflows() + fundLedger.getAmount());
			fund.setTotalInvestableCredit(fund.getTotalInvestableCredit() + fundLedger.getAmount());
		} else {
			fund.setTotalOutflows(fund.getTotalOutflows() + fundLedger.getAmount());
			fund.setTotalInvestableCredit(fund.getTotalInvestableCredit() - fundLedger.getAmount());
		}
		dataServer.updateData(fund);
	}

	/**
	 * The funds as a menu: value the fund ID, label the fund name.
	 */
	public List<SelectItem> getInvestmentFundItemList() throws Exception {
		List<SelectItem> itemList = new ArrayList<SelectItem>();
		for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new InvestmentFundEntity())) {
			InvestmentFundEntity fund = (InvestmentFundEntity) entity;
			itemList.add(new SelectItem(fund.getInvestmentFundID(), fund.getInvestmentFundName()));
		}
		return itemList;
	}

	/**
	 * The first row that the example finds, or null; a failed lookup is printed and gives null.
	 * The investment lookups of this package share it.
	 */
	static AbstractEntity findFirst(AbstractEntity criteria) {
		try {
			List<AbstractEntity> entityList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
			return entityList.isEmpty() ? null : entityList.get(0);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
