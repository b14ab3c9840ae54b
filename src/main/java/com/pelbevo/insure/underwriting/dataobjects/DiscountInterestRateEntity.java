/*
 * Holds one discount interest rate row of DISCOUNT_INTRST_RATE, keyed by an int ID, along with its
 * entry date, a numeric status, an approval status ID and the approver's name. Every column field
 * starts at 0, empty or null, so a new instance is blank until its setters fill it. The two
 * transient fields stay in memory only and are neither persisted nor serialized.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "DISCOUNT_INTRST_RATE")
public class DiscountInterestRateEntity extends AbstractEntity implements Serializable {

    /**
     * No generation strategy is declared, so the caller supplies this key; if it is left at 0, two
     * new rows would share the same key.
     */
    @Id
    @Column(name = "DISC_INTRST_RATE_ID", columnDefinition = "Number(12)")
    private int discountInterestRateID = 0;
    @Column(name = "DISC_INTRST_RATE", columnDefinition = "DOUBLE PRECISION")
    private double discountInterestRate = 0;
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate = null;
    /**
     * In-memory flag kept beside the persisted int status. No code in this class converts between
     * the two, so changing one leaves the other as it was.
     */
    private transient boolean statusBool = false;
    @Column(name = "STATUS", columnDefinition = "Number(1)")
    private int status = 0;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Starts as a fresh BusinessActionTrailEntity, so getActionTrail() returns non-null unless
     * setActionTrail(null) is called. Because the field is transient, it is skipped by
     * serialization and is null after deserialization.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    public int getDiscountInterestRateID() {
        return discountInterestRateID;
    }

    public void setDiscountInterestRateID(int discountInterestRateID) {
        this.discountInterestRateID = discountInterestRateID;
    }

    public double getDiscountInterestRate() {
        return discountInterestRate;
    }

    public void setDiscountInterestRate(double discountInterestRate) {
        this.discountInterestRate = discountInterestRate;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public boolean isStatusBool() {
        return statusBool;
    }

    public void setStatusBool(boolean statusBool) {
        this.statusBool = statusBool;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
     * Overrides the inherited approver setter and stores the name in APPROVER_NAME, which the
     * column definition limits to 60 characters.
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
