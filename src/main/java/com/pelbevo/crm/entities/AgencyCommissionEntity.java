/*
 * JPA entity for one row of AGENCY_COMMISSION, recording an agent's commission rate and amount
 * against a sales order. Persisted columns hold the ids, rate, amount, creation date and approval
 * data. The agency code, name and type, the order number, the paid flag and the action trail are
 * transient, so they are carried on the object but not stored. An entry can point to another
 * commission through dependentAgencyCommissionID, and isWritingAgent reads that link.
 */
package com.pelbevo.crm.entities;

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
@Table(name = "AGENCY_COMMISSION")
/**
 * Class holds objects that describe the commission of an agent for an
 * introduction, for which a sales order was created.
 */
public class AgencyCommissionEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key; it stays 0 until a value is assigned.
     */
    @Id
    @Column(name = "AGENCY_COMMISSION_ID", columnDefinition = "Number(12)")
    private long agencyCommissionID;
    private transient String agencyCode;
    private transient String agencyName;
    private transient String agencyType;
    @Column(name = "AGENCY_ID", columnDefinition = "Number(12)")
    private long agencyID;
    /**
     * Zero, the constructor default, is the value isWritingAgent treats as having no dependent
     * commission.
     */
    @Column(name = "DEPENDENT_AGENCY_COMMISSION_ID", columnDefinition = "Number(12)")
    private long dependentAgencyCommissionID;
    /**
     * Rate and amount are stored side by side, and nothing in this class derives one from the
     * other, so changing the rate leaves the amount as it was.
     */
    @Column(name = "COMMISSION_RATE", columnDefinition = "DOUBLE PRECISION")
    private double commissionRate;
    @Column(name = "COMMISSION_AMT", columnDefinition = "DOUBLE PRECISION")
    private double commissionAmount;
    private transient String orderNumber;
    @Column(name = "SALES_ORDER_ID", columnDefinition = "Number(12)")
    private long salesOrderID;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day in the value is dropped
     * when it is stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "CREATE_DATE", columnDefinition = "DATE")
    private Date createDate;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Each instance gets its own new BusinessActionTrailEntity.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    private transient boolean commissionPaid;
    private transient boolean writingAgent;

    /**
     * Sets every id and amount to zero, text fields to empty strings and createDate to null, so a
     * new entry has no null strings. approvalStatusID and commissionPaid keep their Java defaults
     * of 0 and false, and approver keeps its empty-string initializer.
     */
    public AgencyCommissionEntity() {
        agencyCommissionID = 0;
        agencyID = 0;
        agencyCode = "";
        agencyName = "";
        agencyType = "";
        dependentAgencyCommissionID = 0;
        commissionRate = 0.00;
        commissionAmount = 0.00;
        orderNumber = "";
        salesOrderID = 0;
        createDate = null;
        writingAgent = false;
    }

    public long getAgencyCommissionID() {
        return agencyCommissionID;
    }

    public void setAgencyCommissionID(long agencyCommissionID) {
        this.agencyCommissionID = agencyCommissionID;
    }

    public long getAgencyID() {
        return agencyID;
    }

    public void setAgencyID(long agencyID) {
        this.agencyID = agencyID;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public long getDependentAgencyCommissionID() {
        return dependentAgencyCommissionID;
    }

    public void setDependentAgencyCommissionID(long dependentAgencyCommissionID) {
        this.dependentAgencyCommissionID = dependentAgencyCommissionID;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    public boolean isCommissionPaid() {
        return commissionPaid;
    }

    public void setCommissionPaid(boolean commissionPaid) {
        this.commissionPaid = commissionPaid;
    }

    /**
     * The answer is computed on each call from dependentAgencyCommissionID, not from the stored
     * writingAgent flag. For example, an ID of 0 gives true and an ID of 57 gives false.
     */
    public boolean isWritingAgent() {
        if (getDependentAgencyCommissionID() == 0) {
            return true;
        }
        return false;
    }

    public void setWritingAgent(boolean writingAgent) {
        this.writingAgent = writingAgent;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getSalesOrderID() {
        return salesOrderID;
    }

    public void setSalesOrderID(long salesOrderID) {
        this.salesOrderID = salesOrderID;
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
     * Overrides the AbstractEntity setter, so code holding an AbstractEntity reference reaches
     * this field.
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
