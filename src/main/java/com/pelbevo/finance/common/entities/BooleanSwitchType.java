package com.pelbevo.finance.common.entities;

/**
 * A yes/no switch; stored by ordinal, so FALSE comes first.
 */
public enum BooleanSwitchType {
	FALSE, TRUE
}
