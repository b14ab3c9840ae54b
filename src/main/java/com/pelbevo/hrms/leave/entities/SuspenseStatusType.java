/*
 * Three suspense states, NONE, ACTIVE and DISABLED, with ordinals 0 to 2.
 */
package com.pelbevo.hrms.leave.entities;

public enum SuspenseStatusType {
  NONE, ACTIVE, DISABLED  
}
