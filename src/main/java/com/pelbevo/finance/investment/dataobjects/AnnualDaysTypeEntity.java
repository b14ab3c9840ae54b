/*
 * JPA entity for the ANNUAL_DAYS_TYP table, pairing a named day-count type with its number of days
 * and the usual approval status and approver columns. The constructor fills every field with a
 * non-null default. The action trail is held only in memory and is not persisted. Equality rests
 * on the name alone.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ANNUAL_DAYS_TYP")
public class AnnualDaysTypeEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Primary key column; it is 0 on a new instance until it is set.
	 */
	@Id
	@Column(name = "ANNUAL_DAYS_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long annualDaysTypeID;
	
	@Column(name = "ANNUAL_DAYS_TYPE_NAME", columnDefinition = "VARCHAR2(100)")
	private String annualDaysName;

	@Column(name = "NUMBER_OF_DAYS", columnDefinition = "NUMBER(10)")
	private int numberOfDays;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)") 
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)") 
	private String approver;

	/**
	 * Marked transient, so JPA does not map it and Java serialization skips it; a deserialized
	 * instance has a null trail even though the constructor creates one.
	 */
	private transient BusinessActionTrailEntity actionTrail;

	/**
	 * Defaults are 0 for the numbers and "" for the strings, so a fresh instance compares equal to
	 * any other unnamed instance through equals.
	 */
	public AnnualDaysTypeEntity(){
		super();
		approvalStatusID = 0;
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
		
		annualDaysTypeID = 0;
		annualDaysName = "";
		numberOfDays = 0;
		
	}
	
	/**
	 * Only annualDaysName is compared, so two rows with different IDs or day counts but the same
	 * name, for example both named "Actual", are treated as equal.
	 */
	@Override
	public boolean equals(Object obj){
		return (obj instanceof AnnualDaysTypeEntity && ((AnnualDaysTypeEntity)obj).getAnnualDaysName().equals(this.getAnnualDaysName()));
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

	public String getAnnualDaysName() {
		return annualDaysName;
	}

	public void setAnnualDaysName(String annualDaysName) {
		this.annualDaysName = annualDaysName;
	}

	public int getNumberOfDays() {
		return numberOfDays;
	}

	public void setNumberOfDays(int numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	public long getAnnualDaysTypeID() {
		return annualDaysTypeID;
	}

	public void setAnnualDaysTypeID(long annualDaysTypeID) {
		this.annualDaysTypeID = annualDaysTypeID;
	}

}
