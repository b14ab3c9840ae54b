package com.codrellica.projects.commons;

/**
 * SQL dialect whose date literals a query uses.
 */
public enum SQLStyle {
	ORACLE_STYLE
}
