/*
 * Two kinds of annuity business: new business or a transfer inwards.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public enum AnnuityBusinessType {

    NEW_BUSINESS,
    TRANSFER_INWARDS;
}
