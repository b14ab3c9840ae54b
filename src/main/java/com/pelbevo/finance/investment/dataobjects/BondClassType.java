/*
 * Bond classes stored as ordinals by BondMandateItemEntity, so their order fixes the stored
 * values.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum BondClassType {
	NONE,
	GOVERNMENT,
	CORPORATE;
}
