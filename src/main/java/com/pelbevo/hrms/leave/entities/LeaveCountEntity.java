/*
 * Maps one EMPLOYEE_LEAVE_COUNT row that holds the days left and days spent in an application year
 * for one employee code and leave type id, along with approval workflow fields. Equality and
 * hashing use only the leave type id and employee code, so records for different years or with
 * different ids compare as equal. A transient leaveCount is carried with the object but is not
 * stored.
 */
package com.pelbevo.hrms.leave.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * This class represents the yearly count of a leave type
 * used and left for an Employee.
 *
 */
@Entity
@Table(name = "EMPLOYEE_LEAVE_COUNT")
public class LeaveCountEntity extends AbstractEntity implements Serializable{

	/**
	 * Primary key; it is 0 after construction and plays no part in equality.
	 */
	@Id
	@Column(name = "LEAVE_COUNT_ID", columnDefinition = "Number(10)")
	private int leaveCountID;
	
	@Column(name = "LEAVE_TYPE_ID", columnDefinition = "Number(2)")
	private int leaveTypeId;
	
	@Column(name = "EMPLOYEE_CODE", columnDefinition = "VARCHAR2(20)")
	private String employeeCode;
	
	/**
	 * This is the days left from the yearly grant
	 * available for leave.
	 */
	@Column(name = "DAYS_LEFT", columnDefinition = "Number(2)")
	private int daysLeft;
	
	/**
	 * This is the count days spent thus within the
	 * entitled Leave grant count per year.
	 */
	@Column(name = "DAYS_SPENT", columnDefinition = "Number(2)")
	private int daysSpent;
	
	/**
	 * This holds the year in which the 
	 * Leave Application is processed.
	 */
	@Column(name = "APPLICATION_YEAR", columnDefinition = "NUMBER(4)")
	private int applicationYear;
	
	/**
	 * Holds information 
	 * regarding workflow of
	 * this Leave Count record
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	/**
	 * The Employee that approved this 
	 * Leave Count record.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient, so not persisted; created eagerly so getActionTrail starts non-null.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * Transient count held only in memory and independent of daysLeft and daysSpent; nothing here
	 * derives one from the others.
	 */
	private transient int leaveCount;
	
	/**
	 * Sets the ids, counts and year to 0 and employeeCode to an empty string, so equals can call
	 * employeeCode.equals on a fresh instance.
	 */
	public LeaveCountEntity()
	{
		this.leaveCountID = 0;
		this.leaveTypeId = 0;
		this.employeeCode = "";
		this.daysLeft = 0;
		this.daysSpent = 0;
		this.applicationYear = 0;
		this.leaveCount = 0;
	}
	
	
	@Override
	public boolean equals(Object o){
		// Matches on leave type id first, then compares employee codes with String.equals;
		// applicationYear, the day counts and leaveCountID play no part.
		return (o instanceof LeaveCountEntity && ((LeaveCountEntity)o).getLeaveTypeId() == this.getLeaveTypeId() && ((LeaveCountEntity)o).getEmployeeCode().equals(this.getEmployeeCode()));
	}
	@Override
	public int hashCode(){
		// Combines the same two keys as equals: leave type 3 with a code hash of 100 gives 31 * 3
		// + 100 = 193, and a null code adds 0.
		return 31 * this.getLeaveTypeId() + (this.getEmployeeCode() == null ? 0 : this.getEmployeeCode().hashCode());
	}
	public int getLeaveCountID() {
		return leaveCountID;
	}
	public void setLeaveCountID(int leaveCountID) {
		this.leaveCountID = leaveCountID;
	}
	public int getLeaveTypeId() {
		return leaveTypeId;
	}
	public void setLeaveTypeId(int leaveTypeId) {
		this.leaveTypeId = leaveTypeId;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public int getDaysLeft() {
		return daysLeft;
	}
	public void setDaysLeft(int daysLeft) {
		this.daysLeft = daysLeft;
	}
	public int getDaysSpent() {
		return daysSpent;
	}
	public void setDaysSpent(int daysSpent) {
		this.daysSpent = daysSpent;
	}
	public int getApplicationYear() {
		return applicationYear;
	}
	public void setApplicationYear(int applicationYear) {
		this.applicationYear = applicationYear;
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


	public int getLeaveCount() {
		return leaveCount;
	}


	public void setLeaveCount(int leaveCount) {
		this.leaveCount = leaveCount;
	}
	
	
}
