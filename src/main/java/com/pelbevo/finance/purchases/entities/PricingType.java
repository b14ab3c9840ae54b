package com.pelbevo.finance.purchases.entities;

/**
 * Source of a purchase price; stored by ordinal.
 */
public enum PricingType {
	NONE, MARKET_PRICE, SUPPLIER_PRICE
}
