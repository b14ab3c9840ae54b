/*
 * Maps one row of SOLD_STOCK_ITEM_UNIT: a single stock unit with its batch, supplier, purchase
 * order item, cost and selling prices, currency, barcode, serial number, dates, approval status
 * and approver. getAsStockItemUnit turns it into a StockItemUnitEntity with the same identity,
 * pricing and traceability fields, so a sold unit can go wherever that type is expected. Equality
 * uses the barcode when both sides have one and otherwise falls back to the numeric unit id. The
 * action trail is transient and is never stored.
 */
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

@Entity
@Table (name="SOLD_STOCK_ITEM_UNIT")
public class SoldStockItemUnitEntity  extends AbstractEntity implements Serializable
{
	// Primary key, stored as NUMBER(15). The constructor sets it to 0, and equals uses it as the
	// fallback key when either barcode is blank.
	@Id
	@Column (name="STOCK_UNIT_ITEM_ID",  	     columnDefinition="NUMBER(15)")
	private long stockUnitItemID;
	@Column (name="STOCK_ITEM_ID",  	         columnDefinition="NUMBER(15)")
	private long stockItemID;
	@Column (name="STOCK_BATCH_ID",              columnDefinition="NUMBER(10)")
	private long stockBatchID;
	// The supplier id is kept here as text of up to 15 characters, whereas ShelfSupplierEntity
	// holds it as a long. It is therefore copied and compared as a String.
	@Column (name="SUPPLIER_ID",  	             columnDefinition="VARCHAR2(15)")
	private String supplierID;
	// Both prices are doubles in the currency named by the three-character code below. The
	// constructor starts both prices at 0 and the code as "".
	@Column(name="STOCK_ITEM_PRICE", 	 	     columnDefinition="DOUBLE PRECISION")
	private double stockItemPrice;
	@Column(name="SELLING_PRICE", 	 	         columnDefinition="DOUBLE PRECISION")
	private double sellingPrice;
	@Column(name="CURRENCY_CODE", 	 	         columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	@Column (name="PO_ITEM_ID",                  columnDefinition="NUMBER(12)")
	private long purchaseOrderItemID;
	@Column (name="BARCODE_NUMBER",  	         columnDefinition="VARCHAR2(20)")
	private String barcodeNumber;
	@Column (name="MANUF_SERIAL_NO",  	         columnDefinition="VARCHAR2(20)")
	private String manufacturerSerialNumber;
	// TemporalType.DATE keeps only the calendar day, so any time of day in these Date values is
	// lost on storage. All three dates start as null.
	@Column(name="MANUFACTURE_DATE",  	         columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
	private Date manufactureDate;
	@Column(name="EXPIRY_DATE",  	             columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
	private Date expiryDate;
	@Column(name="PRODUCTION_PLANT_LOC",         columnDefinition="VARCHAR2(255)")
	private String productionPlantLocation;
	@Column(name="ENTRY_DATE",  	             columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
	private Date    entryDate;// Date This Stock Unit Was Entered Into Stores
	// This field has no initializer and no constructor value, so a new unit starts at the int
	// default of 0.
	@Column(name="APPROVAL_STATUS_ID",  	         columnDefinition="NUMBER(3)")
	private int     approvalStatusID;
	@Column(name="APPROVER_NAME" , 	                columnDefinition = "Varchar2(60)")
	private String approver = ""; 
	
	// Transient, so it is not mapped to a column and not serialized. A deserialized copy holds
	// null here.
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public SoldStockItemUnitEntity()
	{
      stockUnitItemID           = 0;
      stockItemID               = 0; 
      stockBatchID              = 0;
      supplierID                = "";
      barcodeNumber             = "";
      stockItemPrice            = 0;
      sellingPrice              = 0;
      currencyCode              = "";
      manufacturerSerialNumber  = "";
      manufactureDate           = null;
      expiryDate                = null;
      productionPlantLocation   = "";
      entryDate                 = null;
	}
	@Override
	public boolean equals(Object o)
	{
		boolean isEqls = false;
		// The barcodes pick the key. If both are non-blank, only barcodes are compared;
		// otherwise stockUnitItemID is compared.
		if(o instanceof SoldStockItemUnitEntity)
		{
			// The blank test uses trim, but the match itself is exact. Barcodes " X1" and "X1"
			// both count as present and compare unequal, while "X1" on units 3 and 7 makes those
			// units equal even though their ids differ.
			if(!((SoldStockItemUnitEntity)o).getBarcodeNumber().trim().equals("")
					&& getBarcodeNumber() != null && !getBarcodeNumber().trim().equals(""))
			{	
				isEqls = ((SoldStockItemUnitEntity)o).getBarcodeNumber().equals(getBarcodeNumber());
			}
			else
			{
				// Reached when either barcode is blank. For example, unit 12 with barcode ""
				// against unit 12 with "X1" gives true, because only the ids are compared.
				isEqls = (((SoldStockItemUnitEntity)o).getStockUnitItemID() == getStockUnitItemID());
			}
		}
		return isEqls;
	}
	// Builds a new StockItemUnitEntity and copies fourteen fields into it through its setters,
	// leaving this object unchanged. Approval status, approver and action trail are not copied, so
	// the result holds whatever that class starts them with.
	public StockItemUnitEntity getAsStockItemUnit()
	{
	  StockItemUnitEntity soldStock = new  StockItemUnitEntity();
	  
	  soldStock.setStockUnitItemID(getStockUnitItemID());
	  soldStock.setStockItemID(getStockItemID());
	  soldStock.setStockBatchID(getStockBatchID());
	  soldStock.setSupplierID(getSupplierID());
	  soldStock.setBarcodeNumber(getBarcodeNumber());
	  soldStock.setPurchaseOrderItemID(getPurchaseOrderItemID());
	  soldStock.setSellingPrice(getSellingPrice());
	  soldStock.setStockItemPrice(getStockItemPrice());
	  soldStock.setCurrencyCode(getCurrencyCode());
	  soldStock.setManufacturerSerialNumber(getManufacturerSerialNumber());
	  soldStock.setManufactureDate(getManufactureDate());
	  soldStock.setEntryDate(getEntryDate());
	  soldStock.setProductionPlantLocation(getProductionPlantLocation());
	  soldStock.setExpiryDate(getExpiryDate());
	  
	  return soldStock;
	}
    public long getStockUnitItemID() 
    {
		return stockUnitItemID;
	}
	public void setStockUnitItemID(long stockUnitItemID) 
	{
		this.stockUnitItemID = stockUnitItemID;
	}	
	public long getStockItemID() 
	{
		return stockItemID;
	}
	public void setStockItemID(long stockItemID) 
	{
		this.stockItemID = stockItemID;
	}
	public long getStockBatchID() 
	{
		return stockBatchID;
	}
	public void setStockBatchID(long stockBatchID) 
	{
		this.stockBatchID = stockBatchID;
	}
	public String getSupplierID() 
	{
		return supplierID;
	}
	public void setSupplierID(String supplierID) 
	{
		this.supplierID = supplierID;
	}
	public String getBarcodeNumber() 
	{
		return barcodeNumber;
	}
	public void setBarcodeNumber(String barcodeNumber) 
	{
		this.barcodeNumber = barcodeNumber;
	}
	public String getManufacturerSerialNumber() 
	{
		return manufacturerSerialNumber;
	}
	public void setManufacturerSerialNumber(String manufacturerSerialNumber) 
	{
		this.manufacturerSerialNumber = manufacturerSerialNumber;
	}
	public Date getManufactureDate() 
	{
		return manufactureDate;
	}
	public void setManufactureDate(Date manufactureDate) 
	{
		this.manufactureDate = manufactureDate;
	}
	public Date getExpiryDate() 
	{
		return expiryDate;
	}
	public void setExpiryDate(Date expiryDate) 
	{
		this.expiryDate = expiryDate;
	}
	public String getProductionPlantLocation() 
	{
		return productionPlantLocation;
	}
	public void setProductionPlantLocation(String productionPlantLocation) 
	{
		this.productionPlantLocation = productionPlantLocation;
	}
	public Date getEntryDate() 
	{
		return entryDate;
	}
	public void setEntryDate(Date entryDate) 
	{
		this.entryDate = entryDate;
	}
	
	public double getStockItemPrice() 
	{
		return stockItemPrice;
	}
	public void setStockItemPrice(double stockItemPrice) 
	{
		this.stockItemPrice = stockItemPrice;
	}
	public String getCurrencyCode() 
	{
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) 
	{
		this.currencyCode = currencyCode;
	}
	public long getPurchaseOrderItemID() 
	{
		return purchaseOrderItemID;
	}
	public void setPurchaseOrderItemID(long purchaseOrderItemID) 
	{
		this.purchaseOrderItemID = purchaseOrderItemID;
	}
	public int getApprovalStatusID() 
	{
		return approvalStatusID;
	}
	public void setApprovalStatusID(int approvalStatusID) 
	{
		this.approvalStatusID = approvalStatusID;
	}
	public String getApprover() {
		return approver;
	}
	// Overrides a supertype method, so a call to setApprover through an AbstractEntity reference
	// stores into the approver field above.
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	public BusinessActionTrailEntity getActionTrail() 
	{
		return actionTrail;
	}
	public void setActionTrail(BusinessActionTrailEntity actionTrail) 
	{
		this.actionTrail = actionTrail;
	}	
	public double getSellingPrice() 
	{
		return sellingPrice;
	}
	public void setSellingPrice(double sellingPrice) 
	{
		this.sellingPrice = sellingPrice;
	}	
}
