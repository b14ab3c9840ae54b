/*
 * Defines an insurance product type, mapped onto INSURE_PRODUCT_TYPE, with a description and the
 * ID of the business division it belongs to. Equality and hashing use only the description, so two
 * types with the same text count as one even with different IDs or divisions. The division name is
 * transient and is filled in by callers for display.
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
@Table(name = "INSURE_PRODUCT_TYPE")
public class InsureProductTypeEntity extends AbstractEntity implements Serializable {

	/**
	 * Declared as a long but mapped to a two-digit column, so only IDs up to 99 fit in the table.
	 */
	@Id
	@Column(name = "PRODUCT_TYPE_ID", columnDefinition="Number(2)")
	private long productTypeID;

	@Column(name = "PRODUCT_TYPE_DESC", columnDefinition="VARCHAR2(100)")
	private String productTypeDesc;

	/**
	 * A one-digit column, so division IDs range from 0 to 9 in storage.
	 */
	@Column(name = "BIZ_DIVISION_ID", columnDefinition="NUMBER(1)")
	private int bizDivisionID; // Foreign Key

    @Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
	
    /**
     * Per-instance trail object, excluded from JPA and Java serialization through the transient
     * keyword.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    private transient String businessDivisionName;
    
	public InsureProductTypeEntity() {
		this.productTypeID = 0;
		this.productTypeDesc = "";
		this.bizDivisionID = 0;
		this.businessDivisionName = "";
	}
	
	/**
	 * Compares descriptions only, so a renamed type no longer equals its earlier copy even though
	 * the ID is the same.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if(o instanceof InsureProductTypeEntity) {
			eqls = ((InsureProductTypeEntity)o).getProductTypeDesc().equals(this.getProductTypeDesc());
		}
		return eqls;
	}

	/**
	 * Hashes the same single field that equals compares, returning 0 for a null description, so
	 * equal types always share a hash.
	 */
	@Override
	public int hashCode() {
		return productTypeDesc == null ? 0 : productTypeDesc.hashCode();
	}

	public long getProductTypeID() {
		return productTypeID;
	}

	public void setProductTypeID(long productTypeCode) {
		this.productTypeID = productTypeCode;
	}

	public String getProductTypeDesc() {
		return productTypeDesc;
	}

	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}

	public int getBizDivisionID() {
		return bizDivisionID;
	}

	public void setBizDivisionID(int bizDivisionID) {
		this.bizDivisionID = bizDivisionID;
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

	public String getBusinessDivisionName() {
		return businessDivisionName;
	}

	public void setBusinessDivisionName(String businessDivisionName) {
		this.businessDivisionName = businessDivisionName;
	}
}
