package com.pelbevo.abstractobjects;

/**
 * Whether a field is shown as a table column.
 */
public enum PresentationOrientationType {
	PRESENTABLE, NOT_PRESENTABLE
}
