/*
 * Maps a COVER_TYPE row keyed by a cover type code of up to five characters, with a description, a
 * maximum indemnity amount, a policy class code and approval fields. equals treats two cover types
 * as the same only when both the code and the policy class code match, although the table key is
 * the code alone. Policy class name, business division ID and action trail are transient fields
 * that the constructor or setters fill, and they are not persisted.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="COVER_TYPE")
public class CoverTypeEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name="COVER_TYPE_CODE", columnDefinition="VARCHAR2(5)")
	private String 					coverTypeCode;
	@Column(name="COVER_TYPE_DESC", columnDefinition="VARCHAR2(100)")
	private String 					coverTypeDesc;
	/**
	 * Stored as DOUBLE PRECISION; the constructor starts it at zero.
	 */
	@Column(name="MAX_INDEMNITY_AMT", columnDefinition="DOUBLE PRECISION")
	private double 	indemnityLimit;
	@Column(name="POLICY_CLASS_CODE", columnDefinition="VARCHAR2(3)")
	private String 					policyClassCode;
	/**
	 * Held as an int against a three-digit column, so only values from -999 to 999 fit.
	 */
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int 					approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String					approver = "";
	
	private transient BusinessActionTrailEntity 	actionTrail = new BusinessActionTrailEntity();

	/**
	 * Not mapped to a column; the constructor sets it empty, and only its setter changes it.
	 */
	private transient String 						policyClassName;
	/**
	 * Not mapped and not set by the constructor, so it stays 0 until setBusinessDivisionID is
	 * called.
	 */
	private transient long 							businessDivisionID;
	
	
	public CoverTypeEntity() {
		super();
		this.coverTypeCode = "";
		this.coverTypeDesc = "";
		this.indemnityLimit = 0.00d;
		this.policyClassCode = "";
		this.policyClassName = "";
	}
	
	/**
	 * Case-sensitive match on both the code and the policy class code; description, limit and
	 * approval fields are ignored. Both codes start as empty strings, so two fresh instances are
	 * equal.
	 */
	public boolean equals(Object otherObj){
		if (otherObj instanceof CoverTypeEntity){
			CoverTypeEntity other = (CoverTypeEntity)otherObj;
			return (other.getCoverTypeCode().equals(this.getCoverTypeCode()) && other.getPolicyClassCode().equals(this.getPolicyClassCode()));
		}
		return false;
	}

	public String getCoverTypeCode() {
		return coverTypeCode;
	}
	public void setCoverTypeCode(String coverTypeCode) {
		this.coverTypeCode = coverTypeCode;
	}
	public String getCoverTypeDesc() {
		return coverTypeDesc;
	}
	public void setCoverTypeDesc(String coverTypeDesc) {
		this.coverTypeDesc = coverTypeDesc;
	}
	public String getPolicyClassCode() {
		return policyClassCode;
	}
	public void setPolicyClassCode(String policyClassCode) {
		this.policyClassCode = policyClassCode;
	}
	public String getPolicyClassName() {
		return policyClassName;
	}
	public void setPolicyClassName(String policyClassName) {
		this.policyClassName = policyClassName;
	}

	/**
	 * @return the businessDivisionID
	 */
	public long getBusinessDivisionID() {
		return businessDivisionID;
	}

	/**
	 * @param businessDivisionID the businessDivisionID to set
	 */
	public void setBusinessDivisionID(long businessDivisionID) {
		this.businessDivisionID = businessDivisionID;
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

	/**
	 * @return the indemnityLimit
	 */
	public double getIndemnityLimit() {
		return indemnityLimit;
	}

	/**
	 * @param indemnityLimit the indemnityLimit to set
	 */
	public void setIndemnityLimit(double indemnityLimit) {
		this.indemnityLimit = indemnityLimit;
	}

}
