/*
 * JPA entity for one line of a bill of materials: the stock item used, its unit measure, unit
 * type, unit of measure, item count, computed quantity and cost. The line is tied to its recipe
 * through productRecipeID. Transient fields carry display names, an image and an action trail,
 * none of which is stored. getAsUtilizationItem turns a line into a UtilizationItemEntity carrying
 * the same recipe data. Equality is by recipe and stock item, so one stock item can appear only
 * once per recipe in equality-based lookups.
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
@Table(name = "BILL_OF_MATRLS_ITM")
public class BillOfMaterialsItemEntity extends AbstractEntity implements Serializable{
	/**
	 * Primary key of the line. productRecipeID below uses the same PRODUCT_RECIPE_ID column name
	 * as the key of BillOfMaterialsEntity.
	 */
	@Id
	@Column(name = "PRODUCT_RECIPE_ITM_ID", columnDefinition = "NUMBER(15)")
	private long productRecipeItemID;
	@Column(name = "PRODUCT_RECIPE_ID", columnDefinition = "NUMBER(15)")
	private long productRecipeID;
	@Column(name = "STOCK_ITEM_ID", columnDefinition = "NUMBER(15)")
	private long stockItemID;
	@Column(name = "UNIT_MEASURE", columnDefinition = "DOUBLE PRECISION")
	private double unitMeasure;
	@Column(name = "UNIT_OF_MEASURE_ID", columnDefinition = "NUMBER(10)")
	private long unitOfMeasureID;
	@Column(name = "UNIT_TYPE_ID", columnDefinition = "NUMBER(5)")
	private int unitTypeID;
	@Column(name = "NUMBER_OF_ITEMS", columnDefinition = "NUMBER(10)")
	private int numberOfItems;
	@Column(name = "QUANTITY", columnDefinition = "NUMBER(15)")
	private double quantity;//This is the actual quantity computed of the stock item
	@Column(name = "RECIPE_ITM_COST", columnDefinition = "DOUBLE PRECISION")
	private double recipeItemCost;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	/**
	 * StreamedContent is the PrimeFaces type for content streamed to a page. Like the other
	 * transient fields here, it is neither persisted nor serialized, and it is null after Java
	 * deserialization.
	 */
	private transient StreamedContent imageContent;
	private transient String itemName;
	private transient String unitTypeName;
	private transient String unitOfMeasureName;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Zeroes every number and blanks every name. Only imageContent starts null, and actionTrail
	 * comes from its field initializer.
	 */
	public BillOfMaterialsItemEntity() {
		this.productRecipeItemID = 0;
		this.productRecipeID = 0;
		this.stockItemID = 0;
		this.itemName = "";
		this.unitMeasure = 0;
		this.unitOfMeasureID = 0;
		this.unitTypeID = 0;
		this.numberOfItems = 0;
		this.quantity = 0;
		this.recipeItemCost = 0;
		
		this.unitTypeName = "";
		this.unitOfMeasureName = "";
		
		this.approvalStatusID = 0;
		this.approver = "";
		
		this.imageContent = null;
	}
	
	/**
	 * Equal when both the recipe ID and the stock item ID match, ignoring the line's own ID,
	 * quantity and cost. An unsaved line with ID 0 for recipe 3 and stock 12 equals a stored line
	 * for that same pair. List.contains and remove on a recipe's item list match on that pair.
	 */
	public boolean equals(Object o){
		if(o instanceof BillOfMaterialsItemEntity){
			return ((BillOfMaterialsItemEntity)o).getProductRecipeID() == this.getProductRecipeID() 
					&& ((BillOfMaterialsItemEntity)o).getStockItemID() == this.getStockItemID();
		}else
			return false;
	}
	

	/**
	 * Builds a new UtilizationItemEntity from this line's IDs, names, unit fields, quantity, cost
	 * and image. numberOfItems, approval status, approver and action trail are not copied. The
	 * image object is handed over as is.
	 */
	public UtilizationItemEntity getAsUtilizationItem(){
		UtilizationItemEntity entity = new UtilizationItemEntity();
		entity.setProductRecipeItemID(productRecipeItemID);
		entity.setProductRecipeID(productRecipeID);
		entity.setStockItemID(stockItemID);
		entity.setItemName(itemName);
		entity.setUnitMeasure(unitMeasure);
		entity.setUnitOfMeasureID(unitOfMeasureID);
		entity.setUnitTypeID(unitTypeID);
		entity.setQuantity(quantity);
		entity.setRecipeItemCost(recipeItemCost);
		entity.setUnitTypeName(unitTypeName);
		entity.setUnitOfMeasureName(unitOfMeasureName);
		entity.setImageContent(imageContent);
		return entity;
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

	public int getNumberOfItems() {
		return numberOfItems;
	}

	public void setNumberOfItems(int numberOfItems) {
		this.numberOfItems = numberOfItems;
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

	public StreamedContent getImageContent() {
		return imageContent;
	}

	public void setImageContent(StreamedContent imageContent) {
		this.imageContent = imageContent;
	}

	
}
