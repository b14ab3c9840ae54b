/*
 * Represents one account line of a general-ledger journal as a JPA entity mapped to
 * GL_JRNL_ACCT_CODE: the journal it belongs to, the account posted to, two amounts, a subledger
 * reference, a debit or credit side and approval details. Several transient fields carry the
 * account name, group, section and subledger name in memory and are not saved. The constructor
 * gives every field a non-null default, cloneEntity copies every field except the action trail
 * into a new instance, and equality is keyed on journal plus account code rather than on the
 * primary key.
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
@Table(name = "GL_JRNL_ACCT_CODE")
public class GLJournalAccountCodeEntity extends AbstractEntity implements Serializable {

      @Id
      @Column(name = "JNL_ACCT_CODE_ID", columnDefinition = "NUMBER(12)")
      private long journalAccountCodeID;

      @Column(name = "JOURNAL_ID", columnDefinition = "NUMBER(12)")
      private long journalID;

      @Column(name = "TRANSACT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
      private double transactAmount;

      @Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
      private double amount;

      @Column(name = "ACCT_TO_TRANX", columnDefinition = "VARCHAR2(20)")
      private String transactAcctCode;

      @Column(name = "SUBLEDGER_REF", columnDefinition = "VARCHAR2(20)")
      private String subledgerReference;

      /**
       * Stored by ordinal, so the column holds the TransactionType constant's position rather than
       * its name; reordering or inserting constants in TransactionType would change how existing
       * rows are read back.
       */
      @Enumerated(EnumType.ORDINAL)
      @Column(name = "GL_TRAN_TYPE", columnDefinition = "NUMBER(1)")
      private TransactionType transactionType;

      @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
      private int approvalStatusID;

      /**
       * Holds the value passed to the overridden setApprover, which stores it unchanged.
       */
      @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
      private String approver;
      
      /**
       * Each instance, including one made by cloneEntity, gets its own fresh
       * BusinessActionTrailEntity from this initializer.
       */
      private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

      /**
       * This and the three fields below are transient, so neither JPA nor Java serialization
       * stores them; they stay blank or zero until set.
       */
      private transient String transactAccountName;

      private transient int transactAccountGroupID;

      private transient int transactAccountSectionID;

      private transient String subledgerAccountName;


      public GLJournalAccountCodeEntity() {
            super();

            this.journalAccountCodeID = 0;
            this.transactAmount = 0;
            this.journalID = 0;
            this.transactAcctCode = "";
            this.subledgerReference = "";
            this.amount = 0;
            // Starts as NONE, which the int overload of setTransactionType never assigns, so NONE
            // can only come from this default or from the enum overload.
            this.transactionType = TransactionType.NONE;
            this.approvalStatusID = 0;
            this.approver = "";
            this.transactAccountName = "";
            this.transactAccountGroupID = 0;
            this.transactAccountSectionID = 0;
            this.subledgerAccountName = "";
      }

      /**
       * Copies fields directly rather than through setters, so the result has the same primary key
       * and journalID as this line; strings are shared references, and actionTrail is not copied,
       * leaving the clone with the new trail from its own initializer.
       */
      @Override
      public GLJournalAccountCodeEntity cloneEntity() {
            GLJournalAccountCodeEntity entity = new GLJournalAccountCodeEntity();
            entity.journalAccountCodeID = this.journalAccountCodeID;
            entity.transactAmount = this.transactAmount;
            entity.journalID = this.journalID;
            entity.transactAcctCode = this.transactAcctCode;
            entity.subledgerReference = this.subledgerReference;
            entity.amount = this.amount;
            entity.transactionType = this.transactionType;
            entity.approvalStatusID = this.approvalStatusID;
            entity.approver = this.approver;
            entity.transactAccountName = this.transactAccountName;
            entity.transactAccountGroupID = this.transactAccountGroupID;
            entity.transactAccountSectionID = this.transactAccountSectionID;
            entity.subledgerAccountName = this.subledgerAccountName;

            return entity;
      }
      
      @Override
      public boolean equals(Object entity) {
          boolean areEqual = false;
          if (entity instanceof GLJournalAccountCodeEntity) {
            // Matches on journal ID and a case-insensitive account code only, ignoring the primary
            // key, both amounts and the side: lines in journal 15 for "ab10" and "AB10" are equal
            // even when one is a debit and the other a credit. It calls equalsIgnoreCase on the
            // other entity's code, so that code must be non-null.
            areEqual = ((GLJournalAccountCodeEntity) entity).getJournalID() ==this.getJournalID() 
              &&   ((GLJournalAccountCodeEntity) entity).getTransactAcctCode().equalsIgnoreCase(this.getTransactAcctCode());          
          }
          
          return areEqual;
      }

      public long getJournalAccountCodeID() {
            return journalAccountCodeID;
      }

      public void setJournalAccountCodeID(long journalAccountCodeID) {
            this.journalAccountCodeID = journalAccountCodeID;
      }

      public long getJournalID() {
            return journalID;
      }

      public void setJournalID(long journalID) {
            this.journalID = journalID;
      }

      public double getTransactAmount() {
            return transactAmount;
      }

      public void setTransactAmount(double transactAmount) {
            this.transactAmount = transactAmount;
      }

      public String getTransactAcctCode() {
            return transactAcctCode;
      }

      public void setTransactAcctCode(String transactAcctCode) {
            this.transactAcctCode = transactAcctCode;
      }

      public TransactionType getTransactionType() {
            return transactionType;
      }

      public void setTransactionType(TransactionType transactionType) {
            this.transactionType = transactionType;
      }

      /**
       * Accepts a stored ordinal: a value equal to DEBIT.ordinal() or CREDIT.ordinal() sets that
       * side, and any other number, NONE's ordinal included, leaves the current type unchanged
       * without raising an error.
       */
      public void setTransactionType(int transactionTypeOrd) {
            if (transactionTypeOrd == TransactionType.DEBIT.ordinal()) {
                  transactionType = TransactionType.DEBIT;
            } else if (transactionTypeOrd == TransactionType.CREDIT.ordinal()) {
                  transactionType = TransactionType.CREDIT;
            }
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

      public String getTransactAccountName() {
            return transactAccountName;
      }

      public void setTransactAccountName(String transactAccountName) {
            this.transactAccountName = transactAccountName;
      }

      public int getTransactAccountGroupID() {
            return transactAccountGroupID;
      }

      public void setTransactAccountGroupID(int transactAccountGroupID) {
            this.transactAccountGroupID = transactAccountGroupID;
      }

      public int getTransactAccountSectionID() {
            return transactAccountSectionID;
      }

      public void setTransactAccountSectionID(int transactAccountSectionID) {
            this.transactAccountSectionID = transactAccountSectionID;
      }

      /**
       * Reads the SUBLEDGER_REF field; this pair is the only accessor for subledgerReference and
       * exposes it under the name transaction reference.
       */
      public String getTransactionReference() {
            return subledgerReference;
      }

      public void setTransactionReference(String transactionReference) {
            this.subledgerReference = transactionReference;
      }

      public String getSubledgerAccountName() {
            return subledgerAccountName;
      }

      public void setSubledgerAccountName(String subledgerAccountName) {
            this.subledgerAccountName = subledgerAccountName;
      }

      public double getAmount() {
            return amount;
      }

      public void setAmount(double amount) {
            this.amount = amount;
      }
}
