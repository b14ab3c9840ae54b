/*
 * Holds one reinsurer's proportion in a treaty, mapped to REIN_TREATY_MEMBER, with approval status
 * and approver. The treaty link is kept in arrangementID but stored in the TREATY_ID column.
 * Equality and hash code both use that link and the reinsurer ID. So two members for the same
 * reinsurer on the same treaty count as one in hash-based collections, whatever their member IDs.
 * The reinsurer name and action trail are transient.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "REIN_TREATY_MEMBER")

public class ReinTreatyMemberEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "REIN_TREATY_MEMBER_ID", columnDefinition = "NUMBER(10)")
    private long reinTreatyMemberID;
    /**
     * The Java name is arrangementID but the column is TREATY_ID, so JPQL queries must use
     * arrangementID.
     */
    @Column(name ="TREATY_ID",columnDefinition ="Number(12)")
    private long arrangementID;
    @Column(name = "REINSURER_ID", columnDefinition = "VARCHAR2(10)")
    private String reinsurerID;
    @Column(name = "REINSURER_PROPORTION", columnDefinition = "DOUBLE PRECISION")
    private double reinsurerProportion;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    private transient String reinsurerName;

    /**
     * Strings start empty rather than null, and the proportion starts at 0.
     */
    public ReinTreatyMemberEntity() {
        reinTreatyMemberID = 0;
        arrangementID = 0;
        reinsurerID = "";
        reinsurerProportion = 0;
        reinsurerName = "";
    }

    /**
     * Compares the treaty link as a primitive and the reinsurer ID with Objects.equals, so two
     * null IDs count as equal; member ID, proportion and name are ignored. For example, members 7
     * and 9, both on treaty 100 for reinsurer R1, are equal.
     */
    public boolean equals(Object o) {
        return (o instanceof ReinTreatyMemberEntity) && ((ReinTreatyMemberEntity) o).getArrangementID() == this.getArrangementID()
                && Objects.equals(((ReinTreatyMemberEntity) o).getReinsurerID(), this.getReinsurerID());
    }

    /**
     * Hashes the same two values that equals compares, so equal members share a hash and a HashSet
     * keeps one per treaty and reinsurer.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getArrangementID(), getReinsurerID());
    }

    public long getReinTreatyMemberID() {
        return reinTreatyMemberID;
    }

    public void setReinTreatyMemberID(long reinTreatyMemberID) {
        this.reinTreatyMemberID = reinTreatyMemberID;
    }

    public String getReinsurerID() {
        return reinsurerID;
    }

    public void setReinsurerID(String reinsurerID) {
        this.reinsurerID = reinsurerID;
    }

    public double getReinsurerProportion() {
        return reinsurerProportion;
    }

    public void setReinsurerProportion(double reinsurerProportion) {
        this.reinsurerProportion = reinsurerProportion;
    }

    public long getArrangementID() {
        return arrangementID;
    }

    public void setArrangementID(long arrangementID) {
        this.arrangementID = arrangementID;
    }

    public String getReinsurerName() {
        return reinsurerName;
    }

    public void setReinsurerName(String reinsurerName) {
        this.reinsurerName = reinsurerName;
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
    
    

}
