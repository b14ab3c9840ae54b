/*
 * Groups the budget records for one account across three consecutive years: previous, current and
 * next. The constructor fills all three slots with new empty budget entities, so callers can read
 * or fill any year without a null check. This holds unless a setter is later given null.
 */
package com.quametro.finance.gledger.entities;

import java.io.Serializable;

public class AccountBudgetBouquet implements Serializable {
	/**
	 * The three slots are independent references, and nothing here ties them to a particular
	 * account or year number.
	 */
	private GLAccountYearlyBudgetEntity previousYearAccountBudget;
	private GLAccountYearlyBudgetEntity currentYearAccountBudget;
	private GLAccountYearlyBudgetEntity nextYearAccountBudget;

	/**
	 * Each slot gets its own instance, so writing to the current year's budget never changes the
	 * previous or next year's.
	 */
	public AccountBudgetBouquet() {
		previousYearAccountBudget = new GLAccountYearlyBudgetEntity();
		currentYearAccountBudget = new GLAccountYearlyBudgetEntity();
		nextYearAccountBudget = new GLAccountYearlyBudgetEntity();
	}

	public GLAccountYearlyBudgetEntity getPreviousYearAccountBudget() {
		return previousYearAccountBudget;
	}

	public void setPreviousYearAccountBudget(GLAccountYearlyBudgetEntity previousYearAccountBudget) {
		this.previousYearAccountBudget = previousYearAccountBudget;
	}

	public GLAccountYearlyBudgetEntity getCurrentYearAccountBudget() {
		return currentYearAccountBudget;
	}

	public void setCurrentYearAccountBudget(GLAccountYearlyBudgetEntity currentYearAccountBudget) {
		this.currentYearAccountBudget = currentYearAccountBudget;
	}

	public GLAccountYearlyBudgetEntity getNextYearAccountBudget() {
		return nextYearAccountBudget;
	}

	public void setNextYearAccountBudget(GLAccountYearlyBudgetEntity nextYearAccountBudget) {
		this.nextYearAccountBudget = nextYearAccountBudget;
	}

}
