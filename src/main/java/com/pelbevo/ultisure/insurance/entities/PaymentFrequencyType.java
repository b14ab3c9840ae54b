/*
 * Payment frequency constants without fields, ordered from least to most frequent.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum PaymentFrequencyType {
        ANNUALLY,
        SEMIANNUALLY,
        QUARTERLY,
        BIMONTHLY,
        MONTHLY,
        WEEKLY,
        DAILY
}
