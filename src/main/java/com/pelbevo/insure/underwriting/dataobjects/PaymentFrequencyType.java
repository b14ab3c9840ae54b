/*
 * Named payment intervals; their ordinals follow this declaration order, with MONTHLY at 0.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public enum PaymentFrequencyType {
    MONTHLY, BI_MONTHLY, QUARTERLY, SEMI_ANNUALLY, ANNUALLY
}
