/*
 * The two targets a commission can be based on: base commission or premium.
 */
package com.pelbevo.crm.entities;

public enum CommissionTargetType {
	BASE_COMMISSION,
	PREMIUM
}
