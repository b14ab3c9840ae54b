package com.quametro.projects.field.operators;

import java.io.Serializable;

/**
 * Comparison operators of the workflow-state fields in a query by example; a null operator means "=".
 */
public class WorkflowStateFieldOperators implements Serializable {

	private String approvalStateID;

	public String getApprovalStateID() {
		return approvalStateID;
	}

	public void setApprovalStateID(String approvalStateID) {
		this.approvalStateID = approvalStateID;
	}
}
