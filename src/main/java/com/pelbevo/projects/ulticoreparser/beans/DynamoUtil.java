package com.pelbevo.projects.ulticoreparser.beans;

/**
 * Names of generated members.
 */
public class DynamoUtil {

	/**
	 * "premiumDue" gives "PremiumDue".
	 */
	public static String getFieldNameStartingWithUpperCaseLetter(String fieldName) {
		return fieldName.isEmpty() ? fieldName : Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
	}

	public static String getFieldNameStartingWithAnUpperCaseLetter(String fieldName) {
		return getFieldNameStartingWithUpperCaseLetter(fieldName);
	}

	/**
	 * The class-name prefix of the schedule of that number: 1 gives "Tier1".
	 */
	public static String getDigitTierName(int tierIndex) {
		return "Tier" + tierIndex;
	}
}
