/*
 * Holds one cover type as set up for one product, mapped by JPA to the PRDCT_COVER_TYPE table. It
 * stores the rate and rate type, the disposition, the sum-insured target, the indemnity limit, the
 * age, term and sum-insured bounds, and the approval status and approver. The product name, cover
 * type description and action trail are transient, so JPA does not write them. Enum columns are
 * stored by ordinal, and the int-taking setter overloads turn raw codes into those enums. Equality
 * uses the description and product code, and cloneEntity copies the setup into a new instance
 * whose ID stays at zero.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PRDCT_COVER_TYPE")
public class ProductCoverTypeEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key; the constructor starts it at 0 and cloneEntity does not copy it, so a clone
     * keeps 0.
     */
    @Id
    @Column(name = "PRDCT_COVER_TYPE_ID", columnDefinition = "NUMBER(10)")
    private long productCoverTypeID;
    @Column(name = "COVER_TYPE_CODE", columnDefinition = "VARCHAR2(5)")
    private String coverTypeCode;
    @Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(15)")
    private String productCode;
    @Column(name = "COVER_RATE", columnDefinition = "DOUBLE PRECISION")
    private double coverRate;
    @Column(name = "BIZ_DIVISION_ID", columnDefinition = "NUMBER(2)")
    private long businessDivisionID;
    @Column(name = "TARIFF_VERSION_NAME", columnDefinition = "VARCHAR2(100)")
    private String tariffVersionName;
    @Column(name = "SCHED_COVER_FIELD", columnDefinition = "VARCHAR2(60)")
    private String scheduleCoverFieldName;
    /**
     * Stored as the enum's ordinal in a one-digit column, so reordering the SumInsuredTargetType
     * constants would change what existing rows mean.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "SI_TARGET", columnDefinition = "NUMBER(1)")
    private SumInsuredTargetType sumInsuredTargetType;
    /**
     * Also stored by ordinal, so the RateType constant order is part of the table format.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "RATE_TYPE", columnDefinition = "NUMBER(1)")
    private RateType rateType;
    /**
     * Stored by ordinal like the other enum columns, so CoverDispositionType must keep its
     * constant order.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "DISPOSITION_TYPE", columnDefinition = "NUMBER(1)")
    private CoverDispositionType dispositionType;
    @Column(name = "MAX_INDEMNITY_AMT", columnDefinition = "DOUBLE PRECISION")
    private double indemnityLimit;
    /**
     * The sum-insured, age and term bounds all use NUMBER(3) columns, so each holds at most three
     * digits.
     */
    @Column(name = "MIN_SI_LIMIT", columnDefinition = "NUMBER(3)")
    private int minimumSILimit;
    @Column(name = "MAX_SI_LIMIT", columnDefinition = "NUMBER(3)")
    private int maximumSILimit;
    @Column(name = "MIN_AGE_LIMIT", columnDefinition = "NUMBER(3)")
    private int minimumAgeLimit;
    @Column(name = "MAX_AGE_LIMIT", columnDefinition = "NUMBER(3)")
    private int maximumAgeLimit;
    @Column(name = "MAT_AGE_LIMIT", columnDefinition = "NUMBER(3)")
    private int maturityAgeLimit;
    @Column(name = "MIN_TERM_LIMIT", columnDefinition = "NUMBER(3)")
    private int minimumTermLimit;
    @Column(name = "MAX_TERM_LIMIT", columnDefinition = "NUMBER(3)")
    private int maximumTermLimit;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    /**
     * Starts as an empty string rather than null.
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    //--- Non Persistent Attrubutes----------------------------  
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    /**
     * Transient display value, set through its setter and copied by cloneEntity but never loaded
     * from the table.
     */
    private transient String productName;
    private transient String coverTypeDesc;
    /**
     * Cached flag: isSumInsuredInCover recomputes it from sumInsuredTargetType on every call, so a
     * value given to setSumInsuredInCover lasts only until the next read.
     */
    private boolean sumInsuredInCover;

    /**
     * Strings start empty rather than null. The enums start at RateType.NONE, MANDATORY
     * disposition and POLICY_SUM_INSURED, so a new entity has usable values before any setter
     * runs.
     */
    public ProductCoverTypeEntity() {
        productCoverTypeID = 0;
        coverTypeCode = "";
        coverTypeDesc = "";
        productCode = "";
        productName = "";
        businessDivisionID = 0;
        tariffVersionName = "";
        scheduleCoverFieldName = "";
        coverRate = 0;
        indemnityLimit = 0;
        rateType = RateType.NONE;
        dispositionType = CoverDispositionType.MANDATORY;
        sumInsuredTargetType = SumInsuredTargetType.POLICY_SUM_INSURED;
        minimumSILimit = 0;
        maximumSILimit = 0;
        minimumAgeLimit = 0;
        maximumAgeLimit = 0;
        maturityAgeLimit = 0;
        maturityAgeLimit = 0;
        minimumTermLimit = 0;
    }
    

    /**
     * Two entities are equal when their cover type descriptions and product codes match; the ID,
     * rate and limits are ignored. The description is compared by calling equals on the other
     * object's value, so that value must not be null. The product code goes through
     * Objects.equals, which accepts nulls on either side.
     */
    public boolean equals(Object o) {
        return (o instanceof ProductCoverTypeEntity) && ((ProductCoverTypeEntity) o).getCoverTypeDesc().equals(this.getCoverTypeDesc())
                && Objects.equals(((ProductCoverTypeEntity) o).getProductCode(), this.getProductCode());

    }

    /**
     * Copies the cover code and description, product, tariff version, rate, rate type,
     * disposition, sum-insured target, indemnity limit, schedule field, all the limits and the
     * division. The ID, approval status, approver and action trail keep the constructor's values.
     * sumInsuredInCover follows from the copied target on the next read.
     */
    public ProductCoverTypeEntity cloneEntity() {
        ProductCoverTypeEntity coverTypeEntity = new ProductCoverTypeEntity();

        coverTypeEntity.setCoverTypeCode(this.coverTypeCode);
        coverTypeEntity.setCoverTypeDesc(this.coverTypeDesc);
        coverTypeEntity.setProductCode(this.productCode);
        coverTypeEntity.setTariffVersionName(this.tariffVersionName);
        coverTypeEntity.setProductName(this.productName);
        coverTypeEntity.setCoverRate(this.coverRate);
        coverTypeEntity.setRateType(this.rateType);
        coverTypeEntity.setDispositionType(this.dispositionType);
        coverTypeEntity.setSumInsuredTargetType(this.sumInsuredTargetType);
        coverTypeEntity.indemnityLimit = this.indemnityLimit;
        coverTypeEntity.scheduleCoverFieldName = this.scheduleCoverFieldName;
        coverTypeEntity.minimumSILimit = this.minimumSILimit;
        coverTypeEntity.maximumSILimit = this.maximumSILimit;
        coverTypeEntity.minimumAgeLimit = this.minimumAgeLimit;
        coverTypeEntity.maximumAgeLimit = this.maximumAgeLimit;
        coverTypeEntity.maturityAgeLimit = this.maturityAgeLimit;
        coverTypeEntity.maximumTermLimit = this.maximumTermLimit;
        coverTypeEntity.minimumTermLimit = this.minimumTermLimit;
        coverTypeEntity.businessDivisionID = this.businessDivisionID;

        return coverTypeEntity;
    }

    public String getCoverTypeCode() {
        return coverTypeCode;
    }

    public void setCoverTypeCode(String coverTypeCode) {
        this.coverTypeCode = coverTypeCode;
    }

    public String getCoverTypeDesc() {
        return coverTypeDesc;
    }

    public void setCoverTypeDesc(String coverTypeDesc) {
        this.coverTypeDesc = coverTypeDesc;
    }

    public double getCoverRate() {
        return coverRate;
    }

    public void setCoverRate(double coverRate) {
        this.coverRate = coverRate;
    }

    public RateType getRateType() {
        return rateType;
    }

    public void setRateType(RateType rateType) {
        this.rateType = rateType;
    }

    
    /**
     * Turns a raw code into a rate type: 0 gives FLAT_RATE and 1 gives PERCENT_RATE. Any other
     * value leaves the field unchanged; for example, 5 on a new entity keeps NONE.
     */
    public void setRateType(int rateTypeOrd) {
        if (rateTypeOrd == 0) {
            this.rateType = RateType.FLAT_RATE;
        } else if (rateTypeOrd == 1) {
            this.rateType = RateType.PERCENT_RATE;
        }
    }

    public CoverDispositionType getDispositionType() {
        return dispositionType;
    }

    public void setDispositionType(CoverDispositionType dispositionType) {
        this.dispositionType = dispositionType;
    }

    /**
     * 0 gives MANDATORY, 1 gives BASIC and 2 gives TOP_UP. Any other code leaves the current
     * disposition as it was.
     */
    public void setDispositionType(int dispositionTypeOrd) {
        if (dispositionTypeOrd == 0) {
            this.dispositionType = CoverDispositionType.MANDATORY;
        } else if (dispositionTypeOrd == 1) {
            this.dispositionType = CoverDispositionType.BASIC;
        } else if (dispositionTypeOrd == 2) {
            this.dispositionType = CoverDispositionType.TOP_UP;
        }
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

    public SumInsuredTargetType getSumInsuredTargetType() {
        return sumInsuredTargetType;
    }

    public void setSumInsuredTargetType(SumInsuredTargetType sumInsuredTargetType) {
        this.sumInsuredTargetType = sumInsuredTargetType;
    }

    /**
     * 0 selects POLICY_SUM_INSURED and 1 selects COVER_SUM_INSURED. Other codes are ignored and
     * keep the current target.
     */
    public void setSumInsuredTargetType(int sumInsuredTargetTypeOrd) {
        if (sumInsuredTargetTypeOrd == 0) {
            this.sumInsuredTargetType = SumInsuredTargetType.POLICY_SUM_INSURED;
        } else if (sumInsuredTargetTypeOrd == 1) {
            this.sumInsuredTargetType = SumInsuredTargetType.COVER_SUM_INSURED;
        }
    }

    /**
     * True only when the target is COVER_SUM_INSURED; the result is also written back to the
     * field. A new entity targets POLICY_SUM_INSURED and returns false until
     * setSumInsuredTargetType(1) is called.
     */
    public boolean isSumInsuredInCover() {
        boolean sumInsuredInCover = (sumInsuredTargetType == SumInsuredTargetType.COVER_SUM_INSURED);
        this.sumInsuredInCover = sumInsuredInCover;
        return sumInsuredInCover;
    }

    /**
     * The value is overwritten by the next isSumInsuredInCover call, which derives it from the
     * target type instead.
     */
    public void setSumInsuredInCover(boolean sumInsuredInCover) {
        this.sumInsuredInCover = sumInsuredInCover;
    }

    public long getProductCoverTypeID() {
        return productCoverTypeID;
    }

    public void setProductCoverTypeID(long productCoverTypeID) {
        this.productCoverTypeID = productCoverTypeID;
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

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public double getIndemnityLimit() {
        return indemnityLimit;
    }

    public void setIndemnityLimit(double indemnityLimit) {
        this.indemnityLimit = indemnityLimit;
    }

    public int getMinimumAgeLimit() {
        return minimumAgeLimit;
    }

    public void setMinimumAgeLimit(int minimumAgeLimit) {
        this.minimumAgeLimit = minimumAgeLimit;
    }

    public int getMaximumAgeLimit() {
        return maximumAgeLimit;
    }

    public void setMaximumAgeLimit(int maximumAgeLimit) {
        this.maximumAgeLimit = maximumAgeLimit;
    }

    public long getBusinessDivisionID() {
        return businessDivisionID;
    }

    public void setBusinessDivisionID(long businessDivisionID) {
        this.businessDivisionID = businessDivisionID;
    }

    public int getMaturityAgeLimit() {
        return maturityAgeLimit;
    }

    public void setMaturityAgeLimit(int maturityAgeLimit) {
        this.maturityAgeLimit = maturityAgeLimit;
    }

    public int getMinimumTermLimit() {
        return minimumTermLimit;
    }

    public void setMinimumTermLimit(int minimumTermLimit) {
        this.minimumTermLimit = minimumTermLimit;
    }

    public int getMaximumTermLimit() {
        return maximumTermLimit;
    }

    public void setMaximumTermLimit(int maximumTermLimit) {
        this.maximumTermLimit = maximumTermLimit;
    }

    public int getMinimumSILimit() {
        return minimumSILimit;
    }

    public void setMinimumSILimit(int minimumSILimit) {
        this.minimumSILimit = minimumSILimit;
    }

    public int getMaximumSILimit() {
        return maximumSILimit;
    }

    public void setMaximumSILimit(int maximumSILimit) {
        this.maximumSILimit = maximumSILimit;
    }

    public String getTariffVersionName() {
        return tariffVersionName;
    }

    public void setTariffVersionName(String tariffVersionName) {
        this.tariffVersionName = tariffVersionName;
    }


    public String getScheduleCoverFieldName() {
        return scheduleCoverFieldName;
    }

    public void setScheduleCoverFieldName(String scheduleCoverFieldName) {
        this.scheduleCoverFieldName = scheduleCoverFieldName;
    }

}
