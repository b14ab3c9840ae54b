/*
 * Kinds of charge: none, generic charge, or broker commission, in ordinal order.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum ChargeType {
    NONE,
    GENERIC_CHARGE,
    BROKER_COMMISSION
}
