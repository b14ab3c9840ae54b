/*
 * Maps a row of SHIPPING_METHOD: a description, the scope it belongs to by ID, delivery days, a
 * weight band and a shipping cost. It also carries an approval status, an approver and a transient
 * action trail. The scope's description is held beside the scope ID only in memory. Equality rests
 * on the description alone, so two methods with the same text but different IDs, scopes or costs
 * are equal.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SHIPPING_METHOD")
public class ShippingMethodEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name="SHIPPING_METHOD_ID", columnDefinition="Number(5)")
	private int shippingMethodID;
	
	@Column(name="SHIPPING_METHOD_DESC", columnDefinition="VARCHAR2(150)")
	private String shippingMethodDesc;
	
	/**
	 * Not stored. It holds the scope's text next to shippingScopeID and comes back null after Java
	 * deserialization.
	 */
	private transient String shippingScopeDesc;
	
	@Column(name="SHIPPING_SCOPE_ID", columnDefinition="NUMBER(5)")
	private int shippingScopeID;
	
	@Column(name="SHIPPING_DAYS", columnDefinition="NUMBER(4)")
	private int shippingDays;
	
	/**
	 * Lower end of the weight band, held as a BigDecimal while the column is defined as a double.
	 * The constructor leaves it null, so callers must check for null before comparing.
	 */
	@Column(name="WEIGHT_LOWER", columnDefinition="DOUBLE PRECISION")
	private BigDecimal weightLowerLimit;
	
	/**
	 * Upper end of the weight band; like the lower limit, it is null until set.
	 */
	@Column(name="WEIGHT_UPPER", columnDefinition="DOUBLE PRECISION")
	private BigDecimal weightUpperLimit;
	
	/**
	 * Starts at BigDecimal.ZERO, so a new method already has a cost usable in arithmetic.
	 */
	@Column(name="SHIPPING_COST", columnDefinition="DOUBLE PRECISION")
	private BigDecimal shippingCost;
	

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Sets the ID, scope ID and days to zero and both descriptions to empty strings, so equals
	 * works on a new instance. The weight limits are not set here and stay null.
	 */
	public ShippingMethodEntity(){
		this.shippingMethodID = 0;
		this.shippingMethodDesc = "";
		this.shippingScopeID = 0;
		this.shippingScopeDesc = "";
		this.shippingDays = 0;
		this.shippingCost = BigDecimal.ZERO;
	}
	
	
	/**
	 * Calls equals on the argument's description, so that description must be non-null or a
	 * NullPointerException is thrown. The comparison is case-sensitive: "Express" and "express"
	 * are different methods.
	 */
	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof ShippingMethodEntity)) return false;
		return ((ShippingMethodEntity) obj).getShippingMethodDesc().equals(this.getShippingMethodDesc());
	}
	
	
	public int getShippingMethodID() {
		return shippingMethodID;
	}


	public void setShippingMethodID(int shippingMethodID) {
		this.shippingMethodID = shippingMethodID;
	}


	public String getShippingMethodDesc() {
		return shippingMethodDesc;
	}


	public void setShippingMethodDesc(String shippingMethodDesc) {
		this.shippingMethodDesc = shippingMethodDesc;
	}


	public String getShippingScopeDesc() {
		return shippingScopeDesc;
	}


	public void setShippingScopeDesc(String shippingScopeDesc) {
		this.shippingScopeDesc = shippingScopeDesc;
	}


	public int getShippingScopeID() {
		return shippingScopeID;
	}


	public void setShippingScopeID(int shippingScopeID) {
		this.shippingScopeID = shippingScopeID;
	}


	public int getShippingDays() {
		return shippingDays;
	}


	public void setShippingDays(int shippingDays) {
		this.shippingDays = shippingDays;
	}


	public BigDecimal getShippingCost() {
		return shippingCost;
	}


	public void setShippingCost(BigDecimal shippingCost) {
		this.shippingCost = shippingCost;
	}


	public BigDecimal getWeightLowerLimit() {
		return weightLowerLimit;
	}


	public void setWeightLowerLimit(BigDecimal weightLowerLimit) {
		this.weightLowerLimit = weightLowerLimit;
	}


	public BigDecimal getWeightUpperLimit() {
		return weightUpperLimit;
	}


	public void setWeightUpperLimit(BigDecimal weightUpperLimit) {
		this.weightUpperLimit = weightUpperLimit;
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
