package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps one row of INVEST_POSTING_GRP: a set of ledger account codes tied to one investment type
 * through investmentTypeID, plus approval fields.
 */
@Entity
@Table(name = "INVEST_POSTING_GRP")
public class PostingGroupEntity extends AbstractEntity implements Serializable {

  /**
   * The key carries no generator annotation, so whoever creates the record must assign a unique
   * value before persisting. A new instance starts at 0. NUMBER(12) limits it to twelve digits,
   * far below the range of long.
   */
  @Id
  @Column(name = "INVEST_POSTING_ID", columnDefinition = "NUMBER(12)")
  private long postingGroupID;

  /**
   * The investment type is referenced by ID only, with no mapped relation. Its code and name are
   * not loaded with the row and are set separately through the transient fields.
   */
  @Column(name = "INVESTMENT_TYPE_ID", columnDefinition = "NUMBER(12)")
  private long investmentTypeID;

  /**
   * Every account code column is VARCHAR2(20), so a code longer than 20 characters will not fit
   * when the row is written.
   */
  @Column(name = "INVEST_COST_ACCT", columnDefinition = "VARCHAR2(20)")
  private String costAccountCode;

  @Column(name = "INVEST_REVAL_ACCT", columnDefinition = "VARCHAR2(20)")
  private String revaluationAcctCode;

  @Column(name = "INVEST_INCOME_ACCT", columnDefinition = "VARCHAR2(20)")
  private String incomeCostAcctCode;

  @Column(name = "DIVIDEND_RCVBL_ACCT", columnDefinition = "VARCHAR2(20)")
  private String dividendRcvblAcctCode;

  @Column(name = "DIVIDEND_INCOM_ACCT", columnDefinition = "VARCHAR2(20)")
  private String dividendIncomAcctCode;

  @Column(name = "REVAL_GAINLOSS_ACCT", columnDefinition = "VARCHAR2(20)")
  private String revalGainOrLossAcctCode;

  @Column(name = "BONUS_INCOME_ACCT", columnDefinition = "VARCHAR2(20)")
  private String bonusIncomeAcctCode;

  @Column(name = "GAINLOSS_ON_DISP_ACCT", columnDefinition = "VARCHAR2(20)")
  private String gainLossOnDisposalAcctCode;

  @Column(name = "WHT_CODE", columnDefinition = "VARCHAR2(20)")
  private String whtCode;

  @Column(name = "UNITTRUST_MEMBER_ACCT", columnDefinition = "VARCHAR2(20)")
  private String unitTrustMemberAcctCode;

  @Column(name = "CAPITAL_RESERV_ACCT", columnDefinition = "VARCHAR2(20)")
  private String capitalReserveAcctCode;

  @Column(name = "PREMIUM_ACCT", columnDefinition = "VARCHAR2(20)")
  private String premiumAcctCode;

  @Column(name = "DISCOUNT_ACCT", columnDefinition = "VARCHAR2(20)")
  private String discountAcctCode;

  @Column(name = "PROVISION_ACCT", columnDefinition = "VARCHAR2(20)")
  private String provisionAcctCode;

  @Column(name = "DISPOSAL_RCVBL_ACCT", columnDefinition = "VARCHAR2(20)")
  private String disposalRcvblAcctCode;

  @Column(name = "DEPOSIT_FOR_SHRS_ACCT", columnDefinition = "VARCHAR2(20)")
  private String depositForSharesAcctCode;

  @Column(name = "RECEIVING_ACCT", columnDefinition = "VARCHAR2(20)")
  private String receivingAcctCode;

  @Column(name = "PREPAID_ACCT", columnDefinition = "VARCHAR2(20)")
  private String prepaidAcctCode;

  /**
   * NUMBER(3) limits the status to three digits, 0 to 999 for non-negative values. A new record
   * starts at 0.
   */
  @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
  private int approvalStatusID = 0;

  /**
   * Holds up to 60 characters. Unlike the account codes it is defaulted at its declaration rather
   * than in the constructor, with the same empty-string result.
   */
  @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
  private String approver = "";

  /**
   * Fields marked transient are skipped by JPA and by Java serialization. This class is
   * Serializable, so its constructor and field initializers do not run on deserialization. After a
   * round trip these fields are null, not the defaults set below.
   */
  private transient String investmentTypeCode;

  private transient String investmentTypeName;

  /**
   * Each instance gets its own trail object, which is never stored with the row.
   */
  private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

  /**
   * Starts every String field at the empty string, so a fresh or JPA-loaded instance returns ""
   * rather than null from its getters. The setters accept null and store it unchanged.
   */
  public PostingGroupEntity() {
    this.postingGroupID = 0;
    this.investmentTypeID = 0;
    this.costAccountCode = "";
    this.revaluationAcctCode = "";
    this.incomeCostAcctCode = "";
    this.dividendRcvblAcctCode = "";
    this.dividendIncomAcctCode = "";
    this.revalGainOrLossAcctCode = "";
    this.bonusIncomeAcctCode = "";
    this.gainLossOnDisposalAcctCode = "";
    this.whtCode = "";
    this.unitTrustMemberAcctCode = "";
    this.capitalReserveAcctCode = "";
    this.premiumAcctCode = "";
    this.discountAcctCode = "";
    this.provisionAcctCode = "";
    this.disposalRcvblAcctCode = "";
    this.depositForSharesAcctCode = "";
    this.receivingAcctCode = "";
    this.prepaidAcctCode = "";
    this.investmentTypeCode = "";
    this.investmentTypeName = "";
  }

  /**
   * @return the postingGroupID
   */
  public long getPostingGroupID() {
    return postingGroupID;
  }

  /**
   * @param postingGroupID the postingGroupID to set
   */
  public void setPostingGroupID(long postingGroupID) {
    this.postingGroupID = postingGroupID;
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
   * @return the costAccountCode
   */
  public String getCostAccountCode() {
    return costAccountCode;
  }

  /**
   * @param costAccountCode the costAccountCode to set
   */
  public void setCostAccountCode(String costAccountCode) {
    this.costAccountCode = costAccountCode;
  }

  /**
   * @return the revaluationAcctCode
   */
  public String getRevaluationAcctCode() {
    return revaluationAcctCode;
  }

  /**
   * @param revaluationAcctCode the revaluationAcctCode to set
   */
  public void setRevaluationAcctCode(String revaluationAcctCode) {
    this.revaluationAcctCode = revaluationAcctCode;
  }

  /**
   * @return the incomeCostAcctCode
   */
  public String getIncomeCostAcctCode() {
    return incomeCostAcctCode;
  }

  /**
   * @param incomeCostAcctCode the incomeCostAcctCode to set
   */
  public void setIncomeCostAcctCode(String incomeCostAcctCode) {
    this.incomeCostAcctCode = incomeCostAcctCode;
  }

  /**
   * @return the dividendRcvblAcctCode
   */
  public String getDividendRcvblAcctCode() {
    return dividendRcvblAcctCode;
  }

  /**
   * @param dividendRcvblAcctCode the dividendRcvblAcctCode to set
   */
  public void setDividendRcvblAcctCode(String dividendRcvblAcctCode) {
    this.dividendRcvblAcctCode = dividendRcvblAcctCode;
  }

  /**
   * @return the dividendIncomAcctCode
   */
  public String getDividendIncomAcctCode() {
    return dividendIncomAcctCode;
  }

  /**
   * @param dividendIncomAcctCode the dividendIncomAcctCode to set
   */
  public void setDividendIncomAcctCode(String dividendIncomAcctCode) {
    this.dividendIncomAcctCode = dividendIncomAcctCode;
  }

  /**
   * @return the revalGainOrLossAcctCode
   */
  public String getRevalGainOrLossAcctCode() {
    return revalGainOrLossAcctCode;
  }

  /**
   * @param revalGainOrLossAcctCode the revalGainOrLossAcctCode to set
   */
  public void setRevalGainOrLossAcctCode(String revalGainOrLossAcctCode) {
    this.revalGainOrLossAcctCode = revalGainOrLossAcctCode;
  }

  /**
   * @return the bonusIncomeAcctCode
   */
  public String getBonusIncomeAcctCode() {
    return bonusIncomeAcctCode;
  }

  /**
   * @param bonusIncomeAcctCode the bonusIncomeAcctCode to set
   */
  public void setBonusIncomeAcctCode(String bonusIncomeAcctCode) {
    this.bonusIncomeAcctCode = bonusIncomeAcctCode;
  }

  /**
   * @return the gainLossOnDisposalAcctCode
   */
  public String getGainLossOnDisposalAcctCode() {
    return gainLossOnDisposalAcctCode;
  }

  /**
   * @param gainLossOnDisposalAcctCode the gainLossOnDisposalAcctCode to set
   */
  public void setGainLossOnDisposalAcctCode(String gainLossOnDisposalAcctCode) {
    this.gainLossOnDisposalAcctCode = gainLossOnDisposalAcctCode;
  }

  /**
   * @return the whtCode
   */
  public String getWhtCode() {
    return whtCode;
  }

  /**
   * @param whtCode the whtCode to set
   */
  public void setWhtCode(String whtCode) {
    this.whtCode = whtCode;
  }

  /**
   * @return the unitTrustMemberAcctCode
   */
  public String getUnitTrustMemberAcctCode() {
    return unitTrustMemberAcctCode;
  }

  /**
   * @param unitTrustMemberAcctCode the unitTrustMemberAcctCode to set
   */
  public void setUnitTrustMemberAcctCode(String unitTrustMemberAcctCode) {
    this.unitTrustMemberAcctCode = unitTrustMemberAcctCode;
  }

  /**
   * @return the capitalReserveAcctCode
   */
  public String getCapitalReserveAcctCode() {
    return capitalReserveAcctCode;
  }

  /**
   * @param capitalReserveAcctCode the capitalReserveAcctCode to set
   */
  public void setCapitalReserveAcctCode(String capitalReserveAcctCode) {
    this.capitalReserveAcctCode = capitalReserveAcctCode;
  }

  /**
   * @return the premiumAcctCode
   */
  public String getPremiumAcctCode() {
    return premiumAcctCode;
  }

  /**
   * @param premiumAcctCode the premiumAcctCode to set
   */
  public void setPremiumAcctCode(String premiumAcctCode) {
    this.premiumAcctCode = premiumAcctCode;
  }

  /**
   * @return the discountAcctCode
   */
  public String getDiscountAcctCode() {
    return discountAcctCode;
  }

  /**
   * @param discountAcctCode the discountAcctCode to set
   */
  public void setDiscountAcctCode(String discountAcctCode) {
    this.discountAcctCode = discountAcctCode;
  }

  /**
   * @return the provisionAcctCode
   */
  public String getProvisionAcctCode() {
    return provisionAcctCode;
  }

  /**
   * @param provisionAcctCode the provisionAcctCode to set
   */
  public void setProvisionAcctCode(String provisionAcctCode) {
    this.provisionAcctCode = provisionAcctCode;
  }

  /**
   * @return the disposalRcvblAcctCode
   */
  public String getDisposalRcvblAcctCode() {
    return disposalRcvblAcctCode;
  }

  /**
   * @param disposalRcvblAcctCode the disposalRcvblAcctCode to set
   */
  public void setDisposalRcvblAcctCode(String disposalRcvblAcctCode) {
    this.disposalRcvblAcctCode = disposalRcvblAcctCode;
  }

  /**
   * @return the depositForSharesAcctCode
   */
  public String getDepositForSharesAcctCode() {
    return depositForSharesAcctCode;
  }

  /**
   * @param depositForSharesAcctCode the depositForSharesAcctCode to set
   */
  public void setDepositForSharesAcctCode(String depositForSharesAcctCode) {
    this.depositForSharesAcctCode = depositForSharesAcctCode;
  }

  /**
   * @return the receivingAcctCode
   */
  public String getReceivingAcctCode() {
    return receivingAcctCode;
  }

  /**
   * @param receivingAcctCode the receivingAcctCode to set
   */
  public void setReceivingAcctCode(String receivingAcctCode) {
    this.receivingAcctCode = receivingAcctCode;
  }

  /**
   * @return the prepaidAcctCode
   */
  public String getPrepaidAcctCode() {
    return prepaidAcctCode;
  }

  /**
   * @param prepaidAcctCode the prepaidAcctCode to set
   */
  public void setPrepaidAcctCode(String prepaidAcctCode) {
    this.prepaidAcctCode = prepaidAcctCode;
  }

  /**
   * This method gets the investmentTypeCode.
   *
   * @return the investmentTypeCode
   */
  public String getInvestmentTypeCode() {
    return investmentTypeCode;
  }

  /**
   * This method sets the investmentTypeCode.
   *
   * @param investmentTypeCode the investmentTypeCode to set
   */
  public void setInvestmentTypeCode(String investmentTypeCode) {
    this.investmentTypeCode = investmentTypeCode;
  }

  /**
   * This method gets the investmentTypeName.
   *
   * @return the investmentTypeName
   */
  public String getInvestmentTypeName() {
    return investmentTypeName;
  }

  /**
   * This method sets the investmentTypeName.
   *
   * @param investmentTypeName the investmentTypeName to set
   */
  public void setInvestmentTypeName(String investmentTypeName) {
    this.investmentTypeName = investmentTypeName;
  }

  /**
   * This method gets the approvalStatusID.
   *
   * @return the approvalStatusID
   */
  public int getApprovalStatusID() {
    return approvalStatusID;
  }

  /**
   * This method sets the approvalStatusID.
   *
   * @param approvalStatusID the approvalStatusID to set
   */
  public void setApprovalStatusID(int approvalStatusID) {
    this.approvalStatusID = approvalStatusID;
  }

  /**
   * This method gets the approver.
   *
   * @return the approver
   */
  public String getApprover() {
    return approver;
  }

  /** {@inheritDoc} */
  @Override
  public void setApprover(String approver) {
    this.approver = approver;
  }

  /**
   * This method gets the actionTrail.
   *
   * @return the actionTrail
   */
  public BusinessActionTrailEntity getActionTrail() {
    return actionTrail;
  }

  /**
   * This method sets the actionTrail.
   *
   * @param actionTrail the actionTrail to set
   */
  public void setActionTrail(BusinessActionTrailEntity actionTrail) {
    // Accepts null, after which getActionTrail returns null.
    this.actionTrail = actionTrail;
  }
}
