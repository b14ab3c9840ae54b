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
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A request that adds an extra amount to allocated budgets within a
 * financial year period.
 */
@Entity
@Table(name = "BUDGET_EXTRA")
public class SupplementedBudgetEntity extends AbstractEntity implements Serializable {

    //Entity id
    @Id
    @Column(name = "ADD_BUDGET_ENTRY_ID", columnDefinition = "NUMBER(10)")
    private long addBudgetEntryID;
    //Title of the supplementary budget request
    @Column(name = "REQUEST_TITLE", columnDefinition = "VARCHAR2(100)")
    private String requestTitle;
    //The sum amount to be added to allocated budget
    @Column(name = "BUDGET_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double budgetAmount;
    //Narration of the supplementary budget request
    @Column(name = "NARRATION", columnDefinition = "VARCHAR2(256)")
    private String description;
    //Date the request was made
    @Column(name = "REQUEST_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date requestDate;
    //The financial year the budget was allocated in
    @Column(name = "FIN_YEAR_ID", columnDefinition = "NUMBER(10)")
    private int financialYearID;
    //Supplementary budgets are parcelled for various intervals within a financial year.
    @Column(name = "START_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date startDate;
    /**
     * End of the interval begun by startDate. Both dates take part in equals.
     */
    @Column(name = "END_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date endDate;
    //The approval status of the supplementary budget
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    //An officer who rejected or approved the entry
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    //For financial year No. to refer to year when budget was allocated
    private transient int financialYearNumber;

    //A supplementary budget may increase budget amounts for multiple budget entries,
    //one item per budget entry
    private transient List<SupplementedBudgetItemEntity> supplementedBudgetItemList;
    //Since each entity keeps track of its create/modify activity
    private transient BusinessActionTrailEntity actionTrail;

    /**
     * financialYearID is not set here and takes Java's default of 0. The three dates start as
     * null. Java deserialization skips this constructor, so the item list and action trail come
     * back null.
     */
    public SupplementedBudgetEntity() {
        addBudgetEntryID = 0;
        budgetAmount = 0;
        requestTitle = "";
        description = "";
        startDate = null;
        endDate = null;
        requestDate = null;
        approvalStatusID = 0;
        approver = "";
        financialYearNumber = 0;
        supplementedBudgetItemList = new ArrayList<>();
        actionTrail = new BusinessActionTrailEntity();
    }

    /**
     * Equality uses only the financial year, start date and end date. Title, amount, request date
     * and ID are ignored, so two different requests for the same year and interval count as one in
     * list lookups.
     */
    @Override
    public boolean equals(Object obj) {
        //A supplementary budget is unique to its financial year and period
        return (obj instanceof SupplementedBudgetEntity)
                && ((SupplementedBudgetEntity) obj).financialYearID == this.financialYearID
                && DateUtil.isSameDate(((SupplementedBudgetEntity) obj).startDate, this.startDate)
                && DateUtil.isSameDate(((SupplementedBudgetEntity) obj).endDate, this.endDate);
    }

    @Override
    public int hashCode() {
        //Dates are compared through DateUtil in equals, so only the financial year is hashed
        return financialYearID;
    }

    public long getAddBudgetEntryID() {
        return addBudgetEntryID;
    }

    public void setAddBudgetEntryID(long addBudgetEntryID) {
        this.addBudgetEntryID = addBudgetEntryID;
    }

    public double getBudgetAmount() {
        return budgetAmount;
    }

    /**
     * Stored as given. It is not summed from the items in supplementedBudgetItemList.
     */
    public void setBudgetAmount(double budgetAmount) {
        this.budgetAmount = budgetAmount;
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

    public int getFinancialYearID() {
        return financialYearID;
    }

    public void setFinancialYearID(int financialYearID) {
        this.financialYearID = financialYearID;
    }

    /**
     * Returns the live list. Items in it are matched by budget entry ID alone, so contains tells
     * whether a budget entry already has an item in this request.
     */
    public List<SupplementedBudgetItemEntity> getSupplementedBudgetItemList() {
        return supplementedBudgetItemList;
    }

    public void setSupplementedBudgetItemList(List<SupplementedBudgetItemEntity> supplementedBudgetItemList) {
        this.supplementedBudgetItemList = supplementedBudgetItemList;
    }

    public String getRequestTitle() {
        return requestTitle;
    }

    /**
     * REQUEST_TITLE holds 100 characters and NARRATION holds 256. These setters do not check
     * length.
     */
    public void setRequestTitle(String requestTitle) {
        this.requestTitle = requestTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public int getFinancialYearNumber() {
        return financialYearNumber;
    }

    public void setFinancialYearNumber(int financialYearNumber) {
        this.financialYearNumber = financialYearNumber;
    }

}
