package com.pelbevo.abstractobjects;

import java.io.Serializable;

/**
 * One named value of a data row. Rows name their fields by database field name; the Boolean field
 * "Select" is the row flag of a table.
 */
public class AbstractDataField implements Serializable {

	private String fieldName;
	private Object fieldValue;

	public AbstractDataField(String fieldName, Object fieldValue) {
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
	}

	/**
	 * New field with the same name; the value itself is shared.
	 */
	public AbstractDataField cloneEntity() {
		return new AbstractDataField(fieldName, fieldValue);
	}

	/**
	 * For example "PREMIUM_AMOUNT=120.5".
	 */
	@Override
	public String toString() {
		return fieldName + "=" + fieldValue;
	}

	public String getFieldName() {
		return fieldName;
	}

	public Object getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(Object fieldValue) {
		this.fieldValue = fieldValue;
	}
}
