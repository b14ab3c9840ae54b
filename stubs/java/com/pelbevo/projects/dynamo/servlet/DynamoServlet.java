package com.pelbevo.projects.dynamo.servlet;

import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.projects.report.entities.UlticoreSubreportEntity;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * STAND-IN for the report engine that the export and print buttons redirect to (/DynamoServlet).
 * The real engine renders report templates to PDF, HTML, RTF and XLS; it is not part of this
 * project and is not rebuilt. This stand-in renders what the request names as a plain HTML page:
 * for ReportType=INTUITIVE the report object that the session holds under the key "ReportKey"
 * names (its title, columns, rows and subreports); otherwise the template name and the
 * parameters it was given, without their type tags ({S}, {D}, {I}).
 */
public class DynamoServlet extends HttpServlet {

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.println("<!DOCTYPE html><html><head><title>Report</title></head><body>");
		HttpSession session = request.getSession(false);
		Object reportKey = session == null ? null : session.getAttribute("ReportKey");
		if ("INTUITIVE".equals(value(request.getParameter("ReportType"))) && reportKey != null
				&& session.getAttribute(reportKey.toString()) instanceof UlticoreReportEntity) {
			writeReport(out, (UlticoreReportEntity) session.getAttribute(reportKey.toString()));
		} else {
			out.println("<h1>Report " + escape(value(request.getParameter("Template"))) + "</h1>");
			out.println("<table id=\"parameters\">");
			for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
				out.println("<tr><th>" + escape(parameter.getKey()) + "</th><td>" + escape(value(parameter.getValue()[0])) + "</td></tr>");
			}
			out.println("</table>");
		}
		out.println("</body></html>");
	}

	private void writeReport(PrintWriter out, UlticoreReportEntity report) {
		out.println("<h1>" + escape(report.getReportTitle()) + "</h1>");
		out.println("<table class=\"report\"><tr>");
		for (AbstractFieldMetaEntity fieldMeta : report.getAbstractFieldMetaList()) {
			out.println("<th>" + escape(fieldMeta.getEntityFieldName()) + "</th>");
		}
		out.println("</tr>");
		for (List<Object> row : report.getObjectFieldList()) {
			out.println("<tr>");
			for (Object cell : row) {
				out.println("<td>" + escape(cell == null ? "" : cell.toString()) + "</td>");
			}
			out.println("</tr>");
		}
		out.println("</table>");
		for (UlticoreSubreportEntity subreport : report.getSubreportList()) {
			writeReport(out, subreport);
		}
	}

	/**
	 * The parameter without the type tag that follows it.
	 */
	private static String value(String parameter) {
		return parameter == null ? "" : parameter.replaceAll("\\{[SDI]\\}$", "");
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
