package com.pelbevo.projects.report.entities;

/**
 * Where a report's body comes from.
 */
public enum ReportBodyType {
	TEMPLATE
}
