/*
 * Lists the kinds of business action, each paired with a display label that toString returns and
 * getEnum maps back to a constant.
 */
package com.quametro.finance.gledger.entities;

public enum BusinessActionType {
    
    NONE("None"),
    PREMIUM_ADVICE("Premium Advice"),
    COLLECTION("Collection"),
    REVERSAL("Reversal"),
    COMMISSION_ADVICE("Commission Advice"),
    COMMISSION_PAYOUT("Commission Payout"),
    ANNUITY_PAYOUT("Annuity Payout"),
    CLAIM_ADVICE("Claim Advice"),
    CLAIM_PAYOUT("Claim Payout"),
    SURRENDER_ADVICE("Surrender Advice"),
    SURRENDER_PAYOUT("Surrender Payout"),
    ANNUITY_PAYOUT_ADVICE("Annuity Payout Advicd"),
    SALES_RETURN_PAYOUT("Sales Return Payout"),
    LOAN_PAYOUT("Loan Payout"),
    PROCUREMENT_PAYOUT("Procurement Payout"),
    INVESTMENT_PAYOUT("Investment Payout");
    
    private String value;
    
    private BusinessActionType(String value){
        this.value = value;
    }
    
    public String getValue(){
        return this.value;
    }
    
    /**
     * Because this returns the label and not the constant name, valueOf(toString()) fails for
     * constants such as PREMIUM_ADVICE; use getEnum to reverse it.
     */
    @Override
    public String toString() {
        return getValue();
    }
    
    /**
     * Linear search over the labels ignoring case, so "premium advice" returns PREMIUM_ADVICE.
     * Names with underscores do not match any label. Null or any unmatched text throws
     * IllegalArgumentException with no message, since equalsIgnoreCase(null) is false for every
     * label.
     */
    public static BusinessActionType getEnum(String value) {
        BusinessActionType enType = null;
        for (BusinessActionType v : values()) {
            if (v.getValue().equalsIgnoreCase(value)) {
                enType = v;
                break;
            }
        }
        if (enType == null) {
            throw new IllegalArgumentException();
        }
        return enType;
    }
}
