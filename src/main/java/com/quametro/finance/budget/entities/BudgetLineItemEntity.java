/*
 * Maps one row of the BUDGET_LINE_ITEM table to an object extending AbstractEntity. Department
 * name and action trail are Java transient fields, so they are not persisted. Collections identify
 * an item by business key, not by primary key: equals matches department and name ignoring case.
 * hashCode folds the same two values in the same case-blind way, so equal objects hash alike. The
 * remaining members only read and write their fields.
 */
package com.quametro.finance.budget.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * This is a budget item. It names the purpose of a budget amount within a
 * department. A budget entry allocates a specific amount to a budget line item.
 *
 * A budget line item carries an approval status and the name of its approver.
 */
@Entity
@Table(name = "BUDGET_LINE_ITEM")
public class BudgetLineItemEntity extends AbstractEntity implements Serializable {

    /**
     * The primary key is not used by equals or hashCode, so two rows with different keys but the
     * same department and name count as equal.
     */
    @Id
    @Column(name = "BUDGET_LINE_ITEM_ID", columnDefinition = "NUMBER(10)")
    private long budgetLineItemID;
    @Column(name = "BUDGET_LINE_ITEM_NAME", columnDefinition = "VARCHAR2(150)")
    private String budgetLineItemName;
    @Column(name = "BUDGET_LINE_ITEM_DESC", columnDefinition = "VARCHAR2(255)")
    private String budgetLineItemDesc;
    @Column(name = "DEPARTMENT_ID", columnDefinition = "NUMBER(10)")
    private long departmentID;
    /**
     * Stored as the constant's ordinal, so NONE is 0, EXPENSE 1 and REVENUE 2; reordering or
     * inserting constants in BudgetTransactType would change what existing rows mean.
     */
    @Column(name = "ACCTING_PERIOD_INTERVAL", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private BudgetTransactType budgetTransactType;
    //The approval status of the budget line item
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    //An officer who rejected or approved the line item
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    //The department unit (eg Admin Dept, Hostels Dept) budget was allocated to
    private transient String departmentName;
    //Since each entity keeps track of its create/modify activity
    private transient BusinessActionTrailEntity actionTrail;

    /**
     * Strings start empty and the type starts at NONE, so a new object has no null fields until a
     * setter stores one.
     */
    public BudgetLineItemEntity() {
        this.budgetLineItemID = 0;
        this.budgetLineItemName = "";
        this.budgetLineItemDesc = "";
        this.departmentID = 0;
        this.approvalStatusID = 0;
        this.approver = "";
        this.departmentName = "";
        this.actionTrail = new BusinessActionTrailEntity();
        this.budgetTransactType = BudgetTransactType.NONE;
    }

    @Override
    public boolean equals(Object obj) {
        // Names are compared ignoring case, so "Fuel" and "FUEL" in the same department are equal.
        // A null name on the other object throws NullPointerException here, while a null name on
        // this object just gives false.
        return (obj instanceof BudgetLineItemEntity)
                && ((BudgetLineItemEntity) obj).getBudgetLineItemName().equalsIgnoreCase(this.getBudgetLineItemName())
                && ((BudgetLineItemEntity) obj).getDepartmentID() == this.getDepartmentID();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit department id into 32 bits by XOR-ing its high half onto its low half,
        // as Long.hashCode does.
        long deptID = this.getDepartmentID();
        int hash = (int) (deptID ^ (deptID >>> 32));
        String name = this.getBudgetLineItemName();
        // With a null name, the hash is the department part alone.
        if (name != null) {
            for (int codePoint : name.codePoints().toArray()) {
                // Upper-casing then lower-casing each code point makes letters that differ only in
                // case hash alike, matching equalsIgnoreCase. With department 5, "Ab" and "AB"
                // both give 31*5+97=252, then 31*252+98=7910.
                hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(codePoint));
            }
        }
        return hash;
    }

    public long getBudgetLineItemID() {
        return budgetLineItemID;
    }

    public void setBudgetLineItemID(long budgetLineItemID) {
        this.budgetLineItemID = budgetLineItemID;
    }

    public String getBudgetLineItemName() {
        return budgetLineItemName;
    }

    public void setBudgetLineItemName(String budgetLineItemName) {
        this.budgetLineItemName = budgetLineItemName;
    }

    public String getBudgetLineItemDesc() {
        return budgetLineItemDesc;
    }

    public void setBudgetLineItemDesc(String budgetLineItemDesc) {
        this.budgetLineItemDesc = budgetLineItemDesc;
    }

    public long getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(long departmentID) {
        this.departmentID = departmentID;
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

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public BudgetTransactType getBudgetTransactType() {
        return budgetTransactType;
    }

    public void setBudgetTransactType(BudgetTransactType budgetTransactType) {
        this.budgetTransactType = budgetTransactType;
    }

}
