/*
 * Maps one row of the GENDER_MORTALITY_ALM table to a JPA entity holding an age, a male and a
 * female mortality rate, and approval fields, read and written through plain getters and setters.
 * Equality and hashing use only the age. Collections therefore treat two rows for the same age as
 * one entry, even when their ids or rates differ.
 */
package com.pelbevo.finance.alm.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GENDER_MORTALITY_ALM")
public class GenderMortalityRateALMEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name = "MORTALITY_RATE_ID", columnDefinition = "Number(5)")
	private int mortalityRateID;
	
	@Column(name = "GENDER_AGE", columnDefinition = "NUMBER(3)")
	private int age;
	
	@Column(name = "MALE_MORTALITY", columnDefinition = "DOUBLE PRECISION")
	private double maleMortalityRate;
	
	@Column(name = "FEMALE_MORTALITY", columnDefinition = "DOUBLE PRECISION")
	private double femaleMortalityRate;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * approvalStatusID is not set here and keeps Java's default of 0, while approver keeps its
	 * empty-string initializer.
	 */
	public GenderMortalityRateALMEntity() {
		this.mortalityRateID = 0;
		this.age = 0;
		this.maleMortalityRate = 0d;
		this.femaleMortalityRate = 0d;
		this.setSuppressAuditTrail(true);
	}

	@Override
	public boolean equals(Object object) {
		// instanceof is false for null, so equals(null) returns false, and subclasses also pass
		// this check. For example, rows with ids 1 and 2 that both have age 65 are equal, and a
		// HashSet keeps only the first one added.
		if(object instanceof GenderMortalityRateALMEntity) {
			return ((GenderMortalityRateALMEntity)object).getAge() == this.age;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Returning the age keeps hashCode consistent with equals, since equal ages give equal
		// hashes; age 65 hashes to 65.
		return this.age;
	}
	
	/**
	 * @return the mortalityRateID
	 */
	public int getMortalityRateID() {
		return mortalityRateID;
	}

	/**
	 * @param mortalityRateID the mortalityRateID to set
	 */
	public void setMortalityRateID(int mortalityRateID) {
		this.mortalityRateID = mortalityRateID;
	}

	/**
	 * @return the age
	 */
	public int getAge() {
		return age;
	}

	/**
	 * @param age the age to set
	 */
	public void setAge(int age) {
		this.age = age;
	}

	/**
	 * @return the maleMortalityRate
	 */
	public double getMaleMortalityRate() {
		return maleMortalityRate;
	}

	/**
	 * @param maleMortalityRate the maleMortalityRate to set
	 */
	public void setMaleMortalityRate(double maleMortalityRate) {
		this.maleMortalityRate = maleMortalityRate;
	}

	/**
	 * @return the femaleMortalityRate
	 */
	public double getFemaleMortalityRate() {
		return femaleMortalityRate;
	}

	/**
	 * @param femaleMortalityRate the femaleMortalityRate to set
	 */
	public void setFemaleMortalityRate(double femaleMortalityRate) {
		this.femaleMortalityRate = femaleMortalityRate;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/**
	 * @param approver the approver to set
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
}
