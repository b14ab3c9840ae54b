/*
 * Maps one row of BIZ_CLASSFCTN_LEDGER: a ledger posting against an account code, with a
 * transaction type, source, reference and reference item ID, and two amount and currency pairs.
 * The transaction type is stored by ordinal and can be set from the enum or from its stored
 * number. Identity is the triple of account code, transaction reference and item ID, with both
 * strings compared ignoring case. hashCode folds case the same way through ignoreCaseHash, so
 * entries that are equal also hash alike. Only the action trail is held in memory without being
 * stored.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="BIZ_CLASSFCTN_LEDGER")
public class ClassificationLedgerEntity extends AbstractEntity implements Serializable {
    
    /**
     * No generation strategy is declared, so the value set before persisting becomes the key; the
     * constructor starts it at 0.
     */
    @Id
    @Column(name="ACCT_BOOK_ID", columnDefinition="NUMBER(12)")
    private long accountBookID;
    /**
     * Ordinal storage: the column holds the constant's position in TransactionType, so the
     * constant order must not change once rows exist.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name="TRANSACTION_TYPE", columnDefinition="Number(1)")
    private TransactionType transactionType;
    @Column(name="TRANSACTION_SRC", columnDefinition="VARCHAR2(10)")
    private String transactionSource;
    @Column(name="TRANSACT_AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double transactAmount;
    /**
     * amount and transactAmount are independent columns, as are currencyCode and
     * transactCurrencyCode; nothing in this class computes one from the other.
     */
    @Column(name="AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double amount;
    @Column(name="TRAN_CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
    private String transactCurrencyCode;
    @Column(name="CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
    private String currencyCode;
    @Column(name="ACCT_CODE", columnDefinition="VARCHAR2(12)")
    private String accountCode;
    @Column(name="TRAN_REFERENCE", columnDefinition="VARCHAR2(20)")
    private String transactionReference;
    @Column(name="TRAN_REF_ITEM_ID", columnDefinition="NUMBER(10)")
    private long transactionRefItemID;
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Sets the three fields used by equals and hashCode to "" or 0, so a fresh instance compares
     * without nulls. approvalStatusID keeps the default 0, and approver stays null until it is
     * set.
     */
    public ClassificationLedgerEntity() {
        this.accountBookID = 0;
        this.transactionType = TransactionType.NONE;
        this.transactionReference = "";
        this.transactionRefItemID = 0;
        this.transactionSource = "";
        this.transactAmount = 0;
        this.amount = 0;
        this.currencyCode = "";
        this.transactCurrencyCode = "";
        this.accountCode = "";
    }

    /**
     * Entries match only when all three parts agree: account code and reference ignoring case, and
     * item ID exactly. So ("A1","r",5) equals ("a1","R",5) but not ("A1","R",6).
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof ClassificationLedgerEntity && ((ClassificationLedgerEntity) o).accountCode.equalsIgnoreCase(this.accountCode) && ((ClassificationLedgerEntity) o).transactionReference.equalsIgnoreCase(this.transactionReference) && (((ClassificationLedgerEntity)o).transactionRefItemID == this.transactionRefItemID));
    }

    /**
     * Example: accountCode "A1", reference "R", item 5. ignoreCaseHash("A1") = 31*97+49 = 3056,
     * then 31*3056+114 = 94850, then 31*94850+5 = 2940355. "a1", "r", 5 gives the same result.
     */
    @Override
    public int hashCode() {
        int h = ignoreCaseHash(this.accountCode);
        h = 31 * h + ignoreCaseHash(this.transactionReference);
        // XOR of the high and low 32 bits folds the long item ID into an int; this is the same
        // rule Long.hashCode uses.
        return 31 * h + (int) (this.transactionRefItemID ^ (this.transactionRefItemID >>> 32));
    }

    /**
     * Walks by code point, so a surrogate pair counts as one character. It maps each one through
     * upper then lower case so letters differing only in case give the same value. A null string
     * yields 0.
     */
    private static int ignoreCaseHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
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
     * Unlike the overload in BankTransactionEntity, NONE's ordinal is accepted here as well; a
     * number matching none of the three constants leaves the type unchanged.
     */
    public void setTransactionType(int transactionTypeOrd) {
        if(transactionTypeOrd == TransactionType.NONE.ordinal()){
            this.transactionType = TransactionType.NONE;
        }else if(transactionTypeOrd == TransactionType.CREDIT.ordinal()){
            this.transactionType = TransactionType.CREDIT;
        }else if(transactionTypeOrd == TransactionType.DEBIT.ordinal()){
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
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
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

    public long getTransactionRefItemID() {
        return transactionRefItemID;
    }

    public void setTransactionRefItemID(long transactionRefItemID) {
        this.transactionRefItemID = transactionRefItemID;
    }    
}
