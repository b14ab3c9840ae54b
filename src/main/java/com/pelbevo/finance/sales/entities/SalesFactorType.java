/*
 * Lists the kinds of sales factor, each carrying a display label that toString returns, and
 * getEnum finds a constant by that label case-insensitively, throwing IllegalArgumentException
 * when none matches.
 */
package com.pelbevo.finance.sales.entities;

public enum SalesFactorType {

	NONE("None"),
	DISCOUNT("Discount"),
	LOADING("Loading"),
	CHARGE("Charge");
	
	 private String value;
	
    SalesFactorType(String value){
    	this.value = value;
    }
	    
	    public String getValue() { return value; }
	    
	    @Override
	    public String toString() { return getValue(); }
	    
	    /**
	     * Matches the label rather than the constant name: "loading" and "LOADING" both return
	     * LOADING, and a null or unknown label throws.
	     */
	    public static SalesFactorType getEnum( String value ) {
	        SalesFactorType enType = null;
	        for( SalesFactorType v : values() ) {
	        	if(v.getValue().equalsIgnoreCase(value)) {
	        		enType = v;
	        		break;
	        	}
	        }
	        if(enType == null) {
	        	throw new IllegalArgumentException();
	        }
	        return enType;
	    }
	    
}
