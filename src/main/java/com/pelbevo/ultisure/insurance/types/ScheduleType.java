/*
 * Splits schedules into two kinds, motor and non-motor, with nothing between.
 */
package com.pelbevo.ultisure.insurance.types;

public enum ScheduleType {
    MOTOR,
    NON_MOTOR
}
