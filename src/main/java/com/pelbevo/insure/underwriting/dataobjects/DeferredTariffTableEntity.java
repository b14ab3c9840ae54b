/*
 * One rate cell of the deferred annuity table, placed by product code, current age and effective
 * age, with its rate value and the tariffRateID of the tariff it belongs to.
 * AnnuityTariffRateEntity.findDeferredTariffRateEntry walks these cells grouped by product, then
 * by current age, and matches on effective age. equals and hashCode both use tariffRateID, current
 * age and effective age, so equal cells hash alike.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Data model containing a deferred tariff rate for a single data element in
 * the Annuity Rate Table. A data element in the Rate table is a rate entry for
 * a specific current and effective age in a specific product.
 */
@Entity
@Table(name = "DEFERRED_TARIFF_RATE_TABLE")
public class DeferredTariffTableEntity extends AbstractEntity implements Serializable {

	/**
	 * This is the primary key, but it takes no part in equals or hashCode.
	 */
	@Id
	@Column(name = "RATE_TABLE_ID", columnDefinition = "NUMBER(12)")
	private long rateTableID;
	@Column(name = "TARIFF_RATE_ID", columnDefinition = "NUMBER(12)")
	private long tariffRateID;
	/**
	 * equals does not compare this field, but the lookup in AnnuityTariffRateEntity picks a
	 * product group by the code of the group's first cell.
	 */
	@Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(10)")
	private String productCode;
	@Column(name = "TRF_CURR_AGE", columnDefinition = "NUMBER(10)")
	private int currentAge;
	@Column(name = "TRF_EFCTV_AGE", columnDefinition = "NUMBER(10)")
	private int effectiveAge;
	@Column(name = "RATE_VALUE", columnDefinition = "DOUBLE PRECISION")
	private double rateValue;

	public DeferredTariffTableEntity() {
		super();
		this.rateTableID = 0;
		this.tariffRateID = 0;
		this.productCode = "";
		this.currentAge = 0;
		this.effectiveAge = 0;
		this.rateValue = 0d;
		this.setSuppressAuditTrail(true);
	}

	@Override
	public boolean equals(Object o) {
		// Cells with tariffRateID 7, current age 60 and effective age 65 are equal even if their
		// product codes, rate values or row ids differ.
		return o instanceof DeferredTariffTableEntity
				&& ((DeferredTariffTableEntity) o).getTariffRateID() == this.getTariffRateID()
				&& ((DeferredTariffTableEntity) o).getCurrentAge() == this.getCurrentAge()
				&& ((DeferredTariffTableEntity) o).getEffectiveAge() == this.getEffectiveAge();
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal cells land in the same hash
		// bucket.
		return Objects.hash(this.getTariffRateID(), this.getCurrentAge(), this.getEffectiveAge());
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

	public double getRateValue() {
		return rateValue;
	}

	public void setRateValue(double rateValue) {
		this.rateValue = rateValue;
	}

	public int getCurrentAge() {
		return currentAge;
	}

	public void setCurrentAge(int currentAge) {
		this.currentAge = currentAge;
	}

	public int getEffectiveAge() {
		return effectiveAge;
	}

	public void setEffectiveAge(int effectiveAge) {
		this.effectiveAge = effectiveAge;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	@Override
	public void setApprover(String approver) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
