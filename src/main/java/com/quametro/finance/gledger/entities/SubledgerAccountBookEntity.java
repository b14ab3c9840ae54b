/*
 * Maps one SUB_LGR_ACCOUNT_BOOK row: a single debit or credit line against an account code, tied
 * to a journal, a posting date, a financial year and an accounting period, with an approval state
 * and a reconciliation state. Amounts are held twice, transactAmount beside transactCurrencyCode
 * and amount beside currencyCode, as separate columns, and nothing here converts between them.
 * Three enum fields are stored as ordinals, and int overloads of their setters map a read-back
 * ordinal to a constant, leaving the field unchanged for values they do not list. equals and
 * hashCode both use journalID alone, which keeps them consistent with each other.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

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
@Table(name = "SUB_LGR_ACCOUNT_BOOK")
public class SubledgerAccountBookEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key of the book line; it is distinct from journalID, which equality uses instead.
     */
    @Id
    @Column(name = "ACCT_BOOK_ID", columnDefinition = "NUMBER(12)")
    private long accountBookID;
    @Column(name = "JOURNAL_ID", columnDefinition = "NUMBER(12)")
    private long journalID;
    /**
     * Stored as an ordinal; the int setter below maps NONE, CREDIT and DEBIT by their ordinals, so
     * the enum's declaration order fixes the stored digit.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "TRANSACTION_TYPE", columnDefinition = "Number(1)")
    private TransactionType transactionType;
    /**
     * Source tag of up to 10 characters; the constructor sets it to empty text.
     */
    @Column(name = "TRANSACTION_SRC", columnDefinition = "VARCHAR2(10)")
    private String transactionSource;
    @Column(name = "TRANSACT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double transactAmount;
    @Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double amount;
    @Column(name = "TRAN_CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String transactCurrencyCode;
    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String currencyCode;
    @Column(name = "ACCT_CODE", columnDefinition = "VARCHAR2(12)")
    private String accountCode;
    @Column(name = "TRAN_REFERENCE", columnDefinition = "VARCHAR2(20)")
    private String transactionReference;
    /**
     * Stored as an ordinal in a three-digit column; see the int setter for which constants are
     * mapped back.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "BIZ_ACTION_TYPE", columnDefinition = "NUMBER(3)")
    private BusinessActionType businessActionType;
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "RECONCILE_TYPE", columnDefinition = "NUMBER(1)")
    private ReconcileType reconcileType;
    @Column(name = "NARRATION", columnDefinition = "VARCHAR2(256)")
    private String narration;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day set on postDate is
     * dropped when it is persisted.
     */
    @Column(name = "POST_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date postDate;
    @Column(name = "FIN_YEAR_ID", columnDefinition = "NUMBER(10)")
    private int financialYearID;
    @Column(name = "ACCT_PERIOD_ID", columnDefinition = "NUMBER(10)")
    private long accountingPeriodID;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    /**
     * Not persisted; it is created eagerly so a new instance has a trail to record actions on.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Defaults the three enums to NONE and the strings to empty text; postDate and approver stay
     * null, and financialYearID, accountingPeriodID and approvalStatusID stay 0.
     */
    public SubledgerAccountBookEntity() {
        accountBookID = 0;
        journalID = 0;
        postDate = null;
        transactionType = TransactionType.NONE;
        transactionReference = "";
        businessActionType = BusinessActionType.NONE;
        reconcileType = ReconcileType.NONE;
        transactionSource = "";
        transactAmount = 0.0;
        amount = 0;
        currencyCode = "";
        transactCurrencyCode = "";
        accountCode = "";
        narration = "";
    }

    /**
     * Book lines count as equal when they share a journalID, even if their accountBookIDs or
     * amounts differ, so a HashSet of lines keeps only one line per journal.
     */
    @Override
    public boolean equals(final Object o) {
        return ((o instanceof SubledgerAccountBookEntity) && ((SubledgerAccountBookEntity) o).getJournalID() == this.getJournalID());
    }

    /**
     * Folds the 64-bit journalID into 32 bits by XOR of its halves, the same way Long.hashCode
     * does; for example, 4294967297 (high half 1, low half 1) gives 0, and 5 gives 5.
     */
    @Override
    public int hashCode() {
        final long id = this.getJournalID();
        return (int) (id ^ (id >>> 32));
    }

    public long getAccountBookID() {
        return accountBookID;
    }

    public void setAccountBookID(long accountBookID) {
        this.accountBookID = accountBookID;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Maps a stored ordinal to NONE, CREDIT or DEBIT by comparing it against each constant's
     * ordinal; an ordinal that matches none of them leaves the current type in place, which is
     * NONE on a new instance.
     */
    public void setTransactionType(final int transactionTypeOrd) {
        if (transactionTypeOrd == TransactionType.NONE.ordinal()) {
            this.transactionType = TransactionType.NONE;
        } else if (transactionTypeOrd == TransactionType.CREDIT.ordinal()) {
            this.transactionType = TransactionType.CREDIT;
        } else if (transactionTypeOrd == TransactionType.DEBIT.ordinal()) {
            this.transactionType = TransactionType.DEBIT;
        }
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

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    public BusinessActionType getBusinessActionType() {
        return businessActionType;
    }

    public void setBusinessActionType(BusinessActionType businessActionType) {
        this.businessActionType = businessActionType;
    }

    /**
     * Compares the ordinal against ten constants in turn and assigns the match. NONE is not among
     * them, so NONE's ordinal or any unlisted value keeps the current field, which the constructor
     * set to NONE.
     */
    public void setBusinessActionType(final int businessActionTypeOrd) {
        if (businessActionTypeOrd == BusinessActionType.PREMIUM_ADVICE.ordinal()) {
            this.businessActionType = BusinessActionType.PREMIUM_ADVICE;
        } else if (businessActionTypeOrd == BusinessActionType.COLLECTION.ordinal()) {
            this.businessActionType = BusinessActionType.COLLECTION;
        } else if (businessActionTypeOrd == BusinessActionType.REVERSAL.ordinal()) {
            this.businessActionType = BusinessActionType.REVERSAL;
        } else if (businessActionTypeOrd == BusinessActionType.COMMISSION_ADVICE.ordinal()) {
            this.businessActionType = BusinessActionType.COMMISSION_ADVICE;
        } else if (businessActionTypeOrd == BusinessActionType.COMMISSION_PAYOUT.ordinal()) {
            this.businessActionType = BusinessActionType.COMMISSION_PAYOUT;
        } else if (businessActionTypeOrd == BusinessActionType.ANNUITY_PAYOUT.ordinal()) {
            this.businessActionType = BusinessActionType.ANNUITY_PAYOUT;
        } else if (businessActionTypeOrd == BusinessActionType.CLAIM_ADVICE.ordinal()) {
            this.businessActionType = BusinessActionType.CLAIM_ADVICE;
        } else if (businessActionTypeOrd == BusinessActionType.CLAIM_PAYOUT.ordinal()) {
            this.businessActionType = BusinessActionType.CLAIM_PAYOUT;
        } else if (businessActionTypeOrd == BusinessActionType.SURRENDER_ADVICE.ordinal()) {
            this.businessActionType = BusinessActionType.SURRENDER_ADVICE;
        } else if (businessActionTypeOrd == BusinessActionType.SURRENDER_PAYOUT.ordinal()) {
            this.businessActionType = BusinessActionType.SURRENDER_PAYOUT;
        }
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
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

    @Override
    public void setApprover(final String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    /**
     * journalID is the key that equals and hashCode use, so changing it while the entity is in a
     * hash-based collection leaves it filed under its old hash.
     */
    public long getJournalID() {
        return journalID;
    }

    public void setJournalID(long journalID) {
        this.journalID = journalID;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTransactCurrencyCode() {
        return transactCurrencyCode;
    }

    public void setTransactCurrencyCode(String transactCurrencyCode) {
        this.transactCurrencyCode = transactCurrencyCode;
    }

    public ReconcileType getReconcileType() {
        return reconcileType;
    }

    public void setReconcileType(ReconcileType reconcileType) {
        this.reconcileType = reconcileType;
    }

    /**
     * Only PENDING (1) and RECONCILED (2) are mapped. Passing 0, which is NONE's ordinal, or any
     * other value keeps the current value, so a field already set to PENDING stays PENDING when 0
     * is passed.
     */
    public void setReconcileType(final int reconcileTypeOrd) {
        if (reconcileTypeOrd == ReconcileType.PENDING.ordinal()) {
            this.reconcileType = ReconcileType.PENDING;
        } else if (reconcileTypeOrd == ReconcileType.RECONCILED.ordinal()) {
            this.reconcileType = ReconcileType.RECONCILED;
        }
    }
}
