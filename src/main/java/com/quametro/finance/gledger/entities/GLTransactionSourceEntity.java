/*
 * Maps one row of GL_TRAN_SOURCE: a source code, the subsystem it belongs to, and approval
 * details. Two sources are equal when their codes match, and hashCode uses that same code.
 * Hash-based collections therefore treat rows sharing a code as one entry whatever their IDs.
 * cloneEntity copies every persisted field but leaves the clone its own fresh action trail.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GL_TRAN_SOURCE")
public class GLTransactionSourceEntity extends AbstractEntity implements Serializable{

	@Id
	@Column(name = "TRAN_SRC_ID", columnDefinition = "NUMBER(12)")
	private long tranSourceID;
	
	@Column(name = "TRAN_SRC_CODE", columnDefinition = "VARCHAR2(12)")
	private String tranSourceCode;
	
	/**
	 * The field holds the SUBSYSTEM_CODE column, up to 100 characters, although it is named
	 * subsystemName.
	 */
	@Column(name = "SUBSYSTEM_CODE", columnDefinition = "VARCHAR2(100)")
	private String subsystemName;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 

	/**
	 * The code starts as empty text rather than null, so equals and hashCode work on a new
	 * instance before any setter is called.
	 */
	public GLTransactionSourceEntity(){
		tranSourceID = 0;
		tranSourceCode = "";
		subsystemName = "";
		approvalStatusID = 0; 
		approver = "";
	}
	
	@Override
	public GLTransactionSourceEntity cloneEntity() {
		GLTransactionSourceEntity entity = new GLTransactionSourceEntity();
		entity.tranSourceID = this.tranSourceID;
		entity.tranSourceCode = this.tranSourceCode;
		entity.subsystemName = this.subsystemName;
		entity.approvalStatusID = this.approvalStatusID; 
		entity.approver= this.approver;
		return entity;
	}
	
	@Override
	public boolean equals(Object o){
		// Only the code is compared, so a source with a different tranSourceID but the same code
		// is still equal.
		return (o instanceof GLTransactionSourceEntity && ((GLTransactionSourceEntity) o).getTranSourceCode().equals(getTranSourceCode()));
	}
	
	/**
	 * A null code hashes to 0 instead of throwing; a non-null code uses String.hashCode,
	 * consistent with the code comparison in equals.
	 */
	@Override
	public int hashCode(){
		return tranSourceCode == null ? 0 : tranSourceCode.hashCode();
	}
	
	public String getTranSourceCode() {
		return tranSourceCode;
	}
	public void setTranSourceCode(String tranSourceCode) {
		this.tranSourceCode = tranSourceCode;
	}
	public String getSubsystemName() {
		return subsystemName;
	}
	public void setSubsystemName(String subsystemName) {
		this.subsystemName = subsystemName;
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

	public long getTranSourceID() {
		return tranSourceID;
	}

	public void setTranSourceID(long tranSourceID) {
		this.tranSourceID = tranSourceID;
	}
	
}
