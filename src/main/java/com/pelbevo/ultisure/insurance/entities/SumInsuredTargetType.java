/*
 * Declares a two-value enum that picks whether a sum insured targets the policy or a cover.
 */
package com.pelbevo.ultisure.insurance.entities;

/**
 * The Enum SumInsuredTargetType.
 */
public enum SumInsuredTargetType {
	POLICY_SUM_INSURED,
	COVER_SUM_INSURED
}
