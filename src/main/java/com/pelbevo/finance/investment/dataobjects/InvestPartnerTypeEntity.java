/*
 * Maps one row of the INVESTMT_PARTNER table, keyed by a numeric partner type ID, to a JPA entity
 * that carries a name, a description, the ID of an investment asset type, an approval status and
 * an approver. The constructor fills every field with 0 or an empty string and creates a fresh
 * action trail, so the string getters return non-null values until a setter passes null. The asset
 * type name and the action trail are declared transient, so they are neither stored in the table
 * nor written by Java serialization.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INVESTMT_PARTNER")
public class InvestPartnerTypeEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "PARTNER_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long partnerTypeID;

	@Column(name = "PARTNER_TYPE_NAME", columnDefinition = "VARCHAR2(100)")
	private String partnerTypeName;

	@Column(name = "PARTNER_TYPE_DESC", columnDefinition = "VARCHAR2(150)")
	private String partnerTypeDesc;

	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentAssetTypeID;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	/**
	 * Carries an asset type name beside the stored investmentAssetTypeID; only the ID reaches the
	 * table.
	 */
	private transient String investmentAssetTypeName;
	
	private transient BusinessActionTrailEntity actionTrail;
	
	public InvestPartnerTypeEntity() {
		super();
		actionTrail = new BusinessActionTrailEntity();
		
		approvalStatusID = 0;
		
		approver = "";
		
		partnerTypeID = 0L;
		partnerTypeName = "";
		partnerTypeDesc = "";
		
		investmentAssetTypeID = 0L;
		investmentAssetTypeName = "";
	}

	/**
	 * Compares on partner type name alone, so two objects with different IDs but the same name are
	 * equal. A null or non-matching argument fails instanceof and gives false. The call is made on
	 * the argument's name, so that name must be non-null.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEq = false;
		
		if ((obj instanceof InvestPartnerTypeEntity) && (
		   (((InvestPartnerTypeEntity)obj).getPartnerTypeName().equals(this.getPartnerTypeName())))) {
			isEq = true;
		}
		return isEq;
	}

	public long getPartnerTypeID() {
		return partnerTypeID;
	}

	public void setPartnerTypeID(long partnerTypeID) {
		this.partnerTypeID = partnerTypeID;
	}

	public String getPartnerTypeName() {
		return partnerTypeName;
	}

	public void setPartnerTypeName(String partnerTypeName) {
		this.partnerTypeName = partnerTypeName;
	}

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}

	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	public String getInvestmentAssetTypeName() {
		return investmentAssetTypeName;
	}

	public void setInvestmentAssetTypeName(String investmentAssetTypeName) {
		this.investmentAssetTypeName = investmentAssetTypeName;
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

	public String getPartnerTypeDesc() {
		return partnerTypeDesc;
	}

	public void setPartnerTypeDesc(String partnerTypeDesc) {
		this.partnerTypeDesc = partnerTypeDesc;
	}
}
