/*
 * Name-endorsement states, stored by ordinal; NameEndorsementEntity starts each instance at NEW.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public enum EndorsementState {
    NONE, NEW, PREVIOUS
}
