/*
 * JPA entity for AGEWISE_TARIFF_RATE_TABLE rows, each holding one rate value for a tariff rate ID,
 * age and policy term, keyed separately by a rate table ID. The constructor suppresses the audit
 * trail. Equality is defined by the tariff, age and term triple, and setApprover always throws.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AGEWISE_TARIFF_RATE_TABLE")
public class AgewiseTariffTableEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "RATE_TABLE_ID", columnDefinition = "NUMBER(12)")
    private long rateTableID = 0;
    @Column(name = "TARIFF_RATE_ID", columnDefinition = "NUMBER(12)")
    private long tariffRateID = 0;
    @Column(name = "TRF_AGE", columnDefinition = "NUMBER(10)")
    private int age = 0;
    @Column(name = "POLICY_TERM", columnDefinition = "NUMBER(10)")
    private int policyTerm = 0;
    @Column(name = "RATE_VALUE", columnDefinition = "DOUBLE PRECISION")
    private double rateValue = 0.0;

    public AgewiseTariffTableEntity() {
        setSuppressAuditTrail(true);
    }

    /**
     * Compares tariff rate ID, age and policy term only, not the key or the rate. Rows with keys 1
     * and 2, both for tariff 7, age 30 and term 10, are equal even with rates 0.5 and 0.6, so
     * equals-based list lookups treat them as one row.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof AgewiseTariffTableEntity)
                && ((AgewiseTariffTableEntity) o).getTariffRateID() == getTariffRateID()
                && ((AgewiseTariffTableEntity) o).getAge() == getAge()
                && ((AgewiseTariffTableEntity) o).getPolicyTerm() == getPolicyTerm();
    }

    public long getRateTableID() {
        return rateTableID;
    }

    public void setRateTableID(long rateTableID) {
        this.rateTableID = rateTableID;
    }

    public long getTariffRateID() {
        return tariffRateID;
    }

    public void setTariffRateID(long tariffRateID) {
        this.tariffRateID = tariffRateID;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(int policyTerm) {
        this.policyTerm = policyTerm;
    }

    public double getRateValue() {
        return rateValue;
    }

    public void setRateValue(double rateValue) {
        this.rateValue = rateValue;
    }

    /**
     * Any call throws UnsupportedOperationException; these rows carry no approver.
     */
    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
