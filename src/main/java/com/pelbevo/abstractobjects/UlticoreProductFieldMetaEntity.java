package com.pelbevo.abstractobjects;

/**
 * Field of an insurance product. An INPUT field takes its value from the policy; a DERIVED field
 * is computed by its routine source, a script function named compute&lt;Field&gt;Value. A new
 * meta is an INPUT field, shown, without key, sequence or list-of-values role.
 */
public class UlticoreProductFieldMetaEntity extends AbstractFieldMetaEntity {

	private FieldValueType fieldValueType;
	private String routineSourceCode;
	private PresentationOrientationType presentOrientType;
	private SequenceOrientationType sequenceOrientType;
	private PersistConstraintType constraintType;
	private SelectItemFieldType selectItemFieldType;
	private String valueListSourceKey;
	private Object fieldValue;

	public UlticoreProductFieldMetaEntity() {
		fieldValueType = FieldValueType.INPUT;
		routineSourceCode = "";
		presentOrientType = PresentationOrientationType.PRESENTABLE;
		sequenceOrientType = SequenceOrientationType.DONT_USE_SEQUENCE;
		constraintType = PersistConstraintType.NONE;
		selectItemFieldType = SelectItemFieldType.NONE;
		valueListSourceKey = "";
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
