/*
 * Holds one period's row of a loan repayment schedule: the instalment number, the interest and
 * principal parts, the total repaid, the principal still owed afterwards, and the instalment date.
 * It only stores values through getters and setters; nothing here computes or checks them, so
 * whatever fills it in must keep them consistent.
 */
package com.pelbevo.ultisure.loan.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * Simple object representing the repayment simulation result for each 
 * repayment period. Contains the repayment component information.
 */
public class RepaymentSimulation implements Serializable
{
	/**
	 * Instalment number of this period; it stays 0 until set.
	 */
	private int instalment;
	private double interestAmount;
	private double amountToPrincipal;
	private double repaymentAmount;
	private double principalBalance;
	private Date instalmentDate;

	/**
	 * Starts with zero amounts and a null date, so a caller reading the date must handle null
	 * until setInstalmentDate runs.
	 */
	public RepaymentSimulation()
	{
		this.instalment = 0;
		this.interestAmount = 0.00;
		this.amountToPrincipal = 0.00;
		this.repaymentAmount = 0.00;
		this.principalBalance = 0.00;
		this.instalmentDate = null;
	}

	public int getInstalment() 
	{
		return instalment;
	}

	public void setInstalment(int installment) 
	{
		this.instalment = installment;
	}

	
	public double getInterestAmount() 
	{
		return interestAmount;
	}

	public void setInterestAmount(double interestAmount) 
	{
		this.interestAmount = interestAmount;
	}

	public double getAmountToPrincipal() 
	{
		return amountToPrincipal;
	}

	public void setAmountToPrincipal(double amountToPrincipal) 
	{
		this.amountToPrincipal = amountToPrincipal;
	}

	public double getRepaymentAmount() 
	{
		return repaymentAmount;
	}

	public void setRepaymentAmount(double repaymentAmount) 
	{
		this.repaymentAmount = repaymentAmount;
	}

	public double getPrincipalBalance() 
	{
		return principalBalance;
	}

	public void setPrincipalBalance(double principalBalance) 
	{
		this.principalBalance = principalBalance;
	}

	public Date getInstalmentDate() 
	{
		return instalmentDate;
	}

	public void setInstalmentDate(Date instalmentDate) 
	{
		this.instalmentDate = instalmentDate;
	}	
}
