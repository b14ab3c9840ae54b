/*
 * Property transaction kinds, with NONE used as the unset default.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum PropertyTranType 
{
	NONE, BUY, SELL, LEASE;
}
