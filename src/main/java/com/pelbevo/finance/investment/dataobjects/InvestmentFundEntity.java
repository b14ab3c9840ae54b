package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INVESTMENT_FUND")
public class InvestmentFundEntity extends AbstractEntity implements Serializable {
  
  /**
   * The ID column holds at most 12 digits, so values above 999999999999 cannot be stored, although
   * a long could hold them.
   */
  @Id
  @Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
  private long investmentFundID;
  
  /**
   * The code fits in 15 characters, the width of its column. The name below fits in 100.
   */
  @Column(name = "INVESTMENT_FUND_CODE", columnDefinition = "VARCHAR2(15)")
  private String investmentFundCode;
  
  @Column(name = "INVESTMENT_FUND_NAME", columnDefinition = "VARCHAR2(100)")
  private String investmentFundName;
  
  @Column(name = "FUND_CSCS_ID", columnDefinition = "VARCHAR2(15)")
  private String fundCSCSID;
  
  /**
   * Only the portfolio ID is stored here. investmentPortfolioName is transient and is never read
   * from this table.
   */
  @Column(name = "INVEST_PORTFOLIO_ID", columnDefinition = "NUMBER(12)")
  private long investmentPortfolioID;
  
  /**
   * This column is NUMBER(10), narrower than the other ID columns, so it holds at most 9999999999.
   */
  @Column(name = "COMPANY_ID", columnDefinition = "number(10)")
  private long companyID;
  
  /**
   * Amounts are binary doubles, so a sum like 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
   */
  @Column(name = "TOTAL_INVST_CREDIT", columnDefinition = "DOUBLE PRECISION")
  private double totalInvestableCredit;
  
  @Column(name = "TOTAL_INFLOWS", columnDefinition = "DOUBLE PRECISION")
  private double totalInflows;
  
  @Column(name = "TOTAL_OUTFLOWS", columnDefinition = "DOUBLE PRECISION")
  private double totalOutflows;
  
  @Column(name = "INVEST_BANK_ACCT_ID", columnDefinition = "NUMBER(12)")
  private long investBankAcctID;
  
  /**
   * A new fund starts with status 0 and an empty approver name. These initializers run before the
   * constructor body.
   */
  @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
  private int approvalStatusID = 0;
  
  @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
  private String approver = "";
  
  /**
   * Transient fields go into neither the table nor Java serialization. After deserialization they
   * hold null or 0, because this class's initializers and constructor do not run then.
   */
  private transient String investmentPortfolioName; 
  
  private transient double rateOfInvestment;
  
  private transient double netWorth;
  
  private transient String companyName;
  
  private transient String accountNumber;
  
  private transient String accountName;
  
  private transient double totalActiveReqAmount;
  
  /**
   * After deserialization this is null, not a new trail.
   */
  private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
  
  /**
   * Sets strings to empty text and numbers to zero, so these getters never start out null.
   * investmentPortfolioName is not set here and stays null. totalOutflows and
   * investmentPortfolioID keep the default 0.
   */
  public InvestmentFundEntity() {
    investmentFundID = 0;
    investmentFundCode = "";
    investmentFundName = "";
    fundCSCSID = "";
    totalInvestableCredit = 0;
    totalActiveReqAmount = 0;
    companyID = 0;
    companyName = "";
    investBankAcctID = 0;
    accountNumber = "";
    accountName = "";
    
    totalInflows = 0;
    
    rateOfInvestment = 0;
    netWorth = 0;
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
   * @return the investmentFundCode
   */
  public String getInvestmentFundCode() {
    return investmentFundCode;
  }

  /**
   * @param investmentFundCode the investmentFundCode to set
   */
  public void setInvestmentFundCode(String investmentFundCode) {
    this.investmentFundCode = investmentFundCode;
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
   * @return the totalInflows
   */
  public double getTotalInflows() {
    return totalInflows;
  }

  /**
   * @param totalInflows the totalInflows to set
   */
  public void setTotalInflows(double totalInflows) {
    this.totalInflows = totalInflows;
  }

  /**
   * @return the totalOutflows
   */
  public double getTotalOutflows() {
    return totalOutflows;
  }

  /**
   * @param totalOutflows the totalOutflows to set
   */
  public void setTotalOutflows(double totalOutflows) {
    this.totalOutflows = totalOutflows;
  }

  /**
   * @return the rateOfInvestment
   */
  public double getRateOfInvestment() {
    return rateOfInvestment;
  }

  /**
   * @param rateOfInvestment the rateOfInvestment to set
   */
  public void setRateOfInvestment(double rateOfInvestment) {
    this.rateOfInvestment = rateOfInvestment;
  }

  /**
   * @return the netWorth
   */
  public double getNetWorth() {
    return netWorth;
  }

  /**
   * @param netWorth the netWorth to set
   */
  public void setNetWorth(double netWorth) {
    this.netWorth = netWorth;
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
    // This overrides the supertype setter, so code that works through AbstractEntity also sets
    // APPROVER_NAME here.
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
   * @return the companyName
   */
  public String getCompanyName() {
    return companyName;
  }

  /**
   * @param companyName the companyName to set
   */
  public void setCompanyName(String companyName) {
    this.companyName = companyName;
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
   * @return the companyID
   */
  public long getCompanyID() {
    return companyID;
  }

  /**
   * @param companyID the companyID to set
   */
  public void setCompanyID(long companyID) {
    this.companyID = companyID;
  }

  /**
   * @return the investBankAcctID
   */
  public long getInvestBankAcctID() {
    return investBankAcctID;
  }

  /**
   * @param investBankAcctID the investBankAcctID to set
   */
  public void setInvestBankAcctID(long investBankAcctID) {
    this.investBankAcctID = investBankAcctID;
  }

  /**
   * @return the accountNumber
   */
  public String getAccountNumber() {
    return accountNumber;
  }

  /**
   * @param accountNumber the accountNumber to set
   */
  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  /**
   * @return the accountName
   */
  public String getAccountName() {
    return accountName;
  }

  /**
   * @param accountName the accountName to set
   */
  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  /**
   * @return the fundCSCSID
   */
  public String getFundCSCSID() {
    return fundCSCSID;
  }

  /**
   * @param fundCSCSID the fundCSCSID to set
   */
  public void setFundCSCSID(String fundCSCSID) {
    this.fundCSCSID = fundCSCSID;
  }

  /**
   * @return the totalInvestableCredit
   */
  public double getTotalInvestableCredit() {
    return totalInvestableCredit;
  }

  /**
   * @param totalInvestableCredit the totalInvestableCredit to set
   */
  public void setTotalInvestableCredit(double totalInvestableCredit) {
    this.totalInvestableCredit = totalInvestableCredit;
  }

  /**
   * @return the totalActiveReqAmount
   */
  public double getTotalActiveReqAmount() {
    return totalActiveReqAmount;
  }

  /**
   * @param totalActiveReqAmount the totalActiveReqAmount to set
   */
  public void setTotalActiveReqAmount(double totalActiveReqAmount) {
    this.totalActiveReqAmount = totalActiveReqAmount;
  }
  
  
}
