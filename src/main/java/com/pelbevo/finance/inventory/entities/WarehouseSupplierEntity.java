/*
 * A JPA entity for WHS_SUPPLIER that links a supplier to a warehouse, with approval status and
 * approver stored alongside. The warehouse description, supplier name and action trail are held in
 * transient fields and not stored. equals matches by supplier, and also by warehouse when both
 * sides have a positive warehouse ID. hashCode uses the supplier ID alone, so entities equal under
 * that rule always share a hash.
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
@Table(name="WHS_SUPPLIER")
public class WarehouseSupplierEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name="WHS_SUPPLIER_ID", columnDefinition="NUMBER(10)")
	private long warehouseSupplierID;
	@Column(name="SUPPLIER_ID", columnDefinition="NUMBER(10)")
	private long supplierID;
	@Column(name="WAREHOUSE_ID", columnDefinition="NUMBER(10)")
	private long warehouseID;
	/**
	 * Transient display names: warehouseDesc starts empty, and supplierName stays null until it is
	 * set.
	 */
	private transient String warehouseDesc;
	private transient String supplierName;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * Only the IDs and warehouseDesc are set here. The approval fields take 0 and an empty string
	 * from their initializers.
	 */
	public WarehouseSupplierEntity(){
		warehouseSupplierID = 0;
		this.supplierID = 0;
		this.warehouseID = 0;
		this.warehouseDesc = "";
	}
	/**
	 * Compares supplier IDs. The warehouse is also compared only when both entities' warehouse IDs
	 * are above 0. Supplier 3 with warehouse 0 equals supplier 3 with warehouse 9, called either
	 * way.
	 */
	public boolean equals(Object object) {
		// Starts false, so null or any other type returns unequal.
		boolean isEqls = false;
		if(object instanceof WarehouseSupplierEntity){
			// A warehouse ID of 0 or less on either side reduces the test to supplier ID, so
			// supplier 3 in warehouse 9 matches supplier 3 in warehouse 0.
			if(this.getWarehouseID() <= 0 || ((WarehouseSupplierEntity) object).getWarehouseID() <= 0){
				isEqls = ((WarehouseSupplierEntity) object).getSupplierID() == this.getSupplierID();
			}else{
				isEqls = ((WarehouseSupplierEntity) object).getSupplierID() == this.getSupplierID() && 
						((WarehouseSupplierEntity) object).getWarehouseID() == this.getWarehouseID();
			}
		}
		return isEqls;
	}
	/**
	 * Folds the 64-bit supplier ID into an int by XORing its high 32 bits into the low 32, the
	 * same result as Long.hashCode. The warehouse is left out because equal entities can have
	 * different warehouses when one ID is 0. Supplier 3 hashes to 3 whatever its warehouse.
	 */
	public int hashCode() {
		return (int) (supplierID ^ (supplierID >>> 32));
	}
	public long getWarehouseSupplierID() {
		return warehouseSupplierID;
	}
	public void setWarehouseSupplierID(long warehouseSupplierID) {
		this.warehouseSupplierID = warehouseSupplierID;
	}
	public long getSupplierID() {
		return supplierID;
	}
	public void setSupplierID(long supplierID) {
		this.supplierID = supplierID;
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
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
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
}
