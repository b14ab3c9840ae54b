/*
 * Maps one row of SCHEME_SUM_SCHED through JPA annotations. Each row holds summary figures for a
 * scheme summary and review period: policy counts by gender, liability, premiums received and
 * their quotient, instalment totals, issue year, cumulative values, average ages at issue and at
 * valuation, and approval details. Every figure arrives through setters and nothing is derived
 * here. equals and hashCode key on review period plus scheme summary id rather than the primary
 * key, so hashed collections treat rows for the same summary and period as one.
 */
package com.pelbevo.finance.alm.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SCHEME_SUM_SCHED")
public class SchemeSumScheduleEntity extends AbstractEntity implements Serializable {

    /**
     * No generation annotation is present, so the value assigned through setSchemeSummarySchedID
     * is the key that gets stored. It defaults to 0.
     */
    @Id
    @Column(name = "SCHEME_SUMM_SCHED_ID", columnDefinition = "NUMBER(10)")
    private long schemeSummarySchedID;
    /**
     * Half of the equality and hash key, together with reviewPeriod.
     */
    @Column(name = "SCHEME_SUMM_ID", columnDefinition = "NUMBER(10)")
    private long schemeSummaryID;
    /**
     * The other half of the equality key. The constructor sets it to an empty string, so a fresh
     * entity never starts with null.
     */
    @Column(name = "REVIEW_PERIOD", columnDefinition = "VARCHAR2(100)")
    private String reviewPeriod;
    @Column(name = "TOTAL_POLICY_COUNT", columnDefinition = "NUMBER(10)")
    private long totalPolicyCount;
    /**
     * Stored independently of totalPolicyCount and totalFemaleCount. Nothing here checks that the
     * gender counts add up to the total.
     */
    @Column(name = "TOTAL_MALE_COUNT", columnDefinition = "NUMBER(10)")
    private long totalMaleCount;
    @Column(name = "TOTAL_FEMALE_COUNT", columnDefinition = "NUMBER(10)")
    private long totalFemaleCount;
    @Column(name = "TOTAL_LIABILITY", columnDefinition = "DOUBLE PRECISION")
    private double totalLiability;
    @Column(name = "TOTAL_PREM_RECVD", columnDefinition = "DOUBLE PRECISION")
    private double totalPremiumReceived;
    /**
     * Stored as given. Nothing here divides totalLiability by totalPremiumReceived, so callers
     * must keep the three values consistent when setting them.
     */
    @Column(name = "LP_QUOTIENT", columnDefinition = "DOUBLE PRECISION")
    private double liabilityPremiumQuotient;
    @Column(name = "INSTALS_PAID_TODATE", columnDefinition = "DOUBLE PRECISION")
    private double instalmentsPaidTodate;
    @Column(name = "INSTALS_YR_TO_VALTN", columnDefinition = "DOUBLE PRECISION")
    private double instalmentsYrToValuation;
    @Column(name = "ISSUE_YEAR", columnDefinition = "NUMBER(4)")
    private int issueYear;
    @Column(name = "FEMALE_CUMMULATIVE", columnDefinition = "DOUBLE PRECISION")
    private double femaleCummulative;
    @Column(name = "MALE_CUMMULATIVE", columnDefinition = "DOUBLE PRECISION")
    private double maleCummulative;
    @Column(name = "AVG_CLIENT_AGE", columnDefinition = "DOUBLE PRECISION")
    private double averageClientAgeAtIssue;
    @Column(name = "AVG_MALE_CLIENT_AGE", columnDefinition = "DOUBLE PRECISION")
    private double averageMaleClientAgeAtIssue;
    @Column(name = "AVG_FEMALE_CLIENT_AGE", columnDefinition = "DOUBLE PRECISION")
    private double averageFemaleClientAgeAtIssue;
    /**
     * The field is a double but the column is a three-digit integer. When the schema comes from
     * this definition, a fractional age such as 42.6 is rounded to 43 by the database, and the
     * same holds for the male and female valuation ages below.
     */
    @Column(name = "AVG_CLIENT_AGE_VALTN", columnDefinition = "NUMBER(3)")
    private double averageClientAgeAtValuation;
    @Column(name = "AVG_MALE_AGE_VALTN", columnDefinition = "NUMBER(3)")
    private double averageMaleClientAgeAtValuation;
    @Column(name = "AVG_FEMALE_AGE_VALTN", columnDefinition = "NUMBER(3)")
    private double averageFemaleClientAgeAtValuation;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    /**
     * Defaults to an empty string, so getApprover returns non-null until a caller sets null
     * explicitly.
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * Leaves schemeSummaryID at 0 and reviewPeriod at "", so any two freshly built entities
     * compare equal until one key field is set.
     */
    public SchemeSumScheduleEntity(){
        reviewPeriod = "";        
    }

    /**
     * Two rows are equal when they share scheme summary and review period, even with different
     * primary keys. Null review periods compare equal only to each other.
     */
    @Override
    public boolean equals(Object object) {
        // instanceof also admits subclasses. Review periods compare by exact, case-sensitive
        // string equality, so "q1" and "Q1" are different rows.
        return (object instanceof SchemeSumScheduleEntity) && Objects.equals(((SchemeSumScheduleEntity) object).getReviewPeriod(), this.getReviewPeriod()) 
                && (((SchemeSumScheduleEntity) object).getSchemeSummaryID() == this.getSchemeSummaryID());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal rows always share a hash.
        // Changing reviewPeriod or schemeSummaryID while the entity sits in a hashed set leaves it
        // under its old bucket, and lookups then miss it.
        return Objects.hash(getReviewPeriod(), getSchemeSummaryID());
    }

    public long getSchemeSummarySchedID() {
        return schemeSummarySchedID;
    }

    public void setSchemeSummarySchedID(long schemeSummarySchedID) {
        this.schemeSummarySchedID = schemeSummarySchedID;
    }

    public long getSchemeSummaryID() {
        return schemeSummaryID;
    }

    public void setSchemeSummaryID(long schemeSummaryID) {
        this.schemeSummaryID = schemeSummaryID;
    }

    public String getReviewPeriod() {
        return reviewPeriod;
    }

    /**
     * Null is accepted. Objects.equals and Objects.hash both handle it, so equality and hashing
     * keep working.
     */
    public void setReviewPeriod(String reviewPeriod) {
        this.reviewPeriod = reviewPeriod;
    }

    public long getTotalPolicyCount() {
        return totalPolicyCount;
    }

    public void setTotalPolicyCount(long totalPolicyCount) {
        this.totalPolicyCount = totalPolicyCount;
    }

    public long getTotalMaleCount() {
        return totalMaleCount;
    }

    public void setTotalMaleCount(long totalMaleCount) {
        this.totalMaleCount = totalMaleCount;
    }

    public long getTotalFemaleCount() {
        return totalFemaleCount;
    }

    public void setTotalFemaleCount(long totalFemaleCount) {
        this.totalFemaleCount = totalFemaleCount;
    }

    public double getTotalLiability() {
        return totalLiability;
    }

    public void setTotalLiability(double totalLiability) {
        this.totalLiability = totalLiability;
    }

    public double getTotalPremiumReceived() {
        return totalPremiumReceived;
    }

    public void setTotalPremiumReceived(double totalPremiumReceived) {
        this.totalPremiumReceived = totalPremiumReceived;
    }

    public double getLiabilityPremiumQuotient() {
        return liabilityPremiumQuotient;
    }

    public void setLiabilityPremiumQuotient(double liabilityPremiumQuotient) {
        this.liabilityPremiumQuotient = liabilityPremiumQuotient;
    }

    public double getInstalmentsPaidTodate() {
        return instalmentsPaidTodate;
    }

    public void setInstalmentsPaidTodate(double instalmentsPaidTodate) {
        this.instalmentsPaidTodate = instalmentsPaidTodate;
    }

    public double getInstalmentsYrToValuation() {
        return instalmentsYrToValuation;
    }

    public void setInstalmentsYrToValuation(double instalmentsYrToValuation) {
        this.instalmentsYrToValuation = instalmentsYrToValuation;
    }

    public int getIssueYear() {
        return issueYear;
    }

    public void setIssueYear(int issueYear) {
        this.issueYear = issueYear;
    }

    public double getFemaleCummulative() {
        return femaleCummulative;
    }

    public void setFemaleCummulative(double femaleCummulative) {
        this.femaleCummulative = femaleCummulative;
    }

    public double getMaleCummulative() {
        return maleCummulative;
    }

    public void setMaleCummulative(double maleCummulative) {
        this.maleCummulative = maleCummulative;
    }

    public double getAverageClientAgeAtIssue() {
        return averageClientAgeAtIssue;
    }

    public void setAverageClientAgeAtIssue(double averageClientAgeAtIssue) {
        this.averageClientAgeAtIssue = averageClientAgeAtIssue;
    }

    public double getAverageMaleClientAgeAtIssue() {
        return averageMaleClientAgeAtIssue;
    }

    public void setAverageMaleClientAgeAtIssue(double averageMaleClientAgeAtIssue) {
        this.averageMaleClientAgeAtIssue = averageMaleClientAgeAtIssue;
    }

    public double getAverageFemaleClientAgeAtIssue() {
        return averageFemaleClientAgeAtIssue;
    }

    public void setAverageFemaleClientAgeAtIssue(double averageFemaleClientAgeAtIssue) {
        this.averageFemaleClientAgeAtIssue = averageFemaleClientAgeAtIssue;
    }

    public double getAverageClientAgeAtValuation() {
        return averageClientAgeAtValuation;
    }

    public void setAverageClientAgeAtValuation(double averageClientAgeAtValuation) {
        this.averageClientAgeAtValuation = averageClientAgeAtValuation;
    }

    public double getAverageMaleClientAgeAtValuation() {
        return averageMaleClientAgeAtValuation;
    }

    public void setAverageMaleClientAgeAtValuation(double averageMaleClientAgeAtValuation) {
        this.averageMaleClientAgeAtValuation = averageMaleClientAgeAtValuation;
    }

    public double getAverageFemaleClientAgeAtValuation() {
        return averageFemaleClientAgeAtValuation;
    }

    public void setAverageFemaleClientAgeAtValuation(double averageFemaleClientAgeAtValuation) {
        this.averageFemaleClientAgeAtValuation = averageFemaleClientAgeAtValuation;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public String getApprover() {
        return approver;
    }

    /**
     * Overrides the AbstractEntity setter. The value is stored unchanged, and null replaces the
     * empty-string default.
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    
    
}
