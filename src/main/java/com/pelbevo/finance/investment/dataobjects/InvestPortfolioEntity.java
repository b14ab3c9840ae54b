/*
 * Maps a row of the INVEST_PORTFOLIO table, keyed by a numeric portfolio ID, to a JPA entity
 * holding a code, a name, and three DOUBLE PRECISION totals for investable credit, inflows and
 * outflows. It also holds the approval status and approver columns. A rate of investment, a net
 * worth and a business division description sit alongside these as transient values, set through
 * their setters and never stored. Equality rests on the portfolio name.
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
@Table(name = "INVEST_PORTFOLIO")
public class InvestPortfolioEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "INVEST_PORTFOLIO_ID", columnDefinition = "NUMBER(12)")
	private long investmentPortfolioID;

	@Column(name = "INVEST_PORTFOLIO_CODE", columnDefinition = "VARCHAR2(15)")
	private String investmentPortfolioCode;

	@Column(name = "INVEST_PORTFOLIO_NAME", columnDefinition = "VARCHAR2(150)")
	private String investmentPortfolioName;
	
	@Column(name = "TOTAL_INVST_CREDIT", columnDefinition = "DOUBLE PRECISION")
	private double totalInvestableCredit;

	@Column(name = "TOTAL_INFLOWS", columnDefinition = "DOUBLE PRECISION")
	private double totalInflows;

	@Column(name = "TOTAL_OUTFLOWS", columnDefinition = "DOUBLE PRECISION")
	private double totalOutflows;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	/**
	 * Nothing in this class derives this from the stored totals; it keeps whatever
	 * setRateOfInvestment last gave it, and 0.0 after construction.
	 */
	private transient double rateOfInvestment;
	
	private transient double netWorth;

	private transient String businessDivisionDesc;
	
	private transient BusinessActionTrailEntity actionTrail;

	/**
	 * JPA providers build loaded entities through this no-argument constructor, so transient
	 * values start at these defaults before any setter runs. Java deserialization skips this
	 * constructor, which leaves transient fields at null or 0.0 instead.
	 */
	public InvestPortfolioEntity() {
		super();

		actionTrail = new BusinessActionTrailEntity();
		
		approvalStatusID = 0;
		
		approver = "";
		
		investmentPortfolioID = 0L;
		
		investmentPortfolioCode = "";
		investmentPortfolioName = "";
		businessDivisionDesc = "";
		
		totalInvestableCredit = 0.0d;
		// totalOutflows is not assigned here and keeps the Java field default of 0.0, the same
		// value the other totals receive.
		totalInflows = 0.0d;
		rateOfInvestment = 0.0d;
		netWorth = 0.0d;
	}

	/**
	 * Two portfolios match when their names are equal, whatever their IDs or codes. For example,
	 * code P1 and code P2, both named Growth, compare equal. A null argument fails instanceof and
	 * gives false, and the argument's name must be non-null because equals is called on it.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEq = false;

		if ((obj instanceof InvestPortfolioEntity)
				&& ((((InvestPortfolioEntity) obj).getInvestmentPortfolioName().equals(this.getInvestmentPortfolioName())))) {
			isEq = true;
		}
		return isEq;
	}

	public long getInvestmentPortfolioID() {
		return investmentPortfolioID;
	}

	public void setInvestmentPortfolioID(long investmentPortfolioID) {
		this.investmentPortfolioID = investmentPortfolioID;
	}

	public String getInvestmentPortfolioCode() {
		return investmentPortfolioCode;
	}

	public void setInvestmentPortfolioCode(String investmentPortfolioCode) {
		this.investmentPortfolioCode = investmentPortfolioCode;
	}

	public String getInvestmentPortfolioName() {
		return investmentPortfolioName;
	}

	public void setInvestmentPortfolioName(String investmentPortfolioName) {
		this.investmentPortfolioName = investmentPortfolioName;
	}

	public double getRateOfInvestment() {
		return rateOfInvestment;
	}

	public void setRateOfInvestment(double rateOfInvestment) {
		this.rateOfInvestment = rateOfInvestment;
	}

	public double getNetWorth() {
		return netWorth;
	}

	public void setNetWorth(double netWorth) {
		this.netWorth = netWorth;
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

	public double getTotalInflows() {
		return totalInflows;
	}

	public void setTotalInflows(double totalInflows) {
		this.totalInflows = totalInflows;
	}

	public double getTotalOutflows() {
		return totalOutflows;
	}

	public void setTotalOutflows(double totalOutflows) {
		this.totalOutflows = totalOutflows;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public String getBusinessDivisionDesc() {
		return businessDivisionDesc;
	}

	public void setBusinessDivisionDesc(String businessDivisionDesc) {
		this.businessDivisionDesc = businessDivisionDesc;
	}

	public double getTotalInvestableCredit() {
		return totalInvestableCredit;
	}

	/**
	 * Stores the value as given, with no check against the inflow or outflow totals.
	 */
	public void setTotalInvestableCredit(double totalInvestableCredit) {
		this.totalInvestableCredit = totalInvestableCredit;
	}
}
