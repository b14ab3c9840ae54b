/*
 * JPA entity that maps one approval stage to ACTION_STAGE, keyed by STAGE_ID, with its
 * description, approval status ID and approver name. An action trail object is kept with it in
 * memory only.
 */
package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An approval stage, persisted in the ACTION_STAGE table.
 * The action trail is kept alongside but is not persisted with the stage.
 */

@Entity
@Table(name = "ACTION_STAGE")
public class ActionStageEntity  extends AbstractEntity implements Serializable  {
	
	@Id
	@Column(name="STAGE_ID", columnDefinition="Number(10)") 
	private int stageID;
	
	@Column(name="STAGE_DESC", columnDefinition="Varchar2(40)") 
	private String stageDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)") 
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)") 
	private String approver = "";
	
	/**
	 * Because the field is transient, neither JPA nor Java serialization stores it. After
	 * deserialization it is null, since the initializer does not run then.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Sets the ID to 0 and the description to empty. approvalStatusID also starts at 0 by default,
	 * and approver starts empty.
	 */
	public ActionStageEntity() {
		 setStageID(0);
		 setStageDesc("");
	}

	public int getStageID() {
		return stageID;
	}

	public void setStageID(int stageID) {
		this.stageID = stageID;
	}

	public String getStageDesc() {
		return stageDesc;
	}

	public void setStageDesc(String stageDesc) {
		this.stageDesc = stageDesc;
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

	/**
	 * Overrides a setter declared in AbstractEntity.
	 */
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
