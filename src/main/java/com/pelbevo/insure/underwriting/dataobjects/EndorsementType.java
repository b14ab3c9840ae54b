/*
 * Endorsement kinds, stored by ordinal, so constant order fixes saved meaning.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public enum EndorsementType {
    ADDITIONAL_PREMIUM, REDUCED_PREMIUM, NAME_CHANGE, ADDRESS_CHANGE, BENEFICIARY_CHANGE, BANKDETAIL_CHANGE
}
