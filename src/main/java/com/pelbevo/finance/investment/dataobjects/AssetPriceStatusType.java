/*
 * Lists the price-status kinds, each carrying a display label that toString returns and that
 * getEnum matches when parsing text back into a constant.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum AssetPriceStatusType {
	NONE("None"), 
	CURRENT_PRICE("Current Price"),
	PREVIOUS_PRICE("Previous Price"),
	STARTING_PRICE("Starting Price");
	
	private String value;
	
	AssetPriceStatusType(String value){
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	@Override
	public String toString(){
		return this.getValue();
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose label matches ignoring
	 * case, so "previous price" gives PREVIOUS_PRICE. Any input that matches no label, null
	 * included, throws IllegalArgumentException.
	 */
	public static AssetPriceStatusType getEnum(String enStr){
		AssetPriceStatusType enType = null;
		for(AssetPriceStatusType en: AssetPriceStatusType.values()){
			if(en.getValue().equalsIgnoreCase(enStr)){
				enType = en;
				break;
			}
		}
		if(enType == null){
			throw new IllegalArgumentException();
		}
		return enType;
	}
};
