package com.pelbevo.projects.report.entities;

import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A report built in memory and handed to the report page through the session. It is not mapped.
 * Its columns are the field metas; each row of objectFieldList holds one value per meta, in meta
 * order. A report of single values has one row.
 */
public class UlticoreReportEntity implements Serializable {

	private String reportTitle;
	private String logoFileUrl;
	private List<AbstractFieldMetaEntity> abstractFieldMetaList;
	private List<List<Object>> objectFieldList;
	private List<UlticoreSubreportEntity> subreportList;

	public UlticoreReportEntity() {
		reportTitle = "";
		logoFileUrl = "";
		abstractFieldMetaList = new ArrayList<AbstractFieldMetaEntity>();
		objectFieldList = new ArrayList<List<Object>>();
		subreportList = new ArrayList<UlticoreSubreportEntity>();
	}

	public String getReportTitle() {
		return reportTitle;
	}

	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}

	public String getLogoFileUrl() {
		return logoFileUrl;
	}

	public void setLogoFileUrl(String logoFileUrl) {
		this.logoFileUrl = logoFileUrl;
	}

	public List<AbstractFieldMetaEntity> getAbstractFieldMetaList() {
		return abstractFieldMetaList;
	}

	public List<List<Object>> getObjectFieldList() {
		return objectFieldList;
	}

	public List<UlticoreSubreportEntity> getSubreportList() {
		return subreportList;
	}
}
