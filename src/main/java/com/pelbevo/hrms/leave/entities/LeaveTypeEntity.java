/*
 * JPA entity mapped to the LEAVE_TYPE table, holding one leave type keyed by LEAVE_TYPE_ID with
 * its description, a pay change ID, a duration and the kind of that duration, plus an approval
 * status and approver name. Transient fields carry a pay change description and an action trail
 * that are never written to the table. The duration kind can be set either as the enum or as an
 * int code.
 */
package com.pelbevo.hrms.leave.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LEAVE_TYPE")
public class LeaveTypeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "LEAVE_TYPE_ID", columnDefinition = "Number(2)")
    private int leaveTypeID;
    @Column(name = "LEAVE_TYPE_DESC", columnDefinition = "VARCHAR2(100)")
    private String leaveTypeDesc;
    /**
     * Same column name and NUMBER(3) width as the key of EmployeePayChangeEntity; the constructor
     * starts it at 0.
     */
    @Column(name = "PAY_CHANGE_ID", columnDefinition = "NUMBER(3)")
    private int payChangeID;
    /**
     * Stored by ordinal, so the column holds the constant's position in DurationType; reordering
     * or inserting constants changes how existing rows read back.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "DURATION_TYPE", columnDefinition = "Number(1)")
    private DurationType durationType;
    @Column(name = "DURATION", columnDefinition = "Number(3)")
    private int duration;

    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * Not persisted: the transient modifier keeps it out of both the table mapping and Java
     * serialization, so a caller must fill it after loading.
     */
    private transient String payChangeDesc;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Starts strings at empty and numbers at zero; durationType is left null until a setter runs.
     */
    public LeaveTypeEntity() {
        this.leaveTypeID = 0;
        this.leaveTypeDesc = "";
        this.payChangeID = 0;
        this.duration = 0;
        this.payChangeDesc = "";
    }

    public int getLeaveTypeID() {
        return leaveTypeID;
    }

    public void setLeaveTypeID(int leaveTypeID) {
        this.leaveTypeID = leaveTypeID;
    }

    public String getLeaveTypeDesc() {
        return leaveTypeDesc;
    }

    public void setLeaveTypeDesc(String leaveTypeDesc) {
        this.leaveTypeDesc = leaveTypeDesc;
    }

    public DurationType getDurationType() {
        return durationType;
    }

    public void setDurationType(DurationType durationType) {
        this.durationType = durationType;
    }

    /**
     * Maps 0 to FIXED_DURATION_TYPE and 1 to VARIABLE_DURATION_TYPE; any other code, such as 2,
     * keeps the current value, which is null on a new instance.
     */
    public void setDurationType(int durationType) {
        if (durationType == 0) {
            this.durationType = DurationType.FIXED_DURATION_TYPE;
        } else if (durationType == 1) {
            this.durationType = DurationType.VARIABLE_DURATION_TYPE;
        }
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPayChangeID() {
        return payChangeID;
    }

    public void setPayChangeID(int payChangeID) {
        this.payChangeID = payChangeID;
    }

    public String getPayChangeDesc() {
        return payChangeDesc;
    }

    public void setPayChangeDesc(String payChangeDesc) {
        this.payChangeDesc = payChangeDesc;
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
     * Overrides a supertype setter; the value goes to APPROVER_NAME, sized at 60 characters by its
     * column definition.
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
