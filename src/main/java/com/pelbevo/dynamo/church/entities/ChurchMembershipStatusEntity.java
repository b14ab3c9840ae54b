/*
 * Maps one CHURCH_MEMBERSHIP_STATUS row to a persistent object. The object holds a one-digit
 * status key, its description, the approval status and approver columns, and an action trail kept
 * only in memory. Equality is decided by the description, never by the key.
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
@Table(name="CHURCH_MEMBERSHIP_STATUS")
public class ChurchMembershipStatusEntity extends AbstractEntity implements Serializable {

	/**
	 * Uses the same column name and Number(1) width as ChurchMemberEntity.membershipStatus, which
	 * stores this key on each member.
	 */
	@Id		
	@Column(name="MEMBERSHIP_STATUS", columnDefinition="Number(1)")
	private long membershipStatusID;
	
	@Column(name="MEMBERSHIP_DESC", columnDefinition="Varchar2(50)")
	private String membershipStatusDesc;	
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;	
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient, so it is skipped by the table mapping and by serialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Sets key 0 and an empty description, so two freshly built instances already compare equal.
	 */
	public ChurchMembershipStatusEntity() {
		super();
		this.membershipStatusID = 0;
		this.membershipStatusDesc = "";
	}
	
	/**
	 * The key is ignored, so key 1 and key 2 with the same description are equal. The argument's
	 * description is dereferenced, which throws NullPointerException when it is null. A null on
	 * this side just yields false.
	 */
	@Override
	public boolean equals(Object o){		
		return (o instanceof ChurchMembershipStatusEntity && ((ChurchMembershipStatusEntity)o).getMembershipStatusDesc().equals(this.getMembershipStatusDesc()));
	}

	public long getMembershipStatusID() {
		return membershipStatusID;
	}

	public void setMembershipStatusID(long membershipStatusID) {
		this.membershipStatusID = membershipStatusID;
	}

	public String getMembershipStatusDesc() {
		return membershipStatusDesc;
	}

	public void setMembershipStatusDesc(String membershipStatusDesc) {
		this.membershipStatusDesc = membershipStatusDesc;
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
	 * Overrides the approver setter declared in the AbstractEntity hierarchy.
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
