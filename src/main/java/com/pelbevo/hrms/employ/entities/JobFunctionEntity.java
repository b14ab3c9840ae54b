package com.pelbevo.hrms.employ.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** <b><code>JobFunctionEntity</code></b> is a single function of an employee job role, with its specification and description.
 * 
 <br/><br/>
 * @see AbstractEntity
 * @see com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity
 */
@Entity
@Table(name = "JOB_FUNCTION")
public class JobFunctionEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name = "JOB_FUNCTION_ID", columnDefinition = "Number(10)")
	private long jobFunctionID;

	/**
	 * Ties the function to a role through EMPLOY_JOB_ROLE_ID. The column has the same Number(10)
	 * width as in EMPLOYEE_JOB_ROLE.
	 */
	@Column(name = "EMPLOY_JOB_ROLE_ID", columnDefinition = "Number(10)")
	private long employeeJobRoleID;

	@Column(name = "JOB_SPECK", columnDefinition="Varchar2(60)")
	private String jobSpecification;

	@Column(name = "JOB_DESC", columnDefinition="Varchar2(450)")
	private String jobDescription;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * Not stored, and null after Java deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * approvalStatusID stays 0 and approver keeps its "" initializer.
	 */
	public JobFunctionEntity() {
		this.jobFunctionID = 0;
		this.jobSpecification = "";
		this.employeeJobRoleID = 0;
		this.jobDescription = "";
	}

	/**
	 * Equal when both have the same job role ID and the same job description. jobFunctionID and
	 * jobSpecification are ignored. A function with the same description under another role is not
	 * equal. The other object's description is dereferenced, so a null description there throws
	 * NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		return (o instanceof JobFunctionEntity
				&& ((JobFunctionEntity) o).getEmployeeJobRoleID() == this.getEmployeeJobRoleID()
				&& ((JobFunctionEntity) o).getJobDescription().equals(this.getJobDescription()));
	}

	/**
	 * @return the jobFunctionID
	 */
	public long getJobFunctionID() {
		return jobFunctionID;
	}

	/**
	 * @param jobFunctionID the jobFunctionID to set
	 */
	public void setJobFunctionID(long jobFunctionID) {
		this.jobFunctionID = jobFunctionID;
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
	 * @return the jobDescription
	 */
	public String getJobDescription() {
		return jobDescription;
	}

	/**
	 * @param jobDescription the jobDescription to set
	 */
	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

	/**
	 * @return the jobSpecification
	 */
	public String getJobSpecification() {
		return jobSpecification;
	}

	/**
	 * @param jobSpecification the jobSpecification to set
	 */
	public void setJobSpecification(String jobSpecification) {
		this.jobSpecification = jobSpecification;
	}

}
