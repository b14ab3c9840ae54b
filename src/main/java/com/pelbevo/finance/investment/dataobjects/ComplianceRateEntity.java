/*
 * Maps one COMPLIANCE_RATE row that ties an investment fund and an investment type to lower, upper
 * and target limits, plus an approval status and an approver name. The fund and type IDs alone
 * form the identity used by equals and hashCode. A set or map keyed on these objects therefore
 * holds at most one entry per fund and type pair, whatever the limits or row ID. The fund and type
 * names and the action trail are transient and never reach the table.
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
@Table (name="COMPLIANCE_RATE")
public class ComplianceRateEntity extends AbstractEntity implements Serializable {

    // Primary key, 0 on a new object and excluded from equals and hashCode.
    @Id
    @Column(name="COMPLIANCE_RATE_ID" , columnDefinition="NUMBER(12)")
    private long complianceRateID;
    
    @Column(name="INVESTMENT_FUND_ID" , columnDefinition="NUMBER(12)")
    private long investmentFundID;
    
    @Column(name="INVESTMENT_TYPE_ID" , columnDefinition="NUMBER(12)")
    private long investmentTypeID;
    
    // Each limit is set independently by a setter that accepts any double; this class enforces no
    // relation between the lower, upper and target limits.
    @Column(name="LOWER_LIMIT" , columnDefinition="DOUBLE PRECISION")
    private double lowerLimit;
    
    @Column(name="UPPER_LIMIT" , columnDefinition="DOUBLE PRECISION")
    private double upperLimit;
    
    @Column(name="TARGET_LIMIT" , columnDefinition="DOUBLE PRECISION")
    private double targetLimit;
    
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID = 0;
    
    @Column(name="APPROVER_NAME" ,columnDefinition="Varchar2(60)")
    private String approver = "";
    
    private transient String investmentFundName;
    
    private transient String investmentTypeName;
    
    // Transient, so it is neither persisted nor serialized; a deserialized copy holds null here
    // because this Serializable class's initializers do not run then.
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    // Starts IDs and limits at zero and names at empty strings; approval status and approver
    // already get 0 and an empty string from their initializers.
    public ComplianceRateEntity() {
        super();
        complianceRateID = 0;
        investmentFundID = 0;
        investmentTypeID = 0;
        lowerLimit = 0;
        upperLimit = 0;
        targetLimit = 0;
        
        investmentFundName = "";
        investmentTypeName = "";
    }

    // Two rates are equal when their fund ID and type ID both match. Limits, row ID and approval
    // fields are ignored, so editing a limit keeps an object equal to its earlier state.
    public boolean equals(Object other){
        return (other instanceof ComplianceRateEntity && ((ComplianceRateEntity)other).getInvestmentFundID() == this.getInvestmentFundID()
                && ((ComplianceRateEntity)other).getInvestmentTypeID() == this.getInvestmentTypeID());
    }

    public int hashCode(){
        // Folds each long ID into an int by XORing its high 32 bits with its low 32 bits, then
        // returns 31 times the fund part plus the type part. For fund 1 and type 2 this gives 31 *
        // 1 + 2 = 33, and a fund ID of 4294967301 (2^32 + 5) folds to 5 ^ 1 = 4. Only the fields
        // that equals compares are used, so equal objects always share a hash.
        return 31 * (int)(investmentFundID ^ (investmentFundID >>> 32)) + (int)(investmentTypeID ^ (investmentTypeID >>> 32));
    }
    /**
     * @return the complianceRateID
     */
    public long getComplianceRateID() {
        return complianceRateID;
    }

    /**
     * @param complianceRateID the complianceRateID to set
     */
    public void setComplianceRateID(long complianceRateID) {
        this.complianceRateID = complianceRateID;
    }

    /**
     * @return the investmentFundID
     */
    public long getInvestmentFundID() {
        return investmentFundID;
    }

    /**
     * @param investmentFundID the investmentFundID to set
     */
    public void setInvestmentFundID(long investmentFundID) {
        this.investmentFundID = investmentFundID;
    }

    /**
     * @return the investmentTypeID
     */
    public long getInvestmentTypeID() {
        return investmentTypeID;
    }

    /**
     * @param investmentTypeID the investmentTypeID to set
     */
    public void setInvestmentTypeID(long investmentTypeID) {
        this.investmentTypeID = investmentTypeID;
    }

    /**
     * @return the lowerLimit
     */
    public double getLowerLimit() {
        return lowerLimit;
    }

    /**
     * @param lowerLimit the lowerLimit to set
     */
    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    /**
     * @return the upperLimit
     */
    public double getUpperLimit() {
        return upperLimit;
    }

    /**
     * @param upperLimit the upperLimit to set
     */
    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * @return the investmentFundName
     */
    public String getInvestmentFundName() {
        return investmentFundName;
    }

    /**
     * @param investmentFundName the investmentFundName to set
     */
    public void setInvestmentFundName(String investmentFundName) {
        this.investmentFundName = investmentFundName;
    }

    /**
     * @return the investmentTypeName
     */
    public String getInvestmentTypeName() {
        return investmentTypeName;
    }

    /**
     * @param investmentTypeName the investmentTypeName to set
     */
    public void setInvestmentTypeName(String investmentTypeName) {
        this.investmentTypeName = investmentTypeName;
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
     * @return the targetLimit
     */
    public double getTargetLimit() {
        return targetLimit;
    }

    /**
     * @param targetLimit the targetLimit to set
     */
    public void setTargetLimit(double targetLimit) {
        this.targetLimit = targetLimit;
    }
    
    
    
}
