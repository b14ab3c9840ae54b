/*
 * Kinds of business partner, with NONE first, at ordinal zero.
 */
package com.pelbevo.crm.entities;

public enum PartnerType {
	NONE,
	CLIENT,
	INSURANCE_STAFF_AGENT,
	INSURANCE_BROKER,
	INSURER,
	COINSURER,
	REINSURER,
	REINSURANCE_BROKER,
	AGENT,
	PFA,
	SUPPLIER, 
	HMO, 
	EMPLOYEE
}
