/*
 * Maps a supplier record to the SUPPLIER table: its number and name, bank account details tied to
 * a bank ID, contact details, payment terms, business line and currency. The address is built from
 * a country ID, state code, city ID and street, and approval status, approver and creator fields
 * sit beside the data. Names for the bank, business line, country, state and city are transient,
 * so they are never stored and whoever loads the entity must look them up and set them. The same
 * holds for the selectedForWarehouse flag and the action trail. Accessors are plain reads and
 * writes with no checks against the column sizes.
 */
package com.pelbevo.finance.purchases.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SUPPLIER")
public class SupplierEntity extends AbstractEntity implements Serializable{
	/**
	 * Primary key with no generation strategy, so it must be set before persisting; the
	 * constructor leaves it 0.
	 */
	@Id
	@Column (name = "SUPPLIER_ID", columnDefinition="NUMBER(12)")
	private long supplierID;

	/**
	 * Stored separately from supplierID; nothing in this class keeps it unique or ties it to the
	 * key.
	 */
	@Column (name = "SUPPLIER_NUMBER", columnDefinition="VARCHAR2(15)")
	private String supplierNumber;
	
	@Column (name = "SUPPLIER_NAME", columnDefinition="VARCHAR2(100)")
	private String supplierName;
	
	/**
	 * The column definitions limit the account number and name to 15 and 100 characters. bankID
	 * points to the bank, whose name is carried only transiently in bankName.
	 */
	@Column (name = "ACCOUNT_NUMBER", columnDefinition="VARCHAR2(15)")
	private String accountNumber;
	
	@Column (name = "ACCOUNT_NAME", columnDefinition="VARCHAR2(100)")
	private String accountName;
	
	@Column (name = "BANK_ID", columnDefinition="NUMBER(10)")
	private long bankID;

	@Column (name = "SUPPLIER_PHONE", columnDefinition="VARCHAR2(20)")
	private String supplierPhone;

	@Column (name = "SUPPLIER_EMAIL", columnDefinition="VARCHAR2(100)")
	private String supplierEmail;

	@Column (name = "SUPPLIER_WEBSITE", columnDefinition="VARCHAR2(100)")
	private String supplierWebsite;
	
	@Column (name = "PAYMENT_TERMS", columnDefinition="VARCHAR2(256)")
	private String paymentTerms;

	@Column (name = "BUSINESS_LINE_ID", columnDefinition="NUMBER(10)")
	private long businessLineID;

	@Column (name = "CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	
	/**
	 * The address is held as references rather than text: country and city by numeric ID, and
	 * state by a code of up to 3 characters. The matching descriptive names live in the transient
	 * fields below.
	 */
	@Column (name = "COUNTRY_ID", columnDefinition="Number(10)")
	private long supplierCountryID;
	
	@Column (name = "STATE_CODE", columnDefinition="VARCHAR2(3)")
	private String supplierStateCode;
	
	@Column (name = "CITY_ID", columnDefinition="Number(10)")
	private long supplierCityID;
	
	@Column (name = "STREET_ADDR", columnDefinition="VARCHAR2(255)")
	private String streetAddress;

	@Column (name = "CREATOR", columnDefinition="VARCHAR2(20)")
	private String creator;

	/**
	 * java.sql.Date matching the DATE column; the constructor sets it to null, so it is the only
	 * persisted field left unset after construction.
	 */
	@Column (name = "CREATE_DATE", columnDefinition="DATE")
	private Date createDate;

	/**
	 * Defaults to 0 through its initializer; the constructor touches neither this field nor
	 * approver.
	 */
	@Column (name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;

	@Column (name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * These descriptive names for the IDs above are not stored. An entity built by the no-argument
	 * constructor has them empty, except bankName, which the constructor leaves null.
	 */
	private transient String businessLineDesc;
	private transient String bankName;
	private transient String supplierCountryName;
	private transient String supplierStateDesc;
	private transient String supplierCityDesc;
	/**
	 * In-memory selection flag, false after construction and never written to the table.
	 */
	private transient boolean selectedForWarehouse;

	/**
	 * Starts non-null so callers can record actions at once; it is transient and is not saved with
	 * the row.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Sets every string to empty and every number to 0 so getters return non-null values. The
	 * exceptions are createDate, set to null, and bankName, which is left null.
	 */
	public SupplierEntity() {
		this.supplierID = 0;
		this.supplierNumber = "";
		this.supplierName = "";
		this.accountNumber = "";
		this.accountName = "";
		this.bankID = 0;
		this.paymentTerms = "";
		this.businessLineID = 0;
		this.currencyCode = "";
		this.supplierCountryID = 0;;
		this.supplierStateCode = "";
		this.supplierCityID = 0;
		this.streetAddress = "";
		this.supplierPhone = "";
		this.supplierEmail = "";
		this.supplierWebsite = "";
		this.creator = "";
		this.createDate = null;
		this.businessLineDesc = "";
		this.supplierCountryName = "";
		this.supplierStateDesc = "";
		this.supplierCityDesc = "";
		selectedForWarehouse = false;
	}

	public String getSupplierNumber() {
		return supplierNumber;
	}

	public void setSupplierNumber(String supplierNumber) {
		this.supplierNumber = supplierNumber;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public long getSupplierCountryID() {
		return supplierCountryID;
	}

	public void setSupplierCountryID(long supplierCountryID) {
		this.supplierCountryID = supplierCountryID;
	}

	public String getSupplierStateCode() {
		return supplierStateCode;
	}

	public void setSupplierStateCode(String supplierStateCode) {
		this.supplierStateCode = supplierStateCode;
	}

	public long getSupplierCityID() {
		return supplierCityID;
	}

	public void setSupplierCityID(long supplierCityID) {
		this.supplierCityID = supplierCityID;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public long getBusinessLineID() {
		return businessLineID;
	}

	public void setBusinessLineID(long businessLineID) {
		this.businessLineID = businessLineID;
	}

	public String getBusinessLineDesc() {
		return businessLineDesc;
	}

	public void setBusinessLineDesc(String businessLineDesc) {
		this.businessLineDesc = businessLineDesc;
	}

	public String getSupplierCountryName() {
		return supplierCountryName;
	}

	public void setSupplierCountryName(String supplierCountryName) {
		this.supplierCountryName = supplierCountryName;
	}

	public String getSupplierStateDesc() {
		return supplierStateDesc;
	}

	public void setSupplierStateDesc(String supplierStateDesc) {
		this.supplierStateDesc = supplierStateDesc;
	}

	public String getSupplierCityDesc() {
		return supplierCityDesc;
	}

	public void setSupplierCityDesc(String supplierCityDesc) {
		this.supplierCityDesc = supplierCityDesc;
	}

	public String getPaymentTerms() {
		return paymentTerms;
	}

	public void setPaymentTerms(String paymentTerms) {
		this.paymentTerms = paymentTerms;
	}

	public String getSupplierPhone() {
		return supplierPhone;
	}

	public void setSupplierPhone(String supplierPhone) {
		this.supplierPhone = supplierPhone;
	}

	public String getSupplierEmail() {
		return supplierEmail;
	}

	public void setSupplierEmail(String supplierEmail) {
		this.supplierEmail = supplierEmail;
	}

	public String getSupplierWebsite() {
		return supplierWebsite;
	}

	public void setSupplierWebsite(String supplierWebsite) {
		this.supplierWebsite = supplierWebsite;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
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
	 * Implements the setter declared by the superclass by storing the name in this entity's
	 * APPROVER_NAME field.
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

	public long getSupplierID() {
		return supplierID;
	}

	public void setSupplierID(long supplierID) {
		this.supplierID = supplierID;
	}

	public long getBankID() {
		return bankID;
	}

	public void setBankID(long bankID) {
		this.bankID = bankID;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankName() {
		return bankName;
	}

	/**
	 * Changes only the transient name and leaves bankID alone, so the caller must keep the two in
	 * step.
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public boolean isSelectedForWarehouse() {
		return selectedForWarehouse;
	}

	public void setSelectedForWarehouse(boolean selectedForWarehouse) {
		this.selectedForWarehouse = selectedForWarehouse;
	}

}
