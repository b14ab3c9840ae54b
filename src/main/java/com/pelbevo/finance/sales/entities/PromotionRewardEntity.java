/*
 * Represents one reward tier of a promotion in MKTING_PROM_RWD, linked to its promotion by
 * promotionID. A tier pairs a reward, given as an amount with a RateType plus a number of points,
 * with an inclusive purchase range that PromotionEntity.findPromotionRewardByTranAmount tests
 * against a transaction amount. The constructor zeroes the numbers and sets rateType to NONE, and
 * the int setter turns a stored ordinal back into a RateType.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="MKTING_PROM_RWD")
public class PromotionRewardEntity extends AbstractEntity implements Serializable {
	
	@Id	
	@Column(name="PROMOTION_RWD_ID", columnDefinition="NUMBER(15)") 
	private long promotionRewardID;
	
	@Column(name="PROMOTION_ID", columnDefinition="NUMBER(15)") 
	private long promotionID;

	@Column(name="PROMOTION_AMOUNT", columnDefinition="DOUBLE PRECISION") 
	private double promotionAmount;
	
	@Column(name="NUMBER_OF_POINTS", columnDefinition="NUMBER(10)") 
	private int numberOfPoints;
	
	/**
	 * Lower bound of the inclusive purchase range; because both bounds default to 0, a new tier
	 * matches only a transaction amount of exactly 0 until the bounds are set.
	 */
	@Column(name="MIN_PURCHASE_AMOUNT", columnDefinition="DOUBLE PRECISION") 
	private double minimumPurchaseAmount;
	
	@Column(name="MAX_PURCHASE_AMOUNT", columnDefinition="DOUBLE PRECISION") 
	private double maximumPurchaseAmount;
	
	/**
	 * Stored by ordinal, so the order of the RateType constants fixes what stored values mean.
	 */
	@Column(name="RATE_TYPE", columnDefinition="NUMBER(1)") 
	@Enumerated(EnumType.ORDINAL)
	private RateType rateType;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)") 
	private int approvalStatusID=0;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)") 
	private String approver="";
	
	private transient BusinessActionTrailEntity actionTrail;
	
	public PromotionRewardEntity() 
	{
		this.actionTrail = new BusinessActionTrailEntity();
		promotionRewardID = 0;
		promotionID = 0;
		numberOfPoints = 0;
		promotionAmount = 0;
		minimumPurchaseAmount = 0;
		maximumPurchaseAmount = 0;
		rateType = RateType.NONE;
	}
	
	/**
	 * Copies only promotionID, promotionAmount and rateType; the reward ID, points, purchase
	 * bounds and approval fields keep the constructor defaults, so the copy's range is [0, 0]
	 * until it is set.
	 */
	public PromotionRewardEntity clone()
	{
		PromotionRewardEntity entity = new PromotionRewardEntity();
		entity.setPromotionID(promotionID); entity.setPromotionAmount(this.promotionAmount); entity.setRateType(this.rateType);
		
		return entity;
	}
	
	public double getPromotionAmount() {
		return promotionAmount;
	}
	public void setPromotionAmount(double promotionAmount) {
		this.promotionAmount = promotionAmount;
	}

	public RateType getRateType() {
		return rateType;
	}
	/**
	 * Recognises only the FLAT_RATE and PERCENT_RATE ordinals; any other number, NONE's included,
	 * leaves rateType as it was.
	 */
	public void setRateType(int rateTypeOrd) {
		if(rateTypeOrd==RateType.FLAT_RATE.ordinal())
			this.rateType = RateType.FLAT_RATE;
		else if(rateTypeOrd==RateType.PERCENT_RATE.ordinal())
			this.rateType = RateType.PERCENT_RATE;
	}
	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	public long getPromotionRewardID() {
		return promotionRewardID;
	}

	public void setPromotionRewardID(long promotionRewardID) {
		this.promotionRewardID = promotionRewardID;
	}

	public long getPromotionID() {
		return promotionID;
	}

	public void setPromotionID(long promotionID) {
		this.promotionID = promotionID;
	}

	public int getNumberOfPoints() {
		return numberOfPoints;
	}

	public void setNumberOfPoints(int numberOfPoints) {
		this.numberOfPoints = numberOfPoints;
	}

	public double getMinimumPurchaseAmount() {
		return minimumPurchaseAmount;
	}

	public void setMinimumPurchaseAmount(double minimumPurchaseAmount) {
		this.minimumPurchaseAmount = minimumPurchaseAmount;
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

	public double getMaximumPurchaseAmount() {
		return maximumPurchaseAmount;
	}

	public void setMaximumPurchaseAmount(double maximumPurchaseAmount) {
		this.maximumPurchaseAmount = maximumPurchaseAmount;
	}
	
}
