/*
 * Tracks the reconciliation state of a subledger entry; each label equals its constant's name, so
 * getEnum acts as a case-insensitive valueOf.
 */
package com.quametro.finance.gledger.entities;

public enum ReconcileType {

    NONE("NONE"), PENDING("PENDING"), RECONCILED("RECONCILED");
    private String value;

    private ReconcileType(String value) {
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
     * For example, reconciled gives RECONCILED, while null or unknown text throws
     * IllegalArgumentException.
     */
    public static ReconcileType getEnum(String value) {
        ReconcileType enType = null;
        for (final ReconcileType v : values()) {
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
