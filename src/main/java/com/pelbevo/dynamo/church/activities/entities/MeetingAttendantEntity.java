/*
 * Maps one MTG_ATTENDANT row that records a member code against a meeting ID, under its own
 * attendant ID, with approval status and approver fields. The constructor sets both IDs to 0 and
 * the member code to empty. Equality depends only on a positive attendant ID.
 */
package com.pelbevo.dynamo.church.activities.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="MTG_ATTENDANT")
public class MeetingAttendantEntity extends AbstractEntity implements Serializable {

	
	@Id
	@Column(name = "ATTENDANT_ID", columnDefinition = "Number(20)")
	private long attendantID;
	/**
	 * Held as a plain number, not a JPA relationship, so loading this entity does not load the
	 * meeting it points to.
	 */
	@Column(name = "MTG_ID", columnDefinition = "Number(20)")
	private long meetingID;
	@Column(name = "MEMBER_CODE", columnDefinition = "Varchar2(20)")
	private String memberCode;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	/**
	 * Not persisted or serialized; an instance restored by Java serialization holds null here.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	public MeetingAttendantEntity() {
		this.attendantID = 0;
		this.meetingID = 0;
		this.memberCode = "";
	}
	
	
	
	/**
	 * True only for another attendant with the same ID above 0. Attendant IDs 9 and 9 are equal,
	 * while unsaved attendants with ID 0 never are, even when meeting ID and member code match.
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof MeetingAttendantEntity && 
				((MeetingAttendantEntity)object).getAttendantID() == this.getAttendantID() && this.getAttendantID() > 0;
	}



	public long getAttendantID() {
		return attendantID;
	}
	public void setAttendantID(long attendantID) {
		this.attendantID = attendantID;
	}
	public long getMeetingID() {
		return meetingID;
	}
	public void setMeetingID(long meetingID) {
		this.meetingID = meetingID;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
