package com.brarevo.projects.menus;

import com.pelbevo.abstractobjects.UlticoreProductFieldMetaEntity;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.projects.report.entities.UlticoreReportFieldMetaEntity;
import com.pelbevo.projects.report.entities.UlticoreSubreportEntity;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ReportFieldFormatType;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;

import java.util.ArrayList;

import javax.faces.context.FacesContext;

/**
 * Static helpers shared by the modules' beans.
 */
public class FinultimateCommons {

	private static final String REQUESTING_RESOURCE = "requestingResource";

	/**
	 * Remembers the page of the current request, so that a later page can lead back to it.
	 */
	public static void captureRequestingResource() {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null && context.getViewRoot() != null) {
			context.getExternalContext().getSessionMap().put(REQUESTING_RESOURCE, context.getViewRoot().getViewId());
		}
	}

	/**
	 * The outcome that leads back to the page remembered last; "" stays on the current page.
	 */
	public static String retrieveLastRequestingResource() {
		FacesContext context = FacesContext.getCurrentInstance();
		Object viewId = context == null ? null : context.getExternalContext().getSessionMap().get(REQUESTING_RESOURCE);
		return viewId == null ? "" : viewId.toString();
	}

	/**
	 * Appends a plain column named fieldName to the report and returns the same report.
	 */
	public static UlticoreReportEntity createReportFieldMeta(UlticoreReportEntity report, String fieldName) {
		return createReportFieldMeta(report, fieldName, ReportFieldFormatType.NONE, 0, 0);
	}

	/**
	 * Appends a column named fieldName to the report and returns the same report; a MONEY_DIGIT
	 * column carries the type name "Money". The two numbers are layout values of the report
	 * engine, which the stand-in renderer does not read.
	 */
	public static UlticoreReportEntity createReportFieldMeta(UlticoreReportEntity report, String fieldName, ReportFieldFormatType formatType, int firstLayoutValue, int secondLayoutValue) {
		UlticoreReportFieldMetaEntity fieldMeta = new UlticoreReportFieldMetaEntity();
		fieldMeta.setEntityFieldName(fieldName);
		if (formatType == ReportFieldFormatType.MONEY_DIGIT) {
			fieldMeta.setParameterTypeFQN("Money");
		}
		report.getAbstractFieldMetaList().add(fieldMeta);
		return report;
	}

	/**
	 * Appends a column named fieldName to a report of single values and its value to the report's
	 * one row; returns the same report.
	 */
	public static UlticoreReportEntity createReportField(UlticoreReportEntity report, String fieldName, Object value) {
		return addReportValue(createReportFieldMeta(report, fieldName), value);
	}

	/**
	 * The same for an amount, in a column of the given format.
	 */
	public static UlticoreReportEntity createReportField(UlticoreReportEntity report, String fieldName, double value, ReportFieldFormatType formatType, int firstLayoutValue, int secondLayoutValue) {
		return addReportValue(createReportFieldMeta(report, fieldName, formatType, firstLayoutValue, secondLayoutValue), value);
	}

	/**
	 * Appends a column to the subreport, whose rows the caller adds; returns the same subreport.
	 */
	public static UlticoreSubreportEntity createSubreportFieldMeta(UlticoreSubreportEntity subreport, String fieldName, ReportFieldFormatType formatType, int firstLayoutValue, int secondLayoutValue) {
		createReportFieldMeta(subreport, fieldName, formatType, firstLayoutValue, secondLayoutValue);
		return subreport;
	}

	/**
	 * Gives the product's field of that name the value, adding it as an INPUT field when the product
	 * has none; returns the same product.
	 */
	public static InsuranceProductEntity createAbstractField(InsuranceProductEntity product, String fieldName, Object fieldValue) {
		UlticoreProductFieldMetaEntity fieldMeta = (UlticoreProductFieldMetaEntity) product.findFieldMetaByFieldName(fieldName);
		if (fieldMeta == null) {
			fieldMeta = new UlticoreProductFieldMetaEntity();
			fieldMeta.setEntityFieldName(fieldName);
		}
		fieldMeta.setFieldValue(fieldValue);
		product.addAbstractFieldMeta(fieldMeta);
		return product;
	}

	private static UlticoreReportEntity addReportValue(UlticoreReportEntity report, Object value) {
		if (report.getObjectFieldList().isEmpty()) {
			report.getObjectFieldList().add(new ArrayList<Object>());
		}
		report.getObjectFieldList().get(0).add(value);
		return report;
	}
}
