/*
 * Holds one interest record for a placement, mapped by JPA to the INVESTMENT_INTEREST table, plus
 * an action trail that is not persisted. The constructor gives every field a starting value, so a
 * new instance has no nulls except the two dates. Equality ignores the row ID and rests on the
 * placement ID and maturity date together. The transaction source can be set either from the enum
 * or from its stored ordinal.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.codrellica.projects.commons.DateUtil;
import com.quametro.finance.gledger.entities.FundTransactionSource;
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
@Table(name = "INVESTMENT_INTEREST")
public class InvestmentInterestEntity extends AbstractEntity implements Serializable {
  
  /**
   * Primary key, but equals below does not look at it, so two rows with different IDs but the same
   * placement and maturity date compare equal.
   */
  @Id
  @Column(name = "INVESTMENT_INTEREST_ID", columnDefinition = "NUMBER(12)")
  private long investmentInterestID;
  
  @Column(name = "PLACEMENT_ID", columnDefinition = "NUMBER(12)")
  private long placementID;
  
  @Column(name = "DEAL_NUMBER", columnDefinition = "VARCHAR2(20)")
  private String dealNumber;
  
  @Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
  private long investmentAssetTypeID;
  
  @Column(name = "INVESTMENT_TYPE_ID", columnDefinition = "NUMBER(12)")
  private long investmentTypeID;
  
  @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
  private String currencyCode;
  
  @Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
  private long investmentFundID;
  
  /**
   * The column name marks this value as a percentage; the class does no arithmetic linking it to
   * interestAmount, which is set on its own.
   */
  @Column(name = "INTEREST_RATE_PERCENT", columnDefinition = "DOUBLE PRECISION")
  private double interestRate;
  
  @Column(name = "INTEREST_AMOUNT", columnDefinition = "DOUBLE PRECISION")
  private double interestAmount;

  /**
   * Persisted as the enum constant's ordinal in a one-digit column, so reordering or inserting
   * constants in FundTransactionSource would change which constant existing rows load as.
   */
  @Column(name = "TRANSACTION_SRC", columnDefinition = "Number(1)")
  @Enumerated(EnumType.ORDINAL)
  private FundTransactionSource transactionSource;
  
  @Column(name = "INSTALMENT_COUNT", columnDefinition = "NUMBER(12)")
  private long instalmentCount;
  
  /**
   * TemporalType.DATE keeps only the calendar date, so any time of day set here is not stored;
   * this date is also half of the equality key.
   */
  @Column(name = "MATURITY_DATE", columnDefinition = "DATE")
  @Temporal(TemporalType.DATE)
  private Date maturityDate;
  
  @Column(name = "PAYMENT_DATE", columnDefinition = "DATE")
  @Temporal(TemporalType.DATE)
  private Date paymentDate;
  
  @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
  private int approvalStatusID;
  
  @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
  private String approver;
  
  /**
   * Transient, so JPA neither saves nor loads it; each instance starts with its own new trail
   * object rather than null.
   */
  private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
  
  /**
   * Starts each field at zero, an empty string, NONE or null, so code that reads a new instance
   * before filling it sees those values; only the two dates are left null.
   */
  public InvestmentInterestEntity() {
    investmentInterestID = 0;
    placementID = 0;
    dealNumber = "";
    investmentAssetTypeID = 0;
    investmentTypeID = 0;
    currencyCode = "";
    investmentFundID = 0;
    interestRate = 0;
    interestAmount = 0;
    // NONE rather than null means a new row still gets an ordinal written to the source column.
    transactionSource = FundTransactionSource.NONE;
    instalmentCount = 0;
    maturityDate = null;
    paymentDate = null;
    approvalStatusID = 0;
    approver = "";
  }

  /**
   * Two records are equal when both have the same placementID and DateUtil.isSameDate reports
   * their maturity dates as the same date; for example, two records for placement 42 maturing on
   * the same day match even if their interest amounts or IDs differ.
   */
  @Override
  public boolean equals(Object obj) {
    
    return (obj instanceof InvestmentInterestEntity && 
        ((InvestmentInterestEntity)obj).getPlacementID() == this.getPlacementID() && 
        DateUtil.isSameDate(((InvestmentInterestEntity)obj).getMaturityDate(), this.getMaturityDate()));
  }

  /**
   * @return the investmentInterestID
   */
  public long getInvestmentInterestID() {
    return investmentInterestID;
  }

  /**
   * @param investmentInterestID the investmentInterestID to set
   */
  public void setInvestmentInterestID(long investmentInterestID) {
    this.investmentInterestID = investmentInterestID;
  }

  /**
   * @return the investmentAssetTypeID
   */
  public long getInvestmentAssetTypeID() {
    return investmentAssetTypeID;
  }

  /**
   * @param investmentAssetTypeID the investmentAssetTypeID to set
   */
  public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
    this.investmentAssetTypeID = investmentAssetTypeID;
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
   * @return the currencyCode
   */
  public String getCurrencyCode() {
    return currencyCode;
  }

  /**
   * @param currencyCode the currencyCode to set
   */
  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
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
   * @return the transactionSource
   */
  public FundTransactionSource getTransactionSource() {
    return transactionSource;
  }

  /**
   * @param transactionSource the transactionSource to set
   */
  public void setTransactionSource(FundTransactionSource transactionSource) {
    this.transactionSource = transactionSource;
  }

  /**
   * Maps a stored ordinal back to its constant by testing each of the nine constants in turn. A
   * value that matches none of them, such as -1, leaves the current transactionSource as it was
   * instead of resetting it or throwing.
   */
  public void setTransactionSource(int transactionSourceOrd) {
    if(transactionSourceOrd == FundTransactionSource.NONE.ordinal())
      this.transactionSource = FundTransactionSource.NONE;
    else if(transactionSourceOrd == FundTransactionSource.BOND_FUND.ordinal())
      this.transactionSource = FundTransactionSource.BOND_FUND;
    else if(transactionSourceOrd == FundTransactionSource.BOND_TRAN.ordinal())
      this.transactionSource = FundTransactionSource.BOND_TRAN;
    else if(transactionSourceOrd == FundTransactionSource.EQUITY_FUND.ordinal())
      this.transactionSource = FundTransactionSource.EQUITY_FUND;
    else if(transactionSourceOrd == FundTransactionSource.EQUITY_TRAN.ordinal())
      this.transactionSource = FundTransactionSource.EQUITY_TRAN;
    else if(transactionSourceOrd == FundTransactionSource.MONEY_MARKET_FUND.ordinal())
      this.transactionSource = FundTransactionSource.MONEY_MARKET_FUND;
    else if(transactionSourceOrd == FundTransactionSource.MONEY_MARKET_TRAN.ordinal())
      this.transactionSource = FundTransactionSource.MONEY_MARKET_TRAN;
    else if(transactionSourceOrd == FundTransactionSource.PROPERTY_FUND.ordinal())
      this.transactionSource = FundTransactionSource.PROPERTY_FUND;
    else if(transactionSourceOrd == FundTransactionSource.PROPERTY_TRAN.ordinal())
      this.transactionSource = FundTransactionSource.PROPERTY_TRAN;
  }

  /**
   * @return the instalmentCount
   */
  public long getInstalmentCount() {
    return instalmentCount;
  }

  /**
   * @param instalmentCount the instalmentCount to set
   */
  public void setInstalmentCount(long instalmentCount) {
    this.instalmentCount = instalmentCount;
  }

  /**
   * @return the maturityDate
   */
  public Date getMaturityDate() {
    return maturityDate;
  }

  /**
   * @param maturityDate the maturityDate to set
   */
  public void setMaturityDate(Date maturityDate) {
    // Changing the maturity date changes which records this one equals, so it should not be
    // changed while the instance sits in a collection that finds it by equality.
    this.maturityDate = maturityDate;
  }

  /**
   * @return the paymentDate
   */
  public Date getPaymentDate() {
    return paymentDate;
  }

  /**
   * @param paymentDate the paymentDate to set
   */
  public void setPaymentDate(Date paymentDate) {
    this.paymentDate = paymentDate;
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
    // The placement ID is the other half of the equality key, so the same caution as for the
    // maturity date applies to changing it.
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

}
