package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * The amount an approval step may approve, and the step a requisition goes to next. A negative
 * limit is unlimited; a next step of -1 ends the flow (finalStepFlag 1). ID 0 marks a limit not
 * yet saved: ActionStageBean.saveApprovalLimitList gives it an ID from approval_limit_id.
 */
@Entity
@Table(name = "APPROVAL_LIMIT")
public class ApprovalLimitEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "APPROVAL_LIMIT_ID", columnDefinition = "NUMBER(10)")
	private int approvalLimitID;

	@Column(name = "APPROVAL_STEP_ID", columnDefinition = "NUMBER(10)")
	private int approvalStepID;

	@Column(name = "NEXT_APPROVAL_STEP_ID", columnDefinition = "NUMBER(10)")
	private int nextApprovalStepID;

	@Column(name = "FINAL_STEP_FLAG", columnDefinition = "NUMBER(1)")
	private int finalStepFlag;

	@Column(name = "APPROVAL_LIMIT", columnDefinition = "NUMBER(20,2)")
	private double approvalLimit;

	@Column(name = "ACTION_STEP_IMAGE_FILE", columnDefinition = "VARCHAR2(100)")
	private String actionStepImageFileName = "";

	/**
	 * A WorkFlowType ordinal; new limits belong to the payment requisition flow.
	 */
	@Column(name = "WORKFLOW_TYPE", columnDefinition = "NUMBER(3)")
	private int workflowType = WorkFlowType.PAY_REQ_FLOW_TYPE.ordinal();

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	@Transient
	private WorkFlowType workflowTypeDesc;

	/**
	 * The description of the step, for display.
	 */
	@Transient
	private String approvalDesc = "";

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Shared by an unsaved limit and its copies (cloneEntity), and by no other limit.
	 */
	private transient Object unsavedKey = new Object();

	public ApprovalLimitEntity() {
		super();
	}

	/**
	 * Saved limits (ID above 0) are equal when their IDs are. An unsaved limit is equal only to
	 * itself and its copies, so two new limits both get listed instead of the second replacing
	 * the first.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ApprovalLimitEntity)) {
			return false;
		}
		ApprovalLimitEntity other = (ApprovalLimitEntity) o;
		if (approvalLimitID > 0 || other.getApprovalLimitID() > 0) {
			return approvalLimitID == other.getApprovalLimitID();
		}
		return unsavedKey == other.unsavedKey;
	}

	@Override
	public int hashCode() {
		return approvalLimitID;
	}

	public int getApprovalLimitID() {
		return approvalLimitID;
	}

	public void setApprovalLimitID(int approvalLimitID) {
		this.approvalLimitID = approvalLimitID;
	}

	public int getApprovalStepID() {
		return approvalStepID;
	}

	public void setApprovalStepID(int approvalStepID) {
		this.approvalStepID = approvalStepID;
	}

	public int getNextApprovalStepID() {
		return nextApprovalStepID;
	}

	public void setNextApprovalStepID(int nextApprovalStepID) {
		this.nextApprovalStepID = nextApprovalStepID;
	}

	public int getFinalStepFlag() {
		return finalStepFlag;
	}

	public void setFinalStepFlag(int finalStepFlag) {
		this.finalStepFlag = finalStepFlag;
	}

	public double getApprovalLimit() {
		return approvalLimit;
	}

	public void setApprovalLimit(double approvalLimit) {
		this.approvalLimit = approvalLimit;
	}

	public String getActionStepImageFileName() {
		return actionStepImageFileName;
	}

	public void setActionStepImageFileName(String actionStepImageFileName) {
		this.actionStepImageFileName = actionStepImageFileName;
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

	public String getApprovalDesc() {
		return approvalDesc;
	}

	public void setApprovalDesc(String approvalDesc) {
		this.approvalDesc = approvalDesc;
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
