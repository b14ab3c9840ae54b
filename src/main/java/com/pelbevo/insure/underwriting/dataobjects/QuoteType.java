/*
 * Names two quote directions: annuity to premium, and premium to annuity.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public enum QuoteType {
    
    ANNUITY_TO_PREMIUM, PREMIUM_TO_ANNUITY;
}
