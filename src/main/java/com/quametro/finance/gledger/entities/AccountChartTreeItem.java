/*
 * Builds one node of an account-chart tree, holding an account code, its name, a balance and its
 * child nodes. Identity rests only on the account code: equals, hashCode and compareTo all use it.
 * This lets nodes be deduplicated in sets and ordered in sorted collections whatever their name,
 * balance or children.
 */
package com.quametro.finance.gledger.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AccountChartTreeItem implements Serializable, Comparable<AccountChartTreeItem> {
	private String accountCode;
	private String accountName;
	private double balanceAmount;
	/**
	 * The getter returns this list itself, so callers add children by mutating it in place.
	 */
	private List<AccountChartTreeItem> childAccountItemList;

	public AccountChartTreeItem() {
		accountCode = "";
		accountName = "";
		balanceAmount = 0;
		childAccountItemList = new ArrayList<>();
	}

	/**
	 * Copies the code, name and balance into a new node whose child list is a fresh empty list
	 * from the constructor, giving a flat snapshot with no shared subtree.
	 */
	public AccountChartTreeItem getWithoutChildren() {
		AccountChartTreeItem copy = new AccountChartTreeItem();
		copy.setAccountCode(accountCode);
		copy.setAccountName(accountName);
		copy.setBalanceAmount(balanceAmount);
		return copy;
	}

	/**
	 * Ordering is lexicographic String order, not numeric order. For example, "1200" sorts before
	 * "130" because '2' is less than '3'.
	 */
	@Override
	public int compareTo(AccountChartTreeItem acNode) {
		return getAccountCode().compareTo(acNode.getAccountCode());
	}

	/**
	 * Two nodes with the same code are equal even when their names or balances differ. This
	 * matches hashCode below, which also hashes only the code.
	 */
	@Override
	public boolean equals(Object o) {
		return ((o instanceof AccountChartTreeItem) && ((AccountChartTreeItem) o).getAccountCode().equals(getAccountCode()));
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getAccountCode());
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

	public double getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(double balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public List<AccountChartTreeItem> getChildAccountItemList() {
		return childAccountItemList;
	}

	public void setChildAccountItemList(List<AccountChartTreeItem> childAccountItemList) {
		this.childAccountItemList = childAccountItemList;
	}

}
