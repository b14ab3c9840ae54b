/*
 * Maps one PROJECT_ACTIVITY row, a single activity description tied to an achievement through
 * ACHIEVEMENT_ID, to a JPA entity with an approval status and approver name. Its equality lets an
 * activity be found in a collection either by ID or, when either ID is 0, by its description.
 * hashCode returns one fixed value for all instances so hash-based collections agree with that
 * rule.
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
@Table(name = "PROJECT_ACTIVITY")
public class ProjectActivityEntity extends AbstractEntity implements Serializable{
	@Id
	@Column(name = "ACTIVITY_ID", columnDefinition="Number(20)")
	private long activityID;
	
	@Column(name = "ACTIVITY_DESC", columnDefinition = "Varchar2(255)")    
	private String activityDesc;

	/**
	 * Holds the achievementID of the owning ProfessionalAchievementEntity row and is 0 until set.
	 */
	@Column(name = "ACHIEVEMENT_ID", columnDefinition="Number(20)")
	private long achievementID;
			
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private  int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")    
	private String approver ="";

	private transient BusinessActionTrailEntity actionTrail =new BusinessActionTrailEntity();
	
	/**
	 * approvalStatusID stays at the int default of 0, and approver keeps the "" from its
	 * initializer.
	 */
	public ProjectActivityEntity(){
		activityID =0;
		activityDesc = "";
		achievementID = 0;
	}
	
	/**
	 * Compares IDs only when both are non-zero, and descriptions otherwise. For example, ID 0
	 * "Design" equals ID 12 "Design", while IDs 12 and 13 are unequal even with the same text.
	 * Null or another type gives false.
	 */
	public boolean equals(Object o){
		boolean eqls=false;

		if(o instanceof ProjectActivityEntity){
			
		    if((this.getActivityID() !=0) && (((ProjectActivityEntity)o).getActivityID() !=0)){
		    	eqls=(this.getActivityID()==((ProjectActivityEntity)o).getActivityID());
		    	
		    }else{
				eqls=this.getActivityDesc().equals(((ProjectActivityEntity)o).getActivityDesc());
		    	
		    }
		}
		
		return eqls;
	}

	/**
	 * An activity can equal another through either the ID or the description, so all
	 * instances share one hash value to stay consistent with equals.
	 */
	@Override
	public int hashCode(){
		return 31;
	}

	public long getActivityID() {
		return activityID;
	}


	public void setActivityID(long activityID) {
		this.activityID = activityID;
	}


	public String getActivityDesc() {
		return activityDesc;
	}


	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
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

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
	
}
