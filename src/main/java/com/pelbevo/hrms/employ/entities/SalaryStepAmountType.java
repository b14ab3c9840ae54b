/*
 * Step value kinds, stored by ordinal: FLAT_AMOUNT 0, PERCENTAGE_AMOUNT 1.
 */
package com.pelbevo.hrms.employ.entities;

public enum SalaryStepAmountType
{
	FLAT_AMOUNT, PERCENTAGE_AMOUNT;
}
