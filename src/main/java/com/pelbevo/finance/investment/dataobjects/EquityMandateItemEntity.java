/*
 * Maps one equity fund request row of EQUITY_FUND_REQ to a JPA entity, and also carries transient
 * working and display values such as names, a current amount and an order balance that live in
 * memory only. The constructor gives each field a default, and leaves only the two dates and the
 * stock name null, so callers can read the other strings and both lists without null checks.
 * cloneEntity builds a copy through that constructor and deep-copies the transaction and fee lists
 * element by element. The int overloads of the enum setters turn stored ordinals back into
 * constants. equals treats two requests as the same when they name the same stock on the same
 * request day.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.codrellica.projects.commons.DateUtil;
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
 * The columnDefinition strings fix the SQL column types used when the schema is generated from
 * this class, such as NUMBER(12) for IDs and DOUBLE PRECISION for amounts.
 */
@Entity
@Table(name="EQUITY_FUND_REQ")
public class EquityMandateItemEntity  extends AbstractEntity implements Serializable{
	
	
	/**
	 * Primary key of the row; the constructor starts it at 0, so an unsaved request carries 0
	 * until an ID is set.
	 */
	@Id
	@Column(name="EQUITY_FUND_REQ_ID" , columnDefinition="NUMBER(12)")
	private long fundRequestID;
	@Column(name="REQUEST_NUMBER" , columnDefinition="VARCHAR2(150)")
	private String requestNumber;

	/**
	 * Uses the same PLACEMENT_ID column name that EquityPlacementEntity uses for its key.
	 */
	@Column(name="PLACEMENT_ID" , columnDefinition="NUMBER(12)")
	private long placementID;
	
	@Column(name="INVEST_ASSET_TYPE_ID" , columnDefinition="NUMBER(12)")
	private long investmentAssetTypeID;
	@Column(name="INVESTMENT_TYPE_ID" , columnDefinition="NUMBER(12)")
	private long investmentTypeID;
	@Column(name="EQTY_STOCK_ID" , columnDefinition="NUMBER(12)")
	private long equityStockID;
	@Column(name="NUMBER_OF_SHARES" , columnDefinition="NUMBER(12)")
	private long numberOfShares;
	@Column(name="SHARE_UNIT_PRICE" , columnDefinition="DOUBLE PRECISION")
	private double shareUnitPrice;
	@Column(name="TOTAL_REQUEST_AMT" , columnDefinition="DOUBLE PRECISION")
	private double totalRequestAmount;

	@Column(name="TOTAL_FEES_AMOUNT" , columnDefinition="DOUBLE PRECISION")
	private double totalFeesAmount;
	@Column(name="TOTAL_TRANSACTED_AMT" , columnDefinition="DOUBLE PRECISION")
	private double totalTransactedAmount;
	@Column(name="AVRG_TRANSACTED_PRICE" , columnDefinition="DOUBLE PRECISION")
	private double averageTransactedPrice;
	@Column(name="NO_OF_TRANSACTED_SHARES" , columnDefinition="NUMBER(12)")
	private long numberOfTransactedShares;

	/**
	 * Stored as the enum's ordinal in a one-digit column, so the order of the ShareTranType
	 * constants is part of the stored data; reordering or inserting constants changes what
	 * existing rows read back as.
	 */
	@Column(name="TRAN_TYPE_ID" , columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private ShareTranType transactionType;
	/**
	 * Ordinal storage as above; setPriceLimitType(int) converts the stored number back, but only
	 * for two of the constants.
	 */
	@Column(name="PRICE_LIM_TYP" , columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private PriceLimitType priceLimitType;
	
	@Column(name="CURRENCY_CODE" , columnDefinition="VARCHAR2(3)")
	private String currencyCode;

	@Column(name="REQUEST_DATE" , columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date requestDate;
	@Column(name="DUE_DATE" , columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date dueDate;
	
	@Column(name="INVESTMENT_FUND_ID" , columnDefinition="NUMBER(12)")
	private long investmentFundID;

	@Column(name="FUND_CSCSID" , columnDefinition="VARCHAR2(20)")
	private String fundCSCSID;
	
	
	/**
	 * Stored by ordinal, so PlacementStatusType constant order must stay fixed for existing rows
	 * to read back correctly.
	 */
	@Column(name="PLACEMENT_STATUS"  , columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private PlacementStatusType placementStatus; 

	@Column(name="APPROVAL_STATUS_ID" , columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	/**
	 * Written through the overridden setApprover; cloneEntity does not copy it and gives the copy
	 * an empty string instead.
	 */
	@Column(name="APPROVER_NAME" , columnDefinition="Varchar2(60)")
	private String approver;
	
	
	/**
	 * Fields from here on are declared transient, so JPA maps no column to them and Java
	 * serialization skips them. After deserialization they come back as 0 or null, because neither
	 * this constructor nor the field initializers run then.
	 */
	private transient double currentAmount;
	private transient double totalOfferAmount;
	private transient double orderBalance;
	private transient String amountDifference;
	private transient String gainOrLossColor;
	private transient String investmentAssetTypeName;
	private transient String investmentTypeName;
	private transient String equityStockName;
	private transient String investmentFundName;
	private transient double totalPayableAmount;
	
	/**
	 * Child transactions and fee items kept in memory; cloneEntity fills the copy's lists with
	 * element clones, so the two entities never share element objects.
	 */
	private transient List<EquityTransactionEntity> transactionList;
	private transient List<ProfessionalFeesEntity> placementFeeList;
	
	/**
	 * Each instance gets its own new trail from this initializer, clones included, since
	 * cloneEntity does not copy this field.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();


	/**
	 * Strings start empty, amounts and IDs at 0, enums at their NONE constant and both lists as
	 * empty ArrayLists. requestDate, dueDate and equityStockName stay null, so code reading them
	 * has to handle null.
	 */
	public EquityMandateItemEntity(){
    	this.fundRequestID = 0;
    	this.requestNumber = "";
    	this.placementID = 0;
    	this.orderBalance = 0.0;
    	this.equityStockID = 0;
    	this.investmentAssetTypeID = 0;
    	this.investmentAssetTypeName = "";
    	this.investmentTypeID = 0;
    	this.fundCSCSID = "";
    	this.investmentTypeName = "";
    	this.numberOfShares = 0;
    	this.shareUnitPrice = 0.0;
    	this.totalRequestAmount = 0.0;
    	// NONE set here cannot be restored later through setPriceLimitType(int), which maps only
    	// two ordinals; the enum overload can set it.
    	this.priceLimitType = PriceLimitType.NONE;
    	
    	this.numberOfTransactedShares = 0;
    	this.totalTransactedAmount = 0.0;
    	this.averageTransactedPrice = 0.0;
    	this.totalFeesAmount = 0.0;
    	this.totalPayableAmount = 0.0;
    	this.requestDate = null;
    	this.dueDate = null;
    	this.investmentFundID = 0;
    	this.investmentFundName = "";
    	this.currentAmount = 0.0;
    	this.amountDifference = "";
    	this.gainOrLossColor = "";
    	this.currencyCode = "";
    	this.placementStatus = PlacementStatusType.NONE;
    	this.transactionType = ShareTranType.NONE;
    	// The lists start empty rather than null, which cloneEntity relies on when it iterates
    	// this entity's lists and adds to the new one's.
    	this.transactionList = new ArrayList<EquityTransactionEntity>();
    	this.placementFeeList = new ArrayList<ProfessionalFeesEntity>();
    	this.totalOfferAmount = 0.0;
       	this.approvalStatusID = 0;
    	this.approver = "";
	}
	
	
	/**
	 * The new entity comes from the constructor, then fields are copied by assignment. Primitives
	 * and enum constants are copied by value, while the Strings and the two Date objects are
	 * shared, so changing a copied Date through setTime affects both entities.
	 */
	@Override
	public EquityMandateItemEntity cloneEntity() {
		EquityMandateItemEntity entity = new EquityMandateItemEntity();
		entity.fundRequestID = this.fundRequestID;
		entity.requestNumber = this.requestNumber;
		entity.placementID = this.placementID;
    	entity.orderBalance = this.orderBalance;
    	entity.equityStockID = this.equityStockID;
    	entity.investmentAssetTypeID = this.investmentAssetTypeID;
    	entity.investmentAssetTypeName = this.investmentAssetTypeName;
    	entity.investmentTypeID = this.investmentTypeID;
    	entity.fundCSCSID = this.fundCSCSID;
    	entity.investmentTypeName = this.investmentTypeName;
    	entity.numberOfShares = this.numberOfShares;
    	entity.shareUnitPrice = this.shareUnitPrice;
    	entity.totalRequestAmount = this.totalRequestAmount;
    	entity.priceLimitType = this.priceLimitType;
    	
    	entity.numberOfTransactedShares = this.numberOfTransactedShares;
    	entity.totalTransactedAmount = this.totalTransactedAmount;
    	entity.averageTransactedPrice = this.averageTransactedPrice;
    	entity.totalFeesAmount = this.totalFeesAmount;
    	entity.totalPayableAmount = this.totalPayableAmount;
    	entity.currencyCode = this.currencyCode;
    	entity.requestDate = this.requestDate;
    	entity.dueDate = this.dueDate;
    	entity.investmentFundID = this.investmentFundID;
    	entity.investmentFundName = this.investmentFundName;
    	entity.currentAmount = this.currentAmount;
    	entity.amountDifference = this.amountDifference;
    	entity.gainOrLossColor = this.gainOrLossColor;
    	entity.placementStatus = this.placementStatus;
    	entity.transactionType = this.transactionType;

    	// A null transactionList set through the setter, or a null element in it, makes this loop
    	// throw NullPointerException.
    	for(EquityTransactionEntity tranEntity : this.transactionList)
    	{
    		entity.transactionList.add(tranEntity.cloneEntity());
    	}
    	// Same deep copy for the fee list, with the same need for a non-null list and elements.
    	for(ProfessionalFeesEntity feesEntity : this.placementFeeList)
    	{
    		entity.placementFeeList.add(feesEntity.cloneEntity());
    	}
    	// These three are reset rather than copied. For example, cloning a request with
    	// approvalStatusID 2 and a named approver gives a copy with approvalStatusID 0, an empty
    	// approver and an offer amount of 0.0.
    	entity.totalOfferAmount = 0.0;
    	entity.approvalStatusID = 0;
    	entity.approver = "";
		
		return entity;
	}

	/**
	 * Only equityStockID and the request dates, checked by DateUtil.isSameDate, are compared;
	 * fundRequestID, share counts and amounts are ignored. For example, two rows with IDs 10 and
	 * 11 but stock ID 45 and the same request date are equal, so List.contains or remove treats
	 * them as one. A null argument or any other type fails the instanceof test and gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof EquityMandateItemEntity 
				&& ((EquityMandateItemEntity)obj).getEquityStockID() == this.getEquityStockID()
				&& DateUtil.isSameDate(((EquityMandateItemEntity)obj).getRequestDate(), this.getRequestDate()));
	}

	public long getFundRequestID() {
		return fundRequestID;
	}


	public void setFundRequestID(long fundRequestID) {
		this.fundRequestID = fundRequestID;
	}




	public long getNumberOfShares() {
		return numberOfShares;
	}


	public void setNumberOfShares(long numberOfShares) {
		this.numberOfShares = numberOfShares;
	}


	public double getShareUnitPrice() {
		return shareUnitPrice;
	}


	public void setShareUnitPrice(double shareUnitPrice) {
		this.shareUnitPrice = shareUnitPrice;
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


	/**
	 * Overrides a supertype method, so calls made through the base type write this entity's
	 * approver field.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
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


	public long getEquityStockID() {
		return equityStockID;
	}


	public void setEquityStockID(long equityStockID) {
		this.equityStockID = equityStockID;
	}


	public String getEquityStockName() {
		return equityStockName;
	}


	public void setEquityStockName(String equityStockName) {
		this.equityStockName = equityStockName;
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


	public double getCurrentAmount() {
		return currentAmount;
	}


	public void setCurrentAmount(double currentAmount) {
		this.currentAmount = currentAmount;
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

	/**
	 * Compares the number with the ordinals of BUY, SELL and NONE in turn. Any other value, such
	 * as -1, leaves the current transaction type unchanged instead of throwing.
	 */
	public void setTransactionType(int transactionTypeOrd)
	{
		if(transactionTypeOrd == ShareTranType.BUY.ordinal())
			this.transactionType = ShareTranType.BUY;
		else if(transactionTypeOrd == ShareTranType.SELL.ordinal())
			this.transactionType = ShareTranType.SELL;
		else if(transactionTypeOrd == ShareTranType.NONE.ordinal())
			this.transactionType = ShareTranType.NONE;

	}




	public long getPlacementID() {
		return placementID;
	}


	public void setPlacementID(long placementID) {
		this.placementID = placementID;
	}


	public double getTotalOfferAmount() {
		return totalOfferAmount;
	}


	public void setTotalOfferAmount(double totalOfferAmount) {
		this.totalOfferAmount = totalOfferAmount;
	}


	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}


	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
	}


	public double getAverageTransactedPrice() {
		return averageTransactedPrice;
	}


	public void setAverageTransactedPrice(double averageTransactedPrice) {
		this.averageTransactedPrice = averageTransactedPrice;
	}


	public long getNumberOfTransactedShares() {
		return numberOfTransactedShares;
	}


	public void setNumberOfTransactedShares(long numberOfTransactedShares) {
		this.numberOfTransactedShares = numberOfTransactedShares;
	}


	public PlacementStatusType getPlacementStatus() {
		return placementStatus;
	}


	public void setPlacementStatus(PlacementStatusType placementStatus) {
		this.placementStatus = placementStatus;
	}
	/**
	 * Checks NONE, ACTIVE, INACTIVE and REACTIVATED ordinals in order; any other number leaves the
	 * current status as it was.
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


	/**
	 * Returns the live list rather than a copy, so callers adding or removing items change this
	 * entity's list.
	 */
	public List<EquityTransactionEntity> getTransactionList() {
		return transactionList;
	}


	/**
	 * Stores the reference as given; the list must not be null if cloneEntity will be called
	 * later.
	 */
	public void setTransactionList(List<EquityTransactionEntity> transactionList) {
		this.transactionList = transactionList;
	}


	public double getOrderBalance() {
		return orderBalance;
	}


	public void setOrderBalance(double orderBalance) {
		this.orderBalance = orderBalance;
	}


	public double getTotalFeesAmount() {
		return totalFeesAmount;
	}


	public void setTotalFeesAmount(double totalFeesAmount) {
		this.totalFeesAmount = totalFeesAmount;
	}


	public double getTotalPayableAmount() {
		return totalPayableAmount;
	}


	public void setTotalPayableAmount(double totalPayableAmount) {
		this.totalPayableAmount = totalPayableAmount;
	}


	/**
	 * Returns the live fee list, so changes made by callers show up in this entity and in the next
	 * clone.
	 */
	public List<ProfessionalFeesEntity> getPlacementFeeList() {
		return placementFeeList;
	}


	public void setPlacementFeeList(List<ProfessionalFeesEntity> placementFeeList) {
		this.placementFeeList = placementFeeList;
	}


	public PriceLimitType getPriceLimitType() {
		return priceLimitType;
	}


	public void setPriceLimitType(PriceLimitType priceLimitType) {
		this.priceLimitType = priceLimitType;
	}
	/**
	 * Only the MARKET_PRICE and ORDER_PRICE ordinals are mapped. NONE's ordinal or any other
	 * number leaves the current value, so resetting to NONE needs the enum overload.
	 */
	public void setPriceLimitType(int priceLimitTypeOrd)
	{
		if(priceLimitTypeOrd == PriceLimitType.MARKET_PRICE.ordinal())
			this.priceLimitType = PriceLimitType.MARKET_PRICE;
		else if(priceLimitTypeOrd == PriceLimitType.ORDER_PRICE.ordinal())
			this.priceLimitType = PriceLimitType.ORDER_PRICE;
	}
	

	public String getFundCSCSID() {
		return fundCSCSID;
	}


	public void setFundCSCSID(String fundCSCSID) {
		this.fundCSCSID = fundCSCSID;
	}


}
