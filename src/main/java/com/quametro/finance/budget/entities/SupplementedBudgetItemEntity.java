package com.quametro.finance.budget.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The additional amount a supplemented budget adds to one budget entry.
 * A budget entry appears at most once in the same supplemented budget.
 */
@Entity
@Table(name = "BUDGET_EXTRA_ITEM")
public class SupplementedBudgetItemEntity extends AbstractEntity implements Serializable {

    //Entity id
    @Id
    @Column(name = "SUPPLEMENT_BUDG_ITEM", columnDefinition = "NUMBER(10)")
    private long supplementBudgetItemID;
    //Identifies the budget request for which this item is associated
    @Column(name = "ADD_BUDGET_ENTRY_ID", columnDefinition = "NUMBER(10)")
    private long addBudgetEntryID;
    //Identifies the budget entry for which the budget amount is added to
    @Column(name = "BUDGET_ENTRY_ID", columnDefinition = "NUMBER(10)")
    private long budgetEntryID;
    //The sum amount to be added to allocated budget
    @Column(name = "BUDGET_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double budgetAmount;
    //The approval status of the supplementary budget item
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    //An officer who rejected or approved the entry
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    //Since each entity keeps track of its create/modify activity
    private transient BusinessActionTrailEntity actionTrail;

    /**
     * All IDs start at 0 and the approver starts empty. Java deserialization skips this
     * constructor, so the transient action trail comes back null.
     */
    public SupplementedBudgetItemEntity() {
        supplementBudgetItemID = 0;
        addBudgetEntryID = 0;
        budgetEntryID = 0;
        budgetAmount = 0;
        approvalStatusID = 0;
        approver = "";
        actionTrail = new BusinessActionTrailEntity();
    }

    /**
     * Equality uses budgetEntryID alone, ignoring addBudgetEntryID, amount and ID. Within one
     * request this detects a budget entry already added, but items for the same entry from two
     * different requests also compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        //A budget entry is recorded uniquely in the supplementary budget
        return (obj instanceof SupplementedBudgetItemEntity)
                && ((SupplementedBudgetItemEntity) obj).budgetEntryID == this.budgetEntryID;
    }

    @Override
    public int hashCode() {
        return (int) (budgetEntryID ^ (budgetEntryID >>> 32));
    }

    public long getSupplementBudgetItemID() {
        return supplementBudgetItemID;
    }

    public void setSupplementBudgetItemID(long supplementBudgetItemID) {
        this.supplementBudgetItemID = supplementBudgetItemID;
    }

    /**
     * Shares the column name ADD_BUDGET_ENTRY_ID with the ID of SupplementedBudgetEntity. It stays
     * 0 until set.
     */
    public long getAddBudgetEntryID() {
        return addBudgetEntryID;
    }

    public void setAddBudgetEntryID(long addBudgetEntryID) {
        this.addBudgetEntryID = addBudgetEntryID;
    }

    public long getBudgetEntryID() {
        return budgetEntryID;
    }

    public void setBudgetEntryID(long budgetEntryID) {
        this.budgetEntryID = budgetEntryID;
    }

    public double getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        this.budgetAmount = budgetAmount;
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
     * Declared in a supertype. APPROVER_NAME holds 60 characters, and this is not checked here.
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
