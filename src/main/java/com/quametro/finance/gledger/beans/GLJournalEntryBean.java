/*
 * Backs the general ledger journal entry pages as a session-scoped JSF bean. It builds a journal's
 * debit and credit lines in an editor, keeps the running totals, queues finished journals in
 * journalList, saves them with generated IDs and codes, and posts them as account book rows
 * through the remote persistence manager. Every collaborating bean is fetched from session,
 * request or application scope by expression, and is created and registered there when absent. The
 * fields journal, journalAcctCode, selectedTranAmount and journalList are shared editor state: the
 * checkbox handlers set them, and the add, save and post actions rely on what those handlers left.
 * Posting marks a journal posted, so a later posting attempt on it is refused.
 */
package com.quametro.finance.gledger.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.SQLStyle;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.finance.gledger.entities.AccountingPeriodEntity;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAccountBookEntity;
import com.quametro.finance.gledger.entities.GLAccountChartEntity;
import com.quametro.finance.gledger.entities.GLAccountGroupEntity;
import com.quametro.finance.gledger.entities.GLJournalAccountCodeEntity;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.GLTransactionCodeEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.finance.gledger.entities.JournalPostingType;
import com.quametro.finance.gledger.entities.SubledgerAccountChartEntity;
import com.quametro.finance.gledger.entities.TransactionType;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailBean;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.common.entities.EntityNameType;
import com.pelbevo.dynamo.common.setup.beans.CurrencyBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.CurrencyEntity;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * One instance lives per HTTP session, so every action and value-change handler sees the journal,
 * lines and queue left by the same user's earlier requests. Because actionTrail is transient and
 * the constructor does not run on deserialization, a deserialized instance has actionTrail null
 * until setActionTrail is called.
 */
@SessionScoped
@ManagedBean(name="glJournalEntryBean")
public class GLJournalEntryBean implements Serializable{
	/**
	 * The journal being edited on screen. addJournal() queues this very object and then replaces
	 * it with a new one. glJournalSelected points it at a row of journalList, after which edits
	 * change that listed entity directly.
	 */
	private GLJournalEntity journal;
	/**
	 * The debit or credit line in the editor. The selection handlers point it at a row of the
	 * journal's line lists, and addDebitJournal or addCreditJournal store it and then replace it
	 * with a new blank line.
	 */
	private GLJournalAccountCodeEntity journalAcctCode;
	/**
	 * Journals queued in this session, or loaded by a search or an audit-trail load. The save and
	 * post methods iterate it, and several actions replace it with a new list rather than clearing
	 * the old one.
	 */
	private List<GLJournalEntity> journalList;
	/**
	 * Choice list holding exactly the DEBIT and CREDIT transaction types, each labelled with the
	 * enum's toString. It is built in the constructor and rebuilt by clearJournalList.
	 */
	private List<SelectItem> journalItemList;
	/**
	 * The search range on entryDate. searchForJournal uses it only when both ends are set, and the
	 * range then includes both end dates.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * Transaction-currency amount of the debit line ticked for editing. addDebitJournal subtracts
	 * it when the edited line is stored, so the old value is not counted twice. It is zero when
	 * nothing is being edited, and both add actions reset it to zero.
	 */
	private double selectedTranAmount;
	/**
	 * Journals that saveJournal wrote but kept in journalList for later manual posting. The set
	 * compares by object identity, not equals. So only the very instances left behind by the last
	 * save are skipped; a queued journal that merely equals one of them is still saved.
	 */
	private final Set<GLJournalEntity> savedJournals = Collections.newSetFromMap(new IdentityHashMap<GLJournalEntity, Boolean>());
	/**
	 * Only the constructor and the accessors touch this field in this class. Being transient, it
	 * is left out when the session is serialized.
	 */
	private transient BusinessActionTrailEntity actionTrail;

	/**
	 * Starts with an empty journal, a blank line, an empty queue and the two-entry DEBIT/CREDIT
	 * choice list, so pages can bind to every field before any action runs.
	 */
	public GLJournalEntryBean(){
		super();
		this.selectedTranAmount = 0;
		this.actionTrail = new BusinessActionTrailEntity();
		journal = new GLJournalEntity();
		journalAcctCode = new GLJournalAccountCodeEntity();
		journalList = new ArrayList<>();
		journalItemList = new ArrayList<>();
		// Each SelectItem carries the enum constant itself as its value and the constant's
		// toString as its label.
		SelectItem journalItem = new SelectItem(); 
		journalItem.setLabel(TransactionType.DEBIT.toString());
		journalItem.setValue(TransactionType.DEBIT);
		journalItemList.add(journalItem);
		journalItem = new SelectItem(); 
		journalItem.setLabel(TransactionType.CREDIT.toString());
		journalItem.setValue(TransactionType.CREDIT);
		journalItemList.add(journalItem);
	}
	
	/**
	 * Records the requesting resource with the shared menu helper, then returns the outcome for
	 * the journal entry page.
	 */
	public String gotoJournalDetailPage(){
		FinultimateCommons.captureRequestingResource();
		return "gljournalentry.xhtml";
	}

	/**
	 * Value-change handler for the transaction type menu; it rebuilds the journal's line lists
	 * from the chosen type's template. The type's own debit and credit accounts become the first
	 * line of each list. Each additional code is then appended to the list that matches its type,
	 * and a code whose type is neither DEBIT nor CREDIT is dropped. The new lines carry whatever
	 * amounts a fresh GLJournalAccountCodeEntity holds, and the totals stay zero.
	 */
	public void transactionTypeSelected(ValueChangeEvent vce){
		// Gets the session's transaction type bean, or creates and registers one when it is
		// absent, so the lookup below never runs on null. Every collaborating bean in this class
		// is obtained with this same get-or-create pattern.
		GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean)CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
		if(glTransactionTypeBean == null){
			glTransactionTypeBean = new GLTransactionTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
		}
		// A null event or a cleared menu leaves the journal and its lists untouched.
		if(vce != null && vce.getNewValue() != null){
			GLJournalAccountCodeEntity accountCode;
			GLTransactionTypeEntity tranType;
			// The new value is read through toString and parsed as an int. A non-numeric value
			// throws NumberFormatException here, before any list is reset.
			int tranTypeID = Integer.valueOf(vce.getNewValue().toString());
			// Both lists and their totals are reset before the lookup, so an unknown type ID
			// leaves the journal with no lines.
			journal.setDebitAccountList(new ArrayList<>());
			journal.setCreditAccountList(new ArrayList<>());
			journal.setTotalDebitAmount(0);
			journal.setTotalCreditAmount(0);
			journal.setTotalBalanceAmount(0);
			tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeID);
			if(tranType != null){
				accountCode = new GLJournalAccountCodeEntity();
				accountCode.setTransactAcctCode(tranType.getDebitAcctCode());
				accountCode.setTransactAccountName(tranType.getDebitAccountName());
				accountCode.setTransactAccountGroupID(tranType.getDebitAccountGroupID());
				accountCode.setTransactAccountSectionID(tranType.getDebitAccountSectionID());
				accountCode.setTransactionType(TransactionType.DEBIT);
				// The template's primary debit account always comes first in the debit list, and
				// its primary credit account first in the credit list, ahead of any additional
				// codes.
				journal.getDebitAccountList().add(accountCode);
				accountCode = new GLJournalAccountCodeEntity();
				accountCode.setTransactAcctCode(tranType.getCreditAcctCode());
				accountCode.setTransactAccountName(tranType.getCreditAccountName());
				accountCode.setTransactAccountGroupID(tranType.getCreditAccountGroupID());
				accountCode.setTransactAccountSectionID(tranType.getCreditAccountSectionID());
				accountCode.setTransactionType(TransactionType.CREDIT);
				journal.getCreditAccountList().add(accountCode);
				// The additional code list is iterated without a null check. Each code is copied
				// into a new line object, so editing a line never changes the template.
				for(GLTransactionCodeEntity glTranCode : tranType.getAdditionalTransactCodeList()){
					accountCode = new GLJournalAccountCodeEntity();
					accountCode.setTransactAcctCode(glTranCode.getTransactAcctCode());
					accountCode.setTransactAccountName(glTranCode.getTransactAccountName());
					accountCode.setTransactAccountGroupID(glTranCode.getTransactAccountGroupID());
					accountCode.setTransactAccountSectionID(glTranCode.getTransactAccountSectionID());
					accountCode.setTransactionType(glTranCode.getTransactionType());
					if(glTranCode.getTransactionType() == TransactionType.DEBIT){
						journal.getDebitAccountList().add(accountCode);
					}else if(glTranCode.getTransactionType() == TransactionType.CREDIT){
						journal.getCreditAccountList().add(accountCode);
					}
				}
			}
		}		
	}	

	/**
	 * Stores the editor line as a debit of the journal. It fills in the line's account name from
	 * the chart, its base-currency amount and its subledger name, then updates the debit total and
	 * the balance. The line is found in the debit list through indexOf and contains, which use
	 * equals: an equal line is overwritten in place, and any other line is appended. Afterward the
	 * editor holds a new blank line and selectedTranAmount is zero, ready for the next entry. It
	 * returns an empty outcome string.
	 */
	public String addDebitJournal(){
		GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
		if(accountChartBean == null){
			accountChartBean = new GLAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
		}
		CurrencyBean currencyBean = (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
		if(currencyBean == null){
			currencyBean = new CurrencyBean();
			CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
		}
		ExchangeRateBean exchangeRateBean = (ExchangeRateBean)CommonBean.getBeanFromContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class);
		if(exchangeRateBean == null){
			exchangeRateBean =  new ExchangeRateBean();
			CommonBean.setBeanToContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class, exchangeRateBean);
		}
		SubledgerAccountChartBean subledgerAccountChartBean = (SubledgerAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class);
		if(subledgerAccountChartBean == null){
			subledgerAccountChartBean =  new SubledgerAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class, subledgerAccountChartBean);
		}
		// A code that is not in the chart keeps whatever name the line already had.
		GLAccountChartEntity chartEntity = accountChartBean.findChartOfAccountByCode(journalAcctCode.getTransactAcctCode());
		if(chartEntity != null){
			journalAcctCode.setTransactAccountName(chartEntity.getAccountName());
		}
		// The line amount is its base-currency value. It equals transactAmount when the journal's
		// transaction currency matches the base currency, ignoring case; otherwise it is
		// transactAmount times the rate from the exchange rate bean. Example: 100 at a rate of 1.5
		// gives 150. With no base currency the amount is left as it was. The journal's
		// transactCurrencyCode must be non-null here.
		CurrencyEntity baseCurrency = currencyBean.getBaseCurrency();
		if(baseCurrency != null){
			if(journal.getTransactCurrencyCode().equalsIgnoreCase(baseCurrency.getCurrencyCode())){
				journalAcctCode.setAmount(journalAcctCode.getTransactAmount());
			}else{
				double fxConvertRate = exchangeRateBean.getConversionRate(journal.getTransactCurrencyCode(), baseCurrency.getCurrencyCode());
				journalAcctCode.setAmount(journalAcctCode.getTransactAmount() * fxConvertRate);
			}
		}
		// The type is forced to DEBIT, whatever value the line held before.
		journalAcctCode.setTransactionType(TransactionType.DEBIT);
		// Totals are kept in transaction currency, not the converted amount. When a debit line was
		// picked for editing, its old value is still inside the total, so it is subtracted here.
		// Example: total 500 includes a selected line of 200; the user edits it to 250, giving 500
		// + 250 - 200 = 550. A new line that replaces a listed one subtracts that line's amount.
		int listedIndex = journal.getDebitAccountList().indexOf(journalAcctCode);
		// Only a different object that equals the editor line counts as a replaced line. When the
		// editor line is itself the listed object, because it was ticked, selectedTranAmount
		// already holds its old amount from glJournalDebitSelected.
		if(listedIndex >= 0 && journal.getDebitAccountList().get(listedIndex) != journalAcctCode)
			selectedTranAmount = journal.getDebitAccountList().get(listedIndex).getTransactAmount();
		journal.setTotalDebitAmount(((journal.getTotalDebitAmount() + journalAcctCode.getTransactAmount()) - selectedTranAmount));
		// The balance is recomputed as debit total minus credit total after every change. Example:
		// debits of 550 and credits of 500 give a balance of 50.
		journal.setTotalBalanceAmount(journal.getTotalDebitAmount() - journal.getTotalCreditAmount());
		// The subledger name is looked up by the line's transaction reference, not by its account
		// code. A reference that matches nothing leaves the name unchanged.
		SubledgerAccountChartEntity subledgerAcct = subledgerAccountChartBean.findAccountChartByCode(journalAcctCode.getTransactionReference());
		if(subledgerAcct != null)
			journalAcctCode.setSubledgerAccountName(subledgerAcct.getAccountName());
		// contains and indexOf both use equals. When the editor line is the listed object itself,
		// set writes the same object back to the same slot.
		if(!journal.getDebitAccountList().contains(journalAcctCode)){
			journal.getDebitAccountList().add(journalAcctCode);
		}else{
			int index = journal.getDebitAccountList().indexOf(journalAcctCode);
			journal.getDebitAccountList().set(index, journalAcctCode);
		}
		// Replacing the editor line detaches the stored line from the form, so further typing
		// cannot change it.
		journalAcctCode = new GLJournalAccountCodeEntity();
		selectedTranAmount = 0;
		return "";
	}

	/**
	 * Same steps as addDebitJournal, applied to the credit list. Its total handling relies on
	 * glJournalCreditSelected having already taken a ticked line's amount out of the credit total,
	 * and it also clears the stored line's selected flag. Example: credits of 500 with a ticked
	 * line of 200 drop to 300 on the tick; storing that line edited to 250 gives 300 + 250 - 0 =
	 * 550.
	 */
	public String addCreditJournal(){
		GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
		if(accountChartBean == null){
			accountChartBean = new GLAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
		}
		CurrencyBean currencyBean = (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
		if(currencyBean == null){
			currencyBean = new CurrencyBean();
			CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
		}
		ExchangeRateBean exchangeRateBean = (ExchangeRateBean)CommonBean.getBeanFromContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class);
		if(exchangeRateBean == null){
			exchangeRateBean =  new ExchangeRateBean();
			CommonBean.setBeanToContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class, exchangeRateBean);
		}
		SubledgerAccountChartBean subledgerAccountChartBean = (SubledgerAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class);
		if(subledgerAccountChartBean == null){
			subledgerAccountChartBean =  new SubledgerAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class, subledgerAccountChartBean);
		}
		GLAccountChartEntity chartEntity = accountChartBean.findChartOfAccountByCode(journalAcctCode.getTransactAcctCode());
		if(chartEntity != null){
			journalAcctCode.setTransactAccountName(chartEntity.getAccountName());
		}
		CurrencyEntity baseCurrency = currencyBean.getBaseCurrency();
		if(baseCurrency != null){
			if(journal.getTransactCurrencyCode().equalsIgnoreCase(baseCurrency.getCurrencyCode())){
				journalAcctCode.setAmount(journalAcctCode.getTransactAmount());
			}else{
				double fxConvertRate = exchangeRateBean.getConversionRate(journal.getTransactCurrencyCode(), baseCurrency.getCurrencyCode());
				journalAcctCode.setAmount(journalAcctCode.getTransactAmount() * fxConvertRate);
			}
		}
		// The type is forced to CREDIT, whatever value the line held before.
		journalAcctCode.setTransactionType(TransactionType.CREDIT);
		// The selected credit amount was already removed from the total on selection, so
		// selectedTranAmount is 0 here, unless a new line replaces a listed one: then that
		// line's amount is subtracted.
		int listedIndex = journal.getCreditAccountList().indexOf(journalAcctCode);
		if(listedIndex >= 0 && journal.getCreditAccountList().get(listedIndex) != journalAcctCode)
			selectedTranAmount = journal.getCreditAccountList().get(listedIndex).getTransactAmount();
		journal.setTotalCreditAmount(((journal.getTotalCreditAmount() + journalAcctCode.getTransactAmount()) - selectedTranAmount));
		journal.setTotalBalanceAmount(journal.getTotalDebitAmount() - journal.getTotalCreditAmount());
		SubledgerAccountChartEntity subledgerAcct = subledgerAccountChartBean.findAccountChartByCode(journalAcctCode.getTransactionReference());
		if(subledgerAcct != null)
			journalAcctCode.setSubledgerAccountName(subledgerAcct.getAccountName());
		// Uses the same equals-based replace-or-append as the debit list.
		if(!journal.getCreditAccountList().contains(journalAcctCode)){
			journal.getCreditAccountList().add(journalAcctCode);
		}else{
			int index = journal.getCreditAccountList().indexOf(journalAcctCode);
			journal.getCreditAccountList().set(index, journalAcctCode);
		}
		// The line is no longer being edited, so unticking it later does not add its amount back.
		journalAcctCode.setSelected(false);
		journalAcctCode = new GLJournalAccountCodeEntity();
		selectedTranAmount = 0;
		return "";
	}
	
	/**
	 * Queues the editor journal once it passes its checks. It sets the base currency and amount,
	 * rejects an entity that reports itself empty, defaults the financial year and accounting
	 * period when their IDs are -1, and accepts the journal only when the resolved period is the
	 * current one. On success the journal is added to journalList with its entry date, posted flag
	 * and account names filled, and the editor gets a new journal. On failure a message is shown
	 * and the editor journal stays for correction.
	 */
	public String addJournal(){
		// The narration is trimmed, so one made only of spaces counts as blank: nothing is queued
		// and no message is given. getNarration must be non-null.
		if(journal.getNarration().trim().length() > 0){
			GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
			if(accountChartBean == null){
				accountChartBean = new GLAccountChartBean();
				CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
			}
			CurrencyBean currencyBean = (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
			if(currencyBean == null){
				currencyBean = new CurrencyBean();
				CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
			}
			ExchangeRateBean exchangeRateBean = (ExchangeRateBean)CommonBean.getBeanFromContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class);
			if(exchangeRateBean == null){
				exchangeRateBean =  new ExchangeRateBean();
				CommonBean.setBeanToContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class, exchangeRateBean);
			}
			FinancialYearBean financialYearBean = (FinancialYearBean)CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
			if(financialYearBean == null){
				financialYearBean = new FinancialYearBean();
				CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
			}
			AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean)CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
			if(accountingPeriodBean == null){
				accountingPeriodBean = new AccountingPeriodBean();
				CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
			}
			GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean)CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
			if(glTransactionTypeBean == null){
				glTransactionTypeBean = new GLTransactionTypeBean();
				CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
			}
			// The message bean lives in request scope, unlike the session-scoped collaborators
			// fetched above, so each request gets its own messages.
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if(applicationMessageBean == null){
				applicationMessageBean =  new ApplicationMessageBean();
				CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
			}
			applicationMessageBean.insertMessage("", "error-mssg");
			CurrencyEntity baseCurrency = currencyBean.getBaseCurrency();
			if(baseCurrency != null){
				// In this branch the journal's currency code becomes the base currency, while
				// transactCurrencyCode keeps the currency in which the amount was entered.
				journal.setCurrencyCode(baseCurrency.getCurrencyCode());
				if(journal.getTransactCurrencyCode().equalsIgnoreCase(baseCurrency.getCurrencyCode())){
					journal.setAmount(journal.getTransactAmount());
				}else{
					// The rate is asked for from the transaction currency to the base currency,
					// and transactAmount is multiplied by it.
					double fxConvertRate = exchangeRateBean.getConversionRate(journal.getTransactCurrencyCode(), baseCurrency.getCurrencyCode());
					journal.setAmount(journal.getTransactAmount() * fxConvertRate);
				}
			}
			// isEmpty is checked after the currency fields are set, so those fields are already
			// filled when the check runs.
			if(journal.isEmpty()){
				applicationMessageBean.insertMessage("Input Error: Some fields in the entity are empty. Please review and add again.", "error-mssg");
				return "";
			}
			// A financialYearID of -1 triggers a lookup of the current financial year. If none is
			// found, the ID stays -1; the year is not checked again, so the journal can still be
			// queued.
			if(journal.getFinancialYearID() == -1){
				FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
				if(finYear != null){
					journal.setFinancialYearID(finYear.getFinancialYearID());
				}
			}
			// acctPeriod is the current period when the ID was -1, and otherwise the period looked
			// up by the stored ID, cast to int for the lookup.
			AccountingPeriodEntity acctPeriod = null;
			if(journal.getAccountingPeriodID() == -1){
				acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
				if(acctPeriod != null){
					journal.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
				}
			}else{
				acctPeriod = accountingPeriodBean.findAccountingPeriodByID((int)journal.getAccountingPeriodID());
			}
			// Only a period flagged as current is accepted. A null period, meaning no current
			// period or an unknown ID, is rejected with the same message as a closed one.
			if(acctPeriod != null && acctPeriod.isCurrentPeriod()){
				// The journal's single debit and credit account codes are taken from its
				// transaction type. An unknown type leaves them as they were.
				GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(journal.getTransactionTypeID());
				if(tranType != null){
					journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
					journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
				}
				// The entry date is set to today; the transaction date is left as entered.
				journal.setEntryDate(DateUtil.toSQLDate(new Date()));
				// A postedDesc of TRUE maps to posted 1 and FALSE maps to -1. Any other value
				// leaves posted unchanged.
				if(journal.getPostedDesc() == BooleanSwitchType.TRUE){
					journal.setPosted(1);
				}else if(journal.getPostedDesc() == BooleanSwitchType.FALSE){
					journal.setPosted(-1);
				}
				// The debit and credit account names shown in the list come from the chart. A code
				// that is not in the chart keeps its previous description.
				GLAccountChartEntity chartEntity = accountChartBean.findChartOfAccountByCode(journal.getAccountCodeToDebit());
				if(chartEntity != null){
					journal.setAccountCodeToDebitDesc(chartEntity.getAccountName());
				}
				chartEntity = accountChartBean.findChartOfAccountByCode(journal.getAccountCodeToCredit());
				if(chartEntity != null){
					journal.setAccountCodeToCreditDesc(chartEntity.getAccountName());
				}
				// The queued object is the same instance the form was editing. The editor then
				// gets a fresh journal, so later edits do not alter the queued one.
				journalList.add(journal);
				journal = new GLJournalEntity();
			}else{
				applicationMessageBean.insertMessage("The Selected Accounting Period is Not Opened, Therefore This Transaction Cannot be Completed!", "error-mssg");							
			}
		}
		return "";
	}
	
	/**
	 * Variant for journals built by other code rather than by the form. It skips the empty-entity
	 * check, the financial-year default and the open-period check. It always overwrites the
	 * accounting period with the current one when one exists, and it does not take the debit and
	 * credit account codes from a transaction type. The parameter shadows the journal field, so
	 * the editor journal is left as it is. A blank narration queues nothing.
	 */
	public String addJournal(GLJournalEntity journal){
		if(journal.getNarration().trim().length() > 0){
			GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
			if(accountChartBean == null){
				accountChartBean = new GLAccountChartBean();
				CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
			}
			CurrencyBean currencyBean = (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
			if(currencyBean == null){
				currencyBean = new CurrencyBean();
				CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
			}
			ExchangeRateBean exchangeRateBean = (ExchangeRateBean)CommonBean.getBeanFromContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class);
			if(exchangeRateBean == null){
				exchangeRateBean =  new ExchangeRateBean();
				CommonBean.setBeanToContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class, exchangeRateBean);
			}
			AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean)CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
			if(accountingPeriodBean == null){
				accountingPeriodBean = new AccountingPeriodBean();
				CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
			}
			CurrencyEntity baseCurrency = currencyBean.getBaseCurrency();
			if(baseCurrency != null){
				journal.setCurrencyCode(baseCurrency.getCurrencyCode());
				if(journal.getTransactCurrencyCode().equalsIgnoreCase(baseCurrency.getCurrencyCode())){
					journal.setAmount(journal.getTransactAmount());
				}else{
					double fxConvertRate = exchangeRateBean.getConversionRate(journal.getTransactCurrencyCode(), baseCurrency.getCurrencyCode());
					journal.setAmount(journal.getTransactAmount() * fxConvertRate);
				}
			}
			AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
			if(acctPeriod != null){
				journal.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			}
			journal.setEntryDate(DateUtil.toSQLDate(new Date()));
			if(journal.getPostedDesc() == BooleanSwitchType.TRUE){
				journal.setPosted(1);
			}else if(journal.getPostedDesc() == BooleanSwitchType.FALSE){
				journal.setPosted(-1);
			}
			GLAccountChartEntity chartEntity = accountChartBean.findChartOfAccountByCode(journal.getAccountCodeToDebit());
			if(chartEntity != null){
				journal.setAccountCodeToDebitDesc(chartEntity.getAccountName());
			}
			chartEntity = accountChartBean.findChartOfAccountByCode(journal.getAccountCodeToCredit());
			if(chartEntity != null){
				journal.setAccountCodeToCreditDesc(chartEntity.getAccountName());
			}
			journalList.add(journal);
		}
		return "";
	}
	
	/**
	 * Replaces journalList with the journals that match the search. The criteria are an entryDate
	 * range, used when both dates are set, and the transaction reference typed into the editor
	 * journal. With neither criterion the list is left empty and no query runs. Each journal found
	 * is then given its stored lines, one query per journal, with names, group and section IDs
	 * resolved, and its totals are rebuilt from those lines. A failure stops the loop, keeps the
	 * journals already added and shows the exception message.
	 */
	public String searchForJournal(){
		GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
		if(accountChartBean == null){
			accountChartBean = new GLAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
		}
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null){
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		SubledgerAccountChartBean subledgerAccountChartBean = (SubledgerAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class);
		if(subledgerAccountChartBean == null){
			subledgerAccountChartBean = new SubledgerAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class, subledgerAccountChartBean);
		}
		FinancialYearBean financialYearBean = (FinancialYearBean)CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if(financialYearBean == null){
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		journalList = new ArrayList<>();
		GLJournalEntity criteria = new GLJournalEntity();
		boolean hasCriteria = false;
		// Both bounds use the same field name, entryDate, so the range asks for entryDate >=
		// startDate and entryDate <= endDate.
		if((startDate != null) && (endDate != null)){
			QueryRange queryRange = new QueryRange();
			QueryFieldData queryFieldData = new QueryFieldData();
	    	FieldData fieldData =  new FieldData();
	    	fieldData.setFieldName("entryDate");
	    	// Oracle style formats the date with DateUtil's default string form. Any other SQL
	    	// style passes that style to DateUtil for formatting.
	    	if(CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE){
	    		       fieldData.setFieldValue(DateUtil.getDateAsString(startDate));
	    	}else{
	    		       fieldData.setFieldValue(DateUtil.getDateAsString(startDate, CommonBean.SQL_STYLE));
	    	}
	    	queryFieldData.setFieldData(fieldData);
	    	queryFieldData.setFieldOperator(">=");
	    	queryRange.setLowerBoundField(queryFieldData);
	    	queryFieldData = new QueryFieldData();
	    	fieldData =  new FieldData();
	    	fieldData.setFieldName("entryDate");
	    	if(CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE){
		    	   fieldData.setFieldValue(DateUtil.getDateAsString(endDate));
	    	}else{
		    	   fieldData.setFieldValue(DateUtil.getDateAsString(endDate, CommonBean.SQL_STYLE));
	    	}
	    	queryFieldData.setFieldData(fieldData);
	    	queryFieldData.setFieldOperator("<=");
	    	queryRange.setUpperBoundField(queryFieldData);
	    	criteria.getQueryRangeMap().put("entryDate", queryRange);
			hasCriteria = true;
		}
		// The editor journal's transaction reference must be non-null. A blank value adds no
		// criterion, and a non-blank one is copied untrimmed.
		if(!journal.getTransactionReference().trim().equals("")){
			criteria.setTransactionReference(journal.getTransactionReference());
			hasCriteria = true;
		}
		if(hasCriteria){
		   // The persistence manager is located only when there is a query to run.
		   FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
	       try{
		       List<AbstractEntity> entityList = dataServer.findData(criteria);
		       GLJournalEntity journalEntity = null;
		       GLJournalAccountCodeEntity acctCodeCriteria;
		       GLJournalAccountCodeEntity journalAcct;
		       GLAccountChartEntity chartEntity;
		       SubledgerAccountChartEntity subledgerAcct;
		       GLAccountGroupEntity acctGroup;
		       for(AbstractEntity entity : entityList){
		    	   journalEntity = (GLJournalEntity)entity;
		    	   acctCodeCriteria = new GLJournalAccountCodeEntity();
		    	   // The lines are fetched with a criteria entity that carries only the journal
		    	   // ID.
		    	   acctCodeCriteria.setJournalID(journalEntity.getJournalID());
		    	   List<AbstractEntity> acctCodeEntityList = dataServer.findData(acctCodeCriteria);
		    	   for(AbstractEntity acctCodeEntity : acctCodeEntityList){
		    		   journalAcct = (GLJournalAccountCodeEntity)acctCodeEntity;
		    		   subledgerAcct = subledgerAccountChartBean.findAccountChartByCode(journalAcct.getTransactionReference());
		    		   if(subledgerAcct != null){
		    			  journalAcct.setSubledgerAccountName(subledgerAcct.getAccountName());	
		    		   }
		    		   // The group ID comes from the chart entry and the section ID from that
		    		   // group, so both stay unset when the code is not in the chart.
		    		   chartEntity = accountChartBean.findChartOfAccountByCode(journalAcct.getTransactAcctCode());
		    	       if(chartEntity != null){
		    		      journalAcct.setTransactAccountName(chartEntity.getAccountName());
		    		      journalAcct.setTransactAccountGroupID(chartEntity.getAccountGroupID());
		    		      acctGroup = accountGroupBean.findAccountGroupByID(chartEntity.getAccountGroupID());
		    		      if(acctGroup != null){
		    		    	 journalAcct.setTransactAccountSectionID(acctGroup.getSectionID());
		    		      }
		    	       }
		    		   // Totals are summed from transaction-currency amounts and added to whatever
		    		   // the loaded entity already held. A line whose type is neither DEBIT nor
		    		   // CREDIT is neither listed nor counted.
		    		   if(journalAcct.getTransactionType() == TransactionType.DEBIT){
		    			  journalEntity.getDebitAccountList().add(journalAcct);
		    			  journalEntity.setTotalDebitAmount(journalEntity.getTotalDebitAmount() + journalAcct.getTransactAmount());
		    		   }else if(journalAcct.getTransactionType() == TransactionType.CREDIT){
		    			  journalEntity.getCreditAccountList().add(journalAcct);
		    			  journalEntity.setTotalCreditAmount(journalEntity.getTotalCreditAmount() + journalAcct.getTransactAmount()); 
		    		   }
		    	   }
		    	   // The balance is debit minus credit. Example: lines of 300 debit and 250 credit
		    	   // give 50.
		    	   journalEntity.setTotalBalanceAmount(journalEntity.getTotalDebitAmount() - journalEntity.getTotalCreditAmount());
					// A stored posted value of 1 shows as TRUE and 0 shows as FALSE. Any other
					// value leaves postedDesc as loaded.
					if(journalEntity.getPosted() == 1){
						journalEntity.setPostedDesc(BooleanSwitchType.TRUE);
					}else if(journalEntity.getPosted() == 0){
						journalEntity.setPostedDesc(BooleanSwitchType.FALSE);
					}
					chartEntity = accountChartBean.findChartOfAccountByCode(journalEntity.getAccountCodeToDebit());
					if(chartEntity != null){
						journalEntity.setAccountCodeToDebitDesc(chartEntity.getAccountName());
					}
					chartEntity = accountChartBean.findChartOfAccountByCode(journalEntity.getAccountCodeToCredit());
					if(chartEntity != null){
						journalEntity.setAccountCodeToCreditDesc(chartEntity.getAccountName());
					}
		    	   journalList.add(journalEntity);
		       }
	       }catch(Exception ex){
	    	     ex.printStackTrace();
	    	     applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
	       }
		}
		return "";
	}
	
	/**
	 * Replaces journalList with the journal snapshot stored for the given audit trail entry. The
	 * snapshot is looked up by the entry's entity master ID, using a criteria whose posted is -1
	 * and whose postedDesc is FALSE. Each journal loaded is given a clone of the entry;
	 * loadPreviousHistoricalState and loadNextHistoricalState later read it from the first row to
	 * step through history. Unlike searchForJournal, this does not load debit or credit lines.
	 * Errors are shown as messages, not thrown.
	 */
	public String loadJournal(BusinessActionTrailEntity businessActionTrail){
		GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
		if(accountChartBean == null){
			accountChartBean = new GLAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
		}
		FinancialYearBean financialYearBean = (FinancialYearBean)CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if(financialYearBean == null){
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		journalList = new ArrayList<>();
		GLJournalEntity criteria = new GLJournalEntity();
		criteria.setPosted(-1);
		criteria.setPostedDesc(BooleanSwitchType.FALSE);
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
	    try{
		    List<AbstractEntity> entityList = dataServer.findMasterData(criteria, businessActionTrail.getEntityMasterID());
		    GLJournalEntity journalEntity;
		    GLAccountChartEntity chartEntity;
			for(AbstractEntity entity : entityList){
				journalEntity = (GLJournalEntity)entity;
				// Each row gets the result of cloneEntity, not the passed entry itself.
				journalEntity.setActionTrail((BusinessActionTrailEntity)businessActionTrail.cloneEntity());
				if(journalEntity.getPosted() == 1){
					journalEntity.setPostedDesc(BooleanSwitchType.TRUE);
				}else if(journalEntity.getPosted() == 0){
					journalEntity.setPostedDesc(BooleanSwitchType.FALSE);
				}
				chartEntity = accountChartBean.findChartOfAccountByCode(journalEntity.getAccountCodeToDebit());
				if(chartEntity != null){
					journalEntity.setAccountCodeToDebitDesc(chartEntity.getAccountName());
				}
				chartEntity = accountChartBean.findChartOfAccountByCode(journalEntity.getAccountCodeToCredit());
				if(chartEntity != null){
					journalEntity.setAccountCodeToCreditDesc(chartEntity.getAccountName());
				}
				journalList.add(journalEntity);
			}
	    }catch(Exception ex){
	    	  ex.printStackTrace();
	    	  applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
	    }
		return "";
	}
	
	/**
	 * Checkbox handler for the journal table. Ticking a row makes that listed journal the editor
	 * journal, fills its transaction type from its debit and credit account codes, and unticks the
	 * other rows. Unticking gives the editor a new blank journal instead. The row index comes from
	 * the event, so journalList must still be the list the table was rendered from.
	 */
	public void glJournalSelected(ValueChangeEvent vce){
		GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean)CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
		if(glTransactionTypeBean == null){
			glTransactionTypeBean = new GLTransactionTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
		}
		// The row index is that of the checkbox that changed. An index outside journalList throws
		// IndexOutOfBoundsException.
		int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
		// The editor now refers to the listed object itself, so edits and postJournal() act on
		// that row directly.
		journal = journalList.get(rowIndex);
		// The new value is parsed with Boolean.parseBoolean, so anything other than "true", in any
		// letter case, counts as unticked.
		journal.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
		if(journal.isSelected()){
			// The type is matched by the journal's debit and credit account codes. With no match,
			// the journal keeps its earlier type ID and name.
			GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByAcctCodes(journal.getAccountCodeToDebit(), journal.getAccountCodeToCredit());
			if(tranType != null){
				journal.setTransactionTypeID(tranType.getTransactionTypeID());
				journal.setTransactionTypeName(tranType.getTransactionTypeName());
			}
			deselectOtherItems(journal);
		}else{
			journal = new GLJournalEntity();
		}
	}

	/**
	 * Checkbox handler for the debit lines. Ticking a row makes it the editor line, keeps its
	 * amount in selectedTranAmount for addDebitJournal, unticks the other debit rows, and moves
	 * the section and group menus to the line's section and group. Unticking clears the editor
	 * line and that amount. The debit total is not changed here.
	 */
	public void glJournalDebitSelected(ValueChangeEvent vce){
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null){
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		GLAccountSectionBean accountSectionBean = (GLAccountSectionBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class);
		if(accountSectionBean == null){
			accountSectionBean = new GLAccountSectionBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class, accountSectionBean);
		}
		int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
		journalAcctCode = journal.getDebitAccountList().get(rowIndex);
		journalAcctCode.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
		if(journalAcctCode.isSelected()){
			// The debit total still includes this amount while the line is edited; addDebitJournal
			// takes it out when the edited line is stored.
			selectedTranAmount = journalAcctCode.getTransactAmount();
			// Only debit rows are unticked here, whereas the credit handler unticks rows in both
			// lists.
			CommonBean.deselectOtherItems(journalAcctCode, journal.getDebitAccountList());
			accountSectionBean.debitAcctSectionMenuSelected(journalAcctCode.getTransactAccountSectionID());
			accountGroupBean.debitAccountGroupMenuSelected(journalAcctCode.getTransactAccountGroupID());
		}else{
			journalAcctCode = new GLJournalAccountCodeEntity();
			selectedTranAmount = 0;
		}
	}

	/**
	 * Makes the ticked credit line the editor line and takes its amount out of the credit total at
	 * once. Unticking it puts the amount back.
	 */
	public void glJournalCreditSelected(ValueChangeEvent vce){
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null){
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		GLAccountSectionBean accountSectionBean = (GLAccountSectionBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class);
		if(accountSectionBean == null){
			accountSectionBean = new GLAccountSectionBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class, accountSectionBean);
		}
		int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
		journalAcctCode = journal.getCreditAccountList().get(rowIndex);
		journalAcctCode.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
		// selectedTranAmount is zeroed because this handler adjusts the credit total itself, so
		// addCreditJournal must not subtract the amount again.
		selectedTranAmount = 0;
		if(journalAcctCode.isSelected()){
			// Example: a credit total of 500 with a ticked line of 200 becomes 300 while the line
			// is edited.
			journal.setTotalCreditAmount((journal.getTotalCreditAmount() - journalAcctCode.getTransactAmount()));
			// A credit line that loses its selection here gets its amount back in the total.
			for(GLJournalAccountCodeEntity otherCode : journal.getCreditAccountList()){
				if(otherCode != journalAcctCode && otherCode.isSelected())
					journal.setTotalCreditAmount(journal.getTotalCreditAmount() + otherCode.getTransactAmount());
			}
			journal.setTotalBalanceAmount(journal.getTotalDebitAmount() - journal.getTotalCreditAmount());
			// Unticking both lists leaves this credit line as the only selected line across the
			// journal.
			CommonBean.deselectOtherItems(journalAcctCode, journal.getCreditAccountList());
			CommonBean.deselectOtherItems(journalAcctCode, journal.getDebitAccountList());
			// The same section and group menu methods as in the debit handler are called, for a
			// credit line as well.
			accountSectionBean.debitAcctSectionMenuSelected(journalAcctCode.getTransactAccountSectionID());
			accountGroupBean.debitAccountGroupMenuSelected(journalAcctCode.getTransactAccountGroupID());
		}else{
			// Unticking restores the amount taken out on the tick. Example: 300 becomes 500 again
			// for a line of 200.
			journal.setTotalCreditAmount((journal.getTotalCreditAmount() + journalAcctCode.getTransactAmount()));
			journal.setTotalBalanceAmount(journal.getTotalDebitAmount() - journal.getTotalCreditAmount());
			journalAcctCode = new GLJournalAccountCodeEntity();
		}
	}

	/**
	 * Unticks every journal in journalList except those equal to the sentinel, then swaps in a new
	 * list that holds the same journals in the same order. The journals themselves are not copied.
	 * Because the check uses equals, any journal equal to the sentinel keeps its flag.
	 */
	public void deselectOtherItems(GLJournalEntity sentinelEntity){
		List<GLJournalEntity> entityList = new ArrayList<>();
		for(GLJournalEntity entity : journalList){
			if(!entity.equals(sentinelEntity))
				entity.setSelected(false);
			entityList.add(entity);
		}
		journalList = entityList;
	}
	
	/**
	 * Resets the editor journal and the queue, and rebuilds the choice list. savedJournals,
	 * journalAcctCode and selectedTranAmount are left as they were.
	 */
	public String clearJournalList(){
		journal = new GLJournalEntity();
		journalList = new ArrayList<>();
		// journalItemList is refilled with the DEBIT/CREDIT options.
		journalItemList = new ArrayList<>();
		journalItemList.add(new SelectItem(TransactionType.DEBIT, TransactionType.DEBIT.toString()));
		journalItemList.add(new SelectItem(TransactionType.CREDIT, TransactionType.CREDIT.toString()));
		return "";
	}
	
	/**
	 * Saves every queued journal; no transaction is begun here. Each journal gets a currency code
	 * that defaults to the base currency, a base amount, and a new journal ID and code, and is
	 * then written. Journals with AUTOMATIC posting are posted at once through postBizJournal. The
	 * lines in the debit and credit lists are not saved. The first exception stops the loop and
	 * propagates, leaving journals already saved in the store and the queue unchanged; on success
	 * the queue is cleared.
	 */
	public String saveBizJournal() throws SQLException, Exception{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		CurrencyBean currencyBean = (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
		if(currencyBean == null){
			currencyBean = new CurrencyBean();
			CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
		}
		ExchangeRateBean exchangeRateBean = (ExchangeRateBean)CommonBean.getBeanFromContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class);
		if(exchangeRateBean == null){
			exchangeRateBean =  new ExchangeRateBean();
			CommonBean.setBeanToContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class, exchangeRateBean);
		}
		// Journals are saved in queue order, and each is fully processed, including any automatic
		// posting, before the next one.
		for(GLJournalEntity entity : journalList){
			CurrencyEntity baseCurrency = currencyBean.getBaseCurrency();
			if(baseCurrency != null){
				// Only a blank currency code is defaulted, and a code already set is kept, whereas
				// addJournal always overwrites it. getCurrencyCode must be non-null.
				if(entity.getCurrencyCode().trim().length() == 0){
					entity.setCurrencyCode(baseCurrency.getCurrencyCode());
				}
				if(entity.getTransactCurrencyCode().equalsIgnoreCase(baseCurrency.getCurrencyCode())){
					entity.setAmount(entity.getTransactAmount());
				}else{
					double fxConvertRate = exchangeRateBean.getConversionRate(entity.getTransactCurrencyCode(), baseCurrency.getCurrencyCode());
					entity.setAmount(entity.getTransactAmount() * fxConvertRate);
				}
			}
			// IDs are drawn from the property sequence at save time, not when the journal is
			// queued.
			entity = processJournalCode(entity);
			dataServer.setSelectedTnsName("finultimatePU");
			dataServer.saveData(entity);    
			// Automatic posting here goes through postBizJournal, which posts only the journal's
			// two header accounts and not its individual lines.
			if(entity.getJournalPostingType() == JournalPostingType.AUTOMATIC){
				postBizJournal(entity);
			}
		}
	    clearJournalList();		
		return "";
	}
	
	/**
	 * Single-journal form of saveBizJournal, for callers other than the page. It applies the same
	 * currency defaulting, code assignment, save and optional automatic posting, and returns the
	 * same entity carrying its generated ID and code. Exceptions reach the caller, and nothing is
	 * added to journalList.
	 */
	public GLJournalEntity saveBizJournal(GLJournalEntity entity) throws SQLException, Exception{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		CurrencyBean currencyBean = (CurrencyBean)CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
		if(currencyBean == null){
			currencyBean = new CurrencyBean();
			CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
		}
		ExchangeRateBean exchangeRateBean = (ExchangeRateBean)CommonBean.getBeanFromContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class);
		if(exchangeRateBean == null){
			exchangeRateBean =  new ExchangeRateBean();
			CommonBean.setBeanToContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class, exchangeRateBean);
		}
		CurrencyEntity baseCurrency = currencyBean.getBaseCurrency();
		if(baseCurrency != null){
			if(entity.getCurrencyCode().trim().length() == 0){
				entity.setCurrencyCode(baseCurrency.getCurrencyCode());
			}
			if(entity.getTransactCurrencyCode().equalsIgnoreCase(baseCurrency.getCurrencyCode())){
				entity.setAmount(entity.getTransactAmount());
			}else{
				double fxConvertRate = exchangeRateBean.getConversionRate(entity.getTransactCurrencyCode(), baseCurrency.getCurrencyCode());
				entity.setAmount(entity.getTransactAmount() * fxConvertRate);
			}
		}
		entity = processJournalCode(entity);
		dataServer.setSelectedTnsName("finultimatePU");
		dataServer.saveData(entity);     
		if(entity.getJournalPostingType() == JournalPostingType.AUTOMATIC){
			       postBizJournal(entity);
		}
		return entity;
	}

	/**
	 * Page action that first queues the editor journal through addJournal, then saves every queued
	 * journal not already saved, with all its lines, in one transaction. A journal whose posting
	 * type is AUTOMATIC is posted right away and drops out of the queue. The others stay queued
	 * and are recorded in savedJournals, so a later save skips them. On any exception the
	 * transaction is rolled back, journalList and savedJournals keep their earlier contents, and
	 * the message is shown.
	 */
	public String saveJournal(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		// The save goes ahead even when addJournal rejects or skips the editor journal, covering
		// whatever is already queued.
		addJournal();
		// One transaction covers every journal, its lines and any automatic posting below, so the
		// rollback in the catch blocks undoes them all together.
		dataServer.beginTransaction();
		try{
			List<GLJournalEntity> tempJnlList = new ArrayList<>();
			for(GLJournalEntity entity : journalList){
			    // This is an identity check: only the exact instances left from the previous save
			    // are skipped, and they are carried into the new queue unchanged.
			    if(savedJournals.contains(entity)){
			        tempJnlList.add(entity);
			        continue;
			    }
			    // processJournalCode must run before the lines are saved, because the lines take
			    // the journal ID it assigns.
			    entity = processJournalCode(entity);
			    dataServer.saveData(entity);
			    for(GLJournalAccountCodeEntity accountCode : entity.getDebitAccountList()){
				    // Each line gets its own new ID, read from the application property bean once
				    // per line.
				    int journalAcctCodeID = Integer.parseInt(appPropBean.getValue("gl_jnl_act_cod_id", "1", true));
				    accountCode.setJournalAccountCodeID(journalAcctCodeID);
				    accountCode.setJournalID(entity.getJournalID());
				    dataServer.saveData(accountCode);
			    }
			    for(GLJournalAccountCodeEntity accountCode : entity.getCreditAccountList()){
				    int journalAcctCodeID = Integer.parseInt(appPropBean.getValue("gl_jnl_act_cod_id", "1", true));
				    accountCode.setJournalAccountCodeID(journalAcctCodeID);
				    accountCode.setJournalID(entity.getJournalID());
				    dataServer.saveData(accountCode);
			    }
			    if(entity.getJournalPostingType() == JournalPostingType.AUTOMATIC){
			       // postJournal(entity) throws instead of showing messages, so a posting failure,
			       // such as a grace-period breach or a double posting, rolls back the whole save.
			       postJournal(entity);
			    }else{
			           tempJnlList.add(entity);
			    }
			}
			dataServer.endTransaction();
			journalList = tempJnlList;
			// savedJournals is rebuilt from the new queue only after endTransaction, so a failed
			// save marks nothing as saved.
			savedJournals.clear();
			savedJournals.addAll(tempJnlList);
			applicationMessageBean.insertMessage("GL Journal Entry has been saved.", "success-mssg");					  
		}catch(SQLException ex){
	    	  dataServer.rollbackTransaction();
	    	  applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
			  ex.printStackTrace();
	    }catch(Exception ex){
	    	  dataServer.rollbackTransaction();
	    	  applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
			  ex.printStackTrace();
	    }
		return "";
	}

	/**
	 * Assigns the next journal ID and builds the zero-padded journal code.
	 */
	public GLJournalEntity processJournalCode(GLJournalEntity entity) throws SQLException, Exception{
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		// The journal ID and the code's serial are read from two separate properties, gl_jnl_id
		// and gl_jnl_code_id.
		int journalID = Integer.parseInt(appPropBean.getValue("gl_jnl_id", "1", true));
		entity.setJournalID(journalID);
		int journalCodeID = Integer.parseInt(appPropBean.getValue("gl_jnl_code_id", "1", true));
		String journalCodePrefix = appPropBean.getValue("jnl_code_prfx", "JNL", false);
		// The prefix and the padded length are settings, with JNL and 6 passed as their defaults.
		int journalCodeLength = Integer.parseInt(appPropBean.getValue("jnl_serial_mx_length", "6", false));
		String journalSerial = String.valueOf(journalCodeID);
		int serialLength = journalSerial.length();
		// Left-pads the serial with zeros up to the configured length; a serial that is already as
		// long or longer is used as is, never cut. Example: serial 42 with length 6 gives 000042,
		// so the code reads prefix/current year/000042. The year is today's calendar year, not the
		// financial year.
		for(int i = 0; i < (journalCodeLength - serialLength); i++){
			journalSerial = "0" + journalSerial;
		}
		entity.setJournalCode(journalCodePrefix + "/" + DateUtil.getYear(new Date()) + "/" + journalSerial);
		return entity;
	}
	
	/**
	 * Writes one account book row for a single journal line. The grace-period check comes first
	 * and throws, so a line that fails it writes nothing. The row takes the line's own amounts,
	 * account code and debit/credit type; its currencies, rate, year, period, narration, reference
	 * and source come from the journal, and its posting date is today. It does not change the
	 * journal's posted state, which callers set after all lines are written.
	 */
	public void postJournal(GLJournalEntity journal, GLJournalAccountCodeEntity accountCode) throws SQLException,Exception{
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean)CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if(accountingPeriodBean == null){
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null){
		   // A grace of zero or fewer days skips the date check, and so does having no current
		   // period.
		   if(acctPeriod.getGraceDurationDays() > 0){
			  // The same grace check appears in every posting method. Here and in the other
			  // throwing variants it raises an exception, while postJournal() shows a message and
			  // postAllJournal skips the journal.
			  Date graceWindow = DateUtil.getBeginingOfPeriod(acctPeriod.getPeriodClosingDate(), acctPeriod.getGraceDurationDays());
			  if(DateUtil.isMoreRecent(graceWindow, journal.getTransactionDate())){
				 throw new Exception("Posting Error: The transaction date being '" + DateUtil.getDateAsString(journal.getTransactionDate()) + "' is beyond the grace period of " + acctPeriod.getGraceDurationDays() + "-days, which begins on '" + DateUtil.getDateAsString(graceWindow) + "'");  
			  }
		   }
		}
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
	    GLAccountBookEntity glBook = new GLAccountBookEntity();
	    glBook.setAmount(accountCode.getAmount());
	    glBook.setTransactAmount(accountCode.getTransactAmount());
	    // DEBIT is written as 0 and CREDIT as 1, the same codes the whole-journal postings use for
	    // their debit and credit rows.
	    if(accountCode.getTransactionType() == TransactionType.DEBIT){
	       glBook.setTransactionType(0);	    	
	    }else if(accountCode.getTransactionType() == TransactionType.CREDIT){
	    	     glBook.setTransactionType(1);	    	
	    }
		glBook.setAccountCode(accountCode.getTransactAcctCode());
		glBook.setCurrencyCode(journal.getCurrencyCode());
		glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
		glBook.setExchangeRateID(journal.getExchangeRateID());
		glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
		glBook.setFinancialYearID(journal.getFinancialYearID());
		glBook.setJournalID(journal.getJournalID());
		glBook.setNarration(journal.getNarration());
		glBook.setPostDate(DateUtil.toSQLDate(new Date()));
		glBook.setTransactionReference(journal.getTransactionReference());
		glBook.setTransactionSource(journal.getTransactionSource());
		glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
		// processGLReference assigns the row's ID and reference code just before the save, drawing
		// a new value for every row.
		glBook = processGLReference(glBook);
		dataServer.setSelectedTnsName("finultimatePU");
		dataServer.saveData(glBook);
	}
	
	/**
	 * Page action that posts the editor journal, normally one ticked in the table. A journal
	 * without lines posts as a pair of rows: a debit to accountCodeToDebit and a credit to
	 * accountCodeToCredit, each for the full journal amount. A journal with lines posts one row
	 * per line. The journal is then marked posted, updated, removed from journalList, and the
	 * editor is cleared. Grace-period and double-posting failures become messages, and a
	 * postedDesc of any other value does nothing.
	 */
	public String postJournal(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean)CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if(accountingPeriodBean == null){
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null){
		   if(acctPeriod.getGraceDurationDays() > 0){
			  Date graceWindow = DateUtil.getBeginingOfPeriod(acctPeriod.getPeriodClosingDate(), acctPeriod.getGraceDurationDays());
			  if(DateUtil.isMoreRecent(graceWindow, journal.getTransactionDate())){
				 applicationMessageBean.insertMessage("Posting Error: The transaction date being '" + DateUtil.getDateAsString(journal.getTransactionDate()) + "' is beyond the grace period of " + acctPeriod.getGraceDurationDays() + "-days, which begins on '" + DateUtil.getDateAsString(graceWindow) + "'", "error-mssg");					  
				 return "";
			  }
		   }
		}
		// A transaction is begun only for an unposted journal.
		if(journal.getPostedDesc() == BooleanSwitchType.FALSE){
			dataServer.beginTransaction();
			try{
			    // The two-row form is chosen only when both line lists are empty. A journal with
			    // lines on just one side goes through the per-line path.
			    if((journal.getDebitAccountList().size() == 0) && (journal.getCreditAccountList().size() == 0)){
			       GLAccountBookEntity glBook = new GLAccountBookEntity();
			       // Both rows carry the same amounts, one as a debit and one as a credit.
			       glBook.setAmount(journal.getAmount());
			       glBook.setTransactAmount(journal.getTransactAmount());
			       glBook.setTransactionType(0);
			       glBook.setAccountCode(journal.getAccountCodeToDebit());
			       glBook.setCurrencyCode(journal.getCurrencyCode());
			       glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
			       glBook.setExchangeRateID(journal.getExchangeRateID());
			       glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
			       glBook.setFinancialYearID(journal.getFinancialYearID());
			       glBook.setJournalID(journal.getJournalID());
			       glBook.setNarration(journal.getNarration());
			       glBook.setPostDate(DateUtil.toSQLDate(new Date()));
			       glBook.setTransactionReference(journal.getTransactionReference());
			       glBook.setTransactionSource(journal.getTransactionSource());
			       glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
			       glBook = processGLReference(glBook);
			       dataServer.setSelectedTnsName("finultimatePU");
				   dataServer.saveData(glBook);
				   glBook = new GLAccountBookEntity();
				   glBook.setAmount(journal.getAmount());
				   glBook.setTransactAmount(journal.getTransactAmount());
				   glBook.setTransactionType(1);
				   glBook.setAccountCode(journal.getAccountCodeToCredit());
				   glBook.setCurrencyCode(journal.getCurrencyCode());
				   glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
				   glBook.setExchangeRateID(journal.getExchangeRateID());
				   glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
				   glBook.setFinancialYearID(journal.getFinancialYearID());
				   glBook.setJournalID(journal.getJournalID());
				   glBook.setNarration(journal.getNarration());
				   glBook.setPostDate(DateUtil.toSQLDate(new Date()));
				   glBook.setTransactionReference(journal.getTransactionReference());
				   glBook.setTransactionSource(journal.getTransactionSource());
				   glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
				   glBook = processGLReference(glBook);
				   dataServer.setSelectedTnsName("finultimatePU");
				   dataServer.saveData(glBook);
			    }else{
			            for(GLJournalAccountCodeEntity accountCode : journal.getDebitAccountList()){
			                // Each nested call repeats the grace check and can throw; the catch
			                // blocks below turn that into a message.
			                postJournal(journal, accountCode);
			            }
			            for(GLJournalAccountCodeEntity accountCode : journal.getCreditAccountList()){
			            	    postJournal(journal, accountCode);
				    	}
			    }
			    // The posted state changes only after every row of the journal has been saved.
			    journal.setPosted(1);
			    journal.setPostedDesc(BooleanSwitchType.TRUE);
			    dataServer.updateData(journal);					  		 
				// remove finds the entry in the queue by equals.
				journalList.remove(journal);
				journal = new GLJournalEntity();
			    applicationMessageBean.insertMessage("Journal Posted Successfully.", "success-mssg");					  
			}catch(SQLException ex){
			   	  dataServer.rollbackTransaction();
			   	  applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
				  ex.printStackTrace();
			}catch(Exception ex){
		    	  applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
				  ex.printStackTrace();
			}
			dataServer.endTransaction();
		}else if(journal.getPostedDesc() == BooleanSwitchType.TRUE){
			  applicationMessageBean.insertMessage("Double Posting Attempted: The selected journal has already been posted and cannot be posted againg.", "error-mssg");					  
		}
		return "";
	}
	
	/**
	 * Same posting as postJournal() but for a given journal, with no transaction of its own;
	 * saveJournal calls it inside its transaction. Failures are thrown instead of shown, and
	 * journalList is not touched. The parameter shadows the field, so the editor journal is
	 * unaffected, and the final assignment to journal only rebinds the parameter.
	 */
	public String postJournal(GLJournalEntity journal) throws SQLException, Exception{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean)CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if(accountingPeriodBean == null){
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null){
		   if(acctPeriod.getGraceDurationDays() > 0){
			  Date graceWindow = DateUtil.getBeginingOfPeriod(acctPeriod.getPeriodClosingDate(), acctPeriod.getGraceDurationDays());
			  if(DateUtil.isMoreRecent(graceWindow, journal.getTransactionDate())){
				 throw new Exception("Posting Error: The transaction date being '" + DateUtil.getDateAsString(journal.getTransactionDate()) + "' is beyond the grace period of " + acctPeriod.getGraceDurationDays() + "-days, which begins on '" + DateUtil.getDateAsString(graceWindow) + "'");  
			  }
		   }
		}
		if(journal.getPostedDesc() == BooleanSwitchType.FALSE){
	       // As in postJournal(), the two-row form applies only when both line lists are empty.
	       if((journal.getDebitAccountList().size() == 0) && (journal.getCreditAccountList().size() == 0)){
		      GLAccountBookEntity glBook = new GLAccountBookEntity();
		      glBook.setAmount(journal.getAmount());
		      glBook.setTransactAmount(journal.getTransactAmount());
		      glBook.setTransactionType(0);
		      glBook.setAccountCode(journal.getAccountCodeToDebit());
		      glBook.setCurrencyCode(journal.getCurrencyCode());
		      glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
		      glBook.setExchangeRateID(journal.getExchangeRateID());
		      glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
		      glBook.setFinancialYearID(journal.getFinancialYearID());
		      glBook.setJournalID(journal.getJournalID());
		      glBook.setNarration(journal.getNarration());
		      glBook.setPostDate(DateUtil.toSQLDate(new Date()));
		      glBook.setTransactionReference(journal.getTransactionReference());
		      glBook.setTransactionSource(journal.getTransactionSource());
		      glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
		      glBook = processGLReference(glBook);
		      dataServer.setSelectedTnsName("finultimatePU");
			  dataServer.saveData(glBook);
			  glBook = new GLAccountBookEntity();
			  glBook.setAmount(journal.getAmount());
			  glBook.setTransactAmount(journal.getTransactAmount());
			  glBook.setTransactionType(1);
			  glBook.setAccountCode(journal.getAccountCodeToCredit());
			  glBook.setCurrencyCode(journal.getCurrencyCode());
			  glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
			  glBook.setExchangeRateID(journal.getExchangeRateID());
			  glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
			  glBook.setFinancialYearID(journal.getFinancialYearID());
			  glBook.setJournalID(journal.getJournalID());
			  glBook.setNarration(journal.getNarration());
			  glBook.setPostDate(DateUtil.toSQLDate(new Date()));
			  glBook.setTransactionReference(journal.getTransactionReference());
			  glBook.setTransactionSource(journal.getTransactionSource());
			  glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
			  glBook = processGLReference(glBook);
			  dataServer.setSelectedTnsName("finultimatePU");
			  dataServer.saveData(glBook);
		   }else{
		            for(GLJournalAccountCodeEntity accountCode : journal.getDebitAccountList()){
		                postJournal(journal, accountCode);
		            }
		            for(GLJournalAccountCodeEntity accountCode : journal.getCreditAccountList()){
		           	    postJournal(journal, accountCode);
		            }
		   }
	       journal.setPosted(1);
		   journal.setPostedDesc(BooleanSwitchType.TRUE);
		   dataServer.updateData(journal);					  		 
		   journal = new GLJournalEntity();
 	    }else if(journal.getPostedDesc() == BooleanSwitchType.TRUE){
		      throw new Exception("Double Posting Attempted: The selected journal has already been posted and cannot be posted againg.");
	    }
		return "";
	}

	/**
	 * Posts a journal as exactly one debit row and one credit row for its full amount, whatever
	 * lines it holds, then marks it posted and updates it. saveBizJournal uses it for AUTOMATIC
	 * journals. It throws on grace-period or double-posting failures; the message bean here only
	 * receives an empty message.
	 */
	public String postBizJournal(GLJournalEntity journal) throws SQLException, Exception{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean)CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if(accountingPeriodBean == null){
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null){
		   if(acctPeriod.getGraceDurationDays() > 0){
			  Date graceWindow = DateUtil.getBeginingOfPeriod(acctPeriod.getPeriodClosingDate(), acctPeriod.getGraceDurationDays());
			  if(DateUtil.isMoreRecent(graceWindow, journal.getTransactionDate())){
				 throw new Exception("Posting Error: The transaction date being '" + DateUtil.getDateAsString(journal.getTransactionDate()) + "' is beyond the grace period of " + acctPeriod.getGraceDurationDays() + "-days, which begins on '" + DateUtil.getDateAsString(graceWindow) + "'");  
			  }
		   }
		}
		// The debit and credit line lists are ignored; only the journal's two account codes are
		// used.
		if(journal.getPostedDesc() == BooleanSwitchType.FALSE){
		   GLAccountBookEntity glBook = new GLAccountBookEntity();
		   glBook.setAmount(journal.getAmount());
		   glBook.setTransactAmount(journal.getTransactAmount());
		   glBook.setTransactionType(0);
		   glBook.setAccountCode(journal.getAccountCodeToDebit());
		   glBook.setCurrencyCode(journal.getCurrencyCode());
		   glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
		   glBook.setExchangeRateID(journal.getExchangeRateID());
		   glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
		   glBook.setFinancialYearID(journal.getFinancialYearID());
		   glBook.setJournalID(journal.getJournalID());
		   glBook.setNarration(journal.getNarration());
		   glBook.setPostDate(DateUtil.toSQLDate(new Date()));
		   glBook.setTransactionReference(journal.getTransactionReference());
		   glBook.setTransactionSource(journal.getTransactionSource());
		   glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
		   glBook = processGLReference(glBook);
		   dataServer.setSelectedTnsName("finultimatePU");
		   dataServer.saveData(glBook);
		   glBook = new GLAccountBookEntity();
		   glBook.setAmount(journal.getAmount());
		   glBook.setTransactAmount(journal.getTransactAmount());
		   glBook.setTransactionType(1);
		   glBook.setAccountCode(journal.getAccountCodeToCredit());
		   glBook.setCurrencyCode(journal.getCurrencyCode());
		   glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
		   glBook.setExchangeRateID(journal.getExchangeRateID());
		   glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
		   glBook.setFinancialYearID(journal.getFinancialYearID());
		   glBook.setJournalID(journal.getJournalID());
		   glBook.setNarration(journal.getNarration());
		   glBook.setPostDate(DateUtil.toSQLDate(new Date()));
		   glBook.setTransactionReference(journal.getTransactionReference());
		   glBook.setTransactionSource(journal.getTransactionSource());
		   glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
		   glBook = processGLReference(glBook);
		   dataServer.setSelectedTnsName("finultimatePU");
		   dataServer.saveData(glBook);
	       journal.setPosted(1);
		   journal.setPostedDesc(BooleanSwitchType.TRUE);
		   dataServer.updateData(journal);					  		 
 	    }else if(journal.getPostedDesc() == BooleanSwitchType.TRUE){
		      throw new Exception("Double Posting Attempted: The selected journal has already been posted and cannot be posted againg.");
	    }
		return "";
	}

	/**
	 * Posts every queued journal inside one transaction. Journals already posted, or dated outside
	 * the grace window, are passed over without a message, unlike in postJournal(). A journal
	 * without lines also gets its transaction type filled from its two account codes before it is
	 * posted as a debit/credit pair. A journal with lines posts one row per line. On failure the
	 * message is shown and the queue is left as it is.
	 */
	public String postAllJournal(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean)CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
		if(glTransactionTypeBean == null){
			glTransactionTypeBean = new GLTransactionTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
		}
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean)CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if(accountingPeriodBean == null){
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		GLTransactionTypeEntity tranType = null;
		GLAccountBookEntity glBook = null;
		dataServer.beginTransaction();
		try{
			for(GLJournalEntity journal : journalList){
				boolean postQualified = true;
		        // The current period is looked up again for each journal.
		        AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		        if(acctPeriod != null){
				   if(acctPeriod .getGraceDurationDays() > 0){
					  Date graceWindow = DateUtil.getBeginingOfPeriod(acctPeriod.getPeriodClosingDate(), acctPeriod.getGraceDurationDays());
					  // journals dated beyond the grace period are skipped
					  postQualified = !DateUtil.isMoreRecent(graceWindow, journal.getTransactionDate());
				   }
				}
				if(postQualified && (journal.getPostedDesc() == BooleanSwitchType.FALSE)){
				   if((journal.getDebitAccountList().size() == 0) && (journal.getCreditAccountList().size() == 0)){
	                  // The transaction type is looked up only for journals without lines.
	                  tranType = glTransactionTypeBean.findTransactionTypeByAcctCodes(journal.getAccountCodeToDebit(), journal.getAccountCodeToCredit());
	                  if(tranType != null){
		           	     journal.setTransactionTypeID(tranType.getTransactionTypeID());
			             journal.setTransactionTypeName(tranType.getTransactionTypeName());
	                  }
				      glBook = new GLAccountBookEntity();
				      glBook.setAmount(journal.getAmount());
				      glBook.setTransactAmount(journal.getTransactAmount());
				      glBook.setTransactionType(0);
				      glBook.setAccountCode(journal.getAccountCodeToDebit());
				      glBook.setCurrencyCode(journal.getCurrencyCode());
				      glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
				      glBook.setExchangeRateID(journal.getExchangeRateID());
				      glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
				      glBook.setFinancialYearID(journal.getFinancialYearID());
				      glBook.setJournalID(journal.getJournalID());
				      glBook.setNarration(journal.getNarration());
				      glBook.setPostDate(DateUtil.toSQLDate(new Date()));
				      glBook.setTransactionReference(journal.getTransactionReference());
				      glBook.setTransactionSource(journal.getTransactionSource());
				      glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
				      glBook = processGLReference(glBook);
				      dataServer.setSelectedTnsName("finultimatePU");
      				  dataServer.saveData(glBook);
		              glBook = new GLAccountBookEntity();
		              glBook.setAmount(journal.getAmount());
		              glBook.setTransactAmount(journal.getTransactAmount());
		              glBook.setTransactionType(1);
		              glBook.setAccountCode(journal.getAccountCodeToCredit());
		              glBook.setCurrencyCode(journal.getCurrencyCode());
		              glBook.setTransactCurrencyCode(journal.getTransactCurrencyCode());
		              glBook.setExchangeRateID(journal.getExchangeRateID());
		              glBook.setExchangeRateAmount(journal.getExchangeRateAmount());
		              glBook.setFinancialYearID(journal.getFinancialYearID());
		              glBook.setJournalID(journal.getJournalID());
		              glBook.setNarration(journal.getNarration());
		              glBook.setPostDate(DateUtil.toSQLDate(new Date()));
		              glBook.setTransactionReference(journal.getTransactionReference());
		              glBook.setTransactionSource(journal.getTransactionSource());
		              glBook.setAccountingPeriodID(journal.getAccountingPeriodID());
		              glBook = processGLReference(glBook);
		              dataServer.setSelectedTnsName("finultimatePU");
		              dataServer.saveData(glBook);
				   }else{
				           for(GLJournalAccountCodeEntity accountCode : journal.getDebitAccountList()){
				               // A failure inside a per-line call ends the whole loop and goes to
				               // the catch blocks below.
				               postJournal(journal, accountCode);
				           }
				           for(GLJournalAccountCodeEntity accountCode : journal.getCreditAccountList()){
				               postJournal(journal, accountCode);
				           }
				    }
			        // The posted flag is set after all rows of this journal have been saved.
			        journal.setPosted(1);
			        journal.setPostedDesc(BooleanSwitchType.TRUE);
			        dataServer.updateData(journal);					  		 
 	         }
	    	}
			// The queue is emptied only after endTransaction returns, and skipped journals are
			// dropped from it too.
			dataServer.endTransaction();
		    applicationMessageBean.insertMessage("GL Journal Entries have been posted", "success-mssg");					  
			journalList = new ArrayList<>();
		}catch(SQLException ex){
    	  dataServer.rollbackTransaction();
    	  applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
		  ex.printStackTrace();
		}catch(Exception ex){
	 	  applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");					  		    	     
		  ex.printStackTrace();
		}
	    return "";
	}
	
	/**
	 * Assigns the next account book ID and builds the zero-padded GL reference code.
	 */
	public GLAccountBookEntity processGLReference(GLAccountBookEntity entity) throws SQLException, Exception{
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		// Follows the same scheme as processJournalCode using the gl_ref_* properties, except that
		// a single value from gl_ref_id serves as both the row's account book ID and the serial of
		// its code. Example: ID 7 with the default length 6 and prefix GL gives GL/current
		// year/000007.
		int glRefID = Integer.parseInt(appPropBean.getValue("gl_ref_id", "1", true));
		entity.setAccountBookID(glRefID);		
		String glRefCodePrefix = appPropBean.getValue("gl_ref_code_prfx", "GL", false);
		int glRefCodeLength = Integer.parseInt(appPropBean.getValue("gl_ref_serial_mx_length", "6", false));
		String glRefSerial = String.valueOf(glRefID);
		int serialLength = glRefSerial.length();
		// Zero-pads up to the configured length; a longer serial is kept whole.
		for(int i = 0; i < (glRefCodeLength - serialLength); i++){
			glRefSerial = "0" + glRefSerial;
		}
		entity.setGlReferenceCode(glRefCodePrefix + "/" + DateUtil.getYear(new Date()) + "/" + glRefSerial);
		return entity;
	}
	
	/**
	 * Resets only the editor journal; the queue and the editor line stay.
	 */
	public String clearCache(){
		journal = new GLJournalEntity();
		return "";
	}	

	/**
	 * Steps the journal view back by one audit trail entry. With journals loaded, it starts from
	 * the trail entry attached to the first row; with none, from a clone of the trail bean's
	 * current entry. When the trail bean returns an earlier entry, loadJournal replaces
	 * journalList with that snapshot; otherwise an information message is shown and the list
	 * stays.
	 */
	public String loadPreviousHistoricalState(){
		BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean)CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
		if(businessActionTrailBean == null){
			       businessActionTrailBean = new BusinessActionTrailBean();
		           CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		if(journalList.size() > 0){
		   // Only the first row's trail entry is read; loadJournal gives every row a clone of the
		   // same entry.
		   BusinessActionTrailEntity batEntity = businessActionTrailBean.loadPreviousHistoricalState(journalList.get(0).getActionTrail());
		   if(batEntity != null){
		      loadJournal(batEntity);
		   }else{
		         applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");					  
		   }
		}else{
			BusinessActionTrailEntity batEntity = businessActionTrailBean.loadPreviousHistoricalState((BusinessActionTrailEntity)businessActionTrailBean.getBusinessActionTrail().cloneEntity());
			if(batEntity != null){
			   loadJournal(batEntity);
			}else{
		          applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");					  
			}
		}
	    return "";
	}
	
	/**
	 * Mirror of loadPreviousHistoricalState that steps forward through the trail, with the same
	 * two starting points and the same message when no entry is returned.
	 */
	public String loadNextHistoricalState(){
		BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean)CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
		if(businessActionTrailBean == null){
			       businessActionTrailBean = new BusinessActionTrailBean();
		           CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		if(journalList.size() > 0){
		   BusinessActionTrailEntity batEntity = businessActionTrailBean.loadNextHistoricalState(journalList.get(0).getActionTrail());
		   if(batEntity != null){
		      loadJournal(batEntity);
		   }else{
		         applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");					  
		   }
		}else{
			BusinessActionTrailEntity batEntity = businessActionTrailBean.loadNextHistoricalState((BusinessActionTrailEntity)businessActionTrailBean.getBusinessActionTrail().cloneEntity());
			if(batEntity != null){
			   loadJournal(batEntity);
			}else{
		          applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");					  
			}
		}
	    return "";
	}
	
	/**
	 * Opens the audit trail view of the editor journal. The trail bean is pointed at JOURNAL
	 * entities with the journal's ID, and its trail list is loaded. When entries exist, the last
	 * one in the list becomes the current entry and its snapshot is loaded into journalList before
	 * navigating. With none, an error message is shown and an empty outcome is returned.
	 */
	public String gotoAuditTrailPage(){
		String outcome = "";
		BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean)CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
		if(businessActionTrailBean == null){
			       businessActionTrailBean = new BusinessActionTrailBean();
		           CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
	    	applicationMessageBean =  new ApplicationMessageBean();
	    	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		businessActionTrailBean.getBusinessActionTrail().setEntityNameType(EntityNameType.JOURNAL);
		businessActionTrailBean.getBusinessActionTrail().setEntityID(journal.getJournalID());
		businessActionTrailBean.loadBusinessActionTrailList();
		if(businessActionTrailBean.getBusinessActionTrailList().size() > 0){
			// The last entry in the loaded list becomes the trail bean's current entry, so the
			// history buttons step from there.
			businessActionTrailBean.setBusinessActionTrail(businessActionTrailBean.getBusinessActionTrailList().get(businessActionTrailBean.getBusinessActionTrailList().size() - 1));
			loadJournal((BusinessActionTrailEntity)businessActionTrailBean.getBusinessActionTrail().cloneEntity());
			outcome = "gljournalentryaudittrail.jsf";
			// The requesting resource is recorded only when navigation goes ahead.
			FinultimateCommons.captureRequestingResource();
		}else{
			 applicationMessageBean.insertMessage("No Audit Trail Found For This Entity!", "error-mssg");					  
		}
		return outcome;
	}

	public GLJournalEntity getJournal() {
		return journal;
	}

	/**
	 * Setting the editor journal does not touch journalList; if the new object is a queued one,
	 * edits go straight into the queue.
	 */
	public void setJournal(GLJournalEntity journal) {
		this.journal = journal;
	}

	public List<GLJournalEntity> getJournalList() {
		return journalList;
	}

	/**
	 * Replacing the queue does not reset savedJournals, which still holds the old objects by
	 * identity.
	 */
	public void setJournalList(List<GLJournalEntity> journalList) {
		this.journalList = journalList;
	}

	public List<SelectItem> getJournalItemList() {
		return journalItemList;
	}

	public void setJournalItemList(List<SelectItem> journalItemList) {
		this.journalItemList = journalItemList;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public GLJournalAccountCodeEntity getJournalAcctCode() {
		return journalAcctCode;
	}

	/**
	 * The line set here is what addDebitJournal and addCreditJournal store; selectedTranAmount is
	 * not adjusted.
	 */
	public void setJournalAcctCode(GLJournalAccountCodeEntity journalAcctCode) {
		this.journalAcctCode = journalAcctCode;
	}
}
