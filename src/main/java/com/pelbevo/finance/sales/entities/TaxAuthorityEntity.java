/*
 * Maps a row of TAX_AUTHORITY, an ID with a description, together with an approval status, an
 * approver name and a transient action trail. Equality rests on the description alone. It is
 * compared through Objects.equals, so a null description on either side does not throw.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="TAX_AUTHORITY")
public class TaxAuthorityEntity extends AbstractEntity implements Serializable{
	@Id
	@Column(name="TAX_AUTHORITY_ID", columnDefinition="NUMBER(5)")
	private int taxAuthorityID;
	
	@Column(name="TAX_AUTHORITY_DESC", columnDefinition="VARCHAR2(100)")
	private String taxAuthorityDesc;
	
	/**
	 * Has no initializer, so a new authority starts with Java's default of zero.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();	
	
	/**
	 * Sets the description to an empty string rather than null, so a new authority is not equal to
	 * one whose description was set to null.
	 */
	public TaxAuthorityEntity(){
		this.taxAuthorityID = 0;
		this.taxAuthorityDesc = "";
	}
	
	
	/**
	 * Objects.equals gives true when both descriptions are null and false when only one is;
	 * otherwise it compares the text case-sensitively. For example, authorities 4 and 9, both
	 * described "State", are equal; other types and null give false.
	 */
	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof TaxAuthorityEntity)) return false;
		return Objects.equals(((TaxAuthorityEntity) obj).getTaxAuthorityDesc(), this.getTaxAuthorityDesc());
	}
	
	
	public int getTaxAuthorityID() {
		return taxAuthorityID;
	}


	public void setTaxAuthorityID(int taxAuthorityID) {
		this.taxAuthorityID = taxAuthorityID;
	}


	public String getTaxAuthorityDesc() {
		return taxAuthorityDesc;
	}


	public void setTaxAuthorityDesc(String taxAuthorityDesc) {
		this.taxAuthorityDesc = taxAuthorityDesc;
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
