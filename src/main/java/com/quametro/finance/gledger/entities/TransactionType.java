/*
 * Entry side of a transaction: NONE, DEBIT or CREDIT.
 */
package com.quametro.finance.gledger.entities;

public enum TransactionType {
	NONE, DEBIT, CREDIT
}
