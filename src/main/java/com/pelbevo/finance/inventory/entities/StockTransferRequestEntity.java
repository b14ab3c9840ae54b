/*
 * Holds one request to move a stock unit to a warehouse, section and shelf, persisted as a row of
 * STOCK_TRANSFR_REQ through JPA annotations. Equality and hashing both use the item ID, the unit
 * ID and the three location IDs. Sets and maps therefore treat two requests for the same unit and
 * destination as one, whatever their request IDs. The transfer status is stored as an enum
 * ordinal, and an int setter lets callers set it from that stored number. Transient fields carry
 * the action trail and item name and are not persisted.
 */
package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "STOCK_TRANSFR_REQ")
public class StockTransferRequestEntity extends AbstractEntity implements Serializable {
	/**
	 * Primary key, 0 from the constructor until assigned; equals and hashCode ignore it.
	 */
	@Id
	@Column(name = "STOCK_TRANSFR_REQ_ID", columnDefinition = "NUMBER(10)")
	private long stockTransferRequestID;
	
	@Column(name = "STOCK_ITEM_ID", columnDefinition = "NUMBER(10)")
	private long stockItemID;
	
	@Column(name = "STOCK_UNIT_ITEM_ID", columnDefinition = "NUMBER(15)")
	private long stockUnitItemID;
	
	@Column(name = "QUANTITY", columnDefinition = "NUMBER(10)")
	private long quantity;
	
	@Column(name = "WAREHOUSE_ID", columnDefinition = "NUMBER(10)")
	private long warehouseID;
	
	@Column(name = "SECTION_ID", columnDefinition = "NUMBER(10)")
	private long sectionID;
	
	@Column(name = "SHELF_ID", columnDefinition = "NUMBER(10)")
	private long shelfID;
	
	/**
	 * Stored as the ordinal of StockTransferStatusType, so NONE, PENDING and APPROVED are written
	 * as 0, 1 and 2; reordering or inserting constants in that enum changes what stored rows mean.
	 */
	@Column(name = "TRANSFR_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private StockTransferStatusType transferStatusType;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Both transient fields are skipped by JPA and by Java serialization, so after deserialization
	 * actionTrail and stockItemName are null rather than their initial values.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	private transient String stockItemName;
	
	/**
	 * Sets the status to NONE rather than leaving it null, so a new request is written with
	 * ordinal 0.
	 */
	public StockTransferRequestEntity(){
		this.stockTransferRequestID = 0;
		this.stockItemID = 0;
		this.warehouseID = 0;
		this.sectionID = 0;
		this.shelfID = 0;
		this.stockUnitItemID = 0;
		this.quantity = 0;
		this.transferStatusType = StockTransferStatusType.NONE;
		this.stockItemName = "";
	}
	
	/**
	 * Compares stockItemID, stockUnitItemID, warehouseID, sectionID and shelfID. For example,
	 * requests 5 and 9 that both move unit 42 of item 7 to warehouse 1, section 2, shelf 3 are
	 * equal even if their quantity or status differ.
	 */
	@Override
	public boolean equals(Object objToCompare){
		return objToCompare instanceof StockTransferRequestEntity && ((StockTransferRequestEntity) objToCompare).stockItemID == this.stockItemID
				&& ((StockTransferRequestEntity) objToCompare).stockUnitItemID == this.stockUnitItemID
				&& ((StockTransferRequestEntity) objToCompare).warehouseID == this.warehouseID
				&& ((StockTransferRequestEntity) objToCompare).sectionID == this.sectionID
				&& ((StockTransferRequestEntity) objToCompare).shelfID == this.shelfID;
	}
	
	/**
	 * Hashes the same five fields that equals compares, so equal requests get equal hash codes.
	 */
	@Override
	public int hashCode(){
		return Objects.hash(stockItemID, stockUnitItemID, warehouseID, sectionID, shelfID);
	}
	
	/**
	 * @return the stockTransferRequestID
	 */
	public long getStockTransferRequestID() {
		return stockTransferRequestID;
	}
	/**
	 * @param stockTransferRequestID the stockTransferRequestID to set
	 */
	public void setStockTransferRequestID(long stockTransferRequestID) {
		this.stockTransferRequestID = stockTransferRequestID;
	}
	/**
	 * @return the stockItemID
	 */
	public long getStockItemID() {
		return stockItemID;
	}
	/**
	 * @param stockItemID the stockItemID to set
	 */
	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
	}
	/**
	 * @return the warehouseID
	 */
	public long getWarehouseID() {
		return warehouseID;
	}
	/**
	 * @param warehouseID the warehouseID to set
	 */
	public void setWarehouseID(long warehouseID) {
		this.warehouseID = warehouseID;
	}
	/**
	 * @return the sectionID
	 */
	public long getSectionID() {
		return sectionID;
	}
	/**
	 * @param sectionID the sectionID to set
	 */
	public void setSectionID(long sectionID) {
		this.sectionID = sectionID;
	}
	/**
	 * @return the shelfID
	 */
	public long getShelfID() {
		return shelfID;
	}
	/**
	 * @param shelfID the shelfID to set
	 */
	public void setShelfID(long shelfID) {
		this.shelfID = shelfID;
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

	/**
	 * @return the stockUnitItemID
	 */
	public long getStockUnitItemID() {
		return stockUnitItemID;
	}

	/**
	 * @param stockUnitItemID the stockUnitItemID to set
	 */
	public void setStockUnitItemID(long stockUnitItemID) {
		this.stockUnitItemID = stockUnitItemID;
	}

	/**
	 * @return the quantity
	 */
	public long getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return the transferStatusType
	 */
	public StockTransferStatusType getTransferStatusType() {
		return transferStatusType;
	}

	/**
	 * @param transferStatusType the transferStatusType to set
	 */
	public void setTransferStatusType(StockTransferStatusType transferStatusType) {
		this.transferStatusType = transferStatusType;
	}
	
	/**
	 * Maps a stored ordinal back to a status: 2 gives APPROVED and 1 gives PENDING. Any other
	 * value, 0 included, leaves the current status untouched; for example, a request already
	 * PENDING stays PENDING when passed 0.
	 */
	public void setTransferStatusType(int transferStatusTypeOrd){
		if(transferStatusTypeOrd == StockTransferStatusType.APPROVED.ordinal()){
			transferStatusType = StockTransferStatusType.APPROVED;
		}else if(transferStatusTypeOrd == StockTransferStatusType.PENDING.ordinal()){
			transferStatusType = StockTransferStatusType.PENDING;
		}
	}

	/**
	 * @return the stockItemName
	 */
	public String getStockItemName() {
		return stockItemName;
	}

	/**
	 * @param stockItemName the stockItemName to set
	 */
	public void setStockItemName(String stockItemName) {
		this.stockItemName = stockItemName;
	}
}
