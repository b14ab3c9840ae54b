package com.pelbevo.projects.report.entities;

/**
 * Kind of SQL statement behind a report or a dynamic table.
 */
public enum SQLStatementType {
	SELECT_STATEMENT
}
