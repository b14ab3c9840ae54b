/*
 * Holds one policy's input values as plain fields with getters and setters; it has no JPA mapping,
 * so it is not an entity of its own. Coded choices such as commission type, product type, gender,
 * frequency and the annuity inception and frequency types are kept as raw strings. This differs
 * from PolicyMastEntity, which uses an enum and numeric IDs, so turning these strings into those
 * forms falls to whatever code reads the holder. Text fields start empty, numbers start at zero
 * and dates start null.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

public class PolicyUploadHolder extends AbstractEntity implements Serializable {
    
    /**
     * Premium and annuity both start at 0, and nothing here requires either to be filled in or
     * stops both from being set.
     */
    private double premiumAmount = 0;
    private double annuity = 0;
    /**
     * Kept as text rather than RateMethodType, with no check that the value names a known method.
     */
    private String commissionType= "";
    /**
     * Starts at 0 and is stored as given, whatever commissionType holds.
     */
    private double flatCommissionAmount = 0;
    /**
     * Null until set, as are both birth dates, so getters return null rather than a default day.
     */
    private Date inceptionDate = null;
    private String clientCode = "";
    /**
     * A product code string, not the numeric productTypeID that PolicyMastEntity stores.
     */
    private String productTypeCode = "";
    private Date dateOfBirth = null;
    private String gender = "";
    /**
     * Plain int with no range check; a negative value is stored as given.
     */
    private int guaranteedPeriod = 0;
    /**
     * The escalation and spouse rates are stored as given; nothing here fixes whether five percent
     * arrives as 5 or 0.05.
     */
    private double annualEscalationRate = 0;
    private double spouseRate = 0;        
    private String frequencyType = "";    
    /**
     * The spouse fields default to an empty name and a null birth date, which is what a holder
     * with no spouse data keeps.
     */
    private String spouseName = "";        
    private Date spouseDateOfBirth = null;       
    /**
     * Two separate string codes, each empty until set and never checked against a list of allowed
     * values.
     */
    private String annuityInceptionType = "";
    private String annuityFreqType = "";
        
    public double getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(double premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public double getAnnuity() {
        return annuity;
    }

    public void setAnnuity(double annuity) {
        this.annuity = annuity;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public Date getInceptionDate() {
        return inceptionDate;
    }

    public void setInceptionDate(Date inceptionDate) {
        this.inceptionDate = inceptionDate;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getProductTypeCode() {
        return productTypeCode;
    }

    public void setProductTypeCode(String productTypeCode) {
        this.productTypeCode = productTypeCode;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getGuaranteedPeriod() {
        return guaranteedPeriod;
    }

    public void setGuaranteedPeriod(int guaranteedPeriod) {
        this.guaranteedPeriod = guaranteedPeriod;
    }

    public double getAnnualEscalationRate() {
        return annualEscalationRate;
    }

    public void setAnnualEscalationRate(double annualEscalationRate) {
        this.annualEscalationRate = annualEscalationRate;
    }

    public double getSpouseRate() {
        return spouseRate;
    }

    public void setSpouseRate(double spouseRate) {
        this.spouseRate = spouseRate;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(String frequencyType) {
        this.frequencyType = frequencyType;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public Date getSpouseDateOfBirth() {
        return spouseDateOfBirth;
    }

    public void setSpouseDateOfBirth(Date spouseDateOfBirth) {
        this.spouseDateOfBirth = spouseDateOfBirth;
    }

    public double getFlatCommissionAmount() {
        return flatCommissionAmount;
    }

    public void setFlatCommissionAmount(double flatCommissionAmount) {
        this.flatCommissionAmount = flatCommissionAmount;
    }

    public String getAnnuityInceptionType() {
        return annuityInceptionType;
    }

    public void setAnnuityInceptionType(String annuityInceptionType) {
        this.annuityInceptionType = annuityInceptionType;
    }

    public String getAnnuityFreqType() {
        return annuityFreqType;
    }

    public void setAnnuityFreqType(String annuityFreqType) {
        this.annuityFreqType = annuityFreqType;
    }     

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
