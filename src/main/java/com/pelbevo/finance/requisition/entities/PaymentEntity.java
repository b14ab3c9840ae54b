/*
 * Maps one row of OUTBOUND_PAYMENT to a mutable entity whose string key, the payment code, also
 * drives equals and hashCode. The code accessors turn null into "", so equals and hashCode never
 * meet a null code. The other fields are pass-through accessors with empty-string or zero
 * defaults, and the action trail travels with the object but is not stored.
 */
package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An outbound payment made against a payment requisition. The payment code (e.g. PMT/24/000042)
 * is the key; it starts empty, and OutboundPaymentBean codes and saves only payments whose code
 * is still blank. A reversal is saved as a second payment whose code carries the suffix
 * payment_rev_ind ("/R") and whose amount is negated.
 * The requisition number accessors keep the original spelling (getRequistionNumber).
 * bankCode holds whatever the caller put there: OutboundPaymentBean lists payments by reading it
 * as a bank ID, but saves it as a bank code.
 */
@Entity
@Table(name = "OUTBOUND_PAYMENT")
public class PaymentEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to "" rather than null, so an uncoded payment still has a non-null value for
	 * equals, hashCode and the blank test.
	 */
	@Id
	@Column(name = "PAYMENT_CODE", columnDefinition = "VARCHAR2(40)")
	private String paymentCode = "";

	@Column(name = "REQUISITION_NUMBER", columnDefinition = "VARCHAR2(40)")
	private String requistionNumber = "";

	/**
	 * Starts at BigDecimal.ZERO so arithmetic on a new payment does not meet null; the setter
	 * accepts null, which would replace that default.
	 */
	@Column(name = "AMOUNT", columnDefinition = "NUMBER(20,2)")
	private BigDecimal amount = BigDecimal.ZERO;

	@Column(name = "FULL_NAME", columnDefinition = "VARCHAR2(100)")
	private String fullName = "";

	/**
	 * The bank's name.
	 */
	@Column(name = "BANK_NAME", columnDefinition = "VARCHAR2(100)")
	private String bank = "";

	@Column(name = "BANK_BRANCH", columnDefinition = "VARCHAR2(100)")
	private String bankBranch = "";

	@Column(name = "BANK_CODE", columnDefinition = "VARCHAR2(20)")
	private String bankCode = "";

	@Column(name = "BANK_SORT_CODE", columnDefinition = "VARCHAR2(20)")
	private String bankSortCode = "";

	@Column(name = "CHEQUE_NUMBER", columnDefinition = "VARCHAR2(40)")
	private String chequeNumber = "";

	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(10)")
	private String currencyCode = "";

	/**
	 * DATE keeps only the calendar day of paymentDate, while entryDate below is mapped as
	 * TIMESTAMP and also keeps the time of entry.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "PAYMENT_DATE")
	private Date paymentDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ENTRY_DATE")
	private Date entryDate;

	@Column(name = "STAFF_CODE", columnDefinition = "VARCHAR2(60)")
	private String staffCode = "";

	@Column(name = "CREDIT_ACCOUNT_CODE", columnDefinition = "VARCHAR2(40)")
	private String creditAccountCode = "";

	@Column(name = "DEBIT_ACCOUNT_CODE", columnDefinition = "VARCHAR2(40)")
	private String debitAccountCode = "";

	/**
	 * Primitive long, so a payment with no budget entry reads 0 rather than null.
	 */
	@Column(name = "BUDGET_ENTRY_ID", columnDefinition = "NUMBER(19)")
	private long budgetEntryID;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	/**
	 * The Java transient keyword keeps this field from being mapped or serialized, so after
	 * deserialization getActionTrail returns null until it is set again.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public PaymentEntity() {
		super();
	}

	/**
	 * Payments with the same non-blank code are equal; an uncoded payment only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PaymentEntity)) {
			return false;
		}
		// The trimmed test only rejects blank codes. The comparison itself uses the untrimmed
		// code, so "PMT/24/000042 " and "PMT/24/000042" are not equal.
		String code = getPaymentCode();
		return !code.trim().isEmpty() && code.equals(((PaymentEntity) o).getPaymentCode());
	}

	@Override
	public int hashCode() {
		// Consistent with equals, since equal payments share a code. Uncoded payments all hash to
		// "".hashCode(), which is 0, but stay unequal. The hash follows the code, so a payment
		// placed in a hash set before it is coded is then looked up under a different hash.
		return getPaymentCode().hashCode();
	}

	/**
	 * Never null: "" until the payment is coded.
	 */
	public String getPaymentCode() {
		return paymentCode == null ? "" : paymentCode;
	}

	public void setPaymentCode(String paymentCode) {
		// Null becomes "", so the key field is never null after a call here.
		this.paymentCode = paymentCode == null ? "" : paymentCode;
	}

	public String getRequistionNumber() {
		return requistionNumber;
	}

	public void setRequistionNumber(String requistionNumber) {
		this.requistionNumber = requistionNumber;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankSortCode() {
		return bankSortCode;
	}

	public void setBankSortCode(String bankSortCode) {
		this.bankSortCode = bankSortCode;
	}

	public String getChequeNumber() {
		return chequeNumber;
	}

	public void setChequeNumber(String chequeNumber) {
		this.chequeNumber = chequeNumber;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public String getStaffCode() {
		return staffCode;
	}

	public void setStaffCode(String staffCode) {
		this.staffCode = staffCode;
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

	public long getBudgetEntryID() {
		return budgetEntryID;
	}

	public void setBudgetEntryID(long budgetEntryID) {
		this.budgetEntryID = budgetEntryID;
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
	 * Overrides the superclass setter and only stores the name; the approval status is set
	 * separately through setApprovalStatusID.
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
