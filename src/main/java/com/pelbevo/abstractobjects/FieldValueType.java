package com.pelbevo.abstractobjects;

/**
 * Where a field's value comes from: typed in (INPUT) or computed by the field's routine (DERIVED).
 */
public enum FieldValueType {
	INPUT, DERIVED
}
