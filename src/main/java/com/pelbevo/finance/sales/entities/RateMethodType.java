package com.pelbevo.finance.sales.entities;

/*
 * Denotes how a rate is applied: a standard rate, or an agreed
 * rate given either as a percentage or as a flat amount.
 */

public enum RateMethodType {
	/**
	 * ordinal() follows this order, so inserting a constant renumbers those after it.
	 */
	STANDARD_RATE,
	AGREED_RATE_PERCENT,
	AGREED_RATE_FLAT
}
