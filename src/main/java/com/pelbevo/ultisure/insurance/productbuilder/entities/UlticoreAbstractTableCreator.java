/*
 * Session-scoped JSF bean that shows an AbstractAdaptableEntity as a table. It builds column
 * headings from the entity's field metadata. Beside each data row it keeps a "presentable" row
 * holding a leading Select flag plus only the fields whose metadata is PRESENTABLE.
 * setBizObjectData has to run before the other methods, since they all read bizObjectData; it
 * prepends a Select field to every stored record and builds the presentable rows. addRecord finds
 * a matching row by primary key through indexOf and appends or replaces in both lists at the same
 * position. Only ListOfValuesEntity, InsuranceProductEntity and InsuranceScheduleEntity get
 * rebuilt lists written back or are recreated.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.money.Money;
import com.codrellica.projects.commons.money.MoneyHandler;
import com.pelbevo.abstractobjects.AbstractAdaptableEntity;
import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.PresentationOrientationType;
import com.pelbevo.abstractobjects.UlticoreLOVFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreProductFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session bean that holds the dynamically built columns and rows of a table
 * for an adaptable business entity.
 *
 */
@ManagedBean(name = "ulticoreAbstractTableCreator")
@SessionScoped
public class UlticoreAbstractTableCreator {

    /**
     * Assigned by setBizObjectData only after its records have been rewritten.
     * initializeTableComponents replaces it with a new instance of the same type.
     */
    private AbstractAdaptableEntity bizObjectData;
    /**
     * Null until createDynamicColumns or setColumns runs; rebuilt from scratch on each
     * createDynamicColumns call.
     */
    private List<ColumnModel> columns;

    /**
     * Construct a dynamic list of columns for the table from the presentable
     * field meta data.
     */
    public void createDynamicColumns() {

        List<AbstractFieldMetaEntity> tableMetaData = bizObjectData.getAbstractFieldMetaList();

        columns = new ArrayList<ColumnModel>();
        for (AbstractFieldMetaEntity columnKey : tableMetaData) {
            // Presentable starts true here, so metadata of any type other than the three Ulticore
            // meta types always yields a column. setBizObjectData instead leaves such fields out
            // of the rows.
            boolean presentable = true;
            if (columnKey instanceof UlticoreLOVFieldMetaEntity) {
                presentable = ((UlticoreLOVFieldMetaEntity) columnKey).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
            } else if (columnKey instanceof UlticoreProductFieldMetaEntity) {
                presentable = ((UlticoreProductFieldMetaEntity) columnKey).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
            } else if (columnKey instanceof UlticoreScheduleFieldMetaEntity) {
                presentable = ((UlticoreScheduleFieldMetaEntity) columnKey).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
            }
            if (presentable) {
                // The header is the field name passed through CommonBean.delimitCamelPoints with a
                // space delimiter, while the property keeps the raw field name for value lookup.
                columns.add(new ColumnModel(CommonBean.delimitCamelPoints(columnKey.getEntityFieldName(), " "), columnKey.getEntityFieldName()));
            }
        }
    }

    /**
     * Find index where the specified record exists.
     * @param record is the record to locate/find.
     * @return the index of the specified record. If the record does not exist,
     * return -1.
     */
    public int indexOf(List<AbstractDataField> record) {
        // Wraps the argument in an AbstractDataRecord with the entity's metadata to find its
        // primary-key field, then does the same for each stored row in order. Returns the first
        // position whose key value matches, or -1 when the argument has no key field or no row
        // matches.
        int index = -1;

        AbstractDataRecord dataPayload = new AbstractDataRecord();
        dataPayload.copyRecord(record);
        dataPayload.setFieldMetaList(bizObjectData.getAbstractFieldMetaList());

        AbstractDataField recordID = dataPayload.findPrimaryKeyFieldValue();

        if (recordID != null) {
            int recordIndex = -1;
            boolean foundMatch;
            for (List<AbstractDataField> dataRow : bizObjectData.getAbstractFieldList()) {
                ++recordIndex;
                AbstractDataRecord dataRecord = new AbstractDataRecord();
                dataRecord.copyRecord(dataRow);
                dataRecord.setFieldMetaList(bizObjectData.getAbstractFieldMetaList());
                foundMatch = false;

                AbstractDataField dataRecordID = dataRecord.findPrimaryKeyFieldValue();
                // The comparison type comes from the stored row's key value, and the argument's
                // value is converted from its toString text. A stored Long 42 therefore matches an
                // argument of "42" or Integer 42, while text that does not parse throws
                // NumberFormatException. Stored key types other than these five never match.
                if (dataRecordID.getFieldValue() instanceof String) {
                    foundMatch = dataRecordID.getFieldValue().toString().equals(recordID.getFieldValue().toString());
                } else if (dataRecordID.getFieldValue() instanceof Integer) {
                    int recID1 = Integer.parseInt(dataRecordID.getFieldValue().toString());
                    int recID2 = Integer.parseInt(recordID.getFieldValue().toString());
                    foundMatch = (recID1 == recID2);
                } else if (dataRecordID.getFieldValue() instanceof Long) {
                    long recID1 = Long.parseLong(dataRecordID.getFieldValue().toString());
                    long recID2 = Long.parseLong(recordID.getFieldValue().toString());
                    foundMatch = (recID1 == recID2);
                } else if (dataRecordID.getFieldValue() instanceof Double) {
                    double recID1 = Double.parseDouble(dataRecordID.getFieldValue().toString());
                    double recID2 = Double.parseDouble(recordID.getFieldValue().toString());
                    foundMatch = (recID1 == recID2);
                } else if (dataRecordID.getFieldValue() instanceof Date) {
                    // Both dates are turned into text and parsed back with DateUtil.toUtilDate,
                    // then compared with DateUtil.isSameDate instead of by reference.
                    Date recID1 = DateUtil.toUtilDate(dataRecordID.getFieldValue().toString());
                    Date recID2 = DateUtil.toUtilDate(recordID.getFieldValue().toString());
                    foundMatch = (DateUtil.isSameDate(recID1, recID2));
                }

                if (foundMatch) {
                    index = recordIndex;
                    // Stopping at the first match means a later row with the same key is never
                    // returned.
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Clears the Select flag of every row except the one at rowIndex, whose flag is left as it is.
     * For example, with three rows and rowIndex 1, rows 0 and 2 become false. This relies on
     * setBizObjectData having put Select at position 0, since set(0, ...) overwrites whatever is
     * there. A rowIndex outside the list clears every row, and the presentable rows are not
     * touched.
     */
    public void deselectOtherEntities(int rowIndex) {
        List<List<AbstractDataField>> recordList = new ArrayList<List<AbstractDataField>>();
        int index = 0;
        for (List<AbstractDataField> record : bizObjectData.getAbstractFieldList()) {
            if (rowIndex != index) {
                record.set(0, new AbstractDataField("Select", Boolean.FALSE));
                recordList.add(record);
            } else {
                recordList.add(record);
            }
            ++index;
        }

        // The rows were changed in place, so the new list holds the same row objects; writing it
        // back only swaps the list instance for these three types.
        if (bizObjectData instanceof ListOfValuesEntity) {
            ((ListOfValuesEntity) bizObjectData).setAbstractFieldList(recordList);
        } else if (bizObjectData instanceof InsuranceProductEntity) {
            ((InsuranceProductEntity) bizObjectData).setAbstractFieldList(recordList);
        } else if (bizObjectData instanceof InsuranceScheduleEntity) {
            ((InsuranceScheduleEntity) bizObjectData).setAbstractFieldList(recordList);
        }
    }

    /**
     * @return the bizObjectData
     */
    public AbstractAdaptableEntity getBizObjectData() {
        return bizObjectData;
    }

    /**
     * @param bizObjectData the bizObjectData to set
     */
    public void setBizObjectData(AbstractAdaptableEntity bizObjectData) {
        // The Select field is inserted into the caller's own record lists, so passing the same
        // entity twice gives each record a second Select field.
        List<List<AbstractDataField>> recordList = new ArrayList<List<AbstractDataField>>();
        List<List<AbstractDataField>> presentableRecordList = new ArrayList<List<AbstractDataField>>();
        for (List<AbstractDataField> record : bizObjectData.getAbstractFieldList()) {
            record.add(0, new AbstractDataField("Select", Boolean.FALSE));
            recordList.add(record);

            List<AbstractDataField> presentableRecord = new ArrayList<AbstractDataField>();
            presentableRecord.add(0, new AbstractDataField("Select", Boolean.FALSE));
            // The loop also visits the Select field just inserted, which is copied only if
            // metadata named "Select" exists and is presentable. Fields with no metadata, or with
            // metadata of another type, are left out because presentable starts false.
            for (AbstractDataField dataField : record) {
                AbstractFieldMetaEntity fieldMeta = bizObjectData.findFieldMetaByFieldName(dataField.getFieldName());
                boolean presentable = false;
                if (fieldMeta != null) {
                    if (fieldMeta instanceof UlticoreLOVFieldMetaEntity) {
                        presentable = ((UlticoreLOVFieldMetaEntity) fieldMeta).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
                    } else if (fieldMeta instanceof UlticoreProductFieldMetaEntity) {
                        presentable = ((UlticoreProductFieldMetaEntity) fieldMeta).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
                    } else if (fieldMeta instanceof UlticoreScheduleFieldMetaEntity) {
                        presentable = ((UlticoreScheduleFieldMetaEntity) fieldMeta).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
                    }

                    if (presentable) {
                        presentableRecord.add(dataField);
                    }
                }
            }

            presentableRecordList.add(presentableRecord);
        }

        // Only these three types receive the rebuilt full and presentable lists; for any other
        // type only the in-place Select insertion takes effect.
        if (bizObjectData instanceof ListOfValuesEntity) {
            ((ListOfValuesEntity) bizObjectData).setAbstractFieldList(recordList);
            ((ListOfValuesEntity) bizObjectData).setPresentableAbstractFieldList(presentableRecordList);
        } else if (bizObjectData instanceof InsuranceProductEntity) {
            ((InsuranceProductEntity) bizObjectData).setAbstractFieldList(recordList);
            ((InsuranceProductEntity) bizObjectData).setPresentableAbstractFieldList(presentableRecordList);
        } else if (bizObjectData instanceof InsuranceScheduleEntity) {
            ((InsuranceScheduleEntity) bizObjectData).setAbstractFieldList(recordList);
            ((InsuranceScheduleEntity) bizObjectData).setPresentableAbstractFieldList(presentableRecordList);
        }

        // Assigned last, so the field points at the entity only after its lists have been
        // rewritten.
        this.bizObjectData = bizObjectData;
    }

    /**
     * (Re)initialize the held business object by replacing it with a new
     * instance of the same entity type.
     */
    public void initializeTableComponents() {
        // Any other entity type is kept as it is, and the columns are not reset, so
        // createDynamicColumns has to run again to match a new entity.
        if (bizObjectData instanceof ListOfValuesEntity) {
            bizObjectData = new ListOfValuesEntity();
        } else if (bizObjectData instanceof InsuranceProductEntity) {
            bizObjectData = new InsuranceProductEntity();
        } else if (bizObjectData instanceof InsuranceScheduleEntity) {
            bizObjectData = new InsuranceScheduleEntity();
        }
    }

    /**
     * Add a provided <code>List</code> of <code>AbstractDataField</code> to this
     * class if it does not yet exists.
     * @param record is the record to add
     * @return If a record similar to the one specified exists, this method will
     * replace it, and return the index where the record (was) located. If the
     * record does not exist, add it and return -1.
     * @see #indexOf(java.util.List)
     * indexOf(List&lt;AbstractDataField&gt; record)
     */
    public int addRecord(List<AbstractDataField> record) {
        // Looked up before anything is stored, so the position reflects the rows as they were
        // before this call.
        int recordIndex = indexOf(record);

        List<AbstractDataField> presentableRecord = new ArrayList<AbstractDataField>();
        presentableRecord.add(0, new AbstractDataField("Select", Boolean.FALSE));
        for (AbstractDataField dataField : record) {
            // The record's own Select field is skipped so the presentable row carries only the
            // fresh false flag at position 0.
            if (!dataField.getFieldName().equals("Select")) {
                AbstractFieldMetaEntity fieldMeta = bizObjectData.findFieldMetaByFieldName(dataField.getFieldName());
                // Unlike setBizObjectData, presentable starts true here, so metadata of another
                // type is shown. A field with no metadata is still dropped because the whole block
                // is skipped.
                boolean presentable = true;
                if (fieldMeta != null) {
                    if (fieldMeta instanceof UlticoreLOVFieldMetaEntity) {
                        presentable = ((UlticoreLOVFieldMetaEntity) fieldMeta).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
                    } else if (fieldMeta instanceof UlticoreProductFieldMetaEntity) {
                        presentable = ((UlticoreProductFieldMetaEntity) fieldMeta).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
                    } else if (fieldMeta instanceof UlticoreScheduleFieldMetaEntity) {
                        presentable = ((UlticoreScheduleFieldMetaEntity) fieldMeta).getPresentOrientType() == PresentationOrientationType.PRESENTABLE;
                    }

                    if (presentable) {
                        // Formatting works on a clone, so the record stored in the full list keeps
                        // its raw values.
                        AbstractDataField datField = dataField.cloneEntity();
                        // Date values are parsed from SQL-style text and rewritten as display
                        // dates. Money fields match by fully qualified class name. Blank text becomes 0.0
                        // in standard money form, and any other text must parse as a double.
                        if (fieldMeta.getParameterTypeFQN().equals(Date.class.getName())) {
                            String formattedDate = DateUtil.getDateAsString(DateUtil.toUtilDate(datField.getFieldValue().toString(), CommonBean.SQL_STYLE));
                            datField.setFieldValue(formattedDate);
                        } else if (fieldMeta.getParameterTypeFQN().equals(Money.class.getName())) {
                            MoneyHandler moneyHandler = new MoneyHandler();
                            if (datField.getFieldValue().toString().trim().length() > 0) {
                                datField.setFieldValue(moneyHandler.getMoneyDigitsInStandardForm(Double.parseDouble(datField.getFieldValue().toString())));
                            } else {
                                datField.setFieldValue(moneyHandler.getMoneyDigitsInStandardForm(0.0));
                            }
                        }
                        presentableRecord.add(datField);
                    }
                }

            }
        }

        // Both lists are changed at the same position so row i of each still describes the same
        // record. The record is stored as given, so it has a Select field at position 0 only if
        // the caller supplied one. Replacing the third row returns 2; an append returns -1.
        if (recordIndex == -1) { //If the record does not exist, add it....
            bizObjectData.getAbstractFieldList().add(record);
            bizObjectData.getPresentableAbstractFieldList().add(presentableRecord);
        } else { //But if the record exists, replace it with the provided record
            bizObjectData.getAbstractFieldList().set(recordIndex, record);
            bizObjectData.getPresentableAbstractFieldList().set(recordIndex, presentableRecord);
        }

        return recordIndex;
    }

    public List<ColumnModel> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnModel> columns) {
        this.columns = columns;
    }

    /**
     * The <code>ColumnModel</code> class is used to design the column headings
     * for tables.
     */
    public static class ColumnModel implements Serializable {

        private String header;
        private String property;

        /**
         * Header is the text shown above the column; property is the field name used to pick each
         * row's value.
         */
        public ColumnModel(String header, String property) {
            this.header = header;
            this.property = property;
        }

        public String getHeader() {
            return header;
        }

        public String getProperty() {
            return property;
        }
    }
}
