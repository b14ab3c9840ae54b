/*
 * Finds subledger accounts, either by code or through the subledger book row of a journal, sums an
 * account's balance from its book rows, and books a journal onto an account as a new book row. The
 * two finders catch every failure: they print it, add an error message to the request's
 * ApplicationMessageBean when one exists, and return null. findAccountByJournalID reads the
 * journal's book row for its account code and then calls findAccountChartByCode. The balance and
 * saving methods catch nothing, so their failures reach the caller.
 */
package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.BusinessActionType;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.SubledgerAccountBookEntity;
import com.quametro.finance.gledger.entities.SubledgerAccountChartEntity;
import com.quametro.finance.gledger.entities.TransactionType;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of subledger accounts, and the book of their transactions. A failed lookup
 * is reported as an error message and finds no account.
 */
@SessionScoped
@ManagedBean(name="subledgerAccountChartBean")
public class SubledgerAccountChartBean implements Serializable {

	public SubledgerAccountChartBean() {
		super();
	}

	/**
	 * Returns the subledger account with this code, or null (also for a blank code).
	 */
	public SubledgerAccountChartEntity findAccountChartByCode(String accountCode) {
		SubledgerAccountChartEntity account = null;
		SubledgerAccountChartEntity criteria = new SubledgerAccountChartEntity();
		criteria.setAccountCode(accountCode);
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			// A null or blank code never reaches the server; the empty list leads straight to a
			// null result.
			List<AbstractEntity> entityList = accountCode == null || accountCode.trim().length() == 0 ? new ArrayList<AbstractEntity>() : dataServer.findData(criteria);
			if(entityList.size() > 0){
				account = (SubledgerAccountChartEntity)entityList.get(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Outside a request with a registered message bean, the failure is only printed and
			// the caller sees a plain null.
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if(applicationMessageBean != null){
				applicationMessageBean.insertMessage("Subledger account lookup failed: " + ex.getMessage(), "error-mssg");
			}
		}
		return account;
	}

	/**
	 * Returns the subledger account of the journal's first subledger book row, or null.
	 */
	public SubledgerAccountChartEntity findAccountByJournalID(long journalID) {
		SubledgerAccountChartEntity account = null;
		SubledgerAccountBookEntity criteria = new SubledgerAccountBookEntity();
		criteria.setJournalID(journalID);
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			// Journal ID 0 skips the server the same way a blank code does above.
			List<AbstractEntity> entityList = journalID == 0 ? new ArrayList<AbstractEntity>() : dataServer.findData(criteria);
			if(entityList.size() > 0){
				// Only the first book row of the journal is used, in the server's order; the
				// nested lookup catches and reports its own failures, so a failure there surfaces
				// here once, as null.
				account = findAccountChartByCode(((SubledgerAccountBookEntity)entityList.get(0)).getAccountCode());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if(applicationMessageBean != null){
				applicationMessageBean.insertMessage("Subledger account lookup failed: " + ex.getMessage(), "error-mssg");
			}
		}
		return account;
	}

	/**
	 * The balance of the subledger account in transaction currency: its credits less its debits.
	 * 0 for a blank account code.
	 */
	public double computeAccountBalance(String accountCode) throws Exception {
		// Credits add and debits subtract: rows crediting 500 and 200 and one debiting 150 give
		// 550. Rows of any other transaction type add nothing.
		double balance = 0;
		SubledgerAccountBookEntity criteria = new SubledgerAccountBookEntity();
		criteria.setAccountCode(accountCode);
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// The code must be non-null, since it is trimmed; a blank code gives 0 without a query. A
		// server failure propagates, because nothing here catches it.
		if(accountCode.trim().length() > 0){
			for(AbstractEntity entity : dataServer.findData(criteria)){
				SubledgerAccountBookEntity accountBook = (SubledgerAccountBookEntity)entity;
				if(accountBook.getTransactionType() == TransactionType.CREDIT){
					// transactAmount is summed, not the base amount, so rows in different
					// transaction currencies are added as plain numbers.
					balance = balance + accountBook.getTransactAmount();
				}else if(accountBook.getTransactionType() == TransactionType.DEBIT){
					balance = balance - accountBook.getTransactAmount();
				}
			}
		}
		return balance;
	}

	/**
	 * Books the saved journal on the client's subledger account as one row of the given type,
	 * referenced by the settlement's code. The ID comes from counter sub_lgr_act_bk_id.
	 */
	public void saveClientSubledgerTransaction(SettlementEntity settlement, GLJournalEntity journal, BusinessActionType businessActionType,
			String transactCurrencyCode, String accountCode, TransactionType transactionType) throws Exception {
		// The property bean is application-scoped and shared by all sessions; a new one is
		// registered there when none exists.
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		SubledgerAccountBookEntity accountBook = new SubledgerAccountBookEntity();
		// The counter value is parsed as a long; a non-numeric value throws here, before any row
		// is built or saved.
		accountBook.setAccountBookID(Long.parseLong(appPropBean.getValue("sub_lgr_act_bk_id", "1", true)));
		accountBook.setJournalID(journal.getJournalID());
		accountBook.setTransactionType(transactionType);
		accountBook.setTransactionSource(journal.getTransactionSource());
		accountBook.setTransactAmount(journal.getTransactAmount());
		accountBook.setAmount(journal.getAmount());
		// Only the transaction currency comes from the caller; the base currency and both amounts
		// are copied from the journal.
		accountBook.setTransactCurrencyCode(transactCurrencyCode);
		accountBook.setCurrencyCode(journal.getCurrencyCode());
		accountBook.setAccountCode(accountCode);
		accountBook.setTransactionReference(settlement.getSettlementCode());
		accountBook.setBusinessActionType(businessActionType);
		accountBook.setNarration(journal.getNarration());
		// The post date is the day of saving, not a date taken from the journal.
		accountBook.setPostDate(DateUtil.toSQLDate(new Date()));
		accountBook.setFinancialYearID(journal.getFinancialYearID());
		accountBook.setAccountingPeriodID(journal.getAccountingPeriodID());
		// The row is written through a fresh locator lookup, and a failed save propagates to the
		// caller with nothing caught.
		FinanceServiceLocator.locateFinancePersistenceManager().saveData(accountBook);
	}
}
