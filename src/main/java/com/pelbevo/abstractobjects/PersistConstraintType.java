package com.pelbevo.abstractobjects;

/**
 * Key constraint of a field's database column; NONE for a plain column.
 */
public enum PersistConstraintType {
	PRIMARY_KEY, UNIQUE, NONE
}
