/*
 * Holds one general-ledger account's budgeted and actual expense for one financial year as a JPA
 * entity mapped to GL_ACCT_YEARLY_BUDGET, together with fields kept in memory only: the account
 * name, a list of GLAccountMonthlyBudgetEntity rows, a second creation date and an action-trail
 * object. The constructor gives the persisted fields zero or empty defaults and then calls
 * initializeTransients, so a new instance starts with an empty, mutable month list rather than
 * null. Equality is decided by financial year and account code, not by the primary key, so two
 * rows with different yearlyBudgetID values still compare equal when those two match.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GL_ACCT_YEARLY_BUDGET")
public class GLAccountYearlyBudgetEntity extends AbstractEntity implements Serializable {
      /**
       * Primary key; the constructor sets it to 0, so a new instance carries 0 until a value is
       * assigned.
       */
      @Id
      @Column(name = "YR_BUDGET_ID", columnDefinition = "NUMBER(12)")
      private int yearlyBudgetID;

      @Column(name = "FIN_YEAR_NUMBER", columnDefinition = "NUMBER(4)")
      private int financialYearID;

      /**
       * Marked transient, so neither JPA nor Java serialization stores it; it stays empty unless
       * set after the row is loaded.
       */
      private transient String accountName;

      @Column(name = "ACCOUNT_CODE", columnDefinition = "VARCHAR2(10)")
      private String accountCode;
      
      @Column(name = "ACTUAL_EXPENSE", columnDefinition = "DOUBLE PRECISION")
      private double actualExpense;

      @Column(name = "BUDGET_EXPENSE", columnDefinition = "DOUBLE PRECISION")
      private double budgetExpense;

      @Column(name = "CREATED_BY", columnDefinition = "VARCHAR2(60)")
      private String createdBy;

      @Column(name = "CREATE_DATE", columnDefinition = "DATE")
      private java.sql.Date createDate;
      
      @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
      private int approvalStatusID;

      private transient List<GLAccountMonthlyBudgetEntity> monthBudgetList;

      private transient java.util.Date createDateTO;
      
     /**
      * Each instance gets its own fresh BusinessActionTrailEntity through this initializer;
      * initializeTransients does not reset it.
      */
     private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();


      public GLAccountYearlyBudgetEntity() {
            super();

            // approvalStatusID is not assigned here and keeps Java's default of 0, the same value
            // the other numeric fields are given explicitly.
            this.yearlyBudgetID = 0;
            this.financialYearID = 0;
            this.accountName = "";
            this.accountCode = "";
            this.actualExpense = 0;
            this.budgetExpense = 0;
            this.createdBy = "";
            this.createDate = null;

            initializeTransients();
      }

      /**
       * Replaces the month list with a new empty ArrayList and clears createDateTO; any list
       * obtained earlier through getMonthBudgetList keeps its old contents. Because Java
       * serialization skips transient fields, a deserialized instance has these fields null until
       * this is called again.
       */
      public void initializeTransients() {
            this.monthBudgetList = new ArrayList<GLAccountMonthlyBudgetEntity>();
            setCreateDateTO(null);
      }

      @Override
      public boolean equals(Object eb) {
            boolean isEqual = false;

            if (eb instanceof GLAccountYearlyBudgetEntity) {
                  // The account code comparison is case-sensitive and calls equals on the other
                  // entity's code, so that code must be non-null, which the constructor's
                  // empty-string default provides. Example: financial year 7 with code "4100"
                  // equals another row for year 7 with "4100" even when their budget and actual
                  // amounts differ, but not a row for year 7 with "4101" or for year 8 with
                  // "4100".
                  isEqual = ((GLAccountYearlyBudgetEntity) eb).getFinancialYearID() == this.getFinancialYearID() && ((GLAccountYearlyBudgetEntity) eb).getAccountCode().equals(this.getAccountCode());
            }

            return isEqual;
      }

      public int getYearlyBudgetID() {
            return yearlyBudgetID;
      }

      public void setYearlyBudgetID(int yearlyBudgetID) {
            this.yearlyBudgetID = yearlyBudgetID;
      }

      public int getFinancialYearID() {
            return financialYearID;
      }

      public void setFinancialYearID(int financialYearID) {
            this.financialYearID = financialYearID;
      }

      public double getActualExpense() {
            return actualExpense;
      }

      public void setActualExpense(double actualExpense) {
            this.actualExpense = actualExpense;
      }

      public double getBudgetExpense() {
            return budgetExpense;
      }

      public void setBudgetExpense(double budgetExpense) {
            this.budgetExpense = budgetExpense;
      }

      public String getCreatedBy() {
            return createdBy;
      }

      public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
      }

      public java.sql.Date getCreateDate() {
            return createDate;
      }

      public void setCreateDate(java.sql.Date createDate) {
            this.createDate = createDate;
      }

      public List<GLAccountMonthlyBudgetEntity> getMonthBudgetList() {
            return monthBudgetList;
      }

      /**
       * Stores the caller's list itself, not a copy, so later changes made to that list show
       * through getMonthBudgetList.
       */
      public void setMonthBudgetList(List<GLAccountMonthlyBudgetEntity> monthBudgetList) {
            this.monthBudgetList = monthBudgetList;
      }

      public java.util.Date getCreateDateTO() {
            return createDateTO;
      }

      public void setCreateDateTO(java.util.Date createDateTO) {
            this.createDateTO = createDateTO;
      }

      public String getAccountCode() {
            return accountCode;
      }

      public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
      }

      public String getAccountName() {
            return accountName;
      }

      public void setAccountName(String accountName) {
            this.accountName = accountName;
      }

      public int getApprovalStatusID() {
            return approvalStatusID;
      }

      public void setApprovalStatusID(int approvalStatusID) {
            this.approvalStatusID = approvalStatusID;
      }

      public BusinessActionTrailEntity getActionTrail() {
            return actionTrail;
      }

      public void setActionTrail(BusinessActionTrailEntity actionTrail) {
            this.actionTrail = actionTrail;
      }

      @Override
      public void setApprover(String approver) {
            throw new UnsupportedOperationException("Not supported yet.");
      }

}
