/*
 * Holds one bond transaction as a JPA entity mapped to BOND_TRANSACTN, carrying its amounts, bond
 * terms, dates, enum-coded types and approval fields through plain getters and setters. Persisted
 * columns sit beside transient fields such as the fee list, display names, dirty-price flag,
 * settlement day and coupon value, which JPA does not map and Java serialization leaves out. Enum
 * columns are stored by ordinal, and the request status can also be set from a raw ordinal.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.quametro.projects.field.operators.BondCouponType;
import com.quametro.projects.field.operators.BondPriceType;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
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
@Table(name = "BOND_TRANSACTN")
public class BondTransactionEntity extends AbstractEntity implements Serializable {

	/**
	 * Database key, started at 0 by the constructor.
	 */
	@Id
	@Column(name = "BOND_TRAN_ID", columnDefinition = "NUMBER(12)")
	private long bondTransactID;
	/**
	 * Points to an investment transaction by ID as a plain long column with no mapped
	 * relationship; 0 when unset.
	 */
	@Column(name = "INVESTMENT_TRAN_ID", columnDefinition = "NUMBER(12)")
	private long investmentTransactID;
	@Column(name = "TRANSACTN_NUMBER", columnDefinition = "NUMBER(12)")
	private long transactionNumber;
	/**
	 * Capped at 18 characters by the column definition; the constructor starts it blank.
	 */
	@Column(name = "TRANSACTN_REF_NUMBER", columnDefinition = "VARCHAR2(18)")
	private String transactionRefNumber;
	@Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
	private long investmentFundID;
	@Column(name = "TOTAL_TRANSACTED_AMT", columnDefinition = "DOUBLE PRECISION")
	private double totalTransactedAmount;
	@Column(name = "TOTAL_FEES_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double totalFeesAmount;
	/**
	 * Stored by enum position, so the order of BondClassType constants must stay fixed for
	 * existing rows to read back correctly.
	 */
	@Column(name = "BOND_CLASS_TYP", columnDefinition = "NUMBER(1)")
	@Enumerated(value = EnumType.ORDINAL)
	private BondClassType bondClassType;
	/**
	 * Maps to the PAR_VALUE_AMOUNT column despite the field name, so queries written against the
	 * table use that column name.
	 */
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
	@Column(name = "LAST_INTRST_INSTL_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date lastInterestInstalmentDate;
	@Column(name = "LAST_INTRST_INSTAL_CNT", columnDefinition = "NUMBER(12)")
	private int lastInterestInstalmentCount;
	@Column(name = "VALUE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date valueDate;
	@Column(name = "TRAN_TYPE_ID", columnDefinition = "NUMBER(1)")
	private BondTranType transactionType;
	/**
	 * Both coupon and price types come from another package and are stored by ordinal; the
	 * constructor sets neither, so they stay null until assigned.
	 */
	@Column(name = "BND_COUPN_TYPE", columnDefinition = "NUMBER(1)")
	@Enumerated(value = EnumType.ORDINAL)
	private BondCouponType couponType;
	@Column(name = "BND_PRCE_TYPE", columnDefinition = "NUMBER(1)")
	@Enumerated(value = EnumType.ORDINAL)
	private BondPriceType bondPriceType;
	/**
	 * The constructor does not touch it, so it starts at the Java default of 0.
	 */
	@Column(name = "CPN_DAY_COUNT", columnDefinition = "NUMBER(10)")
	private int couponDayCount;
	/**
	 * Stored by ordinal; setRequestStatus(int) turns a stored position back into a constant.
	 */
	@Column(name = "FUND_REQ_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private FundRequestStatusType requestStatus;
	@Column(name = "SETTLEMENT_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date settlementDate;
	@Column(name = "DUE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date dueDate;
	/**
	 * These inline defaults, not the constructor, give a new transaction approval status 0 and a
	 * blank approver.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	/**
	 * A fresh trail per instance; transient, so not stored and null after Java deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * Not set by the constructor, so getPlacementFeeList returns null until a list is assigned;
	 * the setter keeps the caller's list by reference.
	 */
	private transient List<ProfessionalFeesEntity> placementFeeList;
	private transient String investmentFundName;
	private transient String investmentAssetTypeName;
	private transient String investmentTypeName;
	/**
	 * Transient flag held beside the stored bondPrice; nothing in this class alters bondPrice
	 * based on it.
	 */
	private transient boolean dirtyPrice;
	private transient String settlementDay;
	/**
	 * Transient and separate from the stored couponRate; no method here computes it from rate and
	 * face value.
	 */
	private transient double couponValue;

	/**
	 * Sets most stored and transient fields to zero, blank, null or NONE; couponType,
	 * bondPriceType, couponDayCount and placementFeeList keep Java defaults, and the approval
	 * fields and trail keep their inline values.
	 */
	public BondTransactionEntity() {
		bondTransactID = 0;
		investmentTransactID = 0;
		investmentFundID = 0;
		totalTransactedAmount = 0;
		totalFeesAmount = 0;
		settlementDate = null;
		dueDate = null;
		transactionType = BondTranType.NONE;
		requestStatus = FundRequestStatusType.NONE;
		bondClassType = BondClassType.NONE;
		lastInterestInstalmentCount = 0;
		lastInterestInstalmentDate = null;
		settlementDay = "";
		faceValueAmount = 0;
		numberOfYears = 0;
		couponRate = 0.0;
		yieldRate = 0.0;
		frequencyTypeID = 0;
		bondPrice = 0.0;
		couponValue = 0.0;
		valueDate = null;
		dirtyPrice = false;
		transactionRefNumber = "";
		transactionNumber = 0;
		investmentFundName = "";
		investmentAssetTypeName = "";
		investmentTypeName = "";
	}

	public long getBondTransactID() {
		return bondTransactID;
	}

	public void setBondTransactID(long bondTransactID) {
		this.bondTransactID = bondTransactID;
	}

	public long getInvestmentTransactID() {
		return investmentTransactID;
	}

	public void setInvestmentTransactID(long investmentTransactID) {
		this.investmentTransactID = investmentTransactID;
	}

	public BondTranType getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(BondTranType transactionType) {
		this.transactionType = transactionType;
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

	public long getTransactionNumber() {
		return transactionNumber;
	}

	public void setTransactionNumber(long transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public String getTransactionRefNumber() {
		return transactionRefNumber;
	}

	public void setTransactionRefNumber(String transactionRefNumber) {
		this.transactionRefNumber = transactionRefNumber;
	}

	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}

	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
	}

	public double getTotalFeesAmount() {
		return totalFeesAmount;
	}

	public void setTotalFeesAmount(double totalFeesAmount) {
		this.totalFeesAmount = totalFeesAmount;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public FundRequestStatusType getRequestStatus() {
		return requestStatus;
	}

	public void setRequestStatus(FundRequestStatusType requestStatus) {
		this.requestStatus = requestStatus;
	}

	/**
	 * Checks the constants in the order NONE, PENDING, REQUISITION, APPROVED, PAID by ordinal; a
	 * value matching none of them leaves the current status unchanged.
	 */
	public void setRequestStatus(int requestStatusOrd) {
		if (requestStatusOrd == FundRequestStatusType.NONE.ordinal()) {
			this.requestStatus = FundRequestStatusType.NONE;
		} else if (requestStatusOrd == FundRequestStatusType.PENDING.ordinal()) {
			this.requestStatus = FundRequestStatusType.PENDING;
		} else if (requestStatusOrd == FundRequestStatusType.REQUISITION.ordinal()) {
			this.requestStatus = FundRequestStatusType.REQUISITION;
		} else if (requestStatusOrd == FundRequestStatusType.APPROVED.ordinal()) {
			this.requestStatus = FundRequestStatusType.APPROVED;
		} else if (requestStatusOrd == FundRequestStatusType.PAID.ordinal()) {
			this.requestStatus = FundRequestStatusType.PAID;
		}
	}

	public List<ProfessionalFeesEntity> getPlacementFeeList() {
		return placementFeeList;
	}

	public void setPlacementFeeList(List<ProfessionalFeesEntity> placementFeeList) {
		this.placementFeeList = placementFeeList;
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

	public Date getLastInterestInstalmentDate() {
		return lastInterestInstalmentDate;
	}

	public void setLastInterestInstalmentDate(Date lastInterestInstalmentDate) {
		this.lastInterestInstalmentDate = lastInterestInstalmentDate;
	}

	public int getLastInterestInstalmentCount() {
		return lastInterestInstalmentCount;
	}

	public void setLastInterestInstalmentCount(int lastInterestInstalmentCount) {
		this.lastInterestInstalmentCount = lastInterestInstalmentCount;
	}

	public BondCouponType getCouponType() {
		return couponType;
	}

	public void setCouponType(BondCouponType couponType) {
		this.couponType = couponType;
	}

	public BondPriceType getBondPriceType() {
		return bondPriceType;
	}

	public void setBondPriceType(BondPriceType bondPriceType) {
		this.bondPriceType = bondPriceType;
	}

	public int getCouponDayCount() {
		return couponDayCount;
	}

	public void setCouponDayCount(int couponDayCount) {
		this.couponDayCount = couponDayCount;
	}

	public Date getSettlementDate() {
		return settlementDate;
	}

	public void setSettlementDate(Date settlementDate) {
		this.settlementDate = settlementDate;
	}

	public boolean isDirtyPrice() {
		return dirtyPrice;
	}

	public void setDirtyPrice(boolean dirtyPrice) {
		this.dirtyPrice = dirtyPrice;
	}

	public String getSettlementDay() {
		return settlementDay;
	}

	public void setSettlementDay(String settlementDay) {
		this.settlementDay = settlementDay;
	}

	public double getCouponValue() {
		return couponValue;
	}

	public void setCouponValue(double couponValue) {
		this.couponValue = couponValue;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

}
