/*
 * Defines three business levels, each carrying a display string that toString returns and getEnum
 * maps back.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum InsuranceBizLevelType {
	NONE("None"), QUOTE("Quote"), PROPOSAL("Proposal");

	private String value;

	InsuranceBizLevelType(String value) {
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
	 * Matching ignores case, so "quote" gives QUOTE; null or unknown text throws
	 * IllegalArgumentException.
	 */
	public static InsuranceBizLevelType getEnum(String value) {
		InsuranceBizLevelType enType = null;
		for (InsuranceBizLevelType v : values()) {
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
