/*
 * Direction of a bond transaction; NONE marks it unset.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum BondTranType {
	NONE, DEBIT, CREDIT;

}
