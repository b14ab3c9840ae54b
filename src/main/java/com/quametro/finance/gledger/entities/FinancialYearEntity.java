/*
 * Maps one row of the FINANCIAL_YAER table. A row holds a year id and number, a current-year
 * marker kept as text, start and end dates as java.sql.Date, the accounting period interval as an
 * enum ordinal, and approval data. Transient fields hold a boolean marker and java.util.Date
 * values next to the stored ones. Nothing in this class converts between the two forms, so callers
 * must keep them in step. Equality and hashing look only at the year number, so two entities with
 * different ids but the same year count as equal.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="FINANCIAL_YAER")
public class FinancialYearEntity extends AbstractEntity implements Serializable{

	@Id
	@Column(name="FIN_YEAR_ID", columnDefinition="NUMBER(10)")
	private int financialYearID;
	
	@Column(name="FIN_YEAR_NUMBER", columnDefinition="NUMBER(4)")
	private int financialYearNumber;
	
	/**
	 * A one-character text column. The boolean currentYearTO is set separately and is not derived
	 * from it.
	 */
	@Column(name="CURRENT_YR", columnDefinition="VARCHAR2(1)")
	private String currentYear;
	
	@Column(name="START_DATE", columnDefinition="DATE")
	private Date startDate;

	@Column(name="END_DATE", columnDefinition="DATE")
	private Date endDate;
	
	/**
	 * Stored by ordinal. The constructor leaves it null until either setter is called.
	 */
	@Column(name="ACCTING_PERIOD_INTERVAL", columnDefinition="NUMBER(1)")
	@Enumerated(value = EnumType.ORDINAL)
	private AccountingPeriodIntervalType accountingPeriodInterval;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver;
	
	/**
	 * This field and the two below are transient, so they are neither stored nor serialized.
	 * cloneEntity still copies them.
	 */
	private transient boolean currentYearTO;
	
	private transient java.util.Date startDateTO;
	
	private transient java.util.Date endDateTO;
	
	private transient BusinessActionTrailEntity actionTrail;
	
	public FinancialYearEntity(){
		super();
		actionTrail = new BusinessActionTrailEntity();
		financialYearID = 0;
		financialYearNumber = 0;
		currentYear = "";
		startDate = null;
		endDate = null;
		accountingPeriodInterval = null;
		approver = "";
		approvalStatusID = 0;
		currentYearTO = false;
		startDateTO = null;
		endDateTO = null;
	}
	
	/**
	 * Copies every field, including the transient ones. The date objects are shared with the
	 * original rather than duplicated. The clone keeps its own new action trail.
	 */
	@Override
	public FinancialYearEntity cloneEntity() {
		FinancialYearEntity clone = new FinancialYearEntity();
		clone.financialYearID = financialYearID;
		clone.financialYearNumber = financialYearNumber;
		clone.currentYear = currentYear;
		clone.startDate = startDate;
		clone.endDate = endDate;
		clone.accountingPeriodInterval = accountingPeriodInterval;
		clone.approver = approver;
		clone.approvalStatusID = approvalStatusID;
		clone.currentYearTO = currentYearTO;
		clone.startDateTO = startDateTO;
		clone.endDateTO = endDateTO;
		return clone;  
	}
	
	
	/**
	 * Compares only the year number, so id, dates and approval data are ignored. A null or a
	 * different type gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof FinancialYearEntity && 
			((FinancialYearEntity)obj).getFinancialYearNumber() == getFinancialYearNumber();
	}

	/**
	 * Uses the year number as the hash, which matches equals. For example, year 2023 hashes to
	 * 2023.
	 */
	@Override
	public int hashCode() {
		return getFinancialYearNumber();
	}

	public int getFinancialYearID() {
		return financialYearID;
	}

	public void setFinancialYearID(int financialYearID) {
		this.financialYearID = financialYearID;
	}

	public int getFinancialYearNumber() {
		return financialYearNumber;
	}

	public void setFinancialYearNumber(int financialYearNumber) {
		this.financialYearNumber = financialYearNumber;
	}

	public String getCurrentYear() {
		return currentYear;
	}

	public void setCurrentYear(String currentYear) {
		this.currentYear = currentYear;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean isCurrentYearTO() {
		return currentYearTO;
	}

	public void setCurrentYearTO(boolean currentYearTO) {
		this.currentYearTO = currentYearTO;
	}

	public java.util.Date getStartDateTO() {
		return startDateTO;
	}

	public void setStartDateTO(java.util.Date startDateTO) {
		this.startDateTO = startDateTO;
	}

	public java.util.Date getEndDateTO() {
		return endDateTO;
	}

	public void setEndDateTO(java.util.Date endDateTO) {
		this.endDateTO = endDateTO;
	}

	public AccountingPeriodIntervalType getAccountingPeriodInterval() {
		return accountingPeriodInterval;
	}
	
	/**
	 * Maps the fixed codes 0 to 4 onto named constants. For example, 1 gives QUARTERLY and 4 gives
	 * SEMIANNUALLY. Any other code leaves the field as it was, which is null on a new entity.
	 */
	public void setAccountingPeriodInterval(int periodInterval) {
		if(periodInterval == 0)
			this.accountingPeriodInterval = AccountingPeriodIntervalType.MONTHLY;
		else if(periodInterval == 1)
			this.accountingPeriodInterval = AccountingPeriodIntervalType.QUARTERLY;
		else if(periodInterval == 2)
			this.accountingPeriodInterval = AccountingPeriodIntervalType.FOURTHNIGHTLY;
		else if(periodInterval == 3)
			this.accountingPeriodInterval = AccountingPeriodIntervalType.BIMONTHLY;
		else if(periodInterval == 4)
			this.accountingPeriodInterval = AccountingPeriodIntervalType.SEMIANNUALLY;
	}

	public void setAccountingPeriodInterval(AccountingPeriodIntervalType accountingPeriodInterval) {
		this.accountingPeriodInterval = accountingPeriodInterval;
	}

	
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	public String getApprover() {
		return approver;
	}

	/**
	 * Overrides the base-class approver setter.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
		
}
