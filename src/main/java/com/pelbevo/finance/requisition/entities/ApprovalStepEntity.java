package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * One step of an approval flow (not to be confused with ActionStageEntity). The officer key is
 * the step ID times 100. The workflow type is stored as a WorkFlowType ordinal.
 * The fields marked Transient describe the step inside one requisition's flow (its limit, who
 * approved it and when); they are not persisted but do survive the session's serialization.
 */
@Entity
@Table(name = "APPROVAL_STEP")
public class ApprovalStepEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "APPROVAL_STEP_ID", columnDefinition = "NUMBER(10)")
	private int approvalStepID;

	@Column(name = "APPROVAL_DESC", columnDefinition = "VARCHAR2(60)")
	private String approvalDesc = "";

	@Column(name = "APPROVAL_OFFICER_KEY", columnDefinition = "NUMBER(10)")
	private int approvalOfficerKey;

	/**
	 * 1 lets the officer of this step also approve for the steps below it; 0 does not.
	 */
	@Column(name = "APPROVE_LOWER_OFFICES", columnDefinition = "NUMBER(1)")
	private int approveForLowerOfficesInt;

	/**
	 * A WorkFlowType ordinal. New steps belong to the payment requisition flow, because
	 * ActionStageBean.addActionStep never sets it and the step list is reloaded filtered on it.
	 */
	@Column(name = "WORKFLOW_TYPE", columnDefinition = "NUMBER(3)")
	private int workflowType = WorkFlowType.PAY_REQ_FLOW_TYPE.ordinal();

	/**
	 * Null until chosen on the form.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "AUTHORIZATION_TYPE", columnDefinition = "NUMBER(3)")
	private AuthorizationType authorizationType;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	@Transient
	private boolean approveForLowerOffices;

	@Transient
	private WorkFlowType workflowTypeDesc;

	@Transient
	private ApprovalLimitEntity approvalLimit;

	@Transient
	private Date lastApprovalDate;

	@Transient
	private String userNameOfApprovalOfficer = "";

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public ApprovalStepEntity() {
		super();
	}

	/**
	 * Steps are equal when their step IDs are, so an edited step replaces the listed one.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof ApprovalStepEntity && ((ApprovalStepEntity) o).getApprovalStepID() == this.getApprovalStepID();
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(approvalStepID);
	}

	public int getApprovalStepID() {
		return approvalStepID;
	}

	public void setApprovalStepID(int approvalStepID) {
		this.approvalStepID = approvalStepID;
	}

	public String getApprovalDesc() {
		return approvalDesc;
	}

	public void setApprovalDesc(String approvalDesc) {
		this.approvalDesc = approvalDesc;
	}

	public int getApprovalOfficerKey() {
		return approvalOfficerKey;
	}

	public void setApprovalOfficerKey(int approvalOfficerKey) {
		this.approvalOfficerKey = approvalOfficerKey;
	}

	public int getApproveForLowerOfficesInt() {
		return approveForLowerOfficesInt;
	}

	public void setApproveForLowerOfficesInt(int approveForLowerOfficesInt) {
		this.approveForLowerOfficesInt = approveForLowerOfficesInt;
	}

	public boolean isApproveForLowerOffices() {
		return approveForLowerOfficesInt == 1;
	}

	/**
	 * Also sets the stored 0/1 flag, so the two never disagree.
	 */
	public void setApproveForLowerOffices(boolean approveForLowerOffices) {
		this.approveForLowerOffices = approveForLowerOffices;
		this.approveForLowerOfficesInt = approveForLowerOffices ? 1 : 0;
	}

	public int getWorkflowType() {
		return workflowType;
	}

	public void setWorkflowType(int workflowType) {
		this.workflowType = workflowType;
	}

	public WorkFlowType getWorkflowTypeDesc() {
		return workflowTypeDesc;
	}

	/**
	 * A non-null type also sets the stored ordinal.
	 */
	public void setWorkflowTypeDesc(WorkFlowType workflowTypeDesc) {
		this.workflowTypeDesc = workflowTypeDesc;
		if (workflowTypeDesc != null) {
			this.workflowType = workflowTypeDesc.ordinal();
		}
	}

	public AuthorizationType getAuthorizationType() {
		return authorizationType;
	}

	public void setAuthorizationType(AuthorizationType authorizationType) {
		this.authorizationType = authorizationType;
	}

	public ApprovalLimitEntity getApprovalLimit() {
		return approvalLimit;
	}

	public void setApprovalLimit(ApprovalLimitEntity approvalLimit) {
		this.approvalLimit = approvalLimit;
	}

	public Date getLastApprovalDate() {
		return lastApprovalDate;
	}

	public void setLastApprovalDate(Date lastApprovalDate) {
		this.lastApprovalDate = lastApprovalDate;
	}

	public String getUserNameOfApprovalOfficer() {
		return userNameOfApprovalOfficer;
	}

	public void setUserNameOfApprovalOfficer(String userNameOfApprovalOfficer) {
		this.userNameOfApprovalOfficer = userNameOfApprovalOfficer;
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
