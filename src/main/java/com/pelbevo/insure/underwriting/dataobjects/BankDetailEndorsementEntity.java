/*
 * Holds the bank code, account name and account number that one endorsement applies, in a row
 * keyed by the endorsement number, plus a bank name, the parent endorsement and an earlier state
 * of the same type, none of which are persisted. The state is stored as an enum ordinal and can be
 * set either as an enum or from a raw int. Equality depends on the endorsement number alone, and
 * clone returns a copy made by super.clone.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @code BankDetailEndorsementEntity is a data model for storing the bank
 *       account details changed by an endorsement.
 */
@Entity
@Table(name = "BANKDETAIL_ENDORSEMENT")
public class BankDetailEndorsementEntity extends AbstractEntity implements Serializable, Cloneable {

	@Id
	@Column(name = "ENDORSEMENT_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String endorsementNumber;
	@Column(name = "BANK_CODE", columnDefinition = "VARCHAR2(10)")
	private String bankCode;
	@Column(name = "ACCOUNT_NAME", columnDefinition = "VARCHAR2(100)")
	private String accountName;
	@Column(name = "ACCT_NUMBER", columnDefinition = "VARCHAR2(25)")
	private String accountNumber;
	@Column(name = "ENDORSEMENT_STATE", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private EndorsementState state;
	/**
	 * Transient, so JPA does not map it and Java serialization skips it; the constructor leaves it
	 * null, unlike the string columns, which start empty.
	 */
	private transient String bankName;
	private transient EndorsementEntity endorsement;
	/**
	 * Another instance of this class, held only in memory; the constructor does not set it, so it
	 * stays null until setPreviousState is called.
	 */
	private transient BankDetailEndorsementEntity previousState;

	public BankDetailEndorsementEntity() {
		super();
		this.endorsementNumber = "";
		this.bankCode = "";
		this.accountName = "";
		this.accountNumber = "";
		this.endorsement = new EndorsementEntity();
		this.state = EndorsementState.NEW;
		this.setSuppressAuditTrail(true);
	}

	@Override
	public boolean equals(Object o) {
		// Compares only endorsement numbers by calling equals on the argument's number, so that
		// number must not be null; the empty default from the constructor keeps it non-null for
		// new instances.
		return o instanceof BankDetailEndorsementEntity
				&& ((BankDetailEndorsementEntity) o).getEndorsementNumber().equals(this.getEndorsementNumber());
	}

	@Override
	public BankDetailEndorsementEntity clone() {
		BankDetailEndorsementEntity entity = null;
		try {
			// If super.clone throws, the exception is logged and the method returns null instead
			// of passing the exception on.
			entity = (BankDetailEndorsementEntity) super.clone();
		} catch (CloneNotSupportedException ex) {
			Logger.getLogger(AddressEndorsementEntity.class.getName()).log(Level.SEVERE, null, ex);
		}
		return entity;
	}

	public String getEndorsementNumber() {
		return endorsementNumber;
	}

	public void setEndorsementNumber(String endorsementNumber) {
		this.endorsementNumber = endorsementNumber;
	}

	public EndorsementEntity getEndorsement() {
		return endorsement;
	}

	public void setEndorsement(EndorsementEntity endorsement) {
		this.endorsement = endorsement;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public EndorsementState getState() {
		return state;
	}

	public void setState(EndorsementState state) {
		this.state = state;
	}

	/**
	 * Maps 0, 1 and 2 to NONE, NEW and PREVIOUS; any other value, such as 5 or -1, leaves the
	 * current state unchanged.
	 */
	public void setState(int statusOrd) {
		if (statusOrd == 0) {
			this.state = EndorsementState.NONE;
		} else if (statusOrd == 1) {
			this.state = EndorsementState.NEW;
		} else if (statusOrd == 2) {
			this.state = EndorsementState.PREVIOUS;
		}
	}

	public BankDetailEndorsementEntity getPreviousState() {
		return previousState;
	}

	public void setPreviousState(BankDetailEndorsementEntity previousState) {
		this.previousState = previousState;
	}

	@Override
	public void setApprover(String approver) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
