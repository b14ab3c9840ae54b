/*
 * Maps one row of the POLICY_HOLDER table through JPA annotations: the holder's birth date and
 * gender, spouse details, guaranteed period, escalation and spouse rates, frequency type, and
 * liability, expense and commission amounts. Fields marked with the Java transient keyword are
 * skipped both by JPA and by Java serialization, so policy number, ages, frequency, burial cost,
 * branch and the action trail live only in memory and must be refilled after a load or a
 * deserialize. clone makes another PolicyHolderEntity field by field through the setters, while
 * getMasterCopy moves the shared fields into a PolicyHolderMastEntity for the POLICY_HOLDER_MAST
 * table. Equality depends on the policy number alone.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.GenderType;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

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
 * Persisted by JPA as table POLICY_HOLDER; the columnDefinition strings are used only when the
 * schema is generated and bound the values the database will hold.
 */
@Entity
@Table(name = "POLICY_HOLDER")
public class PolicyHolderEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key; NUMBER(12) holds at most 999,999,999,999, well below the range of a Java long.
     * The constructor sets it to 0.
     */
    @Id
    @Column(name = "POLICY_HOLDER_ID", columnDefinition = "NUMBER(12)")
    private long policyHolderID;
    /**
     * Not persisted, yet it is the only field equals compares, so two entities are equal exactly
     * when this value matches.
     */
    private transient String policyNumber;
    @Column(name = "POLICY_ID", columnDefinition = "NUMBER(12)")
    private long policyID;
    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day in the Date is dropped
     * when it is written.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DATE_OF_BIRTH", columnDefinition = "DATE")
    private Date dateOfBirth;
    /**
     * Stored as the enum constant's position rather than its name, so inserting or reordering
     * GenderType constants changes how rows already stored are read back; NUMBER(1) fits positions
     * 0 to 9.
     */
    @Column(name = "GENDER", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private GenderType genderType;
    /**
     * NUMBER(2) limits the stored value to the range -99 to 99, although the Java int accepts far
     * larger numbers.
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
    /**
     * Stored by ordinal just like genderType, so the order of the QuoteType constants must stay
     * fixed; a null value writes a null column.
     */
    @Column(name = "QUOTE_TYPE", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private QuoteType quoteType;
    /**
     * These transient values are not saved with the row and are gone after serialization;
     * spouseAnnuity, burialCost, branchId and annuityFrequencyDesc also do not reach the master
     * copy.
     */
    private transient double spouseAnnuity;
    private transient int clientAge;
    private transient int spouseAge;
    private transient int ageDifference;
    private transient double annuityFrequency;
    private transient String annuityFrequencyDesc;
    private transient double burialCost;
    private transient String genderDesc;
    private transient int branchId;
    /**
     * Every new instance, including one made by clone, starts with its own fresh trail object,
     * because clone never copies this field.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Sets defaults: ids and amounts 0, strings empty, both dates and quoteType null, gender MALE;
     * expenseLiability, expenseRenewalLiability and expenseOnSpouseAnnuity are left at Java's
     * default 0, and genderDesc stays null.
     */
    public PolicyHolderEntity() {
        this.policyHolderID = 0;
        this.policyNumber = "";
        this.policyID = 0;
        this.dateOfBirth = null;
        this.genderType = GenderType.MALE;
        this.guaranteedPeriod = 0;
        this.annualEscalationRate = 0;
        this.spouseRate = 0;
        this.frequencyTypeID = 0;
        this.spouseName = "";
        this.spouseAnnuity = 0;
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
        this.burialCost = 0;
        this.branchId = 0;
        this.annuityFrequencyDesc = "";
    }

    /**
     * Copies each field except genderDesc and actionTrail through its setter; the Date fields are
     * shared by reference, not duplicated, so changing a Date object on one instance also changes
     * the other.
     */
    @Override
    public PolicyHolderEntity clone() {
        PolicyHolderEntity clonedVersion = new PolicyHolderEntity();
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
        clonedVersion.setSpouseDateOfBirth(this.spouseDateOfBirth);
        clonedVersion.setQuoteType(this.quoteType);
        clonedVersion.setPvLiability(this.pvLiability);
        clonedVersion.setPvSpouseAnnuity(this.pvSpouseAnnuity);
        clonedVersion.setClientAge(this.clientAge);
        clonedVersion.setSpouseAge(this.spouseAge);
        clonedVersion.setAgeDifference(this.ageDifference);
        clonedVersion.setAnnuityFrequency(this.annuityFrequency);
        clonedVersion.setAnnuityFrequencyDesc(this.annuityFrequencyDesc);
        clonedVersion.setCommissionAmount(this.commissionAmount);
        clonedVersion.setExpenseLiability(this.expenseLiability);
        clonedVersion.setExpenseRenewalLiability(this.expenseRenewalLiability);
        clonedVersion.setExpenseOnSpouseAnnuity(this.expenseOnSpouseAnnuity);
        clonedVersion.setSpouseAnnuity(this.spouseAnnuity);
        clonedVersion.setBurialCost(this.burialCost);
        clonedVersion.setBranchId(this.branchId);
        return clonedVersion;
    }

    /**
     * Builds the master-table version: policyHolderMastID keeps the master constructor's 0, and
     * spouseAnnuity, burialCost, branchId, annuityFrequencyDesc and actionTrail are not carried
     * over. frequencyTypeID is copied, so a source value of 0 replaces the master's default of 1.
     */
    public PolicyHolderMastEntity getMasterCopy() {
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
     * NullPointerException, while a null number on this side simply gives false.
     */
    @Override
    public boolean equals(Object entity) {
        return ((entity instanceof PolicyHolderEntity) ? ((PolicyHolderEntity) entity).getPolicyNumber().equals(this.getPolicyNumber()) : false);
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

    /**
     * Stores the caller's Date object itself, so later changes made to it by the caller also show
     * up in this entity.
     */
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
     * Worked out again from genderType on each call, giving the enum's toString text or an empty
     * string when the gender is null; the genderDesc field plays no part in it.
     */
    public String getGenderDesc() {
        String gendDesc = "";
        if (this.genderType != null) {
            gendDesc = this.genderType.toString();
        }
        return gendDesc;
    }

    /**
     * Stores a value that getGenderDesc never reads, so setting it does not change what the getter
     * returns.
     */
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

    public double getBurialCost() {
        return burialCost;
    }

    public void setBurialCost(double burialCost) {
        this.burialCost = burialCost;
    }

    public String getAnnuityFrequencyDesc() {
        return annuityFrequencyDesc;
    }

    public void setAnnuityFrequencyDesc(String annuityFrequencyDesc) {
        this.annuityFrequencyDesc = annuityFrequencyDesc;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public double getSpouseAnnuity() {
        return spouseAnnuity;
    }

    public void setSpouseAnnuity(double spouseAnnuity) {
        this.spouseAnnuity = spouseAnnuity;
    }

    /**
     * Returns the live trail object held by this entity, so changes made through it act on this
     * entity's own trail.
     */
    public BusinessActionTrailEntity getActionTrail() {
        return this.actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    /**
     * Any call to this override throws UnsupportedOperationException, so generic code that sets an
     * approver on every AbstractEntity fails on this type.
     */
    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
