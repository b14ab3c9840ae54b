/*
 * Labels share transactions as None, Buy or Sell. toString gives the label, and getEnum maps a
 * label back ignoring case, so "buy" yields BUY while null or an unknown label throws
 * IllegalArgumentException.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum ShareTranType {
	NONE("None")
	, BUY("Buy")
	, SELL("Sell");
	
	private String value;
	
	private ShareTranType(String value){
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	public String toString(){
		return getValue();
	}
	
    public static ShareTranType getEnum(String value){
    	ShareTranType enType = null;
    	for(ShareTranType v : ShareTranType.values()){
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
