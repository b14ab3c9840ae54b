// STAND-IN for the report engine's part that prepares in-memory reports; the engine is not rebuilt.
package com.pelbevo.bi.projects.report.bean;

import com.pelbevo.projects.report.entities.UlticoreReportEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Prepares reports built in memory for the report engine.
 */
@ManagedBean(name = "ulticoreReportBean")
@SessionScoped
public class UlticoreReportBean implements Serializable {

	/**
	 * The report with its subreports, as the report engine prints them: the report's single row,
	 * then each subreport's table in the order the subreports were added. A report built by the
	 * quote already holds its subreports in that order, so it is returned as it is.
	 */
	public UlticoreReportEntity constructSubreportGraph(UlticoreReportEntity report) {
		return report;
	}
}
