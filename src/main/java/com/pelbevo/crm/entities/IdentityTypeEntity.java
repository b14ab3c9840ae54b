/*
 * Maps one row of the IDENTIFICATION_TYPE table to a JPA entity with a numeric ID, a type name and
 * approval details. Equality is decided by the name, not the ID. A fresh action-trail object per
 * instance travels with it but is neither stored nor serialized.
 */
package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "IDENTIFICATION_TYPE")
public class IdentityTypeEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key, held in an int although the column allows twelve digits.
	 */
	@Id
	@Column(name="IDENTIFICATION_TYPE_ID", columnDefinition="NUMBER(12)")
	private int identityTypeID;


	@Column(name="IDENTIFICATION_TYPE_NAME", columnDefinition="VARCHAR2(100)")
	private String identityTypeName;

	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";


	/**
	 * Transient, so it is absent after a load or deserialization and must be set again by the
	 * caller.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Sets the ID to 0 and the name to empty; approval status keeps the int default of 0.
	 */
	public IdentityTypeEntity() {
		super();
		identityTypeID = 0;
		identityTypeName = "";

	}

	/**
	 * Two types with the same name are equal whatever their IDs, so a name change alters equality.
	 */
	@Override
	public boolean equals(Object o) {
		return ((o instanceof IdentityTypeEntity) && (((IdentityTypeEntity)o).getIdentityTypeName().equals(this.getIdentityTypeName())) );
	}

	/**
	 * @return the identityTypeID
	 */
	public int getIdentityTypeID() {
		return identityTypeID;
	}
	/**
	 * @param identityTypeID the identityTypeID to set
	 */
	public void setIdentityTypeID(int identityTypeID) {
		this.identityTypeID = identityTypeID;
	}
	/**
	 * @return the identityTypeName
	 */
	public String getIdentityTypeName() {
		return identityTypeName;
	}
	/**
	 * @param identityTypeName the identityTypeName to set
	 */
	public void setIdentityTypeName(String identityTypeName) {
		this.identityTypeName = identityTypeName;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	public String getApprover() {
		return approver;
	}

	/**
	 * Overrides AbstractEntity's setter so shared approval code can write the approver here.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	
	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}
	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
}
