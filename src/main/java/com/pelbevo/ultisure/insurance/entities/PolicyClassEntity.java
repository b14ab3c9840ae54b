/*
 * Maps a POLICY_CLASS row to a JPA entity keyed by policyClassCode, with a name, a business
 * division ID and approval fields. The actionTrail and businessDivisionName fields are transient,
 * so they are neither persisted nor Java-serialized. A loaded entity therefore keeps the
 * constructor's fresh trail and empty division name until a caller sets them. Equality compares
 * codes first, then names.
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
@Table(name = "POLICY_CLASS")
public class PolicyClassEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key of at most five characters; equals treats a blank code as absent.
	 */
	@Id
	@Column(name = "POLICY_CLASS_CODE", columnDefinition = "VARCHAR2(5)")
	private String policyClassCode;

	@Column(name = "POLICY_CLASS_NAME", columnDefinition = "VARCHAR2(50)")
	private String policyClassName;

	/**
	 * NUMBER(1) holds one digit, so stored IDs range from -9 to 9.
	 */
	@Column(name = "BUSINESS_DIVISION_ID", columnDefinition = "NUMBER(1)")
	private int businessDivisionID;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	private transient BusinessActionTrailEntity actionTrail;

	private transient String businessDivisionName;

	/**
	 * Every string starts as "" instead of null, which equals needs because it calls trim on both
	 * codes and on the other entity's name.
	 */
	public PolicyClassEntity() {
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
		policyClassCode = "";
		policyClassName = "";
		businessDivisionID = 0;
		businessDivisionName = "";
	}

	/**
	 * Codes decide when both are non-blank and equal. Otherwise, if obj has a non-blank name, the
	 * names are compared exactly, without trimming. So codes "FIR" and "MAR" both named "Fire" are
	 * equal, while two entities with blank codes and blank names are not.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean eqls = false;
		if( obj instanceof PolicyClassEntity ) {
			if(((PolicyClassEntity)obj).getPolicyClassCode().trim().equals("") == false
				&& getPolicyClassCode().trim().equals("") == false
				&& ((PolicyClassEntity)obj).getPolicyClassCode().equals(getPolicyClassCode())) {
				eqls = true;
			} else if(((PolicyClassEntity)obj).getPolicyClassName().trim().equals("") == false){
				eqls = ((PolicyClassEntity)obj).getPolicyClassName().equals(getPolicyClassName());
			}

		}
		return eqls;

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

	public int getBusinessDivisionID() {
		return businessDivisionID;
	}

	public void setBusinessDivisionID(int businessDivisionID) {
		this.businessDivisionID = businessDivisionID;
	}

	public String getBusinessDivisionName() {
		return businessDivisionName;
	}

	public void setBusinessDivisionName(String businessDivisionName) {
		this.businessDivisionName = businessDivisionName;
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
	@Override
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
