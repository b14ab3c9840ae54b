package com.pelbevo.finance.investment.dataobjects;

/** Means of communicating what type of dividend is being allocated
 */
public enum DividendType {
    /**
     * NONE is ordinal 0 and precedes INTERIM and FINAL.
     */
    NONE,
    INTERIM,
    FINAL
}
