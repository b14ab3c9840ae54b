package com.quametro.projects.field.operators;

/**
 * Price basis of a bond; stored by ordinal.
 */
public enum BondPriceType {
	NONE, CLEAN_PRICE, DIRTY_PRICE
}
