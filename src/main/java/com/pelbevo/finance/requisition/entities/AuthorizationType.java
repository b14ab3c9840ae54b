/*
 * Two constants that distinguish internal from external authorization.
 */
package com.pelbevo.finance.requisition.entities;

public enum AuthorizationType {
	
	INTERNAL,
	
	EXTERNAL;

}
