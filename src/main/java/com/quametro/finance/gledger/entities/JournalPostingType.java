/*
 * Lists how a transaction type's journal is posted; each constant carries a display label that
 * toString returns and getEnum matches case-insensitively.
 */
package com.quametro.finance.gledger.entities;

public enum JournalPostingType {
    
    NONE("None"), MANUAL("Manual"), AUTOMATIC("Automatic");
    private String value;

    private JournalPostingType(String value) {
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
     * For example, manual yields MANUAL, while null or an unmatched label throws
     * IllegalArgumentException.
     */
    public static JournalPostingType getEnum(String value) {
        JournalPostingType enType = null;
        for (final JournalPostingType v : values()) {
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
