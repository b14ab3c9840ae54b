package com.pelbevo.hrms.kpi.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * This class represents the KPI rating score of an Employee for a job role.
 *
 */
@Entity
@Table(name = "KPI_RATING")
public class EmployeeKPIRatingEntity extends AbstractEntity implements Serializable{

	/**
	 * Primary key; the constructor sets 0 and the class never assigns it, so a new rating has 0
	 * until its id is set.
	 */
	@Id
	@Column(name = "KPI_RATING_ID", columnDefinition = "Number(20)")
	private long employeeRatingID;
	
	/**
	 * A unique id identifying each 
	 * KPI Appraisal approved for an employee
	 */
	@Column(name = "EMP_APPRAISAL_ID", columnDefinition = "Number(20)")
	private long employeeAppraisalID;
	
	/**
	 * The id of the job role
	 * this rating applies to.
	 */
	@Column(name = "JOB_ROLE_ID", columnDefinition = "Number(20)")
	private long jobFuncID;
	
	/**
	 * This is the Grade point
	 * assigned to the Employee
	 * as a KPI Score.
	 */
	
	@Column(name = "KPI_SCORE", columnDefinition = "DOUBLE PRECISION")
	private double ratingScore;
	
	/**
	 * Holds information 
	 * regarding workflow of
	 * this Appraisal Grade 
	 * from Prepared to Approved.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	/**
	 * The Employee that approved this 
	 * KPI Rating.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";		
	
	/**
	 * This holds the 
	 * identity of the 
	 * Employee that prepared
	 * this KPI Appraisal Score.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * Transient, so JPA does not store it in KPI_RATING and Java serialization skips it. It starts
	 * as an empty string.
	 */
	private transient String jobRoleName;
	
	/**
	 * employeeAppraisalID and approvalStatusID are not set here and keep the Java default of 0.
	 */
	public EmployeeKPIRatingEntity()
	{
		this.employeeRatingID = 0;
		this.jobFuncID = 0;
		this.ratingScore = 0;
		this.jobRoleName = "";
	}
	
	
	/**
	 * Equality uses only jobFuncID. Two ratings for the same job role are equal even when their
	 * id, appraisal or score differ, so list lookups by equals match on job role alone.
	 */
	@Override
	public boolean equals(Object o){
		return (o instanceof EmployeeKPIRatingEntity && ((EmployeeKPIRatingEntity)o).getJobFuncID() == this.getJobFuncID());
	}
	@Override
	public int hashCode(){
		return (int)(jobFuncID ^ (jobFuncID >>> 32));
	}
	public long getEmployeeRatingID() {
		return employeeRatingID;
	}
	public void setEmployeeRatingID(long employeeRatingID) {
		this.employeeRatingID = employeeRatingID;
	}
	public long getEmployeeAppraisalID() {
		return employeeAppraisalID;
	}
	public void setEmployeeAppraisalID(long employeeAppraisalID) {
		this.employeeAppraisalID = employeeAppraisalID;
	}
	public long getJobFuncID() {
		return jobFuncID;
	}
	public void setJobFuncID(long jobFuncID) {
		this.jobFuncID = jobFuncID;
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
	 * Overrides the setter declared on AbstractEntity, so code that works through the base type
	 * writes this APPROVER_NAME column.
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

	public double getRatingScore() {
		return ratingScore;
	}

	public void setRatingScore(double ratingScore) {
		this.ratingScore = ratingScore;
	}


	public String getJobRoleName() {
		return jobRoleName;
	}


	public void setJobRoleName(String jobRoleName) {
		this.jobRoleName = jobRoleName;
	}
	
	
}
