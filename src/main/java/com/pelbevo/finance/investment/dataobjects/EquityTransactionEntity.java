/*
 * Maps one row of the EQUITY_TRANSACTN table, a single buy or sell of shares of a stock for an
 * investment fund through a broker, with price, totals, fees, value date, request status and
 * approval data. Both enum fields are stored by ordinal, and int overloads of their setters turn a
 * stored ordinal back into a constant. The placement fee list, payable amount and display names
 * are transient, filled by other code and not persisted. cloneEntity copies the fields and clones
 * each fee entry, while equals and hashCode key on the transaction number.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Used to hold information relating to a sale or purchase of equity stock shares. 
 *
 */
@Entity
@Table(name = "EQUITY_TRANSACTN")
public class EquityTransactionEntity extends AbstractEntity implements Serializable{
	
	/**
	 * Primary key with no generation strategy, so it must be set before persisting; equals ignores
	 * it.
	 */
	@Id
	@Column(name = "EQUITY_TRAN_ID", columnDefinition = "NUMBER(12)")
	private long equityTransactID;
	/**
	 * The field equityOrderRequestID maps to the INVESTMENT_TRAN_ID column, so native SQL must use
	 * the column name while JPQL uses the field name.
	 */
	@Column(name = "INVESTMENT_TRAN_ID", columnDefinition = "NUMBER(12)")
	private long equityOrderRequestID;
	@Column(name = "TRANSACTN_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String transactionNumber;
	@Column(name = "TRANSACTN_REF_NUMBER", columnDefinition = "VARCHAR2(18)")
	private String transactionRefNumber;
	@Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
	private long investmentFundID;
	@Column(name = "EQTY_STOCK_ID", columnDefinition = "NUMBER(12)")
	private long equityStockID;
	@Column(name = "INVEST_BROKER_ID", columnDefinition = "NUMBER(12)")
	private long investBrokerID;
	@Column(name = "NUMBER_OF_SHARES", columnDefinition = "NUMBER(12)")
	private long numberOfShares;
	@Column(name = "TRAN_TYPE", columnDefinition = "NUMBER(1)")
	private ShareTranType transactionType;
	@Column(name = "SHARE_UNIT_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double shareUnitPrice;
	@Column(name = "TOTAL_TRANSACTED_AMT", columnDefinition = "DOUBLE PRECISION")
	private double totalTransactedAmount;
	@Column(name = "TOTAL_FEES_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double totalFeesAmount;
	/**
	 * TemporalType.DATE keeps only the calendar date; any time of day on the Date is dropped when
	 * stored.
	 */
	@Column(name = "VALUE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date valueDate;
	/**
	 * Stored by ordinal as well; the int overload of setRequestStatus mirrors this mapping.
	 */
	@Column(name = "FUND_REQ_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private FundRequestStatusType requestStatus;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * These transient fields are skipped by JPA and by serialization, and come back null or zero
	 * after deserialization, including placementFeeList.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	private transient List<ProfessionalFeesEntity> placementFeeList;
	private transient double totalPayableAmount;
	private transient String investmentFundName;
	private transient String equityStockName;
	private transient String investBrokerName;
	
	/**
	 * Starts placementFeeList as an empty list so cloneEntity can iterate it and add to the
	 * clone's list, sets both enums to NONE and leaves valueDate null.
	 */
	public EquityTransactionEntity()
	{
		this.equityTransactID = 0;
		this.equityOrderRequestID = 0;
		this.transactionNumber = "";
		this.investmentFundID = 0;
		this.investmentFundName = "";
		this.transactionRefNumber = "";
		this.totalFeesAmount = 0;
		this.equityStockID = 0;
		this.investBrokerID = 0;		
		this.numberOfShares = 0;
		this.transactionType = ShareTranType.NONE;
		this.shareUnitPrice = 0.0;
		this.totalTransactedAmount = 0.0;
		this.valueDate = null;
		this.requestStatus = FundRequestStatusType.NONE;
		this.placementFeeList = new ArrayList<>();
		this.totalPayableAmount = 0.0;
		this.equityStockName = "";
		this.investBrokerName = "";
	}
	
	

	/**
	 * Primitive, String and enum values are copied directly, but valueDate shares the same mutable
	 * Date instance, so changing it through one entity changes the other. approvalStatusID,
	 * approver and actionTrail are not copied and take the initializer defaults.
	 */
	@Override
	public EquityTransactionEntity cloneEntity() {
		EquityTransactionEntity clonedEntity = new EquityTransactionEntity();
		clonedEntity.equityTransactID = this.equityTransactID;
		clonedEntity.equityOrderRequestID = this.equityOrderRequestID;
		clonedEntity.transactionNumber = this.transactionNumber;
		clonedEntity.investmentFundID = this.investmentFundID;
		clonedEntity.investmentFundName = this.investmentFundName;
		clonedEntity.transactionRefNumber = this.transactionRefNumber;
		clonedEntity.totalFeesAmount = this.totalFeesAmount;
		clonedEntity.equityStockID = this.equityStockID;
		clonedEntity.investBrokerID = this.investBrokerID;		
		clonedEntity.numberOfShares = this.numberOfShares;
		clonedEntity.transactionType = this.transactionType;
		clonedEntity.shareUnitPrice = this.shareUnitPrice;
		clonedEntity.totalTransactedAmount = this.totalTransactedAmount;
		clonedEntity.valueDate = this.valueDate;
		clonedEntity.requestStatus = this.requestStatus;
		
		// Each fee is cloned through its own cloneEntity and added to the list the clone's
		// constructor created, so the two lists do not share entries; this.placementFeeList must
		// not be null.
		for(ProfessionalFeesEntity feesEntity: this.placementFeeList)
		{
			clonedEntity.placementFeeList.add(feesEntity.cloneEntity());
		}
		
		
		clonedEntity.totalPayableAmount = this.totalPayableAmount;
		clonedEntity.equityStockName = this.equityStockName;
		clonedEntity.investBrokerName = this.investBrokerName;
		
		
		return clonedEntity;
	}

	
	/**
	 * Two transactions with the same transaction number are equal whatever their IDs or amounts;
	 * the argument's number must not be null since equals is called on it.
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		if(obj instanceof EquityTransactionEntity)
		{
			result = ((EquityTransactionEntity)obj).getTransactionNumber().equals(this.getTransactionNumber());
		}
		return result;
	}
	
	/**
	 * Objects.hashCode returns 0 for a null number, and using the same field as equals keeps equal
	 * entities hashing alike.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode(this.getTransactionNumber());
	}
	
	public long getEquityTransactID() {
		return equityTransactID;
	}

	public void setEquityTransactID(long equityTransactID) {
		this.equityTransactID = equityTransactID;
	}

	public long getEquityOrderRequestID() {
		return equityOrderRequestID;
	}

	public void setEquityOrderRequestID(long equityOrderRequestID) {
		this.equityOrderRequestID = equityOrderRequestID;
	}

	public long getNumberOfShares() {
		return numberOfShares;
	}

	public void setNumberOfShares(long numberOfShares) {
		this.numberOfShares = numberOfShares;
	}

	public ShareTranType getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(ShareTranType transactionType) {
		this.transactionType = transactionType;
	}
	
	/**
	 * Matches the ordinal against BUY, SELL and NONE in turn; a value matching none of them, such
	 * as -1, leaves the current type unchanged.
	 */
	public void setTransactionType(int transactionTypeOrd) {
		if(transactionTypeOrd == ShareTranType.BUY.ordinal())
		{
			this.transactionType = ShareTranType.BUY;
		}
		else if(transactionTypeOrd == ShareTranType.SELL.ordinal())
		{
			this.transactionType = ShareTranType.SELL;
		}
		else if(transactionTypeOrd == ShareTranType.NONE.ordinal())
		{
			this.transactionType = ShareTranType.NONE;
		}
	}

	public double getShareUnitPrice() {
		return shareUnitPrice;
	}

	public void setShareUnitPrice(double shareUnitPrice) {
		this.shareUnitPrice = shareUnitPrice;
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

	public String getApprover() {
		return approver;
	}

	@Override
	public void setApprover(String approver) {
		this.approver = approver;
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

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}

	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
	}
	
	/**
	 * Returns the live list, so adding to it changes this entity's fees; the setter likewise keeps
	 * the caller's list, and cloneEntity requires it to be non-null.
	 */
	public List<ProfessionalFeesEntity> getPlacementFeeList() {
		return placementFeeList;
	}

	public void setPlacementFeeList(List<ProfessionalFeesEntity> placementFeeList) {
		this.placementFeeList = placementFeeList;
	}

	public String getTransactionRefNumber() {
		return transactionRefNumber;
	}

	public void setTransactionRefNumber(String transactionRefNumber) {
		this.transactionRefNumber = transactionRefNumber;
	}

	public double getTotalFeesAmount() {
		return totalFeesAmount;
	}

	public void setTotalFeesAmount(double totalFeesAmount) {
		this.totalFeesAmount = totalFeesAmount;
	}

	/**
	 * totalPayableAmount is only stored here; no method derives it from totalTransactedAmount and
	 * totalFeesAmount.
	 */
	public double getTotalPayableAmount() {
		return totalPayableAmount;
	}

	public void setTotalPayableAmount(double totalPayableAmount) {
		this.totalPayableAmount = totalPayableAmount;
	}

	public FundRequestStatusType getRequestStatus() {
		return requestStatus;
	}

	public void setRequestStatus(FundRequestStatusType requestStatus) {
		this.requestStatus = requestStatus;
	}

	
	/**
	 * Checks NONE, PENDING, REQUISITION, APPROVED and PAID in order; an int matching none of their
	 * ordinals leaves requestStatus unchanged. A call with an int literal picks this overload over
	 * the enum one.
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

	public String getInvestBrokerName() {
		return investBrokerName;
	}

	public void setInvestBrokerName(String investBrokerName) {
		this.investBrokerName = investBrokerName;
	}



	public long getInvestBrokerID() {
		return investBrokerID;
	}



	public void setInvestBrokerID(long investBrokerID) {
		this.investBrokerID = investBrokerID;
	}	

	
}
