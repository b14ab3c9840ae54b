/*
 * Procurement kinds with display labels that toString returns and getEnum maps back to constants.
 */
package com.pelbevo.finance.purchases.entities;

public enum ProcurementType {
    /**
     * PurchaseOrderEntity stores this type by ordinal, so reordering or inserting constants
     * changes what saved rows mean.
     */
    NONE("None"), MERCHANDISE("Merchandise"), NONE_MERCHANDISE("Non Merchandise");
    
    private String value;
    
    ProcurementType(String value)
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
     * Matches labels ignoring case: "non merchandise" gives NONE_MERCHANDISE, but the constant
     * name "NONE_MERCHANDISE" or null throws IllegalArgumentException.
     */
    public static ProcurementType getEnum(String value)
    {
        ProcurementType enType = null;
        for (ProcurementType v : values()) 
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
