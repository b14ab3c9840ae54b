/*
 * Maps one row of the ACCOUNTING_PERIOD table: a named span between an opening and a closing date,
 * linked to a financial year by ID. It also records a grace-day count, current-period and
 * approval-status flags, and creator and approver details. Three fields carry the Java transient
 * modifier, so JPA does not persist them: the boolean current-period flag, the financial year
 * number and the action trail. These are filled and read only in memory. cloneEntity copies the
 * mapped and transient scalar fields into a new instance, while equals treats two periods as the
 * same when their opening and closing dates match.
 */
package com.quametro.finance.gledger.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ACCOUNTING_PERIOD")
public class AccountingPeriodEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "ACCT_PERIOD_ID", columnDefinition = "NUMBER(10)")
	private long accountingPeriodID;

	@Column(name = "PERIOD_OPENING_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date periodOpeningDate;

	@Column(name = "PERIOD_CLOSING_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date periodClosingDate;
	@Column(name= "PERIOD_NAME", columnDefinition= "VARCHAR2(100)")
	private String periodName;
	/**
	 * Kept separately from currentPeriodFlag below, and no code here keeps the two in step. Only
	 * the int flag reaches the CURRENT_PERIOD_FLG column.
	 */
	private transient boolean currentPeriod;
	@Column(name = "CURRENT_PERIOD_FLG", columnDefinition = "NUMBER(1)")
	private int currentPeriodFlag;
	/**
	 * Not stored. Only financialYearID is persisted, so this number is lost on reload unless it is
	 * set again.
	 */
	private transient int financialYearNumber;
	@Column(name = "FIN_YEAR_ID", columnDefinition = "NUMBER(10)")
	private int financialYearID;
	@Column(name = "GRACE_DUE_DAYS", columnDefinition = "NUMBER(10)")
	private int graceDurationDays;
	@Column(name = "CREATOR", columnDefinition = "VARCHAR2(60)")
	private String userName;
	@Column(name = "CREATE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date createDate;
	
	@Column(name ="APPROVAL_STATUS_ID", columnDefinition= "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Each new instance, clones included, starts with its own fresh trail object, because
	 * cloneEntity does not copy this field.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Dates start as null and strings as empty, so a new entity has no period range until both
	 * dates are set.
	 */
	public AccountingPeriodEntity() {
		accountingPeriodID = 0;
		periodName = "";
		periodOpeningDate = null;
		periodClosingDate = null;
		currentPeriod = false;
		currentPeriodFlag = 0;
		financialYearNumber = 0;
		financialYearID = 0;
		graceDurationDays = 0;
		userName = "";
		createDate = null;
		approvalStatusID =0;
		approver = "";
	}

	/**
	 * The Date fields are copied by reference, so the clone and the original share the same Date
	 * objects. Mutating a Date through one is visible in the other.
	 */
	@Override
	public AccountingPeriodEntity cloneEntity() {
		AccountingPeriodEntity entity = new AccountingPeriodEntity();
		entity.accountingPeriodID = accountingPeriodID;
		entity.periodName = periodName;
		entity.periodOpeningDate = periodOpeningDate;
		entity.periodClosingDate = periodClosingDate;
		entity.currentPeriod = currentPeriod;
		entity.currentPeriodFlag = currentPeriodFlag;
		entity.financialYearNumber = financialYearNumber;
		entity.financialYearID = financialYearID;
		entity.graceDurationDays = graceDurationDays;
		entity.userName = userName;
		entity.createDate = createDate;
		entity.approvalStatusID =approvalStatusID;
		entity.approver = approver;
		return entity;
	}

	/**
	 * Only the two dates are compared, through DateUtil.isSameDate. The ID, name, year and flags
	 * are ignored, so two rows with different IDs but the same range count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		return (o instanceof AccountingPeriodEntity && DateUtil.isSameDate(((AccountingPeriodEntity) o).getPeriodOpeningDate(), getPeriodOpeningDate())
				&& DateUtil.isSameDate(((AccountingPeriodEntity) o).getPeriodClosingDate(), getPeriodClosingDate()));
	}

	public long getAccountingPeriodID() {
		return accountingPeriodID;
	}

	public void setAccountingPeriodID(long accountingPeriodID) {
		this.accountingPeriodID = accountingPeriodID;
	}

	public Date getPeriodOpeningDate() {
		return periodOpeningDate;
	}

	public void setPeriodOpeningDate(Date periodOpeningDate) {
		this.periodOpeningDate = periodOpeningDate;
	}

	public Date getPeriodClosingDate() {
		return periodClosingDate;
	}

	public void setPeriodClosingDate(Date periodClosingDate) {
		this.periodClosingDate = periodClosingDate;
	}

	public boolean isCurrentPeriod() {
		return currentPeriod;
	}

	public void setCurrentPeriod(boolean currentPeriod) {
		this.currentPeriod = currentPeriod;
	}

	public int getCurrentPeriodFlag() {
		return currentPeriodFlag;
	}

	public void setCurrentPeriodFlag(int currentPeriodFlag) {
		this.currentPeriodFlag = currentPeriodFlag;
	}

	public int getFinancialYearID() {
		return financialYearID;
	}

	public void setFinancialYearID(int financialYearID) {
		this.financialYearID = financialYearID;
	}

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public int getFinancialYearNumber() {
		return financialYearNumber;
	}

	public void setFinancialYearNumber(int financialYearNumber) {
		this.financialYearNumber = financialYearNumber;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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

	public int getGraceDurationDays() {
		return graceDurationDays;
	}

	public void setGraceDurationDays(int graceDurationDays) {
		this.graceDurationDays = graceDurationDays;
	}

}
