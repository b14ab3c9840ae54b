/*
 * Commission methods; PolicyMastEntity stores and reads back their ordinals 0 to 2.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public enum RateMethodType { 
    STANDARD_RATE, AGREED_RATE_PERCENT, AGREED_RATE_FLAT
}
