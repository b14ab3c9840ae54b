/*
 * Session-scoped JSF managed bean that holds the figures of a claim reserve computation so a page
 * can show them: totals, periods, rates, the annuity frequency text, the policy and a list of
 * surrender value instalments. It does no computation of its own; callers fill it through the
 * setters and pages read it back through the getters. Every figure is a double, including day and
 * period counts, so whole-number fields may carry fractions if a caller sets them.
 */
package com.pelbevo.insure.underwriting.beans;

import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.SurrenderValueInstalement;

import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session scope means one instance per user session, so values set during one computation stay
 * until they are overwritten or the session ends.
 */
@SessionScoped
@ManagedBean(name="claimReserveComputationBreakdown")
public class ClaimReserveComputationBreakdown {

	private double totalCollection;
	private double computedClaimReserve;
	private double guaranteePeriod;
	private double policyAge;
	private double policyDays;
	private double unearnedPeriod;
	private double paymentFrequency;
	private double totalAnnuityPayout;
	private double discountInterestRate;
	private double grossYieldRatePercent;
	private double guaranteePeriodDays;
	private String annuityFrequencyDesc;
	
	/**
	 * Null until setPolicy is called; nothing here checks or derives values from it.
	 */
	private PolicyEntity policy;
	
	/**
	 * Starts as an empty list rather than null, so reading it before any setter call gives zero
	 * instalments. The setter replaces the list reference, so it can also make this null.
	 */
	private List<SurrenderValueInstalement> surrenderValueInstalementList = new ArrayList<SurrenderValueInstalement>();

	public double getTotalCollection() {
		return totalCollection;
	}

	public void setTotalCollection(double totalCollection) {
		this.totalCollection = totalCollection;
	}

	public double getComputedClaimReserve() {
		return computedClaimReserve;
	}

	public void setComputedClaimReserve(double computedClaimReserve) {
		this.computedClaimReserve = computedClaimReserve;
	}

	public double getGuaranteePeriod() {
		return guaranteePeriod;
	}

	public void setGuaranteePeriod(double guaranteePeriod) {
		this.guaranteePeriod = guaranteePeriod;
	}

	public double getPolicyAge() {
		return policyAge;
	}

	public void setPolicyAge(double policyAge) {
		this.policyAge = policyAge;
	}

	public double getPolicyDays() {
		return policyDays;
	}

	public void setPolicyDays(double policyDays) {
		this.policyDays = policyDays;
	}

	public double getUnearnedPeriod() {
		return unearnedPeriod;
	}

	public void setUnearnedPeriod(double unearnedPeriod) {
		this.unearnedPeriod = unearnedPeriod;
	}

	public double getPaymentFrequency() {
		return paymentFrequency;
	}

	public void setPaymentFrequency(double paymentFrequency) {
		this.paymentFrequency = paymentFrequency;
	}

	public double getTotalAnnuityPayout() {
		return totalAnnuityPayout;
	}

	public void setTotalAnnuityPayout(double totalAnnuityPayout) {
		this.totalAnnuityPayout = totalAnnuityPayout;
	}

	public double getDiscountInterestRate() {
		return discountInterestRate;
	}

	public void setDiscountInterestRate(double discountInterestRate) {
		this.discountInterestRate = discountInterestRate;
	}

	public double getGrossYieldRatePercent() {
		return grossYieldRatePercent;
	}

	public void setGrossYieldRatePercent(double grossYieldRatePercent) {
		this.grossYieldRatePercent = grossYieldRatePercent;
	}

	public double getGuaranteePeriodDays() {
		return guaranteePeriodDays;
	}

	public void setGuaranteePeriodDays(double guaranteePeriodDays) {
		this.guaranteePeriodDays = guaranteePeriodDays;
	}

	public PolicyEntity getPolicy() {
		return policy;
	}

	public void setPolicy(PolicyEntity policy) {
		this.policy = policy;
	}

	public String getAnnuityFrequencyDesc() {
		return annuityFrequencyDesc;
	}

	public void setAnnuityFrequencyDesc(String annuityFrequencyDesc) {
		this.annuityFrequencyDesc = annuityFrequencyDesc;
	}

	public List<SurrenderValueInstalement> getSurrenderValueInstalementList() {
		return surrenderValueInstalementList;
	}

	/**
	 * Keeps the list passed in, so later changes the caller makes to that list show through this
	 * bean.
	 */
	public void setSurrenderValueInstalementList(
			List<SurrenderValueInstalement> surrenderValueInstalementList) {
		this.surrenderValueInstalementList = surrenderValueInstalementList;
	}
	
	
}
