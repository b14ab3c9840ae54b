/*
 * Session-scoped JSF bean that turns a chosen output format into a DynamoServlet URL for the
 * suspense account template and redirects the browser there. Each format action stores its format
 * string and then calls executeReportExecution. The format is the only value that changes between
 * runs, since the template path is fixed and no dates or IDs are sent.
 */
package com.quametro.finance.gledger.beans;

import com.pelbevo.bi.projects.web.commons.bean.ReportFormat;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

@ManagedBean(name = "suspenseAccountReportBean")
@SessionScoped
public class SuspenseAccountReportBean implements Serializable {

private String reportEngineURL = "";
/**
 * Only its accessors touch this field. The URL is built from reportExportFormat instead.
 */
private ReportFormat reportFormat; 
private String reportExportFormat;

public SuspenseAccountReportBean() {
    super(); 
    }

public String pdfReportFormatSelected() {
    reportExportFormat = ReportFormat.PDF.toString();
    executeReportExecution();
    return "";
    }

public String htmlReportFormatSelected() {
    reportExportFormat = ReportFormat.HTML.toString();
    executeReportExecution();
    return "";
    }

public String rtfReportFormatSelected() {
    reportExportFormat = ReportFormat.RTF.toString();
    executeReportExecution();
    return "";
    }

public String xlsReportFormatSelected() {
    reportExportFormat = ReportFormat.XLS.toString();
    executeReportExecution();
    return "";
    }

public void executeReportExecution() {
    // Only two parameters are sent, the output type and the fixed template path, each marked with
    // the {S} suffix.
    reportEngineURL = new StringBuilder().append(CommonBean.getContextRoot()).append("/DynamoServlet")
        .append("?") 
            .append("OUTPUT_TYPE").append("=")
                .append(reportExportFormat).append("{S}")
            .append("&").append("Template").append("=")
                .append("FinultimatePrime/suspense_acct.html").append("{S}")
        .toString();
       
    try {
        // A failed redirect is printed and swallowed, and the calling action still returns an
        // empty string.
        FacesContext.getCurrentInstance().getExternalContext().redirect(reportEngineURL);
    } catch (Exception ex) {
        ex.printStackTrace();
        }
    }

/**
 * @return the reportEngineURL
 */
public String getReportEngineURL() {
    return reportEngineURL;
    }

/**
 * @param reportEngineURL the reportEngineURL to set
 */
public void setReportEngineURL(String reportEngineURL) {
    this.reportEngineURL = reportEngineURL;
    }

/**
 * @return the reportFormat
 */
public ReportFormat getReportFormat() {
    return reportFormat;
    }

/**
 * @param reportFormat the reportFormat to set
 */
public void setReportFormat(ReportFormat reportFormat) {
    this.reportFormat = reportFormat;
    }

/**
 * @return the reportExportFormat
 */
public String getReportExportFormat() {
    return reportExportFormat;
    }

/**
 * @param reportExportFormat the reportExportFormat to set
 */
public void setReportExportFormat(String reportExportFormat) {
    this.reportExportFormat = reportExportFormat;
    }
}
