/*
 * Lists interest orientation choices: NONE, ARREAS and ADVANCE.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum InterestOrientationType {
    NONE,
    ARREAS,
    ADVANCE
    ;
}
