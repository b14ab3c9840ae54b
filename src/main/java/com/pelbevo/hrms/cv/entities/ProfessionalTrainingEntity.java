/*
 * Maps one PROFESSIONAL_TRAINING row to a JPA entity recording a training course on a CV: subject,
 * trainer company, start and end dates, country ID, address and the CV_ID link, plus an approval
 * status and approver. The country is stored only as an ID. Its readable name sits in the
 * transient countryName, which the caller fills and JPA never saves. The constructor sets each
 * text field to "", each ID to 0 and both dates to null.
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
@Table(name = "PROFESSIONAL_TRAINING")
public class ProfessionalTrainingEntity extends AbstractEntity implements Serializable{
	/**
	 * No generator is declared, so the training ID must be set by the caller before the row is
	 * persisted.
	 */
	@Id
	@Column(name = "TRAINING_ID", columnDefinition="Number(20)")
	private long trainingID;
	
	@Column(name = "PROFESSIONAL_SUBJECT", columnDefinition = "Varchar2(255)")    
	private String professionalSubject;

	@Column(name = "TRAINING_START_DATE",columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date trainingStartDate;
	
	@Column(name = "TRAINING_END_DATE",columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date trainingEndDate;

	@Column(name = "TRAINER_COMPANY", columnDefinition = "Varchar2(100)")    
	private String trainerCompany;

	/**
	 * 0 is the constructor default for "no country set". Changing countryID does not touch
	 * countryName, so the two can disagree until the caller refreshes the name.
	 */
	@Column(name = "COUNTRY_ID", columnDefinition="Number(20)")
	private long countryID;

	@Column(name = "ADDRESS", columnDefinition = "Varchar2(255)")    
	private String address;
	
	@Column(name = "CV_ID", columnDefinition="Number(20)")
	private long cvID;

	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private  int approvalStatusID=0;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")    
	private String approver ="";
	
	//Transient Variables
	private transient String countryName;
	/**
	 * Both this field and countryName are Java transient, so JPA and serialization skip them. They
	 * come back null after deserialization because neither the field initializer nor the
	 * constructor runs then.
	 */
	private transient BusinessActionTrailEntity actionTrail =new BusinessActionTrailEntity();
	
	/**
	 * countryName is set alongside the stored fields, so getCountryName returns "" rather than
	 * null on a new instance.
	 */
	public ProfessionalTrainingEntity(){
		trainingID =0;
		professionalSubject="";
		trainerCompany=	"";
		trainingStartDate=null;
		trainingEndDate=null;
		countryID=0;
		address ="";
		cvID = 0;
		countryName="";
		
	}

	public long getTrainingID() {
		return trainingID;
	}

	public void setTrainingID(long trainingID) {
		this.trainingID = trainingID;
	}

	public String getProfessionalSubject() {
		return professionalSubject;
	}

	public void setProfessionalSubject(String professionalSubject) {
		this.professionalSubject = professionalSubject;
	}


	public String getTrainerCompany() {
		return trainerCompany;
	}

	public void setTrainerCompany(String trainerCompany) {
		this.trainerCompany = trainerCompany;
	}

	public long getCountryID() {
		return countryID;
	}

	public void setCountryID(long countryID) {
		this.countryID = countryID;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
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

	/**
	 * The date getters and setters pass the Date object itself, so calling setTime on a returned
	 * Date also changes this entity's value.
	 */
	public Date getTrainingStartDate() {
		return trainingStartDate;
	}

	public void setTrainingStartDate(Date trainingStartDate) {
		this.trainingStartDate = trainingStartDate;
	}

	public Date getTrainingEndDate() {
		return trainingEndDate;
	}

	public void setTrainingEndDate(Date trainingEndDate) {
		this.trainingEndDate = trainingEndDate;
	}
	
}
