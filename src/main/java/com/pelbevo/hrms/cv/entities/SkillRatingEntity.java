/*
 * Holds one SKILL_RATING row mapped through JPA: a skill named as text, a proficiency level
 * referenced by ID, time spent, the owning CV ID and approval columns. The level's description and
 * an action trail live only in memory. Ratings match by ID once both have a non-zero ID and by
 * skill name otherwise.
 */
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
@Table(name = "SKILL_RATING")
public class SkillRatingEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "RATING_ID", columnDefinition ="Number(20)")
	private long ratingID;
	
	@Column(name = "SKILL_NAME", columnDefinition ="Varchar2(100)")
	private String skillName;
	
	/**
	 * Only the numeric level ID is stored; the readable text goes in proficiencyLevelDesc, and
	 * nothing here derives one from the other, so a caller must set both.
	 */
	@Column(name = "PROFICIENCY_LEVEL_ID", columnDefinition ="Number(10)")
	private int proficiencyLevelID;
	
	@Column(name = "TIME_SPENT", columnDefinition ="Number(20)")
	private int timeSpent;
	
	@Column(name = "CV_ID", columnDefinition ="Number(20)")
	private long cvID;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
		
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * Transient, so neither JPA nor Java serialization keeps it; the constructor sets it to empty
	 * text, but after deserialization it is null because the constructor does not run.
	 */
	private transient String proficiencyLevelDesc;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	public SkillRatingEntity() {
		super();
		this.ratingID = 0;
		this.skillName = "";
		this.proficiencyLevelID = 0;
		this.timeSpent = 0;
		this.cvID = 0;
		this.proficiencyLevelDesc ="";
		this.approvalStatusID = 0;
	}
	
	/**
	 * When both IDs are non-zero only the IDs count, so ratings 8 and 9 for "Java" differ. When
	 * either ID is 0 the skill names decide, so an unsaved "Java" rating with ID 0 equals saved
	 * rating 8 for "Java". The name test needs this rating's skillName to be non-null.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if(o instanceof SkillRatingEntity){
			if(this.getRatingID() != 0 && ((SkillRatingEntity)o).getRatingID() != 0){
				eqls = this.getRatingID() == ((SkillRatingEntity)o).getRatingID();
			}else{
				eqls = this.getSkillName().equals(((SkillRatingEntity)o).getSkillName());
			}
		}
		return eqls;
	}

	/**
	 * equals links ratings by ID or by skill name depending on which IDs are zero, so no
	 * field-based hash keeps equal ratings together; every rating shares one hash.
	 */
	@Override
	public int hashCode() {
		return SkillRatingEntity.class.hashCode();
	}

	public long getRatingID() {
		return ratingID;
	}

	public void setRatingID(long ratingID) {
		this.ratingID = ratingID;
	}

	public String getSkillName() {
		return skillName;
	}

	public void setSkillName(String skillName) {
		this.skillName = skillName;
	}

	public int getProficiencyLevelID() {
		return proficiencyLevelID;
	}

	public void setProficiencyLevelID(int proficiencyLevelID) {
		this.proficiencyLevelID = proficiencyLevelID;
	}

	public int getTimeSpent() {
		return timeSpent;
	}

	public void setTimeSpent(int timeSpent) {
		this.timeSpent = timeSpent;
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
	}

	public String getProficiencyLevelDesc() {
		return proficiencyLevelDesc;
	}

	public void setProficiencyLevelDesc(String proficiencyLevelDesc) {
		this.proficiencyLevelDesc = proficiencyLevelDesc;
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
		// actionTrail begins as a fresh object from its field initializer; apart from that
		// initializer, this setter is the only code here that changes it.
		this.actionTrail = actionTrail;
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
		this.approver = approver;
	}

	
	

}
