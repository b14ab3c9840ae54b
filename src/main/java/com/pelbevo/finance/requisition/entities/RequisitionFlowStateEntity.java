package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.PostLoad;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * One state in the approval flow of a payment requisition: the step it reached (approval state
 * ID), who processed it and when. IDs come from the property preq_flow_state_serial.
 * The current-state flag is stored as "T" or "F" and is never null. currentState is its boolean
 * view: setCurrentState writes the flag, and initializeTransient reads it back ("T", or the "1"
 * that one reader in PayReqflowBean tests for, count as current).
 * A query by example may compare approvalStateID with the operator that a
 * WorkflowStateFieldOperators set through setQueryOperators names ("<=", "<", ">").
 */
@Entity
@Table(name = "REQUISITION_FLOW_STATE")
public class RequisitionFlowStateEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String CURRENT_STATE_FLAG = "T";
	public static final String NOT_CURRENT_STATE_FLAG = "F";

	@Id
	@Column(name = "WORK_FLOW_STATE_ID", columnDefinition = "NUMBER(19)")
	private long workFlowStateID;

	@Column(name = "APPROVAL_STATE_ID", columnDefinition = "NUMBER(10)")
	private int approvalStateID;

	@Column(name = "APPROVAL_STATE_DESC", columnDefinition = "VARCHAR2(60)")
	private String approvalStateDesc = "";

	@Column(name = "REQUISITION_NUMBER", columnDefinition = "VARCHAR2(40)")
	private String requisitionNumber = "";

	@Column(name = "APPROVAL_OFFICER_NAME", columnDefinition = "VARCHAR2(60)")
	private String userNameOfApprovalOfficer = "";

	@Column(name = "CURRENT_STATE_FLG", columnDefinition = "VARCHAR2(1)")
	private String currentStateFlg = NOT_CURRENT_STATE_FLAG;

	@Temporal(TemporalType.DATE)
	@Column(name = "DATE_RECEIVED")
	private Date dateReceived;

	@Temporal(TemporalType.DATE)
	@Column(name = "DATE_PROCESSED")
	private Date dateProcessed;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	@Transient
	private boolean currentState;

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public RequisitionFlowStateEntity() {
		super();
	}

	/**
	 * Sets the boolean current state from the stored flag. It runs by itself on every state the
	 * database returns.
	 */
	@PostLoad
	public void initializeTransient() {
		currentState = isCurrentFlag(currentStateFlg);
		if (actionTrail == null) {
			actionTrail = new BusinessActionTrailEntity();
		}
	}

	private static boolean isCurrentFlag(String flag) {
		return flag != null && (CURRENT_STATE_FLAG.equalsIgnoreCase(flag.trim()) || "1".equals(flag.trim()));
	}

	/**
	 * Saved states (ID above 0) are equal when their IDs are; an unsaved state only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RequisitionFlowStateEntity)) {
			return false;
		}
		return workFlowStateID > 0 && workFlowStateID == ((RequisitionFlowStateEntity) o).getWorkFlowStateID();
	}

	@Override
	public int hashCode() {
		return workFlowStateID > 0 ? (int) (workFlowStateID ^ (workFlowStateID >>> 32)) : System.identityHashCode(this);
	}

	public long getWorkFlowStateID() {
		return workFlowStateID;
	}

	public void setWorkFlowStateID(long workFlowStateID) {
		this.workFlowStateID = workFlowStateID;
	}

	public int getApprovalStateID() {
		return approvalStateID;
	}

	public void setApprovalStateID(int approvalStateID) {
		this.approvalStateID = approvalStateID;
	}

	public String getApprovalStateDesc() {
		return approvalStateDesc;
	}

	public void setApprovalStateDesc(String approvalStateDesc) {
		this.approvalStateDesc = approvalStateDesc;
	}

	public String getRequisitionNumber() {
		return requisitionNumber;
	}

	public void setRequisitionNumber(String requisitionNumber) {
		this.requisitionNumber = requisitionNumber;
	}

	public String getUserNameOfApprovalOfficer() {
		return userNameOfApprovalOfficer;
	}

	public void setUserNameOfApprovalOfficer(String userNameOfApprovalOfficer) {
		this.userNameOfApprovalOfficer = userNameOfApprovalOfficer;
	}

	/**
	 * "T" or "F", never null.
	 */
	public String getCurrentStateFlg() {
		return currentStateFlg == null ? NOT_CURRENT_STATE_FLAG : currentStateFlg;
	}

	/**
	 * Stores "T" for a current flag ("T" or "1") and "F" for anything else, null included, and
	 * keeps currentState in step.
	 */
	public void setCurrentStateFlg(String currentStateFlg) {
		setCurrentState(isCurrentFlag(currentStateFlg));
	}

	public boolean isCurrentState() {
		return currentState;
	}

	/**
	 * Also writes the stored flag.
	 */
	public void setCurrentState(boolean currentState) {
		this.currentState = currentState;
		this.currentStateFlg = currentState ? CURRENT_STATE_FLAG : NOT_CURRENT_STATE_FLAG;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public void setDateReceived(Date dateReceived) {
		this.dateReceived = dateReceived;
	}

	public Date getDateProcessed() {
		return dateProcessed;
	}

	public void setDateProcessed(Date dateProcessed) {
		this.dateProcessed = dateProcessed;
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
