/*
 * Names how often a payment recurs, from daily to annually, plus NONE.
 */
package com.quametro.finance.gledger.entities;

public enum PaymentFrequencyType {

    NONE, DAILY, WEEKLY, MONTHLY, BI_MONTHLY, QUARTERLY, SEMI_ANNUALLY, ANNUALLY
}
