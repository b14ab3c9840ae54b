/*
 * Maps a RECEIPT table row keyed by RECEIPT_NUMBER, holding the amount and unallocated amount,
 * payment date, payment type and channel IDs, payer contact details, narration and approval
 * fields. Transient fields carry descriptions and names alongside the stored IDs. They also hold a
 * receiptDetail entity, which the constructor sets to a new BankInfoEntity and setReceiptDetail
 * can replace with any AbstractEntity. Equality and hashing rest only on the receipt number, the
 * same field as the primary key.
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

/*
 * This represents the Receipt
 */

@SuppressWarnings("serial")
@Entity
@Table(name="RECEIPT")
public class ReceiptEntity extends AbstractEntity implements Serializable
{
  /**
   * Primary key; the constructor starts it as an empty string.
   */
  @Id
  @Column(name = "RECEIPT_NUMBER", columnDefinition = "Varchar2(20)")
  private String receiptNumber;
	  
	@Column(name = "SUBSYSTEM", columnDefinition = "NUMBER(3)")
	private int subsystemID;
	
	@Column(name = "BUDGET_ENTRY_ID", columnDefinition = "NUMBER(10)")
	private long budgetEntryID;

	@Column(name = "CURRENCY_CODE", columnDefinition = "Varchar2(4)")
	private String currencyCode;

	@Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double amount;

  /**
   * Stored as NUMBER(1) and started at 0 by the constructor.
   */
  @Column(name = "NET_FLAG", columnDefinition = "NUMBER(1)")
  private int netFlag;
  
  /**
   * Kept apart from amount: this class only reads and writes it through its accessors and never
   * derives it from amount.
   */
  @Column(name = "UNALLOCATED_AMOUNT", columnDefinition = "DOUBLE PRECISION")
  private double unallocatedAmount;
  
	@Column(name = "PAYMENT_DATE", columnDefinition = "Date")
    @Temporal(TemporalType.DATE)
	private Date paymentDate;
	  
	@Column(name = "PAYMENT_TYPE", columnDefinition = "NUMBER(1)")
	private int paymentTypeID;
	  
	private transient String paymentChannelDesc;
	  
	@Column(name = "PAYMENT_CHANNEL_ID", columnDefinition = "NUMBER(2)")
	private int paymentChannelID;
	  
	@Column(name = "PAYER", columnDefinition = "Varchar2(100)")
	private String payer;
	  
	@Column(name = "PAYER_PHONE", columnDefinition = "Varchar2(20)")
	private String payerPhone;
	  
	@Column(name = "ADDRESS", columnDefinition = "Varchar2(100)")
	private String address;
	  
	@Column(name = "NARRATION", columnDefinition = "Varchar2(256)")
	private String narration;
	
	@Column(name = "PF_ADMIN_ID", columnDefinition = "NUMBER(12)")
	private long pensionFundAdminID;

  @Column(name = "TRANSACT_SRC", columnDefinition = "Varchar2(80)")
  private String transactionSource;
  
	/**
	 * Mapped with TemporalType.DATE, so only the date part reaches the column and any time of day
	 * is not kept.
	 */
	@Column(name = "TIMESTAMP", columnDefinition = "Date")
    @Temporal(TemporalType.DATE)
	private Date timeStamp;
	
	@Column(name="USER_NAME",columnDefinition="Varchar2(60)")
	private String userName;
	
	@Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	private transient String subsystemName;
	
	private transient String referenceNumber;
	
	private transient String paymentTypeDesc;

	/**
	 * Typed as AbstractEntity so any entity subclass can be attached; being transient, it is
	 * neither persisted with the receipt nor serialized with it.
	 */
	private transient AbstractEntity receiptDetail;
	  
	private transient String pfaCompanyName;
	  
	/**
	 * pensionFundAdminID and approvalStatusID are not set here and so start at the Java default of
	 * 0, while approver starts empty from its declaration.
	 */
	public ReceiptEntity()
	{
		  receiptNumber="";
		  subsystemID=0;
		  currencyCode="";
		  transactionSource="";
		  userName="";
		  amount=0;	
		  netFlag=0;
		  unallocatedAmount=0;
		  
		  referenceNumber="";
		  paymentDate=null;
		  paymentTypeID=0;
		  paymentTypeDesc="";
		  paymentChannelID=0;
		  paymentChannelDesc="";
		  payer="";
		  payerPhone="";
		  address="";
		  narration="";
		  timeStamp=null;
		  pfaCompanyName="";
		  budgetEntryID=0;
		  
		  subsystemName="";
		  
		  // Starts as a new BankInfoEntity, so getReceiptDetail returns an object rather than null
		  // until setReceiptDetail stores something else.
		  receiptDetail =  new BankInfoEntity();
		  
		  // Every receipt is created with audit trail suppression switched on through the
		  // inherited setter.
		  this.setSuppressAuditTrail(true);
	}
	
	/**
	 * Equal only to another ReceiptEntity with the same receipt number; amounts, dates and
	 * approval state are ignored, so an edited copy of a receipt still equals the original.
	 */
	@Override
	public boolean equals(Object obj)
	{
        boolean isEq = false;
		if( (obj instanceof ReceiptEntity) )
		{
		    if (((ReceiptEntity )obj).getReceiptNumber().equals(this.getReceiptNumber()))
                isEq = true;
		}
	    return isEq;
	}

	/**
	 * Hashes the same key that equals compares, which keeps the two consistent in hash-based
	 * collections; a null receipt number hashes to 0.
	 */
	@Override
	public int hashCode()
	{
		return (receiptNumber == null) ? 0 : receiptNumber.hashCode();
	}

	
	
	
	
	public String getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public int getSubsystemID() {
		return subsystemID;
	}

	public void setSubsystemID(int subsystemID) {
		this.subsystemID = subsystemID;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getPaymentChannelDesc() {
		return paymentChannelDesc;
	}

	public void setPaymentChannelDesc(String paymentChannelDesc) {
		this.paymentChannelDesc = paymentChannelDesc;
	}

	public int getPaymentChannelID() {
		return paymentChannelID;
	}

	public void setPaymentChannelID(int paymentChannelID) {
		this.paymentChannelID = paymentChannelID;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getPayerPhone() {
		return payerPhone;
	}

	public void setPayerPhone(String payerPhone) {
		this.payerPhone = payerPhone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getSubsystemName() {
		return subsystemName;
	}

	public void setSubsystemName(String subsystemName) {
		this.subsystemName = subsystemName;
	}

	public int getPaymentTypeID() {
		return paymentTypeID;
	}

	public void setPaymentTypeID(int paymentTypeID) {
		this.paymentTypeID = paymentTypeID;
	}

	public String getPaymentTypeDesc() {
		return paymentTypeDesc;
	}

	public void setPaymentTypeDesc(String paymentTypeDesc) {
		this.paymentTypeDesc = paymentTypeDesc;
	}

	public double getUnallocatedAmount() {
		return unallocatedAmount;
	}

	public void setUnallocatedAmount(double unallocatedAmount) {
		this.unallocatedAmount = unallocatedAmount;
	}


	/**
	 * Returns the held object itself, not a copy, so changes made through it show on this receipt.
	 */
	public AbstractEntity getReceiptDetail() {
		return receiptDetail;
	}


	public void setReceiptDetail(AbstractEntity receiptDetail) {
		this.receiptDetail = receiptDetail;
	}

	public int getNetFlag() {
		return netFlag;
	}

	public void setNetFlag(int netFlag) {
		this.netFlag = netFlag;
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


	public String getPfaCompanyName() {
		return pfaCompanyName;
	}


	public void setPfaCompanyName(String pfaCompanyName) {
		this.pfaCompanyName = pfaCompanyName;
	}

	public long getPensionFundAdminID() {
		return pensionFundAdminID;
	}

	public void setPensionFundAdminID(long pensionFundAdminID) {
		this.pensionFundAdminID = pensionFundAdminID;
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

  public long getBudgetEntryID()
  {
    return budgetEntryID;
  }

  public void setBudgetEntryID(long budgetEntryID)
  {
    this.budgetEntryID = budgetEntryID;
  }

  
}
