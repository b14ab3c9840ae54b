package com.pelbevo.ultisure.loan.entities;

/**
 * This describes the interest type that will be applied to a particular loan
 * request.
 */
public enum InterestCalculationType {
    /**
     * Stored by ordinal in PRODUCT_LOAN_SETUP.INTEREST_TYPE, so reordering these constants changes
     * the meaning of saved rows.
     */
    NONE,
    REDUCING_BALANCE,
    FLAT
}
