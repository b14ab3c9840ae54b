/*
 * Maps a row of the OFFERING_MONEY table: one money amount, its currency and a payment type ID
 * recorded against an offering ID, plus the approval status and approver name kept with each row.
 * Only the annotated fields are persisted. The transient payment type label, cheque details and
 * action trail are carried in memory next to the row, and the constructor gives them empty
 * starting values. Equality in equals rests on the primary key alone.
 */
package com.pelbevo.dynamo.church.activities.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "OFFERING_MONEY")
public class OfferingMoneyEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Number(15) limits stored IDs to 15 decimal digits, even though the Java field is a long.
	 */
	@Id
	@Column(name = "OFFERING_MONEY_ID", columnDefinition="Number(15)")
	private long offeringMoneyID;
	@Column(name = "OFFERING_ID", columnDefinition="Number(10)")
	private long offeringID;
	@Column(name = "OFFERING_AMT", columnDefinition="DOUBLE PRECISION")
	private double offeringAmount;
	/**
	 * The column holds at most three characters, so longer currency codes do not fit.
	 */
	@Column(name = "CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	@Column(name = "PAYMENT_TYPE_ID", columnDefinition="Number(2)")
	private int paymentTypeID;
	
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * The transient modifier keeps this field out of both the table mapping and Java
	 * serialization, so a deserialized instance holds null here rather than the fresh object made
	 * by this initializer.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	private transient String paymentType;
	private transient ChequeTypeOfferingMoneyEntity cheque;
	
	
	
	
	
	public OfferingMoneyEntity() {
		super();
		offeringMoneyID = 0;
		offeringID = 0;
		offeringAmount = 0.00;
		currencyCode = "";
		paymentTypeID = 0;
		paymentType = "";
		// Every new instance, including one a JPA provider builds through this no-arg constructor,
		// gets its own empty cheque object. getCheque therefore returns null only after setCheque
		// is given null.
		cheque = new ChequeTypeOfferingMoneyEntity();
	}

	
	@Override
	public boolean equals(Object obj) {
		// Equality needs a matching ID that is positive. Two loaded rows with ID 42 are equal, but
		// an instance whose ID is 0 is unequal to every object, itself included.
		return (obj instanceof OfferingMoneyEntity && ((OfferingMoneyEntity)obj).getOfferingMoneyID() == getOfferingMoneyID() && getOfferingMoneyID() > 0);
	}


	public long getOfferingMoneyID() {
		return offeringMoneyID;
	}


	public void setOfferingMoneyID(long offeringMoneyID) {
		this.offeringMoneyID = offeringMoneyID;
	}


	public long getOfferingID() {
		return offeringID;
	}


	public void setOfferingID(long offeringID) {
		this.offeringID = offeringID;
	}


	public double getOfferingAmount() {
		return offeringAmount;
	}


	public void setOfferingAmount(double offeringAmount) {
		this.offeringAmount = offeringAmount;
	}


	public int getPaymentTypeID() {
		return paymentTypeID;
	}


	public void setPaymentTypeID(int paymentTypeID) {
		this.paymentTypeID = paymentTypeID;
	}


	public String getCurrencyCode() {
		return currencyCode;
	}


	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}


	public String getPaymentType() {
		return paymentType;
	}


	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}


	public ChequeTypeOfferingMoneyEntity getCheque() {
		return cheque;
	}


	public void setCheque(ChequeTypeOfferingMoneyEntity cheque) {
		this.cheque = cheque;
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
	 * Overrides a setter declared in a supertype, so a name written through the supertype is
	 * stored in this row's APPROVER_NAME column.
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
