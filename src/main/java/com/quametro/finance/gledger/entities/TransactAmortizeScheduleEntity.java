/*
 * Maps one row of the TRANSCT_AMORTIZTN_SCHEDL table to an amortization instalment tied to a
 * transaction reference. Each row holds its orientation, instalment count, amount, start, end and
 * value dates, earning status, approval status and approver name. The constructor sets text to
 * empty, numbers to zero, both enums to NONE and all three dates to null. equals identifies a row
 * by its reference and value date. The int overloads of the two enum setters turn stored ordinals
 * back into constants.
 */
package com.quametro.finance.gledger.entities;

import com.codrellica.projects.commons.DateUtil;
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

@Entity
@Table(name="TRANSCT_AMORTIZTN_SCHEDL")
public class TransactAmortizeScheduleEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name="AMORTIZTN_SCHEDL_ID", columnDefinition="NUMBER(12)")
	private long amortizationScheduleID;
		
	@Column(name="TRANSACT_REFERENCE", columnDefinition="VARCHAR2(30)")
	private String transactReference;
	
	/**
	 * Persisted by ordinal in a one-digit column, so NONE, PAYOUT and COLLECTION are written as 0,
	 * 1 and 2, and their declared order must stay fixed for existing rows to read back correctly.
	 */
	@Column(name = "TRANSACT_ORIENT_TYP", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private TransactionOrientType transactionOrientType;
	
	@Column(name="INSTALMENT_COUNT", columnDefinition="NUMBER(12)")
	private int instalment;

	@Column(name = "AMORT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double amount;

	/**
	 * TemporalType.DATE keeps only the date part when written, as with the end and value dates
	 * below.
	 */
	@Column(name="INSTAL_START_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date instalStartDate;
	
	@Column(name="INSTAL_END_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date instalEndDate;
	
	@Column(name="VALUE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date valueDate;
	
	/**
	 * Also stored by ordinal, so the declared order of the AmortizedEarnStatusType constants
	 * decides the number written to AMORT_EARN_TYP.
	 */
	@Column(name = "AMORT_EARN_TYP", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private AmortizedEarnStatusType amortizatnStatusType;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient keeps the trail out of the table mapping and out of Java serialization, and each
	 * instance starts with its own new trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	public TransactAmortizeScheduleEntity ()
	{
		this.amortizationScheduleID = 0l;
		this.transactReference = "";
		this.transactionOrientType = TransactionOrientType.NONE;
		this.instalment = 0;
		this.amount = 0;
		this.instalStartDate = null;
		this.instalEndDate = null;
		this.valueDate = null;
		this.amortizatnStatusType = AmortizedEarnStatusType.NONE;
		this.approvalStatusID = 0;
		this.approver = "";
	}
	
	/**
	 * Two schedules are equal when their references match ignoring case and DateUtil.isSameDate
	 * accepts their value dates; ID, amount, instalment, orientation and status are not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof TransactAmortizeScheduleEntity ? 
				(((TransactAmortizeScheduleEntity)obj).getTransactReference().equalsIgnoreCase(this.getTransactReference())
				&& DateUtil.isSameDate(((TransactAmortizeScheduleEntity)obj).getValueDate(), this.getValueDate())) : false;
	}

	public long getAmortizationScheduleID() {
		return amortizationScheduleID;
	}

	public void setAmortizationScheduleID(long amortizationScheduleID) {
		this.amortizationScheduleID = amortizationScheduleID;
	}

	public int getInstalment() {
		return instalment;
	}

	public void setInstalment(int instalment) {
		this.instalment = instalment;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public Date getInstalStartDate() {
		return instalStartDate;
	}

	public void setInstalStartDate(Date instalStartDate) {
		this.instalStartDate = instalStartDate;
	}

	public Date getInstalEndDate() {
		return instalEndDate;
	}

	public void setInstalEndDate(Date instalEndDate) {
		this.instalEndDate = instalEndDate;
	}

	
	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public AmortizedEarnStatusType getAmortizatnStatusType() {
		return amortizatnStatusType;
	}

	public void setAmortizatnStatusType(AmortizedEarnStatusType amortizatnStatusType) {
		this.amortizatnStatusType = amortizatnStatusType;
	}
	
	/**
	 * Tests EARNED, UNEARNED and CANCELLED in turn; any other ordinal, including that of NONE,
	 * leaves the current status unchanged.
	 */
	public void setAmortizatnStatusType(int amortizatnStatusTypeOrd) {
		if(amortizatnStatusTypeOrd == AmortizedEarnStatusType.EARNED.ordinal())
			this.amortizatnStatusType = AmortizedEarnStatusType.EARNED;
		else if(amortizatnStatusTypeOrd == AmortizedEarnStatusType.UNEARNED.ordinal())
			this.amortizatnStatusType = AmortizedEarnStatusType.UNEARNED;
		else if(amortizatnStatusTypeOrd == AmortizedEarnStatusType.CANCELLED.ordinal())
			this.amortizatnStatusType = AmortizedEarnStatusType.CANCELLED;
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

	public TransactionOrientType getTransactionOrientType() {
		return transactionOrientType;
	}

	public void setTransactionOrientType(TransactionOrientType transactionOrientType) {
		this.transactionOrientType = transactionOrientType;
	}
	
	/**
	 * Only COLLECTION and PAYOUT are matched: passing 0, the ordinal of NONE, to an instance
	 * holding PAYOUT keeps PAYOUT, so this overload cannot set the orientation back to NONE.
	 */
	public void setTransactionOrientType(int transactionOrientTypeOrd) {
		if(transactionOrientTypeOrd == TransactionOrientType.COLLECTION.ordinal()) 
			transactionOrientType = TransactionOrientType.COLLECTION;
		else if(transactionOrientTypeOrd == TransactionOrientType.PAYOUT.ordinal())
			transactionOrientType = TransactionOrientType.PAYOUT;
	}

	public String getTransactReference() {
		return transactReference;
	}

	public void setTransactReference(String transactReference) {
		this.transactReference = transactReference;
	}
	
	
}
