package com.pelbevo.abstractobjects;

/**
 * Role of a field in a list of values: the LABEL shown or the VALUE kept; NONE for other fields.
 */
public enum SelectItemFieldType {
	LABEL, VALUE, NONE
}
