/*
 * Targets a charge may apply to; constant order fixes each ordinal.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum ChargeTagetType {
    NONE,
    PRINCIPAL,
    COMMISSION
}
