/*
 * Maps one row of CHURCH_SERVICE: a church service's type, date, start and end time strings,
 * presiding member, attendance and first-timer counts, venue, church ID and approval fields.
 * Alongside the mapped columns it holds several transient, in-memory-only values: a java.util.Date
 * copy of the meeting date, lists of denominations and service offerings, the start and stop times
 * split into hour, minute and meridiem strings, and display names for the church and the presiding
 * member. No method here copies values between the mapped fields and their transient counterparts,
 * so each pair must be kept in step by whatever sets them. initializeTransientFields resets most
 * of the transient state after construction.
 */
package com.pelbevo.dynamo.church.activities.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.setup.entities.DenominationEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="CHURCH_SERVICE")
public class ChurchServiceEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key; equals counts only values above 0 as identity.
	 */
	@Id
	@Column(name = "CHURCH_SERVICE_ID", columnDefinition = "Number(20)")
	private long churchServiceID;
	@Column(name = "CHURCH_SERVICE_TYPE_ID", columnDefinition = "Number(2)")
	private long churchServiceTypeID;
	/**
	 * Not persisted. The persisted date is the java.sql.Date meetingDate below, and nothing in
	 * this class derives one from the other.
	 */
	private transient Date meetingDateTO;
	@Column(name = "MEETING_DATE", columnDefinition = "Date")
	private java.sql.Date meetingDate;
	@Column(name = "MEETING_START_TIME", columnDefinition = "Varchar2(8)")
	private String meetingStartTime;
	@Column(name = "MEETING_END_TIME", columnDefinition = "Varchar2(8)")
	private String meetingEndTime;
	/**
	 * Stored as text in a Varchar2(20) column, so the presiding member is set and compared as a
	 * String, not as a number.
	 */
	@Column(name = "PRESIDING_MEMBER_ID", columnDefinition = "Varchar2(20)")
	private String presidingMemberID;
	@Column(name = "ATTENDANCE_COUNT", columnDefinition = "Number(7)")
	private int attendanceCount;
	@Column(name = "MTG_VENUE", columnDefinition = "Varchar2(255)")
	private String meetingVenue;	
	@Column(name = "FIRST_TIMER_COUNT", columnDefinition = "Number(10)")
	private int firstTimerCount;
	/**
	 * Only churchID is persisted; this name is kept in memory for display alongside it.
	 */
	private transient String churchName;
	@Column(name = "CHURCH_ID", columnDefinition = "Number(10)")
	private int churchID;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();


	/**
	 * Neither list is persisted with this row. The offerings are ServiceOfferingEntity objects
	 * held here only while the object is in memory.
	 */
	private transient List<DenominationEntity> denominationHolderList;
	private transient List<ServiceOfferingEntity> offeringList; 
	/**
	 * These six strings hold the start and stop times split into hour, minute and meridiem. They
	 * are not mapped, and no method here joins them into meetingStartTime or meetingEndTime.
	 */
	private transient String meetingStartTimeHour;
	private transient String meetingStartTimeMinute;
	private transient String meetingStartTimeMeridiem;
	private transient String meetingStopTimeHour;
	private transient String meetingStopTimeMinute;
	private transient String meetingStopTimeMeridiem;
	private transient String presidingMemberName;
	
	/**
	 * Leaves meetingDate null while meetingDateTO takes the current time, and creates both lists
	 * empty so items can be added without a null check. presidingMemberName is not set here and
	 * stays null.
	 */
	public ChurchServiceEntity() {
		this.churchServiceID = 0;
		this.churchServiceTypeID = 0;
		this.meetingDate = null;
		this.meetingDateTO = new Date();
		this.meetingStartTime = "";
		this.meetingEndTime = "";
		this.presidingMemberID = "";
		this.attendanceCount = 0;
		this.meetingVenue = "";
		this.firstTimerCount = 0;
		this.denominationHolderList = new ArrayList<DenominationEntity>();
		this.offeringList = new ArrayList<ServiceOfferingEntity>();
		
		this.meetingStartTimeHour = "";
		this.meetingStartTimeMinute = "";
		this.meetingStartTimeMeridiem = "";
		this.meetingStopTimeHour = "";
		this.meetingStopTimeMinute = "";
		this.meetingStopTimeMeridiem = "";
		this.churchName = "";
		this.churchID = 0;
		
	}
	
	
	
	/**
	 * Sets fewer fields than the no-arg constructor. Only offeringList gets a new list.
	 * meetingDateTO, denominationHolderList, meetingVenue, churchName and presidingMemberName keep
	 * the Java default of null, and firstTimerCount and churchID stay 0.
	 */
	public ChurchServiceEntity(boolean createFlag) {
		this.churchServiceID = 0;
		this.churchServiceTypeID = 0;
		this.meetingDate = null;
		this.meetingStartTime = "";
		this.meetingEndTime = "";
		this.presidingMemberID = "";
		this.attendanceCount = 0;
		this.offeringList = new ArrayList<ServiceOfferingEntity>();
		
		this.meetingStartTimeHour = "";
		this.meetingStartTimeMinute = "";
		this.meetingStartTimeMeridiem = "";
		this.meetingStopTimeHour = "";
		this.meetingStopTimeMinute = "";
		this.meetingStopTimeMeridiem = "";
		
	}
	

	
	
	/**
	 * True only for another ChurchServiceEntity with the same ID above 0. IDs 12 and 12 match, but
	 * two unsaved instances with ID 0 never do.
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof ChurchServiceEntity && 
				((ChurchServiceEntity)object).getChurchServiceID() == this.getChurchServiceID() && this.getChurchServiceID() > 0;
	}


	/**
	 * Replaces both lists with new empty ArrayLists, which drops any items already added, blanks
	 * the six time-part strings and sets meetingDateTO to now. It leaves churchName,
	 * presidingMemberName and all mapped fields unchanged.
	 */
	public void initializeTransientFields() {
		this.denominationHolderList = new ArrayList<DenominationEntity>();
		this.offeringList = new ArrayList<ServiceOfferingEntity>();
		
		this.meetingStartTimeHour = "";
		this.meetingStartTimeMinute = "";
		this.meetingStartTimeMeridiem = "";
		this.meetingStopTimeHour = "";
		this.meetingStopTimeMinute = "";
		this.meetingStopTimeMeridiem = "";
		this.meetingDateTO = new Date();
		
	}
	
	public long getChurchServiceID() {
		return churchServiceID;
	}
	public void setChurchServiceID(long churchServiceID) {
		this.churchServiceID = churchServiceID;
	}
	public long getChurchServiceTypeID() {
		return churchServiceTypeID;
	}
	public void setChurchServiceTypeID(long churchServiceTypeID) {
		this.churchServiceTypeID = churchServiceTypeID;
	}
	public java.sql.Date getMeetingDate() {
		return meetingDate;
	}
	public void setMeetingDate(java.sql.Date date) {
		this.meetingDate = date;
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
	public String getPresidingMemberID() {
		return presidingMemberID;
	}
	public void setPresidingMemberID(String presidingMemberID) {
		this.presidingMemberID = presidingMemberID;
	}
	public int getAttendanceCount() {
		return attendanceCount;
	}
	public void setAttendanceCount(int attendanceCount) {
		this.attendanceCount = attendanceCount;
	}
	
	public String getMeetingVenue() {
		return meetingVenue;
	}
	public void setMeetingVenue(String meetingVenue) {
		this.meetingVenue = meetingVenue;
	}
	
	public int getFirstTimerCount() {
		return firstTimerCount;
	}
	public void setFirstTimerCount(int firstTimerCount) {
		this.firstTimerCount = firstTimerCount;
	}
	
	/**
	 * Returns the field itself, not a copy, so items a caller adds or removes change this entity's
	 * list.
	 */
	public List<DenominationEntity> getDenominationHolderList() {
		return denominationHolderList;
	}
	public void setDenominationHolderList(List<DenominationEntity> denominationHolderList) {
		this.denominationHolderList = denominationHolderList;
	}
	
	/**
	 * Returns the live list, as above, so offerings a caller adds through it stay attached to this
	 * instance.
	 */
	public List<ServiceOfferingEntity> getOfferingList() {
		return offeringList;
	}
	public void setOfferingList(List<ServiceOfferingEntity> offeringList) {
		this.offeringList = offeringList;
	}
	
	
	public String getMeetingStartTimeHour() {
		return meetingStartTimeHour;
	}
	public void setMeetingStartTimeHour(String meetingStartTimeHour) {
		this.meetingStartTimeHour = meetingStartTimeHour;
	}
	public String getMeetingStartTimeMinute() {
		return meetingStartTimeMinute;
	}
	public void setMeetingStartTimeMinute(String meetingStartTimeMinute) {
		this.meetingStartTimeMinute = meetingStartTimeMinute;
	}
	public String getMeetingStartTimeMeridiem() {
		return meetingStartTimeMeridiem;
	}
	public void setMeetingStartTimeMeridiem(String meetingStartTimeMeridiem) {
		this.meetingStartTimeMeridiem = meetingStartTimeMeridiem;
	}
	public String getMeetingStopTimeHour() {
		return meetingStopTimeHour;
	}
	public void setMeetingStopTimeHour(String meetingStopTimeHour) {
		this.meetingStopTimeHour = meetingStopTimeHour;
	}
	public String getMeetingStopTimeMinute() {
		return meetingStopTimeMinute;
	}
	public void setMeetingStopTimeMinute(String meetingStopTimeMinute) {
		this.meetingStopTimeMinute = meetingStopTimeMinute;
	}
	public String getMeetingStopTimeMeridiem() {
		return meetingStopTimeMeridiem;
	}
	public void setMeetingStopTimeMeridiem(String meetingStopTimeMeridiem) {
		this.meetingStopTimeMeridiem = meetingStopTimeMeridiem;
	}



	public String getPresidingMemberName() {
		return presidingMemberName;
	}



	public void setPresidingMemberName(String presidingMemberName) {
		this.presidingMemberName = presidingMemberName;
	}



	public String getChurchName() {
		return churchName;
	}



	public void setChurchName(String churchName) {
		this.churchName = churchName;
	}



	public int getChurchID() {
		return churchID;
	}



	public void setChurchID(int churchID) {
		this.churchID = churchID;
	}



	public Date getMeetingDateTO() {
		return meetingDateTO;
	}



	public void setMeetingDateTO(Date meetingDateTO) {
		this.meetingDateTO = meetingDateTO;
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
	 * Overrides the setter declared in the supertype chain, so approver changes made through that
	 * type land in this entity's own field.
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
	
	
	
	
	
	
}
