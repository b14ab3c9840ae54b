/*
 * Maps a row of the INVEST_ASSET_TYPE table, keyed by a numeric asset type ID, to a JPA entity
 * with a short code, a name, and the approval status and approver columns. The constructor sets
 * the ID and status to 0 and the strings to empty, and makes a new action trail that is held only
 * in memory.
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
@Table(name = "INVEST_ASSET_TYPE")
public class InvestmentAssetTypeEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentAssetTypeID;

	@Column(name = "INVEST_ASSET_TYP_CODE", columnDefinition = "VARCHAR2(15)")
	private String investmentAssetTypeCode;

	@Column(name = "INVEST_ASSET_TYP_NAME", columnDefinition = "VARCHAR2(100)")
	private String investmentAssetTypeName;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	/**
	 * Created by the constructor and transient, so it is never stored in the table and is absent
	 * after Java deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail;

	public InvestmentAssetTypeEntity() {
		super();
		actionTrail = new BusinessActionTrailEntity();
		
		approvalStatusID = 0;
		
		approver = "";
		
		investmentAssetTypeID = 0L;
		investmentAssetTypeCode = "";
		investmentAssetTypeName = "";
	}

	/**
	 * The code comparison runs first and short-circuits, so names are compared only when the codes
	 * differ. Example: code EQ named Shares and code EQ named Stocks are equal through the code,
	 * while code EQ and code BD, both named Bonds, are equal through the name. Both getters are
	 * called on the argument, so its code, and also its name when the codes differ, must be
	 * non-null.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEq = false;

		// equal when either the code or the name matches
		if ((obj instanceof InvestmentAssetTypeEntity)
				&& ((((InvestmentAssetTypeEntity) obj).getInvestmentAssetTypeCode()
						.equals(this.getInvestmentAssetTypeCode()))
						|| (((InvestmentAssetTypeEntity) obj).getInvestmentAssetTypeName()
								.equals(this.getInvestmentAssetTypeName())))) {
			isEq = true;
		}
		return isEq;
	}

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}

	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	public String getInvestmentAssetTypeCode() {
		return investmentAssetTypeCode;
	}

	public void setInvestmentAssetTypeCode(String investmentAssetTypeCode) {
		this.investmentAssetTypeCode = investmentAssetTypeCode;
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

}
