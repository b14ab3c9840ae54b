package com.pelbevo.projects.web.commons.bean;

import com.codrellica.projects.commons.SQLStyle;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;

import java.util.List;

import javax.el.ELContext;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * Static helpers of the web layer: beans in their scopes, the row of a table event, and text
 * helpers.
 */
public class CommonBean {

	/**
	 * The SQL dialect of the date texts that query ranges carry.
	 */
	public static final SQLStyle SQL_STYLE = SQLStyle.ORACLE_STYLE;

	/**
	 * The bean that the expression (such as "#{sessionScope.glJournalEntryBean}") names. When
	 * the scope does not hold it yet and a managed bean of that name exists, the managed bean is
	 * created in its own scope. Null without a FacesContext (a scheduled job) or when neither
	 * exists.
	 */
	public static Object getBeanFromContext(String expression, Class<?> type) {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context == null) {
			return null;
		}
		ELContext elContext = context.getELContext();
		Object bean = expression(context, expression, type).getValue(elContext);
		if (bean == null) {
			String name = expression.substring(expression.lastIndexOf('.') + 1, expression.lastIndexOf('}'));
			bean = expression(context, "#{" + name + "}", Object.class).getValue(elContext);
			if (!type.isInstance(bean)) {
				bean = null;
			}
		}
		return bean;
	}

	public static void setBeanToContext(String expression, Class<?> type, Object bean) {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null) {
			expression(context, expression, type).setValue(context.getELContext(), bean);
		}
	}

	private static ValueExpression expression(FacesContext context, String expression, Class<?> type) {
		return context.getApplication().getExpressionFactory().createValueExpression(context.getELContext(), expression, type);
	}

	/**
	 * The row of the table in which the event's component stands.
	 */
	public static int getComponentEventRowIndex(ValueChangeEvent vce) {
		UIComponent component = vce.getComponent();
		while (component != null && !(component instanceof UIData)) {
			component = component.getParent();
		}
		return component == null ? -1 : ((UIData) component).getRowIndex();
	}

	public static int getCheckBoxEventRowIndex(ValueChangeEvent vce) {
		return getComponentEventRowIndex(vce);
	}

	/**
	 * Unticks every item of the list but the given one.
	 */
	public static void deselectOtherItems(AbstractEntity item, List<? extends AbstractEntity> itemList) {
		for (AbstractEntity other : itemList) {
			if (other != item) {
				other.setSelected(false);
			}
		}
	}

	public static String getContextRoot() {
		FacesContext context = FacesContext.getCurrentInstance();
		return context == null ? "" : context.getExternalContext().getRequestContextPath();
	}

	/**
	 * A field name as a column name: "premiumAmount" gives "PREMIUM_AMOUNT".
	 */
	public static String columnize(String fieldName) {
		return fieldName.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
	}

	/**
	 * "entityFieldName" with " " gives "Entity Field Name".
	 */
	public static String delimitCamelPoints(String name, String delimiter) {
		String words = name.replaceAll("([a-z0-9])([A-Z])", "$1" + delimiter + "$2");
		return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
	}

	/**
	 * "AGENT_COMMISSION" with " " gives "AGENT COMMISSION".
	 */
	public static String delimitUnderscorePoints(String name, String delimiter) {
		return name.replace("_", delimiter);
	}

	public static boolean isDigitSequence(String text) {
		return text != null && text.matches("\\d+");
	}

	public static boolean isDigitSequenceWithADot(String text) {
		return text != null && text.matches("\\d*\\.\\d+|\\d+\\.\\d*");
	}

	public static boolean isDigitSequenceWithDots(String text) {
		return isDigitSequenceWithADot(text);
	}

	/**
	 * A rate given in percent as a fraction: 12.5 gives 0.125.
	 */
	public static double toPercent(double rate) {
		return rate / 100;
	}

	/**
	 * Hands the report to the report engine: the session holds it under its title and names that
	 * title as "ReportKey"; returns the engine's link that renders it from the template in the
	 * format (a ReportFormat name).
	 */
	public static String processReportLink(String format, UlticoreReportEntity report, String template) {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null) {
			context.getExternalContext().getSessionMap().put(report.getReportTitle(), report);
			context.getExternalContext().getSessionMap().put("ReportKey", report.getReportTitle());
		}
		return getContextRoot() + "/DynamoServlet?ReportType=INTUITIVE{S}&OUTPUT_TYPE=" + format + "{S}&Template=" + template + "{S}";
	}
}
