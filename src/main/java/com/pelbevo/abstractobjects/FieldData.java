package com.pelbevo.abstractobjects;

import java.io.Serializable;

/**
 * A field name with a value, used as the bound of a query range.
 */
public class FieldData implements Serializable {

	private String fieldName;
	private Object fieldValue;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public Object getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(Object fieldValue) {
		this.fieldValue = fieldValue;
	}
}
