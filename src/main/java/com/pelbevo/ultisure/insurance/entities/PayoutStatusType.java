/*
 * Payout status constants, each carrying a display label that toString returns and getEnum maps
 * back, ignoring case, to its constant.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum PayoutStatusType {
	NONE		("None"),
	PENDING		("Pending"),
	REQUISITION	("Requisition"),
	APPROVED	("Approved"),
	PAID		("Paid");
	
	private String value;

	private PayoutStatusType( String value ) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return getValue();
	}

	/**
	 * Matches labels ignoring case, so "paid" gives PAID; null or an unknown label throws
	 * IllegalArgumentException.
	 */
	public static PayoutStatusType getEnum( String value ){
	    PayoutStatusType enType = null;
	    for( PayoutStatusType v : values() ) {
	        if(v.getValue().equalsIgnoreCase(value) ) {
	            enType = v;
	            break;
	        }
	    }
	    if( enType == null )
			throw new IllegalArgumentException();
	    return enType;
	}

}
