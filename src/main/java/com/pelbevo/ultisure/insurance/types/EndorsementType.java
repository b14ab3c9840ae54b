/*
 * Names the endorsement kinds; NULL is an ordinary constant, not Java null.
 */
package com.pelbevo.ultisure.insurance.types;

public enum EndorsementType {
    ADDITIONAL,
    DELETION,
    RENEWAL,
    NULL
}
