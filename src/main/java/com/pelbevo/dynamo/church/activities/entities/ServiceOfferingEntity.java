/*
 * Maps a row of SERVICE_OFFERING, which ties a church service ID to an offering ID and an offering
 * type ID, together with the approval status and approver name. Three transient companions ride
 * along without being stored: a money entry, a member offering and a type description. The
 * constructor sets them up through initializeTransientFields. Building one instance also builds an
 * OfferingMoneyEntity, which in turn creates its own cheque and action trail objects. Equality
 * compares the primary key only.
 */
package com.pelbevo.dynamo.church.activities.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SERVICE_OFFERING")
public class ServiceOfferingEntity extends AbstractEntity implements Serializable {
	
	
	/**
	 * Number(20) allows 20 digits, more than the 19 digits of the largest long, so any long ID
	 * fits the column.
	 */
	@Id
	@Column(name = "SERVICE_OFFERING_ID", columnDefinition = "Number(20)")
	private long serviceOfferingID;
	@Column(name = "CHURCH_SERVICE_ID", columnDefinition = "Number(20)")
	private long churchServiceID;
	@Column(name = "OFFERING_ID", columnDefinition = "Number(20)")
	private long offeringID;
	@Column(name = "OFFERING_TYPE_ID", columnDefinition = "Number(2)")
	private int offeringTypeID;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * Not persisted. Nothing in this class copies offeringID or any other key into this object, so
	 * linking it to the row is left to whoever sets it.
	 */
	private transient OfferingMoneyEntity offeringMoney;
	private transient String offeringTypeDesc;
	private transient MemberOfferingEntity memberOffering;
	
	public ServiceOfferingEntity() {
		super();
		serviceOfferingID = 0;
		churchServiceID = 0;
		offeringID = 0;
		offeringTypeID = 0;
		// Because this is a public method, the same defaults can be reapplied after construction,
		// for example to an instance whose transient fields came back null from Java
		// deserialization.
		initializeTransientFields();
	}
	
	/**
	 * Each call replaces all three transient fields with new empty values, discarding any money
	 * entry or member offering already attached.
	 */
	public void initializeTransientFields() {
		offeringMoney = new OfferingMoneyEntity();
		offeringTypeDesc = "";
		memberOffering = new MemberOfferingEntity();
	}
	

	@Override
	public boolean equals(Object obj) {
		// There is no positive-ID test here, unlike OfferingMoneyEntity, so two new instances that
		// both hold ID 0 compare equal.
		return ((obj instanceof ServiceOfferingEntity) && ((ServiceOfferingEntity)obj).getServiceOfferingID() == getServiceOfferingID());
	}

	
	public long getServiceOfferingID() {
		return serviceOfferingID;
	}

	public void setServiceOfferingID(long serviceOfferingID) {
		this.serviceOfferingID = serviceOfferingID;
	}

	public int getOfferingTypeID() {
		return offeringTypeID;
	}

	public void setOfferingTypeID(int offeringTypeID) {
		this.offeringTypeID = offeringTypeID;
	}


	public long getChurchServiceID() {
		return churchServiceID;
	}


	public void setChurchServiceID(long churchServiceID) {
		this.churchServiceID = churchServiceID;
	}


	public OfferingMoneyEntity getOfferingMoney() {
		return offeringMoney;
	}


	public void setOfferingMoney(OfferingMoneyEntity offeringMoney) {
		this.offeringMoney = offeringMoney;
	}


	public String getOfferingTypeDesc() {
		return offeringTypeDesc;
	}


	public void setOfferingTypeDesc(String offeringTypeDesc) {
		this.offeringTypeDesc = offeringTypeDesc;
	}


	public MemberOfferingEntity getMemberOffering() {
		return memberOffering;
	}


	public void setMemberOffering(MemberOfferingEntity memberOffering) {
		this.memberOffering = memberOffering;
	}


	public long getOfferingID() {
		return offeringID;
	}


	public void setOfferingID(long offeringID) {
		this.offeringID = offeringID;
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


	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}


	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	
	
	
	
	
	
	

}
