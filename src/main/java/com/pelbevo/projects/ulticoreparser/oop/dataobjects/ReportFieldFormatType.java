package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

/**
 * How a report column prints its values: as they are, or as money.
 */
public enum ReportFieldFormatType {
	NONE, MONEY_DIGIT
}
