/*
 * Maps a GL_ACCT_MONTHLY_BUDGET row onto a JPA entity. For one account code in one financial year
 * and month, it holds a budgeted and an actual expense figure, tied to a yearly budget by
 * yearlyBudgetID. It also carries approval status, approver, a transient month name and a
 * transient action trail. The constructor zeros or blanks every field, and cloneEntity copies them
 * one by one. equals identifies a row by year number, month number and account code together,
 * ignoring both IDs and the amounts.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GL_ACCT_MONTHLY_BUDGET")
public class GLAccountMonthlyBudgetEntity extends AbstractEntity
        implements Serializable {

    @Id
    @Column(name = "MONTH_BUDGET_ID", columnDefinition = "NUMBER(12)")
    private int monthlyBudgetID;
    /**
     * Link to a yearly budget row; it plays no part in equals.
     */
    @Column(name = "YR_BUDGET_ID", columnDefinition = "NUMBER(12)")
    private int yearlyBudgetID;
    /**
     * Transient and set separately: nothing here derives it from monthNumber, so the two can
     * differ.
     */
    private transient String monthName;
    @Column(name = "FIN_MONTH_NUMBER", columnDefinition = "NUMBER(4)")
    private int monthNumber;
    @Column(name = "FIN_YEAR_NUMBER", columnDefinition = "NUMBER(4)")
    private int yearNumber;
    @Column(name = "ACCOUNT_CODE", columnDefinition = "VARCHAR2(10)")
    private String accountCode;
    /**
     * Both expense figures are plain stored doubles; no method here computes one from the other or
     * a variance between them.
     */
    @Column(name = "ACTUAL_EXPENSE", columnDefinition = "DOUBLE PRECISION")
    private double actualExpense;
    @Column(name = "BUDGET_EXPENSE", columnDefinition = "DOUBLE PRECISION")
    private double budgetExpense;

    /**
     * Has no field initializer; the constructor sets it to an empty string.
     */
    @Column(name="APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    /**
     * Each instance gets its own new trail from this initializer; cloneEntity does not copy it.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public GLAccountMonthlyBudgetEntity() {
        super();
        monthlyBudgetID = 0;
        yearlyBudgetID = 0;
        monthName = "";
        monthNumber = 0;
        yearNumber = 0;
        accountCode = "";
        actualExpense = 0;
        budgetExpense = 0;
        approver = "";
        approvalStatusID = 0;
    }

    /**
     * Copies every mapped field and monthName; the clone keeps its own actionTrail.
     */
    @Override
    public GLAccountMonthlyBudgetEntity cloneEntity() {
        GLAccountMonthlyBudgetEntity entity = new GLAccountMonthlyBudgetEntity();
        entity.monthlyBudgetID = this.monthlyBudgetID;
        entity.yearlyBudgetID = this.yearlyBudgetID;
        entity.monthName = this.monthName;
        entity.monthNumber = this.monthNumber;
        entity.yearNumber = this.yearNumber;
        entity.accountCode = this.accountCode;
        entity.actualExpense = this.actualExpense;
        entity.budgetExpense = this.budgetExpense;
        entity.approver = this.approver;
        entity.approvalStatusID = this.approvalStatusID;
        return entity;
    }

    /**
     * Equal when year number, month number and account code all match. Two rows for year 5, month
     * 3, code '4000' are equal even with different monthlyBudgetID or amounts; null and other
     * types give false.
     */
    public boolean equals(Object object) {
        if (object instanceof GLAccountMonthlyBudgetEntity) {
            GLAccountMonthlyBudgetEntity budget = (GLAccountMonthlyBudgetEntity) object;
            // The int comparisons come first, so with && the account-code String comparison runs
            // only once year and month already agree.
            return (budget.getYearNumber() == this.getYearNumber())
                    &&
                    (budget.getMonthNumber() == this.getMonthNumber()) &&
                    (budget.getAccountCode().equals(this.getAccountCode()));
        }
        return false;
    }

    public int getMonthlyBudgetID() {
        return monthlyBudgetID;
    }

    public void setMonthlyBudgetID(int monthlyBudgetID) {
        this.monthlyBudgetID = monthlyBudgetID;
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(int monthNumber) {
        this.monthNumber = monthNumber;
    }

    public int getYearNumber() {
        return yearNumber;
    }

    public void setYearNumber(int yearNumber) {
        this.yearNumber = yearNumber;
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

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    
    public String getMonthName() {
        return monthName;
    }

    
    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    
    public int getYearlyBudgetID() {
        return yearlyBudgetID;
    }

    
    public void setYearlyBudgetID(int yearlyBudgetID) {
        this.yearlyBudgetID = yearlyBudgetID;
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

    
    public String getApprover() {
        return approver;
    }

    /**
     * Overrides an inherited setApprover; this version only stores the value.
     */
    @Override
    
    public void setApprover(String approver) {
        this.approver = approver;
    }


}
