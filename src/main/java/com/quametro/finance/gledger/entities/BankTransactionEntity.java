/*
 * Maps one row of BANK_TRANSACTION through JPA: a bank statement line with its amount, currency,
 * debit or credit type, date, reference, journal code, reconcile state and approval fields. Both
 * enum columns are stored by ordinal. The int overloads of their setters turn stored numbers back
 * into constants and accept only the non-NONE values. Two transient fields, an action trail and a
 * reconciled flag, live only in memory and never reach the table. Identity for equals is the bank
 * reference alone, compared ignoring case, not the primary key.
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
@Table(name="BANK_TRANSACTION")
public class BankTransactionEntity extends AbstractEntity implements Serializable {
    
    /**
     * No generation strategy is declared, so whatever value the field holds when the entity is
     * persisted is the key stored; the constructor starts it at 0.
     */
    @Id
    @Column(name="BANK_TRANSACT_ID", columnDefinition="NUMBER(12)")
    private long bankTransactionID;
    @Column(name="BANK_STATEMENT_ID", columnDefinition="NUMBER(12)")
    private long bankStatementID;
    @Column(name="THIRD_PARTY_NAME", columnDefinition="VARCHAR2(100)")
    private String thirdPartyName;
    @Column(name="TRANSACT_AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double transactAmount;
    @Column(name="TRAN_CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
    private String tranCurrencyCode;
    /**
     * Stored by ordinal, so the column holds the constant's position in TransactionType;
     * reordering or inserting constants changes how existing rows are read back.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name="GL_TRAN_TYPE", columnDefinition="NUMBER(1)")
    private TransactionType transactionType;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is dropped
     * when the row is stored.
     */
    @Column(name="TRANSACTION_DATE", columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date transactionDate;
    @Column(name="BANK_REFERENCE", columnDefinition="VARCHAR2(20)")
    private String bankReference;
    @Column(name="JOURNAL_CODE", columnDefinition="VARCHAR2(20)")
    private String journalCode;
    /**
     * Also stored by ordinal, with the same rule: the order of ReconcileType constants must stay
     * fixed once rows exist.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name="RECONCILE_TYPE", columnDefinition="NUMBER(1)")
    private ReconcileType reconcileType;
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver;
    /**
     * Being transient, it is neither persisted by JPA nor written by Java serialization; after
     * deserialization it is null, because field initializers of a Serializable class do not run
     * then.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    /**
     * Kept apart from reconcileType: setting one never updates the other, and only reconcileType
     * reaches the database.
     */
    private transient boolean reconciled;

    /**
     * Gives every String field an empty value and both enums NONE, so getters on a new entity
     * return "" rather than null; transactionDate is the only persisted field left null.
     */
    public BankTransactionEntity(){
        this.bankTransactionID = 0;
        this.bankStatementID = 0;
        this.thirdPartyName = "";
        this.transactAmount = 0;
        this.tranCurrencyCode = "";
        this.transactionType = TransactionType.NONE;
        this.transactionDate = null;
        this.bankReference = "";
        this.journalCode = "";
        this.reconcileType = ReconcileType.NONE;
        this.reconciled = false;
        this.approvalStatusID = 0;
        this.approver = "";
    }
    
    /**
     * Copies each field one by one, so the clone shares the same Date object and String values
     * with this entity. Its action trail is not copied; it is the fresh one made by the field
     * initializer. Changing a field on the clone leaves the original alone, but mutating the
     * shared Date in place affects both.
     */
    @Override
    public BankTransactionEntity cloneEntity() {
        BankTransactionEntity entity = new BankTransactionEntity();
        entity.bankTransactionID = this.bankTransactionID;
        entity.bankStatementID = this.bankStatementID;
        entity.thirdPartyName = this.thirdPartyName;
        entity.transactAmount = this.transactAmount;
        entity.tranCurrencyCode = this.tranCurrencyCode;
        entity.transactionType = this.transactionType;
        entity.transactionDate = this.transactionDate;
        entity.bankReference = this.bankReference;
        entity.journalCode = this.journalCode;
        entity.reconcileType = this.reconcileType;
        entity.reconciled = this.reconciled;
        entity.approvalStatusID = this.approvalStatusID;
        entity.approver = this.approver;
        return entity;
    }

    /**
     * Two transactions are equal when their bank references match ignoring case, e.g. "ab12" and
     * "AB12", even when their transaction IDs differ.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof BankTransactionEntity && ((BankTransactionEntity) o).getBankReference().equalsIgnoreCase(this.getBankReference()));
    }
   
    public long getBankTransactionID() {
        return bankTransactionID;
    }

    public void setBankTransactionID(long bankTransactionID) {
        this.bankTransactionID = bankTransactionID;
    }

    public long getBankStatementID() {
        return bankStatementID;
    }

    public void setBankStatementID(long bankStatementID) {
        this.bankStatementID = bankStatementID;
    }

    public String getThirdPartyName() {
        return thirdPartyName;
    }

    public void setThirdPartyName(String thirdPartyName) {
        this.thirdPartyName = thirdPartyName;
    }

    public double getTransactAmount() {
        return transactAmount;
    }

    public void setTransactAmount(double transactAmount) {
        this.transactAmount = transactAmount;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBankReference() {
        return bankReference;
    }

    public void setBankReference(String bankReference) {
        this.bankReference = bankReference;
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

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }
    
    /**
     * Maps a stored ordinal to a constant: only the ordinals of DEBIT and CREDIT change the field,
     * and any other number, NONE's included, leaves the current type as it was.
     */
    public void setTransactionType(int transactionTypeOrd) {
        if(transactionTypeOrd == TransactionType.DEBIT.ordinal()){
            this.transactionType = TransactionType.DEBIT;
        }else
            if(transactionTypeOrd == TransactionType.CREDIT.ordinal()){
                this.transactionType = TransactionType.CREDIT;
            }
    }

    public ReconcileType getReconcileType() {
        return reconcileType;
    }

    public void setReconcileType(ReconcileType reconcileType) {
        this.reconcileType = reconcileType;
    }
    
    /**
     * Same pattern: only the PENDING and RECONCILED ordinals are mapped, and any other number
     * keeps the current reconcileType.
     */
    public void setReconcileType(int reconcileTypeOrd) {
        if(reconcileTypeOrd == ReconcileType.PENDING.ordinal()){
            this.reconcileType = ReconcileType.PENDING;
        }else
            if(reconcileTypeOrd == ReconcileType.RECONCILED.ordinal()){
                this.reconcileType = ReconcileType.RECONCILED;
            }

    }

    public String getTranCurrencyCode() {
        return tranCurrencyCode;
    }

    public void setTranCurrencyCode(String tranCurrencyCode) {
        this.tranCurrencyCode = tranCurrencyCode;
    }

    public boolean isReconciled() {
        return reconciled;
    }

    public void setReconciled(boolean reconciled) {
        this.reconciled = reconciled;
    }

    public String getJournalCode() {
        return journalCode;
    }

    public void setJournalCode(String journalCode) {
        this.journalCode = journalCode;
    }
}
