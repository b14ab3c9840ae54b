/*
 * Separates tariff rates that were uploaded from those that were generated.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public enum TariffRateType {
    
    UPLOADED_TARIFF_RATE, GENERATED_TARIFF_RATE;
}
