/*
 * JPA entity for a proof-of-address type row in PROOF_OF_ADDRESS_TYPE, carrying its ID, name,
 * approval status and approver, plus a transient action trail that is not mapped to a column.
 * equals identifies records by name, not by ID.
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
@Table(name = "PROOF_OF_ADDRESS_TYPE")
public class ProofOfAddressTypeEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name = "PROOF_OF_ADDR_TYPE_ID", columnDefinition = "NUMBER(12)")	private int proofOfAddressTypeID;
	@Column(name = "PROOF_OF_ADDR_TYPE_NAME", columnDefinition = "VARCHAR2(100)")	private String proofOfAddressTypeName;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")	private int approvalStatusID;
	/**
	 * Set to an empty string here because the constructor leaves approver and approvalStatusID
	 * alone; the status stays 0.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")	private String approver = "";
	
	/**
	 * Created per instance, so getActionTrail returns an object before any setter call.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public ProofOfAddressTypeEntity() {
		super();
		this.proofOfAddressTypeID = 0;
		this.proofOfAddressTypeName = "";
	}

	@Override
	public boolean equals(Object obj) {
		// Exact, case-sensitive name comparison with IDs ignored: "Utility Bill" with ID 4 equals
		// "Utility Bill" with ID 0, but not "utility bill".
		return (obj instanceof ProofOfAddressTypeEntity) 
				? ((ProofOfAddressTypeEntity) obj).getProofOfAddressTypeName().equals(this.getProofOfAddressTypeName())
				: false;
	}

	public int getProofOfAddressTypeID() {
		return proofOfAddressTypeID;
	}

	public void setProofOfAddressTypeID(int proofOfAddressTypeID) {
		this.proofOfAddressTypeID = proofOfAddressTypeID;
	}

	public String getProofOfAddressTypeName() {
		return proofOfAddressTypeName;
	}

	public void setProofOfAddressTypeName(String proofOfAddressTypeName) {
		this.proofOfAddressTypeName = proofOfAddressTypeName;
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

}
