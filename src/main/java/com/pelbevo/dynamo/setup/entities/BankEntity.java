package com.pelbevo.dynamo.setup.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of BANK. Banks are looked up both by their numeric ID and by their own code; the ID is
 * assigned by the caller, never by the database.
 */
@Entity
@Table(name = "BANK")
public class BankEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "BANK_ID", columnDefinition = "NUMBER(10)")
	private long bankID;
	@Column(name = "BANK_CODE", columnDefinition = "VARCHAR2(10)")
	private String bankCode;
	@Column(name = "BANK_NAME", columnDefinition = "VARCHAR2(100)")
	private String bankName;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * ID 0 and empty strings, so a fresh instance adds no criterion to a query by example.
	 */
	public BankEntity() {
		this.bankCode = "";
		this.bankName = "";
	}

	public long getBankID() {
		return bankID;
	}

	public void setBankID(long bankID) {
		this.bankID = bankID;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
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
