/*
 * Holds one table row as a list of name/value fields alongside the column metadata that describes
 * it, and offers lookups that join the two by matching a meta entry's database field name against
 * a field's name. Metadata-driven searches walk fieldMetaList in order, return the first hit, and
 * then fetch the matching entry from record. Value updates change the matched field objects in
 * place. The static helpers take both lists as arguments, so they also work on rows not held by
 * this class. Both lists start empty, so every search returns null until setFieldMetaList and
 * setRecord or copyRecord are called.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.codrellica.projects.commons.DateUtil;
import com.brarevo.projects.menus.ValueListBean;
import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.PersistConstraintType;
import com.pelbevo.abstractobjects.PersistenceOrientationType;
import com.pelbevo.abstractobjects.SelectItemFieldType;
import com.pelbevo.abstractobjects.SequenceOrientationType;
import com.pelbevo.abstractobjects.UlticoreLOVFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreProductFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

public class AbstractDataRecord implements Serializable 
{
	/**
	 * Used only as the tag name in toString here.
	 */
	private String tableName = "";
	
	/**
	 * Column metadata; searches stop at the first match, so list order decides which of several
	 * matching columns wins.
	 */
	private List<AbstractFieldMetaEntity> fieldMetaList = new ArrayList<AbstractFieldMetaEntity>();
	
	/**
	 * Field values of the row, matched to metadata by name.
	 */
	private List<AbstractDataField> record = new ArrayList<AbstractDataField>();

	public AbstractDataRecord() 
	{
	}
	
	public String toString()
	{
		// A table named POLICY with one field renders as "<POLICY>", one indented line from the
		// field's toString, then "</POLICY>", each line ending in a newline.
		String recStr = "<" + tableName + ">\n";
		for(AbstractDataField dataField: record)
		{
			recStr = recStr + "    " + dataField.toString() + "\n";
		}
		recStr = recStr + "</" + tableName + ">\n";
		return recStr;
	}
	
	/**
	 * The name match ignores case and skips fields whose value is null, so a present but empty
	 * column yields null just like a missing one; findAbstractFieldByMetaName returns such a
	 * field.
	 */
	public AbstractDataField findFieldValueByMetaName(String fieldMetaName)
	{
		AbstractDataField fieldValue = null;
		
		for(AbstractDataField field: record)
		{
			if(field != null && field.getFieldValue() != null && field.getFieldName().equalsIgnoreCase(fieldMetaName))
			{
				fieldValue = field;
				break;
			}
		}
		
		return fieldValue;
	}

	public AbstractDataField findAbstractFieldByMetaName(String fieldMetaName)
	{
		AbstractDataField fieldValue = null;
		
		for(AbstractDataField field: record)
		{
			if(field != null && field.getFieldName().equalsIgnoreCase(fieldMetaName))
			{
				fieldValue = field;
				break;
			}
		}
		
		return fieldValue;
	}

	/**
	 * Only the three Ulticore meta types are checked, and entries of any other type are passed
	 * over; null means no key column is declared.
	 */
	public AbstractFieldMetaEntity findPrimaryKeyField()
	{
		AbstractFieldMetaEntity fieldMeta = null;
		
		for(AbstractFieldMetaEntity entity: fieldMetaList)
		{
			if(entity instanceof UlticoreLOVFieldMetaEntity)
			{
				UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity)entity;
				if(lovField.getConstraintType() == PersistConstraintType.PRIMARY_KEY)
				{
					fieldMeta = lovField;
					break;
				}
			}
			else if(entity instanceof UlticoreProductFieldMetaEntity)
			{
				UlticoreProductFieldMetaEntity productField = (UlticoreProductFieldMetaEntity)entity;
				if(productField.getConstraintType() == PersistConstraintType.PRIMARY_KEY)
				{
					fieldMeta = productField;
					break;
				}
			}
			else if(entity instanceof UlticoreScheduleFieldMetaEntity)
			{
				UlticoreScheduleFieldMetaEntity scheduleField = (UlticoreScheduleFieldMetaEntity)entity;
				if(scheduleField.getConstraintType() == PersistConstraintType.PRIMARY_KEY)
				{
					fieldMeta = scheduleField;
					break;
				}
			}
		}
		
		return fieldMeta;
	}
	
	/**
	 * Null when no key column is declared, or when the key field is absent or still null, because
	 * the value lookup skips null values.
	 */
	public AbstractDataField findPrimaryKeyFieldValue()
	{
		AbstractDataField pkFieldValue = null;
		
		AbstractFieldMetaEntity fieldMeta = findPrimaryKeyField();
		if(fieldMeta != null)
		{
			pkFieldValue = findFieldValueByMetaName(fieldMeta.getDatabaseFieldName());
		}
		
		return pkFieldValue;
	}

	/**
	 * The argument is replaced by the meta from findPrimaryKeyField, so this returns the key
	 * field's value only when that key meta is set to SequenceOrientationType.USE_SEQUENCE, and
	 * null otherwise.
	 */
	public AbstractDataField findFieldValueByFieldMeta(AbstractFieldMetaEntity fieldMeta)
	{
		AbstractDataField pkFieldValue = null;
		fieldMeta = findPrimaryKeyField();
		
		if(fieldMeta instanceof UlticoreLOVFieldMetaEntity)
		{
			if(fieldMeta != null && ((UlticoreLOVFieldMetaEntity)fieldMeta).getSequenceOrientType() == SequenceOrientationType.USE_SEQUENCE)
			{
				pkFieldValue = findFieldValueByMetaName(fieldMeta.getDatabaseFieldName());
			}
		}
		else if(fieldMeta instanceof UlticoreProductFieldMetaEntity)
		{
			if(fieldMeta != null && ((UlticoreProductFieldMetaEntity)fieldMeta).getSequenceOrientType() == SequenceOrientationType.USE_SEQUENCE)
			{
				pkFieldValue = findFieldValueByMetaName(fieldMeta.getDatabaseFieldName());
			}
		}
		else if(fieldMeta instanceof UlticoreScheduleFieldMetaEntity)
		{
			if(fieldMeta != null && ((UlticoreScheduleFieldMetaEntity)fieldMeta).getSequenceOrientType() == SequenceOrientationType.USE_SEQUENCE)
			{
				pkFieldValue = findFieldValueByMetaName(fieldMeta.getDatabaseFieldName());
			}
		}
		
		return pkFieldValue;
	}
	
	/**
	 * Same walk as findPrimaryKeyField, but with the constraint the caller passes in.
	 */
	public AbstractFieldMetaEntity findFieldByConstraintType(PersistConstraintType constraintType)
	{
		AbstractFieldMetaEntity fieldMeta = null;
		
		for(AbstractFieldMetaEntity entity: fieldMetaList)
		{
			if(entity instanceof UlticoreLOVFieldMetaEntity)
			{
				UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity)entity;
				if(lovField.getConstraintType() == constraintType)
				{
					fieldMeta = lovField;
					break;
				}
			}
			else if(entity instanceof UlticoreProductFieldMetaEntity)
			{
				UlticoreProductFieldMetaEntity productField = (UlticoreProductFieldMetaEntity)entity;
				if(productField.getConstraintType() == constraintType)
				{
					fieldMeta = productField;
					break;
				}
			}
			else if(entity instanceof UlticoreScheduleFieldMetaEntity)
			{
				UlticoreScheduleFieldMetaEntity scheduleField = (UlticoreScheduleFieldMetaEntity)entity;
				if(scheduleField.getConstraintType() == constraintType)
				{
					fieldMeta = scheduleField;
					break;
				}
			}
		}
		
		return fieldMeta;
	}

	/**
	 * Every field whose name matches the meta's database field name, ignoring case, gets the
	 * value, so duplicates all change, and nothing is added when no field matches. The list is
	 * rebuilt from the same field objects, so a list taken earlier from getRecord is no longer the
	 * one held here, though its fields show the new value.
	 */
	public void insertFieldValue(AbstractFieldMetaEntity fieldMeta, Object entryValue)
	{
		List<AbstractDataField> fieldValueList = new ArrayList<AbstractDataField>();
		for(AbstractDataField field: record)
		{
			if(field.getFieldName().equalsIgnoreCase(fieldMeta.getDatabaseFieldName()))
			{
				field.setFieldValue(entryValue);
			}
			fieldValueList.add(field);
		}
		this.record = fieldValueList;
	}
	
	public void insertFieldValue(String fieldMetaName, Object entryValue)
	{
		List<AbstractDataField> fieldValueList = new ArrayList<AbstractDataField>();
		for(AbstractDataField field: record)
		{
			if(field.getFieldName().equalsIgnoreCase(fieldMetaName))
			{
				field.setFieldValue(entryValue);
			}
			fieldValueList.add(field);
		}
		this.record = fieldValueList;
	}
	
	/**
	 * Builds a new row ordered by fieldMetaList rather than by the input row, and every meta entry
	 * must be a UlticoreLOVFieldMetaEntity because each one is cast. Presentable transient label
	 * fields get their text from the value list, other fields are cloned from the row, and fields
	 * missing from the row are left out.
	 */
	public static List<AbstractDataField> populateTransientFieldsInRecord(List<AbstractDataField> record, List<AbstractFieldMetaEntity> fieldMetaList, ValueListBean valueListBean)
	{
		List<AbstractDataField> adjustedRecord = new ArrayList<AbstractDataField>();
		for(AbstractFieldMetaEntity fieldMetaEntity: fieldMetaList)
		{
			UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity)fieldMetaEntity;

			/*
			 * If the current field is being presented on the form
			 */
			if(lovField.isPresentable())
			{
				/*
				 * Test if the current field IS A LABEL field and IS TRANSIENT
				 */
				if(lovField.getSelectItemFieldType() == SelectItemFieldType.LABEL && lovField.getPersistOrientType() == PersistenceOrientationType.TRANSIENT)
				{
					/*
					 * Extract the VALUE select item for the label field being processed
					 */
					UlticoreLOVFieldMetaEntity lovSelectValueField = (UlticoreLOVFieldMetaEntity)findLOVFieldMetaBySourceAndItemValue(lovField.getValueListSourceKey(), SelectItemFieldType.VALUE, fieldMetaList, record);

					// Null when no VALUE field shares this label's source key; the label is then
					// dropped from the result.
					if(lovSelectValueField != null)
					{
						/*
						 * Extract the value list item 
						 */
						SelectItem lovSelectItem = valueListBean.findSourceItemByKeyAndValue(lovField.getValueListSourceKey(), lovSelectValueField.getFieldValue());
						// The VALUE meta's value was just copied from the row by
						// findLOVFieldMetaBySourceAndItemValue; when the value list has no item
						// for it, the label is left out.
						if(lovSelectItem != null)
						{
							// The label text is also written onto the meta entry, so fieldMetaList
							// changes as a side effect.
							lovField.setFieldValue(lovSelectItem.getLabel());
							adjustedRecord.add(new AbstractDataField(lovField.getDatabaseFieldName(), lovField.getFieldValue()));
						}
					}
				}
				else
				{
					// Cloning means the new row shares no field objects with the input row.
					AbstractDataField dataField = findRecordFieldByMetaName(record, lovField);
					if(dataField != null)
					{
						adjustedRecord.add(dataField.cloneEntity());
					}
				}
			}
			else
			{
				/*
				 * Just add the actual fied being processed without any alterations
				 */
				AbstractDataField dataField = findRecordFieldByMetaName(record, lovField);
				if(dataField != null)
				{
					adjustedRecord.add(dataField.cloneEntity());
				}
			}
		}
		
		return adjustedRecord;
	}
	
	/**
	 * Unlike the instance lookups, this name match is case-sensitive.
	 */
	public static AbstractDataField findRecordFieldByMetaName(List<AbstractDataField> record, AbstractFieldMetaEntity fieldMeta)
	{
		AbstractDataField dataField = null;
		for(AbstractDataField field: record)
		{
			if(field.getFieldName().equals(fieldMeta.getDatabaseFieldName()))
			{
				dataField = field;
				break;
			}
		}
		return dataField;
	}
	
	/**
	 * Returns the first meta with the given source key and item type even if the row has no field
	 * for it. When the row has one, that field's value is copied onto the meta, which changes the
	 * shared metadata.
	 */
	public static AbstractFieldMetaEntity findLOVFieldMetaBySourceAndItemValue(String valueListSourceKey, SelectItemFieldType selectItemFieldType, List<AbstractFieldMetaEntity> fieldMetaList, List<AbstractDataField> record)
	{
		AbstractFieldMetaEntity lovFieldMeta = null;
		
		for(AbstractFieldMetaEntity fieldMeta: fieldMetaList)
		{
			
			UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity)fieldMeta;
			if(lovField.getValueListSourceKey().equals(valueListSourceKey) && lovField.getSelectItemFieldType() == selectItemFieldType)
			{
				AbstractDataField valueField = findRecordFieldByMetaName(record, fieldMeta);
				if(valueField != null)
				{
					lovField.setFieldValue(valueField.getFieldValue());
				}
				lovFieldMeta = lovField;
				break;
			}
		}
		
		return lovFieldMeta;
	}

	/**
	 * Entries whose field is missing from the row are skipped, so the result is the first
	 * source-key match that has a row field, whatever its value.
	 */
	public AbstractDataField findDataFieldBySource(String valueListSourceKey)
	{
		AbstractDataField dataField = null;
		
		for(AbstractFieldMetaEntity fieldMeta: fieldMetaList)
		{
			
			UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity)fieldMeta;
			if(lovField.getValueListSourceKey().equals(valueListSourceKey))
			{
				AbstractDataField valueField = findRecordFieldByMetaName(record, fieldMeta);
				if(valueField != null)
				{
					dataField = valueField;
					break;
				}
			}
		}
		
		return dataField;
	}

	/**
	 * Fields with null values are skipped, and refValue must not be null because its toString is
	 * called.
	 */
	public AbstractDataField findDataFieldBySourceAndValue(String valueListSourceKey, Object refValue)
	{
		AbstractDataField dataField = null;
		
		for(AbstractFieldMetaEntity fieldMeta: fieldMetaList)
		{
			
			UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity)fieldMeta;
			if(lovField.getValueListSourceKey().equals(valueListSourceKey))
			{
				AbstractDataField valueField = findRecordFieldByMetaName(record, fieldMeta);
				if(valueField != null && valueField.getFieldValue() != null)
				{
					boolean equalVals = false;
					
					// Checks run in order: numeric forms, then Date, then String, then equals. If
					// CommonBean.isDigitSequence accepts "007" and "7", both parse to the long 7
					// and match, even when one side is a Long and the other a String.
					if(CommonBean.isDigitSequence(valueField.getFieldValue().toString()) && CommonBean.isDigitSequence(refValue.toString()))
					{
						equalVals = Long.parseLong(valueField.getFieldValue().toString()) == Long.parseLong(refValue.toString());
					}
					else if(CommonBean.isDigitSequenceWithDots(valueField.getFieldValue().toString()) && CommonBean.isDigitSequenceWithDots(refValue.toString()))
					{
						// Dotted numbers compare as doubles, so "1.50" and "1.5" both parse to 1.5
						// and match.
						equalVals = Double.parseDouble(valueField.getFieldValue().toString()) == Double.parseDouble(refValue.toString());
					}
					else if(valueField.getFieldValue() instanceof Date && refValue instanceof Date)
					{
						// Dates are compared with DateUtil.isSameDate rather than Date.equals.
						equalVals = DateUtil.isSameDate((Date)valueField.getFieldValue(), (Date)refValue);
					}
					else if(valueField.getFieldValue() instanceof String && refValue instanceof String)
					{
						equalVals = valueField.getFieldValue().toString().equals(refValue.toString());
					}
					else
					{
						equalVals = valueField.getFieldValue().equals(refValue);
					}
					
					if(equalVals)
					{
						dataField = valueField;
						break;
					}
				}
			}
		}
		
		return dataField;
	}

	public String getTableName() 
	{
		return tableName;
	}

	public void setTableName(String tableName) 
	{
		this.tableName = tableName;
	}

	public List<AbstractFieldMetaEntity> getFieldMetaList() 
	{
		return fieldMetaList;
	}

	public void setFieldMetaList(List<AbstractFieldMetaEntity> fieldMetaList) 
	{
		this.fieldMetaList = fieldMetaList;
	}

	public List<AbstractDataField> getRecord() 
	{
		return record;
	}

	/**
	 * Keeps the caller's list itself, so later changes by either side are shared.
	 */
	public void setRecord(List<AbstractDataField> record) 
	{
		this.record = record;
	}
	
	/**
	 * Each field is copied with cloneEntity, so later value changes here do not reach the caller's
	 * fields.
	 */
	public void copyRecord(List<AbstractDataField> record)
	{
		List<AbstractDataField> fieldList = new ArrayList<AbstractDataField>();
		for(AbstractDataField field: record)
		{
			fieldList.add(field.cloneEntity());
		}
		this.record = fieldList;
	}
}
