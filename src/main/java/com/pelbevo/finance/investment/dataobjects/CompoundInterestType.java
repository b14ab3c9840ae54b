/*
 * Compounding frequencies from monthly to annually, with NONE at ordinal 0.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum CompoundInterestType {
    NONE,
    MONTHLY,
    BIMONTHLY,
    QUARTERLY,
    SEMIANNUALLY,
    ANNUALLY
}
