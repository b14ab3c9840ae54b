package com.pelbevo.ultisure.insurance.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * Plain value holder with no JPA mapping, so it is never persisted directly. All numbers start at
 * 0 and lastInstalmentDate at null. Nothing here keeps numberOfInstalmentsTodate within
 * totalNumberOfInstalments.
 */
public class PaidupFactorEntity implements Serializable {

	private double premiumCollectedTodate;
	private int numberOfInstalmentsTodate;
	/**
	 * Starts at 0, so anything that divides by it must set it first.
	 */
	private int totalNumberOfInstalments;
	private double paidUpValue;
	private double benefitDue;
	private Date lastInstalmentDate;
	
	
	public PaidupFactorEntity() {
		premiumCollectedTodate = 0;
		numberOfInstalmentsTodate = 0;
		totalNumberOfInstalments = 0;
		paidUpValue = 0;
		benefitDue = 0;
		lastInstalmentDate = null;
	}


	/**
	 * @return the premiumCollectedTodate
	 */
	public double getPremiumCollectedTodate() {
		return premiumCollectedTodate;
	}


	/**
	 * @param premiumCollectedTodate the premiumCollectedTodate to set
	 */
	public void setPremiumCollectedTodate(double premiumCollectedTodate) {
		this.premiumCollectedTodate = premiumCollectedTodate;
	}


	/**
	 * @return the numberOfInstalmentsTodate
	 */
	public int getNumberOfInstalmentsTodate() {
		return numberOfInstalmentsTodate;
	}


	/**
	 * @param numberOfInstalmentsTodate the numberOfInstalmentsTodate to set
	 */
	public void setNumberOfInstalmentsTodate(int numberOfInstalmentsTodate) {
		this.numberOfInstalmentsTodate = numberOfInstalmentsTodate;
	}


	/**
	 * @return the totalNumberOfInstalments
	 */
	public int getTotalNumberOfInstalments() {
		return totalNumberOfInstalments;
	}


	/**
	 * @param totalNumberOfInstalments the totalNumberOfInstalments to set
	 */
	public void setTotalNumberOfInstalments(int totalNumberOfInstalments) {
		this.totalNumberOfInstalments = totalNumberOfInstalments;
	}


	/**
	 * @return the paidUpValue
	 */
	public double getPaidUpValue() {
		return paidUpValue;
	}


	/**
	 * @param paidUpValue the paidUpValue to set
	 */
	public void setPaidUpValue(double paidUpValue) {
		this.paidUpValue = paidUpValue;
	}


	/**
	 * @return the benefitDue
	 */
	public double getBenefitDue() {
		return benefitDue;
	}


	/**
	 * @param benefitDue the benefitDue to set
	 */
	public void setBenefitDue(double benefitDue) {
		this.benefitDue = benefitDue;
	}


	/**
	 * @return the lastInstalmentDate
	 */
	public Date getLastInstalmentDate() {
		return lastInstalmentDate;
	}


	/**
	 * @param lastInstalmentDate the lastInstalmentDate to set
	 */
	public void setLastInstalmentDate(Date lastInstalmentDate) {
		this.lastInstalmentDate = lastInstalmentDate;
	}

	
}
