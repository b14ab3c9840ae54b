package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 *
 * This entity stores the fees associated with an investment transaction.
 *
 */
@Entity
@Table(name = "INVEST_PROFESSNL_FEE")
public class ProfessionalFeesEntity extends AbstractEntity implements Serializable {

  @Id
  @Column(name = "PROFESSIONAL_FEE_ID", columnDefinition = "NUMBER(12)")
  private long professionalFeeID;

  @Column(name = "TRANSCT_REF_ID", columnDefinition = "NUMBER(12)")
  private long transactionRefID;

  @Column(name = "ASSET_TRAN_ID", columnDefinition = "NUMBER(12)")
  private long assetTransactID;

  /**
   * Stored by ordinal: NONE is 0, PURCHASE_FEE 1, DISPOSAL_FEE 2. Reordering or inserting
   * constants in ProfessionalFeeType changes the meaning of rows already saved. NUMBER(1) allows
   * at most ten constants.
   */
  @Enumerated(EnumType.ORDINAL)
  @Column(name = "PROFESNL_FEE_TYP", columnDefinition = "NUMBER(1)")
  private ProfessionalFeeType professionalFeeType;

  /**
   * Also stored by ordinal, so the order of ChargeType constants must stay fixed;
   * setChargeType(int) depends on the same numbers.
   */
  @Enumerated(EnumType.ORDINAL)
  @Column(name = "CHARGE_TYPE", columnDefinition = "NUMBER(1)")
  private ChargeType chargeType;

  @Column(name = "INVESTMENT_CHARGE_ID", columnDefinition = "NUMBER(12)")
  private long investmentChargeID;

  /**
   * Held as a binary double, so amounts such as 0.1 are not exact and sums of many fees can drift
   * in the last digits.
   */
  @Column(name = "PLCMT_FEE_AMT", columnDefinition = "DOUBLE PRECISION")
  private double placementFeeAmount;

  @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
  private int approvalStatusID;

  @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
  private String approver;

  /**
   * Not persisted. cloneEntity copies both transient values, and after Java deserialization they
   * are null and 0.0 rather than the constructor defaults.
   */
  private transient String investmentChargeName;

  private transient double chargeRate;

  private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

  /**
   * Sets both enum fields to NONE, so a new instance has NONE rather than null in each. The
   * approver is defaulted here rather than at its declaration.
   */
  public ProfessionalFeesEntity() {
    this.professionalFeeID = 0;
    this.transactionRefID = 0;
    this.assetTransactID = 0;
    this.investmentChargeID = 0;
    this.placementFeeAmount = 0;
    this.investmentChargeName = "";
    this.chargeRate = 0.0;
    this.professionalFeeType = ProfessionalFeeType.NONE;
    this.chargeType = ChargeType.NONE;
    this.approvalStatusID = 0;
    this.approver = "";
  }

  /** {@inheritDoc} */
  @Override
  public ProfessionalFeesEntity cloneEntity() {

    // Copies every field except actionTrail, which stays the fresh object from the constructor, so
    // the clone never shares its trail with the original. Strings and enum values are shared
    // references; both are immutable.
    ProfessionalFeesEntity entity = new ProfessionalFeesEntity();

    entity.professionalFeeID = this.professionalFeeID;
    entity.transactionRefID = this.transactionRefID;
    entity.assetTransactID = this.assetTransactID;
    entity.investmentChargeID = this.investmentChargeID;
    entity.placementFeeAmount = this.placementFeeAmount;
    entity.investmentChargeName = this.investmentChargeName;
    entity.chargeRate = this.chargeRate;
    entity.professionalFeeType = this.professionalFeeType;
    entity.chargeType = this.chargeType;
    entity.approvalStatusID = this.approvalStatusID;
    entity.approver = this.approver;

    return entity;

  }

  @Override
  public boolean equals(Object o) {
    // Equality uses only transactionRefID, investmentChargeID and chargeType. Two rows with
    // different professionalFeeID or amount for the same charge on the same transaction compare
    // equal, for example in List.contains or remove. Returns false for null.
    return o instanceof ProfessionalFeesEntity
        && (((ProfessionalFeesEntity) o).getTransactionRefID() == this.getTransactionRefID())
        && (((ProfessionalFeesEntity) o).getInvestmentChargeID() == this.getInvestmentChargeID())
        && (((ProfessionalFeesEntity) o).getChargeType() == this.getChargeType());
  }

  /**
   * This method gets the professionalFeeID.
   *
   * @return the professionalFeeID
   */
  public long getProfessionalFeeID() {
    return professionalFeeID;
  }

  /**
   * This method sets the professionalFeeID.
   *
   * @param professionalFeeID the professionalFeeID to set
   */
  public void setProfessionalFeeID(long professionalFeeID) {
    this.professionalFeeID = professionalFeeID;
  }

  /**
   * This method gets the transactionRefID.
   *
   * @return the transactionRefID
   */
  public long getTransactionRefID() {
    return transactionRefID;
  }

  /**
   * This method sets the transactionRefID.
   *
   * @param transactionRefID the transactionRefID to set
   */
  public void setTransactionRefID(long transactionRefID) {
    this.transactionRefID = transactionRefID;
  }

  /**
   * This returns the ID of the Investment charge for this fee record.
   *
   * @return the investmentChargeID
   */
  public long getInvestmentChargeID() {
    return investmentChargeID;
  }

  /**
   * This sets the ID of the Investment charge for this fee record.
   *
   * @param investmentChargeID the investmentChargeID to set
   */
  public void setInvestmentChargeID(long investmentChargeID) {
    this.investmentChargeID = investmentChargeID;
  }

  /**
   * This method gets the placementFeeAmount.
   *
   * @return the placementFeeAmount
   */
  public double getPlacementFeeAmount() {
    return placementFeeAmount;
  }

  /**
   * This method sets the placementFeeAmount.
   *
   * @param placementFeeAmount the placementFeeAmount to set
   */
  public void setPlacementFeeAmount(double placementFeeAmount) {
    this.placementFeeAmount = placementFeeAmount;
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
    this.actionTrail = actionTrail;
  }

  /**
   * This returns the name of the Investment charge for this fee record.
   *
   * @return the investmentChargeName
   */
  public String getInvestmentChargeName() {
    return investmentChargeName;
  }

  /**
   * This sets the name of the Investment charge for this fee record.
   *
   * @param investmentChargeName the investmentChargeName to set
   */
  public void setInvestmentChargeName(String investmentChargeName) {
    this.investmentChargeName = investmentChargeName;
  }

  /**
   * This returns the rate of the Investment charge for this fee record.
   *
   * @return the chargeRate
   */
  public double getChargeRate() {
    return chargeRate;
  }

  /**
   * This sets the rate of the Investment charge for this fee record.
   *
   * @param chargeRate the chargeRate to set
   */
  public void setChargeRate(double chargeRate) {
    this.chargeRate = chargeRate;
  }

  /**
   * This returns the professionalFeeType.
   *
   * @return the professionalFeeType
   */
  public ProfessionalFeeType getProfessionalFeeType() {
    return professionalFeeType;
  }

  /**
   * This sets the professionalFeeType.
   *
   * @param professionalFeeType the professionalFeeType to set
   */
  public void setProfessionalFeeType(ProfessionalFeeType professionalFeeType) {
    this.professionalFeeType = professionalFeeType;
  }

  /**
   * This returns the chargeType.
   *
   * @return the chargeType
   */
  public ChargeType getChargeType() {
    return chargeType;
  }

  /**
   * This sets the chargeType.
   *
   * @param chargeType the chargeType to set
   */
  public void setChargeType(ChargeType chargeType) {
    this.chargeType = chargeType;
  }

  /**
   * This sets the chargeType from its ordinal; only broker commission and
   * generic charge ordinals change the current value.
   *
   * @param chargeTypeOrd the ordinal of the chargeType to set
   */
  public void setChargeType(int chargeTypeOrd) {
    // Compares against ordinal(), the same number the ORDINAL mapping writes to CHARGE_TYPE. Any
    // other value, including the NONE ordinal, leaves the field as it was and raises no error.
    if (chargeTypeOrd == ChargeType.BROKER_COMMISSION.ordinal()) {
      this.chargeType = ChargeType.BROKER_COMMISSION;
    }
    else if (chargeTypeOrd == ChargeType.GENERIC_CHARGE.ordinal()) {
      this.chargeType = ChargeType.GENERIC_CHARGE;
    }
  }

  /**
   * @return the assetTransactID
   */
  public long getAssetTransactID() {
    return assetTransactID;
  }

  /**
   * @param assetTransactID the assetTransactID to set
   */
  public void setAssetTransactID(long assetTransactID) {
    this.assetTransactID = assetTransactID;
  }

}
