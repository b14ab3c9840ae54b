/*
 * Two rate kinds, saved by ordinal: FLAT_RATE is 0 and PERCENT_RATE is 1.
 */
package com.pelbevo.hrms.payroll.entities;

public enum RateType {
	FLAT_RATE, PERCENT_RATE;
}
