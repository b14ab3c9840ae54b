/*
 * JPA entity for the INSURANCE_SCHEDULE table that stores a schedule's ID, product link, name,
 * backing table name and approval fields. Transient lists hold the schedule's field metadata, its
 * data rows (each row a list of data fields), presentable rows and query parameters. Most metadata
 * lookups return a cloneFully copy of the first matching entry, so editing a result does not touch
 * the stored list. The lookups and addAbstractFieldMeta iterate lists that initializeTransients
 * creates, and the constructor calls it. objectFieldList and abstractParameterList are not set
 * there and stay null until their setters run.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractAdaptableEntity;
import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.AbstractTemplateParamEntity;
import com.pelbevo.abstractobjects.PersistConstraintType;
import com.pelbevo.abstractobjects.QueryParameterEntity;
import com.pelbevo.abstractobjects.SelectItemFieldType;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.report.entities.SQLStatementType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INSURANCE_SCHEDULE")
public class InsuranceScheduleEntity extends AbstractEntity implements Serializable, AbstractAdaptableEntity {

	@Id
	@Column (name = "SCHEDULE_ID", columnDefinition = "Number(12)")
	private long scheduleID;

	@Column (name = "PRODUCT_ID", columnDefinition = "Number(12)")
	private long productID;

	@Column (name = "SCHEDULE_NAME", columnDefinition = "VARCHAR2(100)")
	private String scheduleName;
	
	@Column (name = "DB_TABLE_NAME", columnDefinition = "VARCHAR2(255)")
	private String databaseTableName;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	/**
	 * Not persisted; the constructor gives each instance a fresh trail, and cloneEntity does not
	 * copy it.
	 */
	private transient BusinessActionTrailEntity actionTrail;
	
	
	/**
	 * Not persisted and not set by the constructor, so it is null until setDdlStatement is called.
	 */
	private transient String ddlStatement;	
	
	public InsuranceScheduleEntity() {
		approver = "";
		actionTrail = new BusinessActionTrailEntity();

		scheduleID = 0;
		productID = 0;
		scheduleName = "";
		databaseTableName = "";
		// Without this call the lists are null, and every lookup and addAbstractFieldMeta would
		// throw on first use.
		initializeTransients();
	}
	
	
	@Override
	public InsuranceScheduleEntity cloneEntity() {
		InsuranceScheduleEntity entity = new InsuranceScheduleEntity();
		entity.scheduleName = scheduleName;
		entity.databaseTableName = databaseTableName;
		for(AbstractFieldMetaEntity metaEntity: abstractFieldMetaList) {
			entity.abstractFieldMetaList.add(metaEntity.cloneEntity());
		}
		for (QueryParameterEntity paramEntity: queryParamList) {
			entity.queryParamList.add(paramEntity.cloneEntity());
		}
		return entity;
	}

	
	/**
	 * Replaces the lists rather than clearing them, so any caller still holding an old list keeps
	 * its old contents.
	 */
	public void initializeTransients() {
		parameters = new HashMap<String, Object>();
		abstractFieldMetaList = new ArrayList<AbstractFieldMetaEntity>();
		abstractFieldList = new ArrayList<List<AbstractDataField>>();
		presentableAbstractFieldList = new ArrayList<List<AbstractDataField>>();
		queryParamList = new ArrayList<QueryParameterEntity>();
	}
	
	/**
	 * Every entry is cast to UlticoreScheduleFieldMetaEntity, so any other metadata type throws
	 * ClassCastException. The entries are the same objects in the same order; only the list
	 * instance changes.
	 */
	public void reinitializeFieldValues() {
		List<AbstractFieldMetaEntity> fieldMetaList = new ArrayList<AbstractFieldMetaEntity>();
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
			((UlticoreScheduleFieldMetaEntity)fieldMeta).setFieldValue(null);
			fieldMetaList.add(fieldMeta);
		}
		abstractFieldMetaList = fieldMetaList;
	}
	
	@Override
	public boolean equals(Object o) {
		// Requires the argument's name to be non-blank and its product ID above 0. Two fresh
		// schedules (name "", product 0) are therefore unequal, and so is a blank-named schedule
		// compared with itself.
		return o instanceof InsuranceScheduleEntity && 
				(((InsuranceScheduleEntity)o).getScheduleName().equals(getScheduleName()) && 
				((InsuranceScheduleEntity)o).getProductID() == getProductID() && 
				((InsuranceScheduleEntity)o).getScheduleName().trim().length() > 0 && 
				((InsuranceScheduleEntity)o).getProductID() > 0);
	}
	
	
	private transient Map<String, Object> parameters;
	
	private transient List<AbstractFieldMetaEntity> abstractFieldMetaList;
	
	/**
	 * Each inner list is one data row. Lookups find a field by name inside a row, and
	 * getFieldColumnValueList reads one field by position from each row.
	 */
	private transient List<List<AbstractDataField>> abstractFieldList;
	
	private transient List<List<AbstractDataField>> presentableAbstractFieldList;
	
	private transient List<List<Object>> objectFieldList;
	
	private transient List<QueryParameterEntity> queryParamList;
	
	private transient List<AbstractTemplateParamEntity> abstractParameterList;
	
	/**
	 * Replaces an entry that equals the argument, otherwise appends. Either way the return value
	 * is the zero-based index of the entry. Example: appending to three entries returns 3.
	 */
	public int addAbstractFieldMeta(AbstractFieldMetaEntity fieldMeta) {
		// The match uses the metadata entity's own equals, and only the first equal entry is
		// replaced.
		int entryIndex = abstractFieldMetaList.indexOf(fieldMeta);
		if (entryIndex >=0 )
			abstractFieldMetaList.set(entryIndex, fieldMeta);
		else {
			abstractFieldMetaList.add(fieldMeta);
			entryIndex = abstractFieldMetaList.size() - 1;
		}
		
		return entryIndex;
	}
	
	/**
	 * Compares the database field name exactly. Returns null when nothing matches. Non-Ulticore
	 * entries that match throw on the cast.
	 */
	public AbstractFieldMetaEntity findFieldMetaByDBFieldName(String fieldName) {
		AbstractFieldMetaEntity schedFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
			if (fieldMeta.getDatabaseFieldName().equals(fieldName)) {
				schedFieldMeta = ((UlticoreScheduleFieldMetaEntity)fieldMeta).cloneFully();
				break;
			}
		}
		return schedFieldMeta;
	}
	
	/**
	 * Works in two passes: first it finds a row whose ID field matches idFieldValue, then it
	 * returns a clone of fieldName within that row, or null. The break only leaves the inner loop,
	 * so scanning continues and the last matching row wins. idFieldValue must be non-null when the
	 * stored ID value is numeric or a Date, because toString is called on it.
	 */
	public AbstractDataField findFieldValueByFieldName(String idFieldName, Object idFieldValue, String fieldName) {
		AbstractDataField schedField = null;
		List<AbstractDataField> schedRecord = null;
		for(List<AbstractDataField> record: abstractFieldList) {
			for(AbstractDataField field: record) {
				if (field.getFieldName().equals(idFieldName)) {
					boolean eqlField = false;
					// This unbraced if guards the whole instanceof chain, so a null stored value,
					// or a type not listed, never matches.
					if (field.getFieldValue() != null)
					if (field.getFieldValue() instanceof String) {
						eqlField = field.getFieldValue().equals(idFieldValue);
					} else if (field.getFieldValue() instanceof Long) {
						// Both sides are parsed from their text form, so a stored Long 7 matches
						// an argument of "7" or Integer 7. A non-numeric argument throws
						// NumberFormatException.
						eqlField = (Long.parseLong(field.getFieldValue().toString()) == Long.parseLong(idFieldValue.toString()));
					} else if (field.getFieldValue() instanceof Integer) {
						eqlField = (Integer.parseInt(field.getFieldValue().toString()) == Integer.parseInt(idFieldValue.toString()));
					} else if (field.getFieldValue() instanceof Double) {
						eqlField = (Double.parseDouble(field.getFieldValue().toString()) == Double.parseDouble(idFieldValue.toString()));
					} else if (field.getFieldValue() instanceof Date) {
						// Date matching goes through the string form of each value, using the
						// DateUtil helpers.
						eqlField = DateUtil.isSameDate(DateUtil.toUtilDate(field.getFieldValue().toString()), DateUtil.toUtilDate(idFieldValue.toString()));
					}
					if (eqlField) {
						schedRecord = record;
						break;
					}
				} 
			}
		}
		if (schedRecord != null) {
			for(AbstractDataField field: schedRecord) {
				if (field.getFieldName().equals(fieldName)) {
					schedField = field.cloneEntity();
					break;
				}
			}
		}
		return schedField;
	}
	
	public AbstractDataField findFieldValueByFieldName(int rowIndex, String fieldName) {
		AbstractDataField schedField = null;
		// rowIndex is zero-based, and an index out of range throws. The null check only covers a
		// null row stored in the list.
		List<AbstractDataField> record = abstractFieldList.get(rowIndex);
		if (record != null) {
			for(AbstractDataField field: record) {
				if (field.getFieldName().equals(fieldName)) {
					schedField = field.cloneEntity();
					break;
				}
			}
		}
		return schedField;
	}

	@Override
	public AbstractFieldMetaEntity findFieldMetaByFieldName(String fieldName) {
		AbstractFieldMetaEntity schedFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
			if (fieldMeta.getEntityFieldName().equals(fieldName)) {
				schedFieldMeta = ((UlticoreScheduleFieldMetaEntity)fieldMeta).cloneFully();
				break;
			}
		}
		return schedFieldMeta;
	}
	
	/**
	 * Unlike the other lookups, it skips non-Ulticore entries with instanceof instead of casting
	 * them. The first PRIMARY_KEY entry wins, and null means the schedule has no key field.
	 */
	public AbstractFieldMetaEntity findSchedulePKField() {
		AbstractFieldMetaEntity schedFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
			if (fieldMeta instanceof UlticoreScheduleFieldMetaEntity) {
				if (((UlticoreScheduleFieldMetaEntity)fieldMeta).getConstraintType() == PersistConstraintType.PRIMARY_KEY) {
					schedFieldMeta = ((UlticoreScheduleFieldMetaEntity)fieldMeta).cloneFully();
					break;
				}
			}
		}
		return schedFieldMeta ;
	}
	
	/**
	 * Returns the stored fields, not clones, one per row in row order. An empty row list gives an
	 * empty result, and a row shorter than columnPosition + 1 throws.
	 */
	public List<AbstractDataField> getFieldColumnValueList(int columnPosition) {
		List<AbstractDataField> colValueList = new ArrayList<AbstractDataField>();
		for(List<AbstractDataField> rowList: abstractFieldList) {
			colValueList.add(rowList.get(columnPosition));
		}
		return colValueList;
	}
	
	/**
	 * Returns the stored parameter itself, so changes to it alter this schedule.
	 */
	public QueryParameterEntity findQueryParamByName(String  paramName) {
		QueryParameterEntity rqParam = null;
		for(QueryParameterEntity param: queryParamList) {
			if (param.getParameterName().equals(paramName)) {
				rqParam = param;
				break;
			}
		}
		return rqParam;
	}
	
	public AbstractFieldMetaEntity findScheduleFieldMetaBySourceAndItemValue(String valueListSourceKey, SelectItemFieldType selectItemFieldType) {
		AbstractFieldMetaEntity schedFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta: abstractFieldMetaList) {
			UlticoreScheduleFieldMetaEntity schedField = (UlticoreScheduleFieldMetaEntity)fieldMeta;
			// Both must match: the source key by equals and the select item type by identity.
			if (schedField.getValueListSourceKey().equals(valueListSourceKey) && schedField.getSelectItemFieldType() == selectItemFieldType) {
				schedFieldMeta = ((UlticoreScheduleFieldMetaEntity)fieldMeta).cloneFully();
				break;
			}
		}
		return schedFieldMeta;
	}
	
	public AbstractFieldMetaEntity findScheduleFieldMetaBySpreadsheetPos(int spreadSheetPos) {
		AbstractFieldMetaEntity schedFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta: abstractFieldMetaList) {
			UlticoreScheduleFieldMetaEntity schedField = (UlticoreScheduleFieldMetaEntity)fieldMeta;
			// Returns the first entry whose upload spreadsheet position equals the argument.
			if (schedField.getUploadSpreadsheetPos() == spreadSheetPos) {
				schedFieldMeta = ((UlticoreScheduleFieldMetaEntity)fieldMeta).cloneFully();
				break;
			}
		}
		return schedFieldMeta;
	}
	
	public long getProductID() {
		return productID;
	}
	public void setProductID(long productID) {
		this.productID = productID;
	}
	public String getScheduleName() {
		return scheduleName;
	}
	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}
	@Override
	public String getDatabaseTableName() {
		return databaseTableName;
	}
	public void setDatabaseTableName(String databaseTableName) {
		this.databaseTableName = databaseTableName;
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	@Override
	public List<AbstractFieldMetaEntity> getAbstractFieldMetaList() {
		return abstractFieldMetaList;
	}

	public void setAbstractFieldMetaList(List<AbstractFieldMetaEntity> abstractFieldMetaList) {
		this.abstractFieldMetaList = abstractFieldMetaList;
	}

	@Override
	public List<List<AbstractDataField>> getAbstractFieldList() {
		return abstractFieldList;
	}

	public void setAbstractFieldList(List<List<AbstractDataField>> scheduleFieldList) {
		this.abstractFieldList = scheduleFieldList;
	}

	@Override
	public List<QueryParameterEntity> getQueryParamList() {
		return queryParamList;
	}

	public void setQueryParamList(List<QueryParameterEntity> queryParamList) {
		this.queryParamList = queryParamList;
	}
	
	
	/**
	 * These three values are fixed for a schedule: an empty TNS key, an empty query expression and
	 * a SELECT statement type.
	 */
	public String getTnsEntryKey() {
		return "";
	}

	@Override
	public String getQueryExpression() {
		return "";
	}

	@Override
	public SQLStatementType getSqlStatementType() {
		return SQLStatementType.SELECT_STATEMENT;
	}
	
	public long getScheduleID() {
		return scheduleID;
	}


	public void setScheduleID(long scheduleID) {
		this.scheduleID = scheduleID;
	}


	public List<AbstractTemplateParamEntity> getAbstractParameterList() {
		return abstractParameterList;
	}


	public void setAbstractParameterList(List<AbstractTemplateParamEntity> abstractParamterList) {
		this.abstractParameterList = abstractParamterList;
	}


	@Override
	public List<List<Object>> getObjectFieldList() {
		return objectFieldList;
	}


	public void setObjectFieldList(List<List<Object>> objectFieldList) {
		this.objectFieldList = objectFieldList;
	}

	public String getDdlStatement() {
		return ddlStatement;
	}

	public void setDdlStatement(String ddlStatement) {
		this.ddlStatement = ddlStatement;
	}

	
	/**
	 * @return the presentableAbstractFieldList
	 */
	@Override
	public List<List<AbstractDataField>> getPresentableAbstractFieldList() {
		return presentableAbstractFieldList;
	}


	/**
	 * @param presentableAbstractFieldList the presentableAbstractFieldList to set
	 */
	public void setPresentableAbstractFieldList(List<List<AbstractDataField>> presentableAbstractFieldList) {
		this.presentableAbstractFieldList = presentableAbstractFieldList;
	}
	
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}	
	
	public String getApprover() {
		return approver;
	}

	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}	
	
}
