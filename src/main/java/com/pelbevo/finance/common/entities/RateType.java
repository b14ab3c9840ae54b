package com.pelbevo.finance.common.entities;

/**
 * How a rate applies; stored by ordinal, so NONE comes first.
 */
public enum RateType {
	NONE, FLAT_RATE, PERCENT_RATE
}
