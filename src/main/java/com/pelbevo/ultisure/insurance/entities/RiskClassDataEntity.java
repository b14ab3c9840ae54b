package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class RiskClassDataEntity.
 */

@Entity
@Table(name = "RISK_CLASS")
@SuppressWarnings("serial")
public class RiskClassDataEntity extends AbstractEntity implements Serializable {

	/** The risk class code. */
	@Id
	@Column(name = "RISK_CLASS_CODE", columnDefinition = "Varchar2(6)")
	private String riskClassCode;

	/** The description. */
	@Column(name = "DESCRIPTION", columnDefinition = "Varchar2(100)")
	private String description;

	/** The policy class code. */
	@Column(name = "POLICY_CLASS_CODE", columnDefinition = "Varchar2(6)")
	private String policyClassCode;

	/** The approval status id. */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	/** The approver. */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver ="";

	/** The action trail. */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	
	/**
	 * Instantiates a new risk class data entity.
	 */
	public RiskClassDataEntity() {
		// The strings start empty so getters never return null on a new instance. riskClassCode is
		// the primary key, and every new instance shares the same empty code until the setter is
		// called.
		riskClassCode = "";
		description = "";
		policyClassCode = "";
	}

	/**
	 * Gets the risk class code.
	 *
	 * @return the risk class code
	 */
	public String getRiskClassCode() {
		return riskClassCode;
	}

	/**
	 * Sets the risk class code.
	 *
	 * @param riskClassCode the new risk class code
	 */
	public void setRiskClassCode(String riskClassCode) {
		// Changing the code changes the entity's identifier. JPA does not permit altering the
		// primary key of a managed entity.
		this.riskClassCode = riskClassCode;
	}

	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description.
	 *
	 * @param description the new description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the policy class code.
	 *
	 * @return the policy class code
	 */
	public String getPolicyClassCode() {
		return policyClassCode;
	}

	/**
	 * Sets the policy class code.
	 *
	 * @param policyClassCode the new policy class code
	 */
	public void setPolicyClassCode(String policyClassCode) {
		this.policyClassCode = policyClassCode;
	}

	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * Sets the approval status id.
	 *
	 * @param approvalStatusID the new approval status id
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * Gets the approver.
	 *
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/* (non-Javadoc)
	 * @see com.pelbevo.abstractobjects.AbstractEntity#setApprover(java.lang.String)
	 */
	@Override
	public void setApprover(String approver) {
		// Overrides the AbstractEntity setter so the name is kept in APPROVER_NAME for this table.
		this.approver = approver;
	}

	/**
	 * Gets the action trail.
	 *
	 * @return the action trail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		// The trail is transient and not persisted. It is null after Java deserialization, since
		// field initializers do not run then.
		return actionTrail;
	}
	
	/**
	 * Sets the action trail.
	 *
	 * @param actionTrail the new action trail
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
	
}
