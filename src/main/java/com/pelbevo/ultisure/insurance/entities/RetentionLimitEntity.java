package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class RetentionLimitEntity.
 */
@Entity
@Table(name = "RETENTION_LIMIT")
public class RetentionLimitEntity extends AbstractEntity implements Serializable{
	
	/** The retention id. */
	@Id
	@Column(name = "RETENTION_ID", columnDefinition = "NUMBER(10)")
	private long retentionID;
	
	/** The company code. */
	@Column(name="COMPANY_CODE", columnDefinition="VARCHAR2(12)")
	private String companyCode;
	
	/** The product type code. */
	@Column(name="PRODUCT_TYPE", columnDefinition="VARCHAR2(3)")
	private String productTypeCode;
	
	/** The risk class code. */
	@Column(name="RISK_CLASS_CODE", columnDefinition="VARCHAR2(10)")
	private String riskClassCode;
	
	/** The retention limit. */
	@Column(name="RET_LIMIT", columnDefinition="DOUBLE PRECISION")
	private BigDecimal retentionLimit;
	
	/** The company name. */
	private transient String companyName;
	
	/** The product type desc. */
	private transient String productTypeDesc;
	
	/** The risk class desc. */
	private transient String riskClassDesc;
	
	/** The approval status id. */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;	
	

	/** The approver. */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver ="";
	
	/** The action trail. */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * Instantiates a new retention limit entity.
	 */
	public RetentionLimitEntity() {
		// Every string starts empty and the limit starts at zero, so getters never return null on
		// a new instance. approvalStatusID keeps Java's default of 0, and approver gets its empty
		// default from the field initializer.
		retentionID = 0;	
		companyCode = "";
		productTypeCode = "";
		riskClassCode = "";
		retentionLimit = BigDecimal.ZERO;
		// The name and the two descriptions are transient, so JPA neither stores nor loads them
		// and Java serialization skips them. They hold only what a caller fills in for display.
		companyName = "";
		productTypeDesc ="";
		riskClassDesc="";
	}

	/**
	 * Gets the retention id.
	 *
	 * @return the retention id
	 */
	public long getRetentionID() {
		return retentionID;
	}

	/**
	 * Sets the retention id.
	 *
	 * @param retentionID the new retention id
	 */
	public void setRetentionID(long retentionID) {
		this.retentionID = retentionID;
	}

	/**
	 * Gets the company code.
	 *
	 * @return the company code
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * Sets the company code.
	 *
	 * @param companyCode the new company code
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * Gets the product type code.
	 *
	 * @return the product type code
	 */
	public String getProductTypeCode() {
		return productTypeCode;
	}

	/**
	 * Sets the product type code.
	 *
	 * @param productTypeCode the new product type code
	 */
	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}

	/**
	 * Gets the risk class code.
	 *
	 * @return the risk class code
	 */
	public String getRiskClassCode() {
		return riskClassCode;
	}

	/**
	 * Sets the risk class code.
	 *
	 * @param riskClassCode the new risk class code
	 */
	public void setRiskClassCode(String riskClassCode) {
		this.riskClassCode = riskClassCode;
	}

	/**
	 * Gets the retention limit.
	 *
	 * @return the retention limit
	 */
	public BigDecimal getRetentionLimit() {
		// BigDecimal is immutable, so callers cannot change the stored limit through the returned
		// reference. A setter call with null does replace the zero default.
		return retentionLimit;
	}

	/**
	 * Sets the retention limit.
	 *
	 * @param retentionLimit the new retention limit
	 */
	public void setRetentionLimit(BigDecimal retentionLimit) {
		this.retentionLimit = retentionLimit;
	}

	/**
	 * Gets the company name.
	 *
	 * @return the company name
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * Sets the company name.
	 *
	 * @param companyName the new company name
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Gets the product type desc.
	 *
	 * @return the product type desc
	 */
	public String getProductTypeDesc() {
		return productTypeDesc;
	}

	/**
	 * Sets the product type desc.
	 *
	 * @param productTypeDesc the new product type desc
	 */
	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}

	/**
	 * Gets the risk class desc.
	 *
	 * @return the risk class desc
	 */
	public String getRiskClassDesc() {
		return riskClassDesc;
	}

	/**
	 * Sets the risk class desc.
	 *
	 * @param riskClassDesc the new risk class desc
	 */
	public void setRiskClassDesc(String riskClassDesc) {
		this.riskClassDesc = riskClassDesc;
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
		// Overrides the AbstractEntity setter so the name is kept in this entity's APPROVER_NAME
		// column.
		this.approver = approver;
	}
	
	/**
	 * Gets the action trail.
	 *
	 * @return the action trail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		// The trail is transient and never stored. After Java deserialization it is null, because
		// a Serializable class's field initializers do not run on that path.
		return actionTrail;
	}
	
	/**
	 * Sets the action trail.
	 *
	 * @param actionTrail the new action trail
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		// Replaces the fresh trail created at construction. Passing null leaves getActionTrail
		// returning null.
		this.actionTrail = actionTrail;
	}	
	
}
