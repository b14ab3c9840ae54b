/*
 * Orientation of a pay change; its ordinal is stored in ORIENTATION_TYPE.
 */
package com.pelbevo.hrms.payroll.entities;

public enum OrientationType {
    ADVANCE_TYPE, REQUEST_TYPE, ARREARS_TYPE
}
