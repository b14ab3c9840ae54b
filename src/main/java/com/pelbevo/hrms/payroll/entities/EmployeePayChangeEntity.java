/*
 * JPA entity mapped to EMPLOYEE_PAY_CHANGE, describing an allowance or deduction for an employee:
 * its code, name, amount, rate kind, frequency, orientation, start date and instalment and effect
 * counts, plus approval status and approver. Each of the four enum fields is stored as its ordinal
 * and has a second setter taking an int, which it compares against the constants' ordinal() values
 * so the int means what the column holds. The action trail is transient and kept only in memory.
 */
package com.pelbevo.hrms.payroll.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EMPLOYEE_PAY_CHANGE")
public class EmployeePayChangeEntity extends AbstractEntity implements Serializable {

    /**
     * The key column is Number(3), so IDs run up to 999; LeaveTypeEntity's PAY_CHANGE_ID uses the
     * same name and width.
     */
    @Id
    @Column(name = "PAY_CHANGE_ID", columnDefinition = "Number(3)")
    private int payChangeID;
    @Column(name = "PAY_CHANGE_CODE", columnDefinition = "VARCHAR2(20)")
    private String payChangeCode;
    @Column(name = "PAY_CHANGE_NAME", columnDefinition = "VARCHAR2(100)")
    private String payChangeName;
    /**
     * Held as BigDecimal in a DOUBLE PRECISION column; the constructor starts it at
     * BigDecimal.ZERO, so a new instance returns zero rather than null.
     */
    @Column(name = "PAY_CHANGE_AMT", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal payChangeAmount;
    /**
     * Ordinal storage in a one-digit column: the stored number is the constant's position in
     * RateType, so changing the constant order changes the meaning of saved rows.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "RATE_TYPE", columnDefinition = "Number(1)")
    private RateType rateType;
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "CHANGE_TYPE", columnDefinition = "Number(1)")
    private ChangeType changeType;
    @Column(name = "PAY_CHANGE_DESC", columnDefinition = "VARCHAR2(255)")
    private String payChangeDescription;
    /**
     * Stored as ordinal: MONTHLY 0, QUARTERLY 1, ANNUALLY 2, BI_MONTHLY 3, SEMI_ANNUALLY 4.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "CHANGE_FREQ_TYPE", columnDefinition = "Number(1)")
    private ChangeFrequencyType frequencyType;    
    @Column(name = "EMPLOYEE_ID", columnDefinition = "Number(20)")
    private long employeeID;
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "ORIENTATION_TYPE", columnDefinition = "Number(1)")
    private OrientationType orientationType;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is not
     * stored.
     */
    @Column(name = "STARTING_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date startingDate;
    /**
     * An int's largest value has ten digits, matching the Number(10) column; numberOfEffects
     * likewise fits Number(20) as a long.
     */
    @Column(name = "NUMBER_OF_INSTALMENTS", columnDefinition = "Number(10)")
    private int numberOfInstalments;
    @Column(name = "NUMBER_OF_EFFECTS", columnDefinition = "Number(20)")
    private long numberOfEffects;

    /**
     * The field initializer gives every new instance status 0, and approver below an empty string.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * Transient, so neither the table nor Java serialization carries it; the initializer gives
     * each new instance its own empty trail.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Sets strings to empty and numbers to zero; startingDate and all four enum fields stay null
     * until set.
     */
    public EmployeePayChangeEntity() {
        this.payChangeID = 0;
        this.payChangeCode = "";
        this.payChangeName = "";
        this.payChangeAmount = BigDecimal.ZERO;
        this.payChangeDescription = "";
        this.employeeID = 0;
        this.startingDate = null;
        this.numberOfInstalments = 0;
        this.numberOfEffects = 0;
    }

    public int getPayChangeID() {
        return payChangeID;
    }

    public void setPayChangeID(int payChangeID) {
        this.payChangeID = payChangeID;
    }

    public String getPayChangeCode() {
        return payChangeCode;
    }

    public void setPayChangeCode(String payChangeCode) {
        this.payChangeCode = payChangeCode;
    }

    public String getPayChangeName() {
        return payChangeName;
    }

    public void setPayChangeName(String payChangeName) {
        this.payChangeName = payChangeName;
    }

    public BigDecimal getPayChangeAmount() {
        return payChangeAmount;
    }

    public void setPayChangeAmount(BigDecimal payChangeAmount) {
        this.payChangeAmount = payChangeAmount;
    }

    public RateType getRateType() {
        return rateType;
    }

    /**
     * Tests against each constant's ordinal(), so the int is read in the same order the ORDINAL
     * mapping stores; an unmatched value leaves rateType as it was, null on a new instance.
     */
    public void setRateType(int rateType) {
        if (rateType == RateType.FLAT_RATE.ordinal()) {
            this.rateType = RateType.FLAT_RATE;
        } else if (rateType == RateType.PERCENT_RATE.ordinal()) {
            this.rateType = RateType.PERCENT_RATE;
        }
    }

    public void setRateType(RateType rateType) {
        this.rateType = rateType;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    /**
     * Same ordinal matching: 0 gives ALLOWANCE_TYPE, 1 gives DEDUCTION_TYPE, anything else is
     * ignored.
     */
    public void setChangeType(int changeType) {
        if (changeType == ChangeType.ALLOWANCE_TYPE.ordinal()) {
            this.changeType = ChangeType.ALLOWANCE_TYPE;
        } else if (changeType == ChangeType.DEDUCTION_TYPE.ordinal()) {
            this.changeType = ChangeType.DEDUCTION_TYPE;
        }
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public String getPayChangeDescription() {
        return payChangeDescription;
    }

    public void setPayChangeDescription(String payChangeDescription) {
        this.payChangeDescription = payChangeDescription;
    }

    public ChangeFrequencyType getFrequencyType() {
        return frequencyType;
    }

    /**
     * Walks the five constants in declaration order; for example 3 equals BI_MONTHLY.ordinal() and
     * selects BI_MONTHLY, while 5 or -1 match nothing and leave frequencyType unchanged.
     */
    public void setFrequencyType(int frequencyType) {
        if (frequencyType == ChangeFrequencyType.MONTHLY.ordinal()) {
            this.frequencyType = ChangeFrequencyType.MONTHLY;
        } else if (frequencyType == ChangeFrequencyType.QUARTERLY.ordinal()) {
            this.frequencyType = ChangeFrequencyType.QUARTERLY;
        } else if (frequencyType == ChangeFrequencyType.ANNUALLY.ordinal()) {
            this.frequencyType = ChangeFrequencyType.ANNUALLY;
        } else if (frequencyType == ChangeFrequencyType.BI_MONTHLY.ordinal()) {
            this.frequencyType = ChangeFrequencyType.BI_MONTHLY;
        } else if (frequencyType == ChangeFrequencyType.SEMI_ANNUALLY.ordinal()) {
            this.frequencyType = ChangeFrequencyType.SEMI_ANNUALLY;
        }
    }

    public void setFrequencyType(ChangeFrequencyType frequencyType) {
        this.frequencyType = frequencyType;
    }

    public long getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(long employeeID) {
        this.employeeID = employeeID;
    }

    public int getNumberOfInstalments() {
        return numberOfInstalments;
    }

    public void setNumberOfInstalments(int numberOfInstalments) {
        this.numberOfInstalments = numberOfInstalments;
    }

    public Date getStartingDate() {
        return startingDate;
    }

    public void setStartingDate(Date startingDate) {
        this.startingDate = startingDate;
    }

    public long getNumberOfEffects() {
        return numberOfEffects;
    }

    public void setNumberOfEffects(long numberOfEffects) {
        this.numberOfEffects = numberOfEffects;
    }

    public OrientationType getOrientationType() {
        return orientationType;
    }

    /**
     * ADVANCE_TYPE (0), REQUEST_TYPE (1) and ARREARS_TYPE (2) are mapped. Any other value leaves
     * orientationType unchanged.
     */
    public void setOrientationType(int orientationType) {
        if (orientationType == OrientationType.ADVANCE_TYPE.ordinal()) {
            this.orientationType = OrientationType.ADVANCE_TYPE;
        } else if (orientationType == OrientationType.REQUEST_TYPE.ordinal()) {
            this.orientationType = OrientationType.REQUEST_TYPE;
        } else if (orientationType == OrientationType.ARREARS_TYPE.ordinal()) {
            this.orientationType = OrientationType.ARREARS_TYPE;
        }
    }

    public void setOrientationType(OrientationType orientationType) {
        this.orientationType = orientationType;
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
     * Overrides a supertype setter; stores into APPROVER_NAME, which defaults to an empty string
     * rather than null.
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
