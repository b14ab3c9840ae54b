/*
 * Maps one row of the SUB_LGR_ACCOUNT_CHART table to a subledger account with a code, a name, a
 * partner type, an approval status and an approver name. The constructor fills all six mapped
 * fields with empty or zero defaults. cloneEntity copies those six fields into a fresh instance.
 * equals matches two charts on name and code alone, and the action trail lives only in memory.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.PartnerType;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SUB_LGR_ACCOUNT_CHART")
public class SubledgerAccountChartEntity extends AbstractEntity implements Serializable{
		
	@Id
	@Column(name="ACCOUNT_CHART_ID", columnDefinition="NUMBER(4)")
	private int accountChartID;
	
	@Column(name="ACCOUNT_CODE", columnDefinition="VARCHAR2(10)")
	private String accountCode;
	
	@Column(name="ACCOUNT_NAME", columnDefinition="VARCHAR2(200)")
	private String accountName;
	
	/**
	 * Stored by ordinal in a one-digit column, so the declared order of the PartnerType constants
	 * is what the table holds, and reordering them would change the meaning of rows already
	 * written.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="PARTNER_TYPE", columnDefinition="NUMBER(1)")
	private PartnerType partnerType;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Marked transient, so it is neither mapped to a column nor written by Java serialization;
	 * each new instance, including one made by cloneEntity, starts with its own fresh trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	
	public SubledgerAccountChartEntity()
	{
		this.accountChartID = 0;
		this.accountCode = "";
		this.accountName = "";
		this.partnerType = PartnerType.NONE;
		this.approvalStatusID = 0;
		this.approver = "";
	}
	
	@Override
	public SubledgerAccountChartEntity cloneEntity()
	{
		SubledgerAccountChartEntity chartEntity = new SubledgerAccountChartEntity();
		
		chartEntity.setAccountChartID(this.accountChartID);
		chartEntity.setAccountCode(this.accountCode);
		chartEntity.setAccountName(this.accountName);
		chartEntity.setPartnerType(this.partnerType);
		chartEntity.setApprovalStatusID(this.approvalStatusID);
		chartEntity.setApprover(this.approver);
		
		return chartEntity;
	}
	
	

	/**
	 * Ignores the ID, partner type and approval fields and compares only name and code, ignoring
	 * case, so a chart with code "ab01" and name "Cash" equals one with "AB01" and "CASH".
	 */
	@Override
	public boolean equals(Object param) {
		return param instanceof SubledgerAccountChartEntity ?
				(((SubledgerAccountChartEntity)param).getAccountName().equalsIgnoreCase(this.getAccountName()) &&
				((SubledgerAccountChartEntity)param).getAccountCode().equalsIgnoreCase(this.getAccountCode())) : false;
	}



	public int getAccountChartID() {
		return accountChartID;
	}

	public void setAccountChartID(int accountChartID) {
		this.accountChartID = accountChartID;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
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



	public PartnerType getPartnerType() {
		return partnerType;
	}



	public void setPartnerType(PartnerType partnerType) {
		this.partnerType = partnerType;
	}
	
	/**
	 * Maps a stored ordinal back to its constant by testing NONE, CLIENT, AGENT and PFA in turn;
	 * an ordinal matching none of them leaves the current partner type untouched.
	 */
	public void setPartnerType(int partnerTypeOrd) {
		if(partnerTypeOrd == PartnerType.NONE.ordinal())
			this.partnerType = PartnerType.NONE;
		else if(partnerTypeOrd == PartnerType.CLIENT.ordinal())
			this.partnerType = PartnerType.CLIENT;
		else if(partnerTypeOrd == PartnerType.AGENT.ordinal())
			this.partnerType = PartnerType.AGENT;
		else if(partnerTypeOrd == PartnerType.PFA.ordinal())
			this.partnerType = PartnerType.PFA;
	}
}
