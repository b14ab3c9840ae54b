/*
 * A JPA entity for WHS_STOCK_ITEM that ties a stock item to a warehouse and an item category, with
 * approval status and approver stored alongside. Warehouse description, item name, category
 * description and the action trail are transient and not stored. cloneEntity builds a copy of the
 * link with row ID 0. equals matches by item and treats a warehouse ID of 0 or less as matching
 * any warehouse.
 */
package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="WHS_STOCK_ITEM")
public class WarehouseStockItemEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name="WHS_STOCK_ITEM_ID", columnDefinition="NUMBER(10)")
	private long warehouseStockItemID;
	@Column(name="STOCK_ITEM_ID", columnDefinition="NUMBER(10)")
	private long stockItemID;
	@Column(name="WAREHOUSE_ID", columnDefinition="NUMBER(10)")
	private long warehouseID;
	/**
	 * Transient, so it is never loaded from WHS_STOCK_ITEM and holds only what the constructor or
	 * setWarehouseDesc puts there.
	 */
	private transient String warehouseDesc;
	
	@Column(name="ITEM_CATEGORY_ID", columnDefinition="NUMBER(10)")
	private long itemCategoryID;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";	
	/**
	 * The constructor does not set itemName, so it stays null until setItemName is called.
	 */
	private transient String itemName;	
	private transient String categoryDesc;	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * IDs start at 0 and the two description fields start empty. Approval status and approver get
	 * 0 and an empty string from their field initializers.
	 */
	public WarehouseStockItemEntity(){
		warehouseStockItemID = 0;
		this.stockItemID = 0;
		this.warehouseID = 0;
		this.warehouseDesc = "";
		this.itemCategoryID = 0;
		this.categoryDesc = "";
	}
	/**
	 * Returns a new entity with row ID 0 and the same item, warehouse and category IDs and
	 * descriptions. Approval status, approver, item name and action trail are not copied, so the
	 * copy has 0, an empty string, null and a new trail. Cloning item 7 in warehouse 5 with row ID
	 * 12 gives item 7, warehouse 5, row ID 0.
	 */
	public WarehouseStockItemEntity cloneEntity(){
		WarehouseStockItemEntity clonedEntity = new WarehouseStockItemEntity();
		clonedEntity.warehouseStockItemID = 0;
		clonedEntity.stockItemID = this.stockItemID;
		clonedEntity.warehouseID = this.warehouseID;
		clonedEntity.warehouseDesc = warehouseDesc;
		clonedEntity.itemCategoryID = this.itemCategoryID;
		clonedEntity.categoryDesc = this.categoryDesc;
		return clonedEntity; 
	}
	/**
	 * Compares stock item IDs. The warehouse is also compared only when both entities have a
	 * warehouse ID above 0. Item 7 with warehouse 0 equals item 7 with warehouse 5, called either
	 * way.
	 */
	public boolean equals(Object object) {
		// Starts false, so null and objects of other types return unequal, since instanceof is
		// false for null.
		boolean isEqls = false;
		if(object instanceof WarehouseStockItemEntity){
			// A warehouse ID of 0 or less on either side drops the warehouse check. An entry for
			// item 7 with warehouse 0 therefore matches item 7 in warehouse 5 and item 7 in
			// warehouse 6 alike.
			if(this.getWarehouseID() <= 0 || ((WarehouseStockItemEntity) object).getWarehouseID() <= 0){
				isEqls = ((WarehouseStockItemEntity) object).getStockItemID() == this.getStockItemID();
			}else{
				// When both warehouse IDs are positive, the item and the warehouse must both
				// match, so item 7 in warehouse 5 differs from item 7 in warehouse 6.
				isEqls = ((WarehouseStockItemEntity) object).getStockItemID() == this.getStockItemID() && 
						((WarehouseStockItemEntity) object).getWarehouseID() == this.getWarehouseID();
			}
		}
		return isEqls;
	}
	public long getWarehouseStockItemID() {
		return warehouseStockItemID;
	}
	public void setWarehouseStockItemID(long warehouseStockItemID) {
		this.warehouseStockItemID = warehouseStockItemID;
	}
	public long getStockItemID() {
		return stockItemID;
	}
	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
	}
	public long getWarehouseID() {
		return warehouseID;
	}
	public void setWarehouseID(long warehouseID) {
		this.warehouseID = warehouseID;
	}
	public String getWarehouseDesc() {
		return warehouseDesc;
	}
	public void setWarehouseDesc(String warehouseDesc) {
		this.warehouseDesc = warehouseDesc;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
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
	public long getItemCategoryID() {
		return itemCategoryID;
	}
	public void setItemCategoryID(long itemCategoryID) {
		this.itemCategoryID = itemCategoryID;
	}
	public String getCategoryDesc() {
		return categoryDesc;
	}
	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}
}
