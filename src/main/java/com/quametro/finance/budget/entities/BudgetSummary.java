package com.quametro.finance.budget.entities;

import java.io.Serializable;

/**
 * An object to hold summarized budget figures.
 */
public class BudgetSummary implements Serializable {

    /**
     * Not a JPA entity, so these figures are held in memory only and are not mapped to a table.
     */
    private double budgetAmount;
    private double spentAmount;
    /**
     * Stored as given. Setting budgetAmount or spentAmount does not recompute the balance.
     */
    private double budgetBalance;
    //A budget percent of total applies to a line item, budget percent of department or budget percent of all departments(i.e institution)
    private double percentOfTotal;
    //The percent of the budget that has been spent
    private double spendPercent;

    /**
     * All figures start at zero, so an empty summary reads as nothing budgeted or spent.
     */
    public BudgetSummary() {
        this.budgetAmount = 0;
        this.spentAmount = 0;
        this.budgetBalance = 0;
        this.percentOfTotal = 0;
        this.spendPercent = 0;
    }

    public double getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public double getSpentAmount() {
        return spentAmount;
    }

    public void setSpentAmount(double spentAmount) {
        this.spentAmount = spentAmount;
    }

    public double getBudgetBalance() {
        return budgetBalance;
    }

    public void setBudgetBalance(double budgetBalance) {
        this.budgetBalance = budgetBalance;
    }

    public double getPercentOfTotal() {
        return percentOfTotal;
    }

    public void setPercentOfTotal(double percentOfTotal) {
        this.percentOfTotal = percentOfTotal;
    }

    public double getSpendPercent() {
        return spendPercent;
    }

    public void setSpendPercent(double spendPercent) {
        this.spendPercent = spendPercent;
    }

}
