/*
 * Maps the same PROFESSIONAL_CERTIFICATE table as ProfessionalCertificateEntity, but stores the
 * date obtained as a java.sql.Date and also keeps a java.util.Date, dateObtainedTO, that is not
 * persisted. The two date fields are independent: no method here copies or converts one into the
 * other, so a caller must move the value across before saving or after loading. Everything else is
 * plain getters and setters, with empty defaults set in the constructor.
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

@Entity 
@Table(name = "PROFESSIONAL_CERTIFICATE")
public class ProfessionalCertificateEntity_1 extends AbstractEntity implements Serializable{
	
	@Id
	@Column(name = "CERTIFICATE_ID", columnDefinition="Number(20)")
	private long certificationID;
	
	@Column(name = "CERTIFICATE_NAME", columnDefinition = "Varchar2(100)")    
	private String certificationName;

	@Column(name = "ISSUING_INSTITUTION", columnDefinition = "Varchar2(100)")    
	private String issuingInstitution;

	//TRANSIENT Variable - Not Persisted into Database
	private transient Date dateObtainedTO;

	@Column(name = "DATE_OBTAINED", columnDefinition="Date")
	private java.sql.Date dateObtained;
	
	@Column(name = "CV_ID", columnDefinition="Number(20)")
	private long cvID;

	/**
	 * There is no initializer here, but an int field still starts at 0, matching the default
	 * status of the other entities.
	 */
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private  int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")    
	private String approver ="";

	//Transient Variables
	private transient BusinessActionTrailEntity actionTrail =new BusinessActionTrailEntity();
	
	/**
	 * Both date fields start null, the IDs start at 0 and the text fields start as "".
	 */
	public ProfessionalCertificateEntity_1(){
		certificationID =0;
		certificationName ="";
		issuingInstitution="";
		dateObtained=null;
		dateObtainedTO=null;
		cvID=0;
	}

	public long getCertificationID() {
		return certificationID;
	}

	public void setCertificationID(long certificationID) {
		this.certificationID = certificationID;
	}

	public String getCertificationName() {
		return certificationName;
	}

	public void setCertificationName(String certificationName) {
		this.certificationName = certificationName;
	}

	public String getIssuingInstitution() {
		return issuingInstitution;
	}

	public void setIssuingInstitution(String issuingInstitution) {
		this.issuingInstitution = issuingInstitution;
	}

	public java.sql.Date getDateObtained() {
		return dateObtained;
	}

	public void setDateObtained(java.sql.Date dateObtained) {
		this.dateObtained = dateObtained;
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
	}

	/**
	 * Returns only the transient value and never reads dateObtained, so after a load from the
	 * database this is null unless a caller sets it.
	 */
	public Date getDateObtainedTO() {
		return dateObtainedTO;
	}

	public void setDateObtainedTO(Date dateObtainedTO) {
		this.dateObtainedTO = dateObtainedTO;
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
