package com.pelbevo.finance.requisition.entities;

/**
 * The approval flows that steps and limits belong to. Steps and limits store the ordinal, so the
 * order of these constants is fixed: PAY_REQ_FLOW_TYPE must stay first (ordinal 0).
 */
public enum WorkFlowType {

	PAY_REQ_FLOW_TYPE,

	LOSS_FLOW_TYPE;

}
