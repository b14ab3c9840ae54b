/*
 * Maps one row of VEHICLE_BODY_TYPE to a JPA entity with an id, a description, an approval status
 * and an approver name, plus a transient action trail that is not persisted. Its equals matches by
 * id or by description, depending on the id of the object passed in.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VEHICLE_BODY_TYPE")
public class VehicleBodyTypeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "BODY_TYPE_ID", columnDefinition = "Number(10)")
    private long bodyTypeID;
    @Column(name = "BODY_TYPE_DESC", columnDefinition = "VARCHAR2(60)")
    private String bodyTypeDesc;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Sets only id and description; approvalStatusID stays at 0, and approver and actionTrail come
     * from their initializers.
     */
    public VehicleBodyTypeEntity() {
        bodyTypeID = 0;
        bodyTypeDesc = "";
    }

    /**
     * The argument's id picks the test. If it is positive, the ids must match; if it is 0, the
     * descriptions must match exactly and the argument's description must not be null; if it is
     * negative, the result is false. Example: if a holds id 0 with Sedan and b holds id 3 with
     * Sedan, a.equals(b) is false because 3 differs from 0, but b.equals(a) is true because a's id
     * is 0.
     */
    @Override
    public boolean equals(Object o) {
        boolean eqls = false;
        if (o instanceof VehicleBodyTypeEntity) {
            if (((VehicleBodyTypeEntity) o).getBodyTypeID() > 0) {
                eqls = ((VehicleBodyTypeEntity) o).getBodyTypeID() == getBodyTypeID();
            } else if (((VehicleBodyTypeEntity) o).getBodyTypeID() == 0) {
                eqls = ((VehicleBodyTypeEntity) o).getBodyTypeDesc().equals(getBodyTypeDesc());
            }
        }
        return eqls;
    }

    public long getBodyTypeID() {
        return bodyTypeID;
    }

    public void setBodyTypeID(long bodyTypeID) {
        this.bodyTypeID = bodyTypeID;
    }

    public String getBodyTypeDesc() {
        return bodyTypeDesc;
    }

    public void setBodyTypeDesc(String bodyTypeDesc) {
        this.bodyTypeDesc = bodyTypeDesc;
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
