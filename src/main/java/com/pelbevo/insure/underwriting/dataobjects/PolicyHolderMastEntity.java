/*
 * Maps one row of POLICY_HOLDER_MAST, which repeats the persisted columns of POLICY_HOLDER and
 * adds its own key, POLICY_HOLDER_MAST_ID, while keeping POLICY_HOLDER_ID as an ordinary column.
 * Instances are usually filled by PolicyHolderEntity.getMasterCopy, which sets each shared field
 * through these setters and leaves the master key at 0. The policy number, ages, annuity frequency
 * and gender description are transient, so they are neither stored nor serialized. clone copies
 * the data but not the master key, and equality depends only on the policy number.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.GenderType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persisted by JPA as table POLICY_HOLDER_MAST; its column names and types match those of
 * PolicyHolderEntity, which lets getMasterCopy move values across without converting them.
 */
@Entity
@Table(name = "POLICY_HOLDER_MAST")
public class PolicyHolderMastEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key of the master row; both the constructor and clone leave it at 0, so a value has
     * to be assigned before the row can be told apart from others.
     */
    @Id
    @Column(name = "POLICY_HOLDER_MAST_ID", columnDefinition = "NUMBER(12)")
    private long policyHolderMastID;
    /**
     * Holds the holder's id as plain data, so several master rows can point to the same
     * POLICY_HOLDER_ID.
     */
    @Column(name = "POLICY_HOLDER_ID", columnDefinition = "NUMBER(12)")
    private long policyHolderID;
    /**
     * Not persisted, yet it is the only field equals compares; a master row read back from the
     * database starts with an empty string here.
     */
    private transient String policyNumber;
    @Column(name = "POLICY_ID", columnDefinition = "NUMBER(12)")
    private long policyID;
    @Temporal(TemporalType.DATE)
    @Column(name = "DATE_OF_BIRTH", columnDefinition = "DATE")
    private Date dateOfBirth;
    /**
     * Stored by enum position with the same NUMBER(1) limit as in PolicyHolderEntity, so both
     * tables stay readable only while the GenderType constant order is unchanged.
     */
    @Column(name = "GENDER", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private GenderType genderType;
    /**
     * NUMBER(2) allows the stored value to range from -99 to 99.
     */
    @Column(name = "GUARANTEED_PERIOD", columnDefinition = "NUMBER(2)")
    private int guaranteedPeriod;
    @Column(name = "ANNUAL_ESCAL_RATE", columnDefinition = "DOUBLE PRECISION")
    private double annualEscalationRate;
    @Column(name = "SPOUSE_OPT_RATE", columnDefinition = "DOUBLE PRECISION")
    private double spouseRate;
    @Column(name = "ANN_FREQ_TYPE_ID", columnDefinition = "NUMBER(2)")
    private int frequencyTypeID;
    @Column(name = "SPOUSE_NAME", columnDefinition = "VARCHAR2(255)")
    private String spouseName;
    @Column(name = "PV_LIABILITY", columnDefinition = "DOUBLE PRECISION")
    private double pvLiability;
    @Column(name = "EXPENSE_LIABILITY", columnDefinition = "DOUBLE PRECISION")
    private double expenseLiability;
    @Column(name = "EXPENSE_RENEWAL_LIABILITY", columnDefinition = "DOUBLE PRECISION")
    private double expenseRenewalLiability;
    @Column(name = "PV_SPOUSE_ANNUITY", columnDefinition = "DOUBLE PRECISION")
    private double pvSpouseAnnuity;
    @Column(name = "EXPENSE_ON_SPOUSE_ANNUITY", columnDefinition = "DOUBLE PRECISION")
    private double expenseOnSpouseAnnuity;
    @Column(name = "COMMISSION_RATE", columnDefinition = "DOUBLE PRECISION")
    private double commissionRate;
    @Column(name = "COMMISSION_AMT", columnDefinition = "DOUBLE PRECISION")
    private double commissionAmount;
    @Temporal(TemporalType.DATE)
    @Column(name = "SPOUSE_DOB", columnDefinition = "DATE")
    private Date spouseDateOfBirth;
    @Column(name = "QUOTE_TYPE", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private QuoteType quoteType;
    /**
     * These values are held only in memory and do not survive a save followed by a reload.
     */
    private transient int clientAge;
    private transient int spouseAge;
    private transient int ageDifference;
    private transient double annuityFrequency;
    private transient String genderDesc;

    /**
     * Same defaults as PolicyHolderEntity except frequencyTypeID, which starts at 1; the three
     * expense amounts stay at Java's default 0 and genderDesc stays null.
     */
    public PolicyHolderMastEntity() {
        this.policyHolderMastID = 0;
        this.policyHolderID = 0;
        this.policyNumber = "";
        this.policyID = 0;
        this.dateOfBirth = null;
        this.genderType = GenderType.MALE;
        this.guaranteedPeriod = 0;
        this.annualEscalationRate = 0;
        this.spouseRate = 0;
        // Used only when nothing overwrites it: both getMasterCopy and clone set this field from
        // their source.
        this.frequencyTypeID = 1;
        this.spouseName = "";
        this.commissionRate = 0;
        this.commissionAmount = 0;
        this.pvLiability = 0;
        this.pvSpouseAnnuity = 0;
        this.spouseDateOfBirth = null;
        this.quoteType = null;
        this.clientAge = 0;
        this.spouseAge = 0;
        this.ageDifference = 0;
        this.annuityFrequency = 0;
    }

    /**
     * Copies everything except policyHolderMastID and genderDesc, so the copy keeps key 0 and
     * refers to the same Date objects as this instance.
     */
    @Override
    public PolicyHolderMastEntity clone() {
        PolicyHolderMastEntity clonedVersion = new PolicyHolderMastEntity();
        clonedVersion.setPolicyHolderID(this.policyHolderID);
        clonedVersion.setPolicyNumber(this.policyNumber);
        clonedVersion.setPolicyID(this.policyID);
        clonedVersion.setDateOfBirth(this.dateOfBirth);
        clonedVersion.setGenderType(this.genderType);
        clonedVersion.setGuaranteedPeriod(this.guaranteedPeriod);
        clonedVersion.setAnnualEscalationRate(this.annualEscalationRate);
        clonedVersion.setSpouseRate(this.spouseRate);
        clonedVersion.setFrequencyTypeID(this.frequencyTypeID);
        clonedVersion.setSpouseName(this.spouseName);
        clonedVersion.setCommissionRate(this.commissionRate);
        clonedVersion.setCommissionAmount(this.commissionAmount);
        clonedVersion.setExpenseLiability(this.expenseLiability);
        clonedVersion.setExpenseRenewalLiability(this.expenseRenewalLiability);
        clonedVersion.setExpenseOnSpouseAnnuity(this.expenseOnSpouseAnnuity);
        clonedVersion.setSpouseDateOfBirth(this.spouseDateOfBirth);
        clonedVersion.setQuoteType(this.quoteType);
        clonedVersion.setPvLiability(this.pvLiability);
        clonedVersion.setPvSpouseAnnuity(this.pvSpouseAnnuity);
        clonedVersion.setClientAge(this.clientAge);
        clonedVersion.setSpouseAge(this.spouseAge);
        clonedVersion.setAgeDifference(this.ageDifference);
        clonedVersion.setAnnuityFrequency(this.annuityFrequency);
        return clonedVersion;
    }

    /**
     * A null or other-type argument gives false; an argument whose policy number is null raises
     * NullPointerException. Two master rows for different versions of the same policy compare as
     * equal.
     */
    @Override
    public boolean equals(Object entity) {
        return ((entity instanceof PolicyHolderMastEntity) ? ((PolicyHolderMastEntity) entity).getPolicyNumber().equals(this.getPolicyNumber()) : false);
    }

    public long getPolicyHolderID() {
        return this.policyHolderID;
    }

    public void setPolicyHolderID(long policyHolderId) {
        this.policyHolderID = policyHolderId;
    }

    public String getPolicyNumber() {
        return this.policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public long getPolicyID() {
        return this.policyID;
    }

    public void setPolicyID(long policyID) {
        this.policyID = policyID;
    }

    public Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public GenderType getGenderType() {
        return this.genderType;
    }

    public void setGenderType(GenderType genderType) {
        this.genderType = genderType;
    }

    public int getGuaranteedPeriod() {
        return this.guaranteedPeriod;
    }

    public void setGuaranteedPeriod(int guaranteedPeriod) {
        this.guaranteedPeriod = guaranteedPeriod;
    }

    public double getAnnualEscalationRate() {
        return this.annualEscalationRate;
    }

    public void setAnnualEscalationRate(double escalationRate) {
        this.annualEscalationRate = escalationRate;
    }

    public double getSpouseRate() {
        return this.spouseRate;
    }

    public void setSpouseRate(double spouseRate) {
        this.spouseRate = spouseRate;
    }

    public int getFrequencyTypeID() {
        return this.frequencyTypeID;
    }

    public void setFrequencyTypeID(int frequencyTypeID) {
        this.frequencyTypeID = frequencyTypeID;
    }

    public String getSpouseName() {
        return this.spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public Date getSpouseDateOfBirth() {
        return this.spouseDateOfBirth;
    }

    public void setSpouseDateOfBirth(Date spouseDateOfBirth) {
        this.spouseDateOfBirth = spouseDateOfBirth;
    }

    public QuoteType getQuoteType() {
        return this.quoteType;
    }

    public void setQuoteType(QuoteType quoteType) {
        this.quoteType = quoteType;
    }

    public int getClientAge() {
        return this.clientAge;
    }

    public void setClientAge(int clientAge) {
        this.clientAge = clientAge;
    }

    public int getSpouseAge() {
        return this.spouseAge;
    }

    public void setSpouseAge(int spouseAge) {
        this.spouseAge = spouseAge;
    }

    public int getAgeDifference() {
        return this.ageDifference;
    }

    public void setAgeDifference(int ageDifference) {
        this.ageDifference = ageDifference;
    }

    public double getCommissionRate() {
        return this.commissionRate;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public double getAnnuityFrequency() {
        return this.annuityFrequency;
    }

    public void setAnnuityFrequency(double annuityFrequency) {
        this.annuityFrequency = annuityFrequency;
    }

    /**
     * Built from genderType on each call, giving its toString text or an empty string when the
     * gender is null; whatever setGenderDesc stored does not affect the result.
     */
    public String getGenderDesc() {
        String gendDesc = "";
        if (this.genderType != null) {
            gendDesc = this.genderType.toString();
        }
        return gendDesc;
    }

    public void setGenderDesc(String genderDesc) {
        this.genderDesc = genderDesc;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public double getExpenseLiability() {
        return this.expenseLiability;
    }

    public void setExpenseLiability(double expenseLiability) {
        this.expenseLiability = expenseLiability;
    }

    public double getExpenseRenewalLiability() {
        return this.expenseRenewalLiability;
    }

    public void setExpenseRenewalLiability(double expenseRenewalLiability) {
        this.expenseRenewalLiability = expenseRenewalLiability;
    }

    public double getExpenseOnSpouseAnnuity() {
        return this.expenseOnSpouseAnnuity;
    }

    public void setExpenseOnSpouseAnnuity(double expenseOnSpouseAnnuity) {
        this.expenseOnSpouseAnnuity = expenseOnSpouseAnnuity;
    }

    public double getPvLiability() {
        return pvLiability;
    }

    public void setPvLiability(double pvLiability) {
        this.pvLiability = pvLiability;
    }

    public double getPvSpouseAnnuity() {
        return pvSpouseAnnuity;
    }

    public void setPvSpouseAnnuity(double pvSpouseAnnuity) {
        this.pvSpouseAnnuity = pvSpouseAnnuity;
    }

    /**
     * Accessor pair for the master key, the only field without a counterpart in
     * PolicyHolderEntity, which is why getMasterCopy never sets it.
     */
    public long getPolicyHolderMastID() {
        return this.policyHolderMastID;
    }

    public void setPolicyHolderMastID(long policyHolderMastID) {
        this.policyHolderMastID = policyHolderMastID;
    }

    /**
     * Any call throws UnsupportedOperationException, so code that sets an approver on an
     * AbstractEntity cannot use this type.
     */
    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
