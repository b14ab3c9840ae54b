/*
 * Holds one general-ledger journal entry as a JPA entity mapped to GL_JOURNAL. Each entry pairs a
 * debit account code with a credit account code, and keeps an amount in the transaction currency
 * beside a second amount and currency with the exchange rate row and value. Fields marked
 * transient carry lookup descriptions, totals and lists of debit and credit account entries that
 * callers fill in; neither JPA nor Java serialization stores them. The constructor gives every
 * string an empty value so isEmpty can trim them without null checks. cloneEntity builds a copy
 * whose account lists hold cloned entries, and equality rests on the journal code alone.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.BooleanSwitchType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GL_JOURNAL")
public class GLJournalEntity extends AbstractEntity implements Serializable{

	/**
	 * No generated-value strategy is declared, so the key persisted is whatever setJournalID last
	 * stored; the constructor starts it at 0.
	 */
	@Id
	@Column(name="JOURNAL_ID", columnDefinition ="NUMBER(12)")
	private long journalID;
	
	/**
	 * equals compares only this code, so two rows with different journalIDs but the same code
	 * count as the same journal.
	 */
	@Column(name = "JOURNAL_CODE", columnDefinition ="VARCHAR2(20)")
	private String journalCode;

	@Column(name = "TRANSACTION_SRC", columnDefinition ="VARCHAR2(10)")
	private String transactionSource;
	
	/**
	 * Amount in transactCurrencyCode; amount and currencyCode hold a second figure alongside the
	 * exchange rate ID and value. No conversion between the two is done in this class, so callers
	 * must set each pair themselves.
	 */
	@Column(name = "TRANSACT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double transactAmount;
	
	@Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double amount;

	/**
	 * Both currency columns hold three characters; only transactCurrencyCode must be non-blank for
	 * isEmpty to return false.
	 */
	@Column(name = "TRAN_CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String transactCurrencyCode;

	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;

	@Column(name = "EXCHANGE_ID", columnDefinition = "Number(12)")
	private long exchangeRateID;

	@Column(name = "EXCHANGE_RATE_AMT", columnDefinition = "DOUBLE PRECISION")
	private double exchangeRateAmount;

	/**
	 * Transient, so this description is neither saved with DR_ACCT_CODE nor read back and must be
	 * filled in after loading.
	 */
	private transient String accountCodeToDebitDesc;
	
	@Column(name = "DR_ACCT_CODE", columnDefinition = "VARCHAR2(12)")
	private String accountCodeToDebit;

	private transient String accountCodeToCreditDesc;

	@Column(name = "CR_ACCT_CODE", columnDefinition = "VARCHAR2(12)")
	private String accountCodeToCredit;
	
	@Column(name = "TRANSACT_REF", columnDefinition = "VARCHAR2(20)")
	private String transactionReference;

	/**
	 * isEmpty requires the debit subledger reference but not the credit one, so a journal can pass
	 * that check with a blank credit reference.
	 */
	@Column(name = "DR_SUBLEDGER_REF", columnDefinition = "VARCHAR2(20)")
	private String debitSubledgerReference;

	@Column(name = "CR_SUBLEDGER_REF", columnDefinition = "VARCHAR2(20)")
	private String creditSubledgerReference;

	@Column(name = "NARRATION", columnDefinition = "VARCHAR2(256)")
	private String narration;

	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day in entryDate or
	 * transactionDate is dropped when stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	private Date entryDate;

	@Temporal(TemporalType.DATE)
	@Column(name = "TRANSACTION_DATE", columnDefinition = "DATE")
	private Date transactionDate;

	/**
	 * isEmpty needs both financialYearID and accountingPeriodID to be non-zero; note the year is
	 * an int while the period is a long.
	 */
	@Column(name = "FIN_YEAR_ID", columnDefinition ="NUMBER(10)")
	private int financialYearID;
	
	@Column(name = "ACCT_PERIOD_ID", columnDefinition ="NUMBER(10)")
	private long accountingPeriodID;

	@Column(name = "BATCH_REFERENCE", columnDefinition ="VARCHAR2(25)")
	private String batchReference;

	/**
	 * postedDesc and posted hold the same flag in two forms, but setPosted and setPostedDesc each
	 * change only their own field. A caller that sets one must set the other to keep them in step;
	 * the constructor pairs 0 with FALSE.
	 */
	private transient BooleanSwitchType postedDesc;
	
	@Column(name = "POSTED_BOOL", columnDefinition = "Number(1)")
	private int posted;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition ="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	/**
	 * Transient, so a journal read back from GL_JOURNAL has 0 here until a caller sets it, and
	 * isEmpty then returns true.
	 */
	private transient int transactionTypeID;

	private transient String transactionTypeName;

	private transient JournalPostingType journalPostingType;
	
	/**
	 * The three totals change only through their setters; nothing in this class sums the debit or
	 * credit lists into them.
	 */
	private transient double totalDebitAmount;

	private transient double totalCreditAmount;

	private transient double totalBalanceAmount;

	/**
	 * Both lists start empty in the constructor, so a new journal can be iterated or cloned
	 * without first setting them.
	 */
	private transient List<GLJournalAccountCodeEntity> debitAccountList;
	
	private transient List<GLJournalAccountCodeEntity> creditAccountList;

	/**
	 * The initializer gives each new journal its own trail; cloneEntity does not copy it, so a
	 * clone keeps a fresh trail instead of this one's.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 
	
	
	/**
	 * Strings start as empty text and dates as null. A new journal therefore makes isEmpty return
	 * true, since transactionDate is null and the type, year and period IDs are 0.
	 */
	public GLJournalEntity(){
		journalID = 0;
		journalCode = "";
		transactionSource = "";
		transactAmount = 0;
		amount = 0;
		transactCurrencyCode = "";
		currencyCode = "";
		exchangeRateID = 0;
		exchangeRateAmount = 0;
		accountCodeToDebit = "";
		accountCodeToDebitDesc = "";
		accountCodeToCredit = "";
		accountCodeToCreditDesc = "";
		transactionReference = "";
		debitSubledgerReference = "";
		creditSubledgerReference = "";
		narration = "";
		entryDate = null;
		transactionDate = null;
		financialYearID = 0;
		accountingPeriodID = 0;
		posted = 0;
		postedDesc = BooleanSwitchType.FALSE;
		journalPostingType = JournalPostingType.NONE;
		transactionTypeID = 0;
		transactionTypeName = "";
		batchReference = "";
		debitAccountList = new ArrayList<>();
		creditAccountList = new ArrayList<>();
		totalDebitAmount = 0.0;
		totalCreditAmount = 0.0;
		totalBalanceAmount = 0.0;	
		approvalStatusID = 0; 
		approver = "";
	}

	/**
	 * Scalar fields and strings are copied by assignment, and entryDate and transactionDate are
	 * the same Date objects as in this journal. Calling setTime on one of those dates therefore
	 * changes it in both journals.
	 */
	@Override
	public GLJournalEntity cloneEntity() {
		GLJournalEntity entity = new GLJournalEntity();
		entity.journalID = this.journalID;
		entity.journalCode = this.journalCode;
		entity.transactionSource = this.transactionSource;
		entity.transactAmount = this.transactAmount;
		entity.amount = this.amount;
		entity.transactCurrencyCode = this.transactCurrencyCode;
		entity.currencyCode = this.currencyCode;
		entity.exchangeRateID = this.exchangeRateID;
		entity.exchangeRateAmount = this.exchangeRateAmount;
		entity.accountCodeToDebit = this.accountCodeToDebit;
		entity.accountCodeToDebitDesc = this.accountCodeToDebitDesc;
		entity.accountCodeToCredit = this.accountCodeToCredit;
		entity.accountCodeToCreditDesc = this.accountCodeToCreditDesc;
		entity.transactionReference = this.transactionReference;
		entity.debitSubledgerReference = this.debitSubledgerReference;
		entity.creditSubledgerReference = this.creditSubledgerReference;
		entity.narration = this.narration;
		entity.entryDate = this.entryDate;
		entity.transactionDate = this.transactionDate;
		entity.financialYearID = this.financialYearID;
		entity.accountingPeriodID = this.accountingPeriodID;
		entity.posted = this.posted;
		entity.postedDesc = this.postedDesc;
		entity.journalPostingType = this.journalPostingType;
		entity.transactionTypeID = this.transactionTypeID;
		entity.transactionTypeName = this.transactionTypeName;
		entity.batchReference = this.batchReference;
		entity.totalDebitAmount = this.totalDebitAmount;
		entity.totalCreditAmount = this.totalCreditAmount;
		entity.totalBalanceAmount = this.totalBalanceAmount;
		// The clone's lists are the new ones its constructor made, each filled with the result of
		// the entry's own cloneEntity. Adding or removing entries on one journal does not touch
		// the other's lists.
		for(GLJournalAccountCodeEntity acctCode : debitAccountList){
			entity.debitAccountList.add(acctCode.cloneEntity());
		}
		for(GLJournalAccountCodeEntity acctCode : creditAccountList){
			entity.creditAccountList.add(acctCode.cloneEntity());
		}
		entity.approvalStatusID = this.approvalStatusID; 
		entity.approver= this.approver;
		return entity;
	}
	
	/**
	 * Example: two unsaved journals both holding the constructor's empty code compare equal, even
	 * if their amounts and accounts differ.
	 */
	@Override
	public boolean equals(Object o){
		return (o instanceof GLJournalEntity && ((GLJournalEntity) o).getJournalCode().equals(getJournalCode()));
	}
	
	/**
	 * Returns true when any of these is missing: a transaction currency, source, debit subledger
	 * reference or narration that trims to nothing (such as "  "), a null transaction date, or a
	 * zero transaction type, financial year or accounting period. Account codes and amounts are
	 * not checked.
	 */
	public boolean isEmpty(){
		return (transactCurrencyCode.trim().length() == 0 || transactionDate == null ||
				transactionTypeID == 0 || financialYearID == 0 || accountingPeriodID == 0 || debitSubledgerReference.trim().length() == 0 ||
				transactionSource.trim().length() == 0 || narration.trim().length() == 0);
	}
	

	public String getJournalCode() {
		return journalCode;
	}

	public void setJournalCode(String journalCode) {
		this.journalCode = journalCode;
	}

	public String getTransactionSource() {
		return transactionSource;
	}

	public void setTransactionSource(String transactionSource) {
		this.transactionSource = transactionSource;
	}

	public double getTransactAmount() {
		return transactAmount;
	}

	public void setTransactAmount(double transactAmount) {
		this.transactAmount = transactAmount;
	}


	public String getDebitSubledgerReference() {
		return debitSubledgerReference;
	}

	public void setDebitSubledgerReference(String debitSubledgerReference) {
		this.debitSubledgerReference = debitSubledgerReference;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public int getFinancialYearID() {
		return financialYearID;
	}

	public void setFinancialYearID(int financialYearID) {
		this.financialYearID = financialYearID;
	}



	public String getTransactCurrencyCode() {
		return transactCurrencyCode;
	}

	public void setTransactCurrencyCode(String transactCurrencyCode) {
		this.transactCurrencyCode = transactCurrencyCode;
	}

	public long getJournalID() {
		return journalID;
	}

	public void setJournalID(long journalID) {
		this.journalID = journalID;
	}

	public int getPosted() {
		return posted;
	}

	public void setPosted(int posted) {
		this.posted = posted;
	}

	public String getAccountCodeToDebit() {
		return accountCodeToDebit;
	}

	public void setAccountCodeToDebit(String accountCodeToDebit) {
		this.accountCodeToDebit = accountCodeToDebit;
	}

	public String getAccountCodeToCredit() {
		return accountCodeToCredit;
	}

	public void setAccountCodeToCredit(String accountCodeToCredit) {
		this.accountCodeToCredit = accountCodeToCredit;
	}

	public BooleanSwitchType getPostedDesc() {
		return postedDesc;
	}

	public void setPostedDesc(BooleanSwitchType postedDesc) {
		this.postedDesc = postedDesc;
	}

	public String getAccountCodeToDebitDesc() {
		return accountCodeToDebitDesc;
	}

	public void setAccountCodeToDebitDesc(String accountCodeToDebitDesc) {
		this.accountCodeToDebitDesc = accountCodeToDebitDesc;
	}

	public String getAccountCodeToCreditDesc() {
		return accountCodeToCreditDesc;
	}

	public void setAccountCodeToCreditDesc(String accountCodeToCreditDesc) {
		this.accountCodeToCreditDesc = accountCodeToCreditDesc;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public long getAccountingPeriodID() {
		return accountingPeriodID;
	}

	public void setAccountingPeriodID(long accountingPeriodID) {
		this.accountingPeriodID = accountingPeriodID;
	}

	public String getCreditSubledgerReference() {
		return creditSubledgerReference;
	}

	public void setCreditSubledgerReference(String creditSubledgerReference) {
		this.creditSubledgerReference = creditSubledgerReference;
	}

	public int getTransactionTypeID() {
		return transactionTypeID;
	}

	public void setTransactionTypeID(int transactionTypeID) {
		this.transactionTypeID = transactionTypeID;
	}

	public String getTransactionTypeName() {
		return transactionTypeName;
	}

	public void setTransactionTypeName(String transactionTypeName) {
		this.transactionTypeName = transactionTypeName;
	}


	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	public String getApprover() {
		return approver;
	}

	/**
	 * Overrides the base class setter, so a call made through the base type still lands in this
	 * entity's APPROVER_NAME field.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public JournalPostingType getJournalPostingType() {
		return journalPostingType;
	}

	public void setJournalPostingType(JournalPostingType journalPostingType) {
		this.journalPostingType = journalPostingType;
	}

	/**
	 * Returns the entity's own list, not a copy, so adding to it changes this journal directly;
	 * the setter likewise keeps the caller's list object.
	 */
	public List<GLJournalAccountCodeEntity> getDebitAccountList() {
		return debitAccountList;
	}

	public void setDebitAccountList(List<GLJournalAccountCodeEntity> debitAccountList) {
		this.debitAccountList = debitAccountList;
	}

	public List<GLJournalAccountCodeEntity> getCreditAccountList() {
		return creditAccountList;
	}

	public void setCreditAccountList(List<GLJournalAccountCodeEntity> creditAccountList) {
		this.creditAccountList = creditAccountList;
	}

	public double getTotalDebitAmount() {
		return totalDebitAmount;
	}

	public void setTotalDebitAmount(double totalDebitAmount) {
		this.totalDebitAmount = totalDebitAmount;
	}

	public double getTotalCreditAmount() {
		return totalCreditAmount;
	}

	public void setTotalCreditAmount(double totalCreditAmount) {
		this.totalCreditAmount = totalCreditAmount;
	}

	public double getTotalBalanceAmount() {
		return totalBalanceAmount;
	}

	public void setTotalBalanceAmount(double totalBalanceAmount) {
		this.totalBalanceAmount = totalBalanceAmount;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public long getExchangeRateID() {
		return exchangeRateID;
	}

	public void setExchangeRateID(long exchangeRateID) {
		this.exchangeRateID = exchangeRateID;
	}

	public double getExchangeRateAmount() {
		return exchangeRateAmount;
	}

	public void setExchangeRateAmount(double exchangeRateAmount) {
		this.exchangeRateAmount = exchangeRateAmount;
	}

	public String getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}

	public String getBatchReference() {
		return batchReference;
	}

	public void setBatchReference(String batchReference) {
		this.batchReference = batchReference;
	}
	
}
