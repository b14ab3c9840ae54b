/*
 * JPA entity for one row of the SALARY_GRADE table: a grade's code, name, amount, owning scheme
 * key, approval status and approver name. The step list and action trail are Java transient
 * fields, so JPA skips them and whatever loads the grade must fill them in. The constructor gives
 * every field a non-null starting value, which equals relies on when it falls back from comparing
 * IDs to comparing names.
 */
package com.pelbevo.hrms.employ.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SALARY_GRADE")
public class SalaryGradeEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name = "GRADE_ID", columnDefinition = "Number(20)")
	private long gradeID;

	@Column(name = "GRADE_CODE", columnDefinition = "VARCHAR2(20)")
	private String gradeCode;

	@Column(name = "GRADE_NAME", columnDefinition = "VARCHAR2(100)")
	private String gradeName;
	
	@Column(name = "GRADE_AMT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal gradeAmount;
	
	/**
	 * Holds the scheme key as a plain int column. No JPA relationship joins it to
	 * SalarySchemeEntity, so the code that sets it must keep it matching a real scheme.
	 */
	@Column(name = "SALARY_SCHEMEL_ID", columnDefinition = "Number(10)")
	private int salarySchemeID;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	/**
	 * Transient, so neither JPA nor Java serialization keeps it. After deserialization it is null,
	 * because this Serializable class's own constructor does not run then.
	 */
	private transient List<SalaryStepEntity> salaryStepList;

	private transient BusinessActionTrailEntity actionTrail;

	/**
	 * New instances start unsaved with ID 0, empty strings and an empty step list, so equals on
	 * two fresh grades compares their names.
	 */
	public SalaryGradeEntity()
	{
		approvalStatusID = 0;
		approver = "";
		gradeID = 0;
		gradeCode = "";
		gradeName = "";
		gradeAmount = BigDecimal.ZERO;
		salarySchemeID = 0;
		salaryStepList = new ArrayList<>();
		actionTrail = new BusinessActionTrailEntity();
	}

	/**
	 * Checks if 2 SalaryGradeEntity objects are the same based on 2 cases...
	 * 1. where both have valid gradeIDs > 0. Then it checks if it's the same
	 * gradeID. 2. where one or both have gradeIDs of 0. Then it checks if it's
	 * the same gradeName. If both cases fail, it returns false;
	 */
	@Override
	public boolean equals(Object o)
	{
		boolean eqls = false;

		if (o instanceof SalaryGradeEntity)
		{
			// Example: IDs 5 and 5 give true, and 5 and 6 give false. IDs 5 and 0 skip to the name
			// test, so a saved grade equals an unsaved one with the same gradeName. The name test
			// calls equals on this object's gradeName, so that must not be null.
			if (getGradeID() != 0 && ((SalaryGradeEntity) o).getGradeID() != 0)
			{
				eqls = getGradeID() == ((SalaryGradeEntity) o).getGradeID();
			} else
			{
				eqls = getGradeName().equals(((SalaryGradeEntity) o).getGradeName());
			}
		}

		return eqls;
	}
	
	public long getGradeID()
	{
		return gradeID;
	}

	public void setGradeID(long gradeID)
	{
		this.gradeID = gradeID;
	}

	public String getGradeCode()
	{
		return gradeCode;
	}

	public void setGradeCode(String gradeCode)
	{
		this.gradeCode = gradeCode;
	}

	public String getGradeName()
	{
		return gradeName;
	}

	public void setGradeName(String gradeName)
	{
		this.gradeName = gradeName;
	}
	
	public BigDecimal getGradeAmount() 
	{
		return gradeAmount;
	}

	public void setGradeAmount(BigDecimal gradeAmount) 
	{
		this.gradeAmount = gradeAmount;
	}

	public int getSalarySchemeID() 
	{
		return salarySchemeID;
	}

	public void setSalarySchemeID(int salarySchemeID) 
	{
		this.salarySchemeID = salarySchemeID;
	}

	/**
	 * Returns the list itself, not a copy, so adding steps through it changes this grade.
	 */
	public List<SalaryStepEntity> getSalaryStepList()
	{
		return salaryStepList;
	}

	public void setSalaryStepList(List<SalaryStepEntity> salaryStepList)
	{
		this.salaryStepList = salaryStepList;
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
