/*
 * Describes a business module record in BUSINESS_MODULE with its approval status and approver
 * name, plus an in-memory action trail. Equality goes by name rather than by the MODULE_ID key,
 * and setApprover stores its value here.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BUSINESS_MODULE")
public class BusinessModuleEntity extends AbstractEntity implements Serializable {

    public final static int APPROVED_STATUS = 1;
    @Id
    @Column(name = "MODULE_ID", columnDefinition = "NUMBER(3)")
    private int businessModuleID;
    @Column(name = "MODULE_NAME", columnDefinition = "VARCHAR2(100)")
    private String businessModuleName;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so neither JPA nor Java serialization keeps it; a fresh instance gets a new trail
     * object, but a deserialized one holds null until setActionTrail is called.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Only the ID and name get defaults here, 0 and ""; approvalStatusID starts at the int default
     * 0, so a new module does not carry APPROVED_STATUS.
     */
    public BusinessModuleEntity() {
        businessModuleID = 0;
        businessModuleName = "";
    }

    /**
     * Equality goes by module name, not ID. A blank or whitespace-only name equals nothing but
     * the same instance. A null name on the other side throws NullPointerException.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BusinessModuleEntity) {
            BusinessModuleEntity otherModule = (BusinessModuleEntity) other;
            // For example, entities with IDs 1 and 2 both named "Rates" are equal, since the ID is
            // never compared.
            return otherModule.getBusinessModuleName().equals(getBusinessModuleName())
                    && !getBusinessModuleName().trim().equals("");
        } else {
            return false;
        }
    }

    public int getBusinessModuleID() {
        return businessModuleID;
    }

    public void setBusinessModuleID(int businessModuleID) {
        this.businessModuleID = businessModuleID;
    }

    public String getBusinessModuleName() {
        return businessModuleName;
    }

    public void setBusinessModuleName(String businessModuleName) {
        this.businessModuleName = businessModuleName;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalflagID) {
        this.approvalStatusID = approvalflagID;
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
        // Replaces the reference; null is accepted and later returned by getActionTrail.
        this.actionTrail = actionTrail;
    }
}
