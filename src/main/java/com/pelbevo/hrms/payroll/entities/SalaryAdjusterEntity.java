/*
 * Holds one persisted salary adjuster, which applies a pay change to an employee salary record by
 * their IDs, with a scope, an adjustment amount and approval state. The scope is stored as its
 * ordinal and can be set from the enum or from a raw 0 or 1 code. The pay change name, the change
 * type and the action trail are kept only in memory, so after a load they hold their constructor
 * defaults until set: an empty name, a null type and a fresh trail.
 */
package com.pelbevo.hrms.payroll.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SAL_ADJUSTER")
public class SalaryAdjusterEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "SAL_ADJUSTER_ID", columnDefinition = "Number(20)")
	private long salaryAdjusterID;
	/**
	 * Refers to an employee salary record by ID only; no JPA relation is mapped.
	 */
	@Column(name = "EMP_SAL_ID", columnDefinition = "Number(20)")
	private long employeeSalaryID;
	/**
	 * Holds the pay change ID as a long, while PayChangeEntity keeps its ID as an int.
	 */
	@Column(name = "PAY_CHANGE_ID", columnDefinition = "Number(20)")
	private long payChangeID;
	/**
	 * Stored by ordinal, so the order of the ChangeScope constants is part of the saved data.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "CHANGE_SCOPE", columnDefinition = "Number(1)")
	private ChangeScope changeScope;
	@Column(name = "ADJUSTER_AMT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal adjusterAmount;
	private transient String payChangeName;
	private transient ChangeType changeType;
	/**
	 * Has no initializer, so a new instance starts at the int default of 0.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * changeScope and changeType are left null.
	 */
	public SalaryAdjusterEntity() {
		super();
		this.salaryAdjusterID = 0;
		this.employeeSalaryID = 0;
		this.payChangeID = 0;
		this.adjusterAmount = BigDecimal.ZERO;
		this.payChangeName = "";
	}

	public long getSalaryAdjusterID() {
		return salaryAdjusterID;
	}

	public void setSalaryAdjusterID(long salaryAdjusterID) {
		this.salaryAdjusterID = salaryAdjusterID;
	}

	public long getEmployeeSalaryID() {
		return employeeSalaryID;
	}

	public void setEmployeeSalaryID(long employeeSalaryID) {
		this.employeeSalaryID = employeeSalaryID;
	}

	public long getPayChangeID() {
		return payChangeID;
	}

	public void setPayChangeID(long payChangeID) {
		this.payChangeID = payChangeID;
	}

	public ChangeScope getChangeScope() {
		return changeScope;
	}

	public void setChangeScope(ChangeScope changeScope) {
		this.changeScope = changeScope;
	}

	/**
	 * 0 gives EMPLOYEE and 1 gives UNIVERSAL; other numbers leave the scope as it was, which is
	 * null on a new instance.
	 */
	public void setChangeScope(int changeScope) {
		if (changeScope == 0) {
			this.changeScope = ChangeScope.EMPLOYEE;
		} else if (changeScope == 1) {
			this.changeScope = ChangeScope.UNIVERSAL;
		}
	}

	public BigDecimal getAdjusterAmount() {
		return adjusterAmount;
	}

	public void setAdjusterAmount(BigDecimal adjusterAmount) {
		this.adjusterAmount = adjusterAmount;
	}

	public String getPayChangeName() {
		return payChangeName;
	}

	public void setPayChangeName(String payChangeName) {
		this.payChangeName = payChangeName;
	}

	public ChangeType getChangeType() {
		return changeType;
	}

	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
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
	 * Overrides a supertype's setApprover, so approval code can set the approver through the base
	 * type.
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
