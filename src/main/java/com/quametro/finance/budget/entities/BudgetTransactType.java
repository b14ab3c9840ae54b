package com.quametro.finance.budget.entities;

/**
 * A budget entry or budget line item can be for expense transactions
 * or revenue/income transactions.
 */
public enum BudgetTransactType {
    /**
     * Stored by ordinal, so this order fixes NONE 0, EXPENSE 1, REVENUE 2.
     */
    NONE, EXPENSE, REVENUE
}
