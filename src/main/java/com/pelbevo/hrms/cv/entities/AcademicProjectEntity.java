/*
 * Persists one academic project of a CV in ACADEMIC_PROJECT: topic, description, supervisor, the
 * owning cvID and approval fields, plus a transient action trail. The constructor sets the IDs to
 * 0 and the text fields to non-null strings. As a result, equals can fall back to comparing topics
 * on a fresh instance without a null check.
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
@Table(name="ACADEMIC_PROJECT")
public class AcademicProjectEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key; equals treats 0 as not yet assigned.
	 */
	@Id
	@Column(name="PROJECT_ID", columnDefinition = "Number(20)")
	private long projectID;
	
	/**
	 * Column limits are 100 characters for topic, 255 for description and 100 for supervisor.
	 */
	@Column(name="PROJECT_TOPIC", columnDefinition = "Varchar2(100)")
	private String projectTopic;
	
	@Column(name="PROJECT_DESC", columnDefinition = "Varchar2(255)")
	private String projectDescription;
	
	@Column(name="PROJECT_SUPERVISOR", columnDefinition = "Varchar2(100)")
	private String projectSupervisor;
	
	/**
	 * Owning CV, matching CurriculumVitaeEntity.cvID.
	 */
	@Column(name="CV_ID", columnDefinition = "Number(20)")
	private long cvID;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Not persisted; starts as a new BusinessActionTrailEntity on every construction.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public AcademicProjectEntity() {
		this.projectID = 0;
		this.projectTopic = "";
		this.projectDescription = "";
		this.projectSupervisor = "";
		this.cvID = 0;
	}
	
	/**
	 * Compares by ID when both sides have a nonzero projectID, otherwise by topic text. Example:
	 * IDs 4 and 4 are equal whatever their topics, while IDs 4 and 0 are equal only if both topics
	 * read the same. The topic of this object must not be null; a null topic on the other side
	 * just gives false.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if (o instanceof AcademicProjectEntity) {
			if (this.getProjectID() != 0 && ((AcademicProjectEntity)o).getProjectID() != 0) {
				eqls = this.getProjectID() == ((AcademicProjectEntity)o).getProjectID();
			} else {
				eqls = this.getProjectTopic().equals(((AcademicProjectEntity)o).getProjectTopic());
			}
		}
		return eqls;
	}

	public long getProjectID() {
		return projectID;
	}

	public void setProjectID(long projectID) {
		this.projectID = projectID;
	}

	public String getProjectTopic() {
		return projectTopic;
	}

	public void setProjectTopic(String projectTopic) {
		this.projectTopic = projectTopic;
	}

	public String getProjectSupervisor() {
		return projectSupervisor;
	}

	public void setProjectSupervisor(String projectSupervisor) {
		this.projectSupervisor = projectSupervisor;
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
	}

	public String getProjectDescription() {
		return projectDescription;
	}

	public void setProjectDescription(String projectDescription) {
		this.projectDescription = projectDescription;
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
