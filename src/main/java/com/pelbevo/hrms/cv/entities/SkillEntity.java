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
@Table(name = "SKILL")
public class SkillEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "SKILL_ID", columnDefinition ="Number(20)")
	private long skillID;
	
	@Column(name = "SKILL_DESC", columnDefinition ="Varchar2(255)")
	private String skill;
	
	@Column(name = "CV_ID", columnDefinition ="Number(20)")
	private long cvID;
	
	
	
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
		
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	
	
	/**
	 * Transient, so it is neither mapped to a column nor written by Java serialization.
	 * Initializers of a Serializable class are skipped on deserialization, so a deserialized skill
	 * has this field null.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * skillID and cvID start at 0. approvalStatusID keeps its default 0, and approver is already
	 * "" from its initializer.
	 */
	public SkillEntity() {
		super();
		this.skillID = 0;
		this.skill = "";
		this.cvID = 0;
	}
	/**
	 * @return the skillID
	 */
	public long getSkillID() {
		return skillID;
	}
	/**
	 * @param skillID the skillID to set
	 */
	public void setSkillID(long skillID) {
		this.skillID = skillID;
	}
	/**
	 * @return the skill
	 */
	public String getSkill() {
		return skill;
	}
	/**
	 * @param skill the skill to set
	 */
	public void setSkill(String skill) {
		this.skill = skill;
	}
	/**
	 * @return the cvID
	 */
	public long getCvID() {
		return cvID;
	}
	/**
	 * @param cvID the cvID to set
	 */
	public void setCvID(long cvID) {
		this.cvID = cvID;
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
		// This overrides the superclass setter, so setting the approver through an AbstractEntity
		// reference writes this entity's APPROVER_NAME column.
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
