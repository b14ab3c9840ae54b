/*
 * Two bare constants with no labels, lookup method or other members.
 */
package com.pelbevo.finance.purchases.entities;

public enum ProcurementProcessType {
	GOODS_RECEIVED_BEFORE_REQUISITION,
	REQUISITION_BEFORE_GOODS_RECEIVED
}
