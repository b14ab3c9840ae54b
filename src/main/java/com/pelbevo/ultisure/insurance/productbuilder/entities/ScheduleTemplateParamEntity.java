/*
 * Maps one row of the SUBREPORT_TEMPLT_PARAM table to a named template parameter that belongs to a
 * schedule. Each row holds a text value, a DefaultSystemGeneratedFields default, a data type
 * stored by ordinal, an approval status and an approver name. equals and hashCode use the
 * parameter name plus the schedule ID, not the table key, so two rows with the same name under one
 * schedule compare equal. cloneEntity copies only the name, value, default and data type. The int
 * overload of setDataType sets the type from a stored ordinal.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractTemplateDataType;
import com.pelbevo.abstractobjects.AbstractTemplateParamEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.report.entities.DefaultSystemGeneratedFields;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SUBREPORT_TEMPLT_PARAM")
public class ScheduleTemplateParamEntity extends AbstractEntity implements Serializable, AbstractTemplateParamEntity {
    @Id
    @Column(name = "TEMPLT_PARAM_ID", columnDefinition = "NUMBER(11)")
    private long parameterID;
    @Column(name = "SCHEDULE_ID", columnDefinition = "NUMBER(11)")
    private long scheduleID;
    @Column(name = "PARAM_NAME", columnDefinition = "VARCHAR2(60)")
    private String parameterName;
    @Column(name = "PARAM_VALUE", columnDefinition = "VARCHAR2(255)")
    private String parameterValue;
    @Column(name = "PARAM_DEF_VALUE", columnDefinition = "VARCHAR2(255)")
    private DefaultSystemGeneratedFields defaultValue;
    /**
     * With ordinal storage the PARAM_DATA_TYPE number is the constant's position in
     * AbstractTemplateDataType, so reordering or inserting constants changes what existing rows
     * mean.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "PARAM_DATA_TYPE", columnDefinition = "NUMBER(1)")
    private AbstractTemplateDataType dataType;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Being transient, this is neither persisted nor serialized, and after Java deserialization it
     * is null rather than a fresh trail, because field initializers do not run then.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Name and value start as empty strings rather than null, so equals and hashCode work on a
     * fresh instance; the data type and default value stay null, the approval status 0 and the
     * approver "".
     */
    public ScheduleTemplateParamEntity() {
        parameterID = 0;
        scheduleID = 0;
        parameterName = "";
        parameterValue = "";
    }

    @Override
    public ScheduleTemplateParamEntity cloneEntity() {
        // The copy gets parameterID and scheduleID 0 from the constructor, so it equals its source
        // only when the source's scheduleID is also 0; for example a copy of "RATE" under schedule
        // 7 is "RATE" under schedule 0.
        ScheduleTemplateParamEntity entity = new ScheduleTemplateParamEntity();
        entity.parameterName = parameterName;
        entity.parameterValue = parameterValue;
        entity.defaultValue = defaultValue;
        entity.dataType = dataType;

        return entity;
    }

    @Override
    public boolean equals(Object o) {
        boolean eqls = false;
        if (o instanceof ScheduleTemplateParamEntity) {
            // Match when the name and schedule ID agree, whatever the IDs or values; for example
            // two "RATE" rows under schedule 7 with parameterIDs 1 and 2 are equal. A null name on
            // the argument throws NullPointerException, and a null on this side gives false.
            eqls = ((ScheduleTemplateParamEntity) o).getParameterName().equals(getParameterName()) && ((ScheduleTemplateParamEntity) o).getScheduleID() == getScheduleID();
        }
        return eqls;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so objects that are equal always land in
        // the same hash bucket.
        return Objects.hash(getParameterName(), getScheduleID());
    }

    /**
     * @return the parameterName
     */
    @Override
    public String getParameterName() {
        return parameterName;
    }

    /**
     * @param parameterName the parameterName to set
     */
    @Override
    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    /**
     * @return the parameterValue
     */
    @Override
    public String getParameterValue() {
        return parameterValue;
    }

    /**
     * @param parameterValue the parameterValue to set
     */
    @Override
    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    /**
     * @return the dataType
     */
    @Override
    public AbstractTemplateDataType getDataType() {
        return dataType;
    }

    /**
     * @param dataType the dataType to set
     */
    @Override
    public void setDataType(AbstractTemplateDataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Ordinals 0 to 3 map to STRING_TYPE, INTEGER_TYPE, FLOATING_POINT_TYPE and DATE_TYPE in that
     * order, matching the ordinal storage of the column. Any other number leaves the current type
     * unchanged, so setDataType(2) gives FLOATING_POINT_TYPE while setDataType(9) does nothing.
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

    /**
     * @return the defaultValue
     */
    @Override
    public DefaultSystemGeneratedFields getDefaultValue() {
        return defaultValue;
    }

    /**
     * @param defaultValue the defaultValue to set
     */
    public void setDefaultValue(DefaultSystemGeneratedFields defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @return the parameterID
     */
    @Override
    public long getParameterID() {
        return parameterID;
    }

    /**
     * @param parameterID the parameterID to set
     */
    @Override
    public void setParameterID(long parameterID) {
        this.parameterID = parameterID;
    }

    /**
     * @return the scheduleID
     */
    public long getScheduleID() {
        return scheduleID;
    }

    /**
     * @param scheduleID the scheduleID to set
     */
    public void setScheduleID(long scheduleID) {
        this.scheduleID = scheduleID;
    }

    /**
     * @return the approvalStatusID
     */
    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    /**
     * @param approvalStatusID the approvalStatusID to set
     */
    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    /**
     * @return the approver
     */
    public String getApprover() {
        return approver;
    }

    /**
     * @param approver the approver to set
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    /**
     * @return the actionTrail
     */
    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    /**
     * @param actionTrail the actionTrail to set
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}
