/*
 * Groups the string values used as availability indicators for out-of-stock, in-stock and warning
 * messages, with NONE meaning no indicator.
 */
package com.pelbevo.finance.inventory.bean;

public class AvailabilityIndicatorType {
 
    public static final String OUT_OF_STOCK_MESSAGE = "error-bkg-mssg";
    
    public static final String IN_STOCK_MESSAGE = "success-bkg-mssg";
    
    public static final String WARNING_MESSAGE = "warning-bkg-mssg";
    
    public static final String NONE = "";
    
}
