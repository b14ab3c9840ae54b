/*
 * Maps one row of CHEQUE_TYPE_OFFERING, keyed by the offering money ID, to the cheque number, bank
 * code and cheque date of an offering paid by cheque. A bank name and a java.util.Date cheque date
 * are transient and are not persisted; the constructor sets them through
 * initializeTransientFields. The persisted chequeDate stays null until a setter fills it, and no
 * method here converts between it and the transient date.
 */
package com.pelbevo.dynamo.church.activities.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="CHEQUE_TYPE_OFFERING")
public class ChequeTypeOfferingMoneyEntity extends AbstractEntity implements Serializable {

	
	@Id
	@Column(name = "OFFERING_MONEY_ID", columnDefinition = "Number(15)")
	private long offeringMoneyID;
	@Column(name = "CHEQUE_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String chequeNumber;
	@Column(name = "BANK_CODE", columnDefinition = "VARCHAR2(10)")
	private String bankCode;
	@Column(name = "CHEQUE_DATE", columnDefinition = "DATE")
	private Date  chequeDate;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * Not mapped to any column, so it holds a value only while the object is in memory.
	 */
	private transient String bankName;
	private transient java.util.Date  chequeDateTO;
	
	
	public ChequeTypeOfferingMoneyEntity() {
		this.chequeNumber = "";
		this.offeringMoneyID = 0;
		this.bankCode = "";
		this.chequeDate = null;
		initializeTransientFields();
	}
	
    /**
     * Sets chequeDateTO to the moment of the call and bankName to an empty string. The constructor
     * calls it, and it can be called again on an instance whose transient fields are null, such as
     * one restored by Java serialization.
     */
    public void initializeTransientFields()
    {
    	setChequeDateTO(new java.util.Date());
    	setBankName("");
    }
	
	/**
	 * Compares cheque numbers only and ignores the offeringMoneyID key. Two fresh instances, both
	 * with "", are equal, and so are records with IDs 1 and 2 that share cheque number "0042".
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof ChequeTypeOfferingMoneyEntity && 
				((ChequeTypeOfferingMoneyEntity)object).getChequeNumber().equals(this.getChequeNumber());
	}


	public String getChequeNumber() {
		return chequeNumber;
	}
	public void setChequeNumber(String chequeNumber) {
		this.chequeNumber = chequeNumber;
	}
	public long getOfferingMoneyID() {
		return offeringMoneyID;
	}
	public void setOfferingMoneyID(long offeringMoneyID) {
		this.offeringMoneyID = offeringMoneyID;
	}
	public String getBankCode() {
		return bankCode;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public Date getChequeDate() {
		return chequeDate;
	}
	public void setChequeDate(Date  chequeDate) {
		this.chequeDate = chequeDate;
	}
	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public java.util.Date  getChequeDateTO() {
		return chequeDateTO;
	}

	public void setChequeDateTO(java.util.Date  chequeDateTO) {
		this.chequeDateTO = chequeDateTO;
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
