/*
 * Rate status values; their order matters because ExchangeRateEntity stores them by ordinal.
 */
package com.quametro.finance.gledger.entities;

public enum ExchangeRateStatusType {
	NONE, CURRENT, PREVIOUS
}
