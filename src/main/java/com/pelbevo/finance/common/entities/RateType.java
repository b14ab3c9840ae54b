package com.pelbevo.finance.common.entities;

/**
 * How a rate applies; stored by ordinal, FLAT_RATE 0 and PERCENT_RATE 1 as setRateType(int) reads
 * them, so NONE comes last.
 */
public enum RateType {
	FLAT_RATE, PERCENT_RATE, NONE
}
