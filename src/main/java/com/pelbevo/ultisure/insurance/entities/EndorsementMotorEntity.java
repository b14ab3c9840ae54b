/*
 * Maps a MOTOR_BIZ row keyed by registration number, linking it to an endorsement number with an
 * entry date, a creator, a delete flag and approval fields. equals compares registration numbers
 * only, matching the table key. Two objects with the same registration under different endorsement
 * numbers are therefore equal. The action trail is transient, so it goes into neither the database
 * row nor serialized copies.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="MOTOR_BIZ")
public class EndorsementMotorEntity extends AbstractEntity implements Serializable {
	
	/**
	 * The primary key and the only field equals reads; the column holds at most 15 characters.
	 */
	@Id
	@Column(name="REG_NUMBER", columnDefinition="VARCHAR2(15)")
	private String 	registrationNumber;
	@Column(name="ENDORSEMENT_NUMBER", columnDefinition="VARCHAR2(20)")
	private String 	endorsementNumber;
	@Column(name="ENTRY_DATE", columnDefinition="DATE")
	private Date 	entryDate;
	@Column(name="CREATOR", columnDefinition="VARCHAR2(50)")
	private String 	creator;
	/**
	 * One-character flag; new objects start with "F".
	 */
	@Column(name="DELETE_FLG", columnDefinition="VARCHAR2(1)")
	private String 	deleted;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int 	approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String	approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * The entry date starts null while text fields start empty, and approvalStatusID keeps the int
	 * default of 0.
	 */
	public EndorsementMotorEntity() {
		super();
		this.registrationNumber 	= "";
		this.endorsementNumber		= "";
		this.entryDate 				= null;
		this.creator 				= "";
		this.deleted 				= "F";
	}

	/**
	 * Exact, case-sensitive comparison of registration numbers. A fresh instance's empty
	 * registration number equals that of any other fresh instance, and objects of other types give
	 * false.
	 */
	public boolean equals(Object obj){
		if (obj instanceof EndorsementMotorEntity){
			return ((EndorsementMotorEntity)obj).getRegistrationNumber().equals(getRegistrationNumber());
		}else{
			return false;
		}
	}
	
	public String getRegistrationNumber() {
		return registrationNumber;
	}
	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}
	public String getDeleted() {
		return deleted;
	}
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	public Date getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getEndorsementNumber() {
		return endorsementNumber;
	}
	public void setEndorsementNumber(String endorsementNumber) {
		this.endorsementNumber = endorsementNumber;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/**
	 * @param approver the approver to set
	 */
	public void setApprover(String approver) {
		this.approver = approver;
	}

	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	
}
