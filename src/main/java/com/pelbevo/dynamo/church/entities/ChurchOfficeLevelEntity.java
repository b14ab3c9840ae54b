/*
 * Maps one CHURCH_OFFICE_LEVEL row to a persistent object. The object holds an int key of up to
 * two digits, a description, the approval status and approver columns, and an action trail kept
 * only in memory. Equality compares descriptions and ignores the key.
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
@Table(name="CHURCH_OFFICE_LEVEL")
public class ChurchOfficeLevelEntity extends AbstractEntity implements Serializable {

	/**
	 * The key is an int here, while most sibling entities use long keys. A Number(2) column holds
	 * values up to 99.
	 */
	@Id		
	@Column(name="OFFICE_LEVEL_ID", columnDefinition="Number(2)")
	private int officeLevelID;
	
	@Column(name="OFFICE_LEVEL_DESC", columnDefinition="Varchar2(100)")
	private String officeLevelDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;	
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient: neither mapped to a column nor serialized.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Key 0 and an empty description, so fresh instances compare equal to each other.
	 */
	public ChurchOfficeLevelEntity() {
		super();
		this.officeLevelID = 0;
		this.officeLevelDesc = "";
	}
		
	/**
	 * Only descriptions are compared, so levels 1 and 2 sharing a description are equal. A null
	 * description on the argument throws NullPointerException; a null on this side returns false.
	 */
	@Override
	public boolean equals(Object o){		
		return (o instanceof ChurchOfficeLevelEntity && ((ChurchOfficeLevelEntity)o).getOfficeLevelDesc().equals(this.getOfficeLevelDesc()));
	}

	public int getOfficeLevelID() {
		return officeLevelID;
	}

	public void setOfficeLevelID(int officeLevelID) {
		this.officeLevelID = officeLevelID;
	}

	public String getOfficeLevelDesc() {
		return officeLevelDesc;
	}

	public void setOfficeLevelDesc(String officeLevelDesc) {
		this.officeLevelDesc = officeLevelDesc;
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
