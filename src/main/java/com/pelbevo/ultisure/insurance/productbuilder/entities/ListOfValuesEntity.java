/*
 * Maps a LIST_OF_VALUES header row (id, name, author, create date, backing table name and approval
 * fields) and carries transient working data that callers fill and read: field metadata, rows of
 * data fields, presentable rows, object rows, query parameters, template parameters and a
 * parameter map. The constructor calls initializeTransients, so every list and the map start empty
 * rather than null, and the lookup methods can iterate straight away. The find and has methods
 * each scan abstractFieldMetaList or queryParamList in order and stop at the first match. Where
 * they need source keys, they cast metadata to UlticoreLOVFieldMetaEntity. As an
 * AbstractAdaptableEntity it reports a SELECT statement type with an empty query expression.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractAdaptableEntity;
import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.AbstractTemplateParamEntity;
import com.pelbevo.abstractobjects.QueryParameterEntity;
import com.pelbevo.abstractobjects.SelectItemFieldType;
import com.pelbevo.abstractobjects.UlticoreLOVFieldMetaEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.report.entities.SQLStatementType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LIST_OF_VALUES")
public class ListOfValuesEntity extends AbstractEntity implements Serializable, AbstractAdaptableEntity {

    @Id
    @Column(name = "ENTRY_VALUE_ID", columnDefinition = "NUMBER(10)")
    private long entryValueID;
    @Column(name = "ENTRY_VALUE_NAME", columnDefinition = "VARCHAR2(100)")
    private String entryValueName;
    @Column(name = "AUTHOR_NAME", columnDefinition = "VARCHAR2(60)")
    private String authorName;
    @Column(name = "CREATE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date createDate;

    @Column(name = "DB_TABLE_NAME", columnDefinition = "VARCHAR2(255)")
    private String databaseTableName;

    
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";

    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * The transient fields below are not mapped to columns and are left out of serialization;
     * initializeTransients resets all but actionTrail.
     */
    private transient Map<String, Object> parameters;
    private transient List<AbstractFieldMetaEntity> abstractFieldMetaList;
    private transient List<List<AbstractDataField>> abstractFieldList;

    private transient List<List<AbstractDataField>> presentableAbstractFieldList;
    private transient List<List<Object>> objectFieldList;
    private transient List<QueryParameterEntity> queryParamList;
    private transient List<AbstractTemplateParamEntity> abstractParameterList;

    private transient String ddlStatement;

    public ListOfValuesEntity() {
        entryValueID = 0;
        entryValueName = "";
        authorName = "";
        createDate = null;
        databaseTableName = "";
        initializeTransients();
    }

    /**
     * Replaces every transient list and the map with new empty ones and sets ddlStatement to
     * empty. Callers holding the old collections keep them, but the entity no longer sees their
     * contents.
     */
    public void initializeTransients() {
        parameters = new HashMap<>();
        abstractFieldMetaList = new ArrayList<>();
        abstractFieldList = new ArrayList<>();
        presentableAbstractFieldList = new ArrayList<>();

        objectFieldList = new ArrayList<>();
        queryParamList = new ArrayList<>();
        abstractParameterList = new ArrayList<>();
        ddlStatement = "";
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests only on entryValueName, so two entries with different ids but the same
        // name compare equal; the other entry's name must not be null.
        return (o instanceof ListOfValuesEntity && ((ListOfValuesEntity)o).getEntryValueName().equals( this.getEntryValueName()));
    }

    @Override
    public ListOfValuesEntity cloneEntity() {
        // Builds the copy through the constructor so its lists already exist. It then copies id,
        // name and table name and fills the lists with clones of each metadata, query parameter
        // and template parameter element. Author, create date, approval fields and all row data
        // keep the constructor's empty values.
        ListOfValuesEntity entity = new ListOfValuesEntity();
        entity.entryValueID = this.entryValueID;
        entity.entryValueName = this.entryValueName;
        entity.databaseTableName = getDatabaseTableName();
        for (AbstractFieldMetaEntity metaEntity : abstractFieldMetaList) {
            entity.abstractFieldMetaList.add(metaEntity.cloneEntity());
        }
        for (QueryParameterEntity paramEntity : queryParamList) {
            entity.queryParamList.add(paramEntity.cloneEntity());
        }
        for (AbstractTemplateParamEntity paramEntity : abstractParameterList) {
            entity.abstractParameterList.add(paramEntity.cloneEntity());
        }
        return entity;
    }

    public void reinitializeFieldValues() {
        // Every metadata element must be an UlticoreLOVFieldMetaEntity, or the cast throws
        // ClassCastException. The same objects are kept with their field value set to null, but
        // they go into a new list that replaces the old one, so a list obtained earlier from
        // getAbstractFieldMetaList is no longer the entity's list.
        List<AbstractFieldMetaEntity> fieldMetaList = new ArrayList<>();
        for (AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
            ((UlticoreLOVFieldMetaEntity) fieldMeta).setFieldValue(null);
            fieldMetaList.add(fieldMeta);
        }
        this.abstractFieldMetaList = fieldMetaList;

    }

    @Override
    public AbstractFieldMetaEntity findFieldMetaByFieldName(String fieldName) {

        // Returns the first metadata whose database field name equals fieldName exactly, or null
        // when none does or the list is empty; each element's database field name must not be
        // null.
        AbstractFieldMetaEntity lovFieldMeta = null;
        for (AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
            if (fieldMeta.getDatabaseFieldName().equals(fieldName)) {
                lovFieldMeta = fieldMeta;
                break;
            }
        }
        return lovFieldMeta;
    }

    public AbstractFieldMetaEntity findLOVFieldMetaBySourceAndItemValue(String valueListSourceKey, SelectItemFieldType selectItemFieldType) {

        // Both the source key (compared with equals) and the select item type (compared by
        // identity) must match. When two entries share a key but differ in select item type, only
        // the one with the requested type is returned; if none matches, the result is null.
        AbstractFieldMetaEntity lovFieldMeta = null;
        for (AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
            UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity) fieldMeta;
            if (lovField.getValueListSourceKey().equals(valueListSourceKey)
                    && lovField.getSelectItemFieldType() == selectItemFieldType) {
                lovFieldMeta = fieldMeta;
                break;
            }
        }
        return lovFieldMeta;
    }

    public boolean hasForeignKey(String valueListSourceKey) {

        // True as soon as any metadata element has this value list source key, whatever its select
        // item type; false for an empty list.
        boolean hasForeign = false;
        for (AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList) {
            UlticoreLOVFieldMetaEntity lovField = (UlticoreLOVFieldMetaEntity) fieldMeta;
            if (lovField.getValueListSourceKey().equals(valueListSourceKey)) {
                hasForeign = true;
                break;
            }
        }
        return hasForeign;
    }

    public QueryParameterEntity findQueryParamByName(String paramName) {
        QueryParameterEntity rqParam = null;
        // The name match is exact and case-sensitive; when names repeat the first match wins, and
        // null means no parameter has that name.
        for (QueryParameterEntity param : queryParamList) {
            if (param.getParameterName().equals(paramName)) {
                rqParam = param;
                break;
            }
        }
        return rqParam;
    }

    public List<Object> getFieldColumnValueList(int columnPosition) {
        // Picks the cell at columnPosition from every row of abstractFieldList, in row order; with
        // three rows and columnPosition 1, the result holds each row's second field. Any row
        // shorter than columnPosition + 1 throws IndexOutOfBoundsException, and no rows give an
        // empty list.
        List<Object> colValueList = new ArrayList<>();
        for (List<AbstractDataField> rowList : abstractFieldList) {
            colValueList.add(rowList.get(columnPosition));
        }
        return colValueList;
    }

    public long getEntryValueID() {
        return entryValueID;
    }

    public void setEntryValueID(long entryValueID) {
        this.entryValueID = entryValueID;
    }

    public String getEntryValueName() {
        return entryValueName;
    }

    public void setEntryValueName(String entryValueName) {
        this.entryValueName = entryValueName;
    }

    @Override
    public List<AbstractFieldMetaEntity> getAbstractFieldMetaList() {
        return abstractFieldMetaList;
    }

    
    /**
     * Replaces the list that the lookup and clone methods scan; passing null makes them throw
     * NullPointerException.
     */
    public void setAbstractFieldMetaList(List<AbstractFieldMetaEntity> abstractFieldMetaList) {
        this.abstractFieldMetaList = abstractFieldMetaList;
    }

    @Override
    public List<List<AbstractDataField>> getAbstractFieldList() {
        return abstractFieldList;
    }

    
    public void setAbstractFieldList(List<List<AbstractDataField>> abstractFieldList) {
        this.abstractFieldList = abstractFieldList;
    }

    @Override
    public List<QueryParameterEntity> getQueryParamList() {
        return queryParamList;
    }

    
    public void setQueryParamList(List<QueryParameterEntity> queryParamList) {
        this.queryParamList = queryParamList;
    }


    
    public List<AbstractTemplateParamEntity> getAbstractParameterList() {
        return abstractParameterList;
    }

    
    public void setAbstractParameterList(List<AbstractTemplateParamEntity> abstractParameterList) {
        this.abstractParameterList = abstractParameterList;
    }


    
    public String getAuthorName() {
        return authorName;
    }

    
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    
    public Date getCreateDate() {
        return createDate;
    }

    
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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

    @Override
    public List<List<Object>> getObjectFieldList() {
        return objectFieldList;
    }

    
    public void setObjectFieldList(List<List<Object>> objectFieldList) {
        this.objectFieldList = objectFieldList;
    }

    
    /**
     * Always empty; this entity supplies no TNS entry key.
     */
    public String getTnsEntryKey() {
        return "";
    }

    /**
     * Fixed values: an empty expression here and SELECT_STATEMENT below, whatever the entity's
     * state.
     */
    @Override
    public String getQueryExpression() {
        return "";
    }

    @Override
    public SQLStatementType getSqlStatementType() {

        return SQLStatementType.SELECT_STATEMENT;
    }

    
    public String getDdlStatement() {
        return ddlStatement;
    }

    
    public void setDdlStatement(String ddlStatement) {
        this.ddlStatement = ddlStatement;
    }

    @Override
    public List<List<AbstractDataField>> getPresentableAbstractFieldList() {
        return presentableAbstractFieldList;
    }

    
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
