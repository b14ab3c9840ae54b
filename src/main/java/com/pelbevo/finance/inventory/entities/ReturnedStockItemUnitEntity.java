/*
 * Maps one returned stock unit to the RETURNED_STOCK_ITEM_UNIT table. Persisted columns hold its
 * IDs, prices, barcode, dates, quantity, storage location and approval state. Transient fields
 * carry display text and an action trail, and JPA does not store them. A unit's identity is its
 * barcode when one is present and its primary key otherwise, and hashCode follows the same rule as
 * equals. cloneHeaderOnly starts a new unit from the fields that describe the item, batch and
 * supplier, and getAsSoldStockItemUnit copies unit-level details into a SoldStockItemUnitEntity.
 */
package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The class overrides setApprover from AbstractEntity. Because it is Serializable, fields marked
 * transient are skipped both by Java serialization and by JPA persistence.
 */
@Entity
@Table(name = "RETURNED_STOCK_ITEM_UNIT")
public class ReturnedStockItemUnitEntity extends AbstractEntity implements
		Serializable {
	
	/**
	 * This is the primary key and stays 0 until assigned. equals also falls back to it when both
	 * barcodes are blank.
	 */
	@Id
	@Column(name = "STOCK_UNIT_ITEM_ID", columnDefinition = "NUMBER(15)")
	private long stockUnitItemID;
	/**
	 * Neither constructor takes this value. cloneHeaderOnly copies it, and so does
	 * getAsSoldStockItemUnit.
	 */
	@Column(name = "STOCK_ITEM_ID", columnDefinition = "NUMBER(15)")
	private long stockItemID;
	/**
	 * The column is NUMBER(10), so stored values must fit in ten digits even though the field is a
	 * long.
	 */
	@Column(name = "STOCK_BATCH_ID", columnDefinition = "NUMBER(10)")
	private long stockBatchID;
	
	/**
	 * The supplier is kept as text of up to 15 characters here, not as a number.
	 */
	@Column(name = "SUPPLIER_ID", columnDefinition = "VARCHAR2(15)")
	private String supplierID;
	
	
	/**
	 * getAsSoldStockItemUnit copies this price but not sellingPrice, while cloneHeaderOnly copies
	 * both.
	 */
	@Column(name = "STOCK_ITEM_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double stockItemPrice;
	@Column(name = "SELLING_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double sellingPrice;
	
	/**
	 * The column holds at most three characters, and the no-arg constructor sets the field to "".
	 */
	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	
	/**
	 * Neither constructor sets this, so it starts at 0. cloneHeaderOnly copies it, but
	 * getAsSoldStockItemUnit does not.
	 */
	@Column(name = "PO_ITEM_ID", columnDefinition = "NUMBER(12)")
	private long purchaseOrderItemID;
	
	
	/**
	 * Both equals and hashCode use this value whenever it holds non-whitespace text.
	 */
	@Column(name = "BARCODE_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String barcodeNumber;
	
	@Column(name = "MANUF_SERIAL_NO", columnDefinition = "VARCHAR2(20)")
	private String manufacturerSerialNumber;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day set on this value is lost
	 * on save. The same holds for expiryDate and entryDate.
	 */
	@Column(name = "MANUFACTURE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private java.util.Date manufactureDate;
	
	@Column(name = "EXPIRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private java.util.Date expiryDate;
	
	@Column(name = "PRODUCTION_PLANT_LOC", columnDefinition = "VARCHAR2(255)")
	private String productionPlantLocation;
	
	

	
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private java.util.Date entryDate;
	
	
	
	
	/**
	 * A double, so fractional quantities such as 2.5 can be stored.
	 */
	@Column(name = "QUANTITY", columnDefinition = "DOUBLE PRECISION")
	private double quantity;
	
	/**
	 * Together with sectionID and shelfID, this locates the unit. The matching descriptions live
	 * in transient fields and are not persisted.
	 */
	@Column(name = "WAREHOUSE_ID", columnDefinition = "NUMBER(10)")
	private long warehouseID;
	
	@Column(name = "SECTION_ID", columnDefinition = "NUMBER(10)")
	private long sectionID;
	
	@Column(name = "SHELF_ID", columnDefinition = "NUMBER(10)")
	private long shelfID;
	
	
	/**
	 * Neither constructor sets this, so it starts at 0.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	/**
	 * The initializer runs before either constructor body, so a new instance always starts with ""
	 * here.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")	
    private String approver="";
	
	/**
	 * Each instance gets its own trail object, and it is not saved with the row.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	
	
	
	private transient String stockBatchNumber;
	
	private transient String supplierName;
	
	
	private transient String warehouseDesc;
	
	private transient String purchaseOrderCode;
	
	/**
	 * Unlike sellingPrice, this amount is transient, so it is not stored with the unit.
	 */
	private transient double markUpAmount;
	
	private transient String shelfDesc;
	
	private transient String sectionDesc;
	
	
	
	
	/**
	 * cloneHeaderOnly copies this display name, but getAsSoldStockItemUnit does not.
	 */
	private transient String itemName;
	
	

	/**
	 * Sets every String field it touches to "" and every number to 0. A new unit therefore has a
	 * blank barcode and ID 0, and equals falls back to comparing IDs.
	 */
	public ReturnedStockItemUnitEntity() {
		super();
		 stockUnitItemID = 0;
		 stockItemID = 0;
		 stockBatchID = 0;
		 this.supplierID = "";
		 this.barcodeNumber = "";
		 this.stockItemPrice = 0.0;
		 this.sellingPrice = 0.0;
		 this.markUpAmount = 0.0;
		 this.currencyCode = "";
		 this.manufacturerSerialNumber = "";
		 this.manufactureDate = null;
		 this.expiryDate = null;
		 this.productionPlantLocation = "";
		 this.entryDate= null;
		 this.stockBatchNumber = "";
		 this.supplierName = "";
		 this.itemName = "";
		 this.quantity = 0;
		 this.warehouseID = 0;
		 this.warehouseDesc = "";
		 this.shelfID = 0;
		 this.shelfDesc = "";
		 this.sectionID = 0;
		 this.sectionDesc = "";
		 this.purchaseOrderCode = "";
	     
	}
	
	/**
	 * Sets only a subset of fields. supplierID, stockBatchNumber, supplierName, warehouseDesc,
	 * shelfDesc, sectionDesc and purchaseOrderCode are never assigned, so they stay null instead
	 * of "".
	 */
	public ReturnedStockItemUnitEntity(boolean valueSwitch) {
		super();
		 stockUnitItemID = 0;
		 stockBatchID = 0;
		 this.barcodeNumber = "";
		 this.stockItemPrice = 0.0;
		 this.currencyCode = "";
		 this.manufacturerSerialNumber = "";
		 this.manufactureDate = null;
		 this.expiryDate = null;
		 this.productionPlantLocation = "";
		 this.entryDate= null;
		 this.itemName = "";
		 
	}
	
	
	/**
	 * The result keeps the item, batch, supplier, prices, currency and purchase-order fields. Its
	 * unit ID is 0 and its barcode is "". For example, two clones made from any units compare
	 * equal under equals, because both barcodes are blank and both IDs are 0.
	 */
	public ReturnedStockItemUnitEntity cloneHeaderOnly()
	{
		ReturnedStockItemUnitEntity stockItemUnit = new ReturnedStockItemUnitEntity();
		stockItemUnit.stockItemID = this.stockItemID;
		stockItemUnit.stockBatchID = this.stockBatchID;
		stockItemUnit.supplierID = this.supplierID;
		stockItemUnit.stockItemPrice = this.stockItemPrice;
		stockItemUnit.sellingPrice = this.sellingPrice;
		stockItemUnit.currencyCode = this.currencyCode;
		stockItemUnit.stockBatchNumber = this.stockBatchNumber;
		stockItemUnit.supplierName = this.supplierName;
		stockItemUnit.itemName = this.itemName;
		stockItemUnit.purchaseOrderCode = this.purchaseOrderCode;
		stockItemUnit.purchaseOrderItemID = this.purchaseOrderItemID;
		
		return stockItemUnit;
	}
	
	
	/**
	 * If either barcode has non-whitespace characters, the two barcodes must match exactly,
	 * untrimmed. Otherwise the stockUnitItemIDs must match. The argument's barcode must not be
	 * null, because trim is called on it. Example: barcodes "  " and "" with IDs 5 and 5 give true;
	 * barcodes "A1" and "" with IDs 5 and 5 give false, whichever is the receiver.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEqls = false;
		if(obj instanceof ReturnedStockItemUnitEntity){
			if(!((ReturnedStockItemUnitEntity)obj).getBarcodeNumber().trim().equals("")
					|| (this.getBarcodeNumber() != null && !this.getBarcodeNumber().trim().equals(""))){
				isEqls = ((ReturnedStockItemUnitEntity)obj).getBarcodeNumber().equals(this.getBarcodeNumber());	
			}else{
				isEqls = ((ReturnedStockItemUnitEntity)obj).getStockUnitItemID() == this.getStockUnitItemID();
			}
		}
		return isEqls;
	}

	/**
	 * Hashes the key that equals compares: the barcode when it is non-blank, else stockUnitItemID.
	 */
	@Override
	public int hashCode() {
		if(barcodeNumber != null && !barcodeNumber.trim().equals("")){
			return barcodeNumber.hashCode();
		}
		// Folds the 64-bit ID into an int the way Long.hashCode does. For example, ID 5 gives 5
		// and ID 0 gives 0.
		return (int)(stockUnitItemID ^ (stockUnitItemID >>> 32));
	}

	/**
	 * The new object gets the unit's ID, item, batch, supplier, barcode, cost price, currency,
	 * serial number and dates. Selling price, quantity, location, purchase-order item, approval
	 * fields and the transient fields are not set on it.
	 */
	public SoldStockItemUnitEntity getAsSoldStockItemUnit()
	{
		SoldStockItemUnitEntity soldStock = new SoldStockItemUnitEntity();
		soldStock.setStockUnitItemID(this.getStockUnitItemID());
		soldStock.setStockItemID(this.getStockItemID());
		soldStock.setStockBatchID(this.getStockBatchID());
		soldStock.setSupplierID(this.getSupplierID());
		soldStock.setBarcodeNumber(this.getBarcodeNumber());
		soldStock.setStockItemPrice(this.getStockItemPrice());
		soldStock.setCurrencyCode(this.getCurrencyCode());
		soldStock.setManufacturerSerialNumber(this.getManufacturerSerialNumber());
		soldStock.setManufactureDate(this.getManufactureDate());
		soldStock.setEntryDate(this.getEntryDate());
		soldStock.setProductionPlantLocation(this.getProductionPlantLocation());
		soldStock.setExpiryDate(this.getExpiryDate());
		return soldStock;
	}
	
	public long getStockUnitItemID() {
		return stockUnitItemID;
	}

	public void setStockUnitItemID(long stockUnitItemID) {
		this.stockUnitItemID = stockUnitItemID;
	}

	public long getStockItemID() {
		return stockItemID;
	}

	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
	}

	public long getStockBatchID() {
		return stockBatchID;
	}

	public void setStockBatchID(long stockBatchID) {
		this.stockBatchID = stockBatchID;
	}

	public String getSupplierID() {
		return supplierID;
	}

	public void setSupplierID(String supplierID) {
		this.supplierID = supplierID;
	}

	public String getBarcodeNumber() {
		return barcodeNumber;
	}

	/**
	 * The barcode decides the hash. Changing it while the unit is a HashMap key or HashSet member
	 * leaves the unit filed under its old hash.
	 */
	public void setBarcodeNumber(String barcodeNumber) {
		this.barcodeNumber = barcodeNumber;
	}

	public String getManufacturerSerialNumber() {
		return manufacturerSerialNumber;
	}

	public void setManufacturerSerialNumber(String manufacturerSerialNumber) {
		this.manufacturerSerialNumber = manufacturerSerialNumber;
	}

	public java.util.Date getManufactureDate() {
		return manufactureDate;
	}

	public void setManufactureDate(java.util.Date manufactureDate) {
		this.manufactureDate = manufactureDate;
	}

	public java.util.Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(java.util.Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getProductionPlantLocation() {
		return productionPlantLocation;
	}

	public void setProductionPlantLocation(String productionPlantLocation) {
		this.productionPlantLocation = productionPlantLocation;
	}

	public java.util.Date getEntryDate() {
		return entryDate;
	}


	public void setEntryDate(java.util.Date entryDate) {
		this.entryDate = entryDate;
	}

	public String getStockBatchNumber() {
		return stockBatchNumber;
	}

	public void setStockBatchNumber(String stockBatchNumber) {
		this.stockBatchNumber = stockBatchNumber;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public double getStockItemPrice() {
		return stockItemPrice;
	}

	public void setStockItemPrice(double stockItemPrice) {
		this.stockItemPrice = stockItemPrice;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public long getPurchaseOrderItemID() {
		return purchaseOrderItemID;
	}

	public void setPurchaseOrderItemID(long purchaseOrderItemID) {
		this.purchaseOrderItemID = purchaseOrderItemID;
	}

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}

	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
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

	/**
	 * Overrides the AbstractEntity method so that the value lands in the persisted APPROVER_NAME
	 * column.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	
	
	
	
	
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * Replaces the trail created at construction. The new trail is not persisted either.
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public double getSellingPrice() {
		return sellingPrice;
	}

	public void setSellingPrice(double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	public double getMarkUpAmount() {
		return markUpAmount;
	}

	public void setMarkUpAmount(double markUpAmount) {
		this.markUpAmount = markUpAmount;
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

	public long getSectionID() {
		return sectionID;
	}

	public void setSectionID(long sectionID) {
		this.sectionID = sectionID;
	}

	public long getShelfID() {
		return shelfID;
	}

	public void setShelfID(long shelfID) {
		this.shelfID = shelfID;
	}

	public String getShelfDesc() {
		return shelfDesc;
	}

	public void setShelfDesc(String shelfDesc) {
		this.shelfDesc = shelfDesc;
	}

	public String getSectionDesc() {
		return sectionDesc;
	}

	public void setSectionDesc(String sectionDesc) {
		this.sectionDesc = sectionDesc;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}
	
	

}
