/*
 * Maps one equity placement row of EQUITY_PLACEMENT to a JPA entity, with persisted deal, broker,
 * date, fee and status columns plus transient values for a day count, a broker name and an active
 * flag. equals and hashCode both rest on the deal number alone, so the two stay consistent in
 * hash-based collections. The int setters turn stored ordinals back into enum constants, and
 * isActive derives its answer from the placement status each time it is called.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="EQUITY_PLACEMENT")
public class EquityPlacementEntity  extends AbstractEntity implements Serializable{
	

	/**
	 * Primary key; the constructor sets 0, so an unsaved placement carries 0 until an ID is set.
	 */
	@Id
	@Column(name="PLACEMENT_ID" , columnDefinition="NUMBER(12)")
	private long placementID;

	@Column(name="DEAL_NUMBER" , columnDefinition="VARCHAR2(20)")
	private String dealNumber;
	
	@Column(name="INVEST_ASSET_TYPE_ID" , columnDefinition="NUMBER(12)")
	private long investmentAssetTypeID;
	@Column(name="FACE_VALUE_AMOUNT" , columnDefinition="DOUBLE PRECISION")
	private double faceValueAmount;
	
	@Column(name="EFFECTIVE_DATE" , columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date effectiveDate;
	@Column(name="ENTRY_DATE" , columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	@Column(name="DUE_DATE" , columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date dueDate;
	@Column(name="ANNUAL_DAYS_TYPE_ID" , columnDefinition="NUMBER(12)")
	private long annualDaysTypeID;
	
	@Column(name="INVEST_BROKER_ID" , columnDefinition="NUMBER(12)")
	private long investBrokerID;

	/**
	 * Stored by ordinal, so the order of FeesCapitalizationType constants is part of the stored
	 * data; setFeesCapitalizationType(int) reads it back.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="FEES_CAP_TYPE" , columnDefinition="NUMBER(1)")
	private FeesCapitalizationType feesCapitalizationType;
	
	/**
	 * Stored by ordinal in one digit; the int overload of setPlacementStatus converts it back.
	 */
	@Column(name="PLACEMENT_STATUS"  , columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private PlacementStatusType placementStatus; 

	@Column(name="APPROVAL_STATUS_ID" , columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name="APPROVER_NAME" , columnDefinition="Varchar2(60)")
	private String approver;
	
	/**
	 * Transient values are neither mapped to columns nor written by Java serialization, and they
	 * come back as 0, null or false after deserialization.
	 */
	private transient int numberOfDays;
	private transient String investBrokerName;
	private transient boolean active;

	/**
	 * Each instance starts with its own new action trail from this initializer.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Strings start empty and IDs at 0, fee capitalization starts as NONE, and the three dates
	 * stay null.
	 */
	public EquityPlacementEntity() {
    	this.placementID = 0;
    	this.dealNumber = "";
    	this.faceValueAmount = 0.0;
    	this.investmentAssetTypeID = 0;
    	this.effectiveDate = null;
    	this.entryDate = null;
    	this.annualDaysTypeID = 0;
    	this.investBrokerID = 0;
    	this.feesCapitalizationType = FeesCapitalizationType.NONE;
    	this.approvalStatusID = 0;
    	this.approver = "";
		this.numberOfDays = 0;
		this.investBrokerName = "";
		this.dueDate = null;
		this.active = true;
	}
	
	

	/**
	 * Compares deal numbers only, calling String.equals on the other entity's deal number. A null
	 * deal number there throws NullPointerException, while a null one here just gives false.
	 * Placement IDs are ignored: two rows with deal number D-17 and IDs 3 and 9 are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof EquityPlacementEntity 
				&& ((EquityPlacementEntity)obj).getDealNumber().equals(this.getDealNumber()));
	}

	/**
	 * Hashes the deal number to match equals, with 0 for null. Changing the deal number of an
	 * entity already held in a HashSet or HashMap leaves it filed under its old hash.
	 */
	@Override
	public int hashCode() {
		return getDealNumber() == null ? 0 : getDealNumber().hashCode();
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


	public Date getEffectiveDate() {
		return effectiveDate;
	}


	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}


	public Date getEntryDate() {
		return entryDate;
	}


	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	

	public long getAnnualDaysTypeID() {
		return annualDaysTypeID;
	}


	public void setAnnualDaysTypeID(long annualDaysTypeID) {
		this.annualDaysTypeID = annualDaysTypeID;
	}


	public long getInvestBrokerID() {
		return investBrokerID;
	}


	public void setInvestBrokerID(long investBrokerID) {
		this.investBrokerID = investBrokerID;
	}


	public FeesCapitalizationType getFeesCapitalizationType() {
		return feesCapitalizationType;
	}


	public void setFeesCapitalizationType(FeesCapitalizationType feesCapitalizationType) {
		this.feesCapitalizationType = feesCapitalizationType;
	}


	/**
	 * Maps the NONE, CAPITALIZE and DONT_CAPITALIZE ordinals; any other number leaves the field
	 * unchanged.
	 */
	public void setFeesCapitalizationType(int feesCapitalizationTypeOrd) {
		if(feesCapitalizationTypeOrd == FeesCapitalizationType.NONE.ordinal())
			this.feesCapitalizationType = FeesCapitalizationType.NONE;
		else if(feesCapitalizationTypeOrd == FeesCapitalizationType.CAPITALIZE.ordinal())
			this.feesCapitalizationType = FeesCapitalizationType.CAPITALIZE;
		else if(feesCapitalizationTypeOrd == FeesCapitalizationType.DONT_CAPITALIZE.ordinal())
			this.feesCapitalizationType = FeesCapitalizationType.DONT_CAPITALIZE;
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
	 * Overrides a supertype method, so calls made through the base type write this placement's
	 * approver.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	public int getNumberOfDays() {
		return numberOfDays;
	}

	public void setNumberOfDays(int numberOfDays) {
		this.numberOfDays = numberOfDays;
	}
	
	public String getInvestBrokerName() {
		return investBrokerName;
	}

	public void setInvestBrokerName(String investBrokerName) {
		this.investBrokerName = investBrokerName;
	}


	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}


	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}


	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}


	public PlacementStatusType getPlacementStatus() {
		return placementStatus;
	}


	public void setPlacementStatus(PlacementStatusType placementStatus) {
		this.placementStatus = placementStatus;
	}
	/**
	 * Checks the four ordinals in turn; an unmatched number keeps the current status.
	 */
	public void setPlacementStatus(int placementStatusOrd) {
		if(placementStatusOrd == PlacementStatusType.NONE.ordinal())
			this.placementStatus = PlacementStatusType.NONE;
		else if(placementStatusOrd == PlacementStatusType.ACTIVE.ordinal())
			this.placementStatus = PlacementStatusType.ACTIVE;
		else if(placementStatusOrd == PlacementStatusType.INACTIVE.ordinal())
			this.placementStatus = PlacementStatusType.INACTIVE;
		else if(placementStatusOrd == PlacementStatusType.REACTIVATED.ordinal())
			this.placementStatus = PlacementStatusType.REACTIVATED;
	}


	

	public Date getDueDate() {
		return dueDate;
	}


	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}


	/**
	 * Recomputes and stores active on every call. ACTIVE or NONE gives true, and any other status,
	 * including REACTIVATED, INACTIVE or null, gives false.
	 */
	public boolean isActive() {
		active = placementStatus == PlacementStatusType.ACTIVE || placementStatus == PlacementStatusType.NONE;
		return active;
	}


	/**
	 * The value set here lasts only until isActive next runs and replaces it from placementStatus.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}
}
