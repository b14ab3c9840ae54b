/*
 * Holds one investment sector, mapped by JPA to the INVESTMT_SECTR table with ID, code, name and
 * approval columns, plus a transient balance that is never persisted. Sectors are identified by
 * name: equals and hashCode both use investmentSectorName. Sets and maps therefore treat sectors
 * with the same name as one entry, whatever their ID or code.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INVESTMT_SECTR")
public class InvestmentSectorEntity extends AbstractEntity implements Serializable {
  
  /**
   * Primary key, but not part of equality; see equals below.
   */
  @Id
  @Column(name = "INVEST_SECTOR_ID", columnDefinition = "NUMBER(12)")
  private long investmentSectorID;
  
  @Column(name = "INVEST_SECTOR_CODE", columnDefinition = "VARCHAR2(15)")
  private String investmentSectorCode;
  
  @Column(name = "INVEST_SECTOR_NAME", columnDefinition = "VARCHAR2(100)")
  private String investmentSectorName;
  
  @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
  private int approvalStatusID = 0;
  
  @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
  private String approver = "";
  
  /**
   * Transient, so JPA neither saves nor loads it; whatever code computes the balance must fill it
   * in, and it starts at 0.
   */
  private transient double balanceAmount;
  
  private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
  
  /**
   * The approval fields keep their field initializers; this constructor sets the rest, so a new
   * sector has a non-null name and a zero balance.
   */
  public InvestmentSectorEntity() {
    investmentSectorID = 0;
    investmentSectorCode = "";
    investmentSectorName = "";
    balanceAmount = 0;
  }

  /**
   * Compares names with String.equals, which is case-sensitive: sectors 5 and 9 both named Energy
   * are equal, while Energy and ENERGY are not.
   */
  @Override
  public boolean equals(Object obj) {
    
    return (obj instanceof InvestmentSectorEntity && ((InvestmentSectorEntity)obj).getInvestmentSectorName().equals(this.getInvestmentSectorName()));
  }

  @Override
  public int hashCode() {
    String name = this.getInvestmentSectorName();
    // Hashes the same name that equals compares, so equal sectors share a hash code; a null name
    // hashes to 0.
    return name == null ? 0 : name.hashCode();
  }

  /**
   * @return the investmentSectorID
   */
  public long getInvestmentSectorID() {
    return investmentSectorID;
  }

  /**
   * @param investmentSectorID the investmentSectorID to set
   */
  public void setInvestmentSectorID(long investmentSectorID) {
    this.investmentSectorID = investmentSectorID;
  }

  /**
   * @return the investmentSectorCode
   */
  public String getInvestmentSectorCode() {
    return investmentSectorCode;
  }

  /**
   * @param investmentSectorCode the investmentSectorCode to set
   */
  public void setInvestmentSectorCode(String investmentSectorCode) {
    this.investmentSectorCode = investmentSectorCode;
  }

  /**
   * @return the investmentSectorName
   */
  public String getInvestmentSectorName() {
    return investmentSectorName;
  }

  /**
   * @param investmentSectorName the investmentSectorName to set
   */
  public void setInvestmentSectorName(String investmentSectorName) {
    // Renaming changes the equality key and hash code, so a sector already held in a hash-based
    // collection should be removed before a rename and re-added after it.
    this.investmentSectorName = investmentSectorName;
  }

  /**
   * @return the balanceAmount
   */
  public double getBalanceAmount() {
    return balanceAmount;
  }

  /**
   * @param balanceAmount the balanceAmount to set
   */
  public void setBalanceAmount(double balanceAmount) {
    this.balanceAmount = balanceAmount;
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

  
}
