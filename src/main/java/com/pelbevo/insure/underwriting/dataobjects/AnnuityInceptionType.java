package com.pelbevo.insure.underwriting.dataobjects;

/**
 * NONE holds ordinal 0 and marks an inception type that has not been chosen.
 */
public enum AnnuityInceptionType {

    NONE,
    IMMEDIATE,
    DEFERRED;
}
