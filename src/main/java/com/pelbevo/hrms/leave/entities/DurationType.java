/*
 * Enumerates two duration kinds, FIXED_DURATION_TYPE and VARIABLE_DURATION_TYPE.
 */
package com.pelbevo.hrms.leave.entities;

public enum DurationType {
	FIXED_DURATION_TYPE, 
	VARIABLE_DURATION_TYPE
}
