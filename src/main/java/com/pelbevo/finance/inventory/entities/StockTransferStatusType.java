/*
 * Transfer states, persisted by ordinal position, so constant order matters.
 */
package com.pelbevo.finance.inventory.entities;

public enum StockTransferStatusType {
	NONE,
	PENDING,
	APPROVED;
}
