package com.pelbevo.finance.requisition.entities;

/**
 * What a settlement pays out. Settlements, group settlements and requisitions store the ordinal,
 * so new constants go at the end and the existing ones are never reordered.
 */
public enum SettlementType {

	PROCUREMENT_PAYOUT,

	SALES_RETURN_PAYOUT,

	COMMISSION_PAYOUT,

	ANNUITY_PAYOUT,

	ANNUITY_CLAIM_PAYOUT,

	ANNUITY_SURRENDER_PAYOUT,

	EQUITY_FUND_PAYOUT,

	BOND_FUND_PAYOUT,

	MONEY_MARKET_FUND_PAYOUT,

	PROPERTY_FUND_PAYOUT,

	EQUITY_TRAN_PAYOUT,

	BOND_TRAN_PAYOUT,

	MONEY_MARKET_TRAN_PAYOUT;

}
