/*
 * Lists the three kinds of utilization entry, each with a display label returned by both getValue
 * and toString; getEnum turns a label back into its constant, ignoring case.
 */
package com.pelbevo.finance.mrp.entities;

/**
 *  This indicates a standardised vs non-standard utilization entry. 
 *
 */
public enum UtilizationType {
	 /**
	  * UtilizationEntity stores these by ordinal, so this order fixes the stored values 0, 1 and
	  * 2.
	  */
	 NONE("None"),
	 STANDARD("Standard"),
	 NON_STANDARD("Non-standard");

	 private String value;

	 private UtilizationType(String _value) {
	    this.value = _value;
	 }
	 
	 public String getValue() {
			return value;
	 }

	 @Override
	 public String toString() {
	     return getValue();
	 }
	 
	 /**
	  * Matches on the label, not the constant name, ignoring case: "non-standard" gives
	  * NON_STANDARD but "NON_STANDARD" matches nothing. No match, including null input, throws
	  * IllegalArgumentException without a message.
	  */
	 public static UtilizationType getEnum(String value) {
		 UtilizationType enType = null;
		    for(UtilizationType v : values()){
		    	if(v.getValue().equalsIgnoreCase(value)){
				        enType = v;
				        break;
				    }
		    }
		    if(enType == null){
		        throw  new IllegalArgumentException();
		    }
		    return enType;
	}
}
