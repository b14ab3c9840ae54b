/*
 * One row of the FX_REVALN_DETAIL table for each revalued account. It is tied to its revaluation
 * header through forexRevaluationID. A row holds the balance in the transaction currency, the
 * functional balance, the rate applied and the gain or loss. None of these values is computed
 * here, so whoever fills the entity must keep them consistent. Transient fields carry display
 * data: the account name, a sign image, a colour and a negative-difference flag. The class defines
 * no cloneEntity, equals or hashCode of its own.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/*
 * Asset/Liabilities accounts to be revalued are stored here. The account balances are converted into their corresponding current functional
 * currency.
 * 
 */

@Entity
@Table(name = "FX_REVALN_DETAIL")
public class ForexRevaluationDetailEntity extends AbstractEntity implements Serializable{
	
	/**
	 * Primary key. The constructor does not set it, so it starts at the long default of 0.
	 */
	@Id
	@Column(name = "FX_REVALTN_DETAIL_ID", columnDefinition = "Number(12)")
	private long forexRevaluationDetailID;
	
	/**
	 * Holds the same key value as FX_REVALUATION's id column. It is a plain column with no JPA
	 * relationship, so the link to the header is kept by hand.
	 */
	@Column(name = "FX_REVALUATION_ID", columnDefinition = "Number(12)")
	private long forexRevaluationID;
	
	@Column(name = "ACCOUNT_CODE", columnDefinition = "VARCHAR2(20)")
	private String accountCode;
	
	@Column(name= "TRANSACT_BALANCE", columnDefinition = "DOUBLE PRECISION")
	private double transactionBalance;
	
	@Column(name= "TRAN_CURRENCY", columnDefinition = "VARCHAR2(3)")
	private String transactionCurrency;
	
	@Column(name= "FUNCTIONAL_BALANCE", columnDefinition = "DOUBLE PRECISION")
	private double functionalBalance;
	
	/**
	 * The rate used to turn transactionBalance into functionalBalance. It stays 0.0 until it is
	 * set.
	 */
	@Column(name= "CURR_FX_RATE", columnDefinition = "DOUBLE PRECISION")
	private double currenctExchangeRate;
	
	/**
	 * Set on its own. Nothing here ties its sign to negativeDifference or derives it from the
	 * balances.
	 */
	@Column(name= "GAIN_LOSS_AMT", columnDefinition = "DOUBLE PRECISION")
	private double gainOrLossAmount;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver;
	
	private transient BusinessActionTrailEntity actionTrail;
	/**
	 * This field and the three below are transient, so they are neither stored nor serialized and
	 * must be refilled after loading.
	 */
	private transient boolean negativeDifference;
	private transient String accountName;
	private transient String amountPerformanceSignImage;
	private transient String amountPerformanceColor;
	
	/**
	 * Gives text fields empty strings rather than null. Both id fields are left at their default
	 * of 0.
	 */
	public ForexRevaluationDetailEntity(){
		super();
		actionTrail = new BusinessActionTrailEntity();
		accountCode = "";
		accountName = "";
		transactionBalance = 0.0;
		transactionCurrency = "";
		functionalBalance = 0.0;
		currenctExchangeRate = 0.0;
		gainOrLossAmount = 0.0;
		amountPerformanceSignImage = "";
		amountPerformanceColor = "";
		negativeDifference = false;
		approver = "";
		approvalStatusID = 0; 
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
	public double getTransactionBalance() {
		return transactionBalance;
	}
	public void setTransactionBalance(double transactionBalance) {
		this.transactionBalance = transactionBalance;
	}
	public String getTransactionCurrency() {
		return transactionCurrency;
	}
	public void setTransactionCurrency(String transactionCurrency) {
		this.transactionCurrency = transactionCurrency;
	}
	public double getFunctionalBalance() {
		return functionalBalance;
	}
	public void setFunctionalBalance(double functionalBalance) {
		this.functionalBalance = functionalBalance;
	}
	public double getCurrenctExchangeRate() {
		return currenctExchangeRate;
	}
	public void setCurrenctExchangeRate(double currenctExchangeRate) {
		this.currenctExchangeRate = currenctExchangeRate;
	}
	public double getGainOrLossAmount() {
		return gainOrLossAmount;
	}
	public void setGainOrLossAmount(double gainOrLossAmount) {
		this.gainOrLossAmount = gainOrLossAmount;
	}
	public boolean isNegativeDifference() {
		return negativeDifference;
	}	
	public void setNegativeDifference(boolean negativeDifference) {
		this.negativeDifference = negativeDifference;
	}
	public String getAmountPerformanceSignImage() {
		return amountPerformanceSignImage;
	}
	public void setAmountPerformanceSignImage(String amountPerformanceSignImage) {
		this.amountPerformanceSignImage = amountPerformanceSignImage;
	}	
	public String getAmountPerformanceColor() {
		return amountPerformanceColor;
	}
	public void setAmountPerformanceColor(String amountPerformanceColor) {
		this.amountPerformanceColor = amountPerformanceColor;
	}
	
	public long getForexRevaluationDetailID() {
		return forexRevaluationDetailID;
	}
	public void setForexRevaluationDetailID(long forexRevaluationDetailID) {
		this.forexRevaluationDetailID = forexRevaluationDetailID;
	}
	public long getForexRevaluationID() {
		return forexRevaluationID;
	}
	public void setForexRevaluationID(long forexRevaluationID) {
		this.forexRevaluationID = forexRevaluationID;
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
	 * Overrides the base-class approver setter.
	 */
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
