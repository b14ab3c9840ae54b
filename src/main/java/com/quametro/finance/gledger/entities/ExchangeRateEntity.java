/*
 * Maps one row of the EXCHANGE_RATE table through JPA annotations. A row holds a source and a
 * destination currency code, the amount on each side, the rate date, a status kept as an enum
 * ordinal, and approval data. The constructor gives every mapped field a non-null default except
 * the date. It also attaches a fresh action trail, which is transient and so not stored.
 * cloneEntity copies the stored fields into a new instance. setRateStatus(int) turns a number back
 * into the status enum.
 */
package com.quametro.finance.gledger.entities;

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
@Table(name = "EXCHANGE_RATE")
public class ExchangeRateEntity extends AbstractEntity implements Serializable{
	
	/**
	 * Primary key. The constructor sets it to 0, so a new entity's id must be assigned before it
	 * can stand for a row.
	 */
	@Id
	@Column(name = "EXCHANGE_ID", columnDefinition = "Number(12)")
	private long exchangeRateID;
	
	@Column(name = "SRC_CURRENT_CODE", columnDefinition = "VARCHAR2(3)")
	private String sourceCurrencyCode;
	
	@Column(name = "DEST_CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String destCurrencyCode;
	
	@Column(name = "SRC_CURRENCY_AMT", columnDefinition = "DOUBLE PRECISION")
	private double sourceCurrencyAmount;
	
	@Column(name = "DEST_CURRENCY_AMT", columnDefinition = "DOUBLE PRECISION")
	private double destCurrencyAmount;
	
	@Column(name = "EXCHANGE_DATE", columnDefinition = "DATE")
	@Temporal(value = TemporalType.DATE)
	private Date exchangeRateDate;
	
	/**
	 * Stored as the enum's ordinal: NONE is 0, CURRENT is 1 and PREVIOUS is 2. Reordering
	 * ExchangeRateStatusType would change what existing rows mean.
	 */
	@Column(name = "RATE_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(value = EnumType.ORDINAL)
	private ExchangeRateStatusType rateStatus;	

	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver;
	
	/**
	 * The transient keyword keeps this field out of both Java serialization and JPA persistence,
	 * so it lives only in memory.
	 */
	private transient BusinessActionTrailEntity actionTrail;
	
	
	public ExchangeRateEntity(){
		super();
		actionTrail = new BusinessActionTrailEntity();
		exchangeRateID = 0;
		sourceCurrencyCode = "";
		destCurrencyCode = "";
		sourceCurrencyAmount = 0.0;
		destCurrencyAmount = 0.0;
		exchangeRateDate = null;
		rateStatus = ExchangeRateStatusType.NONE;
		approvalStatusID = 0;
		approver = "";
		
	}

	/**
	 * Copies each field by reference, so the Date object is shared and changing it through one
	 * instance changes the other. The clone does not receive this instance's action trail; it
	 * keeps the empty one created by its own constructor.
	 */
	@Override
	public ExchangeRateEntity cloneEntity(){
		
		ExchangeRateEntity clone= new ExchangeRateEntity();
		clone.exchangeRateID = exchangeRateID;
		clone.sourceCurrencyCode = sourceCurrencyCode;
		clone.destCurrencyCode = destCurrencyCode;
		clone.sourceCurrencyAmount = sourceCurrencyAmount;
		clone.destCurrencyAmount = destCurrencyAmount;
		clone.exchangeRateDate = exchangeRateDate;
		clone.rateStatus = rateStatus;
		clone.approvalStatusID = approvalStatusID;
		clone.approver = approver;
		return clone; 
	}
	
	public long getExchangeRateID() {
		return exchangeRateID;
	}

	public void setExchangeRateID(long exchangeRateID) {
		this.exchangeRateID = exchangeRateID;
	}

	public String getSourceCurrencyCode() {
		return sourceCurrencyCode;
	}

	public void setSourceCurrencyCode(String sourceCurrencyCode) {
		this.sourceCurrencyCode = sourceCurrencyCode;
	}

	public String getDestCurrencyCode() {
		return destCurrencyCode;
	}

	public void setDestCurrencyCode(String destCurrencyCode) {
		this.destCurrencyCode = destCurrencyCode;
	}

	public double getSourceCurrencyAmount() {
		return sourceCurrencyAmount;
	}

	public void setSourceCurrencyAmount(double sourceCurrencyAmount) {
		this.sourceCurrencyAmount = sourceCurrencyAmount;
	}

	public double getDestCurrencyAmount() {
		return destCurrencyAmount;
	}

	public void setDestCurrencyAmount(double destCurrencyAmount) {
		this.destCurrencyAmount = destCurrencyAmount;
	}

	public Date getExchangeRateDate() {
		return exchangeRateDate;
	}

	public void setExchangeRateDate(Date exchangeRateDate) {
		this.exchangeRateDate = exchangeRateDate;
	}

	public ExchangeRateStatusType getRateStatus() {
		return rateStatus;
	}

	public void setRateStatus(ExchangeRateStatusType rateStatus) {
		this.rateStatus = rateStatus;
	}
	
	/**
	 * Only the ordinals of CURRENT (1) and PREVIOUS (2) change the status. For example,
	 * setRateStatus(2) sets PREVIOUS, while setRateStatus(0) or setRateStatus(7) leave the current
	 * value as it was.
	 */
	public void setRateStatus(int rateStatus){
		if(rateStatus == ExchangeRateStatusType.CURRENT.ordinal())
			this.rateStatus = ExchangeRateStatusType.CURRENT;
		else if(rateStatus == ExchangeRateStatusType.PREVIOUS.ordinal())
			this.rateStatus = ExchangeRateStatusType.PREVIOUS;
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
	 * Overrides a setter declared in the AbstractEntity hierarchy, so calls made through the base
	 * type reach this field.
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
