package com.pelbevo.finance.purchases.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Quotation from a supplier, mapped to the QUOTATION_REQUEST table. Transient fields are neither
 * persisted nor serialized, and after deserialization they hold null because field initializers
 * and this constructor do not run.
 */
@Entity
@Table(name = "QUOTATION_REQUEST")
public class SupplierQuotationEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "SUPPLIER_QUOTE_ID", columnDefinition = "NUMBER(12)")
	private long supplierQuotationID;

	@Column(name = "QUOTATION_NO", columnDefinition = "VARCHAR2(20)")
	private String quotationNumber;

	@Column(name = "QUOTATION_DESC", columnDefinition = "VARCHAR2(100)")
	private String quotationDesc;

	@Column(name = "QUOTATION_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date quotationDate;

	@Column(name = "SUPPLIER_ID", columnDefinition = "VARCHAR2(15)")
	private String supplierID;

	/**
	 * Stored as the constant's ordinal in a one-digit column. Reordering the QuotationStatusType
	 * constants changes the meaning of saved rows, and an ordinal above 9 does not fit.
	 */
	@Column(name = "QUOTE_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private QuotationStatusType quotationStatus;

	/**
	 * These default to 0 and the empty string rather than null for quotations built in code.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	private transient String supplierName;

	private transient List<QuotationItemEntity> quotationItemList;

	/**
	 * The event trail maintained for this quotation
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Starts with empty strings, the current date, status NONE and an empty item list. supplierID
	 * stays null.
	 */
	public SupplierQuotationEntity() {
		supplierQuotationID = 0;
		quotationNumber = "";
		quotationDesc = "";
		quotationDate = new Date();
		supplierName = "";
		quotationStatus = QuotationStatusType.NONE;
		quotationItemList = new ArrayList<QuotationItemEntity>();
	}

	/**
	 * Equality rests on the description alone, so quotations with different IDs but the same
	 * description are equal. Two null descriptions are equal.
	 */
	@Override
	public boolean equals(Object object) {

		return ((object instanceof SupplierQuotationEntity)
				&& (getQuotationDesc() == null ? ((SupplierQuotationEntity) object).getQuotationDesc() == null
						: getQuotationDesc().equals(((SupplierQuotationEntity) object).getQuotationDesc())));

	}

	@Override
	public int hashCode() {
		return getQuotationDesc() == null ? 0 : getQuotationDesc().hashCode();
	}

	/**
	 * @return the quotationNumber
	 */
	public String getQuotationNumber() {
		return quotationNumber;
	}

	/**
	 * @param quotationNumber the quotationNumber to set
	 */
	public void setQuotationNumber(String quotationNumber) {
		this.quotationNumber = quotationNumber;
	}

	/**
	 * @return the quotationDesc
	 */
	public String getQuotationDesc() {
		return quotationDesc;
	}

	/**
	 * @param quotationDesc the quotationDesc to set
	 */
	public void setQuotationDesc(String quotationDesc) {
		this.quotationDesc = quotationDesc;
	}

	/**
	 * @return the quotationDate
	 */
	public Date getQuotationDate() {
		return quotationDate;
	}

	/**
	 * @param quotationDate the quotationDate to set
	 */
	public void setQuotationDate(Date quotationDate) {
		this.quotationDate = quotationDate;
	}

	/**
	 * @return the supplierID
	 */
	public String getSupplierID() {
		return supplierID;
	}

	/**
	 * @param supplierID the supplierID to set
	 */
	public void setSupplierID(String supplierID) {
		this.supplierID = supplierID;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/**
	 * @param approver the approver to set
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	/**
	 * @return the supplierName
	 */
	public String getSupplierName() {
		return supplierName;
	}

	/**
	 * @param supplierName the supplierName to set
	 */
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * @return the quotationItemList
	 */
	public List<QuotationItemEntity> getQuotationItemList() {
		// Returns the held list itself, so changes made by the caller alter this quotation's
		// items.
		return quotationItemList;
	}

	/**
	 * @param quotationItemList the quotationItemList to set
	 */
	public void setQuotationItemList(List<QuotationItemEntity> quotationItemList) {
		// Keeps the given list as passed, null included, without copying it.
		this.quotationItemList = quotationItemList;
	}

	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	/**
	 * @return the supplierQuotationID
	 */
	public long getSupplierQuotationID() {
		return supplierQuotationID;
	}

	/**
	 * @param supplierQuotationID the supplierQuotationID to set
	 */
	public void setSupplierQuotationID(long supplierQuotationID) {
		this.supplierQuotationID = supplierQuotationID;
	}

	/**
	 * @return the quotationStatus
	 */
	public QuotationStatusType getQuotationStatus() {
		return quotationStatus;
	}

	/**
	 * @param quotationStatus the quotationStatus to set
	 */
	public void setQuotationStatus(QuotationStatusType quotationStatus) {
		this.quotationStatus = quotationStatus;
	}

}
