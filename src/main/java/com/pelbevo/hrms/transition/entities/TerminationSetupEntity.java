/*
 * JPA entity for one named version of termination settings in TERMNATN_SETUP. It holds a
 * retirement age and a required number of service years, together with an approval status, an
 * approver name and a transient action trail. Equality and hashing identify instances by version
 * name, not by the numeric key.
 */
package com.pelbevo.hrms.transition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TERMNATN_SETUP")
public class TerminationSetupEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key with no generation strategy declared; it starts at 0.
     */
    @Id
    @Column(name = "TERMNTN_SETP_ID", columnDefinition = "NUMBER(10)")
    private long terminationSetupID;

    @Column(name = "VERSION_NAME", columnDefinition = "VARCHAR2(60)")
    private String versionName;

    @Column(name = "RETIREMENT_AGE", columnDefinition = "NUMBER(3)")
    private int retirementAge;

    @Column(name = "RETIRE_SERVICE_YRS", columnDefinition = "NUMBER(3)")
    private int retireServiceYears;

    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * Transient: it is not a column and is not serialized, so it is null after deserialization.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public TerminationSetupEntity() {
        terminationSetupID = 0;
        versionName = "";
        retirementAge = 0;
        retireServiceYears = 0;
    }

    /**
     * Compares version names only. The other object's name is dereferenced, so it must be
     * non-null, whereas a null name on this side simply yields false.
     */
    public boolean equals(Object obj) {
        return obj instanceof TerminationSetupEntity && ((TerminationSetupEntity) obj).getVersionName().equals(getVersionName());
    }

    /**
     * Matches equals by hashing the version name, using 0 for null. For example, two setups with
     * the same name hash alike whatever their ages or service years.
     */
    public int hashCode() {
        return getVersionName() == null ? 0 : getVersionName().hashCode();
    }


    public long getTerminationSetupID() {
        return terminationSetupID;
    }

    public void setTerminationSetupID(long terminationSetupID) {
        this.terminationSetupID = terminationSetupID;
    }

    public int getRetirementAge() {
        return retirementAge;
    }

    public void setRetirementAge(int retirementAge) {
        this.retirementAge = retirementAge;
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

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getRetireServiceYears() {
        return retireServiceYears;
    }

    public void setRetireServiceYears(int retireServiceYears) {
        this.retireServiceYears = retireServiceYears;
    }


}
