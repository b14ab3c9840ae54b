/*
 * Maps one CHURCH_OFFERING_TYPE row to a persistent object. The object holds a three-digit type
 * key, its description, the approval status and approver columns, and a transient action trail.
 * Two offering types count as equal when their descriptions match, whatever their keys.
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
@Table(name="CHURCH_OFFERING_TYPE")
public class ChurchOfferingTypeEntity extends AbstractEntity implements Serializable {

	/**
	 * A Number(3) column, so stored keys have at most three digits even though the field is a
	 * long.
	 */
	@Id		
	@Column(name="OFFERING_TYPE_ID", columnDefinition="Number(3)")
	private long offeringTypeID;
	
	@Column(name="OFFERING_TYPE_DESC", columnDefinition="Varchar2(100)")
	private String offeringTypeDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;	
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Excluded from the table and from serialization by the transient modifier. It is null after
	 * deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * The empty description means two new instances are equal before either gets a key.
	 */
	public ChurchOfferingTypeEntity() {
		super();
		this.offeringTypeID = 0;
		this.offeringTypeDesc = "";
	}
		
	/**
	 * Compares only descriptions: key 4 and key 9 with the same text are equal. The argument's
	 * description must be non-null, or the call to equals on it throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o){		
		return (o instanceof ChurchOfferingTypeEntity && ((ChurchOfferingTypeEntity)o).getOfferingTypeDesc().equals(this.getOfferingTypeDesc()));
	}

	public long getOfferingTypeID() {
		return offeringTypeID;
	}

	public void setOfferingTypeID(long offeringTypeID) {
		this.offeringTypeID = offeringTypeID;
	}

	public String getOfferingTypeDesc() {
		return offeringTypeDesc;
	}

	public void setOfferingTypeDesc(String offeringTypeDesc) {
		this.offeringTypeDesc = offeringTypeDesc;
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
	 * Overrides the approver setter from the AbstractEntity hierarchy.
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
