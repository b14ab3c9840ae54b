/*
 * Comparison operators for term commissions, stored by position, so the order of the constants
 * matters.
 */
package com.pelbevo.crm.entities;

public enum RelationType {
	NONE, EQUALS, LESS_OR_EQUAL, GREATER_OR_EQUAL, NOT_EQUAL, GREATER, LESS
}
