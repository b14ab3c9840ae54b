/*
 * Persists one academic entry of a CV in ACADEMIC_PROFILE. The row stores only numeric IDs for the
 * qualification, subject, school and CV, plus start and end dates and approval fields. The
 * matching qualification, subject and school objects are transient companions held beside the IDs
 * and not mapped to columns, and nothing here keeps an ID and its object in step. The constructor
 * zeroes the IDs, clears the dates and calls initializeTransients, so the companion objects are
 * not null on a fresh instance.
 */
package com.pelbevo.hrms.cv.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="ACADEMIC_PROFILE")
public class AcademicProfileEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key; 0 on a new instance until a key is assigned.
	 */
	@Id
	@Column(name="ACADEMIC_PROFILE_ID", columnDefinition = "Number(20)")
	private long academicProfileID;
	
	/**
	 * Stores only the key; the matching AcademicQualificationEntity sits in qualification, and the
	 * caller must keep the two consistent, as with subjectID and schoolID.
	 */
	@Column(name="QUALIFICATION_ID", columnDefinition = "Number(20)")
	private long qualificationID;
	
	@Column(name="SUBJECT_ID", columnDefinition = "Number(20)")
	private long subjectID;
	
	@Column(name="SCHOOL_ID", columnDefinition = "Number(20)")
	private long schoolID;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is dropped
	 * when stored; both dates start as null.
	 */
	@Column(name="START_DATE", columnDefinition = "Date")
	@Temporal(TemporalType.DATE)
	private Date startDate;
	
	@Column(name="END_DATE", columnDefinition = "Date")
	@Temporal(TemporalType.DATE)
	private Date endDate;
	
	/**
	 * Links this entry to its CurriculumVitaeEntity row through that entity's cvID.
	 */
	@Column(name="CV_ID", columnDefinition = "Number(20)")
	private long cvID;
	
	/**
	 * Approval status starts at 0; setApprover below overrides the AbstractEntity method for the
	 * approver name.
	 */
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient fields are neither mapped by JPA nor written by Java serialization.
	 */
	private transient AcademicQualificationEntity qualification;
	
	private transient AcademicSubjectEntity subject;
	
	private transient AcademicInstitutionEntity school;
	
	/**
	 * Created by its field initializer rather than by initializeTransients, so calling
	 * initializeTransients leaves the action trail untouched.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public AcademicProfileEntity() {
		this.academicProfileID = 0;
		this.qualificationID = 0;
		this.subjectID = 0;
		this.schoolID = 0;
		this.startDate = null;
		this.endDate = null;
		this.cvID = 0;
		initializeTransients();
	}
	
	/**
	 * Replaces the three lookup objects with new empty ones, discarding any values set on them.
	 * After Java deserialization, transient fields come back null because this class's constructor
	 * does not run; this method restores all of them except actionTrail.
	 */
	public void initializeTransients() {
		this.qualification = new AcademicQualificationEntity();
		this.subject = new AcademicSubjectEntity();
		this.school = new AcademicInstitutionEntity();
	}

	public long getAcademicProfileID() {
		return academicProfileID;
	}

	public void setAcademicProfileID(long academicProfileID) {
		this.academicProfileID = academicProfileID;
	}

	public long getQualificationID() {
		return qualificationID;
	}

	public void setQualificationID(long qualificationID) {
		this.qualificationID = qualificationID;
	}

	public long getSubjectID() {
		return subjectID;
	}

	public void setSubjectID(long subjectID) {
		this.subjectID = subjectID;
	}

	public long getSchoolID() {
		return schoolID;
	}

	public void setSchoolID(long schoolID) {
		this.schoolID = schoolID;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
	}

	public AcademicQualificationEntity getQualification() {
		return qualification;
	}

	public void setQualification(AcademicQualificationEntity qualification) {
		this.qualification = qualification;
	}

	public AcademicSubjectEntity getSubject() {
		return subject;
	}

	public void setSubject(AcademicSubjectEntity subject) {
		this.subject = subject;
	}

	public AcademicInstitutionEntity getSchool() {
		return school;
	}

	public void setSchool(AcademicInstitutionEntity school) {
		this.school = school;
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
