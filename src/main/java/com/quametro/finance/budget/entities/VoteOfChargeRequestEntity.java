/*
 * Maps one row of BUDGET_VOC_REQ, a request header with a title, narration, request date,
 * financial year, start and end dates, approval status and approver name. Its items are
 * VOCRequestItemEntity rows, which carry the same VOTE_OF_CHARGE_ID column. The item list, the
 * financial year number and the action trail here are Java-transient: JPA does not store them with
 * this row, and callers must fill them in. Equality depends only on the start and end dates.
 */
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

@Entity
@Table(name = "BUDGET_VOC_REQ")
public class VoteOfChargeRequestEntity extends AbstractEntity implements Serializable {
    /**
     * The key is assigned, with no generation strategy, so it must be set before persisting. Items
     * refer to a request through their own voteOfChargeID.
     */
    @Id
    @Column(name = "VOTE_OF_CHARGE_ID", columnDefinition = "NUMBER(10)")
    private long voteOfChargeID;
    @Column(name = "REQUEST_TITLE", columnDefinition = "VARCHAR2(100)")
    private String requestTitle;
    @Column(name = "NARRATION", columnDefinition = "VARCHAR2(256)")
    private String description;
    /**
     * TemporalType.DATE keeps only the date part, so any time of day on the Date is lost on a
     * round trip through the database. The start and end dates below behave the same way.
     */
    @Column(name = "REQUEST_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date requestDate;
    @Column(name = "FIN_YEAR_ID", columnDefinition = "NUMBER(10)")
    private int financialYearID;
    @Column(name = "START_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date startDate;
    @Column(name = "END_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date endDate;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    private transient int financialYearNumber;
    /**
     * Not stored with this row. The constructor supplies an empty list, but the field is null
     * after deserialization, or after null is passed to setRequestItemList.
     */
    private transient List<VOCRequestItemEntity> requestItemList;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Dates start as null, unlike the strings, which start empty. A new request has no period
     * until setStartDate and setEndDate are called.
     */
    public VoteOfChargeRequestEntity() {
        this.voteOfChargeID = 0;
        this.requestTitle = "";
        this.description = "";
        this.requestDate = null;
        this.approvalStatusID = 0;
        this.approver = "";
        this.financialYearID = 0;
        this.financialYearNumber = 0;
        this.startDate = null;
        this.endDate = null;
        this.requestItemList = new ArrayList<>();
    }

    /**
     * Compares only the start and end dates, reading the fields directly and judging them with
     * DateUtil.isSameDate; ID, title, year and items play no part. For example, requests 4 and 7
     * with the same start and end dates are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof VoteOfChargeRequestEntity
                && DateUtil.isSameDate(((VoteOfChargeRequestEntity) o).startDate, this.startDate)
                && DateUtil.isSameDate(((VoteOfChargeRequestEntity) o).endDate, this.endDate);
    }

    public long getVoteOfChargeID() {
        return voteOfChargeID;
    }

    public void setVoteOfChargeID(long voteOfChargeID) {
        this.voteOfChargeID = voteOfChargeID;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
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

    public int getFinancialYearNumber() {
        return financialYearNumber;
    }

    public void setFinancialYearNumber(int financialYearNumber) {
        this.financialYearNumber = financialYearNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<VOCRequestItemEntity> getRequestItemList() {
        return requestItemList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are seen through
     * getRequestItemList.
     */
    public void setRequestItemList(List<VOCRequestItemEntity> requestItemList) {
        this.requestItemList = requestItemList;
    }

    public String getRequestTitle() {
        return requestTitle;
    }

    public void setRequestTitle(String requestTitle) {
        this.requestTitle = requestTitle;
    }
}
