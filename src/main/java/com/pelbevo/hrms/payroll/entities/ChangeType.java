/*
 * Allowance or deduction; EmployeePayChangeEntity stores the ordinal in CHANGE_TYPE.
 */
package com.pelbevo.hrms.payroll.entities;

public enum ChangeType {
   ALLOWANCE_TYPE, DEDUCTION_TYPE
}
