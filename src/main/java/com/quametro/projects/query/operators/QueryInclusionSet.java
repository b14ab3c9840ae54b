package com.quametro.projects.query.operators;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The values one field may take in a query by example (an IN list).
 */
public class QueryInclusionSet implements Serializable {

	private String fieldName;
	private List<Object> inclusionValueList = new ArrayList<>();

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public List<Object> getInclusionValueList() {
		return inclusionValueList;
	}
}
