package com.pelbevo.finance.sales.entities;

/**
 * The DiscountAppliedOnType indicates the type of operation that is to be
 * performed on the premium to apply the discount.
 *
 *
 */
public enum DiscountAppliedOnType {
    /*
     * No discount applies.
     */
    NONE("None"),
    /*
     * The discount is applied to the gross premium.
     */
    GROSS_PREMIUM("Gross Premium"),
    /*
     * The discount is applied to the sum insured.
     */
    SUM_INSURED("Sum Insured"),
    /*
     * The discount is applied to the net premium.
     */
    NET_PREMIUM("Net Premium");

    private String value;

    private DiscountAppliedOnType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }

    public static DiscountAppliedOnType getEnum(String value) {
        DiscountAppliedOnType enType = null;
        for (DiscountAppliedOnType v : DiscountAppliedOnType.values()) {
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
