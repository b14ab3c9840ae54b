/*
 * Three-state flag: NONE, kept apart from the explicit NO and YES answers.
 */
package com.pelbevo.crm.entities;

public enum ParentAgentFlag {
	NONE,
	NO,
	YES
}
