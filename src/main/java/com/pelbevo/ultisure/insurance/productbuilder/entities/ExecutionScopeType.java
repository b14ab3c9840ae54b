/*
 * The levels a compute routine runs at; constant order matters because ComputeRoutineEntity stores
 * the ordinal.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

public enum ExecutionScopeType
{
	POLICY_LEVEL,
	SCHEDULE_ITEM_LEVEL,
	BOTH_LEVELS;
}
