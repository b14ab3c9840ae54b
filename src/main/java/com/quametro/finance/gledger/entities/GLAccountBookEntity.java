/*
 * Maps one GL_ACCOUNT_BOOK row onto a JPA entity. The entity holds a reference code, journal,
 * account and subledger links, and an amount and currency beside a transaction amount and
 * currency. It also holds an exchange-rate ID and rate, plus year, period and batch identifiers.
 * The constructor sets every mapped field to zero or an empty string and leaves the post date
 * null. It then calls initializeTransients, so a new instance always holds a GLJournalEntity. Two
 * fields are transient and never reach the table, and equality and hashing rest on the GL
 * reference code alone.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="GL_ACCOUNT_BOOK")
public class GLAccountBookEntity extends AbstractEntity implements Serializable {
	/**
	 * Primary key; the constructor starts it at 0L until setAccountBookID assigns one.
	 */
	@Id
	@Column(name="ACCT_BOOK_ID",columnDefinition="NUMBER(12)")
	private long accountBookID;
	/**
	 * Only field used by equals and hashCode, so rows with different IDs but the same reference
	 * code count as equal. Changing it while the entity is a HashMap key or in a HashSet leaves it
	 * filed under the old hash.
	 */
	@Column(name="GL_REF_CODE",columnDefinition="VARCHAR2(20)")
	private String glReferenceCode;
	@Column(name="JOURNAL_ID",columnDefinition="NUMBER(12)")
	private long journalID;
	@Column(name="POST_DATE",columnDefinition="DATE")
	private Date postDate;
	/**
	 * Transient, so neither mapped nor serialized. Nothing here loads it from journalID, so the
	 * two stay in step only if the caller keeps them so.
	 */
	private transient GLJournalEntity journalEntry;
	/**
	 * Transient companion of the persisted int transactionType; neither setter updates the other,
	 * and it starts as TransactionType.NONE.
	 */
	private transient TransactionType transactionTypeDesc;
	
	/**
	 * NUMBER(1) column, so stored values are limited to a single digit.
	 */
	@Column(name="TRANSACTION_TYPE",columnDefinition="Number(1)")
	private int transactionType;
	@Column(name="TRANSACTION_SRC",columnDefinition="VARCHAR2(10)")
	private String transactionSource;
	@Column(name="AMOUNT",columnDefinition="DOUBLE PRECISION")
	private double amount;
	/**
	 * No method here derives transactAmount or the transaction currency from amount and the
	 * exchange rate; each is set on its own.
	 */
	@Column(name="TRANSACT_AMOUNT",columnDefinition="DOUBLE PRECISION")
	private double transactAmount;
	@Column(name="CURRENCY_CODE",columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	@Column(name="TRAN_CURRENCY_CODE",columnDefinition="VARCHAR2(3)")
	private String transactCurrencyCode;
	
	@Column(name="EXCHANGE_ID",columnDefinition="Number(12)")
	private long exchangeRateID;
	@Column(name="EXCHANGE_RATE_AMT",columnDefinition="DOUBLE PRECISION")
	private double exchangeRateAmount;
	@Column(name="ACCT_CODE",columnDefinition="VARCHAR2(12)")
	private String accountCode;
	@Column(name="SUBLEDGER_REF",columnDefinition="VARCHAR2(20)")
	private String subledgerReference;
	@Column(name="NARRATION",columnDefinition="VARCHAR2(256)")
	private String narration;
	@Column(name="FIN_YEAR_ID",columnDefinition="NUMBER(10)")
	private int financialYearID;
	@Column(name="BATCH_REFERENCE",columnDefinition="VARCHAR2(25)")
	private String batchReference;
	@Column(name="ACCT_PERIOD_ID",columnDefinition="NUMBER(10)")
	private long accountingPeriodID;
	
	/**
	 * journalEntry is set to null first, but the closing initializeTransients call replaces it
	 * with a new GLJournalEntity, so no constructed instance has a null journal entry.
	 */
	public GLAccountBookEntity (){
		super();
		journalEntry = null;
		transactionTypeDesc = TransactionType.NONE;
		accountBookID = 0L;
		glReferenceCode = "";
		journalID = 0L;
		transactionType = 0;
		transactionSource = "";
		amount = 0;
		transactAmount = 0;
		currencyCode = "";
		transactCurrencyCode = "";
		accountCode = "";
		subledgerReference = "";
		narration = "";
		financialYearID = 0;
		accountingPeriodID = 0L;
		exchangeRateID = 0L;
		exchangeRateAmount = 0D;
		batchReference = "";

		postDate = null;
		initializeTransients();
	}
	
	/**
	 * Public, so callers can also reset the journal entry later; each call drops the previous
	 * reference for a new GLJournalEntity.
	 */
	public void initializeTransients (){
		setJournalEntry(new GLJournalEntity());
	}
	 
	
	/**
	 * Compares glReferenceCode with case-sensitive String.equals; anything that is not a
	 * GLAccountBookEntity, null included, gives false.
	 */
	public boolean equals(Object object){
		if (object instanceof GLAccountBookEntity){
			GLAccountBookEntity  entity = (GLAccountBookEntity)object;
			return (entity.getGlReferenceCode().equals(this.getGlReferenceCode()));
		}
		return false;
	}

	/**
	 * A null code hashes to 0, otherwise String.hashCode is used, so entities equal under equals
	 * share a hash.
	 */
	public int hashCode(){
		return (glReferenceCode == null) ? 0 : glReferenceCode.hashCode();
	}
	

	
		
	public long getAccountBookID() {
		return accountBookID;
	}

	
	public void setAccountBookID(long accountBookID) {
		this.accountBookID = accountBookID;
	}

	
	public String getGlReferenceCode() {
		return glReferenceCode;
	}

	
	public void setGlReferenceCode(String glReferenceCode) {
		this.glReferenceCode = glReferenceCode;
	}

	
	public long getJournalID() {
		return journalID;
	}

	
	public void setJournalID(long journalID) {
		this.journalID = journalID;
	}

	

	
	public Date getPostDate() {
		return postDate;
	}

	
	public void setPostDate(Date  postDate) {
		this.postDate = postDate;
	}

	
	public GLJournalEntity getJournalEntry() {
		return journalEntry;
	}

	
	public void setJournalEntry(GLJournalEntity journalEntry) {
		this.journalEntry = journalEntry;
	}

	
	public TransactionType getTransactionTypeDesc() {
		return transactionTypeDesc;
	}

	
	public void setTransactionTypeDesc(TransactionType transactionTypeDesc) {
		this.transactionTypeDesc = transactionTypeDesc;
	}

	
	public int getTransactionType() {
		return transactionType;
	}

	
	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	
	public String getTransactionSource() {
		return transactionSource;
	}

	
	public void setTransactionSource(String transactionSource) {
		this.transactionSource = transactionSource;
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

	
	public String getAccountCode() {
		return accountCode;
	}

	
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	
	
	/**
	 * This getter and its setter read and write subledgerReference, the SUBLEDGER_REF column,
	 * under a different name.
	 */
	public String getTransactionReference() {
		return subledgerReference;
	}

	
	public void setTransactionReference(String subledgerReference) {
		this.subledgerReference = subledgerReference;
	}

	
	public String getNarration() {
		return narration;
	}

	
	public void setNarration(String narration) {
		this.narration = narration;
	}

	
	public int getFinancialYearID() {
		return financialYearID;
	}

	
	public void setFinancialYearID(int financialYearID) {
		this.financialYearID = financialYearID;
	}

	
	public long getAccountingPeriodID() {
		return accountingPeriodID;
	}

	
	public void setAccountingPeriodID(long accountingPeriodID) {
		this.accountingPeriodID = accountingPeriodID;
	}

	@Override
	public void setApprover(String approver) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	
	public double getTransactAmount() {
		return transactAmount;
	}

	
	public void setTransactAmount(double transactAmount) {
		this.transactAmount = transactAmount;
	}

	
	public String getTransactCurrencyCode() {
		return transactCurrencyCode;
	}

	
	public void setTransactCurrencyCode(String transactCurrencyCode) {
		this.transactCurrencyCode = transactCurrencyCode;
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

	
	public String getBatchReference() {
		return batchReference;
	}

	
	public void setBatchReference(String batchReference) {
		this.batchReference = batchReference;
	}
	
	
}
