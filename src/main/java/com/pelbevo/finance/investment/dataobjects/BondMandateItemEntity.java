/*
 * JPA entity for the BOND_FUND_REQ table, describing a bond investment request: its terms (face
 * value, years, coupon and yield rates, payment frequency, price, coupon day count, value date),
 * its institution, fund, asset-type and investment-type keys, and its placement and approval
 * state. Most enums are stored as ordinals in one-digit columns. Overloads of three setters that
 * take an int turn a stored ordinal back into a constant and leave the field unchanged when
 * nothing matches. Names, coupon value, offer total, the action trail and a list of bond
 * transactions are transient and filled by callers. Equality and hashing both rest on the request
 * title alone.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.quametro.projects.field.operators.BondCouponType;
import com.quametro.projects.field.operators.BondPriceType;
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

@Entity
@Table(name = "BOND_FUND_REQ")
public class BondMandateItemEntity  extends AbstractEntity  implements Serializable  {
	/**
	 * Primary key column; the constructor sets it to 0 until an ID is assigned.
	 */
	@Id
	@Column(name = "BOND_FUND_REQ_ID", columnDefinition = "NUMBER(12)")
	private long fundRequestID;

	@Column(name = "REQUEST_NUMBER", columnDefinition = "VARCHAR2(150)")
	private String requestNumber;

	@Column(name = "PLACEMENT_ID", columnDefinition = "NUMBER(12)")
	private long placementID;
	
	@Column(name = "REQUEST_TITLE", columnDefinition = "VARCHAR2(150)")
	private String requestTitle;
	
	@Column(name = "NARRATION", columnDefinition = "VARCHAR2(500)")
	private String narration;

	@Column(name = "INVEST_INSTITUTE_ID", columnDefinition = "NUMBER(12)")
	private long institutionID; 

	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)") 
	private long investmentAssetTypeID;

	@Column(name = "INVESTMENT_TYPE_ID", columnDefinition = "NUMBER(12)") 
	private long investmentTypeID;
	
	/**
	 * Stored by ordinal, so NONE is 0, GOVERNMENT is 1 and CORPORATE is 2. Reordering or inserting
	 * BondClassType constants would change the meaning of rows already saved.
	 */
	@Column(name = "BOND_CLASS_TYP", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private BondClassType bondClassType;
	
	@Column(name = "PAR_VALUE_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double faceValueAmount;

	@Column(name = "NUMBER_OF_YEARS", columnDefinition = "NUMBER(10)") 
	private int numberOfYears;

	@Column(name = "COUPON_RATE", columnDefinition = "DOUBLE PRECISION")
	private double couponRate;

	@Column(name = "YIELD_RATE", columnDefinition = "DOUBLE PRECISION")
	private double yieldRate;

	@Column(name = "PAYMENT_FREQ_TYPE_ID", columnDefinition = "NUMBER(2)") 
	private int frequencyTypeID;

	@Column(name = "BOND_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double bondPrice;

	@Column(name = "VALUE_DATE", columnDefinition = "DATE") 
	@Temporal(TemporalType.DATE)
	private Date valueDate;

	@Column(name = "TRAN_TYPE_ID", columnDefinition = "NUMBER(1)")
	private ShareTranType transactionType; 

	/**
	 * Unlike the other enums, couponType is not set by the constructor, so it stays null until a
	 * setter runs. bondPriceType, currencyCode and the 0-valued couponDayCount are in the same
	 * position.
	 */
	@Column(name = "BND_COUPN_TYPE", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private BondCouponType couponType; 

	@Column(name = "BND_PRCE_TYPE", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private BondPriceType bondPriceType;

	@Column(name = "CPN_DAY_COUNT", columnDefinition = "NUMBER(10)") 
	private int couponDayCount;

	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	
	@Column(name = "REQUEST_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date requestDate;

	@Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
	private long investmentFundID;

	/**
	 * Stored by ordinal; setPlacementStatus(int) maps a raw value back onto NONE, ACTIVE or
	 * INACTIVE.
	 */
	@Column(name = "PLACEMENT_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private PlacementStatusType placementStatus; 

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)") 
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)") 
	private String approver;

	/**
	 * The transient fields from here down are neither mapped by JPA nor serialized. A reloaded or
	 * deserialized instance has null or 0 here until callers fill them again.
	 */
	private transient String institutionName;
	
	private transient String investmentFundName;

	private transient String investmentAssetTypeName;

	private transient String investmentTypeName;

	private transient double couponValue;

	/**
	 * isDirtyPrice does not read this field; it answers from bondPriceType instead.
	 */
	private transient boolean dirtyPrice;
	
	private transient double totalOfferAmount;

	
	private transient BusinessActionTrailEntity actionTrail;
	
	
	/**
	 * This list holds the request's bond transactions in memory only; persisting them is left to
	 * their own entity.
	 */
	private transient List<BondTransactionEntity> transactionList;
	
	
	/**
	 * Strings start as "", numeric keys and amounts as 0, and the three enums it sets start at
	 * their NONE constants. requestDate and valueDate are explicitly null, so date handling must
	 * allow for a request that has no dates yet. The transaction list starts empty rather than
	 * null.
	 */
	public BondMandateItemEntity(){
		super();
		fundRequestID = 0;
		requestNumber = "";
		placementID = 0;
		requestTitle = "";
		narration = "";
		institutionID = 0;
		institutionName = "";
		investmentAssetTypeID = 0;
		investmentAssetTypeName = "";
		investmentTypeID = 0;
		investmentTypeName = "";
		bondClassType = BondClassType.NONE;
		faceValueAmount = 0;
		numberOfYears = 0;
		couponRate = 0;
		yieldRate = 0;
		frequencyTypeID = 0;
		bondPrice = 0;
		couponValue = 0;
		requestDate = null;
		valueDate = null;
		totalOfferAmount = 0.0;
		
		investmentFundID = 0L;
		investmentFundName = "";
		transactionType = ShareTranType.NONE;
		placementStatus = PlacementStatusType.NONE;

		dirtyPrice = false;
		actionTrail = new BusinessActionTrailEntity();
		
		transactionList = new ArrayList<BondTransactionEntity>();
		
		approvalStatusID = 0;
		approver = "";
	}
	
	/**
	 * Two requests with the same title are equal whatever their IDs, terms or funds, so
	 * collections treat them as one mandate.
	 */
	@Override
	public boolean equals(Object obj){
		return (obj instanceof BondMandateItemEntity && ((BondMandateItemEntity)obj).getRequestTitle().equals(this.getRequestTitle()));
	}
	
	/**
	 * Hashes the same field equals compares, and maps a null title to 0, so equal mandates always
	 * land in the same hash bucket.
	 */
	@Override
	public int hashCode(){
		return requestTitle == null ? 0 : requestTitle.hashCode();
	}
	
	public long getFundRequestID() {
		return fundRequestID;
	}
	
	public void setFundRequestID(long fundRequestID) {
		this.fundRequestID = fundRequestID;
	}
	
	public Date getRequestDate() {
		return requestDate;
	}
	
	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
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
	 * Overrides the AbstractEntity setter, so approval code that holds the base type sets this
	 * entity's approver column.
	 */
	@Override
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

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public long getInstitutionID() {
		return institutionID;
	}

	public void setInstitutionID(long institutionID) {
		this.institutionID = institutionID;
	}

	public double getFaceValueAmount() {
		return faceValueAmount;
	}

	public void setFaceValueAmount(double faceValueAmount) {
		this.faceValueAmount = faceValueAmount;
	}

	public int getNumberOfYears() {
		return numberOfYears;
	}

	public void setNumberOfYears(int numberOfYears) {
		this.numberOfYears = numberOfYears;
	}

	public double getCouponRate() {
		return couponRate;
	}

	public void setCouponRate(double couponRate) {
		this.couponRate = couponRate;
	}

	public double getYieldRate() {
		return yieldRate;
	}

	public void setYieldRate(double yieldRate) {
		this.yieldRate = yieldRate;
	}

	public int getFrequencyTypeID() {
		return frequencyTypeID;
	}

	public void setFrequencyTypeID(int frequencyTypeID) {
		this.frequencyTypeID = frequencyTypeID;
	}

	public double getBondPrice() {
		return bondPrice;
	}

	public void setBondPrice(double bondPrice) {
		this.bondPrice = bondPrice;
	}

	public String getInstitutionName() {
		return institutionName;
	}

	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
	}

	public BondCouponType getCouponType() {
		return couponType;
	}


	public void setCouponType(BondCouponType couponType) {
		this.couponType = couponType;
	}
	
	// Sets the coupon type from its stored ordinal; unknown ordinals are ignored.
	public void setCouponType(int couponTypeOrd) {
		if(couponTypeOrd == BondCouponType.NONE.ordinal()){
			this.couponType = BondCouponType.NONE;
		}else if(couponTypeOrd == BondCouponType.NON_ZERO_COUPON.ordinal()){
			this.couponType = BondCouponType.NON_ZERO_COUPON;
		}else if(couponTypeOrd == BondCouponType.ZERO_COUPON.ordinal()){
			this.couponType = BondCouponType.ZERO_COUPON;
		}
	}


	public BondPriceType getBondPriceType() {
		return bondPriceType;
	}


	public void setBondPriceType(BondPriceType bondPriceType) {
		this.bondPriceType = bondPriceType;
	}


	// Sets the price type from its stored ordinal; unknown ordinals are ignored.
	public void setBondPriceType(int bondPriceTypeOrd) {
		if(bondPriceTypeOrd == BondPriceType.NONE.ordinal()){
			this.bondPriceType = BondPriceType.NONE;
		}else if(bondPriceTypeOrd == BondPriceType.CLEAN_PRICE.ordinal()){
			this.bondPriceType = BondPriceType.CLEAN_PRICE;
		}else if(bondPriceTypeOrd == BondPriceType.DIRTY_PRICE.ordinal()){
			this.bondPriceType = BondPriceType.DIRTY_PRICE;
		}
	}


	public int getCouponDayCount() {
		return couponDayCount;
	}


	public void setCouponDayCount(int couponDayCount) {
		this.couponDayCount = couponDayCount;
	}


	public double getCouponValue() {
		return couponValue;
	}


	public void setCouponValue(double couponValue) {
		this.couponValue = couponValue;
	}


	// Derived from the price type rather than the dirtyPrice field.
	public boolean isDirtyPrice() {
		return bondPriceType == BondPriceType.DIRTY_PRICE;
	}


	public void setDirtyPrice(boolean dirtyPrice) {
		this.dirtyPrice = dirtyPrice;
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



	public BondClassType getBondClassType() {
		return bondClassType;
	}



	public void setBondClassType(BondClassType bondClassType) {
		this.bondClassType = bondClassType;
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

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public double getTotalOfferAmount() {
		return totalOfferAmount;
	}

	public void setTotalOfferAmount(double totalOfferAmount) {
		this.totalOfferAmount = totalOfferAmount;
	}

	public PlacementStatusType getPlacementStatus() {
		return placementStatus;
	}


	public void setPlacementStatus(PlacementStatusType placementStatus) {
		this.placementStatus = placementStatus;
	}
	
	// Sets the placement status from its stored ordinal; unknown ordinals are ignored.
	public void setPlacementStatus(int placementStatusOrd) {
		if(placementStatusOrd == PlacementStatusType.NONE.ordinal()){
			this.placementStatus = PlacementStatusType.NONE;
		}else if(placementStatusOrd == PlacementStatusType.ACTIVE.ordinal()){
			this.placementStatus = PlacementStatusType.ACTIVE;
		}else if(placementStatusOrd == PlacementStatusType.INACTIVE.ordinal()){
			this.placementStatus = PlacementStatusType.INACTIVE;
		}
	}

	/**
	 * Returns the entity's own list rather than a copy, so callers that add to it change this
	 * mandate's transactions directly.
	 */
	public List<BondTransactionEntity> getTransactionList() {
		return transactionList;
	}

	/**
	 * Replaces the list reference; passing null makes later getTransactionList calls return null
	 * instead of the constructor's empty list.
	 */
	public void setTransactionList(List<BondTransactionEntity> transactionList) {
		this.transactionList = transactionList;
	}

}
