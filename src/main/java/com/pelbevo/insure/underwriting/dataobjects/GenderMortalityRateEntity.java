/*
 * Holds one age's row of GENDER_MORTALITY: a male and a female mortality rate for that age, plus
 * an approval status and an approver. The constructor zeroes the numbers and turns the inherited
 * audit-trail setting off. Equality is decided by age rather than by the row ID.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GENDER_MORTALITY")
public class GenderMortalityRateEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "MORTALITY_RATE_ID", columnDefinition = "Number(5)")
    private int mortalityRateID;
    /**
     * Age, up to three digits per the column definition, and the only field that equals compares.
     */
    @Column(name = "GENDER_AGE", columnDefinition = "NUMBER(3)")
    private int age;
    /**
     * Both rates are plain doubles with no range check here, and both default to 0.
     */
    @Column(name = "MALE_MORTALITY", columnDefinition = "DOUBLE PRECISION")
    private double maleMortalityRate;
    @Column(name = "FEMALE_MORTALITY", columnDefinition = "DOUBLE PRECISION")
    private double femaleMortalityRate;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    public GenderMortalityRateEntity() {
        this.mortalityRateID = 0;
        this.age = 0;
        this.maleMortalityRate = 0;
        this.femaleMortalityRate = 0;
        this.setSuppressAuditTrail(true);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only age, so rows with IDs 1 and 2 that both hold age 40 are equal even when
        // their rates differ. List.contains or indexOf, given an instance with only age 40 set,
        // therefore finds the age-40 row.
        return (obj instanceof GenderMortalityRateEntity)?((GenderMortalityRateEntity)obj).getAge() == this.getAge():false;
    }
    
    public int getMortalityRateID() {
        return mortalityRateID;
    }

    public void setMortalityRateID(int mortalityRateID) {
        this.mortalityRateID = mortalityRateID;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getMaleMortalityRate() {
        return maleMortalityRate;
    }

    public void setMaleMortalityRate(double maleMortalityRate) {
        this.maleMortalityRate = maleMortalityRate;
    }

    public double getFemaleMortalityRate() {
        return femaleMortalityRate;
    }

    public void setFemaleMortalityRate(double femaleMortalityRate) {
        this.femaleMortalityRate = femaleMortalityRate;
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

    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

}
