package com.pelbevo.finance.sales.entities;

/**
 * Whether a sales factor adds to or subtracts from the price; stored by ordinal.
 */
public enum ApplicationType {
	NONE, ADDITION, SUBTRACTION
}
