package com.pelbevo.abstractobjects;

/**
 * Field of a product schedule, the per-item table of a policy. It has the members of a product field plus the
 * spreadsheet column that an upload reads it from. A new meta is an INPUT field, shown, without
 * key, sequence, list-of-values role or spreadsheet column (-1).
 */
public class UlticoreScheduleFieldMetaEntity extends AbstractFieldMetaEntity {

	private FieldValueType fieldValueType;
	private String routineSourceCode;
	private PresentationOrientationType presentOrientType;
	private SequenceOrientationType sequenceOrientType;
	private PersistConstraintType constraintType;
	private SelectItemFieldType selectItemFieldType;
	private String valueListSourceKey;
	private int uploadSpreadsheetPos;
	private Object fieldValue;

	public UlticoreScheduleFieldMetaEntity() {
		fieldValueType = FieldValueType.INPUT;
		routineSourceCode = "";
		presentOrientType = PresentationOrientationType.PRESENTABLE;
		sequenceOrientType = SequenceOrientationType.DONT_USE_SEQUENCE;
		constraintType = PersistConstraintType.NONE;
		selectItemFieldType = SelectItemFieldType.NONE;
		valueListSourceKey = "";
		uploadSpreadsheetPos = -1;
	}

	/**
	 * Copy including the current value, which is shared.
	 */
	public AbstractFieldMetaEntity cloneFully() {
		return cloneEntity();
	}

	public FieldValueType getFieldValueType() {
		return fieldValueType;
	}

	public String getRoutineSourceCode() {
		return routineSourceCode;
	}

	public PresentationOrientationType getPresentOrientType() {
		return presentOrientType;
	}

	public SequenceOrientationType getSequenceOrientType() {
		return sequenceOrientType;
	}

	public PersistConstraintType getConstraintType() {
		return constraintType;
	}

	public void setConstraintType(PersistConstraintType constraintType) {
		this.constraintType = constraintType;
	}

	public SelectItemFieldType getSelectItemFieldType() {
		return selectItemFieldType;
	}

	public String getValueListSourceKey() {
		return valueListSourceKey;
	}

	public int getUploadSpreadsheetPos() {
		return uploadSpreadsheetPos;
	}

	public Object getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(Object fieldValue) {
		this.fieldValue = fieldValue;
	}
}
