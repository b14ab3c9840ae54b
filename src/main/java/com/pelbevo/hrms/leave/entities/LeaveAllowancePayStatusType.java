/*
 * Persisted by ordinal in EmployeeLeaveEntity: NONE 0, PENDING 1, PAID 2.
 */
package com.pelbevo.hrms.leave.entities;

public enum LeaveAllowancePayStatusType {
	NONE, PENDING, PAID
}
