/*
 * Names the two placement fee categories, REQUEST and TRANSACTION, in that ordinal order.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum PlacementFeeType {
	REQUEST,
	TRANSACTION;
}
