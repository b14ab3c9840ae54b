/*
 * JPA entity naming a finished product and the stock item it corresponds to, with approval status
 * and approver, mapped to FINISHED_PRODUCT. The constructor gives every field a zero or empty
 * default. stockItemName is a transient display value, and the equal method compares products by
 * name without regard to case.
 */
package com.pelbevo.finance.mrp.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FINISHED_PRODUCT")
public class FinishedProductEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name = "PRODUCT_ID", columnDefinition = "NUMBER(15)")
	private long productID;
	@Column(name = "PRODUCT_NAME" , columnDefinition = "VARCHAR2(100)")
	private String productName;
	@Column(name = "STOCK_ITEM_ID", columnDefinition = "NUMBER(10)")
	private long stockItemID;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	/**
	 * Transient, so neither field is persisted or serialized, and both are null after Java
	 * deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	private transient String stockItemName;
	
	public FinishedProductEntity(){
		this.productID = 0;
		this.productName = "";
		this.stockItemID = 0;
		this.stockItemName = "";
		this.approvalStatusID = 0;
		this.approver = "";
	}
	
	/**
	 * Matches names ignoring case, so "Bread" equals "BREAD"; product ID and stock item are
	 * ignored. A null name on the other product throws NullPointerException, while a null name on
	 * this one makes the result false.
	 */
	public boolean equal(Object o){
		if(o instanceof FinishedProductEntity){
			return ((FinishedProductEntity)o).getProductName().equalsIgnoreCase(this.getProductName()); 
		}else
			return false;
	}
	
	public long getProductID() {
		return productID;
	}
	public void setProductID(long productID) {
		this.productID = productID;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public long getStockItemID() {
		return stockItemID;
	}
	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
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
	public void setApprover(String approver) {
		this.approver = approver;
	}
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
	public String getStockItemName() {
		return stockItemName;
	}
	public void setStockItemName(String stockItemName) {
		this.stockItemName = stockItemName;
	}
	
	
}
