/*
 * Labels a quotation as having no status, being current or being previous.
 */
package com.pelbevo.finance.purchases.entities;

public enum QuotationStatusType {
	NONE, 
	CURRENT, 
	PREVIOUS; 	
}
