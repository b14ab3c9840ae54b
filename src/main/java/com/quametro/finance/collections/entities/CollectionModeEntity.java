/*
 * Maps a collection mode row in COLLECTION_MODE with its approval status, approver name and an
 * in-memory action trail. Equality compares only the mode names, so two modes with different IDs
 * but the same name count as equal.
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
@Table(name = "COLLECTION_MODE")
public class CollectionModeEntity extends AbstractEntity implements Serializable {

    public final static int APPROVED_STATUS = 1;
    @Id
    @Column(name = "COLLECT_MODE_ID", columnDefinition = "NUMBER(10)")
    private long collectModeID;
    @Column(name = "COLLECT_MODE_NAME", columnDefinition = "VARCHAR2(100)")
    private String collectModeName;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so never stored in the table or serialized; after deserialization it is null
     * rather than a new trail object.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public CollectionModeEntity() {
        // The name defaults to "" instead of null, so a fresh instance never has a null name;
        // approvalStatusID stays at 0.
        collectModeID = 0;
        collectModeName = "";
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CollectionModeEntity) {
            CollectionModeEntity otherMode = (CollectionModeEntity) other;
            // With both names at the default "", two new instances compare equal; a null name on
            // the other object throws NullPointerException.
            return otherMode.getCollectModeName().equals(getCollectModeName());
        } else {
            return false;
        }
    }

    public long getCollectModeID() {
        return collectModeID;
    }

    public void setCollectModeID(long collectModeID) {
        this.collectModeID = collectModeID;
    }

    public String getCollectModeName() {
        return collectModeName;
    }

    public void setCollectModeName(String collectModeName) {
        this.collectModeName = collectModeName;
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
        this.actionTrail = actionTrail;
    }
}
