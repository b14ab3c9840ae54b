/*
 * Maps one row of VEHICLE_MAKE to a JPA entity with an id, a make description, an approval status
 * and an approver name, plus a transient action trail that is not persisted. Its equals follows
 * the same id-or-description rule as VehicleBodyTypeEntity.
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
@Table(name = "VEHICLE_MAKE")
public class VehicleMakeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "MAKE_ID", columnDefinition = "Number(10)")
    private long makeID;
    @Column(name = "MAKE_DESC", columnDefinition = "VARCHAR2(50)")
    private String makeDesc;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Only id and description are set here; approvalStatusID keeps its default of 0.
     */
    public VehicleMakeEntity() {
        makeID = 0;
        makeDesc = "";
    }

    /**
     * The argument alone decides which test runs. A positive id is compared with this id; an id of
     * 0 makes the descriptions decide, case-sensitively, with the argument's description required
     * to be non-null; a negative id yields false. So a make with id 0 described Alpha equals one
     * with id 9 described Alpha only when it is the argument, not the receiver.
     */
    @Override
    public boolean equals(Object o) {
        boolean eqls = false;
        if (o instanceof VehicleMakeEntity) {
            if (((VehicleMakeEntity) o).getMakeID() > 0) {
                eqls = ((VehicleMakeEntity) o).getMakeID() == getMakeID();
            } else if (((VehicleMakeEntity) o).getMakeID() == 0) {
                eqls = ((VehicleMakeEntity) o).getMakeDesc().equals(getMakeDesc());
            }
        }
        return eqls;
    }

    public long getMakeID() {
        return makeID;
    }

    public void setMakeID(long makeID) {
        this.makeID = makeID;
    }

    public String getMakeDesc() {
        return makeDesc;
    }

    public void setMakeDesc(String makeDesc) {
        this.makeDesc = makeDesc;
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
