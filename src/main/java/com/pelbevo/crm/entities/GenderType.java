/*
 * Two gender values, persisted elsewhere by ordinal, so their order must stay fixed.
 */
package com.pelbevo.crm.entities;

public enum GenderType {
    MALE,
    FEMALE;
}
