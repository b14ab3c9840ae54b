/*
 * Defines placement statuses, each with a display label that toString returns. getEnum maps a
 * label back to its constant, ignoring case, so "active" gives ACTIVE. It throws
 * IllegalArgumentException when no label matches, including for null, since equalsIgnoreCase(null)
 * is false.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum PlacementStatusType {
	NONE("None"),
	ACTIVE("Active"),
	INACTIVE("Inactive"),
	REACTIVATED("Reactivated");
	private String value;
	private PlacementStatusType (String value){
		this.value = value;
	}
	public String getValue() {
		return value;
	}
	@Override
	public String toString(){
		return this.getValue();
	}
	public static PlacementStatusType getEnum(String value){
		PlacementStatusType enType = null;
		for(PlacementStatusType v : values()) {
			if (v.getValue().equalsIgnoreCase(value))
            {
                enType = v;
                break;
            }
        }
		// no constant carries the given value
		if (enType == null) {
			throw new IllegalArgumentException();
		}
		return enType;
	}
	
}
