package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistent stock unit mapped to STOCK_ITEM_UNIT. Fields marked transient are neither stored by
 * JPA nor kept by Java serialization, so after deserialization they are null, including
 * actionTrail.
 */
@Entity
@Table(name = "STOCK_ITEM_UNIT")
public class StockItemUnitEntity extends AbstractEntity implements Serializable{
	/**
	 * The key column holds at most 15 digits, fewer than a long can carry. It is 0 until assigned,
	 * and equals falls back to it when both barcodes are blank.
	 */
	@Id
	@Column(name = "STOCK_UNIT_ITEM_ID", columnDefinition = "NUMBER(15)")
	private long stockUnitItemID;
	
	@Column(name = "STOCK_ITEM_ID" , columnDefinition = "NUMBER(15)")
	private long stockItemID;
	
	/**
	 * This column is NUMBER(10), narrower than the 15 digits of STOCK_ITEM_ID, so batch ids above
	 * 9,999,999,999 do not fit.
	 */
	@Column(name = "STOCK_BATCH_ID", columnDefinition = "NUMBER(10)")
	private long stockBatchID;
	
	@Column(name = "SUPPLIER_ID", columnDefinition = "VARCHAR2(15)")
	private String supplierID;
	
	@Column(name = "STOCK_ITEM_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double stockItemPrice;
	
	@Column(name = "SELLING_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double sellingPrice;
	
	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	
	/**
	 * cloneHeaderOnly copies this field, but cloneEntity, getAsReturnedItem and
	 * getAsSoldStockItemUnit do not.
	 */
	@Column(name = "PO_ITEM_ID", columnDefinition = "NUMBER(12)")
	private long purchaseOrderItemID;
	
	/**
	 * The barcode drives equals: when either unit's barcode is non-blank, identity is the
	 * barcode rather than the ID. The column allows at most 20 characters.
	 */
	@Column(name = "BARCODE_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String barcodeNumber;
	
	@Column(name = "MANUF_SERIAL_NO", columnDefinition = "VARCHAR2(20)")
	private String manufacturerSerialNumber;
	
	/**
	 * TemporalType.DATE keeps the day only, so any time of day on this, the expiry date or the
	 * entry date is dropped on save.
	 */
	@Column(name = "MANUFACTURE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date manufactureDate;
	
	@Column(name = "EXPIRY_DATE", columnDefinition = "DATE" )
	@Temporal(TemporalType.DATE)
	private Date expiryDate;
	
	@Column(name = "PRODUCTION_PLANT_LOC", columnDefinition = "VARCHAR2(255)")
	private String productionPlantLocation;
	
	@Column(name="ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	@Column(name = "WAREHOUSE_ID", columnDefinition = "NUMBER(10)")
	private long warehouseID;
	
	@Column(name = "SECTION_ID", columnDefinition = "NUMBER(10)")
	private long sectionID;
	
	/**
	 * Quantity is a double here, while StockTransferRequestEntity keeps a whole-number long
	 * quantity.
	 */
	@Column(name = "QUANTITY", columnDefinition = "DOUBLE PRECISION")
	private double quantity;
	
	@Column(name = "SHELF_ID", columnDefinition = "NUMBER(10)")
	private long shelfID;
	
	/**
	 * NUMBER(3) holds status ids up to 999. No clone or conversion method copies this field.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	/**
	 * Starts empty through the initializer in both constructors. cloneEntity and the conversion
	 * methods do not copy it.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Each instance starts with its own trail. It is not stored and cloneEntity does not copy it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	//These fields are transient fields
	private transient String stockBatchNumber;
	private transient String warehouseDesc;
	private transient String supplierName;
	private transient String purchaseOrderCode;
	/**
	 * Nothing in this class derives the mark-up values from the prices; callers set them.
	 * cloneEntity copies markUpAmount but not markUpPercent.
	 */
	private transient double markUpAmount;
	private transient double markUpPercent;
	private transient String itemName;
	private transient String shelfDesc;
	private transient String sectionDesc;
	
	
	/**
	 * Every String starts empty and every date null, so equals can call trim() on a default
	 * instance's barcode without a null check.
	 */
	public StockItemUnitEntity(){
		this.stockUnitItemID = 0;
		this.stockItemID = 0;
		this.stockBatchID = 0;
		this.supplierID = "";
		this.barcodeNumber = "";
		this.stockItemPrice = 0.0;
		this.sellingPrice = 0.0;
		this.markUpAmount = 0.0;
		this.markUpPercent = 0.0;
		this.currencyCode = "";
		this.manufacturerSerialNumber = "";
		this.manufactureDate = null;
		this.expiryDate = null;
		this.productionPlantLocation = "";
		this.entryDate = null;
		this.stockBatchNumber = "";
		this.supplierName = "";
		this.itemName = "";
		this.purchaseOrderCode = "";
		this.warehouseID = 0;
		this.warehouseDesc = "";
		this.shelfID = 0;
		this.shelfDesc = "";
		this.quantity = 0.0;
		this.sectionID = 0;
		this.sectionDesc = "";
	}
	
	/**
	 * Field-by-field copy. purchaseOrderItemID, markUpPercent, approvalStatusID, approver and
	 * actionTrail are not copied and keep constructor defaults. The Date objects are shared with
	 * this instance, not duplicated.
	 */
	@Override
	public StockItemUnitEntity cloneEntity(){
		StockItemUnitEntity clonedStockItemUnit = new StockItemUnitEntity();
		clonedStockItemUnit.setStockUnitItemID(stockUnitItemID);
		clonedStockItemUnit.setStockItemID(stockItemID);
		clonedStockItemUnit.setStockBatchID(stockBatchID);
		clonedStockItemUnit.setSupplierID(supplierID);
		clonedStockItemUnit.setBarcodeNumber(barcodeNumber);
		clonedStockItemUnit.setStockItemPrice(stockItemPrice);
		clonedStockItemUnit.setSellingPrice(sellingPrice);
		clonedStockItemUnit.setMarkUpAmount(markUpAmount);
		clonedStockItemUnit.setCurrencyCode(currencyCode);
		clonedStockItemUnit.setManufacturerSerialNumber(manufacturerSerialNumber);
		clonedStockItemUnit.setManufactureDate(manufactureDate);
		clonedStockItemUnit.setExpiryDate(expiryDate);
		clonedStockItemUnit.setProductionPlantLocation(productionPlantLocation);
		clonedStockItemUnit.setEntryDate(entryDate);
		clonedStockItemUnit.setStockBatchNumber(stockBatchNumber);
		clonedStockItemUnit.setSupplierName(supplierName);
		clonedStockItemUnit.setItemName(itemName);
		clonedStockItemUnit.setPurchaseOrderCode(purchaseOrderCode);
		clonedStockItemUnit.setQuantity(quantity);
		clonedStockItemUnit.setWarehouseID(warehouseID);
		clonedStockItemUnit.setWarehouseDesc(warehouseDesc);
		clonedStockItemUnit.setSectionID(sectionID);
		clonedStockItemUnit.setSectionDesc(sectionDesc);
		clonedStockItemUnit.setShelfID(shelfID);
		clonedStockItemUnit.setShelfDesc(shelfDesc);
		
		return clonedStockItemUnit;
	}
	
	/**
	 * Sets the same fields as cloneEntity on a new ReturnedStockItemUnitEntity, so
	 * purchaseOrderItemID, markUpPercent and the approval data are left out here too.
	 */
	public ReturnedStockItemUnitEntity getAsReturnedItem(){
		ReturnedStockItemUnitEntity returnedStockItemUnit = new ReturnedStockItemUnitEntity();
		returnedStockItemUnit.setStockUnitItemID(stockUnitItemID);
		returnedStockItemUnit.setStockItemID(stockItemID);
		returnedStockItemUnit.setStockBatchID(stockBatchID);
		returnedStockItemUnit.setSupplierID(supplierID);
		returnedStockItemUnit.setBarcodeNumber(barcodeNumber);
		returnedStockItemUnit.setStockItemPrice(stockItemPrice);
		returnedStockItemUnit.setSellingPrice(sellingPrice);
		returnedStockItemUnit.setMarkUpAmount(markUpAmount);
		returnedStockItemUnit.setCurrencyCode(currencyCode);
		returnedStockItemUnit.setManufacturerSerialNumber(manufacturerSerialNumber);
		returnedStockItemUnit.setManufactureDate(manufactureDate);
		returnedStockItemUnit.setExpiryDate(expiryDate);
		returnedStockItemUnit.setProductionPlantLocation(productionPlantLocation);
		returnedStockItemUnit.setEntryDate(entryDate);
		returnedStockItemUnit.setStockBatchNumber(stockBatchNumber);
		returnedStockItemUnit.setSupplierName(supplierName);
		returnedStockItemUnit.setItemName(itemName);
		returnedStockItemUnit.setPurchaseOrderCode(purchaseOrderCode);
		returnedStockItemUnit.setQuantity(quantity);
		returnedStockItemUnit.setWarehouseID(warehouseID);
		returnedStockItemUnit.setWarehouseDesc(warehouseDesc);
		returnedStockItemUnit.setSectionID(sectionID);
		returnedStockItemUnit.setSectionDesc(sectionDesc);
		returnedStockItemUnit.setShelfID(shelfID);
		returnedStockItemUnit.setShelfDesc(shelfDesc);
		
		return returnedStockItemUnit;
	}
	

	/**
	 * The argument is never read. Unlike the no-arg constructor, this one leaves supplierID,
	 * stockBatchNumber, supplierName, purchaseOrderCode and the warehouse, section and shelf
	 * descriptions null. barcodeNumber is still set to empty.
	 */
	public StockItemUnitEntity(boolean valueSwitch){
		this.stockUnitItemID = 0;
		this.stockBatchID = 0;
		this.barcodeNumber = "";
		this.stockItemPrice = 0.0;
		this.currencyCode = "";
		this.manufacturerSerialNumber = "";
		this.manufactureDate = null;
		this.expiryDate = null;
		this.productionPlantLocation = "";
		this.entryDate = null;
		this.itemName = "";
		this.warehouseID = 0;
	}
	
	/**
	 * Copies only the item, batch, supplier, price, currency and purchase-order data. The unit ID,
	 * barcode, serial number, dates, location and quantity keep new-instance defaults. As a
	 * result, two header clones compare equal under equals, because both barcodes are empty and
	 * both IDs are 0.
	 */
	public StockItemUnitEntity cloneHeaderOnly(){
		StockItemUnitEntity clonedStockItemUnit = new StockItemUnitEntity();
		clonedStockItemUnit.stockItemID = this.stockItemID;
		clonedStockItemUnit.stockBatchID = this.stockBatchID;
		clonedStockItemUnit.supplierID = this.supplierID;
		clonedStockItemUnit.stockItemPrice = this.stockItemPrice;
		clonedStockItemUnit.sellingPrice = this.sellingPrice;
		clonedStockItemUnit.currencyCode = this.currencyCode;
		clonedStockItemUnit.stockBatchNumber = this.stockBatchNumber;
		clonedStockItemUnit.supplierName = this.supplierName;
		clonedStockItemUnit.itemName = this.itemName;
		clonedStockItemUnit.purchaseOrderCode = this.purchaseOrderCode;
		clonedStockItemUnit.purchaseOrderItemID = this.purchaseOrderItemID;
		return clonedStockItemUnit;
	}
	
	/**
	 * A non-blank barcode on either unit means an exact barcode match; otherwise the
	 * stockUnitItemID values must match. For example, a unit with barcode "A1" and one with ""
	 * and the same ID are not equal, whichever is the receiver. Only the emptiness test trims,
	 * so " A1" and "A1" differ. The argument's barcode must not be null or trim() throws.
	 */
	@Override
	public boolean equals(Object objToCompare){
		boolean isEqls = false;
		
		if(objToCompare instanceof StockItemUnitEntity){
			if(!((StockItemUnitEntity)objToCompare).getBarcodeNumber().trim().equals("")
					|| (this.getBarcodeNumber() != null && !this.getBarcodeNumber().trim().equals(""))){
				isEqls = ((StockItemUnitEntity)objToCompare).getBarcodeNumber().equals(this.getBarcodeNumber());
			}else{
				isEqls = ((StockItemUnitEntity)objToCompare).getStockUnitItemID() == this.getStockUnitItemID();
			}
		}
		return isEqls;
	}
	
	@Override
	public int hashCode(){
		if(barcodeNumber != null && !barcodeNumber.trim().equals("")){
			return barcodeNumber.hashCode();
		}
		return (int)(stockUnitItemID ^ (stockUnitItemID >>> 32));
	}
	
	/**
	 * Copies identity, cost price, currency, serial number, dates and plant location.
	 * sellingPrice, quantity, the storage location ids and all display names are not set on the
	 * sold record.
	 */
	public SoldStockItemUnitEntity getAsSoldStockItemUnit(){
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
	 * @return the stockBatchID
	 */
	public long getStockBatchID() {
		return stockBatchID;
	}


	/**
	 * @param stockBatchID the stockBatchID to set
	 */
	public void setStockBatchID(long stockBatchID) {
		this.stockBatchID = stockBatchID;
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
	 * @return the barcodeNumber
	 */
	public String getBarcodeNumber() {
		return barcodeNumber;
	}


	/**
	 * @param barcodeNumber the barcodeNumber to set
	 */
	public void setBarcodeNumber(String barcodeNumber) {
		this.barcodeNumber = barcodeNumber;
	}


	/**
	 * @return the manufacturerSerialNumber
	 */
	public String getManufacturerSerialNumber() {
		return manufacturerSerialNumber;
	}


	/**
	 * @param manufacturerSerialNumber the manufacturerSerialNumber to set
	 */
	public void setManufacturerSerialNumber(String manufacturerSerialNumber) {
		this.manufacturerSerialNumber = manufacturerSerialNumber;
	}


	/**
	 * @return the manufactureDate
	 */
	public Date getManufactureDate() {
		return manufactureDate;
	}


	/**
	 * @param manufactureDate the manufactureDate to set
	 */
	public void setManufactureDate(Date manufactureDate) {
		this.manufactureDate = manufactureDate;
	}


	/**
	 * @return the expiryDate
	 */
	public Date getExpiryDate() {
		return expiryDate;
	}


	/**
	 * @param expiryDate the expiryDate to set
	 */
	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}


	/**
	 * @return the productionPlantLocation
	 */
	public String getProductionPlantLocation() {
		return productionPlantLocation;
	}


	/**
	 * @param productionPlantLocation the productionPlantLocation to set
	 */
	public void setProductionPlantLocation(String productionPlantLocation) {
		this.productionPlantLocation = productionPlantLocation;
	}


	/**
	 * @return the entryDate
	 */
	public Date getEntryDate() {
		return entryDate;
	}


	/**
	 * @param entryDate the entryDate to set
	 */
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}


	/**
	 * @return the stockBatchNumber
	 */
	public String getStockBatchNumber() {
		return stockBatchNumber;
	}


	/**
	 * @param stockBatchNumber the stockBatchNumber to set
	 */
	public void setStockBatchNumber(String stockBatchNumber) {
		this.stockBatchNumber = stockBatchNumber;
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
	 * @return the stockItemPrice
	 */
	public double getStockItemPrice() {
		return stockItemPrice;
	}


	/**
	 * @param stockItemPrice the stockItemPrice to set
	 */
	public void setStockItemPrice(double stockItemPrice) {
		this.stockItemPrice = stockItemPrice;
	}


	/**
	 * @return the currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}


	/**
	 * @param currencyCode the currencyCode to set
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}


	/**
	 * @return the purchaseOrderItemID
	 */
	public long getPurchaseOrderItemID() {
		return purchaseOrderItemID;
	}


	/**
	 * @param purchaseOrderItemID the purchaseOrderItemID to set
	 */
	public void setPurchaseOrderItemID(long purchaseOrderItemID) {
		this.purchaseOrderItemID = purchaseOrderItemID;
	}


	/**
	 * @return the purchaseOrderCode
	 */
	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}


	/**
	 * @param purchaseOrderCode the purchaseOrderCode to set
	 */
	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}


	/**
	 * @return the itemName
	 */
	public String getItemName() {
		return itemName;
	}


	/**
	 * @param itemName the itemName to set
	 */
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
	 * @return the sellingPrice
	 */
	public double getSellingPrice() {
		return sellingPrice;
	}

	/**
	 * @param sellingPrice the sellingPrice to set
	 */
	public void setSellingPrice(double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	/**
	 * @return the markUpAmount
	 */
	public double getMarkUpAmount() {
		return markUpAmount;
	}

	/**
	 * @param markUpAmount the markUpAmount to set
	 */
	public void setMarkUpAmount(double markUpAmount) {
		this.markUpAmount = markUpAmount;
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
	 * @return the warehouseDesc
	 */
	public String getWarehouseDesc() {
		return warehouseDesc;
	}

	/**
	 * @param warehouseDesc the warehouseDesc to set
	 */
	public void setWarehouseDesc(String warehouseDesc) {
		this.warehouseDesc = warehouseDesc;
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

	/**
	 * @return the shelfDesc
	 */
	public String getShelfDesc() {
		return shelfDesc;
	}

	/**
	 * @param shelfDesc the shelfDesc to set
	 */
	public void setShelfDesc(String shelfDesc) {
		this.shelfDesc = shelfDesc;
	}

	/**
	 * @return the sectionDesc
	 */
	public String getSectionDesc() {
		return sectionDesc;
	}

	/**
	 * @param sectionDesc the sectionDesc to set
	 */
	public void setSectionDesc(String sectionDesc) {
		this.sectionDesc = sectionDesc;
	}

	/**
	 * @return the quantity
	 */
	public double getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return the markUpPercent
	 */
	public double getMarkUpPercent() {
		return markUpPercent;
	}

	/**
	 * @param markUpPercent the markUpPercent to set
	 */
	public void setMarkUpPercent(double markUpPercent) {
		this.markUpPercent = markUpPercent;
	}
}
