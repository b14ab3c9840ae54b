/*
 * JPA entity for one row of AGENCY_CLASS, keyed by a code of up to five characters, with a
 * description, an approval status and an approver name. The action trail travels with the object
 * but is transient, so it is not stored.
 */
package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AGENCY_CLASS")
/**
 * Class holds objects that describe entities that might have agencies with
 * sub-agents who receive commission. This could be either customers, vendors or
 * bank branches where accounts are opened by customers.
 */
public class AgencyClassEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key, held as text of up to five characters rather than as a generated number.
     */
    @Id
    @Column(name = "AGENCY_CLASS_CODE", columnDefinition = "Varchar2(5)")
    private String agencyClassCode;
    @Column(name = "DESCRIPTION", columnDefinition = "Varchar2(30)")
    private String description;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Not persisted; each instance gets its own new BusinessActionTrailEntity.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Code and description start as empty strings, so their getters never return null on a new
     * instance. approvalStatusID starts at 0 by Java default, and approver starts as an empty
     * string from its initializer.
     */
    public AgencyClassEntity() {
        setAgencyClassCode("");
        setDescription("");
    }

    public String getAgencyClassCode() {
        return agencyClassCode;
    }

    public void setAgencyClassCode(String agencyClassCode) {
        this.agencyClassCode = agencyClassCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    /**
     * Overrides the AbstractEntity setter, so code holding an AbstractEntity reference reaches
     * this field.
     */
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
