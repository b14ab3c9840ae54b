/*
 * A JPA entity for the ITEM_WAREHOUSE table that holds a warehouse's name, free-text description,
 * country ID, state code, city ID, location address and approval fields. The country name, state
 * and city descriptions, a supply name and an action trail are kept in transient fields. They can
 * be filled in for display but are never written to or read from the table. Equality depends only
 * on the name held in warehouseDesc.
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
@Table(name="ITEM_WAREHOUSE")
public class WarehouseEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name="WAREHOUSE_ID", columnDefinition="NUMBER(10)")
	private long warehouseID;
	/**
	 * This field maps the WAREHOUSE_NAME column, and equals compares it. The separate description
	 * field below maps DESCRIPTION.
	 */
	@Column(name="WAREHOUSE_NAME", columnDefinition="VARCHAR2(100)")
	private String warehouseDesc;
	@Column(name="DESCRIPTION", columnDefinition="VARCHAR2(256)")
	private String description;
	@Column(name="COUNTRY_ID", columnDefinition="NUMBER(10)")
	private long countryID;
	/**
	 * The column definition limits the state code to 3 characters. It is stored as text, while
	 * country and city are numeric IDs.
	 */
	@Column(name="STATE_CODE", columnDefinition="VARCHAR2(3)")
	private String stateCode;
	@Column(name="CITY_ID", columnDefinition="NUMBER(10)")
	private long cityID;
	@Column(name="LOCATION_ADDRESS", columnDefinition="VARCHAR2(256)")
	private String locationAddress;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";	
	/**
	 * JPA and Java serialization both skip these transient fields. After a load they hold only
	 * what the constructor or a later setter put there.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	private transient String countryName;
	private transient String cityDesc;
	private transient String stateDesc;
	private transient String supplyName;
	/**
	 * Sets the ID, city ID and most text fields to 0 or empty but leaves countryName null.
	 * countryID stays at the long default of 0.
	 */
	public WarehouseEntity(){
		this.warehouseID = 0;
		this.warehouseDesc = "";
		this.description = "";
		this.stateCode = "";
		this.stateDesc = "";
		this.cityID = 0;
		this.cityDesc = "";
		this.locationAddress = "";
		this.supplyName = "";
	}
	/**
	 * Compares names with String.equals only, so rows with IDs 4 and 8 and the same name are
	 * equal. Null or any other type gives false. The other object's name must be non-null, because
	 * String.equals is called on it.
	 */
	public boolean equals(Object object) {
		if(object instanceof WarehouseEntity){
			return ((WarehouseEntity) object).getWarehouseDesc().equals(getWarehouseDesc());
		}else{
			return false;
		}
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
	public String getStateCode() {
		return stateCode;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public String getStateDesc() {
		return stateDesc;
	}
	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}
	public long getCityID() {
		return cityID;
	}
	public void setCityID(long cityID) {
		this.cityID = cityID;
	}
	public String getCityDesc() {
		return cityDesc;
	}
	public void setCityDesc(String cityDesc) {
		this.cityDesc = cityDesc;
	}
	public String getLocationAddress() {
		return locationAddress;
	}
	public void setLocationAddress(String locationAddress) {
		this.locationAddress = locationAddress;
	}
	public long getCountryID() {
		return countryID;
	}
	public void setCountryID(long countryID) {
		this.countryID = countryID;
	}
	/**
	 * Returns null until it is set, because the constructor does not initialize it, unlike the
	 * other transient display fields.
	 */
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getSupplyName() {
		return supplyName;
	}
	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
