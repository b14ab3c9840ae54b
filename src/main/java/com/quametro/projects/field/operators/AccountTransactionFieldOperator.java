package com.quametro.projects.field.operators;

import java.io.Serializable;

/**
 * Comparison operators of the account-transaction fields in a query by example; a null operator means "=".
 */
public class AccountTransactionFieldOperator implements Serializable {

	private String accountGroupID;

	private String partnerType;

	public String getAccountGroupID() {
		return accountGroupID;
	}

	public void setAccountGroupID(String accountGroupID) {
		this.accountGroupID = accountGroupID;
	}

	public String getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(String partnerType) {
		this.partnerType = partnerType;
	}
}
