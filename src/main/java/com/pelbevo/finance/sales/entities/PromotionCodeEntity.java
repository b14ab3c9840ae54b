/*
 * Holds one promotion code row of MKTING_PROM_CODE as a JPA entity, linked to its promotion
 * through promotionID, with a use count, a validity status and approval fields. The no-arg
 * constructor gives every field a non-null starting value before any setter runs. Two codes count
 * as equal when their code text matches ignoring case and they share the same promotionID; the row
 * ID plays no part. The int overload of setValidityStatus lets a caller that holds a raw stored
 * number set the enum.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="MKTING_PROM_CODE")
public class PromotionCodeEntity extends AbstractEntity implements Serializable 
{
	@Id	
	@Column(name="PROMOTION_CODE_ID", columnDefinition="NUMBER(15)") 
	private long promotionCodeID;
	
	@Column(name="PROMOTION_CODE", columnDefinition="VARCHAR2(25)") 
	private String promotionCode;

	@Column(name="PROMOTION_ID", columnDefinition="NUMBER(15)") 
	private long promotionID;
	
	@Column(name="CODE_USE_COUNT", columnDefinition="NUMBER(10)") 
	private int promoCodeUseCount;

	/**
	 * Stored as the enum's position, so reordering or inserting StatusType constants changes what
	 * existing rows mean.
	 */
	@Column(name="PROMO_CODE_STATUS", columnDefinition="NUMBER(1)") 
	@Enumerated(EnumType.ORDINAL)
	private StatusType validityStatus;
		
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)") 
	private int approvalStatusID=0;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)") 
	private String approver="";
	
	/**
	 * Declared transient, so it is neither a persisted column nor part of Java serialization;
	 * after deserialization it is null instead of the instance the constructor creates.
	 */
	private transient BusinessActionTrailEntity actionTrail;
	
	public PromotionCodeEntity()
	{
		this.actionTrail = new BusinessActionTrailEntity();
		promotionCodeID = 0;
		
		promotionCode = "";
		promotionID = 0;
		promoCodeUseCount=0;
		this.validityStatus = StatusType.NONE;
	}
		
	/**
	 * Code text is compared case-insensitively, so "SAVE10" and "save10" under promotionID 7 are
	 * equal, while the same text under promotionID 8 is not.
	 */
	public boolean equals(Object object)
	{
		if(!(object instanceof PromotionCodeEntity))
			return false;
		
		return  ((PromotionCodeEntity)object).getPromotionCode().equalsIgnoreCase(this.getPromotionCode())
				&& ((PromotionCodeEntity)object).getPromotionID()==this.getPromotionID();
			
	}

	
	public long getPromotionCodeID() {
		return promotionCodeID;
	}
	public void setPromotionCodeID(long promotionCodeID) {
		this.promotionCodeID = promotionCodeID;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public long getPromotionID() {
		return promotionID;
	}
	public void setPromotionID(long promotionID) {
		this.promotionID = promotionID;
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

	public StatusType getValidityStatus() {
		return validityStatus;
	}

	public void setValidityStatus(StatusType validityStatus) {
		this.validityStatus = validityStatus;
	}

	/**
	 * Accepts only the ordinals of ACTIVE, INACTIVE and PENDING; any other number, including the
	 * ordinal of NONE, leaves the current status untouched and raises no error.
	 */
	public void setValidityStatus(int validityStatusOrd) {
		if(validityStatusOrd==StatusType.ACTIVE.ordinal())
			this.validityStatus = StatusType.ACTIVE;
		else if(validityStatusOrd==StatusType.INACTIVE.ordinal())
			this.validityStatus = StatusType.INACTIVE;
		else if(validityStatusOrd==StatusType.PENDING.ordinal())
			this.validityStatus = StatusType.PENDING;
	}

	public int getPromoCodeUseCount() {
		return promoCodeUseCount;
	}

	public void setPromoCodeUseCount(int promoCodeUseCount) {
		this.promoCodeUseCount = promoCodeUseCount;
	}
	
}
