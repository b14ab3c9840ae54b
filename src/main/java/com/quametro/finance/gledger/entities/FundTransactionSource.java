/*
 * Fixed set of fund and fund-transaction source constants, with NONE at ordinal 0.
 */
package com.quametro.finance.gledger.entities;

public enum FundTransactionSource {
	NONE, EQUITY_FUND, MONEY_MARKET_FUND, BOND_FUND, PROPERTY_FUND, EQUITY_TRAN, MONEY_MARKET_TRAN, 
	BOND_TRAN, PROPERTY_TRAN, ANNUITY, FUND_ADMIN_TRAN
}
