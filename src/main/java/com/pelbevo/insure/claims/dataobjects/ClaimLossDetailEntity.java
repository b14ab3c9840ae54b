/*
 * Maps one loss detail row to the CLAIM_LOSS_DETAIL table, keyed by lossDetailID, with an
 * indemnity amount per cover type code. Equality and hashing ignore the key and use only the claim
 * number and cover type code. As a result, hash-based collections treat two rows for the same
 * claim and cover as duplicates. lossTypeName and actionTrail are transient and not stored.
 */
package com.pelbevo.insure.claims.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLAIM_LOSS_DETAIL")
public class ClaimLossDetailEntity extends AbstractEntity implements Serializable {
    /**
     * Primary key in a NUMBER(12) column; it plays no part in equals, so two rows with different
     * IDs can still compare equal.
     */
    @Id
    @Column(name="LOSS_DETAIL_ID", columnDefinition ="NUMBER(12)")
    private long lossDetailID;

    @Column(name="LOSS_DETAIL_DESC", columnDefinition ="VARCHAR2(255)")
    private String lossDetailDescription;

    @Column(name="CLAIM_NUMBER", columnDefinition ="VARCHAR2(20)")
    private String claimNumber;

    @Column(name="COVER_TYP_CODE", columnDefinition ="VARCHAR2(3)")
    private String coverTypeCode;
    
    @Column(name="INDEMNITY_AMT", columnDefinition ="DOUBLE PRECISION")
    private double indemnityAmount;

    @Column(name="APPROVAL_STATUS_ID", columnDefinition ="NUMBER(3)")
    private int approvalStatusID;
    
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();    
    
    private transient String lossTypeName;
    
    /**
     * Non-key strings start as "", which keeps equals from failing on a fresh instance;
     * approvalStatusID keeps the Java default 0.
     */
    public ClaimLossDetailEntity() {
        super();
        this.lossDetailID = 0;
        this.lossDetailDescription = "";
        this.claimNumber = "";
        this.coverTypeCode = "";
        this.indemnityAmount = 0.00;
        this.lossTypeName = "";
    }

    /**
     * Equal when the other object is a ClaimLossDetailEntity with the same claim number and cover
     * type code. For example, two rows for claim C-100 and cover ABC with different IDs and
     * amounts compare equal, so a HashSet keeps only the first. The argument's claimNumber and
     * coverTypeCode must be non-null, because equals is called on them.
     */
    @Override
    public boolean equals(Object obj) {
    	return (obj instanceof ClaimLossDetailEntity) && ((ClaimLossDetailEntity) obj).getClaimNumber().equals(getClaimNumber()) && ((ClaimLossDetailEntity) obj).getCoverTypeCode().equals(getCoverTypeCode());
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects share a hash code;
     * Objects.hash accepts null fields without failing.
     */
    @Override
    public int hashCode() {
    	return Objects.hash(getClaimNumber(), getCoverTypeCode());
    }
    
    public long getLossDetailID() {
        return lossDetailID;
    }

    public void setLossDetailID(long lossDetailID) {
        this.lossDetailID = lossDetailID;
    }


    public String getLossDetailDescription() {
        return lossDetailDescription;
    }

    public void setLossDetailDescription(String lossDetailDescription) {
        this.lossDetailDescription = lossDetailDescription;
    }


    public double getIndemnityAmount() {
        return indemnityAmount;
    }
    public void setIndemnityAmount(double indemnityAmount) {
        this.indemnityAmount = indemnityAmount;
    }
    
    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getLossTypeName() {
        return lossTypeName;
    }

    public void setLossTypeName(String lossTypeName) {
        this.lossTypeName = lossTypeName;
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

	/**
	 * Accepts null, replacing the per-instance default trail.
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public String getCoverTypeCode() {
		return coverTypeCode;
	}

	public void setCoverTypeCode(String coverTypeCode) {
		this.coverTypeCode = coverTypeCode;
	}



}
