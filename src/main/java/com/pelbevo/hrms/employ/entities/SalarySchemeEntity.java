/*
 * JPA entity for the SALARY_SCHEME table, holding a scheme's ID, name, description and approval
 * fields. Its grade list and action trail are transient, so JPA never reads or writes them and
 * they exist only in memory. The constructor sets non-null defaults and then calls
 * initializeTransients to create the empty grade list. equals compares scaleID when both IDs are
 * set and scaleName otherwise.
 */
package com.pelbevo.hrms.employ.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SALARY_SCHEME")
public class SalarySchemeEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name = "SCALE_ID", columnDefinition = "Number(10)")
	private int scaleID;

	@Column(name = "SCALE_NAME", columnDefinition = "VARCHAR2(100)")
	private String scaleName;

	@Column(name = "SCALE_DESC", columnDefinition = "VARCHAR2(255)")
	private String description;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	/**
	 * The caller fills this in; SalaryGradeEntity links back only through its salarySchemeID
	 * number.
	 */
	private transient List<SalaryGradeEntity> salaryGradeList;

	private transient BusinessActionTrailEntity actionTrail;

	public SalarySchemeEntity()
	{
		approvalStatusID = 0;
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
		scaleID = 0;
		scaleName = "";
		description = "";

		initializeTransients();
	}

	/**
	 * Replaces salaryGradeList with a new empty list and touches nothing else. Because it is
	 * public, calling it on a loaded scheme drops any grades already attached. It can also restore
	 * the list after deserialization, which leaves this transient field null.
	 */
	public void initializeTransients()
	{
		salaryGradeList = new ArrayList<>();
	}

	/**
	 * Checks if 2 SalarySchemeEntity objects are the same based on 2 cases...
	 * 1. where both have valid scaleIDs > 0. Then it checks if it's the same
	 * scaleID. 2. where one or both have scaleIDs of 0. Then it checks if it's
	 * the same scaleName. If both cases fail, it returns false;
	 */
	@Override
	public boolean equals(Object o)
	{
		boolean eqls = false;

		if (o instanceof SalarySchemeEntity)
		{
			// Example: IDs 3 and 3 match. IDs 3 and 0 fall back to names, so "Main" equals "Main"
			// whatever the IDs. This object's scaleName must not be null.
			if (getScaleID() != 0 && ((SalarySchemeEntity) o).getScaleID() != 0)
			{
				eqls = getScaleID() == ((SalarySchemeEntity) o).getScaleID();
			} else
			{
				eqls = getScaleName().equals(((SalarySchemeEntity) o).getScaleName());
			}
		}

		return eqls;
	}

	public int getScaleID()
	{
		return scaleID;
	}

	public void setScaleID(int scaleID)
	{
		this.scaleID = scaleID;
	}

	public String getScaleName()
	{
		return scaleName;
	}

	public void setScaleName(String scaleName)
	{
		this.scaleName = scaleName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public List<SalaryGradeEntity> getSalaryGradeList()
	{
		return salaryGradeList;
	}

	public void setSalaryGradeList(List<SalaryGradeEntity> salaryGradeList)
	{
		this.salaryGradeList = salaryGradeList;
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
