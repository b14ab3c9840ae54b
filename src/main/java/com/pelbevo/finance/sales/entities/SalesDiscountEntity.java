/*
 * Describes a named sales discount in SALES_DISCOUNT: an ID, a name, a BigDecimal value, a
 * RateType and approval fields. Identity for equals and hashCode rests on the name alone, compared
 * case-sensitively, so two entities with different IDs but the same name are equal and count as
 * one element in a HashSet. The constructor sets a zero value and RateType NONE, and an int
 * overload of setRateType maps a stored ordinal back to the enum.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SALES_DISCOUNT")
public class SalesDiscountEntity extends AbstractEntity implements Serializable 
{
	@Id	
	@Column(name="SALES_DISCOUNT_ID", columnDefinition="NUMBER(5)") 
	private int salesDiscountID;
	
	@Column(name="SALES_DISCOUNT_NAME", columnDefinition="VARCHAR2(100)") 
	private String salesDiscountName;
	
	/**
	 * Declared as a DOUBLE PRECISION column while held as BigDecimal in Java; the constructor
	 * starts it at BigDecimal.ZERO so it is not null on a new instance.
	 */
	@Column(name="DISCOUNT_VALUE", columnDefinition="DOUBLE PRECISION") 
	private BigDecimal discountValue;
	
	@Column(name="RATE_TYPE", columnDefinition="Number(1)") 
	@Enumerated(EnumType.ORDINAL)
	private RateType rateType;
	
	/**
	 * Has no initializer, but as an int field it still starts at 0, matching the approval status
	 * default in the other entities.
	 */
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)") 
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)") 
	private String approver="";
	
	private transient BusinessActionTrailEntity actionTrail;
	
	public SalesDiscountEntity() 
	{
		this.actionTrail = new BusinessActionTrailEntity();
		
		salesDiscountID = 0;
		salesDiscountName = "";
		discountValue = BigDecimal.ZERO;
		rateType = RateType.NONE;
	}
	
	public boolean equals(Object object)
	{
		if(!(object instanceof SalesDiscountEntity))
			return false;
		return ((SalesDiscountEntity)object).getSalesDiscountName().equals(getSalesDiscountName());
	}
	
	/**
	 * Hashes the same name that equals compares, so equal discounts always share a hash; a null
	 * name hashes to 0.
	 */
	public int hashCode()
	{
		String name = getSalesDiscountName();
		return name == null ? 0 : name.hashCode();
	}
	
	public int getSalesDiscountID() {
		return salesDiscountID;
	}
	public void setSalesDiscountID(int discountID) {
		this.salesDiscountID = discountID;
	}
	public String getSalesDiscountName() {
		return salesDiscountName;
	}
	public void setSalesDiscountName(String discountName) {
		this.salesDiscountName = discountName;
	}

	public RateType getRateType() {
		return rateType;
	}
	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}
	
	/**
	 * Only the FLAT_RATE and PERCENT_RATE ordinals change the field; other numbers, NONE's
	 * included, leave it unchanged.
	 */
	public void setRateType(int rateTypeOrd) {
		if(rateTypeOrd==RateType.FLAT_RATE.ordinal())
			this.rateType = RateType.FLAT_RATE;
		else if(rateTypeOrd==RateType.PERCENT_RATE.ordinal())
			this.rateType = RateType.PERCENT_RATE;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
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
