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
 * The Class StandardPremiumRateEntity.
 */
@Entity
@Table(name = "STANDARD_PREM_RATE")
public class StandardPremiumRateEntity extends AbstractEntity implements Serializable{

	
	/** The standard rate id. */
	@Id
	@Column(name = "STANDARD_RATE_ID", columnDefinition="Number(2)")	
	private int standardRateID;
		
	
	/** The product type desc. */
	private transient String productTypeDesc;	
	
	/** The product type code. */
	@Column(name = "PRODUCT_TYPE_ID", columnDefinition="VARCHAR2(20)")
	private String productTypeCode;
	
	/** The rate percent. */
	@Column(name = "RATE_PERCENT", columnDefinition="DOUBLE PRECISION")
	private BigDecimal ratePercent;	
	
	
	
	/** The approval status id. */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;	
	

	/** The approver. */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver ="";
	
	/** The action trail. */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * Instantiates a new standard premium rate entity.
	 */
	public StandardPremiumRateEntity() {
		// productTypeDesc starts empty because equals calls trim on the argument's description.
		// That holds until a setter stores null.
		standardRateID = 0;
		productTypeDesc = "";
		productTypeCode = "";	
		ratePercent = BigDecimal.ZERO;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o){
		// Two rates match when they share a positive standardRateID; otherwise a non-blank
		// description on the argument decides. Example: IDs 3 and 3 match. IDs 0 and 0 with
		// descriptions "A" and "A" match, and so do IDs 3 and 4 with "A" and "A". IDs 0 and 0 with
		// blank descriptions give false, unless an instance is compared with itself.
		boolean eqls = false;
		if(o instanceof StandardPremiumRateEntity){
			if (o == this || (
					(((StandardPremiumRateEntity)o).standardRateID == getStandardRateID()) 
					&& getStandardRateID() > 0)){
				eqls = true;
			}else if(!((StandardPremiumRateEntity)o).getProductTypeDesc().trim().equals("")){
				eqls = ((StandardPremiumRateEntity)o).getProductTypeDesc().equals(getProductTypeDesc());
			}
		}
		return eqls;
	}
	
	/**
	 * Gets the standard rate id.
	 *
	 * @return the standard rate id
	 */
	public int getStandardRateID() {
		return standardRateID;
	}


	/**
	 * Sets the standard rate id.
	 *
	 * @param standardRateID the new standard rate id
	 */
	public void setStandardRateID(int standardRateID) {
		// Only a positive ID lets equals match by ID. Zero or negative IDs fall back to the
		// description test.
		this.standardRateID = standardRateID;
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
	 * Gets the rate percent.
	 *
	 * @return the rate percent
	 */
	public BigDecimal getRatePercent() {
		return ratePercent;
	}

	/**
	 * Sets the rate percent.
	 *
	 * @param ratePercent the new rate percent
	 */
	public void setRatePercent(BigDecimal ratePercent) {
		this.ratePercent = ratePercent;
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

	public String getApprover() {
		return approver;
	}
	
	/* (non-Javadoc)
	 * @see com.pelbevo.abstractobjects.AbstractEntity#setApprover(java.lang.String)
	 */
	@Override
	public void setApprover(String approver) {
		// Overrides the AbstractEntity setter so the name is kept in APPROVER_NAME for this table.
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
