/*
 * Keeps the beneficiary list that one endorsement sets, keyed by the endorsement number, while the
 * list and the parent endorsement live only in memory as transient fields. The constructor starts
 * with an empty number, an empty list and a new endorsement, and equality depends on the
 * endorsement number alone.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.ClientBeneficiaryEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @code BeneficiaryEndorsementEntity is a data model for storing the
 *       beneficiaries changed by an endorsement.
 */
@Entity
@Table(name = "BENEFC_ENDORSEMENT")
public class BeneficiaryEndorsementEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "ENDORSEMENT_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String endorsementNumber;
	/**
	 * Transient, so neither JPA nor Java serialization carries it; only the endorsement number is
	 * stored in this table.
	 */
	private transient List<ClientBeneficiaryEntity> beneficiaryList;
	private transient EndorsementEntity endorsement;

	public BeneficiaryEndorsementEntity() {
		super();
		this.endorsementNumber = "";
		this.beneficiaryList = new ArrayList<>();
		this.endorsement = new EndorsementEntity();
		this.setSuppressAuditTrail(true);
	}

	@Override
	public boolean equals(Object o) {
		// Calls equals on the argument's endorsement number, so that number must not be null.
		return o instanceof BeneficiaryEndorsementEntity
				&& ((BeneficiaryEndorsementEntity) o).getEndorsementNumber().equals(this.getEndorsementNumber());
	}

	public String getEndorsementNumber() {
		return endorsementNumber;
	}

	public void setEndorsementNumber(String endorsementNumber) {
		this.endorsementNumber = endorsementNumber;
	}

	public List<ClientBeneficiaryEntity> getBeneficiaryList() {
		return beneficiaryList;
	}

	public void setBeneficiaryList(List<ClientBeneficiaryEntity> beneficiaryList) {
		this.beneficiaryList = beneficiaryList;
	}

	public EndorsementEntity getEndorsement() {
		return endorsement;
	}

	public void setEndorsement(EndorsementEntity endorsement) {
		this.endorsement = endorsement;
	}

	@Override
	public void setApprover(String approver) {
		// Always throws, so callers must not set an approver on this entity.
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
