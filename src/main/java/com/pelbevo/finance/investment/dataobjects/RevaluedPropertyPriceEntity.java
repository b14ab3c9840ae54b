/*
 * JPA entity holding one revalued price for a placement on a business date, with its fund request,
 * deal number, currency, status and approval fields, mapped to REVALUED_PRPRTY_PRCE. The
 * constructor gives every field a zero, empty or NONE default, so most getters never return null
 * on a new object. The two dates are the exception and start null. Equality depends only on
 * business date and placement. Two rows with different IDs or prices for the same placement and
 * day therefore count as equal. Transient fields carry a stock code, a property name and an action
 * trail that are not persisted.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.codrellica.projects.commons.DateUtil;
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
@Table(name = "REVALUED_PRPRTY_PRCE")
public class RevaluedPropertyPriceEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name = "REVAL_PROPTY_PRCE_ID", columnDefinition = "NUMBER(12)")
	private long revaluedPropertyPriceID;
	@Column(name = "FUND_REQUEST_ID", columnDefinition = "NUMBER(12)")
	private long fundRequestID;
	@Column(name = "PLACEMENT_ID", columnDefinition="NUMBER(12)")
	private long placementID;
	@Column(name = "DEAL_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String dealNumber;
	@Column(name = "REVALUED_PRICE", columnDefinition = "DOUBLE PRECISION")
	private double revaluedPrice;
	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(3)")
	private String currencyCode;

	@Column(name = "BUSINESS_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date businessDate;
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	/**
	 * Stored as the enum's ordinal in a one-digit column. Reordering or inserting
	 * AssetPriceStatusType constants changes what existing rows mean, and an ordinal above 9 would
	 * not fit.
	 */
	@Column(name = "PROPRTY_PRICE_STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private AssetPriceStatusType stockPriceStatus;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * Transient fields are neither persisted nor serialized, and deserialization does not run this
	 * class's initializers. These fields and actionTrail are therefore null after Java
	 * deserialization, not empty.
	 */
	private transient String equityStockCode;
	private transient String propertyName;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Dates are left null, and approvalStatusID and approver take their 0 and empty values from
	 * the field initializers.
	 */
	public RevaluedPropertyPriceEntity() {
		this.revaluedPropertyPriceID = 0;
		this.placementID = 0;
		this.fundRequestID = 0;
		this.dealNumber = "";
		this.revaluedPrice = 0;
		this.currencyCode = "";
		this.businessDate = null;
		this.entryDate = null;
		this.stockPriceStatus = AssetPriceStatusType.NONE;
		this.equityStockCode = "";
		this.propertyName = "";

	}

	/**
	 * Compares the business dates through DateUtil.isSameDate and the placement IDs. The primary
	 * key, price, currency and status are ignored. A new row with ID 0 for placement 40 on a given
	 * day therefore equals a stored row for placement 40 on that day.
	 */
	public boolean equals(Object o) {
		if (o instanceof RevaluedPropertyPriceEntity) {
			return DateUtil.isSameDate(((RevaluedPropertyPriceEntity) o).getBusinessDate(), this.getBusinessDate())
					&& ((RevaluedPropertyPriceEntity) o).getPlacementID() == this.getPlacementID();
		} else
			return false;
	}

	public long getRevaluedPropertyPriceID() {
		return revaluedPropertyPriceID;
	}

	public void setRevaluedPropertyPriceID(long revaluedPropertyPriceID) {
		this.revaluedPropertyPriceID = revaluedPropertyPriceID;
	}

	public double getRevaluedPrice() {
		return revaluedPrice;
	}

	public void setRevaluedPrice(double revaluedPrice) {
		this.revaluedPrice = revaluedPrice;
	}

	public Date getBusinessDate() {
		return businessDate;
	}

	public void setBusinessDate(Date businessDate) {
		this.businessDate = businessDate;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public AssetPriceStatusType getStockPriceStatus() {
		return stockPriceStatus;
	}

	public void setStockPriceStatus(AssetPriceStatusType stockPriceStatus) {
		this.stockPriceStatus = stockPriceStatus;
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

	public void setApprover(String approver) {
		this.approver = approver;
	}

	public String getEquityStockCode() {
		return equityStockCode;
	}

	public void setEquityStockCode(String equityStockCode) {
		this.equityStockCode = equityStockCode;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public long getPlacementID() {
		return placementID;
	}

	public void setPlacementID(long placementID) {
		this.placementID = placementID;
	}

	public String getDealNumber() {
		return dealNumber;
	}

	public void setDealNumber(String dealNumber) {
		this.dealNumber = dealNumber;
	}

	public long getFundRequestID() {
		return fundRequestID;
	}

	public void setFundRequestID(long fundRequestID) {
		this.fundRequestID = fundRequestID;
	}

}
