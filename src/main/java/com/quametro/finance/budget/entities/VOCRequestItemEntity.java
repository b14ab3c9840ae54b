/*
 * Maps one row of BUDGET_VOC_REQ_ITEM, which records a requested amount against a source budget
 * entry and a destination budget entry under a vote-of-charge request, along with its approval
 * status and approver name. Only the fields annotated with @Column are stored in the table. The
 * Java-transient fields hold department IDs, line-item IDs and their names, plus an action-trail
 * object, which callers set through the setters. Equality and hashing use the same three keys, so
 * an item's own ID and amount play no part when items are compared or collected.
 */
package com.quametro.finance.budget.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BUDGET_VOC_REQ_ITEM")
public class VOCRequestItemEntity extends AbstractEntity implements Serializable {
    /**
     * The key has no generation strategy, so it is an assigned key: it must be set through
     * setVocRequestItemID before the row is persisted.
     */
    @Id
    @Column(name = "VOC_REQUEST_ITEM_ID", columnDefinition = "NUMBER(10)")
    private long vocRequestItemID;
    @Column(name = "VOTE_OF_CHARGE_ID", columnDefinition = "NUMBER(10)")
    private long voteOfChargeID;
    @Column(name = "SRC_BUDGET_ENTRY_ID", columnDefinition = "NUMBER(10)")
    private long sourceBudgetEntryID;
    @Column(name = "DEST_BUDGET_ENTRY_ID", columnDefinition = "NUMBER(10)")
    private long destBudgetEntryID;
    @Column(name = "REQ_BUDGET_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double budgetAmount;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    /**
     * Java-transient fields are not mapped to columns by JPA and are skipped by serialization.
     * After deserialization they come back as null or 0, not the empty strings and zeros the
     * constructor sets, because neither field initializers nor this class's constructor run then.
     */
    private transient String srcBudgetLineItemName;
    private transient String destBudgetLineItemName;
    private transient String srcDepartmentName;
    private transient String destDepartmentName;
    private transient long destBudgetLineItemID;
    private transient long sourceDepartmentID;
    private transient long destDepartmentID;
    private transient long sourceBudgetLineItemID;
    /**
     * Initialised at declaration rather than in the constructor. It is still null on a
     * deserialized copy, so getActionTrail can return null there.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Starts every ID and the amount at 0 and every string at empty, so a fresh instance never
     * returns a null string from its getters.
     */
    public VOCRequestItemEntity() {
        this.vocRequestItemID = 0;
        this.voteOfChargeID = 0;
        this.sourceDepartmentID = 0;
        this.destDepartmentID = 0;
        this.sourceBudgetEntryID = 0;
        this.sourceBudgetLineItemID = 0;
        this.budgetAmount = 0;
        this.destBudgetEntryID = 0;
        this.destBudgetLineItemID = 0;
        this.approvalStatusID = 0;
        this.approver = "";
        this.srcBudgetLineItemName = "";
        this.destBudgetLineItemName = "";
        this.srcDepartmentName = "";
        this.destDepartmentName = "";
    }

    /**
     * Two items are equal when their vote-of-charge ID, source entry ID and destination entry ID
     * all match; item ID, amount, status and approver are ignored. For example, items 5 and 9 that
     * both carry vote-of-charge 3, source 10 and destination 20 are equal, so a HashSet keeps only
     * one of them.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof VOCRequestItemEntity
                && ((VOCRequestItemEntity) o).getVoteOfChargeID() == this.getVoteOfChargeID()
                && ((VOCRequestItemEntity) o).getSourceBudgetEntryID() == this.getSourceBudgetEntryID()
                && ((VOCRequestItemEntity) o).getDestBudgetEntryID() == this.getDestBudgetEntryID();
    }

    /**
     * Hashes exactly the three IDs that equals compares, so equal items share a hash. Changing any
     * of them while the item sits in a hash-based collection leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getVoteOfChargeID(), getSourceBudgetEntryID(), getDestBudgetEntryID());
    }

    public long getVocRequestItemID() {
        return vocRequestItemID;
    }

    public void setVocRequestItemID(long vocRequestItemID) {
        this.vocRequestItemID = vocRequestItemID;
    }

    public long getVoteOfChargeID() {
        return voteOfChargeID;
    }

    public void setVoteOfChargeID(long voteOfChargeID) {
        this.voteOfChargeID = voteOfChargeID;
    }

    public long getSourceDepartmentID() {
        return sourceDepartmentID;
    }

    public void setSourceDepartmentID(long sourceDepartmentID) {
        this.sourceDepartmentID = sourceDepartmentID;
    }

    public long getDestDepartmentID() {
        return destDepartmentID;
    }

    public void setDestDepartmentID(long destDepartmentID) {
        this.destDepartmentID = destDepartmentID;
    }

    public long getSourceBudgetEntryID() {
        return sourceBudgetEntryID;
    }

    public void setSourceBudgetEntryID(long sourceBudgetEntryID) {
        this.sourceBudgetEntryID = sourceBudgetEntryID;
    }

    public long getSourceBudgetLineItemID() {
        return sourceBudgetLineItemID;
    }

    public void setSourceBudgetLineItemID(long sourceBudgetLineItemID) {
        this.sourceBudgetLineItemID = sourceBudgetLineItemID;
    }

    public double getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public long getDestBudgetEntryID() {
        return destBudgetEntryID;
    }

    public void setDestBudgetEntryID(long destBudgetEntryID) {
        this.destBudgetEntryID = destBudgetEntryID;
    }

    public long getDestBudgetLineItemID() {
        return destBudgetLineItemID;
    }

    public void setDestBudgetLineItemID(long destBudgetLineItemID) {
        this.destBudgetLineItemID = destBudgetLineItemID;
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

    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getSrcDepartmentName() {
        return srcDepartmentName;
    }

    public void setSrcDepartmentName(String srcDepartmentName) {
        this.srcDepartmentName = srcDepartmentName;
    }

    public String getDestDepartmentName() {
        return destDepartmentName;
    }

    public void setDestDepartmentName(String destDepartmentName) {
        this.destDepartmentName = destDepartmentName;
    }

    public String getSrcBudgetLineItemName() {
        return srcBudgetLineItemName;
    }

    public void setSrcBudgetLineItemName(String srcBudgetLineItemName) {
        this.srcBudgetLineItemName = srcBudgetLineItemName;
    }

    public String getDestBudgetLineItemName() {
        return destBudgetLineItemName;
    }

    public void setDestBudgetLineItemName(String destBudgetLineItemName) {
        this.destBudgetLineItemName = destBudgetLineItemName;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}
