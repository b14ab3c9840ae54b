/*
 * Maps one row of the PAYMENT_ADVICE table, keyed by PAYMENT_ADVICE_ID, holding the advised
 * amount, agent commission, instalment window, client, branch and agent codes, and approval
 * details. Transient fields sit beside the persisted ones and hold names and running totals that
 * are set through setters and never stored. The constructor sets strings to empty and numbers to
 * zero. cloneEntity copies every field this class declares into a fresh instance, and equality and
 * hashing rest only on moduleReference. The unpaid balance is not kept on its own:
 * getBalanceUnpaid derives it from amount and totalReceiptAmount each time it is read.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@SuppressWarnings("serial")
@Entity
@Table(name="PAYMENT_ADVICE")
public class PaymentAdviceEntity extends  AbstractEntity implements Serializable
{
	
	/**
	 * Primary key column; a new instance carries 0 here until setPaymentAdviceID assigns a value.
	 */
	@Id
	@Column(name="PAYMENT_ADVICE_ID", columnDefinition="NUMBER(12)")
	private long paymentAdviceID;
	
	/**
	 * This is the only field used by equals and hashCode, and the constructor sets it to an empty
	 * string rather than null.
	 */
	@Column(name="MODULE_REFERENCE", columnDefinition="Varchar2(20)")
	private String moduleReference;
	
	@Column(name="GROUP_REFERENCE", columnDefinition="Varchar2(20)")
	private String groupReference;
	
	@Column(name="PAYMENT_ADVICE_NO", columnDefinition="Varchar2(20)")
	private String paymentAdviceNumber;
	
	@Column(name="NARRATION", columnDefinition="Varchar2(150)")
	private String narration;
	
	/**
	 * The column is declared as NUMBER(3), which holds at most three digits.
	 */
	@Column(name="BUSINESS_MODULE_ID", columnDefinition="NUMBER(3)")
	private int businessModuleID;
	
	/**
	 * Total advised amount; getBalanceUnpaid subtracts totalReceiptAmount from this value.
	 */
	@Column(name="AMOUNT", columnDefinition="Double Precision")
	private double amount;
	
	@Column(name="AGENT_COMMISSION", columnDefinition="Double Precision")
	private double agentCommission;
	
    @Column(name="INSTALMENT_COUNT", columnDefinition="NUMBER(10)")
    private int instalmentCount;
	
	/**
	 * Stored as a date-only value through TemporalType.DATE, so any time of day held on the Date
	 * is not kept in the column; the constructor leaves it null.
	 */
	@Column(name="INSTALMENT_START_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date instalmentStartDate;

	@Column(name="INSTALMENT_END_DATE",columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date instalmentEndDate;
	
	@Column(name="AGENT_ID",columnDefinition="Number(12)")
	private long agentID;
	
	@Column(name="BRANCH_CODE",columnDefinition="VARCHAR2(12)")
	private String branchCode;
	
	@Column(name="CLIENT_CODE",columnDefinition="VARCHAR2(20)")
	private String clientCode;
	
	@Column(name="TRANSACT_SRC",columnDefinition="VARCHAR2(80)")
	private String transactionSource;
	
	@Column(name="ENTRY_DATE",columnDefinition="Date")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	@Column(name = "CURRENCY_CODE",columnDefinition="Varchar2(3)")
	private String currencyCode;
	
	@Column(name="USER_NAME",columnDefinition="Varchar2(60)")
	private String userName;

	@Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	/**
	 * Initialised at its declaration rather than in the constructor, and written through
	 * setApprover, which overrides the inherited setter.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	
	/**
	 * The fields from here on are transient, so JPA maps no column for them and Java serialization
	 * skips them; they live only on this object, though cloneEntity copies them too.
	 */
	private transient String businessModuleName;
	private transient String branchName;
	private transient String agentName;
	private transient String clientName;
	private transient double currentAmount;
	/**
	 * Read by getBalanceUnpaid, so it must be set before the balance is read for the result to
	 * reflect the receipts.
	 */
	private transient double totalReceiptAmount;
	private transient double balanceUnpaid;
	
   
	public PaymentAdviceEntity()
	{
          paymentAdviceID=0;
		  moduleReference="";
		  groupReference="";
		  paymentAdviceNumber="";
		  transactionSource="";
		  userName="";
		  narration="";
		  businessModuleID=0;
		  amount=0;
		  agentCommission=0;
		  agentID=0;
		  branchCode="";
		  clientCode="";
		  entryDate=null;
		  currencyCode="";
		  businessModuleName="";
		  branchName="";
		  agentName="";
		  clientName="";
		  currentAmount=0;
		  totalReceiptAmount=0;
		  balanceUnpaid=0;
		  instalmentCount = 0;
		  instalmentStartDate = null;
		  instalmentEndDate = null;
		  
		  // Every new instance, including each copy made by cloneEntity, is created with audit
		  // trail suppression switched on through the inherited setter.
		  this.setSuppressAuditTrail(true);
	}
	
	
	/**
	 * Builds a new instance and copies each field across, so the copy is equal to this one under
	 * equals; String and Date fields are copied by reference, so a Date changed in place through
	 * one object is seen through the other.
	 */
	@Override
	public PaymentAdviceEntity cloneEntity()
	{
		PaymentAdviceEntity clone = new PaymentAdviceEntity();
		  clone.paymentAdviceID=this.paymentAdviceID;
		  clone.moduleReference=this.moduleReference;
		  clone.groupReference=this.groupReference;
		  clone.paymentAdviceNumber=this.paymentAdviceNumber;
		  clone.narration=this.narration;
		  clone.businessModuleID=this.businessModuleID;
		  clone.amount=this.amount;
		  clone.currentAmount=this.currentAmount;
		  clone.agentCommission=this.agentCommission;
		  clone.agentID=this.agentID;
		  clone.branchCode=this.branchCode;
		  clone.clientCode=this.clientCode;
		  clone.entryDate=this.entryDate;
		  clone.currencyCode=this.currencyCode;
		  clone.businessModuleName=this.businessModuleName;
		  clone.branchName=this.branchName;
		  clone.agentName=this.agentName;
		  clone.clientName=this.clientName;
		  clone.currentAmount=this.currentAmount;
		  clone.totalReceiptAmount=this.totalReceiptAmount;
		  clone.balanceUnpaid=this.balanceUnpaid;
		  clone.instalmentCount = this.instalmentCount;
		  clone.instalmentStartDate = this.instalmentStartDate;
		  clone.instalmentEndDate = this.instalmentEndDate;
		  clone.transactionSource = this.transactionSource;
		  clone.userName = this.userName;
		  clone.approvalStatusID = this.approvalStatusID;
		  clone.approver = this.approver;
		  
		return clone;
	}
	
	
	/**
	 * Two advices are equal when their moduleReference strings match, whatever their
	 * paymentAdviceID, amounts or other fields; two advices with IDs 10 and 11 but the same module
	 * reference count as one entry in a HashSet.
	 */
	@Override
	public boolean equals(Object obj)
	{
	    return  ((obj instanceof PaymentAdviceEntity) &&
				  ((PaymentAdviceEntity )obj).getModuleReference().equals(this.getModuleReference()));
	}


	/**
	 * Hashes the same single field that equals compares, so equal advices hash alike; a null
	 * module reference hashes to 0.
	 */
	@Override
	public int hashCode()
	{
		return (moduleReference == null) ? 0 : moduleReference.hashCode();
	}


	public long getPaymentAdviceID() {
		return paymentAdviceID;
	}


	public void setPaymentAdviceID(long paymentAdviceID) {
		this.paymentAdviceID = paymentAdviceID;
	}


	public String getModuleReference() {
		return moduleReference;
	}


	public void setModuleReference(String moduleReference) {
		this.moduleReference = moduleReference;
	}

	public String getNarration() {
		return narration;
	}


	public void setNarration(String narration) {
		this.narration = narration;
	}

	public int getBusinessModuleID() {
		return businessModuleID;
	}


	public void setBusinessModuleID(int businessModuleID) {
		this.businessModuleID = businessModuleID;
	}


	public double getAmount() {
		return amount;
	}


	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAgentCommission() {
		return agentCommission;
	}


	public void setAgentCommission(double agentCommission) {
		this.agentCommission = agentCommission;
	}
	
	public long getAgentID() {
		return agentID;
	}


	public void setAgentID(long agentID) {
		this.agentID = agentID;
	}


	public String getBranchCode() {
		return branchCode;
	}


	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}



	public String getClientCode() {
		return clientCode;
	}


	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}


	public Date getEntryDate() {
		return entryDate;
	}


	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	
	public String getCurrencyCode() {
		return currencyCode;
	}


	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}


	public String getBusinessModuleName() {
		return businessModuleName;
	}


	public void setBusinessModuleName(String businessModuleName) {
		this.businessModuleName = businessModuleName;
	}


	public String getBranchName() {
		return branchName;
	}


	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}


	public String getAgentName() {
		return agentName;
	}


	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}


	public String getClientName() {
		return clientName;
	}


	public void setClientName(String clientName) {
		this.clientName = clientName;
	}


	public double getCurrentAmount() {
		return currentAmount;
	}


	public void setCurrentAmount(double currentAmount) {
		this.currentAmount = currentAmount;
	}

	public String getPaymentAdviceNumber() {
		return paymentAdviceNumber;
	}


	public void setPaymentAdviceNumber(String paymentAdviceNumber) {
		this.paymentAdviceNumber = paymentAdviceNumber;
	}
	
	public int getInstalmentCount() {
		return instalmentCount;
	}


	public void setInstalmentCount(int instalmentCount) {
		this.instalmentCount = instalmentCount;
	}


	public Date getInstalmentStartDate() {
		return instalmentStartDate;
	}


	public void setInstalmentStartDate(Date instalmentStartDate) {
		this.instalmentStartDate = instalmentStartDate;
	}


	public Date getInstalmentEndDate() {
		return instalmentEndDate;
	}


	public void setInstalmentEndDate(Date instalmentEndDate) {
		this.instalmentEndDate = instalmentEndDate;
	}


	public double getTotalReceiptAmount() {
		return totalReceiptAmount;
	}


	public void setTotalReceiptAmount(double totalReceiptAmount) {
		this.totalReceiptAmount = totalReceiptAmount;
	}


	
	/**
	 * Recomputes balanceUnpaid as amount minus totalReceiptAmount, stores it and returns it;
	 * amount 1000 with totalReceiptAmount 250 gives 750, and receipts of 1200 against 1000 give
	 * -200.
	 */
	public double getBalanceUnpaid() {
				this.balanceUnpaid = this.amount - this.totalReceiptAmount;
				return balanceUnpaid;
	}


	/**
	 * A value set here lasts only until the next getBalanceUnpaid call, which overwrites it from
	 * amount and totalReceiptAmount.
	 */
	public void setBalanceUnpaid(double balanceUnpaid) {
		this.balanceUnpaid = balanceUnpaid;
	}


	public String getGroupReference() {
		return groupReference;
	}


	public void setGroupReference(String groupReference) {
		this.groupReference = groupReference;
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


	public String getTransactionSource() {
		return transactionSource;
	}


	public void setTransactionSource(String transactionSource) {
		this.transactionSource = transactionSource;
	}


	public String getUserName() {
		return userName;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

}
