/*
 * Maps one PROJECT_TOOL row, a tool name and version linked to an achievement through
 * ACHIEVEMENT_ID, to a JPA entity with an approval status and approver name. Equality and hashing
 * both depend only on toolName, so sets and maps treat two tools with the same name as one entry,
 * whatever their IDs or versions.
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
@Table(name = "PROJECT_TOOL")
public class ProjectToolEntity extends AbstractEntity implements Serializable{

	/**
	 * No generator is declared, so the caller assigns the tool ID. It plays no part in equality.
	 */
	@Id
	@Column(name = "TOOL_ID", columnDefinition="Number(20)")
	private long toolID;
	
	@Column(name = "TOOL_NAME", columnDefinition = "Varchar2(100)")    
	private String toolName;

	
	@Column(name = "TOOL_VERSION", columnDefinition = "Varchar2(100)")    
	private String toolVersion;
	
	@Column(name = "ACHIEVEMENT_ID", columnDefinition="Number(20)")
	private long achievementID;

	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private  int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")    
	private String approver ="";
	
	private transient BusinessActionTrailEntity actionTrail =new BusinessActionTrailEntity();

	/**
	 * The text fields start as "", so equals and hashCode work on a new instance before any name
	 * is set.
	 */
	public ProjectToolEntity(){
		toolID =0;
		toolName = "";
		toolVersion="";
		achievementID = 0;
	}

	/**
	 * Ignores toolID and toolVersion. For example, "Maven" version "3" with ID 1 equals "Maven"
	 * version "4" with ID 2. Null or another type gives false.
	 */
	public boolean equals(Object o){
		boolean eqls=false;

		if(o instanceof ProjectToolEntity){
			eqls=this.getToolName().equals(((ProjectToolEntity)o).getToolName());
			
		}
		
		return eqls;
	}

	/**
	 * Hashes the same field that equals compares, so tools with equal names always share a hash. A
	 * null toolName hashes to 0.
	 */
	public int hashCode(){
		return toolName == null ? 0 : toolName.hashCode();
	}

	public long getToolID() {
		return toolID;
	}

	public void setToolID(long toolID) {
		this.toolID = toolID;
	}

	public String getToolName() {
		return toolName;
	}

	public void setToolName(String toolName) {
		this.toolName = toolName;
	}

	public long getAchievementID() {
		return achievementID;
	}

	public void setAchievementID(long achievementID) {
		this.achievementID = achievementID;
	}

	public String getToolVersion() {
		return toolVersion;
	}

	public void setToolVersion(String toolVersion) {
		this.toolVersion = toolVersion;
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
