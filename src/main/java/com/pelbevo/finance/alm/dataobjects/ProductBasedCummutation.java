/*
 * Holds the commutation table for one product variant: interest, escalation and real rates,
 * guaranteed period, gender and an escalation description, plus a list of per-age
 * ReserveCummutation rows. Callers fill the list through setCummutationList or the live list from
 * getCummutationList, then fetch rows with lookupCummutationByAge. Equality looks only at
 * guaranteed period, escalation rate and gender, so variants that differ in interest rate or in
 * their rows still compare equal.
 */
package com.pelbevo.finance.alm.dataobjects;

import com.pelbevo.crm.entities.GenderType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Documents the mortality rates for particular age groups and cummutation
 * values so as to be used in reserve analysis.
 */
public class ProductBasedCummutation implements Serializable {
    private double interestRate = 0;
    private double escalationRate = 0;
    private double realRate = 0;
    private double guaranteedPeriod = 0;
    private GenderType genderType = null;
    private String escalationDesc = ""; //Level, Decreasing, Increasing. E.g. Increasing 3% above inflation
    /**
     * Starts empty, so every age lookup returns null until rows are added; the setter replaces the
     * list reference rather than copying entries into it.
     */
    private List<ReserveCummutation> cummutationList = new ArrayList<ReserveCummutation>();

    @Override
    public boolean equals(Object object){
        // Doubles are compared with exact ==, and gender by reference. A period of 10.0 against
        // 10.000001 is unequal. Interest rate, real rate, description and rows play no part.
        return (object instanceof ProductBasedCummutation) && ((ProductBasedCummutation)object).getGuaranteedPeriod() == this.getGuaranteedPeriod()&& ((ProductBasedCummutation)object).getEscalationRate() == this.getEscalationRate()
                && ((ProductBasedCummutation)object).getGenderType() == this.getGenderType();
    }

    /**
     * Scans the rows in list order and returns the first whose age matches, or null when none
     * does. For rows aged 60, 61 and 61, asking for 61 returns the first 61 row.
     */
    public ReserveCummutation lookupCummutationByAge(int age){
        ReserveCummutation cummutation = null;
        for(ReserveCummutation cummEntry: cummutationList){
            if(cummEntry.getAgeField() == age){
                cummutation = cummEntry;
                break;
            }
        }
        return cummutation;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public double getEscalationRate() {
        return escalationRate;
    }

    public void setEscalationRate(double escalationRate) {
        this.escalationRate = escalationRate;
    }

    public double getRealRate() {
        return realRate;
    }

    public void setRealRate(double realRate) {
        this.realRate = realRate;
    }

    public double getGuaranteedPeriod() {
        return guaranteedPeriod;
    }

    public void setGuaranteedPeriod(double guaranteedPeriod) {
        this.guaranteedPeriod = guaranteedPeriod;
    }

    public GenderType getGenderType() {
        return genderType;
    }

    public void setGenderType(GenderType genderType) {
        this.genderType = genderType;
    }

    /**
     * Returns the held list itself, so rows added through it are seen by later lookups.
     */
    public List<ReserveCummutation> getCummutationList() {
        return cummutationList;
    }

    public void setCummutationList(List<ReserveCummutation> cummutationList) {
        this.cummutationList = cummutationList;
    }

    public String getEscalationDesc() {
        return escalationDesc;
    }

    public void setEscalationDesc(String escalationDesc) {
        this.escalationDesc = escalationDesc;
    }
}
