/*
 * Maps a note's ID, number, approval status and approver name to columns, and carries an action
 * trail that is not a column; each field has a plain getter and setter.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of DEBIT_CREDIT_NOTE, searched by example from the debit note console.
 */
@Entity
@Table(name = "DEBIT_CREDIT_NOTE")
public class DebitCreditNoteEntity extends AbstractEntity implements Serializable {

    /**
     * The primary key; as a long it starts at 0 in a new instance.
     */
    @Id
    @Column(name = "NOTE_ID", columnDefinition = "NUMBER(10)")
    private long noteID;
    @Column(name = "NOTE_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String noteNumber;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    /**
     * Held as approver but stored in APPROVER_NAME; it starts empty rather than null.
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
    private String approver = "";
    /**
     * Being transient, it is neither persisted nor serialized, so after deserialization it is null
     * rather than a fresh trail.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * ID 0 and an empty number, so a fresh instance adds no criterion to a query by example.
     */
    public DebitCreditNoteEntity() {
        noteNumber = "";
    }

    public long getNoteID() {
        return noteID;
    }

    public void setNoteID(long noteID) {
        this.noteID = noteID;
    }

    public String getNoteNumber() {
        return noteNumber;
    }

    public void setNoteNumber(String noteNumber) {
        this.noteNumber = noteNumber;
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
     * The override means a supertype declares setApprover, so callers through that supertype store
     * into this column.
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
