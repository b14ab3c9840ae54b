package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class SurplusTreatyEntity.
 */
@Entity
@Table(name="SURPLUS_TREATY")
public class SurplusTreatyEntity extends AbstractEntity implements Serializable{
	
	/** The treaty id. */
	@Id
	@Column(name = "TREATY_ID", columnDefinition = "NUMBER(12)")
	private long treatyID;	
	
	
	/** The arrangement id. */
	@Column(name = "ARRANGEMENT_ID", columnDefinition = "NUMBER(12)")
	private long arrangementID;	
	
	
	/** The insurer portion. */
	@Column(name = "INSURER_PORTION", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal insurerPortion;	
	
	
	/** The reinsurer portion. */
	@Column(name = "REINSURER_PORTION", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal reinsurerPortion;	
	

	/** The premium threshold. */
	@Column(name = "PREMIUM_THRESHOLD", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal premiumThreshold;	
	
	
	/** The approval status id. */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;	
	

	/** The approver. */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver ="";
	

	/** The action trail. */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	

	
	/**
	 * Instantiates a new surplus treaty entity.
	 */
	public SurplusTreatyEntity() {
		// All three amounts start at zero and both IDs at 0, so getters never return null on a new
		// instance. approvalStatusID keeps Java's default of 0.
		super();
		this.treatyID = 0;
		this.arrangementID = 0;
		this.insurerPortion = BigDecimal.ZERO;
		this.reinsurerPortion = BigDecimal.ZERO;
		this.premiumThreshold = BigDecimal.ZERO;		
	}

	/**
	 * Gets the treaty id.
	 *
	 * @return the treaty id
	 */
	public long getTreatyID() {
		return treatyID;
	}

	/**
	 * Sets the treaty id.
	 *
	 * @param treatyID
	 *            the new treaty id
	 */
	public void setTreatyID(long treatyID) {
		this.treatyID = treatyID;
	}

	/**
	 * Gets the arrangement id.
	 *
	 * @return the arrangement id
	 */
	public long getArrangementID() {
		return arrangementID;
	}

	/**
	 * Sets the arrangement id.
	 *
	 * @param arrangementID
	 *            the new arrangement id
	 */
	public void setArrangementID(long arrangementID) {
		// arrangementID is stored as a plain number; no relationship mapping loads the
		// arrangement.
		this.arrangementID = arrangementID;
	}

	/**
	 * Gets the insurer portion.
	 *
	 * @return the insurer portion
	 */
	public BigDecimal getInsurerPortion() {
		return insurerPortion;
	}

	/**
	 * Sets the insurer portion.
	 *
	 * @param insurerPortion
	 *            the new insurer portion
	 */
	public void setInsurerPortion(BigDecimal insurerPortion) {
		// Values are stored as given. Nothing here checks the range of either portion or how the
		// insurer and reinsurer portions relate.
		this.insurerPortion = insurerPortion;
	}

	/**
	 * Gets the reinsurer portion.
	 *
	 * @return the reinsurer portion
	 */
	public BigDecimal getReinsurerPortion() {
		return reinsurerPortion;
	}

	/**
	 * Sets the reinsurer portion.
	 *
	 * @param reinsurerPortion
	 *            the new reinsurer portion
	 */
	public void setReinsurerPortion(BigDecimal reinsurerPortion) {
		this.reinsurerPortion = reinsurerPortion;
	}

	/**
	 * Gets the premium threshold.
	 *
	 * @return the premium threshold
	 */
	public BigDecimal getPremiumThreshold() {
		return premiumThreshold;
	}

	/**
	 * Sets the premium threshold.
	 *
	 * @param premiumThreshold
	 *            the new premium threshold
	 */
	public void setPremiumThreshold(BigDecimal premiumThreshold) {
		// Setting null replaces the zero default, so callers doing arithmetic on the getter's
		// result must then handle null.
		this.premiumThreshold = premiumThreshold;
	}

	/**
	 * Gets the approval status id.
	 *
	 * @return the approval status id
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * Sets the approval status id.
	 *
	 * @param approvalStatusID
	 *            the new approval status id
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * Gets the approver.
	 *
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/* (non-Javadoc)
	 * @see com.pelbevo.abstractobjects.AbstractEntity#setApprover(java.lang.String)
	 */
	@Override
	public void setApprover(String approver) {
		// Overrides the AbstractEntity setter so the name is kept in this entity's APPROVER_NAME
		// column.
		this.approver = approver;
	}
	
	/**
	 * Gets the action trail.
	 *
	 * @return the action trail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		// The trail is transient and never stored. It is null after Java deserialization, because
		// field initializers do not run on that path.
		return actionTrail;
	}
	
	/**
	 * Sets the action trail.
	 *
	 * @param actionTrail the new action trail
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}	
	
}
