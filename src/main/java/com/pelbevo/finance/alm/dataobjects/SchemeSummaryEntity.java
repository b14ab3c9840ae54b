package com.pelbevo.finance.alm.dataobjects;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityInceptionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Valuation summary of a scheme, together with its policy schedule.
 */
@Entity
@Table(name="VALTN_SCHEME_SUMMARY")
public class SchemeSummaryEntity extends AbstractEntity implements Serializable{
	
	/**
	 * No generator is declared, so the ID must be assigned before the entity is persisted; the
	 * column holds at most ten digits.
	 */
	@Id
	@Column(name="SCHEME_SUMM_ID", columnDefinition="NUMBER(10)")
	private long schemeSummaryID;
	@Column(name="SCHEME_TYP", columnDefinition="VARCHAR2(100)")
	private AnnuityInceptionType schemeType;
	/**
	 * Stored as a date only, so any time of day on the value is not kept.
	 */
	@Column(name="VALUATION_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date valuationDate;
	@Column(name="POLS_IN_FRC_TDAY", columnDefinition="NUMBER(10)")
	private long policiesInForcedTodate;
	@Column(name="POLS_WT_DEATH_TDAY", columnDefinition="NUMBER(10)")
	private long policiesWithDeathTodate;
	@Column(name="POLS_UNDR_RVIEW_TDAY", columnDefinition="NUMBER(10)")
	private long policiesUnderReviewTodate;
	@Column(name="TOTL_ANNUAL_INSTLS", columnDefinition="DOUBLE PRECISION")
	private double totalAnnualInstalments;
	@Column(name="AVRG_ANNUAL_INSTALS", columnDefinition="DOUBLE PRECISION")
	private double averageAnnualInstalments;
	@Column(name="PREM_RCVD_FOR_INFRCD_POLS", columnDefinition="DOUBLE PRECISION")
	private double premiumForInForcePolicies;
	@Column(name="PREM_RCVD_FOR_DEATH_POLS", columnDefinition="DOUBLE PRECISION")
	private double premiumForDeathPolicies;
	@Column(name="TOTAL_PREM_RECVD", columnDefinition="DOUBLE PRECISION")
	private double totalPremiumReceived;
	@Column(name="AVRG_PREM_RECVD", columnDefinition="DOUBLE PRECISION")
	private double averagePremiumReceived;
	/**
	 * Stored as a date only, like the valuation date.
	 */
	@Column(name="NEW_POLS_CUTOFF_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date newPoliciesCutOffDate;
	@Column(name="NEW_POLICIES", columnDefinition="NUMBER(10)")
	private long  newPolicies;
	@Column(name="PREMIUM_RECEIVED", columnDefinition="DOUBLE PRECISION")
	private double premiumsReceived;
	/**
	 * The issue and valuation age bounds are held as int but the columns allow ten digits; values
	 * are not checked against each other here, so a minimum above its maximum is kept as given.
	 */
	@Column(name="MINIMUM_ISSUE_AGE", columnDefinition="NUMBER(10)")
	private int minimumIssueAge;
	@Column(name="MAXIMUM_ISSUE_AGE", columnDefinition="NUMBER(10)")
	private int maximumIssueAge;
	@Column(name="MIN_VALTN_ISSUE_AGE", columnDefinition="NUMBER(10)")
	private int minimumValuationAge;
	@Column(name="MAX_VALTN_ISSUE_AGE", columnDefinition="NUMBER(10)")
	private int maximumValuationAge;

	@Column(name="YIELD_RATE_PA", columnDefinition="DOUBLE PRECISION")
	private double yieldRatePerAnnum;
	@Column(name="TOTAL_MARGIN", columnDefinition="DOUBLE PRECISION")
	private double totalMargin;
	@Column(name="VALUATION_RATE_PA", columnDefinition="DOUBLE PRECISION")
	private double valuationRatePerAnnum;
	@Column(name="MORTALITY_BASIS", columnDefinition="VARCHAR2(100)")
	private String mortalityBasis;
	@Column(name="ANNUAL_EXPENSE_RATE", columnDefinition="DOUBLE PRECISION")
	private double annualExpenseRate;
	@Column(name="EXP_ESCALATION_RATE", columnDefinition="DOUBLE PRECISION")
	private double expenseEscalationRate;
	@Column(name="VALUE_OF_INSTALMTS", columnDefinition="DOUBLE PRECISION")
	private double valueOfInstalments;
	@Column(name="EXPENSE_RESERVE", columnDefinition="DOUBLE PRECISION")
	private double expenseReserve;
	@Column(name="LIABLIT_ON_CLM_POLS", columnDefinition="DOUBLE PRECISION")
	private double liabilityOnClaimPolicies;
	@Column(name="TOTAL_LIABILITY", columnDefinition="DOUBLE PRECISION")
	private double totalLiability;
	/**
	 * NUMBER(3) holds at most three digits, so status IDs must stay within -999 to 999.
	 */
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	/**
	 * Transient, so JPA does not persist this list and Java serialization skips it; it must be
	 * filled again after loading. After deserialization it is null rather than empty, because this
	 * class's constructor is not run then, and both finders would throw.
	 */
	private transient List<SchemeSumScheduleEntity> policyScheduleList;

	/**
	 * These defaults keep equals and the finders usable on a new instance: the scheme type starts
	 * at NONE rather than null and the schedule list starts empty. Both dates stay null until set.
	 */
	public SchemeSummaryEntity(){
		schemeType = AnnuityInceptionType.NONE;
		valuationDate = null;
		newPoliciesCutOffDate = null;
		mortalityBasis = "";
		policyScheduleList = new ArrayList<SchemeSumScheduleEntity>();
	}
	/**
	 * Two summaries are equal when they have the same scheme type and DateUtil.isSameDate accepts
	 * their valuation dates; the ID and every figure are ignored. The argument's scheme type is
	 * dereferenced, so it must not be null; the constructor starts it at NONE, but a null set or
	 * loaded later makes this throw.
	 */
	@Override
	public boolean equals(Object e){
		return ((e instanceof SchemeSummaryEntity) && (((SchemeSummaryEntity)e).getSchemeType().equals(this.getSchemeType()))
				&& DateUtil.isSameDate(((SchemeSummaryEntity)e).getValuationDate(), this.getValuationDate()) );
	}
	
	/**
	 * Linear scan that returns the first schedule with this issue year, so later duplicates are
	 * never reached. Returns null when no year matches or the list is empty.
	 */
	public SchemeSumScheduleEntity findPolicyScheduleByYearNumber(int yearNumber){
		SchemeSumScheduleEntity schedEntity = null;
		for(SchemeSumScheduleEntity entity : this.policyScheduleList){
			if(entity.getIssueYear() == yearNumber){
				schedEntity = entity;
				break;
			}
		}
		return schedEntity;
	}
	
	/**
	 * Returns the first schedule whose review period equals the argument, or null when none
	 * matches or the list is empty. Each entry's review period is dereferenced, so an entry with a
	 * null period throws before later entries are checked.
	 */
	public SchemeSumScheduleEntity findPolicyScheduleByReviewYear(String reviewYear){
		SchemeSumScheduleEntity schedEntity = null;
		for(SchemeSumScheduleEntity entity : this.policyScheduleList){
			if(entity.getReviewPeriod().equals(reviewYear)){
				schedEntity = entity;
				break;
			}
		}
		return schedEntity;
	}
	/**
	 * @return the schemeSummaryID
	 */
	public long getSchemeSummaryID() {
		return schemeSummaryID;
	}
	/**
	 * @param schemeSummaryID the schemeSummaryID to set
	 */
	public void setSchemeSummaryID(long schemeSummaryID) {
		this.schemeSummaryID = schemeSummaryID;
	}
	/**
	 * @return the schemeType
	 */
	public AnnuityInceptionType getSchemeType() {
		return schemeType;
	}
	/**
	 * @param schemeType the schemeType to set
	 */
	public void setSchemeType(AnnuityInceptionType schemeType) {
		this.schemeType = schemeType;
	}
	
	/**
	 * Maps a stored ordinal back to a type by comparing it with the enum's current ordinals, so
	 * reordering AnnuityInceptionType changes the result. Only DEFERRED and IMMEDIATE are mapped;
	 * any other value, NONE's ordinal included, leaves the current type unchanged.
	 */
	public void setSchemeType(int schemeTypeOrd){
		if(schemeTypeOrd == AnnuityInceptionType.DEFERRED.ordinal()){
			this.schemeType = AnnuityInceptionType.DEFERRED;
		}else if(schemeTypeOrd == AnnuityInceptionType.IMMEDIATE.ordinal()){
			this.schemeType = AnnuityInceptionType.IMMEDIATE;
		}
	}
	/**
	 * @return the valuationDate
	 */
	public Date getValuationDate() {
		return valuationDate;
	}
	/**
	 * @param valuationDate the valuationDate to set
	 */
	public void setValuationDate(Date valuationDate) {
		this.valuationDate = valuationDate;
	}
	/**
	 * @return the policiesInForcedTodate
	 */
	public long getPoliciesInForcedTodate() {
		return policiesInForcedTodate;
	}
	/**
	 * @param policiesInForcedTodate the policiesInForcedTodate to set
	 */
	public void setPoliciesInForcedTodate(long policiesInForcedTodate) {
		this.policiesInForcedTodate = policiesInForcedTodate;
	}
	/**
	 * @return the policiesWithDeathTodate
	 */
	public long getPoliciesWithDeathTodate() {
		return policiesWithDeathTodate;
	}
	/**
	 * @param policiesWithDeathTodate the policiesWithDeathTodate to set
	 */
	public void setPoliciesWithDeathTodate(long policiesWithDeathTodate) {
		this.policiesWithDeathTodate = policiesWithDeathTodate;
	}
	/**
	 * @return the policiesUnderReviewTodate
	 */
	public long getPoliciesUnderReviewTodate() {
		return policiesUnderReviewTodate;
	}
	/**
	 * @param policiesUnderReviewTodate the policiesUnderReviewTodate to set
	 */
	public void setPoliciesUnderReviewTodate(long policiesUnderReviewTodate) {
		this.policiesUnderReviewTodate = policiesUnderReviewTodate;
	}
	/**
	 * @return the totalAnnualInstalments
	 */
	public double getTotalAnnualInstalments() {
		return totalAnnualInstalments;
	}
	/**
	 * @param totalAnnualInstalments the totalAnnualInstalments to set
	 */
	public void setTotalAnnualInstalments(double totalAnnualInstalments) {
		this.totalAnnualInstalments = totalAnnualInstalments;
	}
	/**
	 * @return the averageAnnualInstalments
	 */
	public double getAverageAnnualInstalments() {
		return averageAnnualInstalments;
	}
	/**
	 * @param averageAnnualInstalments the averageAnnualInstalments to set
	 */
	public void setAverageAnnualInstalments(double averageAnnualInstalments) {
		this.averageAnnualInstalments = averageAnnualInstalments;
	}
	/**
	 * @return the premiumForInForcePolicies
	 */
	public double getPremiumForInForcePolicies() {
		return premiumForInForcePolicies;
	}
	/**
	 * @param premiumForInForcePolicies the premiumForInForcePolicies to set
	 */
	public void setPremiumForInForcePolicies(double premiumForInForcePolicies) {
		this.premiumForInForcePolicies = premiumForInForcePolicies;
	}
	/**
	 * @return the premiumForDeathPolicies
	 */
	public double getPremiumForDeathPolicies() {
		return premiumForDeathPolicies;
	}
	/**
	 * @param premiumForDeathPolicies the premiumForDeathPolicies to set
	 */
	public void setPremiumForDeathPolicies(double premiumForDeathPolicies) {
		this.premiumForDeathPolicies = premiumForDeathPolicies;
	}
	/**
	 * @return the totalPremiumReceived
	 */
	public double getTotalPremiumReceived() {
		return totalPremiumReceived;
	}
	/**
	 * @param totalPremiumReceived the totalPremiumReceived to set
	 */
	public void setTotalPremiumReceived(double totalPremiumReceived) {
		this.totalPremiumReceived = totalPremiumReceived;
	}
	/**
	 * @return the averagePremiumReceived
	 */
	public double getAveragePremiumReceived() {
		return averagePremiumReceived;
	}
	/**
	 * @param averagePremiumReceived the averagePremiumReceived to set
	 */
	public void setAveragePremiumReceived(double averagePremiumReceived) {
		this.averagePremiumReceived = averagePremiumReceived;
	}
	/**
	 * @return the newPoliciesCutOffDate
	 */
	public Date getNewPoliciesCutOffDate() {
		return newPoliciesCutOffDate;
	}
	/**
	 * @param newPoliciesCutOffDate the newPoliciesCutOffDate to set
	 */
	public void setNewPoliciesCutOffDate(Date newPoliciesCutOffDate) {
		this.newPoliciesCutOffDate = newPoliciesCutOffDate;
	}
	/**
	 * @return the newPolicies
	 */
	public long getNewPolicies() {
		return newPolicies;
	}
	/**
	 * @param newPolicies the newPolicies to set
	 */
	public void setNewPolicies(long newPolicies) {
		this.newPolicies = newPolicies;
	}
	/**
	 * @return the premiumsReceived
	 */
	public double getPremiumsReceived() {
		return premiumsReceived;
	}
	/**
	 * @param premiumsReceived the premiumsReceived to set
	 */
	public void setPremiumsReceived(double premiumsReceived) {
		this.premiumsReceived = premiumsReceived;
	}
	/**
	 * @return the minimumIssueAge
	 */
	public int getMinimumIssueAge() {
		return minimumIssueAge;
	}
	/**
	 * @param minimumIssueAge the minimumIssueAge to set
	 */
	public void setMinimumIssueAge(int minimumIssueAge) {
		this.minimumIssueAge = minimumIssueAge;
	}
	/**
	 * @return the maximumIssueAge
	 */
	public int getMaximumIssueAge() {
		return maximumIssueAge;
	}
	/**
	 * @param maximumIssueAge the maximumIssueAge to set
	 */
	public void setMaximumIssueAge(int maximumIssueAge) {
		this.maximumIssueAge = maximumIssueAge;
	}
	/**
	 * @return the minimumValuationAge
	 */
	public int getMinimumValuationAge() {
		return minimumValuationAge;
	}
	/**
	 * @param minimumValuationAge the minimumValuationAge to set
	 */
	public void setMinimumValuationAge(int minimumValuationAge) {
		this.minimumValuationAge = minimumValuationAge;
	}
	/**
	 * @return the maximumValuationAge
	 */
	public int getMaximumValuationAge() {
		return maximumValuationAge;
	}
	/**
	 * @param maximumValuationAge the maximumValuationAge to set
	 */
	public void setMaximumValuationAge(int maximumValuationAge) {
		this.maximumValuationAge = maximumValuationAge;
	}
	/**
	 * @return the yieldRatePerAnnum
	 */
	public double getYieldRatePerAnnum() {
		return yieldRatePerAnnum;
	}
	/**
	 * @param yieldRatePerAnnum the yieldRatePerAnnum to set
	 */
	public void setYieldRatePerAnnum(double yieldRatePerAnnum) {
		this.yieldRatePerAnnum = yieldRatePerAnnum;
	}
	/**
	 * @return the totalMargin
	 */
	public double getTotalMargin() {
		return totalMargin;
	}
	/**
	 * @param totalMargin the totalMargin to set
	 */
	public void setTotalMargin(double totalMargin) {
		this.totalMargin = totalMargin;
	}
	/**
	 * @return the valuationRatePerAnnum
	 */
	public double getValuationRatePerAnnum() {
		return valuationRatePerAnnum;
	}
	/**
	 * @param valuationRatePerAnnum the valuationRatePerAnnum to set
	 */
	public void setValuationRatePerAnnum(double valuationRatePerAnnum) {
		this.valuationRatePerAnnum = valuationRatePerAnnum;
	}
	/**
	 * @return the mortalityBasis
	 */
	public String getMortalityBasis() {
		return mortalityBasis;
	}
	/**
	 * @param mortalityBasis the mortalityBasis to set
	 */
	public void setMortalityBasis(String mortalityBasis) {
		this.mortalityBasis = mortalityBasis;
	}
	/**
	 * @return the annualExpenseRate
	 */
	public double getAnnualExpenseRate() {
		return annualExpenseRate;
	}
	/**
	 * @param annualExpenseRate the annualExpenseRate to set
	 */
	public void setAnnualExpenseRate(double annualExpenseRate) {
		this.annualExpenseRate = annualExpenseRate;
	}
	/**
	 * @return the expenseEscalationRate
	 */
	public double getExpenseEscalationRate() {
		return expenseEscalationRate;
	}
	/**
	 * @param expenseEscalationRate the expenseEscalationRate to set
	 */
	public void setExpenseEscalationRate(double expenseEscalationRate) {
		this.expenseEscalationRate = expenseEscalationRate;
	}
	/**
	 * @return the valueOfInstalments
	 */
	public double getValueOfInstalments() {
		return valueOfInstalments;
	}
	/**
	 * @param valueOfInstalments the valueOfInstalments to set
	 */
	public void setValueOfInstalments(double valueOfInstalments) {
		this.valueOfInstalments = valueOfInstalments;
	}
	/**
	 * @return the expenseReserve
	 */
	public double getExpenseReserve() {
		return expenseReserve;
	}
	/**
	 * @param expenseReserve the expenseReserve to set
	 */
	public void setExpenseReserve(double expenseReserve) {
		this.expenseReserve = expenseReserve;
	}
	/**
	 * @return the liabilityOnClaimPolicies
	 */
	public double getLiabilityOnClaimPolicies() {
		return liabilityOnClaimPolicies;
	}
	/**
	 * @param liabilityOnClaimPolicies the liabilityOnClaimPolicies to set
	 */
	public void setLiabilityOnClaimPolicies(double liabilityOnClaimPolicies) {
		this.liabilityOnClaimPolicies = liabilityOnClaimPolicies;
	}
	/**
	 * @return the totalLiability
	 */
	public double getTotalLiability() {
		return totalLiability;
	}
	/**
	 * @param totalLiability the totalLiability to set
	 */
	public void setTotalLiability(double totalLiability) {
		this.totalLiability = totalLiability;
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
	 * Overrides a supertype setter; the approver starts as an empty string, so it is not null
	 * unless set to null here.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	/**
	 * @return the policyScheduleList
	 */
	public List<SchemeSumScheduleEntity> getPolicyScheduleList() {
		// Returns the live list; adding or removing entries changes this summary's schedule.
		return policyScheduleList;
	}
	/**
	 * @param policyScheduleList the policyScheduleList to set
	 */
	public void setPolicyScheduleList(
			List<SchemeSumScheduleEntity> policyScheduleList) {
		// Keeps the caller's list itself, so later changes to that list show up in this summary
		// and in the finders.
		this.policyScheduleList = policyScheduleList;
	}
}
