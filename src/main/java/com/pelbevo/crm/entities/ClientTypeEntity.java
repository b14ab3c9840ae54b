/*
 * Maps one row of the CLIENT_TYPE table to a JPA entity holding a numeric type ID, its description
 * and approval details. Identity in memory comes from the description rather than the ID, and
 * equals and hashCode both rely on it. Each instance also carries its own action-trail object that
 * is not stored with the row.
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
@Table(name = "CLIENT_TYPE")
public class ClientTypeEntity extends AbstractEntity implements Serializable{

	/**
	 * Primary key, declared as a two-digit number column, so values fit well within int.
	 */
	@Id
	@Column(name="CLIENT_TYPE_ID", columnDefinition="NUMBER(2)")
	private int clientTypeID;


	@Column(name="CLIENT_TYPE_DESC", columnDefinition="VARCHAR2(60)")
	private String clientTypeDesc;

	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";


	/**
	 * The transient keyword keeps this out of both the table mapping and Java serialization, so
	 * after loading or deserializing it must be set again.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Starts with ID 0, an empty description and approval status 0, so getters return non-null
	 * values before any setter runs.
	 */
	public ClientTypeEntity() {
		super();
		clientTypeID = 0;
		clientTypeDesc = "";
		approvalStatusID = 0;

	}

	/**
	 * Compares by description only, so two rows with different IDs but the same description count
	 * as equal.
	 */
	@Override
	public boolean equals(Object o) {
		return ( (o instanceof ClientTypeEntity)  && ( ((ClientTypeEntity)o).getClientTypeDesc().equals(this.getClientTypeDesc())) );
	}

	/**
	 * Hashes the same field equals compares, returning 0 when the description is null.
	 */
	@Override
	public int hashCode() {
		return (this.getClientTypeDesc() == null) ? 0 : this.getClientTypeDesc().hashCode();
	}


	public int getClientTypeID() {
		return clientTypeID;
	}

	/**
	 * @param clientTypeID the clientTypeID to set
	 */
	public void setClientTypeID(int clientTypeID) {
		this.clientTypeID = clientTypeID;
	}

	/**
	 * @return the clientTypeDesc
	 */
	public String getClientTypeDesc() {
		return clientTypeDesc;
	}

	/**
	 * @param clientTypeDesc the clientTypeDesc to set
	 */
	public void setClientTypeDesc(String clientTypeDesc) {
		this.clientTypeDesc = clientTypeDesc;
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
	 * Overrides the setter inherited from AbstractEntity so that shared code can record the
	 * approver on this entity.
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
