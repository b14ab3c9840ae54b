/*
 * Maps one DAILY_STOCK_PRICE row: an opening price in a three-character currency for an equity
 * stock on a business date, with an entry date, a price status enum and approval fields. Identity
 * is the stock ID together with the business date as judged by DateUtil.isSameDate, and hashCode
 * uses the stock ID alone so it stays consistent with that. cloneEntity builds a fresh object that
 * carries the price data but not the row ID or the approval state. The stock code, stock name and
 * action trail are transient and never reach the table.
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
@Table (name="DAILY_STOCK_PRICE")
public class DailyStockPriceEntity extends AbstractEntity implements Serializable {

    
    // Primary key; it is not part of equals or hashCode, and it is not copied by cloneEntity.
    @Id
    @Column(name="DAILY_STOCK_PRICE_ID",columnDefinition="NUMBER(12)")
    private long dailyStockPriceID;
    
    @Column(name="EQTY_STOCK_ID",columnDefinition="NUMBER(12)")
    private long equityStockID;
    
    @Column(name="OPENING_PRICE",columnDefinition="DOUBLE PRECISION")
    private double openingPrice;
    
    // VARCHAR2(3) column; the constructor starts it as an empty string rather than null.
    @Column(name="CURRENCY_CODE",columnDefinition="VARCHAR2(3)")
    private String currencyCode;
    
    // Both dates use TemporalType.DATE, so only the date part is mapped to the column; the
    // constructor leaves both null until they are set.
    @Column(name="BUSINESS_DATE",columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date businessDate;
    
    @Column(name="ENTRY_DATE",columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    
    // Stored as the constant's ordinal, so the order of AssetPriceStatusType constants decides
    // what existing rows read back as.
    @Column(name="STOCK_PRICE_STATUS",columnDefinition="NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private AssetPriceStatusType stockPriceStatus;
    
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID = 0;
    
    @Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
    private String approver = "";
    
    // Stock code and name are filled only through setters and are not stored.
    private transient String equityStockCode;
    
    private transient String equityStockName;

    // Transient and so not serialized; a deserialized copy holds null here because this
    // Serializable class's initializers do not run then.
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    

    // Leaves both dates null, so calling equals on a fresh object passes null business dates to
    // DateUtil.isSameDate.
    public DailyStockPriceEntity() {
        super();
        dailyStockPriceID = 0;
        equityStockID = 0;
        openingPrice = 0d;
        currencyCode = "";
        businessDate = null;
        entryDate = null;
        stockPriceStatus = AssetPriceStatusType.NONE;
        equityStockCode = "";
        equityStockName = "";
    }

    
    /** (non-Javadoc)
     * @see com.pelbevo.abstractobjects.AbstractEntity#cloneEntity()
     */
    @Override
    public DailyStockPriceEntity cloneEntity() {
        // Copies stock ID, price, currency, both dates, status, stock code and stock name into a
        // new instance. The row ID stays 0, and approval status, approver and action trail keep
        // their constructor defaults. The Date objects are shared by reference, so changing a date
        // in place on the clone also changes it on the original.
        DailyStockPriceEntity cloneEntity = new DailyStockPriceEntity();
        
        cloneEntity.equityStockID = this.equityStockID;
        cloneEntity.openingPrice = this.openingPrice;
        cloneEntity.currencyCode = this.currencyCode;
        cloneEntity.businessDate = this.businessDate;
        cloneEntity.entryDate = this.entryDate;
        cloneEntity.stockPriceStatus = this.stockPriceStatus;
        cloneEntity.equityStockCode = this.equityStockCode;
        cloneEntity.equityStockName = this.equityStockName;
        
        return cloneEntity;
    }


    // Equal when the stock IDs match and DateUtil.isSameDate accepts the two business dates.
    // Opening price, currency, status and row ID are ignored, so two prices for stock 12 on the
    // same business date are equal whatever their values.
    public boolean equals(Object other){
        return other instanceof DailyStockPriceEntity 
                    && DateUtil.isSameDate(((DailyStockPriceEntity)other).getBusinessDate(), this.getBusinessDate())
                    && ((DailyStockPriceEntity)other).getEquityStockID() == this.getEquityStockID();
    }

    // Hashes on the stock only, so prices that equals treats as the same day share a hash.
    public int hashCode(){
        return (int)(equityStockID ^ (equityStockID >>> 32));
    }
    
    /**
     * @return the dailyStockPriceID
     */
    public long getDailyStockPriceID() {
        return dailyStockPriceID;
    }

    /**
     * @param dailyStockPriceID the dailyStockPriceID to set
     */
    public void setDailyStockPriceID(long dailyStockPriceID) {
        this.dailyStockPriceID = dailyStockPriceID;
    }

    /**
     * @return the equityStockID
     */
    public long getEquityStockID() {
        return equityStockID;
    }

    /**
     * @param equityStockID the equityStockID to set
     */
    public void setEquityStockID(long equityStockID) {
        this.equityStockID = equityStockID;
    }

    /**
     * @return the openingPrice
     */
    public double getOpeningPrice() {
        return openingPrice;
    }

    /**
     * @param openingPrice the openingPrice to set
     */
    public void setOpeningPrice(double openingPrice) {
        this.openingPrice = openingPrice;
    }

    /**
     * @return the businessDate
     */
    public Date getBusinessDate() {
        return businessDate;
    }

    /**
     * @param businessDate the businessDate to set
     */
    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    /**
     * @return the entryDate
     */
    public Date getEntryDate() {
        return entryDate;
    }

    /**
     * @param entryDate the entryDate to set
     */
    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * @return the stockPriceStatus
     */
    public AssetPriceStatusType getStockPriceStatus() {
        return stockPriceStatus;
    }

    /**
     * @param stockPriceStatus the stockPriceStatus to set
     */
    public void setStockPriceStatus(AssetPriceStatusType stockPriceStatus) {
        this.stockPriceStatus = stockPriceStatus;
    }

    /**
     * @param stockPriceStatusOrdinal the ordinal of the stockPriceStatus to set
     */
    public void setStockPriceStatus(int stockPriceStatusOrdinal) {
        // Accepts the ordinals of CURRENT_PRICE, PREVIOUS_PRICE and STARTING_PRICE. Any other
        // ordinal, including that of NONE, leaves the status as it already was instead of
        // throwing.
        if (stockPriceStatusOrdinal == AssetPriceStatusType.CURRENT_PRICE.ordinal()){
            this.stockPriceStatus = AssetPriceStatusType.CURRENT_PRICE;
        } else if (stockPriceStatusOrdinal == AssetPriceStatusType.PREVIOUS_PRICE.ordinal()){
            this.stockPriceStatus = AssetPriceStatusType.PREVIOUS_PRICE;
        } else if (stockPriceStatusOrdinal == AssetPriceStatusType.STARTING_PRICE.ordinal()){
            this.stockPriceStatus = AssetPriceStatusType.STARTING_PRICE;
        } 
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

    /**
     * @return the approver
     */
    public String getApprover() {
        return approver;
    }

    /**
     * @param approver the approver to set
     */
    public void setApprover(String approver) {
        this.approver = approver;
    }

    /**
     * @return the equityStockCode
     */
    public String getEquityStockCode() {
        return equityStockCode;
    }

    /**
     * @param equityStockCode the equityStockCode to set
     */
    public void setEquityStockCode(String equityStockCode) {
        this.equityStockCode = equityStockCode;
    }

    /**
     * @return the equityStockName
     */
    public String getEquityStockName() {
        return equityStockName;
    }

    /**
     * @param equityStockName the equityStockName to set
     */
    public void setEquityStockName(String equityStockName) {
        this.equityStockName = equityStockName;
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
     * @return the currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode the currencyCode to set
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    
    
    
}
