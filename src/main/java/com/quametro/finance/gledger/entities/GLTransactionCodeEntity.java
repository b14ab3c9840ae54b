/*
 * Maps one row of GL_TRAN_TYP_CODE, linking a transaction type ID to an account code and marking
 * whether that account takes the debit or the credit side. equals and hashCode both use the
 * account code together with the transaction type ID. That pair, not transactionCodeID, therefore
 * decides identity in sets and maps. The account name, group ID and section ID are transient
 * lookup values that cloneEntity copies but that are never stored.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GL_TRAN_TYP_CODE")
public class GLTransactionCodeEntity extends AbstractEntity implements Serializable{

	@Id
	@Column(name = "TRAN_CODE_ID", columnDefinition = "NUMBER(12)")
	private long transactionCodeID;
	
	@Column(name = "TRAN_TYPE_ID", columnDefinition = "NUMBER(12)")
	private int transactionTypeID;
	
	@Column(name = "ACCT_TO_TRANX", columnDefinition = "VARCHAR2(20)")
	private String transactAcctCode;

	/**
	 * Stored as the enum constant's ordinal in a one-digit column, so reordering or inserting
	 * TransactionType constants changes what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "GL_TRAN_TYPE", columnDefinition = "NUMBER(1)")
	private TransactionType transactionType;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	/**
	 * Not copied by cloneEntity; each clone keeps the fresh trail its own initializer creates.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 
	
	private transient String transactAccountName;

	private transient int transactAccountGroupID; 
	private transient int transactAccountSectionID; 
	
	/**
	 * A new instance has type NONE, an empty account code and transaction type ID 0, so any two
	 * new instances compare equal.
	 */
	public GLTransactionCodeEntity(){
		transactionCodeID = 0;
		transactionTypeID = 0;
		transactAcctCode = "";
		transactionType = TransactionType.NONE;
		approvalStatusID = 0; 
		approver = "";
		transactAccountName = "";
		transactAccountGroupID = 0;
		transactAccountSectionID = 0;
	}
	
	/**
	 * Example: two rows with account code 1000 and type ID 3 are equal even when their
	 * transactionCodeIDs or debit/credit sides differ.
	 */
	@Override
	public boolean equals(Object o){
		return (o instanceof GLTransactionCodeEntity && 
				((GLTransactionCodeEntity) o).getTransactAcctCode().equals(getTransactAcctCode()) &&
				((GLTransactionCodeEntity) o).getTransactionTypeID() == getTransactionTypeID());
	}
	
	/**
	 * Built from the same two fields as equals, so entries that are equal also produce the same
	 * hash.
	 */
	@Override
	public int hashCode(){
		return Objects.hash(getTransactAcctCode(), getTransactionTypeID());
	}
	
	@Override
	public GLTransactionCodeEntity cloneEntity() {
		GLTransactionCodeEntity entity = new GLTransactionCodeEntity();
		entity.transactionCodeID = this.transactionCodeID;
		entity.transactionTypeID = this.transactionTypeID;
		entity.transactAcctCode = this.transactAcctCode;
		entity.transactionType = this.transactionType;
		entity.approvalStatusID = this.approvalStatusID; 
		entity.approver= this.approver;
		entity.transactAccountName = this.transactAccountName;
		entity.transactAccountGroupID = this.transactAccountGroupID;
		entity.transactAccountSectionID = this.transactAccountSectionID; 
		return entity;
	}
	
	public long getTransactionCodeID() {
		return transactionCodeID;
	}
	
	public void setTransactionCodeID(long transactionCodeID) {
		this.transactionCodeID = transactionCodeID;
	}
	
	public int getTransactionTypeID() {
		return transactionTypeID;
	}
	
	public void setTransactionTypeID(int transactionTypeID) {
		this.transactionTypeID = transactionTypeID;
	}
	
	public String getTransactAcctCode() {
		return transactAcctCode;
	}
	
	public void setTransactAcctCode(String transactAcctCode) {
		this.transactAcctCode = transactAcctCode;
	}
	
	public TransactionType getTransactionType() {
		return transactionType;
	}
	
	public void setTransactionType(TransactionType transactionType) {
		this.transactionType = transactionType;
	}
	
	/**
	 * Maps a stored ordinal back to CREDIT or DEBIT by comparing it with each constant's ordinal.
	 * Any other value, including NONE's ordinal, leaves the current type unchanged rather than
	 * resetting it.
	 */
	public void setTransactionType(int transactionTypeOrd){
		if(transactionTypeOrd == TransactionType.CREDIT.ordinal()){
			this.transactionType = TransactionType.CREDIT;
		}
		else if(transactionTypeOrd == TransactionType.DEBIT.ordinal()){
			this.transactionType = TransactionType.DEBIT;
		}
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
	 * Overrides the base class setter, so a call made through the base type still sets this
	 * entity's APPROVER_NAME field.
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

	public String getTransactAccountName() {
		return transactAccountName;
	}

	public void setTransactAccountName(String transactAccountName) {
		this.transactAccountName = transactAccountName;
	}

	public int getTransactAccountGroupID() {
		return transactAccountGroupID;
	}

	public void setTransactAccountGroupID(int transactAccountGroupID) {
		this.transactAccountGroupID = transactAccountGroupID;
	}

	public int getTransactAccountSectionID() {
		return transactAccountSectionID;
	}

	public void setTransactAccountSectionID(int transactAccountSectionID) {
		this.transactAccountSectionID = transactAccountSectionID;
	}
	
}
