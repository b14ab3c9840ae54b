package com.pelbevo.finance.investment.dataobjects;

/**
 * This enumeration provides types of professional fees attributable to an
 * investment transaction.
 *
 */
public enum ProfessionalFeeType {
  /**
   * No charges
   */
  NONE,
  /**
   * Purchase fee.
   */
  PURCHASE_FEE,
  /**
   * Disposal transaction fee
   */
  DISPOSAL_FEE
}
