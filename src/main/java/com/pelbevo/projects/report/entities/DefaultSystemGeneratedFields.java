package com.pelbevo.projects.report.entities;

/**
 * Value the system fills a parameter with when none is given; stored by ordinal in NUMBER(1).
 */
public enum DefaultSystemGeneratedFields {
	NONE
}
