/*
 * Lists how a transaction is earned, each constant carrying a display label that toString returns.
 */
package com.quametro.finance.gledger.entities;

public enum TransactionEarningType
{
	NONE("None"),
	ONE_OFF_EARNING("One Off Earning"),
	AMORTIZED_ADVANCE_EARNING("Amortized Advance Earning"),
	AMORTIZED_ARREARS_EARNING("Amortized Arrears Earning");
	
	
	private String value;
	
	TransactionEarningType(String value)
	{
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return getValue();
	}
	
	/**
	 * Matches labels ignoring case, so "one off earning" gives ONE_OFF_EARNING; an unknown label
	 * or null throws IllegalArgumentException.
	 */
	public static TransactionEarningType getEnum(String value) 
	{
		TransactionEarningType enType = null;
        for (TransactionEarningType v : values()) 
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
