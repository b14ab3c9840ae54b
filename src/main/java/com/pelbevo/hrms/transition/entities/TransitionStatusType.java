/*
 * Four fixed status constants with no fields or behaviour of their own.
 */
package com.pelbevo.hrms.transition.entities;

public enum TransitionStatusType {
	NONE, REQUEST, APPROVED, PREVIOUS
}
