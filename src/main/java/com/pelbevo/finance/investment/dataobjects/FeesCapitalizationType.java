/*
 * Lists fee capitalization choices: NONE, CAPITALIZE and DONT_CAPITALIZE.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum FeesCapitalizationType {
    NONE,
    CAPITALIZE,
    DONT_CAPITALIZE
    ;
}
