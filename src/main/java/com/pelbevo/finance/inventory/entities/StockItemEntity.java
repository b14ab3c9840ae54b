package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.commons.entities.BusinessDocumentEntity;
import com.pelbevo.projects.commons.entities.MiscAttributeEntity;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent stock item mapped to STOCK_ITEM. The transient fields hold lookup descriptions and
 * selection state for screens, and callers fill them in. Equality uses item name plus warehouse
 * rather than the primary key, so two rows with different STOCK_ITEM_ID values compare equal when
 * both of those match.
 */
@Entity
@Table(name = "STOCK_ITEM")
public class StockItemEntity extends AbstractEntity implements Serializable
{
	
	/**
	 * Primary key. NUMBER(10) allows up to 9,999,999,999, which fits a long. The constructor sets
	 * 0, so a fresh instance carries 0 until an ID is assigned.
	 */
	@Id
	@Column(name = "STOCK_ITEM_ID", columnDefinition = "NUMBER(10)")
	private long stockItemID;
	
	@Column(name = "STOCK_ITEM_NAME", columnDefinition = "VARCHAR2(100)")
	private String itemName;

	@Column(name = "STOCK_ITEM_DESC", columnDefinition = "VARCHAR2(256)")
	private String itemDescription;
	
	@Column(name = "STOCK_ITEM_CODE" , columnDefinition = "VARCHAR2(20)")
	private String stockItemCode;
	
	@Column(name = "STOCK_ITEM_VERSION" , columnDefinition = "VARCHAR2(100)")
	private String stockItemVersion;
	
	@Column(name = "ITEM_CATEGORY_ID", columnDefinition = "NUMBER(10)")
	private long itemCategoryID;
	
	@Column(name = "ITEM_TYPE_ID", columnDefinition = "NUMBER(10)")
	private long itemTypeID;
	
	/**
	 * This field is an int while the column allows ten digits, so only IDs up to 2,147,483,647 can
	 * be held here.
	 */
	@Column(name = "MANUFACTURER_ID" , columnDefinition = "NUMBER(10)")
	private int manufacturerID;
	
	@Column(name = "QUANTITY",columnDefinition = "DOUBLE PRECISION")
	private double quantity;
	
	@Column(name = "UNIT_PRICE" , columnDefinition = "DOUBLE PRECISION")
	private double unitPrice;
	
	@Column(name = "TOTAL_PURCHASE_PRICE" , columnDefinition = "DOUBLE PRECISION")
	private double totalPurchasePrice;
	
	@Column(name = "AVERAGE_PURCHASE_PRICE" , columnDefinition = "DOUBLE PRECISION")
	private double averagePurchasePrice;
	
	@Column(name = "TOTAL_SELLING_PRICE" , columnDefinition = "DOUBLE PRECISION")
	private double totalSellingPrice;
	
	/**
	 * The column holds at most three characters, and the constructor default is the empty string.
	 */
	@Column(name = "CURRENCY_CODE" , columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	
	@Column(name = "UNIT_MEASURE" , columnDefinition = "DOUBLE PRECISION")
	private double unitMeasure;
	
	@Column(name = "UNIT_OF_MEASURE_ID" , columnDefinition = "NUMBER(10)")
	private long unitOfMeasureID;

	@Column(name = "UNIT_TYPE_ID" , columnDefinition = "NUMBER(5)")
	private int unitTypeID;
	
	@Column(name = "NUMBER_OF_ITEMS" , columnDefinition = "NUMBER(10)")
	private int numberOfItems;
	
	@Column(name = "BARCODE_NUMBER" , columnDefinition = "VARCHAR2(20)")
	private String barcodeNumber;
	
	/**
	 * A java.sql.Date mapped to the DATE column. It stays null until set, since the constructor
	 * leaves it null.
	 */
	@Column(name = "LAST_UPDATE_DATE", columnDefinition = "DATE")
	private Date lastUpdate;
	
	@Column(name = "REORDER_LEVEL", columnDefinition = "NUMBER(10)")
	private long reorderLevel;
	
	/**
	 * Stored in MAXIMUM_LEVEL but read and written through the getter and setter named
	 * maximumValue. NUMBER(15) fits a long.
	 */
	@Column(name = "MAXIMUM_LEVEL", columnDefinition = "NUMBER(15)")
	private long maximumValue;
	
	@Column(name = "IMAGE_FILE_NAME", columnDefinition = "VARCHAR2(255)")
	private String imageFileName;
	
	/**
	 * The field initializers default this to 0 and the approver to "". clone copies neither, so a
	 * clone always starts with 0 and "".
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	// Display-only fields, not persisted
	private transient long warehouseID;
	private transient long sectionID;
	private transient long shelfID;
	private transient  String shelfDesc;
	private transient String categoryDesc;
	private transient String sectionDesc;
	private transient String warehouseDesc;
	private transient String companyName;
	private transient String itemTypeDesc;
	private transient String manufacturerName;
	private transient long selectItemCount;
	private transient String unitOfMeasureShort ;
	private transient String unitTypeName;
	private transient boolean selectedForWarehouse;
	private transient String availabilityIndicationColor;
	private transient BusinessDocumentEntity imageDocument;
	/**
	 * Like every transient field here, this is skipped by Java serialization as well as by JPA.
	 * Deserialization does not run this class's constructor, so a deserialized instance has a null
	 * list, and clone then throws a NullPointerException when it iterates it.
	 */
	private transient List<MiscAttributeEntity> miscellaneousAttribList;
	/**
	 * This initializer also does not run on deserialization, which leaves the trail null in that
	 * case. An instance built through the constructor always gets a new trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Sets every string to "" rather than null, so display code and equals get non-null values;
	 * equals calls equals on the argument's item name. lastUpdate and imageDocument are the only
	 * references left null.
	 */
	public StockItemEntity()
	{
		this.stockItemID = 0L;
		this.itemName =  "";
		this.itemDescription =  "";
		this.stockItemCode =  "";
		this.stockItemVersion = "";
		this.itemCategoryID = 0L;
		this.categoryDesc = "";
		this.itemTypeID = 0L;
		this.itemTypeDesc ="";
		this.imageFileName = "";
	
		this.quantity = 0;
		this.unitPrice = 0;
		this.totalPurchasePrice = 0;
		this.averagePurchasePrice = 0;
		this.totalSellingPrice = 0;
		this.currencyCode = "";
		this.unitMeasure = 0;
		this.unitOfMeasureID = 0L;
		this.unitOfMeasureShort = "";
		this.unitTypeID = 0;
		this.unitTypeName = "";
		this.numberOfItems = 0;
		this.lastUpdate = null;
		this.reorderLevel = 0L;
		this.maximumValue = 0L;
		this.warehouseID = 0L;
		this.warehouseDesc = "";
		this.shelfID =0L;
		this.shelfDesc = "";
		this.sectionID = 0L;
		this.sectionDesc = "";
		this.companyName = "";
		this.manufacturerID = 0 ;
		this.manufacturerName = "";
		this.selectedForWarehouse = false;
		this.barcodeNumber =  "";
		this.selectItemCount = 0L;
		this.availabilityIndicationColor = "";
		this.imageDocument =  null;
		// Starts empty and mutable so that clone can add to the copy's list through the getter.
		this.miscellaneousAttribList = new ArrayList<MiscAttributeEntity>();
	}
	
	/**
	 * Builds the copy through the constructor instead of Object.clone, so no
	 * CloneNotSupportedException can arise. Approval status, approver, action trail, image
	 * document, selection flag and availability colour are not copied. They keep the constructor
	 * and initializer defaults: 0, "", a new trail, null, false and "". Strings are immutable, so
	 * sharing them needs no copy.
	 */
	@Override
	public StockItemEntity clone()
	{
		StockItemEntity stockItemEntity = new StockItemEntity();
		stockItemEntity.setStockItemID(stockItemID);
		stockItemEntity.setItemName(this.itemName);
		stockItemEntity.setItemDescription(this.itemDescription);
		stockItemEntity.setStockItemCode(stockItemCode);
		stockItemEntity.setStockItemVersion(stockItemVersion);
		stockItemEntity.setItemCategoryID(this.itemCategoryID);
		stockItemEntity.setCategoryDesc(this.categoryDesc);
		stockItemEntity.setItemTypeID(this.itemTypeID);
		stockItemEntity.setItemTypeDesc(this.itemTypeDesc);
		stockItemEntity.setImageFileName(imageFileName);
		// Writing the fields directly has the same effect as the setters, which only assign.
		stockItemEntity.quantity = this.quantity;
		stockItemEntity.unitPrice = this.unitPrice;
		stockItemEntity.totalPurchasePrice = this.totalPurchasePrice;
		stockItemEntity.averagePurchasePrice = this.averagePurchasePrice;
		stockItemEntity.totalSellingPrice = this.totalSellingPrice;
		stockItemEntity.selectItemCount = this.selectItemCount;
		stockItemEntity.currencyCode = this.currencyCode;
		stockItemEntity.barcodeNumber = this.barcodeNumber;
		stockItemEntity.unitMeasure = this.unitMeasure;
		stockItemEntity.unitOfMeasureID = this.unitOfMeasureID;
		stockItemEntity.unitOfMeasureShort = this.unitOfMeasureShort;
		stockItemEntity.unitTypeID = unitTypeID;
		stockItemEntity.unitTypeName = unitTypeName;
		stockItemEntity.numberOfItems = this.numberOfItems;
		// Date is mutable, so the copy gets a new Date with the same millisecond value, and a
		// later setTime on either object leaves the other unchanged. A null date stays null in the
		// copy.
		if( this.lastUpdate != null )
		{
			stockItemEntity.setLastUpdate(new Date(lastUpdate.getTime()));
		}
		stockItemEntity.setReorderLevel(this.reorderLevel);
		stockItemEntity.setMaximumValue(this.maximumValue);
		stockItemEntity.setWarehouseID(this.warehouseID);
		stockItemEntity.setWarehouseDesc(this.warehouseDesc);
		stockItemEntity.setShelfID(this.shelfID);
		stockItemEntity.setShelfDesc(this.shelfDesc);
		stockItemEntity.setSectionID(this.sectionID);
		stockItemEntity.setSectionDesc(sectionDesc);
		stockItemEntity.setCompanyName(this.companyName);
		stockItemEntity.setManufacturerID(this.manufacturerID);
		stockItemEntity.setManufacturerName(this.manufacturerName);
		// The copy gets its own list, but both lists hold the same MiscAttributeEntity objects, so
		// editing an attribute shows in both.
		for( MiscAttributeEntity miscAttrib :  miscellaneousAttribList)
		{
			stockItemEntity.getMiscellaneousAttribList().add(miscAttrib);
		}
		return stockItemEntity;
	}
	
	
	
	/**
	 * Two items are equal when their item names match and their warehouse IDs match; the stock
	 * item ID is ignored. warehouseID is transient, so an instance loaded from the database keeps
	 * 0 until a caller sets it, and loaded items with the same name all compare equal. Any
	 * argument that is not a StockItemEntity, including null, gives false.
	 */
	@Override
	public boolean equals(Object objectVal)
	{
		// The argument's item name must not be null, because equals is called on it. This
		// instance's name may be null, and that case yields false.
		if( (objectVal instanceof StockItemEntity) && ( ((StockItemEntity)objectVal).getItemName().equals(this.getItemName())) && ( ((StockItemEntity)objectVal).getWarehouseID() == this.getWarehouseID() ) )
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Hashes the same fields that equals compares, item name and warehouse ID, so equal items
	 * hash alike. A null item name hashes as 0.
	 */
	@Override
	public int hashCode()
	{
		int nameHash = (this.itemName == null) ? 0 : this.itemName.hashCode();
		return 31 * nameHash + (int) (this.warehouseID ^ (this.warehouseID >>> 32));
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
	 * @return the itemDescription
	 */
	public String getItemDescription() {
		return itemDescription;
	}


	/**
	 * @param itemDescription the itemDescription to set
	 */
	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}


	/**
	 * @return the itemCategoryID
	 */
	public long getItemCategoryID() {
		return itemCategoryID;
	}


	/**
	 * @param itemCategoryID the itemCategoryID to set
	 */
	public void setItemCategoryID(long itemCategoryID) {
		this.itemCategoryID = itemCategoryID;
	}


	/**
	 * @return the categoryDesc
	 */
	public String getCategoryDesc() {
		return categoryDesc;
	}


	/**
	 * @param categoryDesc the categoryDesc to set
	 */
	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}


	/**
	 * @return the itemTypeID
	 */
	public long getItemTypeID() {
		return itemTypeID;
	}


	/**
	 * @param itemTypeID the itemTypeID to set
	 */
	public void setItemTypeID(long itemTypeID) {
		this.itemTypeID = itemTypeID;
	}


	/**
	 * @return the itemTypeDesc
	 */
	public String getItemTypeDesc() {
		return itemTypeDesc;
	}


	/**
	 * @param itemTypeDesc the itemTypeDesc to set
	 */
	public void setItemTypeDesc(String itemTypeDesc) {
		this.itemTypeDesc = itemTypeDesc;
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
	 * @return the lastUpdate
	 */
	public Date getLastUpdate() {
		// Returns the stored Date object itself, so changing it changes this entity.
		return lastUpdate;
	}


	/**
	 * @param lastUpdate the lastUpdate to set
	 */
	public void setLastUpdate(Date lastUpdate) {
		// Stores the reference as given, so later changes to the caller's Date also change this
		// entity.
		this.lastUpdate = lastUpdate;
	}


	/**
	 * @return the maximumValue
	 */
	public long getMaximumValue() {
		return maximumValue;
	}


	/**
	 * @param maximumValue the maximumValue to set
	 */
	public void setMaximumValue(long maximumValue) {
		this.maximumValue = maximumValue;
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
	 * @return the reorderLevel
	 */
	public long getReorderLevel() {
		return reorderLevel;
	}


	/**
	 * @param reorderLevel the reorderLevel to set
	 */
	public void setReorderLevel(long reorderLevel) {
		this.reorderLevel = reorderLevel;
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
	 * @return the stockItemCode
	 */
	public String getStockItemCode() {
		return stockItemCode;
	}


	/**
	 * @param stockItemCode the stockItemCode to set
	 */
	public void setStockItemCode(String stockItemCode) {
		this.stockItemCode = stockItemCode;
	}


	/**
	 * @return the manufacturerName
	 */
	public String getManufacturerName() {
		return manufacturerName;
	}


	/**
	 * @param manufacturerName the manufacturerName to set
	 */
	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}


	/**
	 * @return the companyName
	 */
	public String getCompanyName() {
		return companyName;
	}


	/**
	 * @param companyName the companyName to set
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}


	/**
	 * @return the stockItemVersion
	 */
	public String getStockItemVersion() {
		return stockItemVersion;
	}


	/**
	 * @param stockItemVersion the stockItemVersion to set
	 */
	public void setStockItemVersion(String stockItemVersion) {
		this.stockItemVersion = stockItemVersion;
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


	/**
	 * @return the imageFileName
	 */
	public String getImageFileName() {
		return imageFileName;
	}


	/**
	 * @param imageFileName the imageFileName to set
	 */
	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}


	/**
	 * @return the manufacturerID
	 */
	public int getManufacturerID() {
		return manufacturerID;
	}


	/**
	 * @param manufacturerID the manufacturerID to set
	 */
	public void setManufacturerID(int manufacturerID) {
		this.manufacturerID = manufacturerID;
	}


	/**
	 * @return the miscellaneousAttribList
	 */
	public List<MiscAttributeEntity> getMiscellaneousAttribList() {
		// Returns the live list, so adds and removes through it change this entity.
		return miscellaneousAttribList;
	}


	/**
	 * @param miscellaneousAttribList the miscellaneousAttribList to set
	 */
	public void setMiscellaneousAttribList( List<MiscAttributeEntity> miscellaneousAttribList) {
		// Stores the given list as is. Passing null makes clone fail when it iterates the
		// attributes.
		this.miscellaneousAttribList = miscellaneousAttribList;
	}


	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}


	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}


	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}


	/**
	 * @param approver the approver to set
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	
	
	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}


	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}


	/**
	 * @return the totalPurchasePrice
	 */
	public double getTotalPurchasePrice() {
		return totalPurchasePrice;
	}


	/**
	 * @param totalPurchasePrice the totalPurchasePrice to set
	 */
	public void setTotalPurchasePrice(double totalPurchasePrice) {
		this.totalPurchasePrice = totalPurchasePrice;
	}


	/**
	 * @return the averagePurchasePrice
	 */
	public double getAveragePurchasePrice() {
		return averagePurchasePrice;
	}


	/**
	 * @param averagePurchasePrice the averagePurchasePrice to set
	 */
	public void setAveragePurchasePrice(double averagePurchasePrice) {
		this.averagePurchasePrice = averagePurchasePrice;
	}


	/**
	 * @return the totalSellingPrice
	 */
	public double getTotalSellingPrice() {
		return totalSellingPrice;
	}


	/**
	 * @param totalSellingPrice the totalSellingPrice to set
	 */
	public void setTotalSellingPrice(double totalSellingPrice) {
		this.totalSellingPrice = totalSellingPrice;
	}


	/**
	 * @return the unitPrice
	 */
	public double getUnitPrice() {
		return unitPrice;
	}


	/**
	 * @param unitPrice the unitPrice to set
	 */
	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}


	/**
	 * @return the selectItemCount
	 */
	public long getSelectItemCount() {
		return selectItemCount;
	}


	/**
	 * @param selectItemCount the selectItemCount to set
	 */
	public void setSelectItemCount(long selectItemCount) {
		this.selectItemCount = selectItemCount;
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
	 * @return the availabilityIndicationColor
	 */
	public String getAvailabilityIndicationColor() {
		return availabilityIndicationColor;
	}


	/**
	 * @param availabilityIndicationColor the availabilityIndicationColor to set
	 */
	public void setAvailabilityIndicationColor(String availabilityIndicationColor) {
		this.availabilityIndicationColor = availabilityIndicationColor;
	}


	/**
	 * @return the selectedForWarehouse
	 */
	public boolean isSelectedForWarehouse() {
		return selectedForWarehouse;
	}


	/**
	 * @param selectedForWarehouse the selectedForWarehouse to set
	 */
	public void setSelectedForWarehouse(boolean selectedForWarehouse) {
		this.selectedForWarehouse = selectedForWarehouse;
	}


	/**
	 * @return the imageDocument
	 */
	public BusinessDocumentEntity getImageDocument() {
		return imageDocument;
	}


	/**
	 * @param imageDocument the imageDocument to set
	 */
	public void setImageDocument(BusinessDocumentEntity imageDocument) {
		this.imageDocument = imageDocument;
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
	 * @return the unitMeasure
	 */
	public double getUnitMeasure() {
		return unitMeasure;
	}


	/**
	 * @param unitMeasure the unitMeasure to set
	 */
	public void setUnitMeasure(double unitMeasure) {
		this.unitMeasure = unitMeasure;
	}


	/**
	 * @return the unitOfMeasureID
	 */
	public long getUnitOfMeasureID() {
		return unitOfMeasureID;
	}


	/**
	 * @param unitOfMeasureID the unitOfMeasureID to set
	 */
	public void setUnitOfMeasureID(long unitOfMeasureID) {
		this.unitOfMeasureID = unitOfMeasureID;
	}


	/**
	 * @return the unitTypeID
	 */
	public int getUnitTypeID() {
		return unitTypeID;
	}


	/**
	 * @param unitTypeID the unitTypeID to set
	 */
	public void setUnitTypeID(int unitTypeID) {
		this.unitTypeID = unitTypeID;
	}


	/**
	 * @return the numberOfItems
	 */
	public int getNumberOfItems() {
		return numberOfItems;
	}


	/**
	 * @param numberOfItems the numberOfItems to set
	 */
	public void setNumberOfItems(int numberOfItems) {
		this.numberOfItems = numberOfItems;
	}


	/**
	 * @return the unitOfMeasureShort
	 */
	public String getUnitOfMeasureShort() {
		return unitOfMeasureShort;
	}


	/**
	 * @param unitOfMeasureShort the unitOfMeasureShort to set
	 */
	public void setUnitOfMeasureShort(String unitOfMeasureShort) {
		this.unitOfMeasureShort = unitOfMeasureShort;
	}


	/**
	 * @return the unitTypeName
	 */
	public String getUnitTypeName() {
		return unitTypeName;
	}


	/**
	 * @param unitTypeName the unitTypeName to set
	 */
	public void setUnitTypeName(String unitTypeName) {
		this.unitTypeName = unitTypeName;
	}
	
}
