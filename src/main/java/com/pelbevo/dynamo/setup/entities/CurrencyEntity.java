/*
 * Maps one row of CURRENCY, whose key is the code string rather than a number, with a description,
 * the approval fields and an action trail kept in memory only. CurrencyBean uses the code as the
 * menu value and as the name in the base_currency_code setting, and DenominationBean fetches
 * denominations by a currency code.
 */
package com.pelbevo.dynamo.setup.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of CURRENCY, keyed by its three-letter code.
 */
@Entity
@Table(name = "CURRENCY")
public class CurrencyEntity extends AbstractEntity implements Serializable {

	/**
	 * VARCHAR2(3) caps the code at three characters; CurrencyBean matches codes with equals, so a
	 * lookup must give the exact case.
	 */
	@Id
	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	@Column(name = "CURRENCY_DESC", columnDefinition = "VARCHAR2(60)")
	private String currencyDesc;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	/**
	 * Java transient, so JPA does not map it and serialization skips it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Empty strings, so a fresh instance adds no criterion to a query by example.
	 */
	public CurrencyEntity() {
		this.currencyCode = "";
		this.currencyDesc = "";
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
	 * Overrides the setter inherited through AbstractEntity.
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
