/*
 * Maps a link between an item section and a stock item, tagged with a category, to
 * SECTION_STOCK_ITEM, along with an approval status and approver name. Transient fields hold the
 * section, item and category descriptions and an action trail, none of which are stored. equals
 * identifies a link by its stock item and section, but compares only the stock item when either
 * side has no positive section ID. This lets an entry with no section match a sectioned entry for
 * the same item.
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
@Table(name = "SECTION_STOCK_ITEM")
public class SectionStockItemEntity extends AbstractEntity implements Serializable {
    @Id
    @Column(name = "SECTION_STOCK_ITEM_ID", columnDefinition = "NUMBER(10)")
    private long sectionStockItemID;

    @Column(name = "ITEM_SECTION_ID", columnDefinition = "NUMBER(10)")
    private long itemSectionID;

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
     * These three descriptions are display-only and are set to "" by the constructor.
     */
    private transient String itemSectionDesc;
    private transient String stockItemName;
    private transient String categoryDesc;
    /**
     * Each instance starts with its own trail object, which is never stored.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Sets every ID to 0 and every description to "", so the getters return "" rather than null
     * until a caller sets a value.
     */
    public SectionStockItemEntity() {
        super();
        sectionStockItemID = 0;
        itemSectionID = 0;
        stockItemID = 0;
        itemSectionDesc = "";
        stockItemName = "";
        itemCategoryID = 0;
        categoryDesc="";
    }

    /**
     * If either instance has itemSectionID 0 or negative, only stockItemID is compared; otherwise
     * both IDs must match. Example: (section 0, item 7) equals (section 3, item 7), and
     * (section 3, item 7) equals (section 0, item 7). The primary key and category are never
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqls = false;
        if (obj instanceof SectionStockItemEntity) {
            if (this.getItemSectionID() <= 0 || ((SectionStockItemEntity) obj).getItemSectionID() <= 0) {
                isEqls = ((SectionStockItemEntity) obj).getStockItemID() == this.getStockItemID();
            } else {
                isEqls = ((SectionStockItemEntity) obj).getStockItemID() == this.getStockItemID()
                        && ((SectionStockItemEntity) obj).getItemSectionID() == this.getItemSectionID();
            }
        }
        // Stays false for null or for any object that is not a SectionStockItemEntity, because
        // instanceof fails for those.
        return isEqls;
    }

    public long getSectionStockItemID() {
        return sectionStockItemID;
    }

    public void setSectionStockItemID(long sectionStockItemID) {
        this.sectionStockItemID = sectionStockItemID;
    }

    public long getItemSectionID() {
        return itemSectionID;
    }

    /**
     * Setting this to 0 or below makes equals ignore the section on both sides. For example, after
     * setItemSectionID(0), this link equals any link with the same stockItemID.
     */
    public void setItemSectionID(long itemSectionID) {
        this.itemSectionID = itemSectionID;
    }

    public long getStockItemID() {
        return stockItemID;
    }

    public void setStockItemID(long stockItemID) {
        this.stockItemID = stockItemID;
    }

    public String getItemSectionDesc() {
        return itemSectionDesc;
    }

    public void setItemSectionDesc(String itemSectionDesc) {
        this.itemSectionDesc = itemSectionDesc;
    }

    public String getStockItemName() {
        return stockItemName;
    }

    public void setStockItemName(String stockItemName) {
        this.stockItemName = stockItemName;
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

	/**
	 * The category is persisted but never affects equals.
	 */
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
