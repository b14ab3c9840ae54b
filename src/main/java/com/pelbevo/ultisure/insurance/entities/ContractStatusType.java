/*
 * Lists contract statuses, each with display text that toString returns; getEnum maps that text
 * back without regard to case.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum ContractStatusType {

	NONE("None"),
	PENDING("Pending"),
	ACTIVE("Active"),
	INACTIVE("Inactive");
	
	private String value;
	private ContractStatusType(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
		
	public String toString(){
		return getValue();
	}
		
	/**
	 * Scans the values in declaration order; for example "active" gives ACTIVE, while null or
	 * unknown text throws IllegalArgumentException without a message.
	 */
	public static ContractStatusType getEnum(String value){
		ContractStatusType enType = null;	
		for (ContractStatusType v : values()) {
			if (v.getValue().equalsIgnoreCase(value)){
				enType =  v;
				break;
			}
		}
		if (enType == null){
			throw new IllegalArgumentException();
		}
				
		return enType;
		
	}
}
