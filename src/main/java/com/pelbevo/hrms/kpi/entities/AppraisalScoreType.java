/*
 * Appraisal score stage; stored by ordinal as NONE 0, APPRAISAL 1, FINAL 2.
 */
package com.pelbevo.hrms.kpi.entities;

public enum AppraisalScoreType 
{
	NONE, APPRAISAL, FINAL;
}
