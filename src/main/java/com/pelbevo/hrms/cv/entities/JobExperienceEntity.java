package com.pelbevo.hrms.cv.entities;

/**
 * One job of a CV's experience list. It is held only in memory, so it carries no mapped state.
 */
public class JobExperienceEntity {

	public JobExperienceEntity() {
	}
}
