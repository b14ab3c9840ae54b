/*
 * Maps one row of REIN_TREATY_TYPE, a treaty type's numeric ID and description plus approval data,
 * with an action trail that is not stored. Equality uses the ID when the argument has a positive
 * one and the description when the argument's ID is 0.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "REIN_TREATY_TYPE")
public class ReinsuranceArrangementTypeEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "TREATY_TYPE_ID", columnDefinition = "Number(4)")
	private int arrangementTypeID;
	
	@Column(name = "TREATY_TYPE_DESC", columnDefinition = "VARCHAR2(100)")
	private String arrangementTypeDesc;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 

	
	/**
	 * Only ID and description are set here; approvalStatusID stays 0 and approver keeps its
	 * empty-string initializer.
	 */
	public ReinsuranceArrangementTypeEntity() {
		this.arrangementTypeID = 0;
		this.arrangementTypeDesc = "";
	}
	
	@Override
	public boolean equals(Object o) {
		// The branch is chosen by the argument's ID alone: positive compares IDs, 0 compares
		// descriptions, and a negative ID gives false, even against this same object. Example: two
		// unsaved types both described Quota Share are equal, and a saved type with ID 3 also
		// equals an unsaved argument with that description.
		boolean eqls = false;
		if(o instanceof ReinsuranceArrangementTypeEntity) {
			if(((ReinsuranceArrangementTypeEntity) o).getArrangementTypeID() > 0) {
				eqls = ((ReinsuranceArrangementTypeEntity) o).getArrangementTypeID() == this.getArrangementTypeID();
			}else if( ((ReinsuranceArrangementTypeEntity) o).getArrangementTypeID() == 0) {
				eqls = ((ReinsuranceArrangementTypeEntity) o).getArrangementTypeDesc().equals(this.getArrangementTypeDesc());
			}
		}
		return eqls;
	}


	public int getArrangementTypeID() {
		return arrangementTypeID;
	}


	public void setArrangementTypeID(int arrangementTypeID) {
		this.arrangementTypeID = arrangementTypeID;
	}


	public String getArrangementTypeDesc() {
		return arrangementTypeDesc;
	}


	public void setArrangementTypeDesc(String arrangementTypeDesc) {
		this.arrangementTypeDesc = arrangementTypeDesc;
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
