/*
 * JPA entity for one row of AGEWISE_TARIFF_RATE_TABLE, holding a rate value for a tariff at a
 * given age and policy term. The constructor switches off the inherited audit trail for every
 * instance.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AGEWISE_TARIFF_RATE_TABLE")
public class AgewiseInsureTariffTableEntity extends AbstractEntity implements Serializable
{
	/**
	 * Surrogate key; equals does not look at it.
	 */
	@Id
	@Column(name = "RATE_TABLE_ID", columnDefinition="NUMBER(12)")
	private long rateTableID = 0;
	
	@Column(name = "TARIFF_RATE_ID", columnDefinition="NUMBER(12)")
	private long tariffRateID = 0;
	
	@Column(name = "TRF_AGE", columnDefinition="NUMBER(10)")
	private int age = 0;

	@Column(name = "POLICY_TERM", columnDefinition="NUMBER(10)")
	private int policyTerm = 0;
	
	@Column(name = "RATE_VALUE", columnDefinition="DOUBLE PRECISION")
	private double rateValue = 0.0d;

	public AgewiseInsureTariffTableEntity()
	{
		setSuppressAuditTrail(true);
	}
	
	/**
	 * Rows are equal when tariff, age and policy term match, whatever their table ID or rate
	 * value, so two rates for the same combination count as duplicates.
	 */
	@Override
	public boolean equals(Object o) 
	{
		return (o instanceof AgewiseInsureTariffTableEntity) && 
			   (((AgewiseInsureTariffTableEntity)o).getTariffRateID() == getTariffRateID()) && 
			   (((AgewiseInsureTariffTableEntity)o).getAge() == getAge()) && 
			   (((AgewiseInsureTariffTableEntity)o).getPolicyTerm() == getPolicyTerm());
	}

	public long getRateTableID() 
	{
		return rateTableID;
	}

	public void setRateTableID(long rateTableID) 
	{
		this.rateTableID = rateTableID;
	}

	public long getTariffRateID() 
	{
		return tariffRateID;
	}

	public void setTariffRateID(long tariffRateID) 
	{
		this.tariffRateID = tariffRateID;
	}

	public int getAge()
	{
		return age;
	}

	public void setAge(int age) 
	{
		this.age = age;
	}

	public int getPolicyTerm() 
	{
		return policyTerm;
	}

	public void setPolicyTerm(int policyTerm) 
	{
		this.policyTerm = policyTerm;
	}

	public double getRateValue() 
	{
		return rateValue;
	}

	public void setRateValue(double rateValue)
	{
		this.rateValue = rateValue;
	}

	@Override
	public void setApprover(String approver) 
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
