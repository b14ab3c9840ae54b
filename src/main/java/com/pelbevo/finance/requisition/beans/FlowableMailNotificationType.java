package com.pelbevo.finance.requisition.beans;

/**
 * Two mail notification kinds, declared without fields or methods.
 */
public enum FlowableMailNotificationType {
	
	APPROVAL_NOTIFICATION,    // Notification for Approval
	FAILBACK_NOTIFICATION     // Notification for failback


}
