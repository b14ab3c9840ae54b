/*
 * Maps one row of the EQTY_STK_CLASS_SUMRY table, a per-stock position held under an investment
 * type and fund: share count, unit and current prices, transacted amounts, average price, amount
 * difference and currency. Related records are referenced only by numeric IDs, not by JPA
 * relationships, so loading a summary fetches nothing else. Transient fields hold names,
 * percentages and display hints such as an image and a colour that other code fills in; they are
 * neither persisted nor serialized. cloneEntity builds a field-by-field copy, and equals treats
 * summaries with the same stock, investment type and fund as the same position.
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
@Table(name = "EQTY_STK_CLASS_SUMRY")
public class EquityStockSummaryEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Primary key with no generation strategy, so it must be assigned before persisting; equals
	 * ignores it.
	 */
	@Id
	@Column(name = "EQUITY_SUMMARY_ID", columnDefinition = "NUMBER(12)")
	private long equitySummaryID;
	/**
	 * Together with equityStockID and investmentFundID this forms the identity used by equals, and
	 * with equityStockID the input to hashCode.
	 */
	@Column(name = "INVESTMENT_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentTypeID;
	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentAssetTypeID;
	@Column(name = "EQTY_STOCK_ID", columnDefinition = "NUMBER(12)")
	private long equityStockID;
	@Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
	private long investmentFundID;
	@Column(name = "NUMBER_OF_SHARES", columnDefinition = "NUMBER(12)")
	private long numberOfShares;	
	/**
	 * Prices and amounts are binary doubles, so sums and differences built from them can carry
	 * rounding error.
	 */
	@Column(name = "SHARE_UNIT_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double shareUnitPrice;
	@Column(name = "CURRENT_SHARE_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double currentSharePrice;
	@Column(name = "TOTAL_TRANSACTED_AMT", columnDefinition = "DOUBLE PRECISION")
	private double totalTransactedAmount;
	@Column(name = "CURRENT_TRANSACT_AMT", columnDefinition = "DOUBLE PRECISION")
	private double currentTransactAmount;
	@Column(name = "AVRG_TRANSACTED_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double averageTransactedPrice;
	/**
	 * Only the absolute amount difference is persisted; its percentage form,
	 * amountPercentDifference, and both price differences are transient.
	 */
	@Column(name = "AMT_DIFFERENCE", columnDefinition = "DOUBLE PRECISION")
	private double amountDifference;
	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;
	/**
	 * The approval fields get their defaults from these initializers, not from the constructor.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * After deserialization these transient fields are null or zero, because neither the
	 * initializers nor the constructor run for a deserialized object.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	private transient String investmentTypeDesc;
	private transient String equityStockName;
	private transient int complianceLevel;
	private transient double amountPercentDifference;
	private transient double pricePercentDifference;
	private transient double priceDifference;
	private transient String pricePerformanceSignImage;
	private transient String pricePerformanceColor;
	
	
	/**
	 * Sets numeric fields to 0 and every String it touches to an empty string; actionTrail,
	 * approvalStatusID and approver keep their initializer values.
	 */
	public EquityStockSummaryEntity()
	{
		this.equitySummaryID = 0;
		this.numberOfShares = 0;
		this.investmentTypeID = 0;
		this.investmentAssetTypeID = 0;
		this.equityStockID = 0;
		this.investmentFundID = 0;
		this.currentSharePrice = 0.0;
		this.currentTransactAmount = 0.0;
		this.shareUnitPrice = 0.0;
		this.totalTransactedAmount = 0.0;
		this.investmentTypeDesc = "";
	    this.equityStockName = "";
	    this.amountPercentDifference = 0.0;
	    this.amountDifference = 0.0;
	    this.currencyCode = "";
	    this.pricePercentDifference = 0.0;
	    this.priceDifference = 0.0;
	    this.averageTransactedPrice = 0.0;
		this.complianceLevel = 0;
		this.pricePerformanceSignImage = "";
		this.pricePerformanceColor = "";
	}
	
	/**
	 * Copies each field value into a new instance; Strings are shared, which is harmless because
	 * they are immutable. approvalStatusID, approver and actionTrail are not copied, so the clone
	 * holds 0, an empty string and a fresh trail from the initializers.
	 */
	@Override
	public EquityStockSummaryEntity cloneEntity() {
		EquityStockSummaryEntity clonedEntity = new EquityStockSummaryEntity();
		clonedEntity.equitySummaryID = this.equitySummaryID;
		clonedEntity.numberOfShares = this.numberOfShares;
		clonedEntity.investmentTypeID = this.investmentTypeID;
		clonedEntity.investmentAssetTypeID = this.investmentAssetTypeID;
		clonedEntity.equityStockID = this.equityStockID;
		clonedEntity.investmentFundID = this.investmentFundID;
		clonedEntity.currentSharePrice = this.currentSharePrice;
		clonedEntity.currentTransactAmount = this.currentTransactAmount;
		clonedEntity.shareUnitPrice = this.shareUnitPrice;
		clonedEntity.totalTransactedAmount = this.totalTransactedAmount;
		clonedEntity.investmentTypeDesc = this.investmentTypeDesc;
		clonedEntity.equityStockName = this.equityStockName;
		clonedEntity.amountPercentDifference = this.amountPercentDifference;
		clonedEntity.amountDifference = this.amountDifference;
		clonedEntity.currencyCode = this.currencyCode;
		clonedEntity.pricePercentDifference = this.pricePercentDifference;
		clonedEntity.priceDifference = this.priceDifference;
		clonedEntity.averageTransactedPrice = this.averageTransactedPrice;
		clonedEntity.complianceLevel = this.complianceLevel;
		clonedEntity.pricePerformanceSignImage = this.pricePerformanceSignImage;
		clonedEntity.pricePerformanceColor = this.pricePerformanceColor;

		return clonedEntity;
	}
	
	/**
	 * Two summaries are equal when equityStockID, investmentTypeID and investmentFundID match.
	 * Summary ID, asset type and amounts are ignored.
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		if(obj instanceof EquityStockSummaryEntity)
		{
			result = ((EquityStockSummaryEntity)obj).getEquityStockID() == this.getEquityStockID() &&
					((EquityStockSummaryEntity)obj).getInvestmentTypeID() == this.getInvestmentTypeID() &&
					((EquityStockSummaryEntity)obj).getInvestmentFundID() == this.getInvestmentFundID();
		}
		return result;
	}
	
	/**
	 * Folds each long ID into an int and combines stock and type IDs with the factor 31; the fund
	 * ID is left out, which still satisfies the equals contract because equal summaries share all
	 * three IDs. For stock 5 and type 2 the result is 31 * 5 + 2 = 157, and two summaries
	 * differing only in fund both hash to 157.
	 */
	@Override
	public int hashCode()
	{
		// XOR of the upper and lower 32 bits, the same folding Long.hashCode uses, so high bits of
		// large IDs still affect the hash.
		int result = (int)(this.getEquityStockID() ^ (this.getEquityStockID() >>> 32));
		result = 31 * result + (int)(this.getInvestmentTypeID() ^ (this.getInvestmentTypeID() >>> 32));
		return result;
	}
	
	public long getEquitySummaryID() {
		return equitySummaryID;
	}
	public void setEquitySummaryID(long equitySummaryID) {
		this.equitySummaryID = equitySummaryID;
	}
	public long getInvestmentTypeID() {
		return investmentTypeID;
	}
	public void setInvestmentTypeID(long investmentTypeID) {
		this.investmentTypeID = investmentTypeID;
	}
	public long getEquityStockID() {
		return equityStockID;
	}
	public void setEquityStockID(long equityStockID) {
		this.equityStockID = equityStockID;
	}
	public long getNumberOfShares() {
		return numberOfShares;
	}
	public void setNumberOfShares(long numberOfShares) {
		this.numberOfShares = numberOfShares;
	}
	public double getShareUnitPrice() {
		return shareUnitPrice;
	}
	public void setShareUnitPrice(double shareUnitPrice) {
		this.shareUnitPrice = shareUnitPrice;
	}
	public double getCurrentSharePrice() {
		return currentSharePrice;
	}
	public void setCurrentSharePrice(double currentSharePrice) {
		this.currentSharePrice = currentSharePrice;
	}

	/**
	 * totalTransactedAmount and currentTransactAmount are independent persisted values; no method
	 * here keeps them consistent with numberOfShares and the prices.
	 */
	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}

	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
	}

	public double getCurrentTransactAmount() {
		return currentTransactAmount;
	}

	public void setCurrentTransactAmount(double currentTransactAmount) {
		this.currentTransactAmount = currentTransactAmount;
	}

	public double getAmountDifference() {
		return amountDifference;
	}

	public void setAmountDifference(double amountDifference) {
		this.amountDifference = amountDifference;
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

	/**
	 * Overrides a setter declared in a supertype, so code holding the entity through that
	 * supertype sets this class's approver field.
	 */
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

	/**
	 * complianceLevel is transient and starts at 0; nothing in this class computes it.
	 */
	public int getComplianceLevel() {
		return complianceLevel;
	}

	public void setComplianceLevel(int complianceLevel) {
		this.complianceLevel = complianceLevel;
	}

	public String getInvestmentTypeDesc() {
		return investmentTypeDesc;
	}

	public void setInvestmentTypeDesc(String investmentTypeDesc) {
		this.investmentTypeDesc = investmentTypeDesc;
	}

	public String getEquityStockName() {
		return equityStockName;
	}

	public void setEquityStockName(String equityStockName) {
		this.equityStockName = equityStockName;
	}

	public long getInvestmentFundID() {
		return investmentFundID;
	}

	public void setInvestmentFundID(long investmentFundID) {
		this.investmentFundID = investmentFundID;
	}

	public double getAmountPercentDifference() {
		return amountPercentDifference;
	}

	public void setAmountPercentDifference(double amountPercentDifference) {
		this.amountPercentDifference = amountPercentDifference;
	}

	public double getPricePercentDifference() {
		return pricePercentDifference;
	}

	public void setPricePercentDifference(double pricePercentDifference) {
		this.pricePercentDifference = pricePercentDifference;
	}

	public double getPriceDifference() {
		return priceDifference;
	}

	public void setPriceDifference(double priceDifference) {
		this.priceDifference = priceDifference;
	}

	/**
	 * Display hints for price performance are held as plain strings; nothing here checks their
	 * content.
	 */
	public String getPricePerformanceSignImage() {
		return pricePerformanceSignImage;
	}

	public void setPricePerformanceSignImage(String pricePerformanceSignImage) {
		this.pricePerformanceSignImage = pricePerformanceSignImage;
	}

	public String getPricePerformanceColor() {
		return pricePerformanceColor;
	}

	public void setPricePerformanceColor(String pricePerformanceColor) {
		this.pricePerformanceColor = pricePerformanceColor;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}

	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	/**
	 * averageTransactedPrice is stored as given; nothing in this class derives it from the
	 * transacted amount and share count.
	 */
	public double getAverageTransactedPrice() {
		return averageTransactedPrice;
	}

	public void setAverageTransactedPrice(double averageTransactedPrice) {
		this.averageTransactedPrice = averageTransactedPrice;
	}
}
