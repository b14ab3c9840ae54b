/*
 * Holds one rate of IMM_TARIFF_RATE_TABLE: the rate value for a tariff, age and product code,
 * keyed by its own table ID. Fields start at 0 or empty, and the constructor turns the inherited
 * audit-trail setting off. Equality uses the tariff, age and product-code triple rather than the
 * key.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "IMM_TARIFF_RATE_TABLE")
public class ImmediateTariffTableEntity extends AbstractEntity implements Serializable{
    
    /**
     * No generation strategy is declared, so callers set this key.
     */
    @Id
    @Column(name = "RATE_TABLE_ID", columnDefinition = "NUMBER(12)")
    private long rateTableID = 0;
    @Column(name = "TARIFF_RATE_ID", columnDefinition = "NUMBER(12)")
    private long tariffRateID = 0;
    @Column(name = "TRF_AGE", columnDefinition = "NUMBER(10)")
    private int age = 0;
    @Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(10)")
    private String productCode = "";
    @Column(name = "RATE_VALUE", columnDefinition = "DOUBLE PRECISION")
    private double rateValue = 0d;

    public ImmediateTariffTableEntity() {
        this.setSuppressAuditTrail(true);
    }

    @Override
    public boolean equals(Object obj) {
        // Ignores rateTableID and rateValue. Rows (ID 1, tariff 5, age 60, code "P1", 0.02) and
        // (ID 9, tariff 5, age 60, code "P1", 0.03) are equal, while changing any one of tariff,
        // age or code makes them unequal.
        return (obj instanceof ImmediateTariffTableEntity) ? ((ImmediateTariffTableEntity) obj).getTariffRateID() == this.getTariffRateID()
                && ((ImmediateTariffTableEntity) obj).getAge() == this.getAge()
                && ((ImmediateTariffTableEntity) obj).getProductCode().equals(this.getProductCode()): false;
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getRateValue() {
        return rateValue;
    }

    public void setRateValue(double rateValue) {
        this.rateValue = rateValue;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
