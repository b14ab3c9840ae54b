/*
 * Persists one entry of the qualification lookup in ACADEMIC_QUALIFICATION with a name, a
 * description and approval fields, plus a transient action trail. AcademicProfileEntity refers to
 * these rows by qualificationID. equals identifies entries by a positive ID when both sides have
 * one and by name otherwise.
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
@Table(name="ACADEMIC_QUALIFICATION")
public class AcademicQualificationEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key; 0 on a new instance, and equals matches IDs only when both are positive.
	 */
	@Id
	@Column(name="QUALIFICATION_ID", columnDefinition = "Number(20)")
	private long qualificationID;
	
	/**
	 * Holds at most 20 characters; equals compares it when either ID is 0.
	 */
	@Column(name="QUALIFICATION_NAME", columnDefinition = "Varchar2(20)")
	private String qualificationName;
	
	@Column(name="QUALIFICATION_DESC", columnDefinition = "Varchar2(100)")
	private String qualificationDesc;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public AcademicQualificationEntity() {
		this.qualificationID = 0;
		this.qualificationName = "";
		this.qualificationDesc = "";
	}
	
	/**
	 * When both IDs are nonzero, the result is true only if both are positive and equal, so IDs -3
	 * and -3 give false. When either ID is 0, the names are compared instead, so ID 0 and ID 7
	 * with the same name are equal. The name on this object must not be null.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if (o instanceof AcademicQualificationEntity) {
			if (this.getQualificationID() != 0 && ((AcademicQualificationEntity)o).getQualificationID() != 0) {
				if (this.getQualificationID() > 0 && ((AcademicQualificationEntity)o).getQualificationID() > 0) {
					eqls = this.getQualificationID() == ((AcademicQualificationEntity)o).getQualificationID();
				}
			} else {
				eqls = this.getQualificationName().equals(((AcademicQualificationEntity)o).getQualificationName());
			}
		}
		return eqls;
	}

	public long getQualificationID() {
		return qualificationID;
	}

	public void setQualificationID(long qualificationID) {
		this.qualificationID = qualificationID;
	}

	public String getQualificationName() {
		return qualificationName;
	}

	public void setQualificationName(String qualificationName) {
		this.qualificationName = qualificationName;
	}

	public String getQualificationDesc() {
		return qualificationDesc;
	}

	public void setQualificationDesc(String qualificationDesc) {
		this.qualificationDesc = qualificationDesc;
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
