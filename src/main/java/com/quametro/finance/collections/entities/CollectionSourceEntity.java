/*
 * Maps a collection source row in COLLECTION_SRC, keyed by a numeric ID and described by free
 * text, with approval status, approver and an in-memory action trail. Two sources are equal
 * exactly when their descriptions match, whatever their IDs.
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
@Table(name = "COLLECTION_SRC")
public class CollectionSourceEntity extends AbstractEntity implements Serializable {

    public final static int APPROVED_STATUS = 1;
    @Id
    @Column(name = "SOURCE_ID", columnDefinition = "NUMBER(10)")
    private long sourceID;
    @Column(name = "SOURCE_DESC", columnDefinition = "VARCHAR2(100)")
    private String sourceDesc;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient: excluded from the row and from serialization, and null after deserialization
     * until setActionTrail supplies one.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public CollectionSourceEntity() {
        sourceID = 0;
        // The "" default lets a fresh instance be passed to another source's equals without a
        // NullPointerException.
        sourceDesc = "";
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CollectionSourceEntity) {
            CollectionSourceEntity otherSource = (CollectionSourceEntity) other;
            // Comparison is exact and case-sensitive, so "Counter" and "counter" are different
            // sources.
            return otherSource.getSourceDesc().equals(getSourceDesc());
        } else {
            return false;
        }
    }

    public long getSourceID() {
        return sourceID;
    }

    public void setSourceID(long sourceID) {
        this.sourceID = sourceID;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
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
