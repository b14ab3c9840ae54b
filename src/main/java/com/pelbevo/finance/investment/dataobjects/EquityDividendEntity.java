/*
 * Holds one declared dividend as a JPA entity mapped to the EQTY_DIVIDEND_DCLRD table. It records
 * the rate, the gross, withholding and net amounts, the closure, payment and entry dates, the
 * dividend type and instalment count, and the approval state. Each amount is stored exactly as a
 * caller sets it, and the entity never derives one amount from another. As in the bonus entity,
 * equals and hashCode key on stock ID plus financial year ID rather than on the @Id. That makes
 * two dividends for the same stock and year interchangeable in sets and maps.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EQTY_DIVIDEND_DCLRD")
public class EquityDividendEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "EQTY_DIVIDEND_ID", columnDefinition = "NUMBER(12)")
	private long equityDividendID;

	@Column(name = "EQUITY_STOCK_ID", columnDefinition = "NUMBER(12)")
	private long equityStockID;

	/**
	 * The rate and all three amounts are doubles written to DOUBLE PRECISION columns, so they
	 * carry binary floating-point rounding rather than exact decimals.
	 */
	@Column(name = "DIVIDEND_DECLD_RAT", columnDefinition = "DOUBLE PRECISION")
	private double dividendRate;

	@Column(name = "DIVIDEND_AMT", columnDefinition = "DOUBLE PRECISION")
	private double dividendAmount;
	
	@Column(name = "WITHOLDING_TAX", columnDefinition = "DOUBLE PRECISION")
	private double withholdingTax;
	
	/**
	 * Kept as its own column, with nothing here linking it to dividendAmount or withholdingTax.
	 * Callers must keep the three consistent.
	 */
	@Column(name = "NET_DIVIDEND_AMT", columnDefinition = "DOUBLE PRECISION")
	private double netDividendAmount;

	@Column(name = "FINANCIAL_YEAR_ID", columnDefinition = "NUMBER(10)")
	private int financialYearID;

	@Column(name = "CLOSURE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date closureDate;
	
	@Column(name = "PAYMENT_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date paymentDate;

	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	

	/**
	 * ORDINAL stores the enum constant's position in DividendType. Reordering or inserting
	 * constants in that enum would change the meaning of rows already saved.
	 */
	@Column(name = "DIVIDEND_TYP", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private DividendType dividendType;
	
	@Column(name = "INSTALMNT_COUNT", columnDefinition = "NUMBER(3)")
	private int instalmentCount;


	/**
	 * Defaults to 0, and approver defaults to an empty string, so these values go into an insert
	 * unless a caller replaces them.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";


	//Transient fields
	private transient String equityStockName;
	/**
	 * Transient, so these fields are neither persisted nor serialized; actionTrail starts as a
	 * fresh object so its getter does not return null by default.
	 */
	private transient int finYearNumber;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Zeros every numeric field, nulls all three dates and sets the type to NONE, so a new entity
	 * reports no dividend type until one is assigned.
	 */
	public EquityDividendEntity() {
		super();
		equityDividendID = 0l;
		equityStockID = 0l;
		dividendRate = 0d;
		dividendAmount = 0d;
		withholdingTax = 0d;
		netDividendAmount = 0d;
		financialYearID = 0;
		closureDate = null;
		paymentDate = null;
		dividendType = DividendType.NONE;
		entryDate = null;
		equityStockName =  "";
		finYearNumber = 0;
		instalmentCount = 0;
	}

	/**
	 * Compares only stock ID and financial year ID, so a final and an interim dividend for the
	 * same stock and year count as equal despite different IDs and types.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof EquityDividendEntity
				&& ((EquityDividendEntity) obj).getEquityStockID() == this.getEquityStockID()
				&& ((EquityDividendEntity) obj).getFinancialYearID() == this.getFinancialYearID());
	}

	@Override
	public int hashCode() {
		// Mixes the stock ID's high and low 32 bits and then adds the year; stock 7 in year 2
		// hashes to 31*7+2 = 219. It matches the fields equals uses.
		long stockID = this.getEquityStockID();
		return 31 * (int) (stockID ^ (stockID >>> 32)) + this.getFinancialYearID();
	}

	public long getEquityDividendID() {
		return equityDividendID;
	}

	public void setEquityDividendID(long equityDividendID) {
		this.equityDividendID = equityDividendID;
	}

	public long getEquityStockID() {
		return equityStockID;
	}

	public void setEquityStockID(long equityStockID) {
		this.equityStockID = equityStockID;
	}

	public double getDividendRate() {
		return dividendRate;
	}

	public void setDividendRate(double dividendRate) {
		this.dividendRate = dividendRate;
	}

	public double getDividendAmount() {
		return dividendAmount;
	}

	public void setDividendAmount(double dividendAmount) {
		this.dividendAmount = dividendAmount;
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

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public DividendType getDividendType() {
		return dividendType;
	}

	public void setDividendType(DividendType dividendType) {
		this.dividendType = dividendType;
	}

	/**
	 * Maps a stored ordinal back to FINAL or INTERIM. Any other number, including NONE's ordinal
	 * or an out-of-range value, leaves dividendType unchanged instead of failing, so this overload
	 * cannot reset the type to NONE.
	 */
	public void setDividendType(int dividendTypeOrd) {
		if(dividendTypeOrd == DividendType.FINAL.ordinal())
			this.dividendType = DividendType.FINAL;
		else if(dividendTypeOrd == DividendType.INTERIM.ordinal())
			this.dividendType = DividendType.INTERIM;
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

	/**
	 * Overrides a supertype setter, so shared code can record the approver name kept in
	 * APPROVER_NAME.
	 */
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

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public int getInstalmentCount() {
		return instalmentCount;
	}

	/**
	 * Stored as given with no range check; nothing in this class ties the count to the dividend
	 * type.
	 */
	public void setInstalmentCount(int instalmentCount) {
		this.instalmentCount = instalmentCount;
	}

	public double getWithholdingTax() {
		return withholdingTax;
	}

	public void setWithholdingTax(double withholdingTax) {
		this.withholdingTax = withholdingTax;
	}

	public double getNetDividendAmount() {
		return netDividendAmount;
	}

	public void setNetDividendAmount(double netDividendAmount) {
		this.netDividendAmount = netDividendAmount;
	}

}
