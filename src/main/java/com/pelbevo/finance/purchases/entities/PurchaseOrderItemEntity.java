/*
 * Maps one line of a purchase order to the PURCHASE_ORDER_ITEM table through JPA, linking it to
 * its order by PURCHASE_ORDER_ID and to a stock item by STOCK_ITEM_ID. Persisted columns hold the
 * ordered and executed quantities and amounts in the line's currency, plus the approval status and
 * approver. Fields marked transient, such as the description, unit type name and the market and
 * supplier prices, are not stored, so the caller must fill them for display or comparison. The
 * no-argument constructor zeroes the numbers and blanks the strings, and each accessor reads or
 * writes one field with no derived totals.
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
@Table(name = "PURCHASE_ORDER_ITEM")
public class PurchaseOrderItemEntity extends AbstractEntity implements Serializable{
	/**
	 * Primary key with no generation strategy declared, so it must be set through
	 * setPurchaseOrderItemID before persisting; the constructor leaves it 0.
	 */
	@Id
	@Column (name = "PO_ITEM_ID", columnDefinition="Number(12)")
	private long purchaseOrderItemID;
	
	@Column (name = "PURCHASE_ORDER_ID", columnDefinition="NUMBER(12)")
	private long purchaseOrderID;

	@Column (name = "STOCK_ITEM_ID", columnDefinition="NUMBER(15)")
	private long stockItemID;
	
	/**
	 * JPA and Java serialization both skip fields with the transient modifier, so this is never
	 * loaded from the row; equals depends on it, so it must be set before items are compared.
	 */
	private transient String itemDescription;
	private transient String unitTypeName;
	
	@Column (name = "UNIT_TYPE_ID", columnDefinition="NUMBER(5)")
	private int unitTypeID;

	@Column (name = "QUANTITY", columnDefinition="Number(12)")
	private long quantity;
	
	@Column (name = "UNIT_PRICE", columnDefinition="DOUBLE PRECISION")
	private double unitPrice;
	
	@Column (name = "AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double amount;
	
	/**
	 * This transient comparison price, like supplierUnitPrice and the market and supplier currency
	 * codes, sits beside the stored unitPrice. None of them come from the table, so they stay 0 or
	 * empty until set.
	 */
	private transient double marketUnitPrice;
	
	private transient double supplierUnitPrice;
	
	/**
	 * No method in this class derives this from amount, unitPrice or quantity, so callers keep
	 * these values consistent themselves.
	 */
	@Column (name = "BASE_AMOUNT", columnDefinition="Number(12)")
	private double baseAmount;
	
	/**
	 * Executed quantity and amount record how much of the line has been fulfilled; balanceAmount
	 * is a separate stored column and is not recalculated from them here.
	 */
	@Column (name = "EXECUTED_QUANTITY", columnDefinition="Number(12)")
	private long executedQuantity;
	
	@Column (name = "EXECUTED_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double executedAmount;
	
	@Column (name = "BALANCE_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double balanceAmount;	
	
	@Column (name = "CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	
	private transient String marketCurrencyCode;
	private transient String supplierCurrencyCode;

	@Column (name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column (name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";

	/**
	 * Starts as a non-null trail so callers can use it at once. Being transient, it is not saved
	 * with the row, and after Java deserialization it comes back null because field initializers
	 * do not run then.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Two items are equal when their descriptions match ignoring case, whatever their IDs,
	 * quantities or prices. For example, "Steel Bolt" and "STEEL BOLT" on different orders compare
	 * equal, so list lookups such as contains find a line by its description alone.
	 */
	@Override
	public boolean equals(Object object) {
		return ((object instanceof PurchaseOrderItemEntity && ((PurchaseOrderItemEntity)object).getItemDescription().equalsIgnoreCase(getItemDescription())));
	}

	/**
	 * Zeroes the numbers and sets every string to empty so getters return non-null strings;
	 * approvalStatusID and approver keep their field defaults of 0 and empty.
	 */
	public PurchaseOrderItemEntity() {
		this.purchaseOrderItemID = 0;
		this.purchaseOrderID = 0;
		this.stockItemID = 0;
		this.itemDescription = "";
		this.baseAmount = 0;
		this.executedAmount = 0;
		this.balanceAmount = 0;
		this.executedQuantity = 0;
		this.currencyCode = "";
		this.unitTypeID = 0;
		this.quantity = 0;
		this.unitPrice = 0;
		this.amount = 0;
		this.unitTypeName = "";
		marketUnitPrice = 0;
		supplierUnitPrice = 0;
		marketCurrencyCode = "";
		supplierCurrencyCode = "";
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public long getQuantity() {
		return quantity;
	}

	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public long getPurchaseOrderID() {
		return purchaseOrderID;
	}

	public void setPurchaseOrderID(long purchaseOrderID) {
		this.purchaseOrderID = purchaseOrderID;
	}

	public long getPurchaseOrderItemID() {
		return purchaseOrderItemID;
	}

	public void setPurchaseOrderItemID(long purchaseOrderItemID) {
		this.purchaseOrderItemID = purchaseOrderItemID;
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

	public long getStockItemID() {
		return stockItemID;
	}

	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
	}

	public double getMarketUnitPrice() {
		return marketUnitPrice;
	}

	public void setMarketUnitPrice(double marketUnitPrice) {
		this.marketUnitPrice = marketUnitPrice;
	}

	public double getSupplierUnitPrice() {
		return supplierUnitPrice;
	}

	public void setSupplierUnitPrice(double supplierUnitPrice) {
		this.supplierUnitPrice = supplierUnitPrice;
	}

	public double getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(double baseAmount) {
		this.baseAmount = baseAmount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getMarketCurrencyCode() {
		return marketCurrencyCode;
	}

	public void setMarketCurrencyCode(String marketCurrencyCode) {
		this.marketCurrencyCode = marketCurrencyCode;
	}

	public String getSupplierCurrencyCode() {
		return supplierCurrencyCode;
	}

	public void setSupplierCurrencyCode(String supplierCurrencyCode) {
		this.supplierCurrencyCode = supplierCurrencyCode;
	}

	public double getExecutedAmount() {
		return executedAmount;
	}

	public void setExecutedAmount(double executedAmount) {
		this.executedAmount = executedAmount;
	}

	public double getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(double balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public long getExecutedQuantity() {
		return executedQuantity;
	}

	public void setExecutedQuantity(long executedQuantity) {
		this.executedQuantity = executedQuantity;
	}

}
