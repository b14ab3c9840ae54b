/*
 * Maps one row of the RESPONSIBILITY table to a persistent object. The object holds a numeric key,
 * a description, the approval status and approver columns, and an action trail that lives only in
 * memory. A new instance starts with key 0 and an empty description. Equality rests on the key
 * alone, and only once that key is positive.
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
@Table(name="RESPONSIBILITY")
public class ChurchDesignationEntity extends AbstractEntity implements Serializable {

	@Id		
	@Column(name="REPONSIBILITY_ID", columnDefinition="Number(2)")
	private long designationID;
	
	@Column(name="RESPONSIBILITY_DESC", columnDefinition="Varchar2(150)")
	private String designationDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;	
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * The Java transient modifier keeps this out of the table mapping and out of serialization, so
	 * a deserialized instance holds null here. Each new instance gets its own trail object.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public ChurchDesignationEntity() {
		super();
		this.designationID = 0;
		this.designationDesc = "";
	}
	
	/**
	 * Two instances are equal only when their IDs match and are above zero. An instance still
	 * carrying the default ID 0 is unequal to every object, itself included.
	 */
	@Override
	public boolean equals(Object o){		
		return (o instanceof ChurchDesignationEntity && ((ChurchDesignationEntity)o).getDesignationID() == this.getDesignationID() && this.getDesignationID() > 0);
	}

	public long getDesignationID() {
		return designationID;
	}

	public void setDesignationID(long designationID) {
		this.designationID = designationID;
	}

	public String getDesignationDesc() {
		return designationDesc;
	}

	public void setDesignationDesc(String designationDesc) {
		this.designationDesc = designationDesc;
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
	 * Overrides an approver setter declared in the AbstractEntity hierarchy, so code holding the
	 * supertype writes this field.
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
