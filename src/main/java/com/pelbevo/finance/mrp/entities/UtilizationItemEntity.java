/*
 * Holds one recipe line of a production entry: a MANUF_UTILIZATN_ITM row keyed by
 * productRecipeItemID that ties a stock item to a productRecipeID, with its unit, quantity, cost,
 * delta and approval columns. Item, unit type and unit of measure names, the image and the action
 * trail are transient and only held in memory. Equality compares the productRecipeID and
 * stockItemID pair, not the key.
 */
package com.pelbevo.finance.mrp.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.primefaces.model.StreamedContent;

@Entity
@Table(name = "MANUF_UTILIZATN_ITM")
public class UtilizationItemEntity extends AbstractEntity implements Serializable{

	 /**
	  * Primary key; equals does not use it.
	  */
	 @Id @Column (name = "PRODUCT_RECIPE_ITM_ID", columnDefinition="NUMBER(15)")
	 private long productRecipeItemID; 

	 /**
	  * Same column name as the key of the MANUF_UTILIZATN entity; equals pairs it with
	  * stockItemID.
	  */
	 @Column (name = "PRODUCT_RECIPE_ID", columnDefinition="NUMBER(15)")
	 private long productRecipeID; 
	 
	 /**
	  * Second half of the pair equals compares, so one stock item appears once per productRecipeID
	  * as far as equality is concerned.
	  */
	 @Column (name = "STOCK_ITEM_ID", columnDefinition="NUMBER(15)")
	 private long stockItemID; 

	 @Column (name = "UNIT_MEASURE", columnDefinition="DOUBLE PRECISION")
	 private double unitMeasure; //Units of Measure

	 @Column (name = "UNIT_OF_MEASURE_ID", columnDefinition="NUMBER(10)")
	 private long unitOfMeasureID; //Baked, Biscuits, etc,...

	 @Column (name = "UNIT_TYPE_ID", columnDefinition="NUMBER(5)")
	 private int unitTypeID; //kgs, Grams, etc  
	 
	 @Column (name = "QUANTITY", columnDefinition="NUMBER(15)")
	 private double quantity; 
	
    @Column (name = "RECIPE_ITM_COST", columnDefinition="DOUBLE PRECISION")
	private double recipeItemCost;  
    
    @Column (name = "QUANTITY_DELTA", columnDefinition="DOUBLE PRECISION")
	private double quantityDelta;     
    
    @Column (name = "COST_DELTA", columnDefinition="DOUBLE PRECISION")
	private double costDelta;     	
    
    @Column  (name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)") 
	private int approvalStatusID;

	@Column  (name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver;
    
    /**
     * PrimeFaces StreamedContent for showing an image; transient, and the only field the
     * constructor leaves null.
     */
    private transient StreamedContent imageContent;
  	private transient String itemName;
	private transient String unitTypeName;
	private transient String unitOfMeasureName;
	/**
	 * Initialised inline, so each new item gets its own trail object rather than null.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 
    /**
     * Numbers start at zero and strings empty so display code can read them without null checks;
     * imageContent is the one field left null.
     */
    public UtilizationItemEntity(){ 
    	productRecipeItemID = 0; //NUMBER(15)
		productRecipeID = 0; //NUMBER(15)
		stockItemID = 0; //NUMBER(15)
		itemName = "";
		unitMeasure = 0; //DOUBLE PRECISION
		unitOfMeasureID = 0; //NUMBER(10)
		unitTypeID = 0; //NUMBER(5)
		quantity = 0;  //NUMBER(15)
		recipeItemCost = 0; //DOUBLE PRECISION
		quantityDelta = 0; //DOUBLE PRECISION
		costDelta = 0; //DOUBLE PRECISION
		unitTypeName = ""; //Not persisted
		unitOfMeasureName = ""; //Not persisted
		approvalStatusID = 0; //NUMBER(3)
		approver = "";
		imageContent = null; //Not persisted	
    }
    
    /**
     * Two items are equal when both productRecipeID and stockItemID match; e.g. recipe 7 with
     * stock item 3 equals another recipe 7, stock item 3 line even if their productRecipeItemIDs
     * differ, while recipe 7 with stock item 4 does not.
     */
    @Override
    public boolean equals(Object obj)
    {
    	return (obj instanceof UtilizationItemEntity && ((UtilizationItemEntity)obj).getProductRecipeID() == this.getProductRecipeID() 
    			&& ((UtilizationItemEntity)obj).getStockItemID() == this.getStockItemID());
    }
    
	public long getProductRecipeItemID() {
		return productRecipeItemID;
	}

	public void setProductRecipeItemID(long productRecipeItemID) {
		this.productRecipeItemID = productRecipeItemID;
	}

	public long getProductRecipeID() {
		return productRecipeID;
	}

	public void setProductRecipeID(long productRecipeID) {
		this.productRecipeID = productRecipeID;
	}

	public long getStockItemID() {
		return stockItemID;
	}

	public void setStockItemID(long stockItemID) {
		this.stockItemID = stockItemID;
	}

	public double getUnitMeasure() {
		return unitMeasure;
	}

	public void setUnitMeasure(double unitMeasure) {
		this.unitMeasure = unitMeasure;
	}

	public long getUnitOfMeasureID() {
		return unitOfMeasureID;
	}

	public void setUnitOfMeasureID(long unitOfMeasureID) {
		this.unitOfMeasureID = unitOfMeasureID;
	}

	public int getUnitTypeID() {
		return unitTypeID;
	}

	public void setUnitTypeID(int unitTypeID) {
		this.unitTypeID = unitTypeID;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public double getRecipeItemCost() {
		return recipeItemCost;
	}

	public void setRecipeItemCost(double recipeItemCost) {
		this.recipeItemCost = recipeItemCost;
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

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getUnitTypeName() {
		return unitTypeName;
	}

	public void setUnitTypeName(String unitTypeName) {
		this.unitTypeName = unitTypeName;
	}

	public String getUnitOfMeasureName() {
		return unitOfMeasureName;
	}

	public void setUnitOfMeasureName(String unitOfMeasureName) {
		this.unitOfMeasureName = unitOfMeasureName;
	}

	/**
	 * Null until setImageContent is called, since the constructor leaves it unset.
	 */
	public StreamedContent getImageContent() {
		return imageContent;
	}

	public void setImageContent(StreamedContent imageContent) {
		this.imageContent = imageContent;
	}

	public double getQuantityDelta() {
		return quantityDelta;
	}

	public void setQuantityDelta(double quantityDelta) {
		this.quantityDelta = quantityDelta;
	} 
	
	public double getCostDelta() {
		return costDelta;
	}

	public void setCostDelta(double costDelta) {
		this.costDelta = costDelta;
	} 
}
