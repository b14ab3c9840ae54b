/*
 * Maps one DEPOSIT_TYPE row: a deposit type name in a VARCHAR2(15) column with its ID and approval
 * fields, plus a transient action trail kept outside the table. Equality and hashing depend only
 * on the name, so two objects with different IDs but the same name count as one deposit type in
 * sets and maps.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table (name="DEPOSIT_TYPE")
public class DepositTypeEntity extends AbstractEntity implements Serializable {

    // Primary key, 0 on a new object and ignored by equals and hashCode.
    @Id
    @Column(name="DEPOSIT_TYPE_ID" , columnDefinition="NUMBER(12)")
    private long depositTypeID;
    
    @Column(name="DEPOSIT_TYPE_NAME" , columnDefinition="VARCHAR2(15)")
    private String depositTypeName;
    
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID = 0;
    
    @Column(name="APPROVER_NAME" ,columnDefinition="Varchar2(60)")
    private String approver = "";
    
    // Transient, so it is neither persisted nor serialized, and a deserialized copy holds null
    // here.
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public DepositTypeEntity() {
        super();
        depositTypeID = 0;
        depositTypeName = "";
    }

    // Compares names with String.equals, so case matters: "Fixed" and "fixed" are different types.
    // The call is made on the other object's name, so that name must be non-null; the
    // constructor's empty string meets this until a setter passes null.
    public boolean equals(Object other){
        return (other instanceof DepositTypeEntity 
                && ((DepositTypeEntity)other).getDepositTypeName().equals(this.getDepositTypeName()));
    }

    // Consistent with equals: derived from the name only.
    public int hashCode(){
        // A null name hashes to 0 here rather than throwing.
        return depositTypeName == null ? 0 : depositTypeName.hashCode();
    }
    
    /**
     * @return the depositTypeID
     */
    public long getDepositTypeID() {
        return depositTypeID;
    }

    /**
     * @param depositTypeID the depositTypeID to set
     */
    public void setDepositTypeID(long depositTypeID) {
        this.depositTypeID = depositTypeID;
    }

    /**
     * @return the depositTypeName
     */
    public String getDepositTypeName() {
        return depositTypeName;
    }

    /**
     * @param depositTypeName the depositTypeName to set
     */
    public void setDepositTypeName(String depositTypeName) {
        this.depositTypeName = depositTypeName;
    }

    /**
     * @return the approvalStatusID
     */
    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    /**
     * @param approvalStatusID the approvalStatusID to set
     */
    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    /**
     * @return the approver
     */
    public String getApprover() {
        return approver;
    }

    /**
     * @param approver the approver to set
     */
    public void setApprover(String approver) {
        this.approver = approver;
    }

    /**
     * @return the actionTrail
     */
    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    /**
     * @param actionTrail the actionTrail to set
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
    
    
    
}
