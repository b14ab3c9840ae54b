/*
 * Maps one CHURCH_SERVICE_TYPE row to a persistent object. The key and description sit in the
 * CHURCH_MTG_ID and CHURCH_MTG_DESC columns, alongside the approval status and approver and an
 * unstored action trail. Two service types are equal when their descriptions match, regardless of
 * key.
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
@Table(name="CHURCH_SERVICE_TYPE")
public class ChurchServiceTypeEntity extends AbstractEntity implements Serializable {

	/**
	 * The field is called serviceTypeID but is stored in CHURCH_MTG_ID. This is a Number(20)
	 * column, wide enough for any long value this field can hold.
	 */
	@Id		
	@Column(name="CHURCH_MTG_ID", columnDefinition="Number(20)")
	private long serviceTypeID;
	
	@Column(name="CHURCH_MTG_DESC", columnDefinition="Varchar2(100)")
	private String serviceTypeDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;	
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient, so both the table mapping and serialization skip it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * New instances carry key 0 and an empty description and so compare equal to each other.
	 */
	public ChurchServiceTypeEntity() {
		super();
		this.serviceTypeID = 0;
		this.serviceTypeDesc = "";
	}

	/**
	 * The key plays no part: IDs 3 and 8 with the same description are equal. The argument's
	 * description is dereferenced and must be non-null.
	 */
	@Override
	public boolean equals(Object o){		
		return (o instanceof ChurchServiceTypeEntity && ((ChurchServiceTypeEntity)o).getServiceTypeDesc().equals(this.getServiceTypeDesc()));
	}
	
	public long getServiceTypeID() {
		return serviceTypeID;
	}

	public void setServiceTypeID(long serviceTypeID) {
		this.serviceTypeID = serviceTypeID;
	}

	public String getServiceTypeDesc() {
		return serviceTypeDesc;
	}

	public void setServiceTypeDesc(String serviceTypeDesc) {
		this.serviceTypeDesc = serviceTypeDesc;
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
