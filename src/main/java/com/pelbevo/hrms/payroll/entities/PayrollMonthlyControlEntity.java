/*
 * Holds one persisted monthly payroll control record: a control number, the month's total pay, an
 * expense description and a reserve key, together with approval status and approver. The
 * constructor gives every stored field a non-null starting value, and the action trail travels
 * with the object without being stored.
 */
package com.pelbevo.hrms.payroll.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PAYROLL_MONTHLY_CTRL")
public class PayrollMonthlyControlEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "CONTROL_ID", columnDefinition = "NUMBER(12)")
	private long controlID;
	@Column(name = "CONTROL_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String controlNumber;
	/**
	 * NUMBER(14,2) keeps 2 decimal places and 12 integer digits, so the largest total it holds is
	 * 999,999,999,999.99.
	 */
	@Column(name = "TOTAL_MONTHLY_PAY", columnDefinition = "NUMBER(14,2)")
	private BigDecimal totalMonthlyPay;
	@Column(name = "EXPENSE_DESC", columnDefinition = "VARCHAR2(100)")
	private String expenseDesc;
	@Column(name = "RESERVE_KEY", columnDefinition = "NUMBER(12)")
	private long reserveKey;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	/**
	 * Transient, so it is neither stored nor serialized; after Java deserialization it is null,
	 * because the initializer does not run then.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * ID 0 marks an instance not yet given a key; the strings start empty and the total starts at
	 * zero.
	 */
	public PayrollMonthlyControlEntity() {
		super();
		this.controlID = 0;
		this.controlNumber = "";
		this.totalMonthlyPay = BigDecimal.ZERO;
		this.expenseDesc = "";
		this.reserveKey = 0;
	}

	public String getControlNumber() {
		return controlNumber;
	}

	public void setControlNumber(String controlNumber) {
		this.controlNumber = controlNumber;
	}

	public BigDecimal getTotalMonthlyPay() {
		return totalMonthlyPay;
	}

	public void setTotalMonthlyPay(BigDecimal totalMonthlyPay) {
		this.totalMonthlyPay = totalMonthlyPay;
	}

	public String getExpenseDesc() {
		return expenseDesc;
	}

	public void setExpenseDesc(String expenseDesc) {
		this.expenseDesc = expenseDesc;
	}

	public long getReserveKey() {
		return reserveKey;
	}

	public void setReserveKey(long reserveKey) {
		this.reserveKey = reserveKey;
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

	public long getControlID() {
		return controlID;
	}

	public void setControlID(long controlID) {
		this.controlID = controlID;
	}

}
