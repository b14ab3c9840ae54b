/*
 * Purchase order kinds, each holding a display label that toString returns and that getEnum maps
 * back to its constant.
 */
package com.pelbevo.finance.purchases.entities;

public enum PorchaseOrderType {
	NONE("None"), ORIGINAL("Original"), BACK_ORDER("Back Order");
	
	private String value;
	
	PorchaseOrderType(String value)
	{
		this.value = value;
	}
	
	public String getValue()
	{
		return value;
	}
	
	@Override
	public String toString()
	{
		return getValue();
	}
	
	/**
	 * Case-insensitive label lookup, for example "back order" gives BACK_ORDER; a label that
	 * matches nothing, or null, throws IllegalArgumentException.
	 */
	public static PorchaseOrderType getEnum(String value)
	{
	    PorchaseOrderType enType = null;
	    for (PorchaseOrderType v : values()) 
	    {
	         if (v.getValue().equalsIgnoreCase(value)) 
	         {
	        	 enType = v;
	             break;
	         }
	     }
	    if (enType == null)
	    {
	        throw new IllegalArgumentException();
	    }
	    return enType;
	}
}
