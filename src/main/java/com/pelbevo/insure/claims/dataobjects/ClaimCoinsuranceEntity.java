/*
 * Maps one coinsurance share onto its table's columns with JPA annotations, and gives each field a
 * plain getter and setter. Only the annotated fields are stored. The action trail and company name
 * are Java transient, so they live only on the in-memory instance and are dropped on serialization
 * too.
 */
package com.pelbevo.insure.claims.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One coinsurer's share of a claim or surrender, persisted as a row of CLAIM_COINSURANCE and found
 * by claimNumber. The company name is a lookup copy and is not stored.
 */
@Entity
@Table(name = "CLAIM_COINSURANCE")
public class ClaimCoinsuranceEntity extends AbstractEntity implements Serializable {

	/**
	 * There is no generated-value annotation, so the caller must assign the ID before the row is
	 * persisted.
	 */
	@Id
	@Column(name = "COINSURANCE_ID", columnDefinition = "NUMBER(10)")
	private int coinsuranceID;

	@Column(name = "CLAIM_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String claimNumber;

	@Column(name = "COMPANY_CODE", columnDefinition = "VARCHAR2(10)")
	private String companyCode;

	/**
	 * The field is named percentage, but it is stored in the column PERCENT.
	 */
	@Column(name = "PERCENT", columnDefinition = "DOUBLE PRECISION")
	private double percentage;

	@Column(name = "AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double amount;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	/**
	 * Starts empty rather than null, like the strings the constructor sets.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	/**
	 * Each instance starts with a fresh trail of its own. It is never stored, and setActionTrail
	 * replaces it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	private transient String companyName;

	/**
	 * ID 0 marks a share not yet saved. Strings start empty, so a fresh instance adds no criterion
	 * to a query by example.
	 */
	public ClaimCoinsuranceEntity() {
		this.claimNumber = "";
		this.companyCode = "";
		this.companyName = "";
	}

	public int getCoinsuranceID() {
		return coinsuranceID;
	}

	public void setCoinsuranceID(int coinsuranceID) {
		this.coinsuranceID = coinsuranceID;
	}

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public double getPercentage() {
		return percentage;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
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
	 * Overrides a setApprover from the AbstractEntity hierarchy, so code that holds the base type
	 * still sets this entity's approver.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
}
