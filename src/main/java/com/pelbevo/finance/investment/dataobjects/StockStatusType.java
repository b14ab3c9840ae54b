/*
 * Two stock states, None and Active, each carrying a display label. toString returns that label,
 * and getEnum matches labels ignoring case, throwing IllegalArgumentException for null or any
 * other text.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum StockStatusType {
	NONE("None")
	, ACTIVE("Active");
	
	private String value;
	
	private StockStatusType(String value){
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	public String toString(){
		return getValue();
	}
	
    public static StockStatusType getEnum(String value){
    	StockStatusType enType = null;
    	for(StockStatusType v : StockStatusType.values()){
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
