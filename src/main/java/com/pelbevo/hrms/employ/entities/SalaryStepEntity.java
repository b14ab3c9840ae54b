/*
 * JPA entity for the SALARY_STEP table: one step of a grade, with its code, name, owning grade ID,
 * value, and whether that value is flat or a percentage. The amount type is stored as its enum
 * ordinal, and an int overload of setAmountType turns a raw ordinal back into the enum. The
 * percent flag and action trail are transient and held only in memory. Equality follows the same
 * ID-then-name rule as the grade and scheme entities.
 */
package com.pelbevo.hrms.employ.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SALARY_STEP")
public class SalaryStepEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name = "STEP_ID", columnDefinition = "Number(20)")
	private long stepID;

	@Column(name = "STEP_CODE", columnDefinition = "VARCHAR2(10)")
	private String stepCode;

	@Column(name = "STEP_NAME", columnDefinition = "VARCHAR2(100)")
	private String stepName;

	/**
	 * Matches SalaryGradeEntity's long gradeID, but it is a plain column, not a JPA relation.
	 */
	@Column(name = "SALARY_GRADE_ID", columnDefinition = "Number(20)")
	private long salaryGradeID;

	@Column(name = "STEP_VALUE", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal stepValue;

	/**
	 * Stored as 0 or 1 by position, so reordering or inserting constants in SalaryStepAmountType
	 * would change what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "AMOUNT_TYPE", columnDefinition = "Number(1)")
	private SalaryStepAmountType amountType;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	/**
	 * Separate from amountType and not persisted. Nothing in this class sets one from the other,
	 * so the two can disagree.
	 */
	private transient boolean percent;
	
	private transient BusinessActionTrailEntity actionTrail;

	public SalaryStepEntity()
	{
		approvalStatusID = 0;
		approver = "";
		stepID = 0;
		stepCode = "";
		stepName = "";
		salaryGradeID = 0;
		stepValue = BigDecimal.ZERO;
		percent = false;
		// Unlike the other fields this starts null, so a step saved before setAmountType is called
		// has no amount type.
		amountType = null;
		actionTrail = new BusinessActionTrailEntity();
	}

	/**
	 * Checks if 2 SalaryStepEntity objects are the same based on 2 cases...
	 * 1. where both have valid stepIDs > 0. Then it checks if it's the same
	 * stepID. 2. where one or both have stepIDs of 0. Then it checks if it's
	 * the same stepName. If both cases fail, it returns false;
	 */
	@Override
	public boolean equals(Object o)
	{
		boolean eqls = false;

		if (o instanceof SalaryStepEntity)
		{
			// Example: step IDs 8 and 0 fall through to stepName, so "Step 1" matches "Step 1".
			// This object's stepName must not be null.
			if (getStepID() != 0 && ((SalaryStepEntity) o).getStepID() != 0)
			{
				eqls = getStepID() == ((SalaryStepEntity) o).getStepID();
			} else
			{
				eqls = getStepName().equals(((SalaryStepEntity) o).getStepName());
			}
		}

		return eqls;
	}

	public long getStepID()
	{
		return stepID;
	}

	public void setStepID(long stepID)
	{
		this.stepID = stepID;
	}

	public String getStepCode()
	{
		return stepCode;
	}

	public void setStepCode(String stepCode)
	{
		this.stepCode = stepCode;
	}

	public String getStepName()
	{
		return stepName;
	}

	public void setStepName(String stepName)
	{
		this.stepName = stepName;
	}

	public long getSalaryGradeID()
	{
		return salaryGradeID;
	}

	public void setSalaryGradeID(long salaryGradeID)
	{
		this.salaryGradeID = salaryGradeID;
	}

	public BigDecimal getStepValue()
	{
		return stepValue;
	}

	public void setStepValue(BigDecimal stepValue)
	{
		this.stepValue = stepValue;
	}

	public boolean isPercent()
	{
		return percent;
	}

	public void setPercent(boolean percent)
	{
		this.percent = percent;
	}

	public SalaryStepAmountType getAmountType()
	{
		return amountType;
	}

	public void setAmountType(SalaryStepAmountType amountType)
	{
		this.amountType = amountType;
	}

	/**
	 * Maps a raw ordinal to the enum: 0 gives FLAT_AMOUNT and 1 gives PERCENTAGE_AMOUNT. Any other
	 * value, such as 2 or -1, is ignored and leaves amountType as it was, possibly null.
	 */
	public void setAmountType(int amountTypeOrd)
	{
		if (amountTypeOrd == SalaryStepAmountType.FLAT_AMOUNT.ordinal())
		{
			amountType = SalaryStepAmountType.FLAT_AMOUNT;
		} else if (amountTypeOrd == SalaryStepAmountType.PERCENTAGE_AMOUNT.ordinal())
		{
			amountType = SalaryStepAmountType.PERCENTAGE_AMOUNT;
		}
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
}
