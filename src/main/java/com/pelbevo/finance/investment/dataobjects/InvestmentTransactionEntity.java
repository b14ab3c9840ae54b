package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps one row of INVESTMENT_TRAN. The name fields, transactionDetail and actionTrail are
 * transient, so they are never stored or serialized, and after deserialization they are null.
 */
@Entity
@Table(name = "INVESTMENT_TRAN")
public class InvestmentTransactionEntity extends AbstractEntity implements Serializable {
  
  @Id
  @Column(name = "INVESTMENT_TRAN_ID", columnDefinition = "NUMBER(12)")
  private long investmentTransactID;
  
  /**
   * Up to 20 characters. equals relies on this reference alone.
   */
  @Column(name = "INVESTMENT_TRAN_REF", columnDefinition = "VARCHAR2(20)")
  private String investmentTransactRef;
  
  @Column(name = "INVESTMENT_TRAN_DESC", columnDefinition = "VARCHAR2(100)")
  private String investmentTransactDesc;
  
  @Column(name = "NARRATION", columnDefinition = "VARCHAR2(100)")
  private String narration;
  
  @Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
  private long investmentAssetTypeID;
  
  @Column(name = "INVEST_PORTFOLIO_ID", columnDefinition = "NUMBER(12)")
  private long investmentPortfolioID;
  
  @Column(name = "INVESTMENT_TYPE_ID", columnDefinition = "NUMBER(12)")
  private long investmentTypeID;
  
  /**
   * The constructor does not set this, so the long default 0 applies.
   */
  @Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
  private long investmentFundID;
  
  /**
   * The three date columns keep only the date part, and any time of day set on them is not stored.
   */
  @Column(name = "VALUE_DATE", columnDefinition = "DATE")
  @Temporal(TemporalType.DATE)
  private Date valueDate;
  
  @Column(name = "MATURITY_DATE", columnDefinition = "DATE")
  @Temporal(TemporalType.DATE)
  private Date maturityDate;
  
  @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
  @Temporal(TemporalType.DATE)
  private Date entryDate;
  
  /**
   * A new transaction starts with status 0 and an empty approver name.
   */
  @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
  private int approvalStatusID = 0;
  
  @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
  private String approver = "";
  
  private transient String investmentAssetTypeName; 

  private transient String investmentPortfolioName; 
  
  private transient String investmentTypeName; 
  
  private transient String investmentFundName;
  
  /**
   * Typed as AbstractEntity so that any kind of entity can be attached. Callers must cast it back
   * to its concrete type.
   */
  private transient AbstractEntity transactionDetail;
  
  private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
  
  /**
   * Leaves investmentFundID at 0 and investmentFundName null. The other names start empty and all
   * three dates start null.
   */
  public InvestmentTransactionEntity() {
    investmentTransactID = 0;
    investmentTransactRef = "";
    investmentTransactDesc = "";
    narration = "";
    investmentAssetTypeID = 0;
    investmentPortfolioID = 0;
    investmentTypeID = 0;
    valueDate = null;
    maturityDate = null;
    entryDate = null;
    investmentAssetTypeName = "";
    investmentPortfolioName = ""; 
    investmentTypeName = "";
    transactionDetail = null;
  }

  /**
   * Two transactions are equal when their references match. The ID, dates and amounts are ignored.
   * The other transaction's reference must be non-null, since equals is called on it. Two unsaved
   * transactions both hold "" and compare equal.
   */
  @Override
  public boolean equals(Object obj) {
    
    return (obj instanceof InvestmentTransactionEntity && ((InvestmentTransactionEntity)obj).getInvestmentTransactRef().equals(this.getInvestmentTransactRef()));
  }

  @Override
  public int hashCode() {
    String ref = this.getInvestmentTransactRef();
    return (ref == null) ? 0 : ref.hashCode();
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
   * @return the investmentTransactRef
   */
  public String getInvestmentTransactRef() {
    return investmentTransactRef;
  }

  /**
   * @param investmentTransactRef the investmentTransactRef to set
   */
  public void setInvestmentTransactRef(String investmentTransactRef) {
    this.investmentTransactRef = investmentTransactRef;
  }

  /**
   * @return the investmentTransactDesc
   */
  public String getInvestmentTransactDesc() {
    return investmentTransactDesc;
  }

  /**
   * @param investmentTransactDesc the investmentTransactDesc to set
   */
  public void setInvestmentTransactDesc(String investmentTransactDesc) {
    this.investmentTransactDesc = investmentTransactDesc;
  }

  /**
   * @return the narration
   */
  public String getNarration() {
    return narration;
  }

  /**
   * @param narration the narration to set
   */
  public void setNarration(String narration) {
    this.narration = narration;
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
   * @return the investmentPortfolioID
   */
  public long getInvestmentPortfolioID() {
    return investmentPortfolioID;
  }

  /**
   * @param investmentPortfolioID the investmentPortfolioID to set
   */
  public void setInvestmentPortfolioID(long investmentPortfolioID) {
    this.investmentPortfolioID = investmentPortfolioID;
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
   * @return the valueDate
   */
  public Date getValueDate() {
    return valueDate;
  }

  /**
   * @param valueDate the valueDate to set
   */
  public void setValueDate(Date valueDate) {
    this.valueDate = valueDate;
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
    this.maturityDate = maturityDate;
  }

  /**
   * @return the entryDate
   */
  public Date getEntryDate() {
    return entryDate;
  }

  /**
   * @param entryDate the entryDate to set
   */
  public void setEntryDate(Date entryDate) {
    this.entryDate = entryDate;
  }

  /**
   * @return the investmentAssetTypeName
   */
  public String getInvestmentAssetTypeName() {
    return investmentAssetTypeName;
  }

  /**
   * @param investmentAssetTypeName the investmentAssetTypeName to set
   */
  public void setInvestmentAssetTypeName(String investmentAssetTypeName) {
    this.investmentAssetTypeName = investmentAssetTypeName;
  }

  /**
   * @return the investmentPortfolioName
   */
  public String getInvestmentPortfolioName() {
    return investmentPortfolioName;
  }

  /**
   * @param investmentPortfolioName the investmentPortfolioName to set
   */
  public void setInvestmentPortfolioName(String investmentPortfolioName) {
    this.investmentPortfolioName = investmentPortfolioName;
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
   * @return the transactionDetail
   */
  public AbstractEntity getTransactionDetail() {
    return transactionDetail;
  }

  /**
   * @param transactionDetail the transactionDetail to set
   */
  public void setTransactionDetail(AbstractEntity transactionDetail) {
    // The attached object is held as given, and nothing checks its type.
    this.transactionDetail = transactionDetail;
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

  
}
