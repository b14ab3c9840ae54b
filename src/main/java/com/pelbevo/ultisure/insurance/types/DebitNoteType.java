package com.pelbevo.ultisure.insurance.types;

/**
 * This indicates the sources of payments i.e. the Insurer or Reinsurer
 */
public enum DebitNoteType {
    /**
     * INSURANCE has ordinal 0 and REINSURANCE 1. Keep this order wherever ordinals of this type
     * are stored.
     */
    INSURANCE,
    REINSURANCE
}
