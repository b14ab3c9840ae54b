/*
 * Persists one entry of the subject lookup in ACADEMIC_SUBJECT with a name and approval fields,
 * plus a transient action trail; AcademicProfileEntity refers to these rows by subjectID. equals
 * identifies entries by a positive ID or by name.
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
@Table(name="ACADEMIC_SUBJECT")
public class AcademicSubjectEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key; 0 on a new instance, which makes equals fall back to the name.
	 */
	@Id
	@Column(name="SUBJECT_ID", columnDefinition = "Number(20)")
	private long subjectID;
	
	@Column(name="SUBJECT_NAME", columnDefinition = "Varchar2(100)")
	private String subjectName;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public AcademicSubjectEntity() {
		this.subjectID = 0;
		this.subjectName = "";
	}
	
	/**
	 * With two nonzero IDs, only equal positive IDs match, so -2 against -2 is false. If either ID
	 * is 0, subject names decide: ID 0 and ID 9 with the same name are equal. The name on this
	 * object must not be null.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if (o instanceof AcademicSubjectEntity) {
			if (this.getSubjectID() != 0 && ((AcademicSubjectEntity)o).getSubjectID() != 0) {
				if (this.getSubjectID() > 0 && ((AcademicSubjectEntity)o).getSubjectID() > 0) {
					eqls = this.getSubjectID() == ((AcademicSubjectEntity)o).getSubjectID();
				}
			} else {
				eqls = this.getSubjectName().equals(((AcademicSubjectEntity)o).getSubjectName());
			}
		}
		return eqls;
	}

	public long getSubjectID() {
		return subjectID;
	}

	public void setSubjectID(long subjectID) {
		this.subjectID = subjectID;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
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
