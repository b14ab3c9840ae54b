/*
 * Maps one row of the CELL_MTG table to a JPA entity that holds a cell meeting's type, date, start
 * and end time strings, presiding member, attendance count and approval fields. The no-arg
 * constructor gives every mapped field a zero or empty value, so a new instance holds no null
 * string or null date unless a setter stores one. Identity rests only on a positive meeting ID in
 * equals. The transient action trail is carried in memory but is not persisted.
 */
package com.pelbevo.dynamo.church.activities.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="CELL_MTG")
public class CellMeetingEntity extends AbstractEntity implements Serializable {

	
	/**
	 * Primary key, which the constructor sets to 0; equals treats 0 as having no identity.
	 */
	@Id
	@Column(name = "CELL_MTG_ID", columnDefinition = "Number(20)")
	private long cellMeetingID;
	@Column(name = "CELL_MTG_TYPE_ID", columnDefinition = "Number(2)")
	private long cellMeetingTypeID;
	@Column(name = "MTG_DATE", columnDefinition = "Date")
	private Date meetingDate;
	@Column(name = "MTG_START_TIME", columnDefinition = "Varchar2(7)")
	private String meetingStartTime;
	@Column(name = "MTG_END_TIME", columnDefinition = "Varchar2(7)")
	private String meetingEndTime;
	@Column(name = "PRESIDING_MEMBER_ID", columnDefinition = "Number(20)")
	private long presidingMemberID;
	@Column(name = "ATTENDANCE_COUNT", columnDefinition = "Number(10)")
	private int attendanceCount;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	/**
	 * The Java transient modifier keeps JPA from mapping this field and keeps Java serialization
	 * from writing it, so a deserialized instance holds null here because field initializers do
	 * not run on that path.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	public CellMeetingEntity() {
		this.cellMeetingID = 0;
		this.cellMeetingTypeID = 0;
		// Uses epoch millisecond 0 rather than null, so getMeetingDate returns a non-null value on
		// a fresh instance.
		this.meetingDate = new Date(0);
		this.meetingStartTime = "";
		this.meetingEndTime = "";
		this.presidingMemberID = 0;
		this.attendanceCount = 0;
	}
	
	
	
	/**
	 * True only when the other object is a CellMeetingEntity with the same ID and that ID is above
	 * 0. Two instances with ID 7 are equal, but two unsaved instances with ID 0 are not, and an
	 * ID-0 instance is not equal even to itself.
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof CellMeetingEntity && 
				((CellMeetingEntity)object).getCellMeetingID() == this.getCellMeetingID() && this.getCellMeetingID() > 0;
	}



	public long getCellMeetingID() {
		return cellMeetingID;
	}
	public void setCellMeetingID(long cellMeetingID) {
		this.cellMeetingID = cellMeetingID;
	}
	public long getCellMeetingTypeID() {
		return cellMeetingTypeID;
	}
	public void setCellMeetingTypeID(long cellMeetingTypeID) {
		this.cellMeetingTypeID = cellMeetingTypeID;
	}
	public Date getMeetingDate() {
		return meetingDate;
	}
	public void setMeetingDate(Date meetingDate) {
		this.meetingDate = meetingDate;
	}
	public String getMeetingStartTime() {
		return meetingStartTime;
	}
	public void setMeetingStartTime(String meetingStartTime) {
		this.meetingStartTime = meetingStartTime;
	}
	public String getMeetingEndTime() {
		return meetingEndTime;
	}
	public void setMeetingEndTime(String meetingEndTime) {
		this.meetingEndTime = meetingEndTime;
	}
	public long getPresidingMemberID() {
		return presidingMemberID;
	}
	public void setPresidingMemberID(long presidingMemberID) {
		this.presidingMemberID = presidingMemberID;
	}
	public int getAttendanceCount() {
		return attendanceCount;
	}
	public void setAttendanceCount(int attendanceCount) {
		this.attendanceCount = attendanceCount;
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
	
	
}
