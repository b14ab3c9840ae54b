package com.quametro.finance.budget.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A Budget Entry is the actual budget amount allocated to a Budget Line Item
 * for a department over a period of a financial year.
 */
@Entity
@Table(name = "BUDGET_ENTRY")
public class BudgetEntryEntity extends AbstractEntity implements Serializable {

    //Entity id
    @Id
    @Column(name = "BUDGET_ENTRY_ID", columnDefinition = "NUMBER(10)")
    private long budgetEntryID;
    //We need to know what item a budget was allocated for
    @Column(name = "BUDGET_LINE_ITEM_ID", columnDefinition = "NUMBER(10)")
    private long budgetLineItemID;
    //The department unit (eg Admin Dept, Hostels Dept) budget was allocated to
    @Column(name = "DEPARTMENT_ID", columnDefinition = "NUMBER(10)")
    private long departmentID;

    /**
     * The allocation itself. Supplementary sums are kept apart in totalSupplementaryAmount, so
     * this value alone excludes them.
     */
    @Column(name = "BUDGET_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double budgetAmount;
    //Total of the extra sums added to this budget
    @Column(name = "TOTAL_ADDED_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double totalSupplementaryAmount;
    //The amount spent against the budget
    @Column(name = "SPENT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double spentAmount;
    //The percent of the budget that has been spent
    @Column(name = "SPEND_PERCENT", columnDefinition = "DOUBLE PRECISION")
    private double spendPercent;
    //This is the difference between the amount budgeted and the spent amount
    @Column(name = "BUDGET_BALANCE", columnDefinition = "DOUBLE PRECISION")
    private double budgetBalance;
    //This is the currency the budget amount is specified in
    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
    private String currencyCode;
    //The financial year the budget was allocated in
    @Column(name = "FIN_YEAR_ID", columnDefinition = "NUMBER(10)")
    private int financialYearID;
    //Budget is parcelled for various intervals within a financial year.
    @Column(name = "START_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date startDate;
    /**
     * End of the interval begun by startDate. Both dates start as null and both take part in
     * equals.
     */
    @Column(name = "END_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date endDate;
    //A budget entry can be either expense or revenue
    @Column(name = "BUDGET_TRANSACT_TYP", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private BudgetTransactType budgetTransactType;
    //The approval status of the budget entry
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    //An officer who rejected or approved the entry
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    //Name of the budget line item, kept for display
    private transient String budgetLineItemName;
    //The department unit (eg Admin Dept, Hostels Dept) budget was allocated to
    private transient String departmentName;
    //For financial year No. to refer to year when budget was allocated
    private transient int financialYearNumber;
    //The total budget amount (eg allocation + total supplementary amount)
    private transient double extraBudgetAmountPlaceholderUnused;
    /**
     * Not persisted, and never computed here from budgetAmount and totalSupplementaryAmount. It
     * holds whatever setTotalBudgetAmount last received.
     */
    private transient double totalBudgetAmount;
    //The amount in a budget line item beyond what was initially set
    private transient double extraBudgetAmount;
    //For the percent of the overall unit's budget a current budget entry amount takes
    private transient double percentOfTotal;
    //The supplementary budgets that added amounts to this budget
    private transient List<SupplementedBudgetEntity> supplementedBudgetList;
    //Since each entity keeps track of its create/modify activity
    private transient BusinessActionTrailEntity actionTrail;

    /**
     * Every string starts empty, and the list and action trail start as fresh objects, so a new
     * entity holds no null except the two dates. Java deserialization does not run this
     * constructor, so transient fields come back as null or zero.
     */
    public BudgetEntryEntity() {
        budgetEntryID = 0;
        budgetLineItemID = 0;
        departmentID = 0;
        budgetAmount = 0;
        spentAmount = 0;
        budgetBalance = 0;
        spendPercent = 0;
        percentOfTotal = 0;
        currencyCode = "";
        financialYearID = 0;
        financialYearNumber = 0;
        totalSupplementaryAmount = 0;
        totalBudgetAmount = 0;
        startDate = null;
        endDate = null;
        approvalStatusID = 0;
        approver = "";
        budgetLineItemName = "";
        departmentName = "";
        extraBudgetAmount = 0;
        // NONE is saved as ordinal 0 in BUDGET_TRANSACT_TYP until EXPENSE or REVENUE is chosen.
        budgetTransactType = BudgetTransactType.NONE;
        supplementedBudgetList = new ArrayList<>();
        actionTrail = new BusinessActionTrailEntity();
    }

    /**
     * Equality ignores the entry ID, department and amounts. Two entries match when they share
     * line item, financial year, start date and end date. List lookups such as contains and remove
     * use this, so an entry for the same line item and period counts as already present even if
     * its ID differs.
     */
    @Override
    public boolean equals(Object obj) {
        //A budget line item is unique to its financial year and period
        return (obj instanceof BudgetEntryEntity)
                && ((BudgetEntryEntity) obj).getBudgetLineItemID() == this.getBudgetLineItemID()
                && ((BudgetEntryEntity) obj).financialYearID == this.financialYearID
                && DateUtil.isSameDate(((BudgetEntryEntity) obj).startDate, this.startDate)
                && DateUtil.isSameDate(((BudgetEntryEntity) obj).endDate, this.endDate);
    }

    @Override
    public int hashCode() {
        //Dates are left out so the hash agrees with however isSameDate compares them
        return 31 * Long.hashCode(getBudgetLineItemID()) + financialYearID;
    }

    public long getBudgetEntryID() {
        return budgetEntryID;
    }

    public void setBudgetEntryID(long budgetEntryID) {
        this.budgetEntryID = budgetEntryID;
    }

    public long getBudgetLineItemID() {
        return budgetLineItemID;
    }

    public void setBudgetLineItemID(long budgetLineItemID) {
        this.budgetLineItemID = budgetLineItemID;
    }

    public long getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(long departmentID) {
        this.departmentID = departmentID;
    }

    public double getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public double getSpentAmount() {
        return spentAmount;
    }

    public void setSpentAmount(double spentAmount) {
        this.spentAmount = spentAmount;
    }

    public double getBudgetBalance() {
        return budgetBalance;
    }

    /**
     * Stored as given. Changing budgetAmount, spentAmount or the supplementary total does not
     * recompute it.
     */
    public void setBudgetBalance(double budgetBalance) {
        this.budgetBalance = budgetBalance;
    }

    public int getFinancialYearID() {
        return financialYearID;
    }

    public void setFinancialYearID(int financialYearID) {
        this.financialYearID = financialYearID;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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
     * Declared in a supertype, so callers holding an AbstractEntity set this field too.
     * APPROVER_NAME holds 60 characters, and the length is not checked here.
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getBudgetLineItemName() {
        return budgetLineItemName;
    }

    public void setBudgetLineItemName(String budgetLineItemName) {
        this.budgetLineItemName = budgetLineItemName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public int getFinancialYearNumber() {
        return financialYearNumber;
    }

    public void setFinancialYearNumber(int financialYearNumber) {
        this.financialYearNumber = financialYearNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Stored in a VARCHAR2(3) column. The length is not checked here.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BudgetTransactType getBudgetTransactType() {
        return budgetTransactType;
    }

    public void setBudgetTransactType(BudgetTransactType budgetTransactType) {
        this.budgetTransactType = budgetTransactType;
    }

    /**
     * Maps a stored ordinal back to the type. Only the ordinals of EXPENSE and REVENUE are
     * recognised. NONE's ordinal, or any other number, leaves the current type unchanged rather
     * than resetting it.
     */
    public void setBudgetTransactType(int budgetTransactTypeOrd) {
        if (budgetTransactTypeOrd == BudgetTransactType.EXPENSE.ordinal()) {
            this.budgetTransactType = BudgetTransactType.EXPENSE;
        } else if (budgetTransactTypeOrd == BudgetTransactType.REVENUE.ordinal()) {
            this.budgetTransactType = BudgetTransactType.REVENUE;
        }
    }

    public double getSpendPercent() {
        return spendPercent;
    }

    public void setSpendPercent(double spendPercent) {
        this.spendPercent = spendPercent;
    }

    public double getPercentOfTotal() {
        return percentOfTotal;
    }

    public void setPercentOfTotal(double percentOfTotal) {
        this.percentOfTotal = percentOfTotal;
    }

    public double getTotalSupplementaryAmount() {
        return totalSupplementaryAmount;
    }

    public void setTotalSupplementaryAmount(double totalSupplementaryAmount) {
        this.totalSupplementaryAmount = totalSupplementaryAmount;
    }

    /**
     * Returns the live list, so additions made through it change this entity's list directly.
     */
    public List<SupplementedBudgetEntity> getSupplementedBudgetList() {
        return supplementedBudgetList;
    }

    public void setSupplementedBudgetList(List<SupplementedBudgetEntity> supplementedBudgetList) {
        this.supplementedBudgetList = supplementedBudgetList;
    }

    public double getTotalBudgetAmount() {
        return totalBudgetAmount;
    }

    public void setTotalBudgetAmount(double totalBudgetAmount) {
        this.totalBudgetAmount = totalBudgetAmount;
    }

    public double getExtraBudgetAmount() {
        return extraBudgetAmount;
    }

    public void setExtraBudgetAmount(double extraBudgetAmount) {
        this.extraBudgetAmount = extraBudgetAmount;
    }

}
