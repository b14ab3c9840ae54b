package com.pelbevo.hrms.cv.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table(name = "SKILL_PROFICIENCY_LEVEL")
public class SkillProficiencyLevelEntity extends AbstractEntity implements Serializable {

	/**
	 * The key is an int, so only IDs within int range can be loaded, even though the column allows
	 * 20 digits.
	 */
	@Id
	@Column(name = "PROFICIENCY_LEVEL_ID", columnDefinition ="Number(20)")
	private int proficiencyLevelID;
	
	@Column(name = "PROFICIENCY_LEVEL", columnDefinition ="Varchar2(50)")
	private String proficiencyLevel;
	
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
		
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	
	
	/**
	 * Transient, so it is not stored in the table and not serialized. It comes back null after
	 * deserialization because its initializer does not run again.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * The ID starts at 0 and the level text at "". approvalStatusID stays 0 and approver starts as
	 * "" from its initializer.
	 */
	public SkillProficiencyLevelEntity() {
		super();
		this.proficiencyLevelID = 0;
		this.proficiencyLevel = "";
		
	}
	/**
	 * @return the proficiencyLevelID
	 */
	public int getProficiencyLevelID() {
		return proficiencyLevelID;
	}
	/**
	 * @param proficiencyLevelID the proficiencyLevelID to set
	 */
	public void setProficiencyLevelID(int proficiencyLevelID) {
		this.proficiencyLevelID = proficiencyLevelID;
	}
	/**
	 * @return the proficiencyLevel
	 */
	public String getProficiencyLevel() {
		return proficiencyLevel;
	}
	/**
	 * @param proficiencyLevel the proficiencyLevel to set
	 */
	public void setProficiencyLevel(String proficiencyLevel) {
		this.proficiencyLevel = proficiencyLevel;
	}
	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}
	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}
	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}
	/**
	 * @param approver the approver to set
	 */
	@Override
	public void setApprover(String approver) {
		// This overrides the superclass setter, so an approver set through an AbstractEntity
		// reference lands in this entity's APPROVER_NAME column.
		this.approver = approver;
	}
	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}
	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

}
