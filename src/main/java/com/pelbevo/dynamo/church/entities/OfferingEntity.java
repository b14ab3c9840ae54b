/*
 * JPA entity for the CHURCH_OFFERING table, holding an offering's ID, the ID of its service, a
 * description, an approval status and the approver's name. The member-offering list, the
 * service-offering list and the action trail are declared transient, so JPA does not store them
 * and Java serialization skips them. They live only in memory and must be filled by callers
 * through their setters.
 */
package com.pelbevo.dynamo.church.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.church.activities.entities.MemberOfferingEntity;
import com.pelbevo.dynamo.church.activities.entities.ServiceOfferingEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CHURCH_OFFERING")
public class OfferingEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name = "OFFERING_ID", columnDefinition = "Number(20)")
	private long offeringID;
	@Column(name = "SERVICE_ID", columnDefinition = "Number(20)")
	private long serviceID;
	@Column(name = "OFFERING_DESC", columnDefinition = "Varchar2(100)")
	private String offeringDesc;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int  approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Starts as a fresh instance so the getter returns an object until a setter replaces it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();	
	/**The list of members that constitute this offering*/
	private transient List<MemberOfferingEntity> memberOfferingList;
	/**The list of service that have been credited for this offering*/
	private transient List<ServiceOfferingEntity> serviceOfferingList;
	
	public OfferingEntity()
	{
		// An ID of 0 marks an offering that equals() treats as having no identity yet.
		offeringID = 0;
		serviceID = 0;
		offeringDesc = "";
	}

	@Override
	public boolean equals(Object obj)
	{
		// Offerings with IDs 5 and 5 are equal; with IDs 0 and 0 they are not, and one with ID 0
		// is not even equal to itself.
		return (obj instanceof OfferingEntity) && (((OfferingEntity)obj).getOfferingID() == this.getOfferingID()) && this.getOfferingID() > 0;
	}

	public long getOfferingID()
	{
		return offeringID;
	}

	public void setOfferingID(long offeringID)
	{
		this.offeringID = offeringID;
	}

	public String getOfferingDesc()
	{
		return offeringDesc;
	}

	public void setOfferingDesc(String offeringDesc)
	{
		this.offeringDesc = offeringDesc;
	}

	public long getServiceID()
	{
		return serviceID;
	}

	public void setServiceID(long serviceID)
	{
		this.serviceID = serviceID;
	}

	public List<MemberOfferingEntity> getMemberOfferingList()
	{
		return memberOfferingList;
	}

	public void setMemberOfferingList(List<MemberOfferingEntity> memberOfferingList)
	{
		this.memberOfferingList = memberOfferingList;
	}

	public List<ServiceOfferingEntity> getServiceOfferingList()
	{
		return serviceOfferingList;
	}

	public void setServiceOfferingList(List<ServiceOfferingEntity> serviceOfferingList)
	{
		this.serviceOfferingList = serviceOfferingList;
	}

	public int getApprovalStatusID()
	{
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID)
	{
		this.approvalStatusID = approvalStatusID;
	}

	public String getApprover()
	{
		return approver;
	}
	
	/**
	 * Overrides a setter inherited through AbstractEntity.
	 */
	@Override
	public void setApprover(String approver)
	{
		this.approver = approver;
	}
	
	public BusinessActionTrailEntity getActionTrail()
	{
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail)
	{
		this.actionTrail = actionTrail;
	}
}
