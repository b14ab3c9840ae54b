package com.pelbevo.finance.sales.entities;

/**
 * The DiscountEventType defines the policy affected by a discount.
 *
 *
 */
public enum DiscountEventType {
    NONE("None"),
    /*
     * Incpetion only. a discount that should be applied for incpetion only.
     */
    INCEPTION("Inception"),
    /*
     * Renewal only. a discount that should be applied for the Renewal only.
     */
    RENEWAL("Renewal"),
    ADDITIONAL("Additional");

    private String value;

    private DiscountEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }

    public static DiscountEventType getEnum(String value) {
        DiscountEventType enType = null;
        for (DiscountEventType v : DiscountEventType.values()) {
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
