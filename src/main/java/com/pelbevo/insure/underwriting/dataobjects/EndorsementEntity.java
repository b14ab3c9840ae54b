/*
 * Persists one endorsement header in ENDORSEMENT, keyed by its endorsement number and tied to a
 * policy by policy number. Type and status are enums stored by ordinal. Each has an int setter
 * that maps a raw number back to a constant and leaves the field unchanged for numbers it does not
 * know. The constructor fills the strings with empty values, starts status at PENDING and turns
 * the inherited audit-trail setting off. Identity for equals and hashCode rests on the endorsement
 * number alone.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ENDORSEMENT")
public class EndorsementEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name="ENDORSEMENT_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String endorsementNumber;
    @Column(name="POLICY_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String policyNumber;
    /**
     * Stored as the enum's ordinal in one digit, so reordering EndorsementType constants would
     * change what saved rows mean. The constructor leaves it null.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name="ENDORSEMENT_TYPE", columnDefinition = "NUMBER(1)")
    private EndorsementType endorsementType;
    @Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
    private String userName;
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    @Column(name = "ENDORSEMENT_STATUS", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private StatusType status;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    public EndorsementEntity() {
        this.endorsementNumber = "";
        this.policyNumber = "";
        this.userName = "";
        this.status = StatusType.PENDING;
        this.setSuppressAuditTrail(true);
    }

    @Override
    public boolean equals(Object obj) {
        // Two endorsements are equal when their numbers match, whatever their policy, type or
        // status. Any argument that is not an EndorsementEntity, null included, gives false.
        return (obj instanceof EndorsementEntity ? ((EndorsementEntity) obj).getEndorsementNumber().equals(this.getEndorsementNumber()) : false);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal endorsements land in the same hash
        // bucket; a null number hashes to 0.
        return (this.getEndorsementNumber() == null ? 0 : this.getEndorsementNumber().hashCode());
    }

    public String getEndorsementNumber() {
        return endorsementNumber;
    }

    public void setEndorsementNumber(String endorsementNumber) {
        this.endorsementNumber = endorsementNumber;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public EndorsementType getEndorsementType() {
        return endorsementType;
    }

    public void setEndorsementType(EndorsementType endorsementType) {
        this.endorsementType = endorsementType;
    }
    
    public void setEndorsementType(int endorsementTypeOrd){
        // Compares against each constant's ordinal(), so the mapping follows the enum's
        // declaration order. For example, 2 gives NAME_CHANGE, while 6 or -1 matches no branch and
        // keeps the old type.
        if(endorsementTypeOrd == EndorsementType.ADDITIONAL_PREMIUM.ordinal()){
            this.endorsementType = EndorsementType.ADDITIONAL_PREMIUM;
        }else if(endorsementTypeOrd == EndorsementType.REDUCED_PREMIUM.ordinal()){
            this.endorsementType = EndorsementType.REDUCED_PREMIUM;
        }else if(endorsementTypeOrd == EndorsementType.NAME_CHANGE.ordinal()){
            this.endorsementType = EndorsementType.NAME_CHANGE;
        }else if(endorsementTypeOrd == EndorsementType.ADDRESS_CHANGE.ordinal()){
            this.endorsementType = EndorsementType.ADDRESS_CHANGE;
        }else if(endorsementTypeOrd == EndorsementType.BENEFICIARY_CHANGE.ordinal()){
            this.endorsementType = EndorsementType.BENEFICIARY_CHANGE;
        }else if(endorsementTypeOrd == EndorsementType.BANKDETAIL_CHANGE.ordinal()){
            this.endorsementType = EndorsementType.BANKDETAIL_CHANGE;
        }
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }
    
    public void setStatus(int statusOrd){
        // Uses fixed numbers rather than ordinal(): 0 gives NONE, 1 PENDING, 2 ACTIVE and 3
        // INACTIVE. Any other number, such as 4, keeps the current status.
        if(statusOrd == 0){
            this.status = StatusType.NONE;
        }else if(statusOrd == 1){
            this.status = StatusType.PENDING;
        }else if(statusOrd == 2){
            this.status = StatusType.ACTIVE;
        }else if(statusOrd == 3){
            this.status = StatusType.INACTIVE;
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
     * Stores the approver name written to APPROVER_NAME; the field starts as an empty string.
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

}
