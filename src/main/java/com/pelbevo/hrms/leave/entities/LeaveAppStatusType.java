/*
 * Persisted by ordinal: NONE 0, PENDING 1, ACTIVE 2, SUSPENDED 3, SPENT 4.
 */
package com.pelbevo.hrms.leave.entities;

public enum LeaveAppStatusType {
	NONE, PENDING, ACTIVE, SUSPENDED, SPENT
}
