/*
 * Holds one property placement as a JPA entity mapped to the PROPERT_PLACEMENT table, storing its
 * deal number, face value, broker and payee IDs, dates, fee capitalisation choice and approval
 * data. Two transient fields carry a day count and a broker name that callers fill in, and each
 * instance creates its own action trail object. Enum fields are stored as ordinals, with int
 * setters that convert a raw ordinal back to a constant. Equality rests on the deal number alone.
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
@Table(name = "PROPERT_PLACEMENT")
public class PropertyPlacementEntity extends AbstractEntity implements Serializable
{
	/**
	 * Primary key with no generation strategy declared, so callers assign it; it starts at 0.
	 */
	@Id
	@Column(name = "PLACEMENT_ID", columnDefinition="NUMBER(12)")
	private long placementID;
	
	@Column(name = "DEAL_NUMBER", columnDefinition="VARCHAR2(20)")
	private String dealNumber;
	
	@Column(name = "FACE_VALUE_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double faceValueAmount;
	
	@Column(name = "INVEST_BROKER_ID", columnDefinition="NUMBER(12)")
	private long investBrokerID;
	
	/**
	 * Broker and payee are plain numeric IDs with no JPA relationship, so no join is made when
	 * loading; investBrokerName is the transient slot for the broker's name.
	 */
	@Column(name = "PAYEE_INSTITUTE_ID", columnDefinition="NUMBER(12)")
	private long payeeInstitutionID;
	
	/**
	 * Both dates use TemporalType.DATE, so any time of day is dropped in storage.
	 */
	@Column(name = "EFFECTIVE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date effectiveDate;
	
	@Column(name = "ENTRY_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	/**
	 * Stored by ordinal, so the column holds the constant's position in FeesCapitalizationType and
	 * reordering those constants would change what saved rows mean.
	 */
	@Enumerated(EnumType.ORDINAL )
	@Column(name = "FEES_CAP_TYPE", columnDefinition="NUMBER(1)")
	private FeesCapitalizationType feesCapitalizationType;
	
	/**
	 * Also stored by ordinal; setPlacementStatus(int) depends on the same PlacementStatusType
	 * positions.
	 */
	@Column(name = "PLACEMENT_STATUS", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL )
	private PlacementStatusType placementStatus;		
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver;
	
	//EXCLUDABLE COLUMNS OR FIELDS............
	private transient int numberOfDays;
	
	private transient String investBrokerName;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Strings start empty and dates null, and feesCapitalizationType starts at NONE, while
	 * placementStatus is not touched and stays null until a setter runs.
	 */
	public PropertyPlacementEntity()
	{
		placementID = 0;					
		dealNumber = "";
		faceValueAmount = 0.0;
		payeeInstitutionID = 0;
		effectiveDate = null;
		entryDate = null;
		feesCapitalizationType = FeesCapitalizationType.NONE;
		investBrokerID = 0;
		approvalStatusID = 0;
		approver = "";
		numberOfDays = 0;
		investBrokerName = "";
	}
	
	/**
	 * Two placements are equal when their deal numbers match, whatever their IDs, amounts or
	 * dates.
	 */
	public boolean equals(Object obj)
	{
		return (obj instanceof PropertyPlacementEntity && ((PropertyPlacementEntity)obj).getDealNumber().equals(getDealNumber()));
	}
	
	/**
	 * @return the placementID
	 */
	public long getPlacementID() {
		return placementID;
	}
	
	/**
	 * @param placementID the placementID to set
	 */
	public void setPlacementID(long placementID) {
		this.placementID = placementID;
	}
	
	/**
	 * @return the dealNumber
	 */
	public String getDealNumber() {
		return dealNumber;
	}
	
	/**
	 * @param dealNumber the dealNumber to set
	 */
	public void setDealNumber(String dealNumber) {
		this.dealNumber = dealNumber;
	}
	
	/**
	 * @return the faceValueAmount
	 */
	public double getFaceValueAmount() {
		return faceValueAmount;
	}
	
	/**
	 * @param faceValueAmount the faceValueAmount to set
	 */
	public void setFaceValueAmount(double faceValueAmount) {
		this.faceValueAmount = faceValueAmount;
	}
	
	/**
	 * @return the effectiveDate
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	
	/**
	 * @param effectiveDate the effectiveDate to set
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	
	/**
	 * @return the entryDate
	 */
	public Date getEntryDate() {
		return entryDate;
	}
	
	/**
	 * @param entryDate the entryDate to set
	 */
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	
	/**
	 * @return the feesCapitalizationType
	 */
	public FeesCapitalizationType getFeesCapitalizationType() {
		return feesCapitalizationType;
	}
	
	/**
	 * @param feesCapitalizationType the feesCapitalizationType to set
	 */
	public void setFeesCapitalizationType(
			FeesCapitalizationType feesCapitalizationType) {
		this.feesCapitalizationType = feesCapitalizationType;
	}

	/**
	 * Compares the given number with each of the three FeesCapitalizationType ordinals in turn; a
	 * number that matches none leaves the current value as it was.
	 */
	public void setFeesCapitalizationType(int feesCapitalizationTypeOrd) 
	{
		if(feesCapitalizationTypeOrd == FeesCapitalizationType.NONE.ordinal())
			feesCapitalizationType = FeesCapitalizationType.NONE;
		else if(feesCapitalizationTypeOrd == FeesCapitalizationType.CAPITALIZE.ordinal())
			feesCapitalizationType = FeesCapitalizationType.CAPITALIZE;
		else if(feesCapitalizationTypeOrd == FeesCapitalizationType.DONT_CAPITALIZE.ordinal())
			feesCapitalizationType = FeesCapitalizationType.DONT_CAPITALIZE;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}
	
	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}
	
	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}
	
	/**
	 * @param approver the approver to set
	 */
	public void setApprover(String approver) {
		this.approver = approver;
	}

	/**
	 * @return the numberOfDays
	 */
	public int getNumberOfDays() {
		return numberOfDays;
	}

	/**
	 * @param numberOfDays the numberOfDays to set
	 */
	public void setNumberOfDays(int numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	/**
	 * @return the investBrokerName
	 */
	public String getInvestBrokerName() {
		return investBrokerName;
	}

	/**
	 * @param investBrokerName the investBrokerName to set
	 */
	public void setInvestBrokerName(String investBrokerName) {
		this.investBrokerName = investBrokerName;
	}
	
	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}
	
	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public PlacementStatusType getPlacementStatus() {
		return placementStatus;
	}

	public void setPlacementStatus(PlacementStatusType placementStatus) {
		this.placementStatus = placementStatus;
	}
	
	/**
	 * Maps an ordinal to one of three PlacementStatusType constants; an unmatched number keeps the
	 * current status, which may still be the initial null.
	 */
	public void setPlacementStatus(int placementStatusOrd) {
		if(placementStatusOrd == PlacementStatusType.NONE.ordinal())
		{
			this.placementStatus = PlacementStatusType.NONE;
		}
		else if(placementStatusOrd == PlacementStatusType.ACTIVE.ordinal())
		{
			this.placementStatus = PlacementStatusType.ACTIVE;
		}
		else if(placementStatusOrd == PlacementStatusType.INACTIVE.ordinal())
		{
			this.placementStatus = PlacementStatusType.INACTIVE;
		}
	}

	public long getPayeeInstitutionID() {
		return payeeInstitutionID;
	}

	public void setPayeeInstitutionID(long payeeInstitutionID) {
		this.payeeInstitutionID = payeeInstitutionID;
	}

	public long getInvestBrokerID() {
		return investBrokerID;
	}

	public void setInvestBrokerID(long investBrokerID) {
		this.investBrokerID = investBrokerID;
	}
}
