package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * An amount owed to a payee (a claim, a surrender, a procurement, a sales return, an investment
 * placement ...), from which a payment requisition is raised. referenceNumber is the business
 * document it settles (claim number, purchase order code, deal number or order number).
 * settlementID comes from the property pay_settlement_id and settlementCode from
 * SettlementBean.generateSettlementNumber (ZAS/yy/000042); settlements paid together share a
 * groupSettlementCode. payeeTypeID is 1 for a client and 5 for an institution.
 * CommissionSettlementEntity rows live in the same SETTLEMENT table, told apart by the
 * SETTLEMENT_CLASS column, so the two kinds share one run of IDs; a query by example on
 * SettlementEntity finds plain settlements only.
 */
@Entity
@Table(name = "SETTLEMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "SETTLEMENT_CLASS", discriminatorType = DiscriminatorType.STRING, length = 20)
@DiscriminatorValue("SETTLEMENT")
public class SettlementEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "SETTLEMENT_ID", columnDefinition = "NUMBER(10)")
	private int settlementID;

	@Column(name = "SETTLEMENT_CODE", columnDefinition = "VARCHAR2(40)")
	private String settlementCode = "";

	@Column(name = "GROUP_SETTLEMENT_CODE", columnDefinition = "VARCHAR2(40)")
	private String groupSettlementCode = "";

	@Column(name = "REFERENCE_NUMBER", columnDefinition = "VARCHAR2(40)")
	private String referenceNumber = "";

	@Column(name = "SETTLEMENT_AMOUNT", columnDefinition = "NUMBER(20,2)")
	private double settlementAmount;

	@Enumerated(EnumType.ORDINAL)
	@Column(name = "SETTLEMENT_TYPE", columnDefinition = "NUMBER(3)")
	private SettlementType settlementType;

	@Column(name = "INSTALMENT_NUMBER", columnDefinition = "NUMBER(5)")
	private int instalmentNumber;

	@Temporal(TemporalType.DATE)
	@Column(name = "ENTRY_DATE")
	private Date entryDate;

	@Column(name = "EXPENSE_DESC", columnDefinition = "VARCHAR2(250)")
	private String expenseDesc = "";

	@Column(name = "CLIENT_NAME", columnDefinition = "VARCHAR2(100)")
	private String clientName = "";

	@Column(name = "ACCOUNT_NAME", columnDefinition = "VARCHAR2(100)")
	private String accountName = "";

	@Column(name = "ACCOUNT_NUMBER", columnDefinition = "VARCHAR2(40)")
	private String accountNumber = "";

	@Column(name = "BANK_CODE", columnDefinition = "VARCHAR2(20)")
	private String bankCode = "";

	@Column(name = "PAYEE_TYPE_ID", columnDefinition = "NUMBER(3)")
	private int payeeTypeID;

	@Column(name = "CREDIT_ACCOUNT_CODE", columnDefinition = "VARCHAR2(40)")
	private String creditAccountCode = "";

	@Column(name = "DEBIT_ACCOUNT_CODE", columnDefinition = "VARCHAR2(40)")
	private String debitAccountCode = "";

	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(10)")
	private String currencyCode = "";

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	/**
	 * Not persisted: the loaders fill it from the bank code.
	 */
	@Transient
	private String bankName = "";

	/**
	 * The business record the settlement pays for (e.g. the PolicyEntity of a death claim),
	 * kept so that it can be updated together with the settlement. Not persisted.
	 */
	@Transient
	private AbstractEntity businessEntity;

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public SettlementEntity() {
		super();
	}

	/**
	 * Saved settlements (ID above 0) of the same class are equal when their IDs are; an unsaved
	 * settlement is equal only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		return settlementID > 0 && settlementID == ((SettlementEntity) o).getSettlementID();
	}

	/**
	 * Depends on the class only, so it stays the same when an unsaved settlement is given its ID.
	 */
	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	public int getSettlementID() {
		return settlementID;
	}

	public void setSettlementID(int settlementID) {
		this.settlementID = settlementID;
	}

	public String getSettlementCode() {
		return settlementCode;
	}

	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}

	public String getGroupSettlementCode() {
		return groupSettlementCode;
	}

	public void setGroupSettlementCode(String groupSettlementCode) {
		this.groupSettlementCode = groupSettlementCode;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public double getSettlementAmount() {
		return settlementAmount;
	}

	public void setSettlementAmount(double settlementAmount) {
		this.settlementAmount = settlementAmount;
	}

	public SettlementType getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(SettlementType settlementType) {
		this.settlementType = settlementType;
	}

	public int getInstalmentNumber() {
		return instalmentNumber;
	}

	public void setInstalmentNumber(int instalmentNumber) {
		this.instalmentNumber = instalmentNumber;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public String getExpenseDesc() {
		return expenseDesc;
	}

	public void setExpenseDesc(String expenseDesc) {
		this.expenseDesc = expenseDesc;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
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

	public int getPayeeTypeID() {
		return payeeTypeID;
	}

	public void setPayeeTypeID(int payeeTypeID) {
		this.payeeTypeID = payeeTypeID;
	}

	public String getCreditAccountCode() {
		return creditAccountCode;
	}

	public void setCreditAccountCode(String creditAccountCode) {
		this.creditAccountCode = creditAccountCode;
	}

	public String getDebitAccountCode() {
		return debitAccountCode;
	}

	public void setDebitAccountCode(String debitAccountCode) {
		this.debitAccountCode = debitAccountCode;
	}

	/**
	 * Never null ("" when no currency was recorded).
	 */
	public String getCurrencyCode() {
		return currencyCode == null ? "" : currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public AbstractEntity getBusinessEntity() {
		return businessEntity;
	}

	public void setBusinessEntity(AbstractEntity businessEntity) {
		this.businessEntity = businessEntity;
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
