package com.pelbevo.finance.investment.dataobjects;

/**
 * Enumeration representing the types of termination method for the money market placement.
 *
 */
public enum MMTerminationMethodType {
	/**
	 * NONE is declared first, so its ordinal is 0. Declaration order fixes every constant's
	 * ordinal.
	 */
	NONE, CANCELLATION, FULL_SETTLEMENT, PARTIAL_LIQUIDATION;
}
