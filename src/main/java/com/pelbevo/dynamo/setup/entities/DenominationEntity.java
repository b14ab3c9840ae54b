package com.pelbevo.dynamo.setup.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of DENOMINATION: a note or coin value of a currency. The currency description and the
 * money calculator's number of notes and amount are not stored.
 */
@Entity
@Table(name = "DENOMINATION")
public class DenominationEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "DENOMINATION_ID", columnDefinition = "NUMBER(5)")
	private int denominationID;
	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	@Column(name = "DENOMINATION_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double denominationValue;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	private transient String currencyDesc;
	private transient int numberOfNotes;
	private transient double denominationAmount;

	/**
	 * ID 0, zero amounts and empty strings, so a fresh instance adds no criterion to a query by
	 * example.
	 */
	public DenominationEntity() {
		this.currencyCode = "";
		this.currencyDesc = "";
	}

	/**
	 * Equal when the denomination IDs match, so the calculator finds, replaces and removes its
	 * entry for a denomination whatever the number of notes.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof DenominationEntity && ((DenominationEntity) obj).getDenominationID() == getDenominationID();
	}

	@Override
	public int hashCode() {
		return denominationID;
	}

	public int getDenominationID() {
		return denominationID;
	}

	public void setDenominationID(int denominationID) {
		this.denominationID = denominationID;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyDesc() {
		return currencyDesc;
	}

	public void setCurrencyDesc(String currencyDesc) {
		this.currencyDesc = currencyDesc;
	}

	public double getDenominationValue() {
		return denominationValue;
	}

	public void setDenominationValue(double denominationValue) {
		this.denominationValue = denominationValue;
	}

	public int getNumberOfNotes() {
		return numberOfNotes;
	}

	public void setNumberOfNotes(int numberOfNotes) {
		this.numberOfNotes = numberOfNotes;
	}

	public double getDenominationAmount() {
		return denominationAmount;
	}

	public void setDenominationAmount(double denominationAmount) {
		this.denominationAmount = denominationAmount;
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
}
