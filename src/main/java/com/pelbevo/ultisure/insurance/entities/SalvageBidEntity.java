package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The Class SalvageBidEntity.
 */
@Entity
@Table(name="SALVAGE_BID")
public class SalvageBidEntity extends AbstractEntity implements Serializable{
	
	/** The bid number. */
	@Id
	@Column(name="BID_NUMBER", columnDefinition="VARCHAR2(15)")
	private String bidNumber;
	
	/** The bidder name. */
	@Column(name = "BIDDER_NAME", columnDefinition="VARCHAR2(100)")
	private String bidderName;	
	
	/** The bid amount. */
	@Column(name = "BID_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private BigDecimal bidAmount;	
	
	/** The phone number. */
	@Column(name = "PHONE_NUMBER", columnDefinition="VARCHAR2(15)")
	private String phoneNumber;	
	
	/** The email address. */
	@Column(name = "EMAIL_ADDR", columnDefinition="VARCHAR2(100)")
	private String emailAddress;	

	/** The bid date. */
	@Column(name = "BID_DATE", columnDefinition="DATE")
	private Date bidDate;	
	
	/** The salvage id. */
	@Column(name="SALVAGE_ID",columnDefinition="Number(12)")
	private long salvageID;	
	
	/** The approval status id. */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;	


	/** The approver. */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/** The action trail. */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Instantiates a new salvage bid entity.
	 */
	public SalvageBidEntity() {
		// Strings start empty and the amount starts at zero, so getters return non-null values on
		// a new instance. approvalStatusID keeps Java's default of 0.
		super();
		this.bidNumber = "";
		this.bidderName = "";
		this.bidAmount = BigDecimal.ZERO;
		this.phoneNumber = "";
		this.emailAddress = "";
		// bidDate is the only field left null here, so code that formats or compares it must check
		// for null first.
		this.bidDate = null;
		// salvageID links the bid to a salvage by number only; no relationship mapping loads the
		// salvage itself.
		this.salvageID = 0;
	}

	/**
	 * Gets the bid number.
	 *
	 * @return the bid number
	 */
	public String getBidNumber() {
		return bidNumber;
	}

	/**
	 * Sets the bid number.
	 *
	 * @param bidNumber
	 *            the new bid number
	 */
	public void setBidNumber(String bidNumber) {
		// bidNumber is the primary key. JPA does not allow changing it on a managed entity, so set
		// it before the first persist.
		this.bidNumber = bidNumber;
	}

	/**
	 * Gets the bidder name.
	 *
	 * @return the bidder name
	 */
	public String getBidderName() {
		return bidderName;
	}

	/**
	 * Sets the bidder name.
	 *
	 * @param bidderName
	 *            the new bidder name
	 */
	public void setBidderName(String bidderName) {
		this.bidderName = bidderName;
	}

	/**
	 * Gets the bid amount.
	 *
	 * @return the bid amount
	 */
	public BigDecimal getBidAmount() {
		return bidAmount;
	}

	/**
	 * Sets the bid amount.
	 *
	 * @param bidAmount
	 *            the new bid amount
	 */
	public void setBidAmount(BigDecimal bidAmount) {
		this.bidAmount = bidAmount;
	}

	/**
	 * Gets the phone number.
	 *
	 * @return the phone number
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Sets the phone number.
	 *
	 * @param phoneNumber
	 *            the new phone number
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Gets the email address.
	 *
	 * @return the email address
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * Sets the email address.
	 *
	 * @param emailAddress
	 *            the new email address
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Gets the bid date.
	 *
	 * @return the bid date
	 */
	public Date getBidDate() {
		// java.sql.Date is mutable and the stored instance is returned as is. Changing it through
		// the caller alters this bid, and the setter likewise keeps the caller's instance.
		return bidDate;
	}

	/**
	 * Sets the bid date.
	 *
	 * @param bidDate
	 *            the new bid date
	 */
	public void setBidDate(Date bidDate) {
		this.bidDate = bidDate;
	}

	/**
	 * Gets the salvage id.
	 *
	 * @return the salvage id
	 */
	public long getSalvageID() {
		return salvageID;
	}

	/**
	 * Sets the salvage id.
	 *
	 * @param salvageID
	 *            the new salvage id
	 */
	public void setSalvageID(long salvageID) {
		this.salvageID = salvageID;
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
