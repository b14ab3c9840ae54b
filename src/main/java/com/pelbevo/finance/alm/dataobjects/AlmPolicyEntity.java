/*
 * Maps one row of the ALM_ACTIVE_POLICY table to a JPA entity. The row holds rates, instalment
 * value, expense reserve and total liability amounts, a valuation date and approval fields for an
 * active policy. Every persisted field is read and written through plain getters and setters, with
 * no checks or derived values. The schedule list is not a column. It stays the empty list from the
 * constructor until a caller fills or replaces it. The rows that could go in it,
 * AlmPolicyScheduleEntity, carry the same ACTIV_POLICY_ID value.
 */
package com.pelbevo.finance.alm.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ALM_ACTIVE_POLICY")
public class AlmPolicyEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Primary key with no generation strategy in the mapping, so a caller assigns it with
	 * setActivePolicyID before persisting. The NUMBER(20) column definition only matters when the
	 * schema is generated.
	 */
	@Id
	@Column(name = "ACTIV_POLICY_ID", columnDefinition = "NUMBER(20)")
	private long activePolicyID;
	
	@Column(name = "INTEREST_RATE", columnDefinition = "DOUBLE PRECISION")
	private double interestRate;
	
	@Column(name = "ANNUAL_EXP_RATE", columnDefinition = "DOUBLE PRECISION")
	private double annualExpenseRate;
	
	@Column(name = "EXP_ESCALATION_RATE", columnDefinition = "DOUBLE PRECISION")
	private double expenseEscalationRate;
	
	@Column(name = "INSTALMNT_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double valueOfInstalments;
	
	@Column(name = "EXPENSE_RESERVE", columnDefinition = "DOUBLE PRECISION")
	private double expenseReserve;
	
	@Column(name = "TOTAL_LIABILITY", columnDefinition = "DOUBLE PRECISION")
	private double totalLiability;
	
	@Column(name = "PA90_MF_RATE", columnDefinition = "DOUBLE PRECISION")
	private double pa90MaleAndFemaleRate;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day on the Date passed in is
	 * dropped when stored.
	 */
	@Column(name = "VALUATION_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date valuationDate;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	/**
	 * Starts as an empty string rather than null, and the constructor leaves it at that value.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Marked transient, so JPA does not map it and Java serialization does not write it. After
	 * deserialization it is null, because this class's constructor does not run then, so readers
	 * should not assume the list exists.
	 */
	private transient List<AlmPolicyScheduleEntity> policyScheduleList;

	
	public AlmPolicyEntity() {
		this.activePolicyID = 0l;
		this.interestRate = 0.0;
		this.annualExpenseRate = 0.0;
		this.expenseEscalationRate = 0.0;
		this.valueOfInstalments = 0.0;
		this.expenseReserve = 0.0;
		this.totalLiability = 0.0;
		this.valuationDate = null;
		this.approvalStatusID = 0;
		this.pa90MaleAndFemaleRate = 0d;
		this.policyScheduleList = new ArrayList<>();
		// Sets the inherited audit-trail suppression flag on every instance built through this
		// constructor, including those JPA creates when loading rows.
		this.setSuppressAuditTrail(true);
	}


	/**
	 * @return the activePolicyID
	 */
	public long getActivePolicyID() {
		return activePolicyID;
	}


	/**
	 * @param activePolicyID the activePolicyID to set
	 */
	public void setActivePolicyID(long activePolicyID) {
		this.activePolicyID = activePolicyID;
	}


	/**
	 * @return the interestRate
	 */
	public double getInterestRate() {
		return interestRate;
	}


	/**
	 * @param interestRate the interestRate to set
	 */
	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}


	/**
	 * @return the annualExpenseRate
	 */
	public double getAnnualExpenseRate() {
		return annualExpenseRate;
	}


	/**
	 * @param annualExpenseRate the annualExpenseRate to set
	 */
	public void setAnnualExpenseRate(double annualExpenseRate) {
		this.annualExpenseRate = annualExpenseRate;
	}


	/**
	 * @return the expenseEscalationRate
	 */
	public double getExpenseEscalationRate() {
		return expenseEscalationRate;
	}


	/**
	 * @param expenseEscalationRate the expenseEscalationRate to set
	 */
	public void setExpenseEscalationRate(double expenseEscalationRate) {
		this.expenseEscalationRate = expenseEscalationRate;
	}


	/**
	 * @return the valueOfInstalments
	 */
	public double getValueOfInstalments() {
		return valueOfInstalments;
	}


	/**
	 * @param valueOfInstalments the valueOfInstalments to set
	 */
	public void setValueOfInstalments(double valueOfInstalments) {
		this.valueOfInstalments = valueOfInstalments;
	}


	/**
	 * @return the expenseReserve
	 */
	public double getExpenseReserve() {
		return expenseReserve;
	}


	/**
	 * @param expenseReserve the expenseReserve to set
	 */
	public void setExpenseReserve(double expenseReserve) {
		this.expenseReserve = expenseReserve;
	}


	/**
	 * @return the totalLiability
	 */
	public double getTotalLiability() {
		return totalLiability;
	}


	/**
	 * @param totalLiability the totalLiability to set
	 */
	public void setTotalLiability(double totalLiability) {
		this.totalLiability = totalLiability;
	}


	/**
	 * @return the valuationDate
	 */
	public Date getValuationDate() {
		return valuationDate;
	}


	/**
	 * @param valuationDate the valuationDate to set
	 */
	public void setValuationDate(Date valuationDate) {
		this.valuationDate = valuationDate;
	}


	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}


	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	
	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}


	/**
	 * @param approver the approver to set
	 */
	@Override
	public void setApprover(String approver) {
		// Overrides the AbstractEntity method, so approver names set through the base type land in
		// this entity's APPROVER_NAME column.
		this.approver = approver;
	}


	/**
	 * @return the policyScheduleList
	 */
	public List<AlmPolicyScheduleEntity> getPolicyScheduleList() {
		// Returns the list itself, not a copy, so adding to the result changes this entity's
		// schedules.
		return policyScheduleList;
	}


	/**
	 * @param policyScheduleList the policyScheduleList to set
	 */
	public void setPolicyScheduleList(List<AlmPolicyScheduleEntity> policyScheduleList) {
		// Stores the given reference as is, so passing null makes later getPolicyScheduleList
		// calls return null.
		this.policyScheduleList = policyScheduleList;
	}


	public double getPa90MaleAndFemaleRate() {
		return pa90MaleAndFemaleRate;
	}


	/**
	 * Written straight to the PA90_MF_RATE column, and the constructor starts it at zero.
	 */
	public void setPa90MaleAndFemaleRate(double pa90MaleAndFemaleRate) {
		this.pa90MaleAndFemaleRate = pa90MaleAndFemaleRate;
	}
}
