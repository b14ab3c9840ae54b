/*
 * Maps a link between an item shelf and a stock item, tagged with a category, to SHELF_STOCK_ITEM,
 * with an approval status and approver name. The shelf description, item name, category
 * description and action trail are transient and are not stored. equals requires both the shelf ID
 * and the stock item ID to match, with no special case for an unset shelf.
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
@Table(name = "SHELF_STOCK_ITEM")
public class ShelfStockItemEntity extends AbstractEntity implements Serializable {
    /**
     * The primary key is not compared by equals.
     */
    @Id
    @Column(name = "SHELF_STOCK_ITEM_ID", columnDefinition = "NUMBER(10)")
    private long shelfStockItemID;

    @Column(name = "ITEM_SHELF_ID", columnDefinition = "NUMBER(10)")
    private long itemShelfID;

    @Column(name = "STOCK_ITEM_ID", columnDefinition = "NUMBER(10)")
    private long stockItemID;

    @Column(name = "ITEM_CATEGORY_ID", columnDefinition = "NUMBER(10)")
    private long itemCategoryID;

    /**
     * The initializer sets 0 and the constructor does not change it, so a new link starts at
     * status 0.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * These three display strings are not persisted.
     */
    private transient String itemShelfDesc;
    private transient String itemName;
    private transient String categoryDesc;
    
    /**
     * Each instance starts with its own trail object, which is never stored.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * IDs start at 0, and itemShelfDesc and categoryDesc start as "". itemName is not assigned, so
     * it is null until setItemName is called.
     */
    public ShelfStockItemEntity() {
        super();
        shelfStockItemID = 0;
        itemShelfID = 0;
        stockItemID = 0;
        itemShelfDesc = "";
        itemCategoryID = 0;
        categoryDesc="";
        categoryDesc = "";
    }

    @Override
    public boolean equals(Object obj) {
        // Both IDs must match exactly, and 0 is treated like any other value. For example, (shelf
        // 0, item 7) does not equal (shelf 2, item 7), but two new instances are equal because
        // both are (shelf 0, item 0).
        return obj instanceof ShelfStockItemEntity && ((ShelfStockItemEntity) obj).getItemShelfID() == this.getItemShelfID()
                && ((ShelfStockItemEntity) obj).getStockItemID() == this.getStockItemID();
    }

    public long getShelfStockItemID() {
        return shelfStockItemID;
    }

    public void setShelfStockItemID(long shelfStockItemID) {
        this.shelfStockItemID = shelfStockItemID;
    }

    public long getItemShelfID() {
        return itemShelfID;
    }

    public void setItemShelfID(long itemShelfID) {
        this.itemShelfID = itemShelfID;
    }

    public long getStockItemID() {
        return stockItemID;
    }

    public void setStockItemID(long stockItemID) {
        this.stockItemID = stockItemID;
    }

    public String getItemShelfDesc() {
        return itemShelfDesc;
    }

    public void setItemShelfDesc(String itemShelfDesc) {
        this.itemShelfDesc = itemShelfDesc;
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

	public long getItemCategoryID() {
		return itemCategoryID;
	}

	public void setItemCategoryID(long itemCategoryID) {
		// The category is persisted but does not take part in equals.
		this.itemCategoryID = itemCategoryID;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getCategoryDesc() {
		return categoryDesc;
	}

	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}
}
