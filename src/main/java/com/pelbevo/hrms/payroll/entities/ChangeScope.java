/*
 * Two change scopes, EMPLOYEE and UNIVERSAL, with ordinals 0 and 1.
 */
package com.pelbevo.hrms.payroll.entities;

public enum ChangeScope {  
  EMPLOYEE, UNIVERSAL  
}
