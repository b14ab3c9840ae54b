/*
 * Holds one property fund request as a JPA entity mapped to the PROPERTY_FUND_REQ table, pairing
 * stored columns for amounts, dates, location IDs and statuses with transient fields that carry
 * display names, a fee list and an action trail. Every field except currencyCode gets a starting
 * value, in the constructor or, for actionTrail, at its declaration. Status fields are stored as
 * enum ordinals, and the int setters turn a raw ordinal back into a constant. Equality and hashing
 * both rest on the request title alone.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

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

/**
 * Each non-transient field maps to a column of PROPERTY_FUND_REQ, and the columnDefinition values
 * fix the SQL types used when the schema is generated from these mappings.
 */
@Entity
@Table(name = "PROPERTY_FUND_REQ")
public class PropertyMandateItemEntity extends AbstractEntity implements Serializable
{
	/**
	 * Primary key with no generation strategy declared, so callers must assign it; a new instance
	 * has ID 0 until they do.
	 */
	@Id
	@Column(name = "PROPERTY_FUND_REQ_ID", columnDefinition="NUMBER(12)")
	private long fundRequestID;
	
	@Column(name = "REQUEST_NUMBER", columnDefinition="VARCHAR2(150)")
	private String requestNumber;
	
	/**
	 * Plain numeric ID with no JPA relationship mapping, so nothing here checks that a matching
	 * placement row exists; 0 is the constructor default.
	 */
	@Column(name = "PLACEMENT_ID", columnDefinition="NUMBER(12)")
	private long placementID;
	
	@Column(name = "REQUEST_TITLE", columnDefinition="VARCHAR2(150)")
	private String requestTitle;
	
	@Column(name = "NARRATION", columnDefinition="VARCHAR2(500)")
	private String narration;
	
	/**
	 * Amounts are held as double, so sums of these fields carry binary floating-point rounding
	 * rather than exact decimal cents.
	 */
	@Column(name = "TOTAL_REQUEST_AMT", columnDefinition="DOUBLE PRECISION")
	private double totalRequestAmount;
	
	@Column(name = "TRAN_TYPE_ID", columnDefinition="NUMBER(1)")
	private ShareTranType transactionType;
	
	@Column(name = "TOTAL_FEES_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double totalFeesAmount;
	
	@Column(name = "TOTAL_TRANSACTED_AMT", columnDefinition="DOUBLE PRECISION")
	private double totalTransactedAmount;
	
	/**
	 * Date-only temporal mapping, so the time-of-day part of the Date is dropped when stored.
	 */
	@Column(name = "VALUE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date valueDate;
	
	/**
	 * Not set by the constructor, so unlike the other text fields it starts as null rather than an
	 * empty string.
	 */
	@Column(name = "CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	
	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition="NUMBER(12)")
	private long investmentAssetTypeID;
	
	@Column(name = "INVESTMENT_TYPE_ID", columnDefinition="NUMBER(12)")
	private long investmentTypeID;
	
	//ADDRESS......
	@Column(name = "COUNTRY_ID", columnDefinition="NUMBER(12)")
	private long countryID;
	
	/**
	 * State is kept as a short code while country and city are numeric IDs; their names go in the
	 * transient countryName, stateName and cityName fields.
	 */
	@Column(name = "STATE_CODE", columnDefinition="VARCHAR2(3)")
	private String stateCode;
	
	@Column(name = "CITY_ID", columnDefinition="NUMBER(12)")
	private long cityID;
	
	// STREET NUMBER / NAME / BUILDING DESCRIPTION / FLOOR NUMBER / LOCATION OFFICE / APARTMENT NUMBER / POBOX
	@Column(name = "STREET_ADDRESS", columnDefinition="VARCHAR2(255)")
	private String address;
	
	@Column(name = "REQUEST_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date requestDate;
	
	@Column(name = "DUE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date dueDate;
	
	@Column(name = "INVESTMENT_FUND_ID", columnDefinition="NUMBER(12)")
	private long investmentFundID;
	
	/**
	 * Ordinal storage ties the column value to the constant's position in FundRequestStatusType,
	 * and setRequestStatus(int) relies on the same positions.
	 */
	@Column(name = "FUND_REQ_STATUS", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL )
	private FundRequestStatusType requestStatus;
	
	@Column(name = "PLACEMENT_STATUS", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL )
	private PlacementStatusType placementStatus;		
	
	/**
	 * Raw numeric approval status kept as an int, so no enum mapping or range check applies to it
	 * here.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver;
	
	//EXCLUDABLE COLUMNS OR FIELDS............
	private transient double totalOfferAmount;
	
	private transient String investmentAssetTypeName;
	
	private transient String investmentTypeName;
	
	/**
	 * Held as text rather than a number, and nothing in this class computes it from the amount
	 * fields.
	 */
	private transient String amountDifference;
	
	private transient String gainOrLossColor;
	
	private transient String countryName;
	
	private transient String stateName;
	
	private transient String cityName;
	
	private transient String investmentFundName;
	
	/**
	 * Starts as an empty list in the constructor; the getter hands back this same list, so callers
	 * that add fees change the entity's list directly.
	 */
	private transient List<ProfessionalFeesEntity> placementFeeList;
	
	/**
	 * Created at declaration, so each new instance starts with its own trail object.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Text fields other than currencyCode start as empty strings and dates as null, so on a fresh
	 * instance string getters return "" while date getters return null until set.
	 */
	public PropertyMandateItemEntity()
	{
		fundRequestID = 0;
		requestNumber = "";
		placementID = 0;
		requestTitle = "";
		narration = "";
		investmentAssetTypeID = 0;
		investmentAssetTypeName = "";
		investmentTypeID = 0;
		investmentTypeName = "";
		totalRequestAmount = 0;
		countryID = 0;
		stateCode = "";
		cityID = 0;
		countryName = "";
		stateName = "";
		cityName = "";
		address = "";
		requestDate = null;
		dueDate = null;
		investmentFundID = 0;
		investmentFundName = "";
		amountDifference = "";
		gainOrLossColor = "";
		// Enum fields start at NONE rather than null, so a fresh instance never returns null from
		// their getters.
		requestStatus = FundRequestStatusType.NONE;
		transactionType = ShareTranType.NONE;
		totalFeesAmount = 0.0;
		placementFeeList = new ArrayList<ProfessionalFeesEntity>();
		totalOfferAmount = 0.0;
		totalTransactedAmount = 0.0;
		valueDate = null;
		placementStatus = PlacementStatusType.NONE;		
		approvalStatusID = 0;
		approver = "";
	}
	
	/**
	 * Two requests are equal when their request titles match, regardless of ID, amounts or dates;
	 * hashCode uses the same title so the pair stays consistent in hash-based collections.
	 */
	public boolean equals(Object obj)
	{
		return (obj instanceof PropertyMandateItemEntity && ((PropertyMandateItemEntity)obj).getRequestTitle().equals(getRequestTitle()));
	}
	
	public int hashCode()
	{
		// A null title hashes to 0.
		return (getRequestTitle() == null ? 0 : getRequestTitle().hashCode());
	}
	
	public long getFundRequestID() {
		return fundRequestID;
	}
	public void setFundRequestID(long fundRequestID) {
		this.fundRequestID = fundRequestID;
	}
	public double getTotalRequestAmount() {
		return totalRequestAmount;
	}
	public void setTotalRequestAmount(double totalRequestAmount) {
		this.totalRequestAmount = totalRequestAmount;
	}
	public Date getRequestDate() {
		return requestDate;
	}
	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}
	public Date getDueDate() {
		return dueDate;
	}
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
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
	
	public String getRequestTitle() {
		return requestTitle;
	}
	public void setRequestTitle(String requestTitle) {
		this.requestTitle = requestTitle;
	}
	public String getNarration() {
		return narration;
	}
	public void setNarration(String narration) {
		this.narration = narration;
	}
	public String getRequestNumber() {
		return requestNumber;
	}
	public void setRequestNumber(String requestNumber) {
		this.requestNumber = requestNumber;
	}
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
	public long getInvestmentFundID() {
		return investmentFundID;
	}
	public void setInvestmentFundID(long investmentFundID) {
		this.investmentFundID = investmentFundID;
	}
	public String getInvestmentFundName() {
		return investmentFundName;
	}
	public void setInvestmentFundName(String investmentFundName) {
		this.investmentFundName = investmentFundName;
	}
	public FundRequestStatusType getRequestStatus() {
		return requestStatus;
	}
	public void setRequestStatus(FundRequestStatusType requestStatus) {
		this.requestStatus = requestStatus;
	}
	
	/**
	 * Maps a stored ordinal back to one of five FundRequestStatusType constants by comparing it
	 * with each constant's ordinal in turn; a number matching none of them leaves the current
	 * status unchanged instead of throwing.
	 */
	public void setRequestStatus(int requestStatusOrd) {
		if(requestStatusOrd == FundRequestStatusType.NONE.ordinal())
		{
			this.requestStatus = FundRequestStatusType.NONE;
		}
		else if(requestStatusOrd == FundRequestStatusType.PENDING.ordinal())
		{
			this.requestStatus = FundRequestStatusType.PENDING;
		}
		else if(requestStatusOrd == FundRequestStatusType.REQUISITION.ordinal())
		{
			this.requestStatus = FundRequestStatusType.REQUISITION;
		}
		else if(requestStatusOrd == FundRequestStatusType.APPROVED.ordinal())
		{
			this.requestStatus = FundRequestStatusType.APPROVED;
		}
		else if(requestStatusOrd == FundRequestStatusType.PAID.ordinal())
		{
			this.requestStatus = FundRequestStatusType.PAID;
		}
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public long getCountryID() {
		return countryID;
	}
	public void setCountryID(long countryID) {
		this.countryID = countryID;
	}
	public String getStateCode() {
		return stateCode;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public long getCityID() {
		return cityID;
	}
	public void setCityID(long cityID) {
		this.cityID = cityID;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getStateName() {
		return stateName;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}
	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}
	public long getInvestmentTypeID() {
		return investmentTypeID;
	}
	public void setInvestmentTypeID(long investmentTypeID) {
		this.investmentTypeID = investmentTypeID;
	}
	public String getInvestmentAssetTypeName() {
		return investmentAssetTypeName;
	}
	public void setInvestmentAssetTypeName(String investmentAssetTypeName) {
		this.investmentAssetTypeName = investmentAssetTypeName;
	}
	public String getInvestmentTypeName() {
		return investmentTypeName;
	}
	public void setInvestmentTypeName(String investmentTypeName) {
		this.investmentTypeName = investmentTypeName;
	}
	public String getAmountDifference() {
		return amountDifference;
	}
	public void setAmountDifference(String amountDifference) {
		this.amountDifference = amountDifference;
	}
	public String getGainOrLossColor() {
		return gainOrLossColor;
	}
	public void setGainOrLossColor(String gainOrLossColor) {
		this.gainOrLossColor = gainOrLossColor;
	}
	public ShareTranType getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(ShareTranType transactionType) {
		this.transactionType = transactionType;
	}
	public long getPlacementID() {
		return placementID;
	}
	public void setPlacementID(long placementID) {
		this.placementID = placementID;
	}
	public double getTotalFeesAmount() {
		return totalFeesAmount;
	}
	public void setTotalFeesAmount(double totalFeesAmount) {
		this.totalFeesAmount = totalFeesAmount;
	}
	public List<ProfessionalFeesEntity> getPlacementFeeList() {
		return placementFeeList;
	}
	public void setPlacementFeeList(List<ProfessionalFeesEntity> placementFeeList) {
		this.placementFeeList = placementFeeList;
	}
	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}
	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
	}
	public Date getValueDate() {
		return valueDate;
	}
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
	public PlacementStatusType getPlacementStatus() {
		return placementStatus;
	}
	public void setPlacementStatus(PlacementStatusType placementStatus) {
		this.placementStatus = placementStatus;
	}
	
	/**
	 * Same pattern for the three checked PlacementStatusType constants, where an unmatched ordinal
	 * keeps the existing value.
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
	public double getTotalOfferAmount() {
		return totalOfferAmount;
	}
	public void setTotalOfferAmount(double totalOfferAmount) {
		this.totalOfferAmount = totalOfferAmount;
	}
}
