/*
 * JPA entity for one employee termination record, mapped to EMPLOYEE_TERMNATN. It carries the
 * employee, the termination kind and reason, the severance amount and currency, the age and
 * service years, and the approval and effective dates. The three enum fields are stored as
 * ordinals in NUMBER(1) columns, so the int setters for termination type and transition status
 * turn an ordinal back into a constant. The action trail and employee name are transient
 * companions filled by callers and never read from the table.
 */
package com.pelbevo.hrms.transition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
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
 * The Oracle-style column definitions (NUMBER, VARCHAR2, DATE) only take effect when the schema is
 * generated from these mappings.
 */
@Entity
@Table(name = "EMPLOYEE_TERMNATN")
public class EmployeeTerminationEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key with no generation strategy declared, and the constructor leaves it at 0, so it
     * must be assigned through its setter before persisting.
     */
    @Id
    @Column(name = "EMPLOYEE_TERMNTN_ID", columnDefinition = "NUMBER(10)")
    private long employeeTerminationID;

    @Column(name = "EMPLOYEE_ID", columnDefinition = "NUMBER(20)")
    private long employeeID;

    @Column(name = "SEVERANCE_AMT", columnDefinition = "DOUBLE PRECISION")
    private double severanceAmount;

    @Column(name = "EMPLOYEE_AGE", columnDefinition = "NUMBER(20)")
    private int employeeAge;

    @Column(name = "SERVICE_YEARS", columnDefinition = "NUMBER(20)")
    private int serviceYears;

    @Column(name = "TERMNATN_REASON", columnDefinition = "VARCHAR2(500)")
    private String terminationReason;

    @Column(name = "APPROVAL_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date approvalDate;

    /**
     * Stored as the constant's ordinal, so reordering TransitionStatusType constants would change
     * what existing rows mean. The constructor does not set this field, so on a new instance it
     * stays null until a setter runs.
     */
    @Column(name = "TRANSITION_STATUS", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private TransitionStatusType transitionStatus;

    @Column(name = "TRANS_IMPL_STATUS", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private TransitionImplStatusType transitionImplStatus;

    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;

    @Column(name = "EFFECTIVE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date effectiveDate;

    /**
     * Ordinal storage ties the column to TerminationType's declaration order: 0 NONE, 1
     * RESIGNATION, 2 RETIREMENT, 3 SACK.
     */
    @Column(name = "TERMINATN_TYP", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private TerminationType terminationType;

    @Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(5)")
    private String currencyCode;

    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * transient keeps these out of both the table mapping and Java serialization. After
     * deserialization actionTrail is null, because a Serializable class's field initializers do
     * not run then.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    private transient String employeeName;

    /**
     * Starts the numeric fields at 0, the strings at empty, and terminationType and
     * transitionImplStatus at NONE. The three dates and transitionStatus are left null.
     */
    public EmployeeTerminationEntity() {
        employeeTerminationID = 0;
        employeeID = 0;
        terminationType = TerminationType.NONE;
        employeeAge = 0;
        serviceYears = 0;
        terminationReason = "";
        severanceAmount = 0;
        currencyCode = "";
        entryDate = null;
        effectiveDate = null;
        transitionImplStatus = TransitionImplStatusType.NONE;
    }

    /**
     * Two records are equal when their employee IDs match, whatever the termination ID or any
     * other field holds. Two terminations for the same employee therefore count as one in checks
     * such as List.contains.
     */
    public boolean equals(Object obj) {
        return obj instanceof EmployeeTerminationEntity && ((EmployeeTerminationEntity) obj).getEmployeeID() == getEmployeeID();
    }


    public long getEmployeeTerminationID() {
        return employeeTerminationID;
    }

    public void setEmployeeTerminationID(long employeeTerminationID) {
        this.employeeTerminationID = employeeTerminationID;
    }

    public long getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(long employeeID) {
        this.employeeID = employeeID;
    }

    public double getSeveranceAmount() {
        return severanceAmount;
    }

    public void setSeveranceAmount(double severanceAmount) {
        this.severanceAmount = severanceAmount;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public TransitionImplStatusType getTransitionImplStatus() {
        return transitionImplStatus;
    }

    public void setTransitionImplStatus(TransitionImplStatusType transitionImplStatus) {
        this.transitionImplStatus = transitionImplStatus;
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

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getEmployeeAge() {
        return employeeAge;
    }

    public void setEmployeeAge(int employeeAge) {
        this.employeeAge = employeeAge;
    }

    public int getServiceYears() {
        return serviceYears;
    }

    public void setServiceYears(int serviceYears) {
        this.serviceYears = serviceYears;
    }

    public String getTerminationReason() {
        return terminationReason;
    }

    public void setTerminationReason(String terminationReason) {
        this.terminationReason = terminationReason;
    }

    public TerminationType getTerminationType() {
        return terminationType;
    }

    public void setTerminationType(TerminationType terminationType) {
        this.terminationType = terminationType;
    }

    /**
     * Maps an ordinal to a constant: 1 gives RESIGNATION, 2 RETIREMENT and 3 SACK. Any other
     * value, including 0 for NONE or a negative number, leaves the current type unchanged rather
     * than resetting it; for example, calling with 2 and then 9 keeps RETIREMENT.
     */
    public void setTerminationType(int terminationTypeOrd) {
        if (terminationTypeOrd == TerminationType.RESIGNATION.ordinal()) {
            this.terminationType = TerminationType.RESIGNATION;
        } else if (terminationTypeOrd == TerminationType.RETIREMENT.ordinal()) {
            this.terminationType = TerminationType.RETIREMENT;
        } else if (terminationTypeOrd == TerminationType.SACK.ordinal()) {
            this.terminationType = TerminationType.SACK;
        } 

    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Date getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(Date approvalDate) {
        this.approvalDate = approvalDate;
    }

    public TransitionStatusType getTransitionStatus() {
        return transitionStatus;
    }

    public void setTransitionStatus(TransitionStatusType transitionStatus) {
        this.transitionStatus = transitionStatus;
    }

    /**
     * Compares the argument with the ordinals of REQUEST, APPROVED and PREVIOUS in turn. Every
     * unmatched value falls back to NONE, unlike setTerminationType(int), which keeps the previous
     * value.
     */
    public void setTransitionStatus(int promotionStatusOrd) {
        if (promotionStatusOrd == TransitionStatusType.REQUEST.ordinal()) {
            this.transitionStatus = TransitionStatusType.REQUEST;
        } else if (promotionStatusOrd == TransitionStatusType.APPROVED.ordinal()) {
            this.transitionStatus = TransitionStatusType.APPROVED;
        } else if (promotionStatusOrd == TransitionStatusType.PREVIOUS.ordinal()) {
            this.transitionStatus = TransitionStatusType.PREVIOUS;
        } else {
            this.transitionStatus = TransitionStatusType.NONE;
        }
    }
}
