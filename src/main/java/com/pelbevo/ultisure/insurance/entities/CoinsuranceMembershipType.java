/*
 * Membership roles of a coinsurance participant, each with a display label that toString returns.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum CoinsuranceMembershipType {
	/**
	 * CoinsuranceEntity persists these constants by ordinal, so their order here must stay fixed.
	 */
	NONE ("None"),
	MEMBER ("Member"),
	LEADER ("Leader");
	
    private String value;
    
    private CoinsuranceMembershipType(String value) {
        this.value = value;
    }

    public String getValue(){
        return this.value;
    }

    @Override
    public String toString(){
        return getValue();
    }

    /**
     * Matches the label without regard to case, so "leader" gives LEADER. Null or an unknown label
     * throws IllegalArgumentException.
     */
    public static CoinsuranceMembershipType getEnum(String value){
        for(CoinsuranceMembershipType v : values()){
            if(v.getValue().equalsIgnoreCase(value))
                return v;
        }
        throw new IllegalArgumentException();
    }
}
