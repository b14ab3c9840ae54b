/*
 * Three reinsurance cession kinds: none, obligatory or facultative.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum ReinCessionType {

    NONE,
    OBLIGATORY,
    FACULTATIVE;

}
