package com.pelbevo.hrms.cv.entities;

/**
 * The personal details of a CV. They are held only in memory, so the class carries no mapped state.
 */
public class PersonalInformationEntity {

	public PersonalInformationEntity() {
	}
}
