/*
 * Transition kinds stored by ordinal: NONE 0, PROMOTION 1, TRANSFER 2.
 */
package com.pelbevo.hrms.transition.entities;

public enum EmployeeTransitionType {
	NONE,
	PROMOTION,
	TRANSFER;
}
