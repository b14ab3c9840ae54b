/*
 * Defines a tax category as a JPA entity on table ITEM_TAX_CATEGORY, holding an ID, a name and
 * approval fields. Identity for equals is the name alone, while the ID serves as the database key.
 */
package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_TAX_CATEGORY")
public class TaxCategoryEntity extends AbstractEntity implements Serializable {
	/**
	 * Primary key, 0 from the constructor until assigned; equals ignores it.
	 */
	@Id
	@Column(name = "CATEGORY_ID", columnDefinition = "NUMBER(10)")
	private long taxCategoryID;
	
	@Column(name = "CATEGORY_NAME", columnDefinition = "VARCHAR2(100)")
	private String taxCategoryName;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient, so JPA does not persist it and Java deserialization leaves it null.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Starts the name as an empty string so equals does not throw on a fresh instance.
	 */
	public TaxCategoryEntity(){
		this.taxCategoryID = 0;
		this.taxCategoryName = "";
	}
	
	/**
	 * Exact, case-sensitive name match: categories named "VAT" with IDs 1 and 2 are equal, while
	 * "vat" and "VAT" differ. The argument's name must not be null, or the call throws
	 * NullPointerException.
	 */
	@Override
	public boolean equals(Object objToCompare){
		return objToCompare instanceof TaxCategoryEntity && ((TaxCategoryEntity)objToCompare).getTaxCategoryName().equals(this.getTaxCategoryName());
	}
	
	/**
	 * @return the taxCategoryID
	 */
	public long getTaxCategoryID() {
		return taxCategoryID;
	}
	/**
	 * @param taxCategoryID the taxCategoryID to set
	 */
	public void setTaxCategoryID(long taxCategoryID) {
		this.taxCategoryID = taxCategoryID;
	}
	/**
	 * @return the taxCategoryName
	 */
	public String getTaxCategoryName() {
		return taxCategoryName;
	}
	/**
	 * @param taxCategoryName the taxCategoryName to set
	 */
	public void setTaxCategoryName(String taxCategoryName) {
		this.taxCategoryName = taxCategoryName;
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
