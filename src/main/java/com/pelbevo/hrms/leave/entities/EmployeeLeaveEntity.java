/*
 * Maps one leave application row of EMPLOYEE_LEAVE: the employee code, leave type id, start, end
 * and resumption dates, granted amount, year, duration and two status enums stored by ordinal
 * position. Fields marked transient, such as employeeName, leaveType, fixedDuration and daysLeft,
 * are held in memory only and are never written by JPA. Status can be set either from the enum or
 * from a raw ordinal through the int overloads, which map recognized ordinals to constants and
 * ignore the rest. The constructor gives every field a non-null start value except the four dates
 * and purpose.
 */
package com.pelbevo.hrms.leave.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * This class represents an instance of an Employee Leave.
 *
 */
@Entity
@Table(name = "EMPLOYEE_LEAVE")
public class EmployeeLeaveEntity extends AbstractEntity implements Serializable{

	/**
	 * Primary key, 0 after construction until assigned.
	 */
	@Id
	@Column(name = "LEAVE_ID", columnDefinition = "Number(20)")
	private long employeeLeaveID;
	
	/**
	 * Numeric leave type key, kept apart from the transient leaveType object, so setting one does
	 * not update the other.
	 */
	@Column(name = "LEAVE_TYPE_ID", columnDefinition = "Number(2)")
	private int leaveTypeId;
	
	/**
	 * Transient display name held only in memory; the persisted link to the employee is
	 * employeeCode.
	 */
	private transient String employeeName;
	
	@Column(name = "EMPLOYEE_CODE", columnDefinition = "VARCHAR2(20)")
	private String employeeCode;
	
	/**
	 * This is the date in which the Leave
	 * is meant to start, not the validity date.
	 */
	@Column(name = "START_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date startDate;
	
	/**
	 * This is the date in which the Leave
	 * meant to end or terminate.
	 */
	@Column(name = "END_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date endDate;

	/**
	 * This is the date in which the Employee is/was
	 * post for resumption after Leave.
	 */
	@Column(name = "RESUMPTION_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date resumptionDate;
	
	/**
	 * This is the grant approved
	 * for this Employee Leave.
	 */
	@Column(name = "LEAVE_GRANT_AMT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal leaveGrantAmount;
	
	/**
	 * This could sometimes be needed to elaborate what
	 * the leave should be used for. Its optional at times.
	 */
	@Column(name = "PURPOSE", columnDefinition = "VARCHAR2(256)")
	private String purpose;
	
	/**
	 * This holds the year in which the 
	 * Leave Application is processed.
	 */
	@Column(name = "APPLICATION_YEAR", columnDefinition = "NUMBER(4)")
	private int applicationYear;
	
	/**
	 * This holds the date in which the 
	 * Application is created
	 */
	@Column(name = "CREATE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date createDate;
	
	/**
	 * This holds the actual status of
	 * the leave application whether its
	 * pending, Active, Suspended, or Spent.
	 */
	@Column(name = "APPROVED_FLG", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private LeaveAppStatusType leaveStatus;
	
	/**
	 * Stored by ordinal in a one-digit column, so reordering the LeaveAllowancePayStatusType
	 * constants would change the meaning of rows already saved.
	 */
	@Column(name = "PAYMENT_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private LeaveAllowancePayStatusType paymentStatus;
	
	/**
	 * An int held in a five-digit column; nothing in this class derives it from startDate and
	 * endDate, so callers keep the two in step.
	 */
	@Column(name = "DURATION", columnDefinition = "NUMBER(5)")
	private int duration;
	
	/**
	 * Holds information 
	 * regarding workflow of
	 * this EmployeeLeave Application
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	/**
	 * The Employee that approved this 
	 * Leave Application.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient companions that are not persisted: the full leave type object, a fixed-duration
	 * flag and a remaining-day count. An entity loaded through JPA gets them only from the
	 * no-argument constructor.
	 */
	private transient LeaveTypeEntity leaveType;
	private transient boolean fixedDuration;
	private transient int  daysLeft;

	/**
	 * Transient as well, and created eagerly so getActionTrail starts non-null.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public EmployeeLeaveEntity()
	{
		this.employeeLeaveID = 0;
		this.leaveTypeId = 0;
		this.employeeCode = "";
		this.employeeName = "";
		this.applicationYear = 0;
		// createDate and the three leave dates start null rather than at a default date, so
		// readers must allow for null.
		this.createDate = null;
		this.daysLeft = 0;
		this.startDate = null;
		this.endDate = null;
		this.resumptionDate = null;
		// The grant starts at BigDecimal.ZERO rather than null, so arithmetic on a fresh entity
		// needs no null check.
		this.leaveGrantAmount = BigDecimal.ZERO;
		// Both statuses start at NONE, ordinal 0, a value the int setters below never assign.
		this.leaveStatus = LeaveAppStatusType.NONE;
		this.paymentStatus = LeaveAllowancePayStatusType.NONE;
		this.duration = 0;
		// A new empty LeaveTypeEntity keeps getLeaveType non-null on a fresh instance.
		this.leaveType = new LeaveTypeEntity();
		this.fixedDuration = false;
	}
	
	
	public long getEmployeeLeaveID() {
		return employeeLeaveID;
	}
	public void setEmployeeLeaveID(long employeeLeaveID) {
		this.employeeLeaveID = employeeLeaveID;
	}
	public int getLeaveTypeId() {
		return leaveTypeId;
	}
	public void setLeaveTypeId(int leaveTypeId) {
		this.leaveTypeId = leaveTypeId;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public BigDecimal getLeaveGrantAmount() {
		return leaveGrantAmount;
	}
	public void setLeaveGrantAmount(BigDecimal leaveGrantAmount) {
		this.leaveGrantAmount = leaveGrantAmount;
	}
	public LeaveAppStatusType getLeaveStatus() {
		return leaveStatus;
	}
	public void setLeaveStatus(LeaveAppStatusType leaveStatus) {
		this.leaveStatus = leaveStatus;
	}	
	
	/**
	 * Maps a raw ordinal to a status: 1 gives PENDING, 2 ACTIVE, 3 SUSPENDED and 4 SPENT. Any
	 * other value, including 0 for NONE, leaves the current status unchanged, so calling it with 7
	 * while the status is ACTIVE keeps ACTIVE.
	 */
	public void setLeaveStatus(int leaveStatusOrd) {
		if(leaveStatusOrd == LeaveAppStatusType.PENDING.ordinal()){
			this.leaveStatus = LeaveAppStatusType.PENDING;
		}
		else if(leaveStatusOrd == LeaveAppStatusType.ACTIVE.ordinal()){
			this.leaveStatus = LeaveAppStatusType.ACTIVE;
		}
		else if(leaveStatusOrd == LeaveAppStatusType.SUSPENDED.ordinal()){
			this.leaveStatus = LeaveAppStatusType.SUSPENDED;
		}
		else if(leaveStatusOrd == LeaveAppStatusType.SPENT.ordinal()){
			this.leaveStatus = LeaveAppStatusType.SPENT;
		}
	}
	
	public Date getResumptionDate() {
		return resumptionDate;
	}
	public void setResumptionDate(Date resumptionDate) {
		this.resumptionDate = resumptionDate;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public LeaveTypeEntity getLeaveType() {
		return leaveType;
	}
	public void setLeaveType(LeaveTypeEntity leaveType) {
		this.leaveType = leaveType;
	}
	public boolean isFixedDuration() {
		return fixedDuration;
	}
	public void setFixedDuration(boolean fixedDuration) {
		this.fixedDuration = fixedDuration;
	}
	public String getPurpose() {
		return purpose;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public int getApplicationYear() {
		return applicationYear;
	}
	public void setApplicationYear(int applicationYear) {
		this.applicationYear = applicationYear;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public int getDaysLeft() {
		return daysLeft;
	}
	public void setDaysLeft(int daysLeft) {
		this.daysLeft = daysLeft;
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

	public LeaveAllowancePayStatusType getPaymentStatus() {
		return paymentStatus;
	}


	public void setPaymentStatus(LeaveAllowancePayStatusType paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	

	/**
	 * Maps a raw ordinal: 2 gives PAID and 1 gives PENDING, while 0 for NONE or any other number
	 * leaves paymentStatus as it was.
	 */
	public void setPaymentStatus(int paymentStatusOrd) {
		if(paymentStatusOrd == LeaveAllowancePayStatusType.PAID.ordinal()){
			this.paymentStatus = LeaveAllowancePayStatusType.PAID;
		}
		else if(paymentStatusOrd == LeaveAllowancePayStatusType.PENDING.ordinal()){
			this.paymentStatus = LeaveAllowancePayStatusType.PENDING;
		}
	}
	
}
