/*
 * Holds one bond placement as a JPA entity mapped to BOND_PLACEMENT, with plain getters and
 * setters over its columns plus two transient values that are never stored. Identity for equals
 * and hashCode rests on the deal number alone, while the placement ID is the database key, so two
 * objects with different IDs but the same deal number compare equal. The fees capitalization type
 * is stored by enum position and can also be set from a raw ordinal.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "BOND_PLACEMENT")
public class BondPlacementEntity extends AbstractEntity implements Serializable {
	/**
	 * Primary key; the constructor starts it at 0, so a new object has key 0 until one is set.
	 */
	@Id
	@Column(name = "PLACEMENT_ID", columnDefinition = "NUMBER(12)")
	private long placementID;
	@Column(name = "DEAL_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String dealNumber;
	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentAssetTypeID;
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day held in the Date is lost
	 * when stored.
	 */
	@Column(name = "EFFECTIVE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date effectiveDate;
	@Column(name = "FACE_VALUE_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double faceValueAmount;
	@Column(name = "COUPON_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double couponAmount;
	@Column(name = "INVEST_BROKER_ID", columnDefinition = "NUMBER(12)")
	private long investBrokerID;
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	@Column(name = "ANNUAL_DAYS_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long annualDaysTypeID;
	/**
	 * Stored by enum position in a one-digit column, so reordering or inserting constants in
	 * FeesCapitalizationType changes what existing rows read back as.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "FEES_CAP_TYPE", columnDefinition = "NUMBER(1)")
	private FeesCapitalizationType feesCapitalizationType;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	/**
	 * Transient, so JPA does not map it and Java serialization leaves it out; nothing in this
	 * class derives it from annualDaysTypeID.
	 */
	private transient int numberOfDaysInYear;
	/**
	 * Each instance gets its own trail object; being transient it is not stored, and Java
	 * deserialization leaves it null instead of rerunning this initializer.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Blank strings for dealNumber and approver give equals and hashCode a value on a fresh
	 * object; investmentAssetTypeID is not set here and stays at the Java default of 0.
	 */
	public BondPlacementEntity() {
		placementID = 0;
		dealNumber = "";
		faceValueAmount = 0;
		couponAmount = 0;
		investBrokerID = 0;
		entryDate = null;
		effectiveDate = null;
		annualDaysTypeID = 0;
		feesCapitalizationType = FeesCapitalizationType.NONE;
		approvalStatusID = 0;
		approver = "";
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof BondPlacementEntity) {
			BondPlacementEntity placment = (BondPlacementEntity) obj;
			// Calls equals on the other object's deal number, so the result depends on deal number
			// only and ignores ID, amounts and approval status.
			return placment.getDealNumber().equals(getDealNumber());
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Objects.hashCode gives 0 for a null deal number; hashing only the deal number matches
		// what equals compares.
		return Objects.hashCode(dealNumber);
	}

	public long getPlacementID() {
		return placementID;
	}

	public void setPlacementID(long placementID) {
		this.placementID = placementID;
	}

	public String getDealNumber() {
		return dealNumber;
	}

	public void setDealNumber(String dealNumber) {
		this.dealNumber = dealNumber;
	}

	public double getFaceValueAmount() {
		return faceValueAmount;
	}

	public void setFaceValueAmount(double faceValueAmount) {
		this.faceValueAmount = faceValueAmount;
	}

	public long getAnnualDaysTypeID() {
		return annualDaysTypeID;
	}

	public void setAnnualDaysTypeID(long annualDaysTypeID) {
		this.annualDaysTypeID = annualDaysTypeID;
	}

	public FeesCapitalizationType getFeesCapitalizationType() {
		return feesCapitalizationType;
	}

	public void setFeesCapitalizationType(FeesCapitalizationType feesCapitalizationType) {
		this.feesCapitalizationType = feesCapitalizationType;
	}

	/**
	 * Maps a stored ordinal back to the enum by checking each known constant in turn; a value
	 * matching none of them leaves the current type unchanged.
	 */
	public void setFeesCapitalizationType(int feesCapitalizationTypeOrd) {
		if (feesCapitalizationTypeOrd == FeesCapitalizationType.NONE.ordinal()) {
			this.feesCapitalizationType = FeesCapitalizationType.NONE;
		} else if (feesCapitalizationTypeOrd == FeesCapitalizationType.CAPITALIZE.ordinal()) {
			this.feesCapitalizationType = FeesCapitalizationType.CAPITALIZE;
		} else if (feesCapitalizationTypeOrd == FeesCapitalizationType.DONT_CAPITALIZE.ordinal()) {
			this.feesCapitalizationType = FeesCapitalizationType.DONT_CAPITALIZE;
		}
	}

	public int getNumberOfDaysInYear() {
		return numberOfDaysInYear;
	}

	public void setNumberOfDaysInYear(int numberOfDaysInYear) {
		this.numberOfDaysInYear = numberOfDaysInYear;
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

	/**
	 * Overrides a superclass method; the value lands in this entity's APPROVER_NAME field.
	 */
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

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public double getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(double couponAmount) {
		this.couponAmount = couponAmount;
	}

	public long getInvestBrokerID() {
		return investBrokerID;
	}

	public void setInvestBrokerID(long investBrokerID) {
		this.investBrokerID = investBrokerID;
	}

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}

	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

}
