/*
 * JPA entity for the CONTRACT_COVER table: one cover type on a contract, with its sum insured and
 * approval data. Two covers are equal when their cover type code and proposal number match. The
 * linked ProductCoverTypeEntity and the audit trail are transient, so only the code is stored.
 * cloneEntity copies the stored key fields and the sum insured into a fresh instance.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONTRACT_COVER")
public class ContractCoverEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "CONTRACT_COVER_ID", columnDefinition="NUMBER(10)")
	private long contractCoverID;
	
	@Column(name = "COVER_TYPE_CODE", columnDefinition="VARCHAR2(3)")
	private String coverTypeCode;
	
	/**
	 * The Java field is named proposalNumber, but it maps to the CONTRACT_NUMBER column.
	 */
	@Column(name = "CONTRACT_NUMBER", columnDefinition="VARCHAR2(20)")
	private String proposalNumber;
	
	@Column(name = "COVER_SUM_INSURED", columnDefinition="DOUBLE PRECISION")
	private double coverSumInsured;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
	
    /**
     * Transient, so JPA does not persist it and serialization leaves it out.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
	private transient ProductCoverTypeEntity coverType;
	
	/**
	 * Creates an empty ProductCoverTypeEntity, so getCoverType returns a non-null object before
	 * any cover type is set.
	 */
	public ContractCoverEntity() {
		super();
		this.contractCoverID = 0;
		this.coverTypeCode = "";
		this.proposalNumber = "";
		this.coverSumInsured = 0;
		this.coverType = new ProductCoverTypeEntity();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ContractCoverEntity && ((ContractCoverEntity)obj).getCoverTypeCode().equals(getCoverTypeCode()) && ((ContractCoverEntity)obj).getProposalNumber().equals(getProposalNumber());
	}
	
	/**
	 * The clone gets the ID, code, number and sum insured. approvalStatusID, approver and
	 * actionTrail keep the defaults of a new instance.
	 */
	@Override
	public ContractCoverEntity cloneEntity() {
		ContractCoverEntity clonedEntity = new ContractCoverEntity();
		clonedEntity.setContractCoverID(this.contractCoverID);
		clonedEntity.setCoverTypeCode(coverTypeCode);
		clonedEntity.setProposalNumber(proposalNumber);
		
		clonedEntity.setCoverSumInsured(coverSumInsured);
		
		// This passes the same ProductCoverTypeEntity object, not a copy, so changes made to it
		// through the clone also show on the original.
		clonedEntity.setCoverType(coverType);
		return clonedEntity;
	}
	
	public long getContractCoverID() {
		return contractCoverID;
	}

	public void setContractCoverID(long contractCoverID) {
		this.contractCoverID = contractCoverID;
	}
	
	public String getCoverTypeCode() {
		return coverTypeCode;
	}

	public void setCoverTypeCode(String coverTypeCode) {
		this.coverTypeCode = coverTypeCode;
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	public ProductCoverTypeEntity getCoverType() {
		return coverType;
	}

	public void setCoverType(ProductCoverTypeEntity coverType) {
		this.coverType = coverType;
	}

	public double getCoverSumInsured() {
		return coverSumInsured;
	}

	public void setCoverSumInsured(double coverSumInsured) {
		this.coverSumInsured = coverSumInsured;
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
