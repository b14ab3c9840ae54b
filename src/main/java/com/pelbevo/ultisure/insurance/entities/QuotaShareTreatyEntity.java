/*
 * Holds a treaty row in QUOTA_SHARE_TREATY: a treaty ID, the arrangement it belongs to, an insurer
 * portion and a reinsurer portion, plus approval status and approver. The portions are BigDecimal
 * in Java but stored in DOUBLE PRECISION columns. The action trail is transient and stays in
 * memory only.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "QUOTA_SHARE_TREATY")
public class QuotaShareTreatyEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name ="TREATY_ID",columnDefinition ="NUMBER(12)") 
    private long treatyID;
    @Column(name ="ARRANGEMENT_ID",columnDefinition ="NUMBER(12)")    
    private long arrangementID;
    /**
     * Held as BigDecimal but stored as a double, so digits beyond a double's precision may not
     * survive a save and reload; the same holds for reinsurerPortion.
     */
    @Column(name = "INSURER_PORTION", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal insurerPortion;    
    @Column(name = "REINSURER_PORTION", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal reinsurerPortion;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    /**
     * Starts as an empty string rather than null.
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    //*******Attributes with Transient Modifier are not persistent*************
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * The portions start at BigDecimal.ZERO rather than null, so BigDecimal arithmetic on a new
     * treaty works before any setter runs. The approval status stays at the int default of 0.
     */
    public QuotaShareTreatyEntity() {
        treatyID = 0;
        arrangementID = 0;
        insurerPortion = BigDecimal.ZERO;
        reinsurerPortion = BigDecimal.ZERO;
    }

    
    public long getTreatyID() {
        return treatyID;
    }

    public void setTreatyID(long treatyID) {
        this.treatyID = treatyID;
    }

    public long getArrangementID() {
        return arrangementID;
    }

    public void setArrangementID(long arrangementID) {
        this.arrangementID = arrangementID;
    }

    public BigDecimal getInsurerPortion() {
        return insurerPortion;
    }

    public void setInsurerPortion(BigDecimal insurerPortion) {
        this.insurerPortion = insurerPortion;
    }

    public BigDecimal getReinsurerPortion() {
        return reinsurerPortion;
    }

    public void setReinsurerPortion(BigDecimal reinsurerPortion) {
        this.reinsurerPortion = reinsurerPortion;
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
