/*
 * Maps one quoted price line of a supplier quotation to the QUOTATION_ITEM table, linking it by
 * SUPPLIER_QUOTE_ID to the quotation and by STOCK_ITEM_ID to the stock item. It keeps the quoted
 * unit price and its currency together with a base unit price, plus the approval status and
 * approver. The description and unit type name are transient display fields that are never stored.
 * Identity for equals and hashCode is the stock item alone, so hash-based collections treat two
 * quotes for the same stock item as one.
 */
package com.pelbevo.finance.purchases.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "QUOTATION_ITEM")
public class QuotationItemEntity extends AbstractEntity implements Serializable{
	/**
	 * Primary key with no generation declared, so it must be set before persisting; it is 0 after
	 * construction.
	 */
	@Id
	@Column (name = "QUOTATION_ITEM_ID", columnDefinition="Number(12)")
	private long quotationItemID;
	
	@Column (name = "SUPPLIER_QUOTE_ID", columnDefinition="NUMBER(12)")
	private long supplierQuotationID;

	@Column (name = "STOCK_ITEM_ID", columnDefinition="NUMBER(15)")
	private long stockItemID;
	
	private transient String itemDescription;
	private transient String unitTypeName;
	
	@Column (name = "UNIT_TYPE_ID", columnDefinition="NUMBER(5)")
	private int unitTypeID;
	
	@Column (name = "UNIT_PRICE", columnDefinition="Number(12)")
	private double unitPrice;
	
	/**
	 * Stored beside unitPrice, but nothing in this class derives one from the other, so they are
	 * set independently.
	 */
	@Column (name = "BASE_UNIT_PRICE", columnDefinition="Number(12)")
	private double baseUnitPrice;
	
	@Column (name = "CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	
	@Column (name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column (name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Equality looks only at stockItemID. Quotes for stock item 42 from different suppliers or at
	 * different prices are therefore equal, and a HashSet keeps just one of them.
	 */
	@Override
	public boolean equals(Object object) {
		return ((object instanceof QuotationItemEntity && ((QuotationItemEntity)object).getStockItemID() == getStockItemID()));
	}

	/**
	 * Folds the 64-bit stockItemID into an int the way Long.hashCode does, which keeps it
	 * consistent with equals. For example, 4294967297 is 0x100000001; shifting right by 32 gives
	 * 1, XOR gives 0x100000000, and the int cast yields 0.
	 */
	@Override
	public int hashCode() {
		return (int) (stockItemID ^ (stockItemID >>> 32));
	}

	/**
	 * Blanks the strings and zeroes the numbers; approvalStatusID stays 0 and approver stays empty
	 * from their field defaults, and actionTrail starts non-null.
	 */
	public QuotationItemEntity() {
		this.quotationItemID = 0;
		this.supplierQuotationID = 0;
		this.stockItemID = 0;
		this.itemDescription = "";
		this.unitTypeID = 0;
		this.unitPrice = 0;
		this.baseUnitPrice = 0;
		this.currencyCode = "";
		this.unitTypeName = "";
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public long getQuotationItemID() {
		return quotationItemID;
	}

	public void setQuotationItemID(long quotationItemID) {
		this.quotationItemID = quotationItemID;
	}

	public String getUnitTypeName() {
		return unitTypeName;
	}

	public void setUnitTypeName(String unitTypeName) {
		this.unitTypeName = unitTypeName;
	}

	public int getUnitTypeID() {
		return unitTypeID;
	}

	public void setUnitTypeID(int unitTypeID) {
		this.unitTypeID = unitTypeID;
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

	public double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public long getSupplierQuotationID() {
		return supplierQuotationID;
	}

	public void setSupplierQuotationID(long supplierQuotationID) {
		this.supplierQuotationID = supplierQuotationID;
	}

	public long getStockItemID() {
		return stockItemID;
	}

	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public double getBaseUnitPrice() {
		return baseUnitPrice;
	}

	public void setBaseUnitPrice(double baseUnitPrice) {
		this.baseUnitPrice = baseUnitPrice;
	}

}
