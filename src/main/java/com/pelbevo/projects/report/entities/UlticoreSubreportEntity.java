package com.pelbevo.projects.report.entities;

/**
 * A table printed inside a report, such as a commutation table of a quote: a title, columns and
 * rows like a report. Its own subreport list stays empty.
 */
public class UlticoreSubreportEntity extends UlticoreReportEntity {
}
