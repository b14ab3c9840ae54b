/*
 * Lists fund request statuses, each with display text that toString returns and getEnum reads
 * back, so "approved" in any case gives APPROVED.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum FundRequestStatusType {
    NONE("None"),
    PENDING("Pending"),
    REQUISITION("Requisition"),
    APPROVED("Approved"),
    PAID("Paid")
    ;
    
    private String value;
    private FundRequestStatusType(String value){
        this.value = value;
    }
    
    public String getValue(){
        return  this.value;
    }
    
    public String toString(){
        return  this.getValue();
    }
    
    /**
     * Returns the first constant whose text matches, ignoring case; no match, including null
     * input, throws IllegalArgumentException instead of returning null.
     */
    public static FundRequestStatusType getEnum(String value) {
        FundRequestStatusType enType = null;
        for(FundRequestStatusType v: values()){
            if(v.getValue().equalsIgnoreCase(value)){
                enType = v;
                break;
            }
        }
        if(enType == null){
            throw new IllegalArgumentException();
        }
        return enType;
    }
}
