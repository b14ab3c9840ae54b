/*
 * Withholding-tax switch with the labels None, Apply and Don't Apply. getEnum matches these labels
 * ignoring case, so "don't apply" yields DONT_APPLY, while the constant name "DONT_APPLY" throws
 * IllegalArgumentException.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum WitholdingTaxSwitchType {
	NONE("None")
	, APPLY("Apply")
	, DONT_APPLY("Don't Apply");
	
	private String value;
	
	private WitholdingTaxSwitchType(String value){
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	public String toString(){
		return getValue();
	}
	
    public static WitholdingTaxSwitchType getEnum(String value){
    	WitholdingTaxSwitchType enType = null;
    	for(WitholdingTaxSwitchType v : WitholdingTaxSwitchType.values()){
    		if(v.getValue().equalsIgnoreCase(value)){
    			enType = v;
    			break;
    		}
    	}
    	if(enType == null)
    		throw new IllegalArgumentException();
    	return enType;
	}
}
