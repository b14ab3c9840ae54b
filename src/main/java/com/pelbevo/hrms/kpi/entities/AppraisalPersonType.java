/*
 * Who did an appraisal; stored by ordinal as NONE 0, SELF 1, SUPERVISOR 2.
 */
package com.pelbevo.hrms.kpi.entities;

public enum AppraisalPersonType 
{
	NONE, SELF, SUPERVISOR;
}
