package com.pelbevo.dynamo.setup.entities;

/**
 * A yes/no flag; stored by ordinal in NUMBER(1), so FALSE comes first.
 */
public enum BooleanType {
	FALSE, TRUE
}
