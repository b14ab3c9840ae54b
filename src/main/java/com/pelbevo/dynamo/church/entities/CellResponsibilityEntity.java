/*
 * Maps a row of CELL_RESPONSIBILITY, which pairs a responsibility description with a two-digit ID,
 * along with the approval status and approver name. Equality prefers the ID and falls back to the
 * description.
 */
package com.pelbevo.dynamo.church.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CELL_RESPONSIBILITY")
public class CellResponsibilityEntity extends AbstractEntity implements Serializable{
	
	/**
	 * NUMBER(2) keeps stored IDs within 0 to 99.
	 */
	@Id
	@Column(name="CELL_RESPONSIBILITY_ID", columnDefinition="NUMBER(2)")
	private int cellResponsibilityID;
	
	@Column(name="CELL_RESPONSIBILITY_DESC", columnDefinition="VARCHAR2(100)")
	private String cellResponsibilityDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	public CellResponsibilityEntity() {
		cellResponsibilityID = 0;
		cellResponsibilityDesc = "";
	}

	
	@Override
	public boolean equals(Object obj) {
		boolean eqls = false;
		if(obj instanceof CellResponsibilityEntity) {
			// Only the other object's ID is tested for being positive. If that ID is 0, or the two
			// IDs differ, the description decides instead.
			if(((CellResponsibilityEntity)obj).getCellResponsibilityID() > 0 && ((CellResponsibilityEntity)obj).getCellResponsibilityID() == getCellResponsibilityID()) {
				eqls = true;
			}else {
				// Worked case: this object has ID 3 and description "Host", the other has ID 5 and
				// "Host". The IDs differ, so this line runs and returns true. Two unsaved entries
				// with ID 0 are equal exactly when their descriptions match.
				eqls = ((CellResponsibilityEntity)obj).getCellResponsibilityDesc().equals(getCellResponsibilityDesc());
			}
		}
		
		return eqls;
	}
	
	public int getCellResponsibilityID() {
		return cellResponsibilityID;
	}
	public void setCellResponsibilityID(int cellResponsibilityID) {
		this.cellResponsibilityID = cellResponsibilityID;
	}
	public String getCellResponsibilityDesc() {
		return cellResponsibilityDesc;
	}
	public void setCellResponsibilityDesc(String cellResponsibilityDesc) {
		this.cellResponsibilityDesc = cellResponsibilityDesc;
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
