/*
 * JPA entity for table PRICING_SETUP, holding one pricing configuration: whether commission goes
 * to the writing agent only or to the whole agent hierarchy, an entry date, a numeric status and
 * an approval status. The commission choice is persisted by enum ordinal and can also be set from
 * a plain int. statusBool, the profit and contingency margin, and the action trail are transient,
 * so they exist only in memory. Equality is by ID, but an ID of 0 never matches.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.CommissionApplicationType;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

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

/**
 * The PricingSetupEntity holds the pricing settings, such as how commission
 * is applied across the agent hierarchy.
 *
 *
 */
@Entity
@Table(name = "PRICING_SETUP")
public class PricingSetupEntity extends AbstractEntity implements Serializable {

    /**
     * The column holds at most 2 digits, so IDs run from 0 to 99.
     */
    @Id
    @Column(name = "PRICING_SETUP_ID", columnDefinition = "Number(2)")
    private int pricingSetupID;
    /**
     * ORDINAL stores the constant's position, so reordering the constants of
     * CommissionApplicationType would change what existing rows mean.
     */
    @Column(name = "APPLY_COMM_TO_AGENT_HIERARCHY", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private CommissionApplicationType applyCommissionToAgentTree;
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    /**
     * Not persisted, and unlike status it is kept only in memory. Each setter changes only its own
     * field.
     */
    private transient boolean statusBool;
    @Column(name = "STATUS", columnDefinition = "Number(1)")
    private int status;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so any margin set here is lost when the entity is reloaded.
     */
    private transient double profitAndContingencyMargin;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public PricingSetupEntity() {
        pricingSetupID = 0;
        entryDate = null;
        status = 0;
        profitAndContingencyMargin = 0;
        // A new setup applies commission to the writing agent only until it is changed.
        applyCommissionToAgentTree = CommissionApplicationType.APPLY_TO_WRITING_AGENT_ONLY;
        approvalStatusID = 0;
        statusBool = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PricingSetupEntity) {
            // IDs must match and be nonzero, so two setups with ID 3 are equal, while a setup with
            // ID 0 equals nothing, not even itself.
            if (((PricingSetupEntity) obj).getPricingSetupID() == this.getPricingSetupID() && !(this.getPricingSetupID() == 0)) {
                return true;
            }
        }
        return false;
    }

    public int getPricingSetupID() {
        return pricingSetupID;
    }

    public void setPricingSetupID(int pricingSetupID) {
        this.pricingSetupID = pricingSetupID;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getProfitAndContingencyMargin() {
        return profitAndContingencyMargin;
    }

    public void setProfitAndContingencyMargin(double profitAndContingencyMargin) {
        this.profitAndContingencyMargin = profitAndContingencyMargin;
    }

    public boolean isStatusBool() {
        return statusBool;
    }

    public void setStatusBool(boolean statusBool) {
        this.statusBool = statusBool;
    }

    public CommissionApplicationType getApplyCommissionToAgentTree() {
        return applyCommissionToAgentTree;
    }

    public void setApplyCommissionToAgentTree(CommissionApplicationType applyCommissionToAgentTree) {
        this.applyCommissionToAgentTree = applyCommissionToAgentTree;
    }

    /**
     * Maps 0 to writing agent only and 1 to agent hierarchy. Any other number, such as 2, leaves
     * the current setting unchanged.
     */
    public void setApplyCommissionToAgentTree(int applyCommissionToAgentTreeOrd) {
        if (applyCommissionToAgentTreeOrd == 0) {
            this.applyCommissionToAgentTree = CommissionApplicationType.APPLY_TO_WRITING_AGENT_ONLY;
        } else if (applyCommissionToAgentTreeOrd == 1) {
            this.applyCommissionToAgentTree = CommissionApplicationType.APPLY_TO_AGENT_HIERARCHY;

        }
    }

    public String getApprover() {
        return approver;
    }

    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}
