/*
 * Maps one row of LOV_TEMPLT_PARAM: a named parameter value tied to a list-of-values entry through
 * entryValueID, with a declared data type, an optional default value and approval fields. The
 * constructor sets the id fields to 0, the name and value to empty strings and the data type to
 * STRING_TYPE, so a new instance can be compared and cloned without null text. equals, cloneEntity
 * and the typed setters serve callers that work through the AbstractTemplateParamEntity interface.
 * The int overload of setDataType lets a caller pass a raw ordinal instead.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractTemplateDataType;
import com.pelbevo.abstractobjects.AbstractTemplateParamEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.report.entities.DefaultSystemGeneratedFields;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LOV_TEMPLT_PARAM")
public class LOVTemplateParamEntity extends AbstractEntity implements Serializable, AbstractTemplateParamEntity {
    /**
     * Primary key; the constructor starts it at 0, so an unsaved instance carries 0 until a key is
     * set.
     */
    @Id
    @Column(name = "TEMPLT_PARAM_ID", columnDefinition = "NUMBER(11)")
    private long parameterID;
    @Column(name = "ENTRY_VALUE_ID", columnDefinition = "NUMBER(11)")
    private long entryValueID;
    @Column(name = "PARAM_NAME", columnDefinition = "VARCHAR2(60)")
    private String parameterName;
    @Column(name = "PARAM_VALUE", columnDefinition = "VARCHAR2(255)")
    private String parameterValue;
    @Column(name = "PARAM_DEF_VALUE", columnDefinition = "VARCHAR2(255)")
    private DefaultSystemGeneratedFields defaultValue;
    /**
     * Stored as the enum's ordinal in a one-digit number column, so the stored value depends on
     * the position of each constant in AbstractTemplateDataType.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "PARAM_DATA_TYPE", columnDefinition = "NUMBER(1)")
    private AbstractTemplateDataType dataType;

    
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";

    /**
     * Marked transient, so it is left out of Java serialization and is not mapped to a column;
     * each new instance gets its own empty trail.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    
    public LOVTemplateParamEntity(){
        parameterID = 0;
        entryValueID = 0;
        parameterName = "";
        parameterValue = "";
        dataType = AbstractTemplateDataType.STRING_TYPE;
    }

    @Override
    public LOVTemplateParamEntity cloneEntity() {
        LOVTemplateParamEntity entity = new LOVTemplateParamEntity();
        entity.parameterID = this.parameterID;
        entity.entryValueID = this.entryValueID;
        entity.parameterName = this.parameterName;
        entity.parameterValue = this.parameterValue;

        entity.defaultValue = this.defaultValue;
        entity.dataType = this.dataType;
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        // Two parameters match when their names are equal and they belong to the same entry value
        // id. The key parameterID plays no part, and the other object's name must not be null
        // because equals is called on it.
        boolean eqls = false;
        if (o instanceof LOVTemplateParamEntity) {
            eqls = ((LOVTemplateParamEntity) o).getParameterName().equals(this.getParameterName()) &&
                    ((LOVTemplateParamEntity) o).getEntryValueID() == this.getEntryValueID();
        }
        return eqls;
    }

    @Override
    public String getParameterName() {
        return parameterName;
    }

    @Override
    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    @Override
    public String getParameterValue() {
        return parameterValue;
    }

    @Override
    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    @Override
    public AbstractTemplateDataType getDataType() {
        return dataType;
    }

    @Override
    public void setDataType(AbstractTemplateDataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Maps 0 to STRING_TYPE, 1 to INTEGER_TYPE, 2 to FLOATING_POINT_TYPE and 3 to DATE_TYPE; any
     * other number, such as 4 or -1, leaves the current type unchanged.
     */
    public void setDataType(int dataTypeOrd) {
        if (dataTypeOrd == 0) {
            this.dataType = AbstractTemplateDataType.STRING_TYPE;
        } else if (dataTypeOrd == 1) {
            this.dataType = AbstractTemplateDataType.INTEGER_TYPE;
        } else if (dataTypeOrd == 2) {
            this.dataType = AbstractTemplateDataType.FLOATING_POINT_TYPE;
        } else if (dataTypeOrd == 3) {
            this.dataType = AbstractTemplateDataType.DATE_TYPE;
        }
    }

    @Override
    public DefaultSystemGeneratedFields getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(DefaultSystemGeneratedFields defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public long getParameterID() {
        return parameterID;
    }

    @Override
    public void setParameterID(long parameterID) {
        this.parameterID = parameterID;
    }

    
    public long getEntryValueID() {
        return entryValueID;
    }

    
    public void setEntryValueID(long reportID) {
        this.entryValueID = reportID;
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
