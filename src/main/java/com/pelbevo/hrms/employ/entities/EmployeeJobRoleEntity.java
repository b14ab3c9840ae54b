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

/** <b>EmployeeJobRoleEntity</b> is a job role within a department, holding the job functions that belong to it. <br/><br/>

 * @see AbstractEntity
 * @see Serializable
 * @see BusinessActionTrailEntity
 * @see JobFunctionEntity
 * @see DepartmentEntity
 */
@Entity
@Table(name = "EMPLOYEE_JOB_ROLE")
public class EmployeeJobRoleEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name = "EMPLOY_JOB_ROLE_ID", columnDefinition = "Number(10)")
	private long employeeJobRoleID;
	
	@Column(name = "JOB_CODE", columnDefinition = "Varchar2(10)")
	private String jobCode;
	@Column(name = "JOB_TITLE", columnDefinition="Varchar2(100)")
	private String jobTitle;

	@Column(name = "DEPARTMENT_ID", columnDefinition = "Number(10)")
	private int departmentID;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * Transient fields are not stored in the table and are skipped by Java serialization. Field
	 * initializers and this constructor do not run on deserialization, so these come back null
	 * there.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	private transient List<JobFunctionEntity> jobFunctionList;
	private transient String departmentName;

	/**
	 * Starts text fields at "" and the function list empty, so equals and findJobFunctionByID work
	 * on a new instance. approvalStatusID stays 0.
	 */
	public EmployeeJobRoleEntity() {
		this.employeeJobRoleID = 0;
		this.jobCode = "";
		this.jobTitle = "";
		this.departmentID = 0;
		this.jobFunctionList = new ArrayList<>();
		this.departmentName = "";
	}

	/**
	 * Two roles are equal when their job titles match and their department IDs are the same.
	 * employeeJobRoleID is ignored, so an unsaved role (ID 0) equals a stored one with the same
	 * title in the same department. A null title on this object throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if (o instanceof EmployeeJobRoleEntity) {
			eqls = (getJobTitle().equals(((EmployeeJobRoleEntity) o).getJobTitle())
					&& ((EmployeeJobRoleEntity) o).getDepartmentID() == this.getDepartmentID());
		}
		return eqls;
	}

	@Override
	public int hashCode() {
		return 31 * (jobTitle == null ? 0 : jobTitle.hashCode()) + departmentID;
	}

	/**
	 * Returns the first function whose jobFunctionID matches. Returns null when none matches or
	 * the list is empty, and throws NullPointerException if the list was set to null.
	 */
	public JobFunctionEntity findJobFunctionByID(long jobFuncID) {
		JobFunctionEntity jobFunc = null;
		for (JobFunctionEntity function : jobFunctionList) {
			if (function.getJobFunctionID() == jobFuncID) {
				jobFunc = function;
				break;
			}
		}
		return jobFunc;
	}

	/**
	 * @return the employeeJobRoleID
	 */
	public long getEmployeeJobRoleID() {
		return employeeJobRoleID;
	}

	/**
	 * @param employeeJobRoleID the employeeJobRoleID to set
	 */
	public void setEmployeeJobRoleID(long employeeJobRoleID) {
		this.employeeJobRoleID = employeeJobRoleID;
	}

	/**
	 * @return the jobCode
	 */
	public String getJobCode() {
		return jobCode;
	}

	/**
	 * @param jobCode the jobCode to set
	 */
	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}

	/**
	 * @return the jobTitle
	 */
	public String getJobTitle() {
		return jobTitle;
	}

	/**
	 * @param jobTitle the jobTitle to set
	 */
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	/**
	 * @return the departmentID
	 */
	public int getDepartmentID() {
		return departmentID;
	}

	/**
	 * @param departmentID the departmentID to set
	 */
	public void setDepartmentID(int departmentID) {
		this.departmentID = departmentID;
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
		this.approver = approver;
	}

	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	/**
	 * @return the jobFunctionList
	 */
	public List<JobFunctionEntity> getJobFunctionList() {
		return jobFunctionList;
	}

	/**
	 * @param jobFunctionList the jobFunctionList to set
	 */
	public void setJobFunctionList(List<JobFunctionEntity> jobFunctionList) {
		// Keeps the caller's list itself, not a copy, so later changes to it show up in
		// findJobFunctionByID.
		this.jobFunctionList = jobFunctionList;
	}

	/**
	 * @return the departmentName
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName the departmentName to set
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

}
