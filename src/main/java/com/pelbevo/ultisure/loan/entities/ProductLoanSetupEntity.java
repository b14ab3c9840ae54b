/*
 * Defines one loan setup for a product as a row of PRODUCT_LOAN_SETUP: loan limits, interest rate
 * and method, effective date and approval status. The constructor sets strings empty, amounts
 * zero, the effective date null and the interest type NONE, while a transient product name and
 * action trail accompany the row without being stored. The interest type is stored by ordinal,
 * with an int setter overload to map it back, and equality is judged by setup name alone.
 */
package com.pelbevo.ultisure.loan.entities;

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

/**
 * Sets up the loan amounts that can be approved for each product.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "PRODUCT_LOAN_SETUP")
public class ProductLoanSetupEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key with no generated-value annotation, so it is assigned before persisting;
     * PolicyLoanRequestEntity refers to it through its own loanSetupID.
     */
    @Id
    @Column(name = "LOAN_SETUP_ID", columnDefinition = "NUMBER(5)")
    private long loanSetupID;
    @Column(name = "LOAN_SETUP_NAME", columnDefinition = "VARCHAR2(60)")
    private String loanSetupName;
    @Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(20)")
    private String productCode;
    /**
     * Maps to column MAX_LOAN_AMOUNT; queries on that column read this proportion value.
     */
    @Column(name = "MAX_LOAN_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double maximumLoanProportion;
    @Column(name = "MIN_LOAN_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double minimumLoanAmount;
    @Column(name = "INTEREST_RATE", columnDefinition = "DOUBLE PRECISION")
    private double interestRate;
    @Column(name = "MIN_INTEREST_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double minimumInterestAmount;
    @Column(name = "EFFECTIVE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date effectiveDate;
    /**
     * Stored by ordinal, NONE 0, REDUCING_BALANCE 1, FLAT 2, so reordering InterestCalculationType
     * would change the meaning of saved rows.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "INTEREST_TYPE", columnDefinition = "NUMBER(1)")
    private InterestCalculationType interestType;
    /**
     * Not set by the constructor; starts at 0.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    /**
     * This is the name of the Approver or the person doing
     * an action on the record.
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
    private String approver = "";
    /**
     * Not persisted; the constructor supplies a fresh trail so the getter returns non-null until
     * it is replaced.
     */
    private transient BusinessActionTrailEntity actionTrail;
    /**
     * Name of the Product that has been set up for loan.
     */
    private transient String productName;

    /**
     * approvalStatusID and approver are not reset here and keep 0 and the empty-string
     * initialiser.
     */
    public ProductLoanSetupEntity() {
        this.actionTrail = new BusinessActionTrailEntity();
        this.loanSetupID = 0l;
        this.loanSetupName = "";
        this.productCode = "";
        this.maximumLoanProportion = 0.00d;
        this.interestRate = 0.00d;
        this.effectiveDate = null;
        this.minimumLoanAmount = 0.00d;
        this.minimumInterestAmount = 0.00d;
        this.interestType = InterestCalculationType.NONE;
        this.productName = "";
    }

    /**
     * Two setups are equal when their names match, whatever their ids, products or rates: setups 1
     * and 2 both named Standard compare equal. A null name on the argument throws on the inner
     * equals call, while null or a non-setup argument yields false.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof ProductLoanSetupEntity) {
            if (((ProductLoanSetupEntity)object).getLoanSetupName().equals(getLoanSetupName())) {
                return true;
            }
        }
        return false;
    }

    public long getLoanSetupID() {
        return loanSetupID;
    }

    public void setLoanSetupID(long loanSetupID) {
        this.loanSetupID = loanSetupID;
    }

    public double getMaximumLoanProportion() {
        return maximumLoanProportion;
    }

    public void setMaximumLoanProportion(double maximumLoanProportion) {
        this.maximumLoanProportion = maximumLoanProportion;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public InterestCalculationType getInterestType() {
        return interestType;
    }

    public void setInterestType(InterestCalculationType interestType) {
        this.interestType = interestType;
    }

    /**
     * Matches only REDUCING_BALANCE and FLAT; NONE's ordinal 0 or any unknown number leaves the
     * current type unchanged, so a FLAT setup given 0 stays FLAT.
     */
    public void setInterestType(int interestTypeOrd) {
        if (interestTypeOrd == InterestCalculationType.REDUCING_BALANCE.ordinal()) {
            this.interestType = InterestCalculationType.REDUCING_BALANCE;
        } else if (interestTypeOrd == InterestCalculationType.FLAT.ordinal()) {
            this.interestType = InterestCalculationType.FLAT;
        }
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

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getLoanSetupName() {
        return loanSetupName;
    }

    public void setLoanSetupName(String loanSetupName) {
        this.loanSetupName = loanSetupName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getMinimumLoanAmount() {
        return minimumLoanAmount;
    }

    public void setMinimumLoanAmount(double minimumLoanAmount) {
        this.minimumLoanAmount = minimumLoanAmount;
    }

    public double getMinimumInterestAmount() {
        return minimumInterestAmount;
    }

    public void setMinimumInterestAmount(double minimumInterestAmount) {
        this.minimumInterestAmount = minimumInterestAmount;
    }
}
