/*
 * Holds one production entry: the persisted columns of a MANUF_UTILIZATN row, keyed by
 * productRecipeID, plus transient fields that are only held in memory, such as product, operator
 * and warehouse names, a duration, an action trail and the list of UtilizationItemEntity rows. The
 * constructor sets every string to empty, every number to zero, the type to NONE and the item list
 * to an empty list, leaving only the date null. Equality and hashing use productID rather than the
 * key, so two entries for the same product count as one in sets and maps.
 */
package com.pelbevo.finance.mrp.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Product production (utilization) entry, with its recipe items.
 *
 */
@Entity
@Table(name = "MANUF_UTILIZATN")
public class UtilizationEntity extends AbstractEntity implements Serializable{

	  /**
	   * Primary key; equals and hashCode ignore it and compare productID instead.
	   */
	  @Id @Column (name = "PRODUCT_RECIPE_ID", columnDefinition="NUMBER(15)")
	  private long productRecipeID; 
	    
	    @Column (name = "BATCH_NO", columnDefinition="Varchar2(15)")
	    private String batchNumber;

		@Column (name = "PRODUCT_ID", columnDefinition="NUMBER(15)")
		private long productID;
		
	    @Column (name = "TOTAL_AMOUNT", columnDefinition="DOUBLE PRECISION")
	    private double totalAmount; 
	    
	    @Column (name = "TOTAL_AMOUNT_DLT", columnDefinition="DOUBLE PRECISION")
	    private double totalAmountDelta;     
	    
	    @Column (name = "QUANTITY", columnDefinition="DOUBLE PRECISION")
	    private double quantity; 
	    
	    @Column (name = "QUANTITY_VAR", columnDefinition="DOUBLE PRECISION")
	    private double quantityVariance; 
	    
	    @Column (name = "WASTE_QUANTITY", columnDefinition="DOUBLE PRECISION")
	    private double wasteQuantity;      
	    
	    @Column (name = "SELLING_PRICE", columnDefinition="DOUBLE PRECISION")
	    private double sellingPrice;    	    
	 
        /**
         * Mapped with TemporalType.DATE, so only the calendar day is stored and any time of day
         * carried by the Date is dropped on save.
         */
        @Column  (name = "UTILIZATION_DATE", columnDefinition="DATE")  @Temporal(TemporalType.DATE) 
         private Date utilizationDate;	    
	    
	    //HH:MM
	    @Column (name = "PDTION_START_TIME", columnDefinition="Varchar2(5)")	    
		private String productionStartTime;

	    /**
	     * Same five-character HH:MM form as the start time; the Varchar2(5) column holds exactly
	     * that length, e.g. 14:30, so a value with seconds would not fit.
	     */
	    @Column (name = "PDTION_END_TIME", columnDefinition="Varchar2(5)")	    	    
		private String productionEndTime;      
            	
		@Column (name = "EMPLOYEE_CODE", columnDefinition="Varchar2(60)")
		private String operatorEmployeeCode;
		
		/**
		 * Good output and waste go to separate warehouses by ID; the matching names further down
		 * are transient, so they are not read from or written to this row.
		 */
		@Column  (name = "GOOD_WAREHOUSE_ID", columnDefinition="NUMBER(10)") 
		private long goodWarehouseID;
		
		@Column  (name = "WSTE_WAREHOUSE_ID", columnDefinition="NUMBER(10)") 
		private long wasteWarehouseID;  
		
		@Column  (name = "UTILIZATION_TYP", columnDefinition="NUMBER(1)") 
		private UtilizationType utilizationType;  

		
		@Column  (name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)") 
		private int approvalStatusID;
		
		@Column  (name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
		private String approver;

		
		/**
		 * Initialised here rather than in the constructor, so it is non-null on every new instance
		 * until setActionTrail replaces it; being transient, it is neither persisted nor
		 * serialised.
		 */
		private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 
		
		private transient String productName;
		
	    private transient String operatorEmployeeName;
	    
		/**
		 * Nothing in this class derives it from the start and end times; it stays 0 until
		 * setProductionDuration is called.
		 */
		private transient double productionDuration;
		
		private transient String goodWarehouseName; 
		
		private transient String wasteWarehouseName; 
		
		/**
		 * Transient, so the recipe items are not persisted with this row and are not carried
		 * through Java serialisation.
		 */
		private transient List<UtilizationItemEntity> recipeItemList;
	
	    /**
	     * Strings start empty rather than null and the item list starts empty, so callers can read
	     * text or add items without a null check; utilizationDate alone stays null until set.
	     */
	    public UtilizationEntity(){
	    	productRecipeID = 0;
			batchNumber = "";
			productID = 0;
			totalAmount = 0;
			quantity = 0;
			quantityVariance = 0;
			wasteQuantity = 0;
			totalAmountDelta = 0;
			sellingPrice = 0;
			approvalStatusID = 0;
			approver = "";
			utilizationDate = null;
			operatorEmployeeCode = "";
			operatorEmployeeName = "";
			productionStartTime = "";
			
			productionEndTime = "";
			productionDuration = 0;

			goodWarehouseID = 0;//NUMBER(10)
			goodWarehouseName = ""; 
			wasteWarehouseID = 0;//NUMBER(10)
			wasteWarehouseName = "";
			
			// NONE has ordinal 0, so a fresh entry stores 0 in UTILIZATION_TYP like the other
			// numeric defaults.
			utilizationType = UtilizationType.NONE;
			
			productName = "";
			
			recipeItemList = new ArrayList<>();
	    }
	    
	    /**
	     * Two entries are equal when their productIDs match, whatever their productRecipeID; e.g.
	     * recipe 10 and recipe 11 for product 5 are equal, so a HashSet holding both keeps only
	     * one.
	     */
	    @Override
	    public boolean equals(Object obj)
	    {
	    	return (obj instanceof UtilizationEntity && ((UtilizationEntity)obj).getProductID() == getProductID());
	    }
	    /**
	     * Folds the 64-bit productID into 32 bits the same way Long.hashCode does, matching
	     * equals; e.g. productID 5 gives 5, and productID 4294967296 (2^32) gives 4294967297
	     * before the int cast, which leaves 1.
	     */
	    @Override
	    public int hashCode()
	    {
	    	return (int)(productID ^ (productID >>> 32));
	    }
	    public long getProductRecipeID() {
			return productRecipeID;
		}
		public void setProductRecipeID(long productRecipeID) {
			this.productRecipeID = productRecipeID;
		}
		public long getProductID() {
			return productID;
		}
		public void setProductID(long productID) {
			this.productID = productID;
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
		public String getProductName() {
			return productName;
		}
		public void setProductName(String productName) {
			this.productName = productName;
		}

		public double getTotalAmount() {
			return totalAmount;
		}

		public void setTotalAmount(double totalAmount) {
			this.totalAmount = totalAmount;
		}
		/**
		 * Returns the held list itself, not a copy, so items the caller adds or removes change
		 * this entity's list.
		 */
		public List<UtilizationItemEntity> getRecipeItemList() {
			return recipeItemList;
		}
		/**
		 * Stores the given reference as is; passing null replaces the empty default with null.
		 */
		public void setRecipeItemList(List<UtilizationItemEntity> recipeItemList) {
			this.recipeItemList = recipeItemList;
		}
		public Date getUtilizationDate() {
			return utilizationDate;
		}
		public void setUtilizationDate(Date utilizationDate) {
			this.utilizationDate = utilizationDate;
		}
		public double getQuantity() {
			return quantity;
		}
		public void setQuantity(double quantity) {
			this.quantity = quantity;
		}
		public double getQuantityVariance() {
			return quantityVariance;
		}
		public void setQuantityVariance(double quantityVariance) {
			this.quantityVariance = quantityVariance;
		}
		public double getTotalAmountDelta() {
			return totalAmountDelta;
		}
		public void setTotalAmountDelta(double totalAmountDelta) {
			this.totalAmountDelta = totalAmountDelta;
		}
		public String getBatchNumber() {
			return batchNumber;
		}
		public void setBatchNumber(String batchNumber) {
			this.batchNumber = batchNumber;
		}

	public String getOperatorEmployeeCode() {
		return operatorEmployeeCode;
	}

	public void setOperatorEmployeeCode(String operatorEmployeeCode) {
		this.operatorEmployeeCode = operatorEmployeeCode;
	}

	public String getOperatorEmployeeName() {
		return operatorEmployeeName;
	}

	public void setOperatorEmployeeName(String operatorEmployeeName) {
		this.operatorEmployeeName = operatorEmployeeName;
	}

	public double getProductionDuration() {
		return productionDuration;
	}

	public void setProductionDuration(double productionDuration) {
		this.productionDuration = productionDuration;
	}

	public String getProductionStartTime() {
		return productionStartTime;
	}

	public void setProductionStartTime(String productionStartTime) {
		this.productionStartTime = productionStartTime;
	}

	public String getProductionEndTime() {
		return productionEndTime;
	}

	public void setProductionEndTime(String productionEndTime) {
		this.productionEndTime = productionEndTime;
	}

	public double getWasteQuantity() {
		return wasteQuantity;
	}

	public void setWasteQuantity(double wasteQuantity) {
		this.wasteQuantity = wasteQuantity;
	}

	public long getWasteWarehouseID() {
		return wasteWarehouseID;
	}

	public void setWasteWarehouseID(long wasteWarehouseID) {
		this.wasteWarehouseID = wasteWarehouseID;
	}

	public String getWasteWarehouseName() {
		return wasteWarehouseName;
	}

	public void setWasteWarehouseName(String wasteWarehouseName) {
		this.wasteWarehouseName = wasteWarehouseName;
	}

	public long getGoodWarehouseID() {
		return goodWarehouseID;
	}

	public void setGoodWarehouseID(long goodWarehouseID) {
		this.goodWarehouseID = goodWarehouseID;
	}

	public String getGoodWarehouseName() {
		return goodWarehouseName;
	}

	public void setGoodWarehouseName(String goodWarehouseName) {
		this.goodWarehouseName = goodWarehouseName;
	}

	public double getSellingPrice() {
		return sellingPrice;
	}

	public void setSellingPrice(double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	/**
	 * Returns NONE until set, since the constructor sets that default.
	 */
	public UtilizationType getUtilizationType() {
		return utilizationType;
	}

	public void setUtilizationType(UtilizationType utilizationType) {
		this.utilizationType = utilizationType;
	}

}
