package com.quametro.projects.query.operators;

import com.pelbevo.abstractobjects.FieldData;

import java.io.Serializable;

/**
 * One bound of a query range: the field with its value and the comparison operator.
 */
public class QueryFieldData implements Serializable {

	private FieldData fieldData;
	private String fieldOperator;

	public FieldData getFieldData() {
		return fieldData;
	}

	public void setFieldData(FieldData fieldData) {
		this.fieldData = fieldData;
	}

	public String getFieldOperator() {
		return fieldOperator;
	}

	public void setFieldOperator(String fieldOperator) {
		this.fieldOperator = fieldOperator;
	}
}
