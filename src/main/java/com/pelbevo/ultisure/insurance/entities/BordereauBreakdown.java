/*
 * Holds one cedant company's share of a bordereau as a percentage and an amount, with identity
 * based on the company name alone.
 */
package com.pelbevo.ultisure.insurance.entities;

import java.io.Serializable;

public class BordereauBreakdown implements Serializable {
	
	private String cedantCompany ="";
	private double companyPercent = 0;
	private double companyAmount = 0;

	
	/**
	 * Equality compares only cedantCompany, so two breakdowns for the same company with different
	 * percent or amount count as duplicates in a set or as the same map key.
	 */
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof BordereauBreakdown)){
			return false;
		}
		return (((BordereauBreakdown)obj).getCedantCompany().equals(getCedantCompany()))?true:false;
	}

	@Override
	public int hashCode() {
		return (getCedantCompany() == null) ? 0 : getCedantCompany().hashCode();
	}

	public String getCedantCompany() {
		return cedantCompany;
	}

	public void setCedantCompany(String cedantCompany) {
		this.cedantCompany = cedantCompany;
	}

	public double getCompanyPercent() {
		return companyPercent;
	}

	public void setCompanyPercent(double companyPercent) {
		this.companyPercent = companyPercent;
	}

	public double getCompanyAmount() {
		return companyAmount;
	}

	public void setCompanyAmount(double companyAmount) {
		this.companyAmount = companyAmount;
	}
	
	
}
