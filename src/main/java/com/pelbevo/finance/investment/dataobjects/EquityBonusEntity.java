/*
 * Holds one stock bonus declaration as a JPA entity mapped to the EQTY_STK_BONUS table. It records
 * the declared rate, share divisor, share count, financial year, closure date and approval state.
 * Getters and setters read and write the fields directly, with no checks and no derived values.
 * Equality in Java collections depends on equityStockID and financialYearID together, not on the
 * @Id column, so equals and hashCode must keep comparing those same two fields.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EQTY_STK_BONUS")
public class EquityBonusEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "EQTY_BONUS_ID", columnDefinition = "NUMBER(12)")
	private long equityBonusID;

	@Column(name = "EQUITY_STOCK_ID", columnDefinition = "NUMBER(12)")
	private long equityStockID;

	@Column(name = "BONUS_DECLD_RAT", columnDefinition = "NUMBER(12)")
	private long bonusDeclaredRate;

	@Column(name = "SHARE_DIVISOR", columnDefinition = "NUMBER(12)")
	private long shareDivisor;

	@Column(name = "NUMBER_OF_SHARES", columnDefinition = "NUMBER(12)")
	private long numberOfShares;

	@Column(name = "FINANCIAL_YEAR_ID", columnDefinition = "NUMBER(12)")
	private int financialYearID;

	@Column(name = "CLOSURE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date closureDate;

	/**
	 * Starts at 0, and approver starts as an empty string, so a new entity writes these values on
	 * insert unless a caller sets them first.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	//Transient fields
	private transient String equityStockName;
	/**
	 * The transient keyword keeps these fields out of both the JPA column mapping and Java
	 * serialization; they reach the object only through their setters.
	 */
	private transient int finYearNumber;
	/**
	 * Created eagerly, so getActionTrail returns an object and never null unless
	 * setActionTrail(null) is called.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();



	/**
	 * Sets the ID, rate, divisor, share-count and year fields to zero and closureDate to null.
	 * equityStockName becomes an empty string rather than the null its declaration alone would
	 * leave.
	 */
	public EquityBonusEntity() {
		super();
		equityBonusID = 0l;
		equityStockID = 0l;
		bonusDeclaredRate = 0l;
		financialYearID = 0;
		shareDivisor = 0l;
		numberOfShares = 0l;
		closureDate = null;
		equityStockName = "";
		finYearNumber = 0;
	}

	/**
	 * Two bonuses are equal when their stock ID and financial year ID match, even if equityBonusID
	 * differs. A HashSet therefore keeps at most one bonus per stock per year.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof EquityBonusEntity
				&& ((EquityBonusEntity) obj).getEquityStockID() == this.getEquityStockID()
				&& ((EquityBonusEntity) obj).getFinancialYearID() == this.getFinancialYearID());
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits of the stock ID into the low 32, as Long.hashCode does, then adds
		// the year to 31 times that. For stock 5 and year 3 the result is 31*5+3 = 158. It uses
		// only the fields equals compares, so equal objects always get equal hashes.
		long stockID = this.getEquityStockID();
		return 31 * (int) (stockID ^ (stockID >>> 32)) + this.getFinancialYearID();
	}

	public long getEquityBonusID() {
		return equityBonusID;
	}

	public void setEquityBonusID(long equityBonusID) {
		this.equityBonusID = equityBonusID;
	}

	public long getEquityStockID() {
		return equityStockID;
	}

	public void setEquityStockID(long equityStockID) {
		this.equityStockID = equityStockID;
	}

	public long getBonusDeclaredRate() {
		return bonusDeclaredRate;
	}

	public void setBonusDeclaredRate(long bonusDeclaredRate) {
		this.bonusDeclaredRate = bonusDeclaredRate;
	}

	public long getShareDivisor() {
		return shareDivisor;
	}

	public void setShareDivisor(long shareDivisor) {
		this.shareDivisor = shareDivisor;
	}

	public long getNumberOfShares() {
		return numberOfShares;
	}

	public void setNumberOfShares(long numberOfShares) {
		this.numberOfShares = numberOfShares;
	}

	public int getFinancialYearID() {
		return financialYearID;
	}

	public void setFinancialYearID(int financialYearID) {
		this.financialYearID = financialYearID;
	}

	public Date getClosureDate() {
		return closureDate;
	}

	public void setClosureDate(Date closureDate) {
		this.closureDate = closureDate;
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

	public String getEquityStockName() {
		return equityStockName;
	}

	public void setEquityStockName(String equityStockName) {
		this.equityStockName = equityStockName;
	}

	public int getFinYearNumber() {
		return finYearNumber;
	}

	public void setFinYearNumber(int finYearNumber) {
		this.finYearNumber = finYearNumber;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

}
