package com.pelbevo.projects.dynamo.mvc.processors;

/**
 * Names of the data model taken from class names.
 */
public class DataModelExtractor {

	/**
	 * "DynamoLOVBean" gives "dynamoLOVBean".
	 */
	public static String getFieldNameStartingWithALowerCaseLetter(String name) {
		return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}
}
