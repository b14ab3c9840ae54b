/*
 * JPA entity for a product's bill of materials, keyed by recipe ID and holding the total amount,
 * quantity and production duration plus approval fields. Its recipe items sit in a transient list
 * that this entity does not persist. The list holds only what has been set in memory, and
 * findBillOfMaterialItemByStockItemID searches only that list. productName is likewise a transient
 * display value.
 */
package com.pelbevo.finance.mrp.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Bill of materials (recipe) of a product, with its recipe items.
 */
@Entity
@Table(name = "BILL_OF_MATRLS")
public class BillOfMaterialsEntity extends AbstractEntity implements Serializable{
	@Id
	@Column(name = "PRODUCT_RECIPE_ID", columnDefinition = "NUMBER(15)")
	private long productRecipeID;
	@Column(name = "PRODUCT_ID", columnDefinition = "NUMBER(15)")
	private long productID;
	@Column(name = "TOTAL_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double totalAmount;
	@Column(name = "QUANTITY", columnDefinition = "DOUBLE PRECISION")
	private double quantity;//total quantity for item
	@Column(name = "PDTN_DURATION", columnDefinition = "DOUBLE PRECISION")
	private double productionDuration;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	private transient String productName;
	/**
	 * The constructor starts this as an empty list. It is null after Java deserialization, or
	 * after setRecipeItemList(null). In either case findBillOfMaterialItemByStockItemID throws
	 * NullPointerException.
	 */
	private transient List<BillOfMaterialsItemEntity> recipeItemList;
	
	public BillOfMaterialsEntity(){
		this.productRecipeID = 0;
		this.productID = 0;
		this.totalAmount = 0;
		this.quantity = 0;
		this.approvalStatusID = 0;
		this.approver = "";
		
		this.productionDuration = 0;
		productName = "";
		recipeItemList = new ArrayList<BillOfMaterialsItemEntity>();
	}
	
	/**
	 * Two recipes are equal when they belong to the same product, whatever their recipe IDs,
	 * totals or items. A second recipe for product 5 therefore equals the first one.
	 */
	public boolean equals(Object o){
		if(o instanceof BillOfMaterialsEntity){
			return ((BillOfMaterialsEntity)o).productID == this.productID; 
		}else
			return false;
	}

	/**
	 * Linear scan that returns the first item whose stock item ID matches, or null when none does.
	 * With items for stock 7, 9 and 7 again, asking for 7 returns the first of them.
	 */
	public BillOfMaterialsItemEntity findBillOfMaterialItemByStockItemID(long stockItemID) {
		BillOfMaterialsItemEntity bomEntity = null;
		for(BillOfMaterialsItemEntity entity : recipeItemList){
			if(entity.getStockItemID() == stockItemID){
				bomEntity = entity;
				break;
			}
		}
		return bomEntity;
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

	public List<BillOfMaterialsItemEntity> getRecipeItemList() {
		return recipeItemList;
	}

	public void setRecipeItemList(List<BillOfMaterialsItemEntity> recipeItemList) {
		this.recipeItemList = recipeItemList;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public double getProductionDuration() {
		return productionDuration;
	}

	public void setProductionDuration(double productionDuration) {
		this.productionDuration = productionDuration;
	}

}
