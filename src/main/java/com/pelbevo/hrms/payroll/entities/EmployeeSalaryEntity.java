/*
 * JPA entity mapped to EMPLOYEE_SALARY, holding one salary entry for an employee: a control code,
 * process date, month number, salary amount and basic salary, plus approval status and approver.
 * Alongside the stored columns it carries transient values that are never written to the table:
 * employee name and code, a month string, a list of SalaryAdjusterEntity items and an action
 * trail. The constructor fills every field except the approval pair and the action trail, which
 * have their own initializers.
 */
package com.pelbevo.hrms.payroll.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "EMPLOYEE_SALARY")
public class EmployeeSalaryEntity extends AbstractEntity implements Serializable {

    /**
     * The key is a long in a Number(20) column; a long's largest value has 19 digits, so any long
     * fits.
     */
    @Id
    @Column(name = "EMP_SAL_ID", columnDefinition = "Number(20)")
    private long employeeSalaryID;
    @Column(name = "CONTROL_CODE", columnDefinition = "VARCHAR2(20)")
    private String controlCode;
    @Column(name = "EMPLOYEE_ID", columnDefinition = "Number(20)")
    private long employeeID;
    /**
     * Only the date part is stored, per TemporalType.DATE; the constructor leaves it null.
     */
    @Column(name = "PROCESS_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date processDate;
    @Column(name = "MONTH_NUMBER", columnDefinition = "Number(2)")
    private int monthNumber;
    /**
     * Both amounts start at BigDecimal.ZERO, so BigDecimal arithmetic on a new instance does not
     * meet null.
     */
    @Column(name = "SAL_AMT", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal salaryAmount;
    @Column(name = "BASIC_SALARY", columnDefinition = "DOUBLE PRECISION")
    private BigDecimal basicSalary;

    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * Transient display values, empty strings by default and set through their setters; Java
     * serialization does not carry them.
     */
    private transient String employeeName;
    private transient String employeeCode;
    private transient String month;
    /**
     * Transient and not persisted; the constructor starts it as an empty ArrayList, and the getter
     * hands back this same list, so a caller's add or remove changes the entity's list directly.
     */
    private transient List<SalaryAdjusterEntity> salaryAdjusterList;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public EmployeeSalaryEntity() {
        this.employeeSalaryID = 0;
        this.controlCode = "";
        this.employeeID = 0;
        this.processDate = null;
        this.monthNumber = 0;
        this.salaryAmount = BigDecimal.ZERO;
        this.basicSalary = BigDecimal.ZERO;
        this.employeeName = "";
        this.employeeCode = "";
        this.month = "";
        this.salaryAdjusterList = new ArrayList<>();
    }

    public long getEmployeeSalaryID() {
        return employeeSalaryID;
    }

    public void setEmployeeSalaryID(long employeeSalaryID) {
        this.employeeSalaryID = employeeSalaryID;
    }

    public long getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(long employeeID) {
        this.employeeID = employeeID;
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(int monthNumber) {
        this.monthNumber = monthNumber;
    }

    public BigDecimal getSalaryAmount() {
        return salaryAmount;
    }

    public void setSalaryAmount(BigDecimal salaryAmount) {
        this.salaryAmount = salaryAmount;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<SalaryAdjusterEntity> getSalaryAdjusterList() {
        return salaryAdjusterList;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty list, and later getter
     * calls then return null.
     */
    public void setSalaryAdjusterList(List<SalaryAdjusterEntity> salaryAdjusterList) {
        this.salaryAdjusterList = salaryAdjusterList;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public BigDecimal getBasicSalary() {
        return basicSalary;
    }

    public void setBasicSalary(BigDecimal basicSalary) {
        this.basicSalary = basicSalary;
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
     * Overrides a supertype setter; the name goes to APPROVER_NAME.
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
