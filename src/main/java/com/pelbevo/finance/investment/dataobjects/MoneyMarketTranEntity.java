/*
 * Maps one row of the MONEYMKT_TRANSACTN table to a JPA entity for a money market transaction. It
 * holds amounts, rate, tenor, dates, three enum codes stored as ordinals, and approval fields. The
 * Java-transient fields carry working and display data: type and fund names, the placement fee
 * list, a settlement day string and an action trail. JPA does not persist them and Java
 * serialization skips them. The constructor fills defaults so that enums start at NONE and most
 * strings start empty. The int overloads of the enum setters turn a stored ordinal back into its
 * constant.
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

@Entity
@Table(name = "MONEYMKT_TRANSACTN")
public class MoneyMarketTranEntity extends AbstractEntity implements Serializable{
	/**
	 * The primary key has no generation strategy declared, so the caller must assign the ID before
	 * persisting. The constructor leaves it at 0.
	 */
	@Id
	@Column(name="MONEYMKT_TRAN_ID", columnDefinition = "NUMBER(12)")
	private long moneymktTransactID;
	@Column(name="INVESTMENT_TRAN_ID", columnDefinition = "NUMBER(12)")
	private long investmentTransactID;
	@Column(name="TRANSACTN_NUMBER", columnDefinition = "NUMBER(12)")
	private long transactionNumber;
	/**
	 * The column definition allows at most 18 characters for the reference, while the
	 * constructor's default is an empty string.
	 */
	@Column(name="TRANSACTN_REF_NUMBER", columnDefinition = "VARCHAR2(18)")
	private String transactionRefNumber;
	@Column(name="TOTAL_TRANSACTED_AMT", columnDefinition = "DOUBLE PRECISION")
	private double totalTransactedAmount;
	@Column(name="INVESTMENT_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentTypeID;
	@Column(name="INTEREST_RATE", columnDefinition = "DOUBLE PRECISION")
	private double interestRate;
	@Column(name="TENOR_DAYS", columnDefinition = "NUMBER(10)")
	private int tenorDays;
	@Column(name="INTEREST_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double interestAmount;
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day held in the Date is
	 * dropped when the row is written. The same holds for the two other DATE fields below.
	 */
	@Column(name="DUE_DATE", columnDefinition=  "DATE")
	@Temporal(TemporalType.DATE)
	private Date dueDate;
	@Column(name="SETTLEMENT_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date settlementDate;
	/**
	 * ORDINAL stores the constant's position in InterestOrientationType, not its name. Reordering
	 * or inserting constants changes the meaning of rows already stored. The NUMBER(1) column
	 * holds a single digit.
	 */
	@Column(name="INTRST_ORIENT_TYP", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private InterestOrientationType interestOrientationType;
	/**
	 * This is also stored by position, so the order of the CompoundInterestType constants must
	 * stay stable for existing rows to read back correctly.
	 */
	@Column(name="CMPOUND_INTRST_TYPE", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private CompoundInterestType compoundInterestType;
	@Column(name="TOTAL_FEES_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double totalFeesAmount;
	@Column(name="INITIAL_MATURE_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double initialMatureValue;
	@Column(name="NEW_MATURE_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double newMatureValue;
	@Column(name="NET_MATURE_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double netMatureValue;
	@Column(name ="LAST_INTRST_INSTAL_CNT", columnDefinition = "NUMBER(12)")
	private int lastInterestInstalmentCount;
	@Column(name="LAST_INTRST_INSTL_DATE", columnDefinition=  "DATE")
	@Temporal(TemporalType.DATE)
	private Date lastInterestInstalmentDate;
	@Column(name="INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
	private long investmentFundID;
	@Column(name="TRAN_TYPE", columnDefinition = "NUMBER(1)")
	private MoneyMarketTranType transactionType;
	/**
	 * The request status is stored as the ordinal of FundRequestStatusType. setRequestStatus(int)
	 * reverses this mapping.
	 */
	@Column(name = "FUND_REQ_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private FundRequestStatusType requestStatus;
	/**
	 * Unlike the other columns, the approval fields get their defaults at declaration rather than
	 * in the constructor. A new instance starts with status 0 and an empty approver name.
	 */
	@Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
	private String approver = "";
	/**
	 * Each instance starts with its own fresh action trail object. Being transient, it is neither
	 * a column of this table nor part of Java serialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * investmentTypeName and investmentFundName are not set in the constructor, so they stay null
	 * until their setters run, unlike settlementDay, which starts as an empty string.
	 */
	private transient String investmentTypeName;
	private transient String investmentFundName;
	/**
	 * This list is not persisted. The constructor gives it an empty ArrayList, so
	 * getPlacementFeeList does not return null unless a caller stores null through the setter.
	 */
	private transient List<ProfessionalFeesEntity> placementFeeList;
	private transient String settlementDay;
	
	
	/**
	 * Sets starting values for most fields. totalTransactedAmount, investmentTypeID,
	 * investmentFundID and netMatureValue are not assigned here and keep Java's default of 0.
	 * dueDate, settlementDate and lastInterestInstalmentDate are explicitly null, so callers must
	 * check them before date arithmetic.
	 */
	public MoneyMarketTranEntity(){
		super();
		
		this.moneymktTransactID = 0;
		this.investmentTransactID = 0;
		this.transactionNumber =0;
		this.transactionRefNumber ="";
		this.interestRate = 0;
		this.tenorDays = 0;
		this.dueDate = null;
		this.interestAmount = 0;
		this.settlementDate = null;
		// Both enum fields start at NONE rather than null, so a freshly built entity always has a
		// constant to persist as an ordinal.
		this.interestOrientationType = InterestOrientationType.NONE;
		this.compoundInterestType = CompoundInterestType.NONE;
		this.totalFeesAmount = 0;
		this.initialMatureValue = 0;
		this.newMatureValue =0;
		this.settlementDay = "";
		this.lastInterestInstalmentCount =0;
		this.lastInterestInstalmentDate =null;
		this.placementFeeList = new ArrayList<ProfessionalFeesEntity>();
		this.requestStatus = FundRequestStatusType.NONE;
		this.transactionType = MoneyMarketTranType.NONE;
		
	}


	/**
	 * @return the moneymktTransactID
	 */
	public long getMoneymktTransactID() {
		return moneymktTransactID;
	}


	/**
	 * @param moneymktTransactID the moneymktTransactID to set
	 */
	public void setMoneymktTransactID(long moneymktTransactID) {
		this.moneymktTransactID = moneymktTransactID;
	}


	/**
	 * @return the investmentTransactID
	 */
	public long getInvestmentTransactID() {
		return investmentTransactID;
	}


	/**
	 * @param investmentTransactID the investmentTransactID to set
	 */
	public void setInvestmentTransactID(long investmentTransactID) {
		this.investmentTransactID = investmentTransactID;
	}


	/**
	 * @return the interestRate
	 */
	public double getInterestRate() {
		return interestRate;
	}


	/**
	 * @param interestRate the interestRate to set
	 */
	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}


	/**
	 * @return the tenorDays
	 */
	public int getTenorDays() {
		return tenorDays;
	}


	/**
	 * @param tenorDays the tenorDays to set
	 */
	public void setTenorDays(int tenorDays) {
		this.tenorDays = tenorDays;
	}


	/**
	 * @return the dueDate
	 */
	public Date getDueDate() {
		return dueDate;
	}


	/**
	 * @param dueDate the dueDate to set
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}


	/**
	 * @return the requestStatus
	 */
	public FundRequestStatusType getRequestStatus() {
		return requestStatus;
	}


	/**
	 * @param requestStatusType the requestStatus to set
	 */
	public void setRequestStatus(FundRequestStatusType requestStatusType) {
		this.requestStatus = requestStatusType;
	}
	
	/**
	 * Compares the given number with the ordinal of each of the five listed constants in turn and
	 * assigns the first match. For example, a value equal to PAID.ordinal() sets PAID. A number
	 * matching none of them leaves requestStatus unchanged and raises no error, so an out-of-range
	 * code silently keeps the previous status.
	 */
	public void setRequestStatus(int requestStatusOrd) {
		if( requestStatusOrd == FundRequestStatusType.NONE.ordinal()){
			this.requestStatus = FundRequestStatusType.NONE;
		}else if( requestStatusOrd == FundRequestStatusType.PENDING.ordinal()){
			this.requestStatus = FundRequestStatusType.PENDING;
		}else if( requestStatusOrd == FundRequestStatusType.REQUISITION.ordinal()){
			this.requestStatus = FundRequestStatusType.REQUISITION;
		}else if( requestStatusOrd == FundRequestStatusType.APPROVED.ordinal()){
			this.requestStatus = FundRequestStatusType.APPROVED;
		}else if( requestStatusOrd == FundRequestStatusType.PAID.ordinal()){
			this.requestStatus = FundRequestStatusType.PAID;
		}
	}


	/**
	 * @return the settlementDate
	 */
	public Date getSettlementDate() {
		return settlementDate;
	}


	/**
	 * @param settlementDate the settlementDate to set
	 */
	public void setSettlementDate(Date settlementDate) {
		this.settlementDate = settlementDate;
	}


	/**
	 * @return the interestOrientationType
	 */
	public InterestOrientationType getInterestOrientationType() {
		return interestOrientationType;
	}


	/**
	 * @param interestOrientationType the interestOrientationType to set
	 */
	public void setInterestOrientationType(InterestOrientationType interestOrientationType) {
		this.interestOrientationType = interestOrientationType;
	}
	
	/**
	 * Checks the number against the ordinals of NONE, ADVANCE and ARREAS in turn. Any other value
	 * leaves interestOrientationType as it was, with no exception.
	 */
	public void setInterestOrientationType(int interestOrientationTypeOrd) {
		if(interestOrientationTypeOrd == InterestOrientationType.NONE.ordinal()){
			this.interestOrientationType = InterestOrientationType.NONE;
		}else if(interestOrientationTypeOrd == InterestOrientationType.ADVANCE.ordinal()){
			this.interestOrientationType = InterestOrientationType.ADVANCE;
		}else if(interestOrientationTypeOrd == InterestOrientationType.ARREAS.ordinal()){
			this.interestOrientationType = InterestOrientationType.ARREAS;
		}
	}


	/**
	 * @return the compoundInterestType
	 */
	public CompoundInterestType getCompoundInterestType() {
		return compoundInterestType;
	}


	/**
	 * @param compoundInterestType the compoundInterestType to set
	 */
	public void setCompoundInterestType(CompoundInterestType compoundInterestType) {
		this.compoundInterestType = compoundInterestType;
	}
	
	/**
	 * Maps an ordinal to one of six CompoundInterestType constants by checking each constant's
	 * ordinal() in turn. A number matching none of them leaves the field unchanged.
	 */
	public void setCompoundInterestType(int compoundInterestTypeOrd) {
		if(compoundInterestTypeOrd == CompoundInterestType.NONE.ordinal()){
			this.compoundInterestType = CompoundInterestType.NONE;
		}else if(compoundInterestTypeOrd == CompoundInterestType.ANNUALLY.ordinal()){
			this.compoundInterestType = CompoundInterestType.ANNUALLY;
		}else if(compoundInterestTypeOrd == CompoundInterestType.BIMONTHLY.ordinal()){
			this.compoundInterestType = CompoundInterestType.BIMONTHLY;
		}else if(compoundInterestTypeOrd == CompoundInterestType.MONTHLY.ordinal()){
			this.compoundInterestType = CompoundInterestType.MONTHLY;
		}else if(compoundInterestTypeOrd == CompoundInterestType.QUARTERLY.ordinal()){
			this.compoundInterestType = CompoundInterestType.QUARTERLY;
		}else if(compoundInterestTypeOrd == CompoundInterestType.SEMIANNUALLY.ordinal()){
			this.compoundInterestType = CompoundInterestType.SEMIANNUALLY;
		}
	}


	/**
	 * @return the totalTransactedAmount
	 */
	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}


	/**
	 * @param totalTransactedAmount the totalTransactedAmount to set
	 */
	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
	}


	/**
	 * @return the totalFeesAmount
	 */
	public double getTotalFeesAmount() {
		return totalFeesAmount;
	}


	/**
	 * @param totalFeesAmount the totalFeesAmount to set
	 */
	public void setTotalFeesAmount(double totalFeesAmount) {
		this.totalFeesAmount = totalFeesAmount;
	}


	/**
	 * @return the initialMatureValue
	 */
	public double getInitialMatureValue() {
		return initialMatureValue;
	}


	/**
	 * @param initialMatureValue the initialMatureValue to set
	 */
	public void setInitialMatureValue(double initialMatureValue) {
		this.initialMatureValue = initialMatureValue;
	}


	/**
	 * @return the newMatureValue
	 */
	public double getNewMatureValue() {
		return newMatureValue;
	}


	/**
	 * @param newMatureValue the newMatureValue to set
	 */
	public void setNewMatureValue(double newMatureValue) {
		this.newMatureValue = newMatureValue;
	}


	/**
	 * @return the netMatureValue
	 */
	public double getNetMatureValue() {
		return netMatureValue;
	}


	/**
	 * @param netMatureValue the netMatureValue to set
	 */
	public void setNetMatureValue(double netMatureValue) {
		this.netMatureValue = netMatureValue;
	}


	/**
	 * @return the placementFeeList
	 */
	public List<ProfessionalFeesEntity> getPlacementFeeList() {
		return placementFeeList;
	}


	/**
	 * @param placementFeeList the placementFeeList to set
	 */
	public void setPlacementFeeList(List<ProfessionalFeesEntity> placementFeeList) {
		// Stores the caller's list reference as given. Later changes the caller makes to that list
		// show through this entity, and passing null replaces the empty default.
		this.placementFeeList = placementFeeList;
	}


	/**
	 * @return the settlementDay
	 */
	public String getSettlementDay() {
		return settlementDay;
	}


	/**
	 * @param settlementDay the settlementDay to set
	 */
	public void setSettlementDay(String settlementDay) {
		this.settlementDay = settlementDay;
	}


	/**
	 * @return the interestAmount
	 */
	public double getInterestAmount() {
		return interestAmount;
	}


	/**
	 * @param interestAmount the interestAmount to set
	 */
	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}


	/**
	 * @return the lastInterestInstalmentCount
	 */
	public int getLastInterestInstalmentCount() {
		return lastInterestInstalmentCount;
	}


	/**
	 * @param lastInterestInstalmentCount the lastInterestInstalmentCount to set
	 */
	public void setLastInterestInstalmentCount(int lastInterestInstalmentCount) {
		this.lastInterestInstalmentCount = lastInterestInstalmentCount;
	}


	/**
	 * @return the lastInterestInstalmentDate
	 */
	public Date getLastInterestInstalmentDate() {
		return lastInterestInstalmentDate;
	}


	/**
	 * @param lastInterestInstalmentDate the lastInterestInstalmentDate to set
	 */
	public void setLastInterestInstalmentDate(Date lastInterestInstalmentDate) {
		this.lastInterestInstalmentDate = lastInterestInstalmentDate;
	}


	/**
	 * @return the transactionType
	 */
	public MoneyMarketTranType getTransactionType() {
		return transactionType;
	}


	/**
	 * @param transactionType the transactionType to set
	 */
	public void setTransactionType(MoneyMarketTranType transactionType) {
		this.transactionType = transactionType;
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
	@Override
	public void setApprover(String approver) {
		// Because of @Override, a call through the AbstractEntity type also sets this row's
		// APPROVER_NAME value.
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
		// Replaces the per-instance trail created at construction. Passing null leaves
		// getActionTrail returning null.
		this.actionTrail = actionTrail;
	}


	/**
	 * @return the investmentTypeID
	 */
	public long getInvestmentTypeID() {
		return investmentTypeID;
	}


	/**
	 * @param investmentTypeID the investmentTypeID to set
	 */
	public void setInvestmentTypeID(long investmentTypeID) {
		this.investmentTypeID = investmentTypeID;
	}


	/**
	 * @return the investmentFundID
	 */
	public long getInvestmentFundID() {
		return investmentFundID;
	}


	/**
	 * @param investmentFundID the investmentFundID to set
	 */
	public void setInvestmentFundID(long investmentFundID) {
		this.investmentFundID = investmentFundID;
	}


	/**
	 * @return the investmentTypeName
	 */
	public String getInvestmentTypeName() {
		return investmentTypeName;
	}


	/**
	 * @param investmentTypeName the investmentTypeName to set
	 */
	public void setInvestmentTypeName(String investmentTypeName) {
		this.investmentTypeName = investmentTypeName;
	}


	/**
	 * @return the investmentFundName
	 */
	public String getInvestmentFundName() {
		return investmentFundName;
	}


	/**
	 * @param investmentFundName the investmentFundName to set
	 */
	public void setInvestmentFundName(String investmentFundName) {
		this.investmentFundName = investmentFundName;
	}


	/**
	 * @return the transactionNumber
	 */
	public long getTransactionNumber() {
		return transactionNumber;
	}


	/**
	 * @param transactionNumber the transactionNumber to set
	 */
	public void setTransactionNumber(long transactionNumber) {
		this.transactionNumber = transactionNumber;
	}


	/**
	 * @return the transactionRefNumber
	 */
	public String getTransactionRefNumber() {
		return transactionRefNumber;
	}


	/**
	 * @param transactionRefNumber the transactionRefNumber to set
	 */
	public void setTransactionRefNumber(String transactionRefNumber) {
		// No length check is made here, so a value longer than the 18-character column definition
		// reaches the persistence layer unchanged.
		this.transactionRefNumber = transactionRefNumber;
	}
	
	

}
