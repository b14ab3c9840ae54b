package com.quametro.projects.query.operators;

import java.io.Serializable;

/**
 * Lower and upper bound of one field in a query by example; either may be absent.
 */
public class QueryRange implements Serializable {

	private QueryFieldData lowerBoundField;
	private QueryFieldData upperBoundField;

	public QueryFieldData getLowerBoundField() {
		return lowerBoundField;
	}

	public void setLowerBoundField(QueryFieldData lowerBoundField) {
		this.lowerBoundField = lowerBoundField;
	}

	public QueryFieldData getUpperBoundField() {
		return upperBoundField;
	}

	public void setUpperBoundField(QueryFieldData upperBoundField) {
		this.upperBoundField = upperBoundField;
	}
}
