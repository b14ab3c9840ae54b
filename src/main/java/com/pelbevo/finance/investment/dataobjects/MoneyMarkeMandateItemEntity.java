/*
 * Maps one row of MONEYMKT_FUND_REQ to a JPA entity that holds a request number, title, narration,
 * total amount, currency, request and value dates, and IDs for the institution, asset type,
 * investment type, fund and placement, along with a transaction type, a placement status and
 * approval fields. Transient fields carry names for the linked IDs, a total offer amount, an
 * action trail and a list of MoneyMarketTranEntity transactions that live only on the object.
 * Equality uses the request title. An int overload of setPlacementStatus rebuilds the status from
 * its stored ordinal.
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
 * The data entity representing the money market fund request record in the database.
 *
 */
@Entity
@Table(name="MONEYMKT_FUND_REQ")
public class MoneyMarkeMandateItemEntity extends AbstractEntity implements Serializable {
	
	/**
	 * The key is read from and written to the EQUITY_FUND_REQ_ID column; JPQL refers to it as
	 * fundRequestID, while native SQL needs the column name.
	 */
	@Id
	@Column(name="EQUITY_FUND_REQ_ID",columnDefinition="NUMBER(12)")	
	private long fundRequestID;
	
	@Column(name="REQUEST_NUMBER",columnDefinition="VARCHAR2(150)")	
	private String requestNumber;
	
	/**
	 * Holds a placement ID, 0 on a new request; MoneyMarketPlacementEntity keys its own table by a
	 * column of the same name.
	 */
	@Column(name="PLACEMENT_ID",columnDefinition="NUMBER(12)")	
	private long placementID;
	
	@Column(name="REQUEST_TITLE",columnDefinition="VARCHAR2(150)")	
	private String requestTitle;
	
	@Column(name="NARRATION",columnDefinition="VARCHAR2(500)")	
	private String narration;
	
	@Column(name="INSTITUTION_ID",columnDefinition="NUMBER(10)")	
	private long institutionID;
	
	@Column(name="INVEST_ASSET_TYPE_ID",columnDefinition="NUMBER(12)")	
	private long investmentAssetTypeID;
	
	@Column(name="INVESTMENT_TYPE_ID",columnDefinition="NUMBER(12)")	
	private long investmentTypeID;
	
	@Column(name="TOTAL_REQUEST_AMT",columnDefinition="DOUBLE PRECISION")	
	private double totalRequestAmount;
	
	@Column(name="TRAN_TYPE_ID",columnDefinition="NUMBER(1)")	
	private ShareTranType transactionType;
	
	@Column(name="CURRENCY_CODE",columnDefinition="VARCHAR2(3)")	
	private String currencyCode;
	
	@Column(name="REQUEST_DATE",columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date requestDate;
	
	@Column(name="INVESTMENT_FUND_ID",columnDefinition="NUMBER(12)")
	private long investmentFundID;
	
	@Column(name="VALUE_DATE",columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date valueDate;
	
	/**
	 * Stores the declaration position of the PlacementStatusType constant, the same number the int
	 * setter below accepts.
	 */
	@Column(name="PLACEMENT_STATUS",columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private PlacementStatusType placementStatus;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	/**
	 * These names, the offer total, the trail and the transaction list are transient: JPA maps
	 * them to no column and Java serialization skips them.
	 */
	private transient String investmentAssetTypeName;
	private transient String investmentTypeName;
	private transient String institutionName;
	private transient String investmentFundName;
	private transient double totalOfferAmount;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * The constructor sets it to an empty ArrayList, so callers can add to it without a null check
	 * until setTransactionList replaces it.
	 */
	private transient List<MoneyMarketTranEntity> transactionList;	
	
	/**
	 * Sets string fields to empty strings, both enums to NONE and numbers to zero, but requestDate
	 * is set to null explicitly and valueDate and currencyCode are never assigned, so all three
	 * stay null on a new request until set.
	 */
	public MoneyMarkeMandateItemEntity() {
		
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
		
		totalRequestAmount = 0D;
		
		requestDate = null;
		
		investmentFundID = 0;
		
		investmentFundName = "";
		
		fundRequestID = 0;
		
		placementStatus = PlacementStatusType.NONE;
		
		transactionType = ShareTranType.NONE;
		
		totalOfferAmount = 0D;
		
		approvalStatusID = 0;
		
		approver = "";
		
		transactionList = new ArrayList<MoneyMarketTranEntity>();		
	}

	/**
	 * Two requests are equal when their titles match, whatever their IDs or amounts; anything that
	 * is not a MoneyMarkeMandateItemEntity gives false.
	 */
	@Override
	public boolean equals(Object o) {
		
		boolean isEq = false;
		
		if(o instanceof MoneyMarkeMandateItemEntity && ((MoneyMarkeMandateItemEntity)o).getRequestTitle().equals(this.getRequestTitle())) {
			isEq = true;
		}
		return isEq;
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
	 * Overrides the base class setter, so code working through AbstractEntity writes this entity's
	 * APPROVER_NAME column.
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

	public String getInstitutionName() {
		return institutionName;
	}

	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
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
	
	/**
	 * Matches the argument against the ordinals of NONE, ACTIVE and INACTIVE in that order and
	 * keeps the first hit; a value none of them has, such as -1, leaves placementStatus unchanged.
	 */
	public void setPlacementStatus(int placementStatusOrd) {
		if(placementStatusOrd == PlacementStatusType.NONE.ordinal()) {
			this.placementStatus = PlacementStatusType.NONE;
		}else if(placementStatusOrd == PlacementStatusType.ACTIVE.ordinal()) {
			this.placementStatus = PlacementStatusType.ACTIVE;
		}else if(placementStatusOrd == PlacementStatusType.INACTIVE.ordinal()) {
			this.placementStatus = PlacementStatusType.INACTIVE;
		}
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	/**
	 * Returns the field itself, so additions or removals made through the returned list show up on
	 * this entity.
	 */
	public List<MoneyMarketTranEntity> getTransactionList() {
		return transactionList;
	}

	public void setTransactionList(List<MoneyMarketTranEntity> transactionList) {
		this.transactionList = transactionList;
	}

}
