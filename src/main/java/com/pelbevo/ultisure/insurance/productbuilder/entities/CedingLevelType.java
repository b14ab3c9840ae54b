/*
 * Two ceding levels, each with display text that toString returns and getEnum parses back.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

public enum CedingLevelType
{
	CONTRACT_LEVEL("Contract Level"),
	SCHEDULE_LEVEL("Schedule Level");

	private String value;

	CedingLevelType(String value)
	{
		this.value = value;
	}

	public String getValue() 
	{
		return this.value;
	}

	public String toString()
	{
		return this.getValue();
	}

	/**
	 * The match ignores case, so "contract level" gives CONTRACT_LEVEL; unknown or null text
	 * throws IllegalArgumentException.
	 */
	public static CedingLevelType getEnum(String value) 
	{
		CedingLevelType enType = null;

		for(CedingLevelType v : values()) 
		{
			if(v.getValue().equalsIgnoreCase(value)) 
			{
				enType = v;
				break;
			}
		}

		if(enType == null)
		{
			throw new IllegalArgumentException();
		}

		return enType;
	}
}
