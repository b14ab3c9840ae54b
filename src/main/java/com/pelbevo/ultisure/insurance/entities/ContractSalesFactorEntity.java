/*
 * JPA entity for the CONTR_SALES_FACTR table, linking one sales factor to a contract by contract
 * ID and reference. It stores a discount value, effective and renewal dates, an application
 * sequence and approval data. The transient fields carry the factor's name, rate, rate type and
 * type enums for display, plus an audit trail. None of these are stored. Equality rests only on
 * the transient sales factor name, so it depends on that name being filled in first.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.finance.sales.entities.ApplicationType;
import com.pelbevo.finance.sales.entities.DiscountAppliedOnType;
import com.pelbevo.finance.sales.entities.DiscountEventType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CONTR_SALES_FACTR")
public class ContractSalesFactorEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key. The field is named contractDiscountID but maps to the CONTRACT_SALES_FCTR_ID
	 * column.
	 */
	@Id
	@Column(name = "CONTRACT_SALES_FCTR_ID", columnDefinition="NUMBER(5)")
	private long contractDiscountID;

	/**
	 * Holds the ID of the sales factor this row applies to.
	 */
	@Column(name = "SALES_FACTR_ID", columnDefinition="NUMBER(5)")
	private long salesFactorID;

	@Column(name = "CONTRACT_ID", columnDefinition="NUMBER(12)")
	private long contractID;

	@Column(name = "CONTRACT_REF", columnDefinition="VARCHAR2(35)")
	private String contractRefNumber;

	/**
	 * The discount value is stored here. discountRate below is transient and is not stored.
	 */
	@Column(name = "DISCOUNT_VALUE", columnDefinition="DOUBLE PRECISION")
	private double discountValue;

	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is dropped
	 * when stored.
	 */
	@Column(name = "EFFECTIVE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date effectiveDate;

	@Column(name = "RENEWAL_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date renewalDate;
	
	/**
	 * The field is an int, while its column allows up to ten digits.
	 */
	@Column(name = "APPLIC_SEQUENCE", columnDefinition="NUMBER(10)")
	private int applicationSequence;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";

	// Non-persistent attributes held for display purposes (not stored in db)
	private transient DiscountAppliedOnType discountAppliedOnType;
	private transient DiscountEventType discountEventType;
	private transient ApplicationType applicationType;
	private transient String salesFactorName;
	private transient double discountRate;
	private transient RateType rateType;

	/**
	 * The initializer gives each instance its own empty trail object, which is not persisted.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Both dates start as null, and every other String starts empty. Each enum starts at NONE.
	 */
	public ContractSalesFactorEntity() {
		super();
		this.contractDiscountID = 0;
		this.salesFactorID = 0;
		this.contractID = 0;
		this.contractRefNumber = "";
		this.discountValue = 0;
		this.effectiveDate = null;
		this.renewalDate = null;
		this.salesFactorName = "";
		this.discountRate = 0;
		this.rateType = RateType.NONE;
		this.applicationSequence = 0;
		this.discountAppliedOnType = DiscountAppliedOnType.NONE;
		this.discountEventType = DiscountEventType.NONE;
		this.applicationType = ApplicationType.NONE;
	}

	/**
	 * equals calls equalsIgnoreCase on the other object's sales factor name. A null name there
	 * throws NullPointerException.
	 */
	@Override
	public boolean equals(Object obj) {
		// Compares only the display name, ignoring case. So "Loyalty" and "LOYALTY" are equal even
		// when their contract IDs or row IDs differ.
		return obj instanceof ContractSalesFactorEntity
				&& ((ContractSalesFactorEntity) obj).getSalesFactorName().equalsIgnoreCase(getSalesFactorName());
	}

	public long getContractDiscountID() {
		return contractDiscountID;
	}

	public void setContractDiscountID(long contractDiscountID) {
		this.contractDiscountID = contractDiscountID;
	}

	public long getSalesFactorID() {
		return salesFactorID;
	}

	public void setSalesFactorID(long salesFactorID) {
		this.salesFactorID = salesFactorID;
	}

	public String getContractRefNumber() {
		return contractRefNumber;
	}

	public void setContractRefNumber(String contractRefNumber) {
		this.contractRefNumber = contractRefNumber;
	}

	public double getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(double discountValue) {
		this.discountValue = discountValue;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getRenewalDate() {
		return renewalDate;
	}

	public void setRenewalDate(Date renewalDate) {
		this.renewalDate = renewalDate;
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

	public String getSalesFactorName() {
		return salesFactorName;
	}

	public void setSalesFactorName(String salesFactorName) {
		this.salesFactorName = salesFactorName;
	}

	public RateType getRateType() {
		return rateType;
	}

	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	public double getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(double discountRate) {
		this.discountRate = discountRate;
	}

	public long getContractID() {
		return contractID;
	}

	public void setContractID(long contractID) {
		this.contractID = contractID;
	}

	public DiscountAppliedOnType getDiscountAppliedOnType() {
		return discountAppliedOnType;
	}

	public void setDiscountAppliedOnType(DiscountAppliedOnType discountAppliedOnType) {
		this.discountAppliedOnType = discountAppliedOnType;
	}

	public DiscountEventType getDiscountEventType() {
		return discountEventType;
	}

	public void setDiscountEventType(DiscountEventType discountEventType) {
		this.discountEventType = discountEventType;
	}

	public ApplicationType getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(ApplicationType applicationType) {
		this.applicationType = applicationType;
	}

	/**
	 * The sequence is persisted in APPLIC_SEQUENCE and defaults to 0 from the constructor.
	 */
	public int getApplicationSequence() {
		return applicationSequence;
	}

	public void setApplicationSequence(int applicationSequence) {
		this.applicationSequence = applicationSequence;
	}

	
}
