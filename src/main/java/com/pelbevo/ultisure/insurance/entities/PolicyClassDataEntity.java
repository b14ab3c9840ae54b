package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity for Policy Class.
 * Holds data about a class or branch of the insurance industry
 * that an insurance policy falls within.
 */
@Entity
@Table(name = "POLICY_CLASS")
public class PolicyClassDataEntity extends AbstractEntity implements Serializable {
	
	/**
	 * This class and PolicyClassEntity both map table POLICY_CLASS with the POLICY_CLASS_CODE key.
	 * A column change made through one affects the rows the other reads.
	 */
	@Id
	@Column(name = "POLICY_CLASS_CODE", columnDefinition = "Varchar2(6)")
	private String policyClassCode;

	@Column(name = "DESCRIPTION", columnDefinition = "Varchar2(100)")
	private String description;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	/**
	 * Transient, so JPA neither stores nor loads it. Each instance gets its own
	 * BusinessActionTrailEntity from the constructor.
	 */
	private transient BusinessActionTrailEntity actionTrail;
	
	/**
	 * Strings start as "" rather than null, and approvalStatusID stays 0. This class overrides no
	 * equals of its own, unlike PolicyClassEntity.
	 */
	public PolicyClassDataEntity() {
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
		policyClassCode = "";
		description = "";
	}
	/**
	 * @return the policyClassCode
	 */
	public String getPolicyClassCode() {
		return policyClassCode;
	}
	/**
	 * @param policyClassCode the policyClassCode to set
	 */
	public void setPolicyClassCode(String policyClassCode) {
		this.policyClassCode = policyClassCode;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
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
