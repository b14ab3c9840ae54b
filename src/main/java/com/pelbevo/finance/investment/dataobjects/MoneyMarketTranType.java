/*
 * Lists money market transaction kinds, persisted by ordinal: NONE=0, DEBIT=1, CREDIT=2.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum MoneyMarketTranType {
	NONE,
	DEBIT,
	CREDIT;
}
