/*
 * Header row of the FX_REVALUATION table for one revaluation run. It holds a description, the
 * owning financial year's id, the revaluation date and the start and end of the period covered.
 * Detail rows point back to it through the same id column. Equality compares the description
 * without regard to case, plus the period dates through DateUtil.isSameDate. hashCode folds case
 * on the description only, so equal objects hash alike. The transient financialYearNumber sits
 * beside the stored financialYearID but is set separately.
 */
package com.quametro.finance.gledger.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "FX_REVALUATION")
public class ForexRevaluationEntity extends AbstractEntity implements Serializable{

	@Id
	@Column(name = "FX_REVALUATION_ID", columnDefinition = "Number(12)")
	private long forexRevaluationID;
	
	@Column(name = "DESCRIPTION", columnDefinition = "VARCHAR2(100)")
	private String description;
	
	/**
	 * Held as a long in a Number(12) column, while FinancialYearEntity keeps its id as an int.
	 */
	@Column(name = "FINANCIAL_YR_ID", columnDefinition = "Number(12)")
	private long financialYearID;
	
	@Column(name = "REVALUATION_DATE", columnDefinition = "DATE")
	@Temporal(value = TemporalType.DATE)
	private Date revaluationDate;
	
	@Column(name = "PERIOD_START_DATE", columnDefinition = "DATE")
	@Temporal(value = TemporalType.DATE)
	private Date periodStartDate;
	
	@Column(name = "PERIOD_END_DATE", columnDefinition = "DATE")
	@Temporal(value = TemporalType.DATE)
	private Date periodEndDate;
		
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver;
	
	private transient BusinessActionTrailEntity actionTrail;
	
	private transient int financialYearNumber;
	
	public ForexRevaluationEntity(){
		super();
		actionTrail = new BusinessActionTrailEntity();
		forexRevaluationID = 0;
		description = "";
		financialYearID = 0;
		revaluationDate = null;		
		periodStartDate = null;
		periodEndDate = null;
		financialYearNumber = 0;
		approvalStatusID = 0;
		approver = "";
	}

	/**
	 * Copies each field by reference, so the three Date objects are shared with the original. The
	 * clone keeps its own new action trail.
	 */
	@Override
	public ForexRevaluationEntity cloneEntity() {
		ForexRevaluationEntity clone = new ForexRevaluationEntity();
		clone.forexRevaluationID = forexRevaluationID;
		clone.description = description;
		clone.financialYearID = financialYearID;
		clone.revaluationDate = revaluationDate;
		clone.periodStartDate = periodStartDate;
		clone.periodEndDate= periodEndDate;
		clone.financialYearNumber = financialYearNumber;
		clone.approvalStatusID = approvalStatusID;
		clone.approver = approver;
		return clone; 
	}

	/**
	 * Ignores the id, the revaluation date and the approval data. The other entity's description
	 * must not be null, because equalsIgnoreCase is called on it.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof ForexRevaluationEntity && 
				((ForexRevaluationEntity)obj).getDescription().equalsIgnoreCase(getDescription()) && 
				DateUtil.isSameDate(((ForexRevaluationEntity)obj).getPeriodStartDate(), getPeriodStartDate()) &&
				DateUtil.isSameDate(((ForexRevaluationEntity)obj).getPeriodEndDate(), getPeriodEndDate());
	}

	/**
	 * Hashes the description only, ignoring case, so entities that are equal share a hash code.
	 */
	@Override
	public int hashCode() {
		// A null description hashes to 0.
		int hash = 0;
		String desc = getDescription();
		if (desc != null) {
			for (int i = 0; i < desc.length(); ) {
				int cp = desc.codePointAt(i);
				// Converts each code point to upper case and then to lower case, so case variants
				// fold to the same value. For example, "Ab" and "AB" both give 31*97+98 = 3105.
				hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(cp));
				// Steps by charCount so that a surrogate pair is read as one code point rather
				// than two halves.
				i += Character.charCount(cp);
			}
		}
		return hash;
	}



	/**
	 * True only when the description is blank and both period dates are null; the revaluation date
	 * and year are not checked. The description must not be null, which holds unless
	 * setDescription(null) was called.
	 */
	public boolean isEmpty() {		
		return description.trim().length() == 0 && periodStartDate == null && periodEndDate == null;
	}

	
	/*
	 * Getters and Setters
	 */
	
	public long getForexRevaluationID() {
		return forexRevaluationID;
	}

	public void setForexRevaluationID(long forexRevaluationID) {
		this.forexRevaluationID = forexRevaluationID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getRevaluationDate() {
		return revaluationDate;
	}

	public void setRevaluationDate(Date revaluationDate) {
		this.revaluationDate = revaluationDate;
	}

	public Date getPeriodStartDate() {
		return periodStartDate;
	}

	public void setPeriodStartDate(Date periodStartDate) {
		this.periodStartDate = periodStartDate;
	}

	public Date getPeriodEndDate() {
		return periodEndDate;
	}

	public void setPeriodEndDate(Date periodEndDate) {
		this.periodEndDate = periodEndDate;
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

	public long getFinancialYearID() {
		return financialYearID;
	}

	public void setFinancialYearID(long financialYearID) {
		this.financialYearID = financialYearID;
	}

	public int getFinancialYearNumber() {
		return financialYearNumber;
	}

	public void setFinancialYearNumber(int financialYearNumber) {
		this.financialYearNumber = financialYearNumber;
	}
}
