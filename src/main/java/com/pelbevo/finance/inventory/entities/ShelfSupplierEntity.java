/*
 * Maps one row of SHELF_SUPPLIER_ITEM, which links an item shelf to a supplier by their numeric
 * ids and stores an approval status and an approver name with the link. The shelf description,
 * supplier name and action trail are Java-transient, so JPA neither reads nor writes them, and
 * they keep their starting values until a setter replaces them. Equality rests on the shelf and
 * supplier pair, not on the row id.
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
@Table (name="SHELF_SUPPLIER_ITEM")
public class ShelfSupplierEntity extends AbstractEntity implements Serializable
{
	// Primary key. The constructor starts it at 0, and equals ignores it, so an unsaved link and
	// its stored row compare equal.
	@Id
	@Column (name="SHELF_SUPPLIER_ID",  columnDefinition="NUMBER(10)")
	private long shelfSupplierID;
	@Column (name="ITEM_SHELF_ID",      columnDefinition="NUMBER(10)")
	private long itemShelfID;
	@Column (name="SUPPLIER_ID",        columnDefinition="NUMBER(10)")
	private long supplierID;
	@Column(name="APPROVAL_STATUS_ID",  columnDefinition="NUMBER(3)")
	private int  approvalStatusID = 0;
	@Column(name="APPROVER_NAME" , 	    columnDefinition = "Varchar2(60)")
	private String approver = ""; 
	
	// Transient fields are skipped by JPA and by Java serialization. A deserialized copy holds
	// null in these three fields, because their initializers do not run again.
	private transient String itemShelfDesc;
	private transient String supplierName;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public ShelfSupplierEntity() 
	{
		shelfSupplierID = 0;
		itemShelfID     = 0;
		supplierID      = 0;
		itemShelfDesc   = "";
		supplierName    = "";
	}
	@Override
	public boolean equals(Object o)
	{
		// Two links are equal when both the shelf id and the supplier id match. For example, shelf
		// 5 with supplier 9 stored under id 42 equals an unsaved link with id 0.
		return ( (o instanceof ShelfSupplierEntity) && (((ShelfSupplierEntity)o).getItemShelfID() == getItemShelfID()) && (((ShelfSupplierEntity)o).getSupplierID() == getSupplierID()));
	}
	public long getShelfSupplierID() 
	{
		return shelfSupplierID;
	}
	public void setShelfSupplierID(long shelfSupplierID) 
	{
		this.shelfSupplierID = shelfSupplierID;
	}
	public long getItemShelfID() 
	{
		return itemShelfID;
	}
	public void setItemShelfID(long itemShelfID) 
	{
		this.itemShelfID = itemShelfID;
	}
	public long getSupplierID() 
	{
		return supplierID;
	}
	public void setSupplierID(long supplierID) 
	{
		this.supplierID = supplierID;
	}
	public String getItemShelfDesc() 
	{
		return itemShelfDesc;
	}
	public void setItemShelfDesc(String itemShelfDesc) 
	{
		this.itemShelfDesc = itemShelfDesc;
	}
	public String getSupplierName() 
	{
		return supplierName;
	}
	public void setSupplierName(String supplierName) 
	{
		this.supplierName = supplierName;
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
}
