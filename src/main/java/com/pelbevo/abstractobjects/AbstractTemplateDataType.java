package com.pelbevo.abstractobjects;

/**
 * Data type of a template parameter. Stored by ordinal, and setDataType(int) of the parameter
 * entities maps 0 to 3 onto these constants, so their order must not change.
 */
public enum AbstractTemplateDataType {
	STRING_TYPE, INTEGER_TYPE, FLOATING_POINT_TYPE, DATE_TYPE
}
