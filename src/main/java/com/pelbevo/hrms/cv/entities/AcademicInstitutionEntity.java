package com.pelbevo.hrms.cv.entities;

/**
 * The school of an academic profile. It is held only as an unsaved lookup copy, so it carries no
 * mapped state.
 */
public class AcademicInstitutionEntity {

	public AcademicInstitutionEntity() {
	}
}
