/*
 * Payout or collection orientation, persisted by ordinal, so constant order matters.
 */
package com.quametro.finance.gledger.entities;

public enum TransactionOrientType
{
	NONE,
	PAYOUT,
	COLLECTION;

}
