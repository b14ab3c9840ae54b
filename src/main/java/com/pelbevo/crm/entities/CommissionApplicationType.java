/*
 * Says whether a commission goes only to the writing agent or across its hierarchy.
 */
package com.pelbevo.crm.entities;

public enum CommissionApplicationType {
	APPLY_TO_WRITING_AGENT_ONLY,
	APPLY_TO_AGENT_HIERARCHY
}
