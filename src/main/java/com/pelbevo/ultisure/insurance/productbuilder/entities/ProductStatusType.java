package com.pelbevo.ultisure.insurance.productbuilder.entities;

/**
 * The status of Product.
 */
public enum ProductStatusType {
    /**
     * INACTIVE has ordinal 0 and ACTIVE has ordinal 1.
     */
    INACTIVE, ACTIVE;
}
