/*
 * Holds one row of the SALES_FACTOR table: a discount, loading or charge value tied to a product
 * code, together with how it is rated, what it applies to, the event it belongs to, whether it
 * adds or subtracts, its place in the order of application and a group membership range. Each enum
 * field is stored as its ordinal in a one-digit column. The int overloads of the setters turn such
 * a number back into a constant. Equality and hashing use the factor name alone, and cloneEntity
 * copies the pricing fields into a fresh instance.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.ultisure.insurance.productbuilder.entities.CedingLevelType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA maps this class to SALES_FACTOR with salesFactorID as the primary key; no generation
 * strategy is declared, so callers must assign the ID before persisting.
 */
@Entity
@Table(name="SALES_FACTOR")
public class SalesFactorEntity  extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "SALES_FACTOR_ID", columnDefinition = "NUMBER(10)")
    private int salesFactorID;
	
	@Column(name = "SALES_FACTOR_NAME", columnDefinition="VARCHAR2(100)")
    private String salesFactorName;
	
	@Column(name = "PRODUCT_CODE", columnDefinition="VARCHAR2(15)")
    private String productCode;
    /**
     * Marked transient, so JPA does not persist it and Java serialization skips it; it is still
     * copied by cloneEntity.
     */
    private transient String productName;

	@Column(name = "DISCOUNT_VALUE", columnDefinition="DOUBLE PRECISION")
    private double discountValue;

	/**
	 * Stored as the ordinal, so reordering or inserting constants in RateType would silently
	 * change the meaning of existing rows; the same holds for every ordinal-mapped enum below.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "RATE_TYPE", columnDefinition = "Number(1)")
	private RateType rateType;
	
    @Enumerated(EnumType.ORDINAL)
	@Column(name = "DISC_APPLYON_TYPE", columnDefinition = "Number(1)")
	private DiscountAppliedOnType discountAppliedOnType;

    @Enumerated(EnumType.ORDINAL)
	@Column(name = "DISC_EVENT_TYPE", columnDefinition = "Number(1)")
	private DiscountEventType discountEventType;
    
    @Enumerated(EnumType.ORDINAL)
	@Column(name = "DISC_APPLIC_TYPE", columnDefinition = "Number(1)")
	private ApplicationType applicationType;
    
    @Column(name = "APPLIC_SEQUENCE", columnDefinition = "NUMBER(10)")
    private int applicationSequence;

    @Enumerated(EnumType.ORDINAL)
	@Column(name = "SALES_FCTR_TYPE", columnDefinition = "Number(1)")
	private SalesFactorType salesFactorType;

    @Enumerated(EnumType.ORDINAL)
	@Column(name="REIN_CEDE_LEVEL", columnDefinition="NUMBER(1)")
	private CedingLevelType cedingLevelType;

    /**
     * Upper and lower bounds of group membership; both start at 0, and neither setter checks that
     * the lower bound stays at or below the upper.
     */
    @Column(name = "GRP_MEMBERSHP_UPPR", columnDefinition = "NUMBER(10)")
    private int groupMembershipUpper;
    @Column(name = "GRP_MEMBERSHP_LOWR", columnDefinition = "NUMBER(10)")
    private int groupMembershipLower;
	
    /**
     * Transient and created empty here, so getActionTrail returns a usable object on a new
     * instance until setActionTrail replaces it.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
    
	/**
	 * Gives every string an empty value and every enum except cedingLevelType NONE, so getters
	 * return no null on a new instance and equals can compare names safely.
	 */
	public SalesFactorEntity() {
		super();
		salesFactorID = 0;
		productCode = "";
		productName = "";
		salesFactorName = "";
		discountValue = 0.0;
		applicationSequence = 0;

		rateType = RateType.NONE;
		discountAppliedOnType = DiscountAppliedOnType.NONE;
		discountEventType = DiscountEventType.NONE;
		applicationType = ApplicationType.NONE;
		salesFactorType = SalesFactorType.NONE;
		cedingLevelType = CedingLevelType.CONTRACT_LEVEL;
		
		groupMembershipUpper = 0;
		groupMembershipLower = 0;
	}

	 /**
	  * Builds a new instance through the constructor and copies the identity, product and pricing
	  * fields. approvalStatusID, approver and actionTrail keep the constructor defaults rather
	  * than this object's values.
	  */
	 @Override
	    public SalesFactorEntity cloneEntity() {
	        SalesFactorEntity entity = new SalesFactorEntity();
	        entity.salesFactorID = salesFactorID;
	        entity.productCode = productCode;
	        entity.productName = productName;
	        entity.salesFactorName = salesFactorName;
	        entity.discountValue = discountValue;
	        entity.applicationSequence = applicationSequence;

	        entity.rateType = rateType;
	        entity.discountAppliedOnType = discountAppliedOnType;
	        entity.discountEventType = discountEventType;
	        entity.applicationType = applicationType;
	        entity.salesFactorType = salesFactorType;
	        entity.cedingLevelType = cedingLevelType;
	        entity.groupMembershipUpper = groupMembershipUpper;
			entity.groupMembershipLower = groupMembershipLower;
	        return entity;    
	    }

	/**
	 * Two factors are equal when their names match, whatever their IDs; this calls equals on the
	 * other object's name, so that name must not be null.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof SalesFactorEntity) && (((SalesFactorEntity)obj).getSalesFactorName().equals(getSalesFactorName()));
	}

	/**
	 * Hashes the same name used by equals, so equal factors share a hash code; a null name hashes
	 * to 0.
	 */
	@Override
	public int hashCode() {
		return getSalesFactorName() == null ? 0 : getSalesFactorName().hashCode();
	}

	
	public int getSalesFactorID() {
		return salesFactorID;
	}

	public void setSalesFactorID(int salesFactorID) {
		this.salesFactorID = salesFactorID;
	}

	public String getSalesFactorName() {
		return salesFactorName;
	}

	public void setSalesFactorName(String salesFactorName) {
		this.salesFactorName = salesFactorName;
	}

	public RateType getRateType() {
		return rateType;
	}

	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	/**
	 * Only the FLAT_RATE and PERCENT_RATE ordinals change the field; any other number, including
	 * the ordinal of NONE, leaves the current rate type in place.
	 */
	public void setRateType(int rateTypeOrd) {
		if(rateTypeOrd == RateType.FLAT_RATE.ordinal())
			this.rateType = RateType.FLAT_RATE;
		else if(rateTypeOrd == RateType.PERCENT_RATE.ordinal())
			this.rateType = RateType.PERCENT_RATE;
		
	}

	public double getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(double discountValue) {
		this.discountValue = discountValue;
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
	 * Overrides a setter declared by AbstractEntity, so callers working through the base type
	 * reach this field.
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

	public DiscountAppliedOnType getDiscountAppliedOnType() {
		return discountAppliedOnType;
	}

	public void setDiscountAppliedOnType(DiscountAppliedOnType discountAppliedOnType) {
		this.discountAppliedOnType = discountAppliedOnType;
	}
	
	/**
	 * Compares the number against the ordinals of three constants; a number matching none of them,
	 * such as the ordinal of NONE, leaves the field unchanged.
	 */
	public void setDiscountAppliedOnType(int discountAppliedOnType){
		if(discountAppliedOnType == DiscountAppliedOnType.GROSS_PREMIUM.ordinal())
			this.discountAppliedOnType = DiscountAppliedOnType.GROSS_PREMIUM;
		else if(discountAppliedOnType == DiscountAppliedOnType.SUM_INSURED.ordinal())
			this.discountAppliedOnType = DiscountAppliedOnType.SUM_INSURED;
		else if(discountAppliedOnType == DiscountAppliedOnType.NET_PREMIUM.ordinal())
			this.discountAppliedOnType = DiscountAppliedOnType.NET_PREMIUM;
	}

	public DiscountEventType getDiscountEventType() {
		return discountEventType;
	}

	public void setDiscountEventType(DiscountEventType discountEventType) {
		this.discountEventType = discountEventType;
	}
	
	/**
	 * Works the same way for ADDITIONAL, INCEPTION and RENEWAL; any other number keeps the current
	 * event type.
	 */
	public void setDiscountEventType(int discountEventType){
		if(discountEventType == DiscountEventType.ADDITIONAL.ordinal())
			this.discountEventType = DiscountEventType.ADDITIONAL;
		else if(discountEventType == DiscountEventType.INCEPTION.ordinal())
			this.discountEventType = DiscountEventType.INCEPTION;
		else if(discountEventType == DiscountEventType.RENEWAL.ordinal())
			this.discountEventType = DiscountEventType.RENEWAL;
	}

	public ApplicationType getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(ApplicationType applicationType) {
		this.applicationType = applicationType;
	}
	
	/**
	 * Only ADDITION and SUBTRACTION are recognised; the ordinal of NONE or an unknown number
	 * leaves the field unchanged.
	 */
	public void setApplicationType(int applicationType){
		if(applicationType == ApplicationType.ADDITION.ordinal())
			this.applicationType = ApplicationType.ADDITION;
		else if(applicationType == ApplicationType.SUBTRACTION.ordinal())
			this.applicationType = ApplicationType.SUBTRACTION;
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

	public int getApplicationSequence() {
		return applicationSequence;
	}

	public void setApplicationSequence(int applicationSequence) {
		this.applicationSequence = applicationSequence;
	}

	public SalesFactorType getSalesFactorType() {
		return salesFactorType;
	}

	public void setSalesFactorType(SalesFactorType salesFactorType) {
		this.salesFactorType = salesFactorType;
	}
	
	/**
	 * With the constant order NONE, DISCOUNT, LOADING, CHARGE, passing 2 sets LOADING, while 0 or
	 * 7 leaves the previous type.
	 */
	public void setSalesFactorType(int salesFactorType){
		if(salesFactorType == SalesFactorType.CHARGE.ordinal())
			this.salesFactorType = SalesFactorType.CHARGE;
		else if(salesFactorType == SalesFactorType.DISCOUNT.ordinal())
			this.salesFactorType = SalesFactorType.DISCOUNT;
		else if(salesFactorType == SalesFactorType.LOADING.ordinal())
			this.salesFactorType = SalesFactorType.LOADING;	
	}

	public int getGroupMembershipUpper() {
		return groupMembershipUpper;
	}

	public void setGroupMembershipUpper(int groupMembershipUpper) {
		this.groupMembershipUpper = groupMembershipUpper;
	}

	public int getGroupMembershipLower() {
		return groupMembershipLower;
	}

	public void setGroupMembershipLower(int groupMembershipLower) {
		this.groupMembershipLower = groupMembershipLower;
	}

	public CedingLevelType getCedingLevelType() {
		return cedingLevelType;
	}

	public void setCedingLevelType(CedingLevelType cedingLevelType) {
		this.cedingLevelType = cedingLevelType;
	}

	/**
	 * Matches the literal numbers 0 and 1 instead of calling ordinal(): 0 gives CONTRACT_LEVEL and
	 * 1 gives SCHEDULE_LEVEL, and any other number keeps the current level.
	 */
	public void setCedingLevelType(int cedingLevelTypeOrd) {
		if (cedingLevelTypeOrd == 0)
			this.cedingLevelType = CedingLevelType.CONTRACT_LEVEL;
		else if (cedingLevelTypeOrd == 1)
			this.cedingLevelType = CedingLevelType.SCHEDULE_LEVEL;
	}	
}
