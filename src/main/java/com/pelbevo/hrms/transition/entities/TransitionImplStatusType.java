/*
 * Implementation states stored by ordinal: NONE 0, PENDING 1, IMPLEMENTED 2.
 */
package com.pelbevo.hrms.transition.entities;

public enum TransitionImplStatusType {
	NONE,
	PENDING,
    IMPLEMENTED;
}
