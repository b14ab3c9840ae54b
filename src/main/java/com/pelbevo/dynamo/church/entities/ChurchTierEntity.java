/*
 * Maps one CHURCH_TIER row to a persistent object. The object holds an int tier key, a description
 * of at most fifteen characters, the approval status and approver columns, and an action trail
 * kept only in memory. Equality switches between key and description depending on whether this
 * instance's key is positive.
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
@Table(name="CHURCH_TIER")
public class ChurchTierEntity extends AbstractEntity implements Serializable {

	@Id		
	@Column(name="CHURCH_TIER_ID", columnDefinition="NUMBER(2)")
	private int churchTierID;
	
	/**
	 * VARCHAR2(15) caps stored descriptions at fifteen characters.
	 */
	@Column(name="CHURCH_TIER_DESC", columnDefinition="VARCHAR2(15)")
	private String churchTierDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;	
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient: not mapped and not serialized.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Key 0 and an empty description, so a new tier takes the description branch in equals.
	 */
	public ChurchTierEntity() {
		super();
		this.churchTierID = 0;
		this.churchTierDesc = "";
	}
	
	/**
	 * Only this object's ID picks the branch. With ID 3 on both sides they are equal whatever the
	 * descriptions. With this ID 0 and description "Area", an argument with ID 5 and "Area" is
	 * equal; checked from the ID-5 side, 5 is compared with 0 and the result is false.
	 */
	@Override
	public boolean equals(Object o){
		boolean eqls = false;
		if(o instanceof ChurchTierEntity){
			if(this.getChurchTierID() > 0){
				eqls = (((ChurchTierEntity)o).getChurchTierID() == this.getChurchTierID());		
			}else{
				// unsaved tiers are compared by description
				eqls = (((ChurchTierEntity)o).getChurchTierDesc().equals(this.getChurchTierDesc()));			
			}
		}
		// Anything that is not a ChurchTierEntity, null included, leaves eqls at false.
		return eqls;
	}

	public int getChurchTierID() {
		return churchTierID;
	}

	public void setChurchTierID(int churchTierID) {
		this.churchTierID = churchTierID;
	}

	public String getChurchTierDesc() {
		return churchTierDesc;
	}

	public void setChurchTierDesc(String churchTierDesc) {
		this.churchTierDesc = churchTierDesc;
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
