/*
 * A JPA entity that maps one row of the PLACEMENT_TERMINATION table. The row records the money
 * side of ending a placement: the interest, balance, withdrawal, refund, penalty, adjustment and
 * fee amounts, plus the booking, termination and payment dates and the approval state. Two enum
 * fields are stored as their ordinal positions, and each has an int overload of its setter that
 * turns a stored code back into the enum constant. Several transient fields carry display data and
 * related objects; they are neither saved nor serialized. Two instances are equal when their
 * fundRequestID values match; no other field counts.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.quametro.finance.gledger.entities.FundTransactionSource;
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
@Table(name = "PLACEMENT_TERMINATION")
public class PlacementTerminationEntity extends AbstractEntity implements Serializable  {

    /**
     * Primary key of the termination row. The constructor starts it at 0 until a real key is
     * assigned.
     */
    @Id
    @Column(name = "PLACEMENT_TERMN_ID", columnDefinition = "NUMBER(12)")
    private long terminationID;

    /**
     * This is the only field that equals compares, so it acts as the identity for equality checks.
     */
    @Column(name = "FUND_REQUEST_ID", columnDefinition = "NUMBER(12)")
    private long fundRequestID;
    
    @Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
   private long investmentAssetTypeID;
    
    /**
     * The column definition caps the reason at 500 characters. The constructor sets it to an empty
     * string rather than null.
     */
    @Column(name = "TERMN_REASON", columnDefinition = "VARCHAR2(500)")
    private String reason;

    /**
     * TemporalType.DATE keeps only the calendar date when the row is saved, so any time-of-day
     * part of this Date is lost. The same applies to terminationDate and paymentDate.
     */
    @Column(name = "BOOKING_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date bookingDate;

    @Column(name = "TERMINATION_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date terminationDate;

    /**
     * EnumType.ORDINAL stores the constant's position, not its name. Reordering or inserting
     * constants in MMTerminationMethodType would silently change what existing rows mean. A
     * NUMBER(1) column holds positions 0 to 9 only.
     */
    @Column(name = "TERMINATION_METHOD", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private MMTerminationMethodType terminationMethod;

    /**
     * The amount fields from here down are plain stored values. No method in this class derives
     * one from another, so keeping them consistent (for example balance against amountToWithdraw
     * and penaltyDeductible) is left to whatever sets them.
     */
    @Column(name = "INTEREST_BFWRD", columnDefinition = "DOUBLE PRECISION")
    private double interestBroughtForward;

    @Column(name = "POSTED_INTRST_ACCRL", columnDefinition = "DOUBLE PRECISION")
    private double postedInterestAccrual;

    @Column(name = "ACCOUNT_BALANCE", columnDefinition = "DOUBLE PRECISION")
    private double accountBalance;

    @Column(name = "AMOUNT_TO_WITHDRAW", columnDefinition = "DOUBLE PRECISION")
    private double amountToWithdraw;

    @Column(name = "INTEREST_REFUNDABLE", columnDefinition = "DOUBLE PRECISION")
    private double interestRefundable;

    @Column(name = "PENALTY_DEDUCTIBLE", columnDefinition = "DOUBLE PRECISION")
    private double penaltyDeductible;

    @Column(name = "ADJUSTMENT", columnDefinition = "DOUBLE PRECISION")
    private double adjustment;

    @Column(name = "BALANCE", columnDefinition = "DOUBLE PRECISION")
    private double balance;

     @Column(name = "TOTAL_TRANSACTED_AMT", columnDefinition = "DOUBLE PRECISION")
    private double totalTransactedAmount;
    
     @Column(name = "INVEST_AGENT_ID", columnDefinition = "NUMBER(12)")
    private long investAgentID;
     
    @Column(name = "TOTAL_FEES_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double totalFeesAmount;    

    /**
     * The column allows at most three characters for the currency code.
     */
    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String currencyCode;
    
    /**
     * Stored by ordinal, like terminationMethod, so the order of FundTransactionSource constants
     * must stay fixed for saved rows to keep their meaning.
     */
    @Column(name = "TRANSACTION_SRC", columnDefinition = "Number(1)")
    @Enumerated(EnumType.ORDINAL)
    private FundTransactionSource transactionSource;

    @Column(name = "INSTALMENT_COUNT", columnDefinition = "NUMBER(12)")
    private long instalmentCount;
     
    @Column(name = "PAYMENT_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date paymentDate;

    /**
     * NUMBER(3) limits stored status codes to at most three digits.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;

    /**
     * These transient fields are skipped both by JPA persistence and by Java serialization. After
     * deserialization they are null, whatever the constructor set.
     */
    private transient String dealNumber;
    
    private transient String institutionName;

    private transient String investBrokerName;

    private transient BusinessActionTrailEntity actionTrail;

    
     /**
      * The fee list is transient, so it is neither saved with the row nor serialized. It has to be
      * loaded and attached separately.
      */
     private transient List<ProfessionalFeesEntity> placementFeeList;

    /**
     * The constructor fills most fields with empty strings, zeros, null dates and NONE constants.
     * Fields it does not touch keep Java defaults: investmentAssetTypeID, totalTransactedAmount,
     * investAgentID and totalFeesAmount start at 0, while institutionName and investBrokerName
     * start as null, unlike dealNumber, which starts as "".
     */
    public PlacementTerminationEntity() {
        super();
        // A fresh trail object is created so getActionTrail on a new instance returns an object
        // instead of null.
        actionTrail = new BusinessActionTrailEntity();
        this.terminationID = 0;
        this.fundRequestID = 0;
        this.reason = "";
        this.bookingDate = null;
        this.terminationDate = null;
        this.terminationMethod = MMTerminationMethodType.NONE;
        this.transactionSource = FundTransactionSource.NONE;
        this.interestBroughtForward = 0;
        this.postedInterestAccrual = 0;
        this.accountBalance = 0;
        this.amountToWithdraw = 0;
        this.interestRefundable = 0;
        this.penaltyDeductible = 0;
        this.adjustment = 0;
        this.balance = 0;
        this.currencyCode = "";
        this.dealNumber = "";
        this.instalmentCount = 0;
        this.paymentDate = null;
        this.approvalStatusID = 0;
        this.approver = "";
        this.placementFeeList = new ArrayList<ProfessionalFeesEntity>();
    }
         
    /**
     * Equality rests on fundRequestID alone. Two instances with terminationID 5 and 9 but the same
     * fundRequestID of 100 are equal, while the same terminationID with different fundRequestIDs
     * is not. Any non-PlacementTerminationEntity argument, including null, gives false.
     */
    @Override 
    public boolean equals(Object other) {
        boolean isEqual = false;
        if (other instanceof PlacementTerminationEntity) {
            PlacementTerminationEntity entity = (PlacementTerminationEntity) other;
            isEqual = entity.getFundRequestID() == this.getFundRequestID();
        }
        return isEqual;
    }

    public long getTerminationID() {
        return terminationID;
    }

    public void setTerminationID(long terminationID) {
        this.terminationID = terminationID;
    }

    public long getFundRequestID() {
        return fundRequestID;
    }

    public void setFundRequestID(long fundRequestID) {
        this.fundRequestID = fundRequestID;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(Date bookingDate) {
        this.bookingDate = bookingDate;
    }

    public Date getTerminationDate() {
        return terminationDate;
    }

    public void setTerminationDate(Date terminationDate) {
        this.terminationDate = terminationDate;
    }

    public MMTerminationMethodType getTerminationMethod() {
        return terminationMethod;
    }

    public void setTerminationMethod(MMTerminationMethodType terminationMethod) {
        this.terminationMethod = terminationMethod;
    }

    /**
     * Maps an ordinal code back to a constant by checking four positions in turn. A code that
     * matches none of them, such as 7, leaves terminationMethod exactly as it was instead of
     * resetting it or throwing.
     */
    public void setTerminationMethod(int terminationMethodOrd) {
        if (terminationMethodOrd == MMTerminationMethodType.NONE.ordinal()) {
            this.terminationMethod = MMTerminationMethodType.NONE;
            
        } else if (terminationMethodOrd == MMTerminationMethodType.CANCELLATION.ordinal()) {
            this.terminationMethod = MMTerminationMethodType.CANCELLATION;
            
        } else if (terminationMethodOrd == MMTerminationMethodType.FULL_SETTLEMENT.ordinal()) {
            this.terminationMethod = MMTerminationMethodType.FULL_SETTLEMENT;
            
        } else if (terminationMethodOrd == MMTerminationMethodType.PARTIAL_LIQUIDATION.ordinal()) {
            this.terminationMethod = MMTerminationMethodType.PARTIAL_LIQUIDATION;
        }
    }

    public double getInterestBroughtForward() {
        return interestBroughtForward;
    }

    public void setInterestBroughtForward(double interestBroughtForward) {
        this.interestBroughtForward = interestBroughtForward;
    }

    public double getPostedInterestAccrual() {
        return postedInterestAccrual;
    }

    public void setPostedInterestAccrual(double postedInterestAccrual) {
        this.postedInterestAccrual = postedInterestAccrual;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getInterestRefundable() {
        return interestRefundable;
    }

    public void setInterestRefundable(double interestRefundable) {
        this.interestRefundable = interestRefundable;
    }

    public double getPenaltyDeductible() {
        return penaltyDeductible;
    }

    public void setPenaltyDeductible(double penaltyDeductible) {
        this.penaltyDeductible = penaltyDeductible;
    }

    public double getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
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

    public String getDealNumber() {
        return dealNumber;
    }

    public void setDealNumber(String dealNumber) {
        this.dealNumber = dealNumber;
    }

     /**
      * Returns the held trail object itself, so changes made through the returned reference change
      * this entity's trail.
      */
     public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public double getAmountToWithdraw() {
        return amountToWithdraw;
    }

    public void setAmountToWithdraw(double amountToWithdraw) {
        this.amountToWithdraw = amountToWithdraw;
    }

    public FundTransactionSource getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(FundTransactionSource transactionSource) {
        this.transactionSource = transactionSource;
    }
    
     /**
      * Checks nine source constants by ordinal, in order. An unmatched code, such as one beyond
      * the last checked constant, leaves transactionSource unchanged.
      */
     public void setTransactionSource(int transactionSourceOrd) {
        if (transactionSourceOrd == FundTransactionSource.NONE.ordinal()) {
            this.transactionSource = FundTransactionSource.NONE;
            
        } else if (transactionSourceOrd == FundTransactionSource.BOND_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.BOND_FUND;
            
        } else if (transactionSourceOrd == FundTransactionSource.BOND_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.BOND_TRAN;
            
        } else if (transactionSourceOrd == FundTransactionSource.EQUITY_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.EQUITY_FUND;
            
        } else if (transactionSourceOrd == FundTransactionSource.EQUITY_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.EQUITY_TRAN;
            
        } else if (transactionSourceOrd == FundTransactionSource.MONEY_MARKET_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.MONEY_MARKET_FUND;
            
        } else if (transactionSourceOrd == FundTransactionSource.MONEY_MARKET_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.MONEY_MARKET_TRAN;
            
        } else if (transactionSourceOrd == FundTransactionSource.PROPERTY_FUND.ordinal()) {
            this.transactionSource = FundTransactionSource.PROPERTY_FUND;
            
        } else if (transactionSourceOrd == FundTransactionSource.PROPERTY_TRAN.ordinal()) {
            this.transactionSource = FundTransactionSource.PROPERTY_TRAN;
        }
    }

    public long getInstalmentCount() {
        return instalmentCount;
    }

    public void setInstalmentCount(long instalmentCount) {
        this.instalmentCount = instalmentCount;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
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

    public double getTotalTransactedAmount() {
        return totalTransactedAmount;
    }

    public void setTotalTransactedAmount(double totalTransactedAmount) {
        this.totalTransactedAmount = totalTransactedAmount;
    }

    public long getInvestAgentID() {
        return investAgentID;
    }

    public void setInvestAgentID(long investAgentID) {
        this.investAgentID = investAgentID;
    }

    public double getTotalFeesAmount() {
        return totalFeesAmount;
    }

    public void setTotalFeesAmount(double totalFeesAmount) {
        this.totalFeesAmount = totalFeesAmount;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInvestBrokerName() {
        return investBrokerName;
    }

    public void setInvestBrokerName(String investBrokerName) {
        this.investBrokerName = investBrokerName;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove fees change this entity
     * directly. It can be null after setPlacementFeeList(null) or after deserialization.
     */
    public List<ProfessionalFeesEntity> getPlacementFeeList() {
        return placementFeeList;
    }

    public void setPlacementFeeList(List<ProfessionalFeesEntity> placementFeeList) {
        this.placementFeeList = placementFeeList;
    }
}
