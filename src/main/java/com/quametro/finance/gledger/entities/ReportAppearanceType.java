/*
 * Names the financial report a line appears on; each constant carries a spaced display label that
 * toString and getEnum use.
 */
package com.quametro.finance.gledger.entities;

public enum ReportAppearanceType {

    PROFIT_AND_LOSS("Profit And Loss"), BALANCE_SHEET("Balance Sheet"), CASH_FLOW_STMT("Cash Flow Stmt"), TRIAL_BALANCE("Trial Balance"), NONE("None");
    private String value;

    private ReportAppearanceType(String value) {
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
     * Matches the label, not the constant name: Balance sheet in any case gives BALANCE_SHEET, but
     * BALANCE_SHEET throws IllegalArgumentException, as does null.
     */
    public static ReportAppearanceType getEnum(String value) {
        ReportAppearanceType enType = null;
        for (final ReportAppearanceType v : values()) {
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
