/*
 * Three rate methods: a standard rate, or an agreed rate given as a percent or flat.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum RateMethodType {

    STANDARD_RATE,
    AGREED_RATE_PERCENT,
    AGREED_RATE_FLAT;
}
