/*
 * Declares two enum constants, MOTOR_CLAIM and NON_MOTOR_CLAIM.
 */
package com.pelbevo.projects.security.bean;

public enum ClaimModuleType {
    MOTOR_CLAIM,
    NON_MOTOR_CLAIM;
}
