/*
 * Maps one row of the BANK_STATEMENT table: a statement issued by a bank (by ID) on a date,
 * covering a period between a start and an end date, with approval status and approver. Three
 * fields carry the Java transient modifier, so JPA does not persist them: the bank name, the
 * action trail and the list of bank transactions. Those must be loaded or set separately.
 * cloneEntity copies the statement and clones each transaction through its own cloneEntity.
 * isEmpty reports whether the fields needed to identify a statement are still missing, and equals
 * compares exactly the bank and period.
 */
package com.quametro.finance.gledger.entities;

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
@Table(name = "BANK_STATEMENT")
public class BankStatementEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "BANK_STATEMENT_ID", columnDefinition = "NUMBER(12)")
	private long bankStatementID;
	@Column(name = "BANK_ID", columnDefinition = "NUMBER(10)")
	private int bankID;
	/**
	 * Display-only name. It is not stored, and only bankID links the statement to its bank.
	 */
	private transient String bankName;
	@Column(name = "STATEMENT_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date statementDate;
	@Column(name = "PERIOD_START_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date periodStartDate;
	@Column(name = "PERIOD_END_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date periodEndDate;
	@Column(name ="APPROVAL_STATUS_ID", columnDefinition= "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * Starts as an empty list in the constructor. cloneEntity iterates it directly, so it is
	 * expected to be non-null when a clone is taken.
	 */
	private transient List<BankTransactionEntity> transactionList;


	public BankStatementEntity() {
		bankStatementID = 0;
		bankID = 0;
		bankName = "";
		statementDate = null;
		periodStartDate = null;
		periodEndDate = null;
		transactionList = new ArrayList<>();
		approvalStatusID =0;
		approver = "";
	}

	/**
	 * Each transaction is cloned, not shared, so editing a transaction in the copy leaves the
	 * original untouched. The Date fields are still shared references, and the action trail is not
	 * copied: the clone gets a fresh one from the field initializer.
	 */
	@Override
	public BankStatementEntity cloneEntity() {
		BankStatementEntity entity = new BankStatementEntity();
		entity.bankStatementID = bankStatementID;
		entity.bankID = bankID;
		entity.bankName = bankName;
		entity.statementDate = statementDate;
		entity.periodStartDate = periodStartDate;
		entity.periodEndDate = periodEndDate;
		// The new entity's list already exists from its own constructor, so the clones are
		// appended to an empty list.
		for (BankTransactionEntity bankTranz : transactionList) {
			entity.transactionList.add(bankTranz.cloneEntity());
		}
		entity.approvalStatusID = approvalStatusID;
		entity.approver = approver;
		return entity;
	}

	/**
	 * Equality uses the bank ID plus the period start and end, compared with DateUtil.isSameDate.
	 * The statement ID, statement date and transactions are ignored, so two statements of the same
	 * bank for the same period count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		return (o instanceof BankStatementEntity && ((BankStatementEntity) o).getBankID() == getBankID()
				&& DateUtil.isSameDate(((BankStatementEntity) o).getPeriodStartDate(), getPeriodStartDate())
				&& DateUtil.isSameDate(((BankStatementEntity) o).getPeriodEndDate(), getPeriodEndDate()));
	}

	/**
	 * True as soon as any one key field is unset. For example, a statement with bankID 5 and all
	 * three dates set but periodEndDate null is empty. A fresh instance is always empty, because
	 * its bankID is 0 and its dates are null.
	 */
	public boolean isEmpty() {
		return bankID == 0 || statementDate == null || periodStartDate == null || periodEndDate == null;
	}

	public long getBankStatementID() {
		return bankStatementID;
	}

	public void setBankStatementID(long bankStatementID) {
		this.bankStatementID = bankStatementID;
	}

	public int getBankID() {
		return bankID;
	}

	public void setBankID(int bankID) {
		this.bankID = bankID;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public Date getStatementDate() {
		return statementDate;
	}

	public void setStatementDate(Date statementDate) {
		this.statementDate = statementDate;
	}

	public Date getPeriodStartDate() {
		return periodStartDate;
	}

	public void setPeriodStartDate(Date periodStartDate) {
		this.periodStartDate = periodStartDate;
	}

	public Date getPeriodEndDate() {
		return periodEndDate;
	}

	public void setPeriodEndDate(Date periodEndDate) {
		this.periodEndDate = periodEndDate;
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
	 * Annotated as an override, so it fulfils a setter declared by AbstractEntity.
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

	/**
	 * Returns the live list, so adding transactions through it changes this statement directly.
	 */
	public List<BankTransactionEntity> getTransactionList() {
		return transactionList;
	}

	public void setTransactionList(List<BankTransactionEntity> transactionList) {
		this.transactionList = transactionList;
	}

}
