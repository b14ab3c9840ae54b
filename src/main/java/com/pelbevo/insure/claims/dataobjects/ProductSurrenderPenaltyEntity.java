/*
 * Holds one surrender penalty rate for a product at a given policy age as a JPA entity on
 * PDT_SURRENDER_PENALTY. equals treats two rows as the same when product code and policy age
 * match, ignoring id, rate and approval, so collection checks such as contains find a row by that
 * pair. productName has no transient modifier or @Column, so JPA's default mapping persists it as
 * well.
 */
package com.pelbevo.insure.claims.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PDT_SURRENDER_PENALTY")
public class ProductSurrenderPenaltyEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Primary key with no generation strategy, so the caller assigns it; it starts at 0.
	 */
	@Id
	@Column(name = "SURRENDER_PENALTY_ID", columnDefinition = "NUMBER(5)")
	private long surrenderPenaltyID;
	
	@Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(20)")
	private String productCode;
	
	/**
	 * Together with productCode, this forms the key that equals compares.
	 */
	@Column(name = "POLICY_AGE", columnDefinition = "NUMBER(5)")
	private int policyAge;
	
	
	@Column(name = "PENALTY_RATE", columnDefinition = "DOUBLE PRECISION")
	private double penaltyRate;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	
	/**
	 * Built per instance, so it is non-null until replaced. Being transient, it is neither stored
	 * nor serialized.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	
	private String productName;
	
	public ProductSurrenderPenaltyEntity() {
		surrenderPenaltyID = 0;
		productCode = "";
		policyAge = 0;
		penaltyRate = 0.00;
		
		productName = "";
	}


	/**
	 * Example: ids 1 and 2, both with product code "P1" and policy age 3 but rates 0.05 and 0.10,
	 * compare equal. A null or non-penalty argument gives false through instanceof, and an
	 * argument whose productCode is null throws NullPointerException.
	 */
	@Override
	public boolean equals(Object obj) {
		
		return obj instanceof ProductSurrenderPenaltyEntity && ((ProductSurrenderPenaltyEntity)obj).getProductCode().equals(this.getProductCode())&& ((ProductSurrenderPenaltyEntity)obj).getPolicyAge() == this.getPolicyAge();
	}

	
	public long getSurrenderPenaltyID() {
		return surrenderPenaltyID;
	}


	public void setSurrenderPenaltyID(long surrenderPenaltyID) {
		this.surrenderPenaltyID = surrenderPenaltyID;
	}


	public String getProductCode() {
		return productCode;
	}


	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}


	public int getPolicyAge() {
		return policyAge;
	}


	public void setPolicyAge(int policyAge) {
		this.policyAge = policyAge;
	}


	public double getPenaltyRate() {
		return penaltyRate;
	}


	public void setPenaltyRate(double penaltyRate) {
		this.penaltyRate = penaltyRate;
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


	public String getProductName() {
		return productName;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	
	
	

}
