/*
 * Maps a row of SHIPPING_SCOPE, an ID with a description, together with an approval status, an
 * approver name and a transient action trail. Shipping methods refer to a scope through its ID.
 * Equality rests on the description alone, not on the ID.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SHIPPING_SCOPE")
public class ShippingScopeEntity extends AbstractEntity implements Serializable{
	@Id
	@Column(name="SHIPPING_SCOPE_ID", columnDefinition="NUMBER(5)")
	private int shippingScopeID;
	
	@Column(name="SHIPPING_SCOPE_DESC", columnDefinition="VARCHAR2(100)")
	private String shippingScopeDesc;
	

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient, so it is neither stored nor serialized. Each new instance gets its own empty
	 * trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Starts the description as an empty string, so equals on a new instance never calls a method
	 * on null.
	 */
	public ShippingScopeEntity(){
		this.shippingScopeID = 0;
		this.shippingScopeDesc = "";
	}
	
	
	/**
	 * Compares descriptions only, and case-sensitively: scopes 1 and 2, both described "Local",
	 * are equal. The argument's description must be non-null, since equals is called on it.
	 */
	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof ShippingScopeEntity)) return false;
		return ((ShippingScopeEntity) obj).getShippingScopeDesc().equals(this.getShippingScopeDesc());
	}
	
	
	public int getShippingScopeID() {
		return shippingScopeID;
	}


	public void setShippingScopeID(int shippingScopeID) {
		this.shippingScopeID = shippingScopeID;
	}


	public String getShippingScopeDesc() {
		return shippingScopeDesc;
	}


	public void setShippingScopeDesc(String shippingScopeDesc) {
		this.shippingScopeDesc = shippingScopeDesc;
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



	
	
}
