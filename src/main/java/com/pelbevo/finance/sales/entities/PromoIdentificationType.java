package com.pelbevo.finance.sales.entities;

/**
 * The PromoIdentificationType is a main types why may be used to identify
 * individuals electing to earn points on promotion.
 *
 *
 */
public enum PromoIdentificationType {

    NONE("None"),
    NOTHING_REQUIRED("Nothing Required"),
    CODE_REQUIRED("Code Required"),
    KYC_REQUIRED("KYC Required");

    private String value;

    private PromoIdentificationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }

    public static PromoIdentificationType getEnum(String value) {
        PromoIdentificationType enType = null;
        for (PromoIdentificationType v : PromoIdentificationType.values()) {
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
