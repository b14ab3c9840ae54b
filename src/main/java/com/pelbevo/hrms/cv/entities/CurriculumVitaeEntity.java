/*
 * Represents a CV: the CURRICULUM_VITAE row holds the names, a file reference, an employment flag
 * and approval fields. The sections of the CV live in transient fields: skills, personal
 * information, academic profiles and projects, trainings, certificates, skill ratings, job
 * experience and achievements. The constructor empties the text fields, clears employed and calls
 * initializeTransients, so every section starts as an empty list and personalInfo as a fresh
 * object. Employment is held twice, as the persisted BooleanType flag and a transient boolean, and
 * only setEmployedFlag(int) sets both.
 */
package com.pelbevo.hrms.cv.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.setup.entities.BooleanType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="CURRICULUM_VITAE")
public class CurriculumVitaeEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key, which child entities such as AcademicProfileEntity and AcademicProjectEntity
	 * store as their own cvID.
	 */
	@Id
	@Column(name="CV_ID", columnDefinition = "Number(20)")
	private long cvID;
	
	@Column(name="LAST_NAME", columnDefinition = "Varchar2(100)")
	private String lastName;
	
	@Column(name="FIRST_NAME", columnDefinition = "Varchar2(100)")
	private String firstName;
	
	@Column(name="MIDDLE_NAME", columnDefinition = "Varchar2(20)")
	private String middleName;
	
	/**
	 * Stored as text of up to 60 characters; starts as an empty string.
	 */
	@Column(name="PIX_FILE_REF_NUMBR", columnDefinition = "Varchar2(60)")
	private String pixFileReferenceNumber;
	
	@Column(name="EMPLOYED_FLG", columnDefinition = "NUMBER(1)")
	private BooleanType employedFlag;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Not persisted. setEmployed changes only this field and setEmployedFlag(BooleanType) changes
	 * only the enum, so the two can disagree unless setEmployedFlag(int) is used.
	 */
	private transient boolean employed;
	
	/**
	 * Each section field is transient, so JPA neither loads nor saves it with this row;
	 * initializeTransients gives each one its starting value.
	 */
	private transient List<SkillEntity> skillList;
	
	private transient PersonalInformationEntity personalInfo;
	
	private transient List<AcademicProfileEntity> academicProfileList;
	
	private transient List<ProfessionalTrainingEntity> professionalTrainingList;
	
	private transient List<ProfessionalCertificateEntity> certificationList;
	
	private transient List<AcademicProjectEntity> academicProjectList;
	
	private transient List<SkillRatingEntity> skillRatingList;
	
	private transient List<JobExperienceEntity> jobExperienceList;
	
	private transient List<ProfessionalAchievementEntity> achievementList;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public CurriculumVitaeEntity() {
		this.cvID = 0;
		this.lastName = "";
		this.firstName = "";
		this.middleName = "";
		this.pixFileReferenceNumber = "";
		this.employed = false;
		initializeTransients();
	}
	
	/**
	 * Replaces every section list and personalInfo with new empty ones, discarding their contents,
	 * and leaves actionTrail as it is. After Java deserialization these fields are null because
	 * this class's constructor does not run, and calling this method restores them.
	 */
	public void initializeTransients() {
		this.skillList = new ArrayList<SkillEntity>();
		this.personalInfo = new PersonalInformationEntity();
		this.academicProfileList = new ArrayList<AcademicProfileEntity>();
		this.professionalTrainingList = new ArrayList<ProfessionalTrainingEntity>();
		this.certificationList = new ArrayList<ProfessionalCertificateEntity>();
		this.academicProjectList = new ArrayList<AcademicProjectEntity>();
		this.skillRatingList = new ArrayList<SkillRatingEntity>();
		this.jobExperienceList = new ArrayList<JobExperienceEntity>();
		this.achievementList = new ArrayList<ProfessionalAchievementEntity>();
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public boolean getEmployed() {
		return employed;
	}

	public void setEmployed(boolean employed) {
		this.employed = employed;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's additions change this CV's section
	 * directly; the other list getters behave the same way.
	 */
	public List<SkillEntity> getSkillList() {
		return skillList;
	}

	public void setSkillList(List<SkillEntity> skillList) {
		this.skillList = skillList;
	}

	public PersonalInformationEntity getPersonalInfo() {
		return personalInfo;
	}

	public void setPersonalInfo(PersonalInformationEntity personalInfo) {
		this.personalInfo = personalInfo;
	}

	public List<AcademicProfileEntity> getAcademicProfileList() {
		return academicProfileList;
	}

	public void setAcademicProfileList(List<AcademicProfileEntity> academicProfileList) {
		this.academicProfileList = academicProfileList;
	}

	public List<ProfessionalTrainingEntity> getProfessionalTrainingList() {
		return professionalTrainingList;
	}

	public void setProfessionalTrainingList(List<ProfessionalTrainingEntity> professionalTrainingList) {
		this.professionalTrainingList = professionalTrainingList;
	}

	public List<ProfessionalCertificateEntity> getCertificationList() {
		return certificationList;
	}

	public void setCertificationList(List<ProfessionalCertificateEntity> certificationList) {
		this.certificationList = certificationList;
	}

	public List<AcademicProjectEntity> getAcademicProjectList() {
		return academicProjectList;
	}

	public void setAcademicProjectList(List<AcademicProjectEntity> academicProjectList) {
		this.academicProjectList = academicProjectList;
	}

	public List<SkillRatingEntity> getSkillRatingList() {
		return skillRatingList;
	}

	public void setSkillRatingList(List<SkillRatingEntity> skillRatingList) {
		this.skillRatingList = skillRatingList;
	}

	public List<JobExperienceEntity> getJobExperienceList() {
		return jobExperienceList;
	}

	public void setJobExperienceList(List<JobExperienceEntity> jobExperienceList) {
		this.jobExperienceList = jobExperienceList;
	}

	public List<ProfessionalAchievementEntity> getAchievementList() {
		return achievementList;
	}

	public void setAchievementList(List<ProfessionalAchievementEntity> achievementList) {
		this.achievementList = achievementList;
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

	/**
	 * Overrides the AbstractEntity method; the approver name starts as an empty string.
	 */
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
	
	public BooleanType getEmployedFlag() {
		return employedFlag;
	}

	/**
	 * Sets only the enum; the employed boolean keeps its previous value.
	 */
	public void setEmployedFlag(BooleanType employedFlag) {
		this.employedFlag = employedFlag;
	}

	/**
	 * Maps a stored ordinal to both fields at once: FALSE.ordinal() sets the FALSE constant and
	 * employed to false, and TRUE.ordinal() sets the TRUE constant and employed to true. Any other
	 * value leaves both fields unchanged.
	 */
	public void setEmployedFlag(int employedFlagOrd) {
		if (employedFlagOrd == BooleanType.FALSE.ordinal()) {
			this.employedFlag = BooleanType.FALSE;
			this.employed = false;
		} else {
			if (employedFlagOrd == BooleanType.TRUE.ordinal()) {
				this.employedFlag = BooleanType.TRUE;
				this.employed = true;
			}
		}
	}

	public String getPixFileReferenceNumber() {
		return pixFileReferenceNumber;
	}

	public void setPixFileReferenceNumber(String pixFileReferenceNumber) {
		this.pixFileReferenceNumber = pixFileReferenceNumber;
	}
	
	
}
