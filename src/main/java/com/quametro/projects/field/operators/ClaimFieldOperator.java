package com.quametro.projects.field.operators;

import java.io.Serializable;

/**
 * Comparison operators of the claim fields in a query by example; a null operator means "=".
 */
public class ClaimFieldOperator implements Serializable {

	private String claimNumber;

	private String policyNumber;

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}
}
