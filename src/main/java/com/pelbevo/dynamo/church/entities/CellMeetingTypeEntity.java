/*
 * Maps a row of CELL_MTG_TYPE: a meeting type with a description, the week position it belongs to,
 * and the approval status and approver name. Equality is decided by the description text, not by
 * the ID.
 */
package com.pelbevo.dynamo.church.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="CELL_MTG_TYPE")
public class CellMeetingTypeEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name="CELL_MTG_TYPE_ID", columnDefinition="Number(10)")
	private long cellMeetingTypeID;
	
	@Column(name="CELL_MTG_TYPE_DESC", columnDefinition="Varchar2(100)")
	private String cellMeetingTypeDesc;
	
	/**
	 * ORDINAL stores the constant's position in WeekPosition, not its name. Reordering or
	 * inserting constants therefore changes what existing rows mean. Number(1) fits positions 0 to
	 * 9.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="CELL_WEEK", columnDefinition="Number(1)")
	private WeekPosition week;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * The week field is left null here, so a new instance has no week until setWeek is called. The
	 * superclass constructor still runs implicitly.
	 */
	public CellMeetingTypeEntity() {
		cellMeetingTypeID = 0;
		cellMeetingTypeDesc = "";
	}
	
	
	@Override
	public boolean equals(Object obj) {
		// Two types with IDs 1 and 7 but the same description are equal. The comparison is called
		// on the other object's description, so a null description there throws
		// NullPointerException. The empty-string default from the constructor avoids that unless a
		// setter passes null.
		return (obj instanceof CellMeetingTypeEntity && ((CellMeetingTypeEntity)obj).getCellMeetingTypeDesc().equals(getCellMeetingTypeDesc()));
	}


	public long getCellMeetingTypeID() {
		return cellMeetingTypeID;
	}


	public void setCellMeetingTypeID(long cellMeetingTypeID) {
		this.cellMeetingTypeID = cellMeetingTypeID;
	}


	public String getCellMeetingTypeDesc() {
		return cellMeetingTypeDesc;
	}


	public void setCellMeetingTypeDesc(String cellMeetingTypeDesc) {
		this.cellMeetingTypeDesc = cellMeetingTypeDesc;
	}


	public WeekPosition getWeek() {
		return week;
	}


	public void setWeek(WeekPosition week) {
		this.week = week;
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
