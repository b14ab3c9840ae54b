package com.quametro.projects.field.operators;

/**
 * Coupon kind of a bond; stored by ordinal.
 */
public enum BondCouponType {
	NONE, NON_ZERO_COUPON, ZERO_COUPON
}
