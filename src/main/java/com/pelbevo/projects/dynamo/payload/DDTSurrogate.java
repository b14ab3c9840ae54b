package com.pelbevo.projects.dynamo.payload;

/**
 * A cursor over the rows of a table's data, whose values are read by field name. It starts before
 * the first row.
 */
public class DDTSurrogate {

	private final String[] fieldNames;
	private final Object[][] data;
	private int rowIndex = -1;

	public DDTSurrogate(String[] fieldNames, Object[][] data) {
		this.fieldNames = fieldNames;
		this.data = data;
	}

	public Object[][] getData() {
		return data;
	}

	/**
	 * Moves to the next row; false when there is none.
	 */
	public boolean next() {
		return ++rowIndex < data.length;
	}

	/**
	 * The current row's value of the field; null when the table has no such field.
	 */
	public Object getFieldValue(String fieldName) {
		for (int i = 0; i < fieldNames.length; i++) {
			if (fieldNames[i].equals(fieldName)) {
				return data[rowIndex][i];
			}
		}
		return null;
	}
}
