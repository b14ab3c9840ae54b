/*
 * JPA entity for the APPRAISAL_TERM table: a named appraisal period given by its first and last
 * month, plus approval status and approver. The months are free text, and equals treats two terms
 * as the same when both month strings match exactly, whatever their ID or name. The action trail
 * is transient and not stored.
 */
package com.pelbevo.hrms.kpi.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "APPRAISAL_TERM")
public class AppraisalTermEntity extends AbstractEntity implements Serializable
{
	/**
	 * The column definition allows at most two digits, so IDs must stay within 99.
	 */
	@Id
	@Column(name = "APPRAISAL_TERM_ID", columnDefinition = "Number(2)")
	private long appraisalTermID;

	@Column(name = "TERM_NAME", columnDefinition = "VARCHAR2(60)")
	private String termName;

	/**
	 * Months are kept as strings, so "Jan" and "January" are different values for equals.
	 */
	@Column(name = "TERM_FIRST_MONTH", columnDefinition = "VARCHAR2(15)")
	private String termFirstMonth;

	@Column(name = "TERM_LAST_MONTH", columnDefinition = "VARCHAR2(15)")
	private String termLastMonth;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver;
	
	private transient BusinessActionTrailEntity actionTrail;

	public AppraisalTermEntity()
	{
		// Defaults are empty strings, so two new terms are equal until their months are set.
		appraisalTermID = 0l;
		termName = "";
		termFirstMonth = "";
		termLastMonth = "";
		approvalStatusID = 0;
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
	}

	/**
	 * Checks if 2 AppraisalTermEntity are the same based on their Appraisal
	 * period against one another.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof AppraisalTermEntity)
		{
			// Calls equals on the other term's month strings, so those must be non-null. ID and
			// termName are ignored, so two differently named terms over the same months are equal.
			return (((AppraisalTermEntity) o).getTermFirstMonth().equals(getTermFirstMonth()))
					&& ((AppraisalTermEntity) o).getTermLastMonth().equals(getTermLastMonth());
		}

		return false;
	}

	public long getAppraisalTermID()
	{
		return appraisalTermID;
	}

	public void setAppraisalTermID(long appraisalTermID)
	{
		this.appraisalTermID = appraisalTermID;
	}

	public String getTermFirstMonth()
	{
		return termFirstMonth;
	}

	public void setTermFirstMonth(String termFirstMonth)
	{
		this.termFirstMonth = termFirstMonth;
	}

	public String getTermLastMonth()
	{
		return termLastMonth;
	}

	public void setTermLastMonth(String termLastMonth)
	{
		this.termLastMonth = termLastMonth;
	}

	public int getApprovalStatusID()
	{
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID)
	{
		this.approvalStatusID = approvalStatusID;
	}

	public String getApprover()
	{
		return approver;
	}

	@Override
	public void setApprover(String approver)
	{
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail()
	{
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail)
	{
		this.actionTrail = actionTrail;
	}

	public String getTermName()
	{
		return termName;
	}

	public void setTermName(String termName)
	{
		this.termName = termName;
	}
}
