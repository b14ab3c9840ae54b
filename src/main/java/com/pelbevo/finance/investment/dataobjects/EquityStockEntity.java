/*
 * Maps one row of the EQTY_STOCK table to a JPA entity describing an equity stock: its code, ISIN,
 * name, description and average cost, plus an approval status and approver name. institutionName
 * and actionTrail are declared transient, so JPA neither stores nor loads them and Java
 * serialization skips them. Equality and hashing rest on the stock name alone, not on the ID.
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
@Table(name = "EQTY_STOCK")
public class EquityStockEntity extends AbstractEntity implements Serializable{
	
	/**
	 * No generation strategy is declared, so the caller must assign this key before the entity is
	 * persisted; the constructor leaves it at 0.
	 */
	@Id
	@Column(name = "EQTY_STOCK_ID", columnDefinition = "NUMBER(12)")
	private long equityStockID;
	@Column(name = "EQTY_STOCK_CODE", columnDefinition = "VARCHAR2(20)")
	private String equityStockCode;
	@Column(name = "ISIN_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String isinNumber;
	@Column(name = "EQTY_STOCK_NAME", columnDefinition = "VARCHAR2(100)")
	private String equityStockName;
	@Column(name = "EQTY_STOCK_DESC", columnDefinition = "VARCHAR2(100)")
	private String equityStockDesc;
	@Column(name = "AVERAGE_COST", columnDefinition = "DOUBLE PRECISION")
	private double averageCost;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient fields come back as null after deserialization, because neither this class's field
	 * initializers nor its constructor run for a deserialized object.
	 */
	private transient String institutionName;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Every String field starts as an empty string rather than null, which keeps equals and
	 * hashCode usable on a freshly built entity.
	 */
	public EquityStockEntity()
	{
		this.equityStockID = 0;
		this.equityStockCode = "";
		this.isinNumber = "";
		this.equityStockName = "";
		this.equityStockDesc = "";
		this.averageCost = 0.0;
		this.institutionName = "";
	}

	/**
	 * Two stocks with different IDs but the same name, such as both named ABC, are equal; the
	 * argument's name must not be null, since equals is called on it.
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		if(obj instanceof EquityStockEntity)
		{
			result = ((EquityStockEntity)obj).getEquityStockName().equals(this.getEquityStockName());
		}
		return result;
	}

	/**
	 * Uses the same single field as equals, so equal entities hash alike, and returns 0 when the
	 * name is null.
	 */
	@Override
	public int hashCode()
	{
		return this.getEquityStockName() == null ? 0 : this.getEquityStockName().hashCode();
	}
	
	public long getEquityStockID() {
		return equityStockID;
	}

	public void setEquityStockID(long equityStockID) {
		this.equityStockID = equityStockID;
	}

	public String getEquityStockCode() {
		return equityStockCode;
	}

	public void setEquityStockCode(String equityStockCode) {
		this.equityStockCode = equityStockCode;
	}

	public String getEquityStockName() {
		return equityStockName;
	}

	public void setEquityStockName(String equityStockName) {
		this.equityStockName = equityStockName;
	}

	public String getEquityStockDesc() {
		return equityStockDesc;
	}

	public void setEquityStockDesc(String equityStockDesc) {
		this.equityStockDesc = equityStockDesc;
	}

	public double getAverageCost() {
		return averageCost;
	}

	public void setAverageCost(double averageCost) {
		this.averageCost = averageCost;
	}

	public String getInstitutionName() {
		return institutionName;
	}

	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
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

	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public String getIsinNumber() {
		return isinNumber;
	}

	public void setIsinNumber(String isinNumber) {
		this.isinNumber = isinNumber;
	}
	

}
