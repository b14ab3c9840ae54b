package com.pelbevo.hrms.payroll.entities;

/**
 * Indicates how often the pay change shall affect the employee.
 */
public enum ChangeFrequencyType {
    /**
     * Stored by ordinal in CHANGE_FREQ_TYPE; add new constants only at the end.
     */
    MONTHLY, QUARTERLY, ANNUALLY, BI_MONTHLY, SEMI_ANNUALLY
}
