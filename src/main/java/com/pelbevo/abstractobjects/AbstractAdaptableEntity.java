package com.pelbevo.abstractobjects;

import com.pelbevo.projects.report.entities.SQLStatementType;

import java.util.List;

/**
 * An entity whose fields are defined at run time: field metas describe the columns of its own
 * database table, and the rows are held as lists of fields. Products, schedules and lists of
 * values are such entities; a dynamic table renders any of them.
 */
public interface AbstractAdaptableEntity {

	List<AbstractFieldMetaEntity> getAbstractFieldMetaList();

	/**
	 * Rows of the table, each a list of fields named by database field name.
	 */
	List<List<AbstractDataField>> getAbstractFieldList();

	/**
	 * The same rows holding only the fields shown in a table.
	 */
	List<List<AbstractDataField>> getPresentableAbstractFieldList();

	/**
	 * Rows as plain values, in the order of the field metas.
	 */
	List<List<Object>> getObjectFieldList();

	AbstractFieldMetaEntity findFieldMetaByFieldName(String fieldName);

	List<QueryParameterEntity> getQueryParamList();

	String getDatabaseTableName();

	String getQueryExpression();

	SQLStatementType getSqlStatementType();
}
