/*
 * Models a marketing promotion stored in MKTING_PROMOTION: its description, code, type, stock
 * item, date range, number of uses, identification type and approval details. Alongside the mapped
 * columns it keeps transient display names and an in-memory list of PromotionRewardEntity tiers,
 * which findPromotionRewardByTranAmount scans to pick the reward for a purchase amount. Both enum
 * fields are stored by ordinal and have int-taking setters that map a raw number back to a
 * constant. clone builds a fresh instance through the no-arg constructor and copies over a subset
 * of the fields.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="MKTING_PROMOTION")
public class PromotionEntity extends AbstractEntity implements Serializable 
{
	@Id	
	@Column(name="PROMOTION_ID", columnDefinition="NUMBER(15)") 
	private long promotionID;
	
	@Column(name="PROMOTION_DESC", columnDefinition="Varchar2(20)") 
	private String promotionDesc;
	
	@Column(name="PROMOTION_CODE", columnDefinition="Varchar2(20)") 
	private String promotionCode;

	@Column(name="PROMOTION_TYPE_ID", columnDefinition="NUMBER(2)") 
	private int promotionTypeID;
	
	/**
	 * Persisted as the enum position in a one-digit column, so reordering PromoIdentificationType
	 * constants would remap stored rows.
	 */
	@Column(name="PROMO_IDENT_TYP", columnDefinition="NUMBER(1)") 
	@Enumerated(EnumType.ORDINAL)
	private PromoIdentificationType promoIdentificationType;

	@Column(name="NUMBER_OF_USES", columnDefinition="NUMBER(10)") 
	private int numberOfUses;
	
	@Column(name="STOCK_ITEM_ID", columnDefinition="NUMBER(15)") 
	private long stockItemID;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day set on these values is
	 * not stored.
	 */
	@Column(name="START_DATE", columnDefinition="DATE") 
	@Temporal(TemporalType.DATE)
	private Date startDate;
	
	@Column(name="END_DATE", columnDefinition="DATE") 
	@Temporal(TemporalType.DATE)
	private Date endDate;
	
	/**
	 * Although the column name suggests a flag, it holds the StatusType ordinal, so each
	 * StatusType constant has its own stored number.
	 */
	@Column(name="ACTIVE_FLG", columnDefinition="NUMBER(1)") 
	@Enumerated(EnumType.ORDINAL)
	private StatusType validityStatus;
	
	@Column(name="CREATE_DATE", columnDefinition="DATE") 
	@Temporal(TemporalType.DATE)
	private Date createDate;

	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)") 
	private int approvalStatusID=0;

	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)") 
	private String approver="";
	
	/**
	 * These transient fields are not columns; they keep whatever the constructor or a caller set
	 * and are never filled from the row.
	 */
	private transient String promotionTypeName;
	private transient String stockItemName;
	
	/**
	 * Not persisted with the promotion; the constructor starts it as an empty list, for which the
	 * reward lookup finds no match.
	 */
	private transient List<PromotionRewardEntity> promotionRewardList;
	
	private transient BusinessActionTrailEntity actionTrail;
	
	/**
	 * Sets every field to a neutral value, but startDate, endDate and createDate stay null, so
	 * code that reads them must allow for null.
	 */
	public PromotionEntity()
	{
		this.actionTrail = new BusinessActionTrailEntity();
		promotionID = 0;
		promotionDesc = "";
		promotionCode = "";
		promotionTypeID = 0;
		this.numberOfUses = 0;
		stockItemID = 0;
		startDate = null;
		endDate = null;
		
		promotionTypeName = "";
		stockItemName = "";
		
		this.promotionRewardList = new ArrayList<PromotionRewardEntity>();
		
		promoIdentificationType = PromoIdentificationType.NONE;
		
		this.validityStatus = StatusType.NONE;
		createDate = null;
	}
	
	// Returns the first reward whose purchase range contains the amount, or null.
	public PromotionRewardEntity findPromotionRewardByTranAmount(double transactionAmount)
	{
		PromotionRewardEntity rewardEntity = null;
		// Both bounds are inclusive and list order decides overlaps: with tiers [0, 100] and [100,
		// 500], an amount of 100 takes the first tier; an amount of 600 or an empty list leaves
		// rewardEntity null.
		for(PromotionRewardEntity entity: this.promotionRewardList)
		{
			if(transactionAmount>=entity.getMinimumPurchaseAmount()
					&& transactionAmount<=entity.getMaximumPurchaseAmount()){
				rewardEntity = entity;
				break;
			}
		}
		
		return rewardEntity;
	}
	
	/**
	 * Copies the ID, code, type ID, stock item ID, dates, display names, validity status and
	 * create date; the description, number of uses, identification type, approval fields and
	 * reward list keep the constructor defaults, and the copy gets its own new action trail.
	 */
	public PromotionEntity clone()
	{
		PromotionEntity entity = new PromotionEntity();
		entity.setPromotionID(promotionID); entity.setPromotionCode(this.promotionCode); entity.setPromotionTypeID(promotionTypeID);
		// The same Date objects are handed to the copy, so changing one of them in place changes
		// both instances.
		entity.setStockItemID(stockItemID); entity.setStartDate(startDate); entity.setEndDate(endDate);
		entity.setPromotionTypeName(promotionTypeName); entity.setStockItemName(stockItemName);
		entity.setValidityStatus(validityStatus);
		entity.setCreateDate(createDate);
		
		return entity;
	}
	
	public long getPromotionID() {
		return promotionID;
	}
	public void setPromotionID(long promotionID) {
		this.promotionID = promotionID;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public int getPromotionTypeID() {
		return promotionTypeID;
	}
	public void setPromotionTypeID(int promotionTypeID) {
		this.promotionTypeID = promotionTypeID;
	}
	public long getStockItemID() {
		return stockItemID;
	}
	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getPromotionTypeName() {
		return promotionTypeName;
	}
	public void setPromotionTypeName(String promotionTypeName) {
		this.promotionTypeName = promotionTypeName;
	}
	public String getStockItemName() {
		return stockItemName;
	}
	public void setStockItemName(String stockItemName) {
		this.stockItemName = stockItemName;
	}

	
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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

	public List<PromotionRewardEntity> getPromotionRewardList() {
		return promotionRewardList;
	}

	public void setPromotionRewardList(List<PromotionRewardEntity> promotionRewardList) {
		this.promotionRewardList = promotionRewardList;
	}

	public int getNumberOfUses() {
		return numberOfUses;
	}

	public void setNumberOfUses(int numberOfUses) {
		this.numberOfUses = numberOfUses;
	}

	public StatusType getValidityStatus() {
		return validityStatus;
	}

	public void setValidityStatus(StatusType validityStatus) {
		this.validityStatus = validityStatus;
	}

	/**
	 * Same ordinal mapping as in PromotionCodeEntity: NONE's ordinal and any unknown number leave
	 * the status unchanged.
	 */
	public void setValidityStatus(int validityStatusOrd) {
		if(validityStatusOrd==StatusType.ACTIVE.ordinal())
			this.validityStatus = StatusType.ACTIVE;
		else if(validityStatusOrd==StatusType.INACTIVE.ordinal())
			this.validityStatus = StatusType.INACTIVE;
		else if(validityStatusOrd==StatusType.PENDING.ordinal())
			this.validityStatus = StatusType.PENDING;
	}

	public PromoIdentificationType getPromoIdentificationType() {
		return promoIdentificationType;
	}

	public void setPromoIdentificationType(
			PromoIdentificationType promoIdentificationType) {
		this.promoIdentificationType = promoIdentificationType;
	}

	/**
	 * Maps only the CODE_REQUIRED, KYC_REQUIRED and NOTHING_REQUIRED ordinals; any other value,
	 * NONE's ordinal included, leaves the field as it was.
	 */
	public void setPromoIdentificationType(int promoIdentificationTypeOrd) {
		if(promoIdentificationTypeOrd==PromoIdentificationType.CODE_REQUIRED.ordinal())
			this.promoIdentificationType = PromoIdentificationType.CODE_REQUIRED;
		else if(promoIdentificationTypeOrd==PromoIdentificationType.KYC_REQUIRED.ordinal())
			this.promoIdentificationType = PromoIdentificationType.KYC_REQUIRED;
		else if(promoIdentificationTypeOrd==PromoIdentificationType.NOTHING_REQUIRED.ordinal())
			this.promoIdentificationType = PromoIdentificationType.NOTHING_REQUIRED;
	}

	public String getPromotionDesc() {
		return promotionDesc;
	}

	public void setPromotionDesc(String promotionDesc) {
		this.promotionDesc = promotionDesc;
	}

}
