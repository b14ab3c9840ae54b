/*
 * Repayment frequency values, with NONE listed first at ordinal zero.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum RepaymentFrequencyType {
	NONE,
	
	DAILY,
	
	MONTHLY,
	
	BI_MONTHLY,
	
	QUARTERLY,
	
	SEMI_ANNUALLY,
	
	ANNUALLY;
}
