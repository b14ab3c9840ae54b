/*
 * Maps one line of a sales order to a row of SALES_ORDER_ITEM: the stock item sold, its quantity
 * and price, the amount figures, cost of sales, loyalty points, currency and approval fields.
 * Fields marked transient hold working data that JPA does not store and Java serialization drops:
 * the stock item name, the quantity available and an action trail. Equality and hashing rest on
 * the pair of stock item and sales order, not on the row key. cloneEntity returns a separate
 * object that callers can change without touching the original.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SALES_ORDER_ITEM")
public class SalesOrderItemEntity extends AbstractEntity implements Serializable {

	/**
	 * Row key, zero on a new item. It is not part of equals, so an unsaved item and a saved row
	 * with the same stock item and order compare equal.
	 */
	@Id
	@Column(name = "ORDER_ITEM_ID", columnDefinition = "Number(12)")
	private long orderItemID;

	@Column(name = "SALES_ORDER_ID", columnDefinition = "Number(12)")
	private long salesOrderID;
	
	/**
	 * Not stored. The constructor sets it to an empty string, but after Java deserialization it is
	 * null, because a Serializable class runs neither its field initializers nor its constructor
	 * when it is read back.
	 */
	private transient String stockItemName;

	@Column(name = "STOCK_ITEM_ID", columnDefinition = "NUMBER(10)")
	private long stockItemID;

	@Column(name = "QUANTITY", columnDefinition = "Number(12)")
	private long quantity;

	@Column(name = "UNIT_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double unitPrice;

	@Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double amount;
	
	@Column(name = "LOYALTY_POINTS", columnDefinition = "NUMBER(10)")
	private int layaltyPoints;
	
	
	@Column(name = "DISCOUNT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double discountAmount;
	
	@Column(name = "TRANSACT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double transactAmount;
	
	@Column(name = "COST_OF_SALES", columnDefinition = "DOUBLE PRECISION")
	private double costOfSales;
	
	
	
	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * Each new instance gets its own trail object. Being transient, it is neither stored by JPA
	 * nor written by Java serialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();	
	
	private transient double availableQty;
	

	/**
	 * Starts the numeric fields at zero and the strings at empty text, so a new item's getters
	 * don't return null. The approval status keeps Java's default of zero, and the approver keeps
	 * its initializer's empty string.
	 */
	public SalesOrderItemEntity(){

		this.orderItemID = 0L;
		this.salesOrderID = 0L;
		this.stockItemID = 0L;
		this.quantity = 0L;
		this.unitPrice = 0L;
		this.amount = 0d;
		
		this.transactAmount = 0d;
		this.costOfSales = 0d;
		this.currencyCode = "";
		
		this.stockItemName = "";
		this.availableQty = 0d;
		this.discountAmount = 0d;
		this.layaltyPoints = 0;
	}
	


	/**
	 * Builds a new item through the constructor, then copies these fields into it: row key, order
	 * and stock IDs, quantity, price, amount, transact amount, cost of sales, currency, name,
	 * available quantity, discount and loyalty points. Copied strings are shared references, which
	 * is harmless because String is immutable.
	 */
	@Override
	public SalesOrderItemEntity cloneEntity(){
		SalesOrderItemEntity newEntity = new SalesOrderItemEntity();
		newEntity.orderItemID = this.orderItemID;
		newEntity.salesOrderID = this.salesOrderID;
		newEntity.stockItemID = this.stockItemID;
		newEntity.quantity = this.quantity;
		newEntity.unitPrice = this.unitPrice;
		newEntity.amount = this.amount;
		newEntity.transactAmount = this.transactAmount;
		newEntity.costOfSales = this.costOfSales;
		newEntity.currencyCode = this.currencyCode;
		newEntity.stockItemName = this.stockItemName;
		newEntity.availableQty = this.availableQty;
		newEntity.discountAmount = this.discountAmount;
		newEntity.layaltyPoints = this.layaltyPoints;
		return newEntity;
	}
	
	/**
	 * Two items are equal when they name the same stock item on the same sales order, whatever
	 * their row keys or amounts. For example, items 10 and 11, both for stock 5 on order 7, are
	 * equal, so a HashSet keeps only one. Any other type, or null, gives false.
	 */
	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof SalesOrderItemEntity)) return false;
		return ((SalesOrderItemEntity)obj).getStockItemID() == this.getStockItemID() && ((SalesOrderItemEntity)obj).getSalesOrderID() == this.getSalesOrderID();
	}

	/**
	 * Folds each long ID to an int by XOR of its high and low 32 bits, then adds the order part to
	 * 31 times the stock part. Equal items therefore always hash alike; stock 5 and order 7 give
	 * 31*5+7 = 162.
	 */
	@Override
	public int hashCode(){
		return 31 * (int)(stockItemID ^ (stockItemID >>> 32)) + (int)(salesOrderID ^ (salesOrderID >>> 32));
	}

	public long getOrderItemID() {
		return orderItemID;
	}



	public void setOrderItemID(long orderItemID) {
		this.orderItemID = orderItemID;
	}



	public long getSalesOrderID() {
		return salesOrderID;
	}



	public void setSalesOrderID(long salesOrderID) {
		this.salesOrderID = salesOrderID;
	}



	public long getStockItemID() {
		return stockItemID;
	}



	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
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



	public String getStockItemName() {
		return stockItemName;
	}



	public void setStockItemName(String stockItemName) {
		this.stockItemName = stockItemName;
	}



	public double getAvailableQty() {
		return availableQty;
	}



	public void setAvailableQty(double availableQty) {
		this.availableQty = availableQty;
	}



	public double getDiscountAmount() {
		return discountAmount;
	}



	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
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
	 * Overrides the base class's setter, so code holding the entity as an AbstractEntity can
	 * record the approver.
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



	public double getCostOfSales() {
		return costOfSales;
	}



	public void setCostOfSales(double costOfSales) {
		this.costOfSales = costOfSales;
	}



	public double getTransactAmount() {
		return transactAmount;
	}



	public void setTransactAmount(double transactAmount) {
		this.transactAmount = transactAmount;
	}



	public String getCurrencyCode() {
		return currencyCode;
	}



	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}



	public int getLayaltyPoints() {
		return layaltyPoints;
	}



	public void setLayaltyPoints(int layaltyPoints) {
		this.layaltyPoints = layaltyPoints;
	}




}
