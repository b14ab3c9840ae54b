/*
 * Maps one EMP_LEAVE_SUSPENSE row that links a leave, by its leave id, to a suspense date and a
 * resume date, with a status stored by ordinal and approval workflow fields. Two records count as
 * equal when they point to the same leave and DateUtil.isSameDate accepts their suspense dates,
 * while the hash uses the leave id alone. A transient suspenseDuration is carried in memory and
 * set only through its setter.
 */
package com.pelbevo.hrms.leave.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * This class represents an instance of a disrupted Leave. This disruption is 
 * a halt in normal Leave activity
 * on a particular Day on pre-scheduled dates.
 *
 */
@Entity
@Table(name = "EMP_LEAVE_SUSPENSE")
public class LeaveSuspenseEntity extends AbstractEntity implements Serializable{

	@Id
	@Column(name = "LEAVE_SUSPENSE_ID", columnDefinition = "Number(10)")
	private long leaveSuspenseID;
	
	/**
	 * Holds the value of the LEAVE_ID key of EMPLOYEE_LEAVE and forms half of the equality key.
	 */
	@Column(name = "LEAVE_ID", columnDefinition = "Number(10)")
	private long employeeLeaveID;
	
	@Column(name = "SUSPENSE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date suspenseDate;
	
	@Column(name = "RESUME_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date resumptionDate;
	
	/**
	 * Stored by ordinal in a one-digit column, so the order of the SuspenseStatusType constants
	 * fixes what saved rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "SUSPENSE_STATUS", columnDefinition = "NUMBER(1)")	
	private SuspenseStatusType status;
	
	/**
	 * Holds information 
	 * regarding workflow of
	 * this Leave Suspense record
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	/**
	 * The Employee that approved this 
	 * Leave Suspense.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";		
	
	
	/**
	 * Transient, so not persisted; created eagerly so getActionTrail starts non-null.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * The duration for this Suspense period duration (days)
	 */
	private transient long suspenseDuration;
	
	
	/**
	 * Dates start null and status at SuspenseStatusType.NONE; approvalStatusID and approver keep
	 * their field defaults of 0 and an empty string.
	 */
	public LeaveSuspenseEntity()
	{
		this.leaveSuspenseID = 0;
		this.employeeLeaveID = 0;
		this.suspenseDate = null;
		this.resumptionDate = null;
		this.status = SuspenseStatusType.NONE;
		this.suspenseDuration = 0;
	}
	
	@Override
	public boolean equals(Object o){
		// Compares the leave id first, so the date check runs only for suspensions of the same
		// leave; leaveSuspenseID, status and resumptionDate are ignored.
		return (o instanceof LeaveSuspenseEntity && ((LeaveSuspenseEntity)o).getEmployeeLeaveID() == this.getEmployeeLeaveID() && DateUtil.isSameDate(((LeaveSuspenseEntity)o).getSuspenseDate(), this.getSuspenseDate()));
	}
	
	/**
	 * Hashes on the leave alone, so entities that equals accepts always share a hash.
	 */
	@Override
	public int hashCode(){
		// Folds the 64-bit leave id into an int by XOR of its high and low halves: id 5 gives 5,
		// while id 4294967297 (2^32 + 1) XORs 1 with 1 in the low bits and hashes to 0.
		return (int)(this.getEmployeeLeaveID() ^ (this.getEmployeeLeaveID() >>> 32));
	}
	
	public long getLeaveSuspenseID() {
		return leaveSuspenseID;
	}
	public void setLeaveSuspenseID(long leaveSuspenseID) {
		this.leaveSuspenseID = leaveSuspenseID;
	}
	public long getEmployeeLeaveID() {
		return employeeLeaveID;
	}
	public void setEmployeeLeaveID(long employeeLeaveID) {
		this.employeeLeaveID = employeeLeaveID;
	}
	public Date getSuspenseDate() {
		return suspenseDate;
	}
	public void setSuspenseDate(Date suspenseDate) {
		this.suspenseDate = suspenseDate;
	}
	public Date getResumptionDate() {
		return resumptionDate;
	}
	public void setResumptionDate(Date resumptionDate) {
		this.resumptionDate = resumptionDate;
	}
	public SuspenseStatusType getStatus() {
		return status;
	}
	public void setStatus(SuspenseStatusType status) {
		this.status = status;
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

	public long getSuspenseDuration() {
		return suspenseDuration;
	}

	public void setSuspenseDuration(long suspenseDuration) {
		this.suspenseDuration = suspenseDuration;
	}
	
	
}
