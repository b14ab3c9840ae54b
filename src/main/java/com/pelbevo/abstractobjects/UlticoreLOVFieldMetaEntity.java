package com.pelbevo.abstractobjects;

/**
 * Field of a user-defined list of values. A TRANSIENT LABEL field is not stored: its value is the
 * label that the value list gives for the VALUE field of the same source key. A new meta is a
 * stored, shown field without key, sequence or list-of-values role.
 */
public class UlticoreLOVFieldMetaEntity extends AbstractFieldMetaEntity {

	private PresentationOrientationType presentOrientType;
	private PersistenceOrientationType persistOrientType;
	private SequenceOrientationType sequenceOrientType;
	private PersistConstraintType constraintType;
	private SelectItemFieldType selectItemFieldType;
	private String valueListSourceKey;
	private Object fieldValue;

	public UlticoreLOVFieldMetaEntity() {
		presentOrientType = PresentationOrientationType.PRESENTABLE;
		persistOrientType = PersistenceOrientationType.PERSISTENT;
		sequenceOrientType = SequenceOrientationType.DONT_USE_SEQUENCE;
		constraintType = PersistConstraintType.NONE;
		selectItemFieldType = SelectItemFieldType.NONE;
		valueListSourceKey = "";
	}

	public boolean isPresentable() {
		return presentOrientType == PresentationOrientationType.PRESENTABLE;
	}

	public PresentationOrientationType getPresentOrientType() {
		return presentOrientType;
	}

	public PersistenceOrientationType getPersistOrientType() {
		return persistOrientType;
	}

	public SequenceOrientationType getSequenceOrientType() {
		return sequenceOrientType;
	}

	public PersistConstraintType getConstraintType() {
		return constraintType;
	}

	public SelectItemFieldType getSelectItemFieldType() {
		return selectItemFieldType;
	}

	public String getValueListSourceKey() {
		return valueListSourceKey;
	}

	public Object getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(Object fieldValue) {
		this.fieldValue = fieldValue;
	}
}
