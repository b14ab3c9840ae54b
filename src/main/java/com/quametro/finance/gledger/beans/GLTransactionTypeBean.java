/*
 * Finds GL transaction types and their business-action mappings through the finance data server,
 * returning the first match or null. For a type that is found, findTransactionType resolves each
 * account code in three steps: the code gives an account through the session's GLAccountChartBean,
 * the account gives a group ID, and the group gives a section ID through the session's
 * GLAccountGroupBean. The debit account, the credit account and every additional transaction code
 * are filled this way. Both helper beans are reused from session scope, or created and registered
 * there when missing. A failure at any step prints its trace and yields null.
 */
package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.GLAccountChartEntity;
import com.quametro.finance.gledger.entities.GLAccountGroupEntity;
import com.quametro.finance.gledger.entities.GLAssociatedBizActionTypes;
import com.quametro.finance.gledger.entities.GLTransactionBizActionMappingEntity;
import com.quametro.finance.gledger.entities.GLTransactionCodeEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * Session-scoped lookup of GL transaction types and of their mappings to business actions. A type
 * found comes with the names, group IDs and section IDs of its debit and credit accounts, and with
 * its additional transaction codes filled the same way.
 */
@SessionScoped
@ManagedBean(name="glTransactionTypeBean")
public class GLTransactionTypeBean implements Serializable {

	public GLTransactionTypeBean() {
		super();
	}

	/**
	 * Returns the type with this ID, or null (also for ID 0).
	 */
	public GLTransactionTypeEntity findTransactionTypeByID(int transactionTypeID) {
		GLTransactionTypeEntity criteria = new GLTransactionTypeEntity();
		criteria.setTransactionTypeID(transactionTypeID);
		// The ID-0 test short-circuits before findTransactionType, so ID 0 never reaches the
		// server even though the criteria are already built.
		return transactionTypeID == 0 ? null : findTransactionType(criteria);
	}

	/**
	 * Returns the type that debits debitAcctCode and credits creditAcctCode, or null (also when a
	 * code is blank).
	 */
	public GLTransactionTypeEntity findTransactionTypeByAcctCodes(String debitAcctCode, String creditAcctCode) {
		GLTransactionTypeEntity criteria = new GLTransactionTypeEntity();
		criteria.setDebitAcctCode(debitAcctCode);
		criteria.setCreditAcctCode(creditAcctCode);
		// Both codes must be non-null, since each is trimmed; for debit "1001" and credit " " the
		// second test holds and null comes back with no query.
		return debitAcctCode.trim().length() == 0 || creditAcctCode.trim().length() == 0 ? null : findTransactionType(criteria);
	}

	/**
	 * The menu of every transaction type (value the type ID, label the type name), read at each
	 * call.
	 */
	public List<SelectItem> getTransactionTypeItemList() {
		// A new list is built and the server is queried on every call, so a page that evaluates
		// this getter several times queries several times.
		List<SelectItem> itemList = new ArrayList<SelectItem>();
		try {
			for(AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new GLTransactionTypeEntity())){
				GLTransactionTypeEntity tranType = (GLTransactionTypeEntity)entity;
				itemList.add(new SelectItem(tranType.getTransactionTypeID(), tranType.getTransactionTypeName()));
			}
		} catch (Exception ex) {
			// On a failure part-way through the loop, the items added before the fault are still
			// returned.
			ex.printStackTrace();
		}
		return itemList;
	}

	/**
	 * Returns the mapping of the business action, or null.
	 */
	public GLTransactionBizActionMappingEntity findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes businessActionType) {
		GLTransactionBizActionMappingEntity criteria = new GLTransactionBizActionMappingEntity();
		criteria.setBusinessActionType(businessActionType);
		return findTranTypeBizMapping(criteria);
	}

	/**
	 * Returns the mapping of the transaction type, or null (also for ID 0).
	 */
	public GLTransactionBizActionMappingEntity findTranTypeBizMappingByTranTypeID(int transactionTypeID) {
		GLTransactionBizActionMappingEntity criteria = new GLTransactionBizActionMappingEntity();
		criteria.setTransactionTypeID(transactionTypeID);
		// Unlike the business-action lookup, this one skips the server for ID 0.
		return transactionTypeID == 0 ? null : findTranTypeBizMapping(criteria);
	}

	/**
	 * Shared by both mapping lookups: only the first row is kept, and a failure ends as null, like
	 * no match.
	 */
	private GLTransactionBizActionMappingEntity findTranTypeBizMapping(GLTransactionBizActionMappingEntity criteria) {
		GLTransactionBizActionMappingEntity mapping = null;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			List<AbstractEntity> entityList = dataServer.findData(criteria);
			if(entityList.size() > 0){
				mapping = (GLTransactionBizActionMappingEntity)entityList.get(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mapping;
	}

	private GLTransactionTypeEntity findTransactionType(GLTransactionTypeEntity criteria) {
		GLTransactionTypeEntity tranType = null;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			List<AbstractEntity> entityList = dataServer.findData(criteria);
			if(entityList.size() > 0){
				// Only the first matching row is used, so when two types share the same debit and
				// credit codes, the one the server lists first wins.
				tranType = (GLTransactionTypeEntity)entityList.get(0);
				// When the code finds no account, for example a blank code, the debit name, group
				// ID and section ID stay as the server returned them.
				GLAccountChartEntity account = findAccount(tranType.getDebitAcctCode());
				if(account != null){
					tranType.setDebitAccountName(account.getAccountName());
					tranType.setDebitAccountGroupID(account.getAccountGroupID());
					// findSectionID gives 0 when the account's group is 0 or missing, so a section
					// ID of 0 here means the group could not be resolved.
					tranType.setDebitAccountSectionID(findSectionID(account.getAccountGroupID()));
				}
				// The same account variable is reused; it is reassigned for every code, so a value
				// left from an earlier step is never read.
				account = findAccount(tranType.getCreditAcctCode());
				if(account != null){
					tranType.setCreditAccountName(account.getAccountName());
					tranType.setCreditAccountGroupID(account.getAccountGroupID());
					tranType.setCreditAccountSectionID(findSectionID(account.getAccountGroupID()));
				}
				// The additional codes are read in a second query keyed by the type's ID, on the
				// same data server.
				GLTransactionCodeEntity codeCriteria = new GLTransactionCodeEntity();
				codeCriteria.setTransactionTypeID(tranType.getTransactionTypeID());
				for(AbstractEntity entity : dataServer.findData(codeCriteria)){
					GLTransactionCodeEntity tranCode = (GLTransactionCodeEntity)entity;
					account = findAccount(tranCode.getTransactAcctCode());
					if(account != null){
						tranCode.setTransactAccountName(account.getAccountName());
						tranCode.setTransactAccountGroupID(account.getAccountGroupID());
						tranCode.setTransactAccountSectionID(findSectionID(account.getAccountGroupID()));
					}
					// Each code is appended in the order the server returned it, whether or not
					// its account was found.
					tranType.getAdditionalTransactCodeList().add(tranCode);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, even after the type was found and partly filled, discards it, so
			// callers get either a fully enriched type or null.
			tranType = null;
		}
		return tranType;
	}

	/**
	 * A blank code gives null from the chart bean without a query; a null code makes that bean
	 * throw, and the catch in findTransactionType then turns the whole type into null.
	 */
	private GLAccountChartEntity findAccount(String accountCode) {
		GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
		if(accountChartBean == null){
			accountChartBean = new GLAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
		}
		return accountChartBean.findChartOfAccountByCode(accountCode);
	}

	private int findSectionID(int accountGroupID) {
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null){
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		GLAccountGroupEntity accountGroup = accountGroupBean.findAccountGroupByID(accountGroupID);
		// For an account in group 12 whose group row has section 3, this returns 3; group 0 makes
		// findAccountGroupByID return null without a query, so the result is 0.
		return accountGroup == null ? 0 : accountGroup.getSectionID();
	}
}
