/*
 * Holds one broker commission row in INVEST_BROKER_COMM, mapped through JPA annotations onto a
 * broker, an investment asset type, a transaction type and a turnover band with a lower and an
 * upper limit. The persisted fields move to and from the table, while the names and the action
 * trail are transient and live only in memory. Two overloaded setters take enum ordinals, so a
 * caller holding raw column numbers can set the rate type and the transaction type without
 * converting first. Equality ignores the row ID and the commission amount and compares only the
 * fields that place a row in its band.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table (name="INVEST_BROKER_COMM")
public class BrokerCommissionEntity extends AbstractEntity implements Serializable {

    // Primary key, 0 on a new object until a caller sets it; equals never looks at it, so two
    // objects with different IDs but the same band compare equal.
    @Id
    @Column(name="INVEST_BROKER_COMM_ID",columnDefinition="NUMBER(12)")
    private long brokerCommissionID;
    
    @Column(name="INVEST_BROKER_ID",columnDefinition="NUMBER(12)")
    private long investBrokerID;
    
    @Column(name="INVEST_ASSET_TYPE_ID",columnDefinition="NUMBER(12)")
    private long investmentAssetTypeID;

    @Column(name="BROKER_COMMISSION",columnDefinition="DOUBLE PRECISION")
    private double brokerCommission;
    
    // Upper bound of the turnover band, stored in VOL_UPPER_LIMIT; unlike the lower bound it plays
    // no part in equals.
    @Column(name="VOL_UPPER_LIMIT",columnDefinition="DOUBLE PRECISION")
    private double turnoverUpperLimit;
    
    @Column(name="VOL_LOWER_LIMIT",columnDefinition="DOUBLE PRECISION")
    private double turnoverLowerLimit;
    
    // With no @Enumerated here, JPA's default enum mapping applies, which stores the constant's
    // ordinal in this NUMBER(1) column.
    @Column(name="TRAN_TYPE_ID",columnDefinition="NUMBER(1)")
    private ShareTranType transactionType;
    
    // Stored as the constant's ordinal, so reordering or inserting RateType constants would change
    // what existing rows read back as.
    @Column(name="RATE_TYPE",columnDefinition="NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private RateType rateType;
    
    // The constructor leaves this at Java's default of 0, and approver starts as an empty string
    // from its initializer.
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
    private String approver = "";
    
    // Transient, so it is neither persisted nor written by Java serialization; because this class
    // is Serializable, its initializers do not run on deserialization, which leaves this field and
    // both names null in a deserialized copy.
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    // Asset type and broker names are filled only through setters and are never stored.
    private transient String investmentAssetTypeName;
    
    private transient String investBrokerName;
    

    // Gives each name an empty string and each enum NONE, so their getters return non-null values
    // until a setter replaces them.
    public BrokerCommissionEntity() {
        super();
        brokerCommissionID = 0;
        investBrokerID = 0;
        investmentAssetTypeID = 0;
        brokerCommission = 0d;
        turnoverUpperLimit = 0d;
        turnoverLowerLimit = 0d;
        rateType = RateType.NONE;
        investmentAssetTypeName = "";
        investBrokerName = "";
        transactionType = ShareTranType.NONE;
    }

    // Compares broker ID, transaction type, asset type ID and turnover lower limit, and ignores
    // commission, upper limit, rate type, row ID and approval fields. For example, two objects
    // with broker 7, BUY, asset type 3 and lower limit 10000.0 are equal even if one charges 0.5
    // and the other 1.0. The lower limit uses double ==, so 0.0 and -0.0 match and NaN never
    // matches itself.
    public boolean equals (Object other){
        return (other instanceof BrokerCommissionEntity 
                && ((BrokerCommissionEntity)other).getInvestBrokerID() == this.getInvestBrokerID()
                && ((BrokerCommissionEntity)other).getTransactionType() == this.getTransactionType()
                && ((BrokerCommissionEntity)other).getInvestmentAssetTypeID() == this.getInvestmentAssetTypeID()
                && ((BrokerCommissionEntity)other).getTurnoverLowerLimit() == this.getTurnoverLowerLimit());
    }
    
    /**
     * @return the brokerCommission
     */
    public double getBrokerCommission() {
        return brokerCommission;
    }

    /**
     * @param brokerCommission the brokerCommission to set
     */
    public void setBrokerCommission(double brokerCommission) {
        this.brokerCommission = brokerCommission;
    }

    /**
     * @return the rateType
     */
    public RateType getRateType() {
        return rateType;
    }

    /**
     * @param rateType the rateType to set
     */
    public void setRateType(RateType rateType) {
        this.rateType = rateType;
    }

    /**
     * @param rateTypeOrd the ordinal of the rateType to set
     */
    public void setRateType(int rateTypeOrd) {
        // Maps an ordinal onto NONE, FLAT_RATE or PERCENT_RATE by testing it against each
        // constant's ordinal in turn. Any other value, such as -1, leaves the current rate type
        // unchanged rather than throwing.
        if (rateTypeOrd == RateType.NONE.ordinal()){
            this.rateType = RateType.NONE;
        } else if (rateTypeOrd == RateType.FLAT_RATE.ordinal()){
            this.rateType = RateType.FLAT_RATE;
        } else if (rateTypeOrd == RateType.PERCENT_RATE.ordinal()){
            this.rateType = RateType.PERCENT_RATE;
        } 
    }

    /**
     * @return the brokerCommissionID
     */
    public long getBrokerCommissionID() {
        return brokerCommissionID;
    }

    /**
     * @param brokerCommissionID the brokerCommissionID to set
     */
    public void setBrokerCommissionID(long brokerCommissionID) {
        this.brokerCommissionID = brokerCommissionID;
    }

    /**
     * @return the investBrokerID
     */
    public long getInvestBrokerID() {
        return investBrokerID;
    }

    /**
     * @param investBrokerID the investBrokerID to set
     */
    public void setInvestBrokerID(long investBrokerID) {
        this.investBrokerID = investBrokerID;
    }

    /**
     * @return the investmentAssetTypeID
     */
    public long getInvestmentAssetTypeID() {
        return investmentAssetTypeID;
    }

    /**
     * @param investmentAssetTypeID the investmentAssetTypeID to set
     */
    public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
        this.investmentAssetTypeID = investmentAssetTypeID;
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
     * @return the investmentAssetTypeName
     */
    public String getInvestmentAssetTypeName() {
        return investmentAssetTypeName;
    }

    /**
     * @param investmentAssetTypeName the investmentAssetTypeName to set
     */
    public void setInvestmentAssetTypeName(String investmentAssetTypeName) {
        this.investmentAssetTypeName = investmentAssetTypeName;
    }

    /**
     * @return the investBrokerName
     */
    public String getInvestBrokerName() {
        return investBrokerName;
    }

    /**
     * @param investBrokerName the investBrokerName to set
     */
    public void setInvestBrokerName(String investBrokerName) {
        this.investBrokerName = investBrokerName;
    }

    /**
     * @return the transactionType
     */
    public ShareTranType getTransactionType() {
        return transactionType;
    }

    /**
     * @param transactionType the transactionType to set
     */
    public void setTransactionType(ShareTranType transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * @param transactionTypeOrd the ordinal of the transactionType to set
     */
    public void setTransactionType(int transactionTypeOrd) {
        // Same pattern for NONE, BUY and SELL: an ordinal that matches none of them leaves
        // transactionType as it was.
        if (transactionTypeOrd == ShareTranType.NONE.ordinal()){
            this.transactionType = ShareTranType.NONE;
        } else if (transactionTypeOrd == ShareTranType.BUY.ordinal()){
            this.transactionType = ShareTranType.BUY;
        } else if (transactionTypeOrd == ShareTranType.SELL.ordinal()){
            this.transactionType = ShareTranType.SELL;
        } 
    }

    /**
     * @return the turnoverUpperLimit
     */
    public double getTurnoverUpperLimit() {
        return turnoverUpperLimit;
    }

    /**
     * @param turnoverUpperLimit the turnoverUpperLimit to set
     */
    public void setTurnoverUpperLimit(double turnoverUpperLimit) {
        this.turnoverUpperLimit = turnoverUpperLimit;
    }

    /**
     * @return the turnoverLowerLimit
     */
    public double getTurnoverLowerLimit() {
        return turnoverLowerLimit;
    }

    /**
     * @param turnoverLowerLimit the turnoverLowerLimit to set
     */
    public void setTurnoverLowerLimit(double turnoverLowerLimit) {
        this.turnoverLowerLimit = turnoverLowerLimit;
    }
    
    
}
