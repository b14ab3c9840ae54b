/*
 * Maps one row of REIN_BROKER, linking a broker company code to a reinsurance arrangement and
 * recording its share of business and approval data. The arrangement link is a plain numeric ID,
 * so loading this row brings no arrangement object with it; companyName and actionTrail are
 * transient and never stored.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "REIN_BROKER")
public class ReinsuranceBrokerEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "REIN_BROKER_ID", columnDefinition = "NUMBER(10)")
	private long reinsuranceBrokerID;
	
	/**
	 * Holds the arrangement's key as a number only; nothing in this class checks that such an
	 * arrangement exists.
	 */
	@Column(name = "REIN_ARRANGE_ID", columnDefinition = "NUMBER(10)")
	private long reinsuranceArrangementID;
	
	@Column(name = "COMPANY_CODE", columnDefinition = "VARCHAR2(10)")
	private String companyCode;
	
	/**
	 * BigDecimal keeps the share as an exact decimal, and the constructor sets it to zero so a new
	 * object never holds null here.
	 */
	@Column(name = "COMPANY_BRANCH_CODE", columnDefinition = "VARCHAR2(10)")
	private BigDecimal percentageOfBusiness;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 
	
	//Transient fields
	private transient String companyName;

	/**
	 * IDs start at 0 and the strings empty; approvalStatusID keeps Java's default of 0.
	 */
	public ReinsuranceBrokerEntity() {
		this.reinsuranceBrokerID = 0;
		this.reinsuranceArrangementID = 0;
		this.companyCode = "";
		this.percentageOfBusiness = BigDecimal.ZERO;
		this.companyName = "";
	}


	public long getReinsuranceBrokerID() {
		return reinsuranceBrokerID;
	}


	public void setReinsuranceBrokerID(long reinsuranceBrokerID) {
		this.reinsuranceBrokerID = reinsuranceBrokerID;
	}


	public long getReinsuranceArrangementID() {
		return reinsuranceArrangementID;
	}


	public void setReinsuranceArrangementID(long reinsuranceArrangementID) {
		this.reinsuranceArrangementID = reinsuranceArrangementID;
	}


	public String getCompanyCode() {
		return companyCode;
	}


	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}


	public BigDecimal getPercentageOfBusiness() {
		return percentageOfBusiness;
	}


	public void setPercentageOfBusiness(BigDecimal percentageOfBusiness) {
		this.percentageOfBusiness = percentageOfBusiness;
	}


	public String getCompanyName() {
		return companyName;
	}


	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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
