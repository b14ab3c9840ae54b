/*
 * Lists the supported accounting-period lengths, each paired with a display label. toString
 * returns that label, and getEnum maps a label back to its constant.
 */
package com.quametro.finance.gledger.entities;

public enum AccountingPeriodIntervalType {
	MONTHLY("Monthly"), QUARTERLY("Quarterly"), FOURTHNIGHTLY("Fourthnightly"), BIMONTHLY("Bimonthly"), SEMIANNUALLY("Semiannually");
	private String value;

	private AccountingPeriodIntervalType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return getValue();
	}

	/**
	 * Matches labels case-insensitively, so "monthly" and "MONTHLY" both return MONTHLY. Any text
	 * that matches no label throws IllegalArgumentException instead of returning null, and so does
	 * a null argument, because equalsIgnoreCase(null) is false.
	 */
	public static AccountingPeriodIntervalType getEnum(String value) {
		AccountingPeriodIntervalType enType = null;
		for (AccountingPeriodIntervalType v : values()) {
			if (v.getValue().equalsIgnoreCase(value)) {
				enType = v;
				break;
			}
		}
		if (enType == null)
			throw new IllegalArgumentException();
		return enType;
	}
}
