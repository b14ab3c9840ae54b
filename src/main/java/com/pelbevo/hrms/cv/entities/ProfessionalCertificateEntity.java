/*
 * Maps one PROFESSIONAL_CERTIFICATE row to a JPA entity holding a certificate name, issuing
 * institution and date obtained, linked to a CV by CV_ID, plus an approval status and approver
 * name. Beyond the constructor defaults it only holds values through plain getters and setters.
 * Its action trail lives in a transient field that JPA does not store.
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
@Table(name = "PROFESSIONAL_CERTIFICATE")
public class ProfessionalCertificateEntity extends AbstractEntity implements Serializable{
	
	/**
	 * No generator is declared, so the caller assigns the certificate ID before persisting. The
	 * constructor leaves it at 0 until then.
	 */
	@Id
	@Column(name = "CERTIFICATE_ID", columnDefinition="Number(20)")
	private long certificationID;
	
	@Column(name = "CERTIFICATE_NAME", columnDefinition = "Varchar2(100)")    
	private String certificationName;

	@Column(name = "ISSUING_INSTITUTION", columnDefinition = "Varchar2(100)")    
	private String issuingInstitution;

	@Column(name = "DATE_OBTAINED", columnDefinition="Date")
	@Temporal(TemporalType.DATE)
	private Date dateObtained;
	
	@Column(name = "CV_ID", columnDefinition="Number(20)")
	private long cvID;

	/**
	 * Starts at 0 through its initializer, which runs before the constructor body. The meaning of
	 * each status number is not defined in this class.
	 */
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private  int approvalStatusID=0;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")    
	private String approver ="";

	//Transient Variables
	private transient BusinessActionTrailEntity actionTrail =new BusinessActionTrailEntity();
	
	/**
	 * IDs start at 0 and text fields at "", so a fresh instance returns no null strings.
	 * dateObtained stays null until a caller sets it.
	 */
	public ProfessionalCertificateEntity(){
		certificationID =0;
		certificationName ="";
		issuingInstitution="";
		dateObtained=null;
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

	public Date getDateObtained() {
		return dateObtained;
	}

	public void setDateObtained(Date dateObtained) {
		this.dateObtained = dateObtained;
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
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
