package com.pelbevo.ultisure.insurance.productbuilder.entities;

/**
 * The data type of a template parameter's value.
 */
public enum ProductTemplateDataType {
	/**
	 * Ordinals follow the declared order: STRING_TYPE is 0 and DATE_TYPE is 3.
	 */
	STRING_TYPE, INTEGER_TYPE, FLOATING_POINT_TYPE, DATE_TYPE;

}
