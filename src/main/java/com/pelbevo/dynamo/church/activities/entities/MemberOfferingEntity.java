/*
 * Maps one MEMBER_OFFERING row that ties a member code to a service offering ID, with approval
 * status and approver fields. The constructor zeroes the ID, blanks the member code and calls
 * initializeTransientFields, which gives the unpersisted member name an empty value. equals treats
 * the pair of offering ID and member code as identity, although only the offering ID is marked as
 * the primary key.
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
@Table(name="MEMBER_OFFERING")
public class MemberOfferingEntity extends AbstractEntity implements Serializable {

	
	@Id
	@Column(name = "SERVICE_OFFERING_ID", columnDefinition = "Number(20)")
	private long serviceOfferingID;
	@Column(name = "MEMBER_CODE", columnDefinition = "Varchar2(20)")
	private String memberCode;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	
	/**
	 * Kept only in memory for display and never written to the table.
	 */
	private transient String memberName;


	
	public MemberOfferingEntity() {
		this.serviceOfferingID = 0;
		this.memberCode = "";
		initializeTransientFields();
	}
	
    /**
     * Sets memberName to an empty string. It can be called again on an instance whose transient
     * field is null, such as one restored by Java serialization.
     */
    public void initializeTransientFields()
    {
    	setMemberName("");
    }
	
	/**
	 * Needs both the offering ID and the member code to match. IDs 3 and 3 with codes "A1" and
	 * "B2" are not equal. With no check for a positive ID, two fresh instances, both (0, ""), are
	 * equal.
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof MemberOfferingEntity && 
				((MemberOfferingEntity)object).getServiceOfferingID() == this.getServiceOfferingID() && 
				((MemberOfferingEntity)object).getMemberCode().equals(this.getMemberCode());
	}



	public long getServiceOfferingID() {
		return serviceOfferingID;
	}
	public void setServiceOfferingID(long serviceOfferingID) {
		this.serviceOfferingID = serviceOfferingID;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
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
