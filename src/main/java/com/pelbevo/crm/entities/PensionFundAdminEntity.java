package com.pelbevo.crm.entities;

/**
 * The pension fund administrator of a group policy. It is held only in memory, so it carries no
 * mapped state.
 */
public class PensionFundAdminEntity {

	public PensionFundAdminEntity() {
	}
}
