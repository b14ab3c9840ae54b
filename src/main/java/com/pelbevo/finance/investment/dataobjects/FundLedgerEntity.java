/*
 * Maps one fund ledger posting to INVEST_FUND_LEDGER: the fund and fund transaction it belongs to,
 * a transaction type and source, post date, amount with currency, reference, narration, and the
 * financial year and accounting period it falls in. Both enum columns are stored by ordinal, and
 * two int overloads set them from raw ordinals, leaving the field unchanged when no listed
 * constant matches. Equality and hashing rest on the external reference alone. Four transient
 * fields hold related names and numbers that are never stored.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.quametro.finance.gledger.entities.FundTransactionSource;
import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "INVEST_FUND_LEDGER")
public class FundLedgerEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "FUND_LEDGER_ID", columnDefinition = "NUMBER(12)")
    private long fundLedgerID = 0;
    @Column(name = "LEDGER_REF_CODE", columnDefinition = "VARCHAR2(20)")
    private String ledgerRefCode = "";
    /**
     * Numeric link to the fund transaction this entry posts, held as a plain column with no mapped
     * relationship; 0 until set.
     */
    @Column(name = "FUND_TRANSACTN_ID", columnDefinition = "NUMBER(12)")
    private long fundTransactionID = 0;
    @Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
    private long investmentFundID = 0;
            
    /**
     * Written as the constant's ordinal in a one-digit column, so inserting or reordering
     * FundTransactionType constants would change what existing rows mean.
     */
    @Column(name = "TRANSACTION_TYPE", columnDefinition = "Number(1)")
    @Enumerated(value = EnumType.ORDINAL)
    private FundTransactionType transactionType;
    
    /**
     * Also written by ordinal, so the declared order of FundTransactionSource constants fixes the
     * numbers stored in TRANSACTION_SRC.
     */
    @Column(name = "TRANSACTION_SRC", columnDefinition = "Number(1)")
    @Enumerated(value = EnumType.ORDINAL)
    private FundTransactionSource transactionSource;
    @Column(name = "BIZ_MODULE_ID", columnDefinition = "NUMBER(12)")
    private long businessModuleID = 0;
    
    /**
     * TemporalType.DATE keeps only the calendar date and drops any time of day; the field stays
     * null until set.
     */
    @Column(name = "POST_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date postDate = null;

    @Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double amount;
    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String currencyCode;
    
    /**
     * The field name differs from its SUBLEDGER_REF column; this value alone decides equals and
     * hashCode.
     */
    @Column(name = "SUBLEDGER_REF", columnDefinition = "VARCHAR2(20)")
    private String externalReference;
    @Column(name = "NARRATION", columnDefinition = "VARCHAR2(256)")
    private String narration;
    
    /**
     * Financial year and accounting period IDs; financialYearNumber and periodName below hold the
     * matching number and name and must be set separately.
     */
    @Column(name = "FIN_YEAR_ID", columnDefinition = "NUMBER(10)")
    private int financialYearID;
    @Column(name = "ACCT_PERIOD_ID", columnDefinition = "NUMBER(10)")
    private long accountingPeriodID;
    
    /**
     * Transient, so JPA neither reads nor writes these and serialization skips them; they change
     * only through their setters.
     */
    transient private String periodName;
    transient private int financialYearNumber;
    transient private String investmentFundName;
    transient private String fundTransactionTitle;

    /**
     * Gives the stored strings and both enums non-null starting values, so getters and equals
     * behave on a fresh entry; postDate and fundTransactionTitle are left null.
     */
    public FundLedgerEntity() {
        transactionType = FundTransactionType.NONE;
        transactionSource = FundTransactionSource.NONE;
        amount = 0;
        currencyCode = "";
        externalReference = "";
        narration = "";
        financialYearID = 0;
        accountingPeriodID = 0;
        periodName = "";
        financialYearNumber = 0;
        investmentFundName = "";
    }

    @Override
    public boolean equals(Object object) {
        // Case-sensitive match on the external reference; the key, amount and every other field
        // are ignored.
        return (object instanceof FundLedgerEntity
                && ((FundLedgerEntity) object).getExternalReference().equals(getExternalReference()));
    }

    @Override
    public int hashCode() {
        String reference = getExternalReference();
        // Hashes the same reference equals compares, so equal entries hash alike; a null reference
        // gives 0.
        return reference == null ? 0 : reference.hashCode();
    }

    public long getFundLedgerID() {
        return fundLedgerID;
    }

    public void setFundLedgerID(long fundLedgerID) {
        this.fundLedgerID = fundLedgerID;
    }

    public String getLedgerRefCode() {
        return ledgerRefCode;
    }

    public void setLedgerRefCode(String ledgerRefCode) {
        this.ledgerRefCode = ledgerRefCode;
    }

    public long getFundTransactionID() {
        return fundTransactionID;
    }

    public void setFundTransactionID(long fundTransactionID) {
        this.fundTransactionID = fundTransactionID;
    }

    

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    

    public FundTransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(FundTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Maps a raw ordinal by comparing it with NONE, DEBIT and CREDIT in turn; with their declared
     * order, 1 gives DEBIT and 2 gives CREDIT, while any other number, such as 7 or -1, leaves the
     * current type unchanged.
     */
    public void setTransactionType(int transactionTypeOrd) {
        if (transactionTypeOrd == FundTransactionType.NONE.ordinal()) {
            transactionType = FundTransactionType.NONE;
        } else if (transactionTypeOrd == FundTransactionType.DEBIT.ordinal()) {
            transactionType = FundTransactionType.DEBIT;
        } else if (transactionTypeOrd == FundTransactionType.CREDIT.ordinal()) {
            transactionType = FundTransactionType.CREDIT;
        }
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

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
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
        // Every call throws UnsupportedOperationException, so no approver can be recorded on a
        // ledger entry through this method.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
   
    
    public FundTransactionSource getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(FundTransactionSource transactionSource) {
        this.transactionSource = transactionSource;
    }

    
    
    /**
     * Checks the ordinal against nine listed FundTransactionSource constants in turn and takes the
     * first match; a number matching none of them leaves the current source as it was.
     */
    public void setTransactionSource(int transactionSourceOrd) {
        if (transactionSourceOrd == FundTransactionSource.NONE.ordinal()) {
            this.transactionSource = FundTransactionSource.NONE;
        } else if (transactionSourceOrd == FundTransactionSource.BOND_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.BOND_FUND;
        } else if (transactionSourceOrd == FundTransactionSource.BOND_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.BOND_TRAN;
        } else if (transactionSourceOrd == FundTransactionSource.EQUITY_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.EQUITY_FUND;
        } else if (transactionSourceOrd == FundTransactionSource.EQUITY_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.EQUITY_TRAN;
        } else if (transactionSourceOrd == FundTransactionSource.MONEY_MARKET_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.MONEY_MARKET_FUND;
        } else if (transactionSourceOrd == FundTransactionSource.MONEY_MARKET_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.MONEY_MARKET_TRAN;
        } else if (transactionSourceOrd == FundTransactionSource.PROPERTY_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.PROPERTY_FUND;
        } else if (transactionSourceOrd == FundTransactionSource.PROPERTY_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.PROPERTY_TRAN;
        }
    }

    

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public int getFinancialYearNumber() {
        return financialYearNumber;
    }

    public void setFinancialYearNumber(int financialYearNumber) {
        this.financialYearNumber = financialYearNumber;
    }

    public long getInvestmentFundID() {
        return investmentFundID;
    }

    public void setInvestmentFundID(long investmentFundID) {
        this.investmentFundID = investmentFundID;
    }

    public String getInvestmentFundName() {
        return investmentFundName;
    }

    public void setInvestmentFundName(String investmentFundName) {
        this.investmentFundName = investmentFundName;
    }

    public String getFundTransactionTitle() {
        return fundTransactionTitle;
    }

    public void setFundTransactionTitle(String fundTransactionTitle) {
        this.fundTransactionTitle = fundTransactionTitle;
    }

    public long getBusinessModuleID() {
        return businessModuleID;
    }

    public void setBusinessModuleID(long businessModuleID) {
        this.businessModuleID = businessModuleID;
    }
    
    
}
