package com.pelbevo.bi.projects.web.commons.bean;

import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.UlticoreAbstractTableCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The dynamic table of a report built in memory, such as an uploaded tariff grid. It is the table
 * creator of the adaptable entities, fed with a report instead: the columns come from the report's
 * field metas and the rows are the report's value rows, one value per column.
 */
@ManagedBean(name = "ulticoreReportTableCreator")
@SessionScoped
public class UlticoreReportTableCreator extends UlticoreAbstractTableCreator implements Serializable {

	private UlticoreReportEntity reportData = new UlticoreReportEntity();

	/**
	 * Shows the report; its columns appear with the next createDynamicColumns.
	 */
	public void setBizObjectData(UlticoreReportEntity reportData) {
		this.reportData = reportData;
		setColumns(new ArrayList<ColumnModel>());
	}

	/**
	 * A column per field meta, headed by its database field name; its property is the column's
	 * index in a row.
	 */
	@Override
	public void createDynamicColumns() {
		List<ColumnModel> columns = new ArrayList<ColumnModel>();
		for (AbstractFieldMetaEntity fieldMeta : reportData.getAbstractFieldMetaList()) {
			columns.add(new ColumnModel(fieldMeta.getDatabaseFieldName(), String.valueOf(columns.size())));
		}
		setColumns(columns);
	}

	public List<List<Object>> getRows() {
		return reportData.getObjectFieldList();
	}
}
