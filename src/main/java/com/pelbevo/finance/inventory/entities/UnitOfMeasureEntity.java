/*
 * A JPA entity for the UNIT_OF_MEASURE table that holds a unit's ID, long description, short code,
 * approval status and approver name, plus an action trail object that is not mapped. New instances
 * start with ID 0 and empty text. Equality depends on the description alone, so List.contains or
 * indexOf on these entities matches by description text, not by ID.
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
@Table(name="UNIT_OF_MEASURE")
public class UnitOfMeasureEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name="UNIT_OF_MEASURE_ID", columnDefinition="NUMBER(10)")
	private long unitOfMeasureID;
	@Column(name="UNIT_OF_MEASURE_DESC", columnDefinition="VARCHAR2(100)")
	private String unitOfMeasureDesc;
	@Column(name="UNIT_OF_MEASURE_SHORT", columnDefinition="VARCHAR2(10)")
	private String unitOfMeasureShort;
	/**
	 * Every new instance starts with status 0 and an empty approver, before any setter runs.
	 */
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	/**
	 * The transient modifier keeps this field out of the JPA column mapping and out of Java
	 * serialization, and each instance starts with its own new trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	/**
	 * The text fields start as empty strings, so the getters and equals see a non-null description
	 * on a newly built entity.
	 */
	public UnitOfMeasureEntity(){
		this.unitOfMeasureID = 0;
		this.unitOfMeasureDesc = "";
		this.unitOfMeasureShort = "";
	}
	/**
	 * Compares descriptions with case-sensitive String.equals and ignores the ID, short code and
	 * approval fields. Units with IDs 1 and 2 both described "Box" are equal, but "Box" and "box"
	 * are not. Null or any other type gives false.
	 */
	public boolean equals(Object object){
		if(object instanceof UnitOfMeasureEntity){
			return ((UnitOfMeasureEntity) object).getUnitOfMeasureDesc().equals(getUnitOfMeasureDesc());
		}else{
			return false;
		}
	}
	public long getUnitOfMeasureID() {
		return unitOfMeasureID;
	}
	public void setUnitOfMeasureID(long unitOfMeasureID) {
		this.unitOfMeasureID = unitOfMeasureID;
	}
	public String getUnitOfMeasureDesc() {
		return unitOfMeasureDesc;
	}
	public void setUnitOfMeasureDesc(String unitOfMeasureDesc) {
		this.unitOfMeasureDesc = unitOfMeasureDesc;
	}
	public String getUnitOfMeasureShort() {
		return unitOfMeasureShort;
	}
	public void setUnitOfMeasureShort(String unitOfMeasureShort) {
		this.unitOfMeasureShort = unitOfMeasureShort;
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
