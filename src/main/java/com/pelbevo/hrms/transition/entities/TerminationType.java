/*
 * Termination kinds persisted by ordinal: NONE 0, RESIGNATION 1, RETIREMENT 2, SACK 3.
 */
package com.pelbevo.hrms.transition.entities;

public enum TerminationType {
	NONE,
	RESIGNATION,
	RETIREMENT,
	SACK;
}
