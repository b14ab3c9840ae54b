/*
 * Maps one PROJECT_FEATURE row, a feature description linked to an achievement through
 * ACHIEVEMENT_ID, to a JPA entity with an approval status and approver name. Unlike the activity
 * and tool entities it declares no equals or hashCode of its own, so it keeps whichever ones its
 * supertypes provide. The rest is getters, setters and constructor defaults.
 */
package com.pelbevo.hrms.cv.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity 
@Table(name = "PROJECT_FEATURE")
public class ProjectFeatureEntity extends AbstractEntity implements Serializable{
	
	/**
	 * No generator is declared, so the caller sets the feature ID before persisting, and 0 marks
	 * it as not yet set.
	 */
	@Id
	@Column(name = "FEATURE_ID", columnDefinition="Number(20)")
	private long featureID; 

	/**
	 * The field is named feature while the column is FEATURE_DESC. JPQL queries use the field
	 * name, not the column name.
	 */
	@Column(name = "FEATURE_DESC", columnDefinition = "varchar2(255)")    
	private String feature; 	
	
	@Column(name = "ACHIEVEMENT_ID", columnDefinition="Number(20)")
	private long achievementID;

	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")    
	private String approver ="";
	
	//Transient Variables
	private transient BusinessActionTrailEntity actionTrail =new BusinessActionTrailEntity();
	
	/**
	 * The ID and achievement link start at 0 and the description at "". The approval status stays
	 * at the int default of 0.
	 */
	public ProjectFeatureEntity(){
		featureID =0;
		feature = "";
		achievementID = 0;
	}

	public long getFeatureID() {
		return featureID;
	}

	public void setFeatureID(long featureID) {
		this.featureID = featureID;
	}


	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public long getAchievementID() {
		return achievementID;
	}

	public void setAchievementID(long achievementID) {
		this.achievementID = achievementID;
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

	/**
	 * The trail is transient, so it is neither saved by JPA nor carried through Java
	 * serialization.
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
	
	
}
