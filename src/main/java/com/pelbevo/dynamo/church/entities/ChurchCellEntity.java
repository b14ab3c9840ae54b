/*
 * Maps a row of CHURCH_CELL: a cell's name, address, meeting day and time, the church it belongs
 * to, and a parent cell ID that refers to another cell, plus the approval status and approver
 * name. The transient fields carry display data next to the row: the parent's name, the church
 * name, a child cell count, and the meeting time split into hour, minute and meridiem. The
 * constructor sets every one of these to zero or an empty string. Equality uses the primary key
 * and requires it to be positive.
 */
package com.pelbevo.dynamo.church.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CHURCH_CELL")
public class ChurchCellEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "CELL_ID", columnDefinition = "Number(20)")
	private long cellID;
	@Column(name = "CELL_NAME", columnDefinition = "Varchar2(100)")
	private String cellName;
	/**
	 * Transient display partner of parentCellID. This class never looks the name up from the ID.
	 */
	private transient String parentCellName;
	@Column(name = "PARENT_CELL_ID", columnDefinition = "Number(20)")
	private long parentCellID;
	@Column(name = "CELL_ADDRESS", columnDefinition = "Varchar2(150)")
	private String address;
	/**
	 * The stored time is text of at most ten characters. This class neither derives the hour,
	 * minute and meridiem fields from it nor combines them into it.
	 */
	@Column(name = "MTG_TIME", columnDefinition = "Varchar2(10)")
	private String meetingTime;
	@Column(name = "MTG_DAY", columnDefinition = "Varchar2(10)")
	private String meetingDay;
	/**
	 * The owning church is kept only as its ID. The transient churchName below is set separately.
	 */
	@Column(name = "CHURCH_ID", columnDefinition = "Number(10)")
	private long churchID;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Each instance gets its own action trail object. Because the field is transient, neither the
	 * table nor Java serialization keeps it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * These three time parts are transient, so only meetingTime reaches the CHURCH_CELL table. A
	 * time set through these parts alone is not stored.
	 */
	private transient String meetingTimeHour;
	private transient String meetingTimeMinute;
	private transient String meetingTimeMeridiem;
	private transient String churchName;
	/**
	 * Transient count of child cells that stays 0 unless set. Nothing here computes it from
	 * parentCellID links.
	 */
	private transient int childCellCount;
	
	public ChurchCellEntity() {
		super();
		cellID = 0;
		cellName = "";
		parentCellName = "";
		parentCellID = 0;
		address = "";
		meetingTime = "";
		meetingDay = "";
		churchID = 0;
		meetingTimeHour = "";
		meetingTimeMinute = "";
		meetingTimeMeridiem = "";
		churchName = "";
		childCellCount = 0;
	}

	@Override
	public boolean equals(Object obj) {
		// A cell with ID 0, as every new instance has, is equal to nothing, itself included. Two
		// loaded cells with ID 15 are equal whatever their names.
		return (obj instanceof ChurchCellEntity && ((ChurchCellEntity)obj).getCellID() == getCellID() && getCellID() > 0);
	}

	public long getCellID() {
		return cellID;
	}

	public void setCellID(long cellID) {
		this.cellID = cellID;
	}

	public String getCellName() {
		return cellName;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMeetingTime() {
		return meetingTime;
	}

	public void setMeetingTime(String meetingTime) {
		this.meetingTime = meetingTime;
	}

	public long getChurchID() {
		return churchID;
	}

	public void setChurchID(long churchID) {
		this.churchID = churchID;
	}

	public String getMeetingDay() {
		return meetingDay;
	}

	public void setMeetingDay(String meetingDay) {
		this.meetingDay = meetingDay;
	}

	public String getMeetingTimeHour() {
		return meetingTimeHour;
	}

	public void setMeetingTimeHour(String meetingTimeHour) {
		this.meetingTimeHour = meetingTimeHour;
	}

	public String getMeetingTimeMinute() {
		return meetingTimeMinute;
	}

	public void setMeetingTimeMinute(String meetingTimeMinute) {
		this.meetingTimeMinute = meetingTimeMinute;
	}

	public String getMeetingTimeMeridiem() {
		return meetingTimeMeridiem;
	}

	public void setMeetingTimeMeridiem(String meetingTimeMeridiem) {
		this.meetingTimeMeridiem = meetingTimeMeridiem;
	}

	public String getChurchName() {
		return churchName;
	}

	public void setChurchName(String churchName) {
		this.churchName = churchName;
	}

	public String getParentCellName() {
		return parentCellName;
	}

	public void setParentCellName(String parentCellName) {
		this.parentCellName = parentCellName;
	}


	public long getParentCellID() {
		return parentCellID;
	}


	public void setParentCellID(long parentCellID) {
		this.parentCellID = parentCellID;
	}


	public int getChildCellCount() {
		return childCellCount;
	}


	public void setChildCellCount(int childCellCount) {
		this.childCellCount = childCellCount;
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
	 * Overrides a setter declared in a supertype, so a name set through the supertype lands in
	 * this row's APPROVER_NAME column.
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
