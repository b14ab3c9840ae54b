/*
 * Says whether an extension applies per policy, per schedule item, or both.
 */
package com.pelbevo.ultisure.insurance.types;

public enum ExtensionScopeType {
    POLICY_LEVEL,
    SCHEDULE_ITEM_LEVEL,
    BOTH_LEVELS
}
