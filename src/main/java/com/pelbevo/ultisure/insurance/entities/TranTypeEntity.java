package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class TranTypeEntity.
 */

@Entity
@Table(name = "TXN_TYPE")
@SuppressWarnings("serial")
public class TranTypeEntity extends AbstractEntity implements Serializable{
	
	/** The tran type code. */
	@Id
	@Column(name = "TXN_TYPE_CODE", columnDefinition="Varchar2(10)")
	private String tranTypeCode;
	
	/** The tran type desc. */
	@Column(name = "TXN_TYPE", columnDefinition="Varchar2(255)")
	private String tranTypeDesc;
	
	/** The approval status id. */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	

	/** The approver. */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver ="";
	

	/** The action trail. */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	

	
	
	/**
	 * Instantiates a new tran type entity.
	 */
	public TranTypeEntity() {
		// Both strings start empty so equals has a non-null code to compare on a new instance.
		tranTypeCode = "";
		tranTypeDesc = "";
	}
	
	@Override
	public boolean equals(Object o) {
		// Equality rests on the transaction type code alone; description, approval fields and
		// trail are ignored. Null or any other type gives false through instanceof. Example: codes
		// "X" and "X" with different descriptions are equal.
		boolean eqls = false;
		if(o instanceof TranTypeEntity){
			// Throws NullPointerException if the argument's code was set to null. A null code on
			// this side only yields false.
			eqls = ((TranTypeEntity)o).getTranTypeCode().equals(getTranTypeCode());
		}
		
		
	 return eqls;
	}

	@Override
	public int hashCode() {
		// Based on the transaction type code alone, matching equals.
		return tranTypeCode == null ? 0 : tranTypeCode.hashCode();
	}

	/**
	 * Gets the tran type code.
	 *
	 * @return the tran type code
	 */
	public String getTranTypeCode() {
		return tranTypeCode;
	}

	/**
	 * Sets the tran type code.
	 *
	 * @param tranTypeCode the new tran type code
	 */
	public void setTranTypeCode(String tranTypeCode) {
		// The code is the primary key, and JPA does not allow changing it on a managed entity.
		this.tranTypeCode = tranTypeCode;
	}

	/**
	 * Gets the tran type desc.
	 *
	 * @return the tran type desc
	 */
	public String getTranTypeDesc() {
		return tranTypeDesc;
	}

	/**
	 * Sets the tran type desc.
	 *
	 * @param tranTypeDesc the new tran type desc
	 */
	public void setTranTypeDesc(String tranTypeDesc) {
		this.tranTypeDesc = tranTypeDesc;
	}

	/**
	 * Gets the approval status id.
	 *
	 * @return the approval status id
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * Sets the approval status id.
	 *
	 * @param approvalStatusID the new approval status id
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * Gets the approver.
	 *
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/* (non-Javadoc)
	 * @see com.pelbevo.abstractobjects.AbstractEntity#setApprover(java.lang.String)
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	
	/**
	 * Gets the action trail.
	 *
	 * @return the action trail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		// The trail is transient and not persisted. It is null after Java deserialization.
		return actionTrail;
	}
	
	/**
	 * Sets the action trail.
	 *
	 * @param actionTrail the new action trail
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}	
}
