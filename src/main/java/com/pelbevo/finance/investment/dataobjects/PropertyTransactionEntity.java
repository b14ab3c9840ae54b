/*
 * Holds one property transaction row as a JPA entity mapped to PROPERTY_TRANSACTN, with its own
 * ID, a linked investment transaction ID, an amount, a PropertyTranType and approval data.
 * Approval fields get 0 and "" at their declarations, while the constructor zeroes the IDs and
 * amount and sets the type to NONE.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PROPERTY_TRANSACTN")
public class PropertyTransactionEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name = "PROPERTY_TRAN_ID", columnDefinition="NUMBER(12)")
	private long propertyTransactID;
	
	/**
	 * Stored as a plain number with no JPA relationship, so no join or existence check happens on
	 * load.
	 */
	@Column(name = "INVESTMENT_TRAN_ID", columnDefinition="NUMBER(12)")
	private long investmentTransactID;
	
	@Column(name = "AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double amount;
	
	@Column(name = "TRAN_TYPE", columnDefinition="NUMBER(1)")
	private PropertyTranType transactionType;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	//EXCLUDABLE COLUMNS OR FIELDS............
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public PropertyTransactionEntity()
	{
		propertyTransactID = 0;
		investmentTransactID = 0;
		amount = 0.0;
		transactionType = PropertyTranType.NONE;
	}

	public long getPropertyTransactID() {
		return propertyTransactID;
	}

	public void setPropertyTransactID(long propertyTransactID) {
		this.propertyTransactID = propertyTransactID;
	}

	public long getInvestmentTransactID() {
		return investmentTransactID;
	}

	public void setInvestmentTransactID(long investmentTransactID) {
		this.investmentTransactID = investmentTransactID;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public PropertyTranType getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(PropertyTranType transactionType) {
		this.transactionType = transactionType;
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
