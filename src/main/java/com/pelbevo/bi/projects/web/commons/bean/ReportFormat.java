package com.pelbevo.bi.projects.web.commons.bean;

/**
 * The formats the report engine renders; the name is the value of its OUTPUT_TYPE parameter.
 */
public enum ReportFormat {
	PDF, HTML, RTF, XLS
}
