package com.pelbevo.finance.alm.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.GenderType;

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
 * Persisted row of VAL_ACTIV_POL_SHDL: one policy line under an AlmPolicyEntity, with its own
 * instalment value, expense reserve and total liability figures.
 */
@Entity
@Table(name = "VAL_ACTIV_POL_SHDL")
public class AlmPolicyScheduleEntity extends AbstractEntity implements Serializable {
	
	/**
	 * Primary key with no generation strategy; it must be set before persisting and is 0 on a new
	 * instance.
	 */
	@Id
	@Column(name = "ACTIV_POLICY_SHED_ID", columnDefinition = "NUMBER(20)")
	private long activePolicySchedlID;
	
	/**
	 * Points at AlmPolicyEntity.activePolicyID through a plain column; no JPA relationship is
	 * mapped, so nothing here cascades saves or deletes between the two.
	 */
	@Column(name = "ACTIV_POLICY_ID", columnDefinition = "NUMBER(20)")
	private long activePolicyID;
	
	/**
	 * VARCHAR2(20): policy numbers longer than 20 characters do not fit the column.
	 */
	@Column(name = "POLICY_NO", columnDefinition = "VARCHAR2(20)")
	private String policyNumber;
	
	/**
	 * VARCHAR2(100) bounds the stored name length.
	 */
	@Column(name = "POLICY_HOLDER_NAME", columnDefinition = "VARCHAR2(100)")
	private String policyHolderName;
	
	@Column(name = "PREMIUM_AMT", columnDefinition = "DOUBLE PRECISION")
	private double premiumAmount;
	
	@Column(name = "ANNUITY_INSTALMT", columnDefinition = "DOUBLE PRECISION")
	private double annuityInstalmentAmount;
	
	/**
	 * Free-text frequency label; nothing in this class ties it to instalmentsPerAnnum, which holds
	 * the count.
	 */
	@Column(name = "ANNUITY_FREQ", columnDefinition = "VARCHAR2(20)")
	private String annuityFrequencyName;
	
	/**
	 * NUMBER(2) holds 0 to 99 instalments a year, e.g. 12 for monthly or 4 for quarterly.
	 */
	@Column(name = "INSTALS_PER_ANNUM", columnDefinition = "NUMBER(2)")
	private int instalmentsPerAnnum;
	
	/**
	 * Stored as the constant's ordinal position in GenderType within a one-digit column, so
	 * reordering or inserting constants changes what existing rows mean, and only positions 0 to 9
	 * fit. A null gender is stored as null.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "GENDER_TYPE", columnDefinition = "NUMBER(1)")
	private GenderType genderType;
	
	/**
	 * Date part only; any time of day is dropped on storage.
	 */
	@Column(name = "DATE_OF_BIRTH", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date dateOfBirth;
	
	/**
	 * NUMBER(2), so at most 99.
	 */
	@Column(name = "GUARANTEED_PERIOD", columnDefinition = "NUMBER(2)")
	private int guaranteedPeriod;
	
	@Column(name = "COMMENCEMENT_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date commencementDate;
	
	@Column(name = "ANNUAL_ESCAL_RAT", columnDefinition = "DOUBLE PRECISION")
	private double annualEscalationRate;
	
	@Column(name = "ANNUITY_PER_YEAR", columnDefinition = "DOUBLE PRECISION")
	private double annuityPerYear;
	
	/**
	 * Whole number in a NUMBER(3) column, up to 999.
	 */
	@Column(name = "AGE_AT_VALUATION", columnDefinition = "NUMBER(3)")
	private int ageAtValuation;
	
	/**
	 * Held as a double, so a fractional duration can be recorded.
	 */
	@Column(name = "DURATION_ELAPSED", columnDefinition = "DOUBLE PRECISION")
	private double durationElapsed;
	
	@Column(name = "VALUE_OF_INSTALMTS", columnDefinition = "DOUBLE PRECISION")
	private double valueOfInstalments;
	
	@Column(name = "EXPENSE_RESERVE", columnDefinition = "DOUBLE PRECISION")
	private double expenseReserve;
	
	@Column(name = "TOTAL_LIABILITY", columnDefinition = "DOUBLE PRECISION")
	private double totalLiability;
	
	/**
	 * Kept as a double rather than a count, so fractional values are accepted.
	 */
	@Column(name = "INSTALMT_PAID_TODATE", columnDefinition = "DOUBLE PRECISION")
	private double instalmentsPaidTodate;
	
	@Column(name = "INSTALS_PAID_IN_YR_TO_VALTN", columnDefinition = "DOUBLE PRECISION")
	private double instalmentsPaidInYearToValuation;
	
	@Column(name = "AGE_AT_COMMENCEMENT", columnDefinition = "NUMBER(3)")
	private int ageAtCommencement;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * No-argument constructor for JPA. Text fields start empty, while genderType and the three
	 * dates start null and stay so until set; audit-trail suppression is switched on.
	 */
	public AlmPolicyScheduleEntity() {
		this.activePolicySchedlID = 0;
		this.activePolicyID = 0;
		this.policyNumber = "";
		this.policyHolderName = "";
		this.premiumAmount = 0d;
		this.annuityInstalmentAmount = 0d;
		this.annuityFrequencyName = "";
		this.instalmentsPerAnnum = 0;
		this.genderType = null;
		this.dateOfBirth = null;
		this.guaranteedPeriod = 0;
		this.commencementDate = null;
		this.annualEscalationRate = 0d;
		this.annuityPerYear = 0d;
		this.ageAtValuation = 0;
		this.durationElapsed = 0d;
		this.valueOfInstalments = 0d;
		this.expenseReserve = 0d;
		this.totalLiability = 0d;
		this.instalmentsPaidTodate = 0d;
		this.instalmentsPaidInYearToValuation = 0d;
		this.ageAtCommencement = 0;
		this.setSuppressAuditTrail(true);
	}

	/**
	 * @return the policyNumber
	 */
	public String getPolicyNumber() {
		return policyNumber;
	}

	/**
	 * @param policyNumber the policyNumber to set
	 */
	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	/**
	 * @return the policyHolderName
	 */
	public String getPolicyHolderName() {
		return policyHolderName;
	}

	/**
	 * @param policyHolderName the policyHolderName to set
	 */
	public void setPolicyHolderName(String policyHolderName) {
		this.policyHolderName = policyHolderName;
	}

	/**
	 * @return the premiumAmount
	 */
	public double getPremiumAmount() {
		return premiumAmount;
	}

	/**
	 * @param premiumAmount the premiumAmount to set
	 */
	public void setPremiumAmount(double premiumAmount) {
		this.premiumAmount = premiumAmount;
	}

	/**
	 * @return the annuityInstalmentAmount
	 */
	public double getAnnuityInstalmentAmount() {
		return annuityInstalmentAmount;
	}

	/**
	 * @param annuityInstalmentAmount the annuityInstalmentAmount to set
	 */
	public void setAnnuityInstalmentAmount(double annuityInstalmentAmount) {
		this.annuityInstalmentAmount = annuityInstalmentAmount;
	}

	/**
	 * @return the annuityFrequencyName
	 */
	public String getAnnuityFrequencyName() {
		return annuityFrequencyName;
	}

	/**
	 * @param annuityFrequencyName the annuityFrequencyName to set
	 */
	public void setAnnuityFrequencyName(String annuityFrequencyName) {
		this.annuityFrequencyName = annuityFrequencyName;
	}

	/**
	 * @return the instalmentsPerAnnum
	 */
	public int getInstalmentsPerAnnum() {
		return instalmentsPerAnnum;
	}

	/**
	 * @param instalmentsPerAnnum the instalmentsPerAnnum to set
	 */
	public void setInstalmentsPerAnnum(int instalmentsPerAnnum) {
		this.instalmentsPerAnnum = instalmentsPerAnnum;
	}

	/**
	 * @return the genderType
	 */
	public GenderType getGenderType() {
		return genderType;
	}

	/**
	 * @param genderType the genderType to set
	 */
	public void setGenderType(GenderType genderType) {
		// Accepts null, which is stored as a null GENDER_TYPE.
		this.genderType = genderType;
	}

	/**
	 * @return the dateOfBirth
	 */
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * @param dateOfBirth the dateOfBirth to set
	 */
	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * @return the guaranteedPeriod
	 */
	public int getGuaranteedPeriod() {
		return guaranteedPeriod;
	}

	/**
	 * @param guaranteedPeriod the guaranteedPeriod to set
	 */
	public void setGuaranteedPeriod(int guaranteedPeriod) {
		this.guaranteedPeriod = guaranteedPeriod;
	}

	/**
	 * @return the commencementDate
	 */
	public Date getCommencementDate() {
		return commencementDate;
	}

	/**
	 * @param commencementDate the commencementDate to set
	 */
	public void setCommencementDate(Date commencementDate) {
		this.commencementDate = commencementDate;
	}

	/**
	 * @return the annualEscalationRate
	 */
	public double getAnnualEscalationRate() {
		return annualEscalationRate;
	}

	/**
	 * @param annualEscalationRate the annualEscalationRate to set
	 */
	public void setAnnualEscalationRate(double annualEscalationRate) {
		this.annualEscalationRate = annualEscalationRate;
	}

	/**
	 * @return the annuityPerYear
	 */
	public double getAnnuityPerYear() {
		return annuityPerYear;
	}

	/**
	 * @param annuityPerYear the annuityPerYear to set
	 */
	public void setAnnuityPerYear(double annuityPerYear) {
		this.annuityPerYear = annuityPerYear;
	}

	/**
	 * @return the ageAtValuation
	 */
	public int getAgeAtValuation() {
		return ageAtValuation;
	}

	/**
	 * @param ageAtValuation the ageAtValuation to set
	 */
	public void setAgeAtValuation(int ageAtValuation) {
		this.ageAtValuation = ageAtValuation;
	}

	/**
	 * @return the durationElapsed
	 */
	public double getDurationElapsed() {
		return durationElapsed;
	}

	/**
	 * @param durationElapsed the durationElapsed to set
	 */
	public void setDurationElapsed(double durationElapsed) {
		this.durationElapsed = durationElapsed;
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
	 * @return the instalmentsPaidTodate
	 */
	public double getInstalmentsPaidTodate() {
		return instalmentsPaidTodate;
	}

	/**
	 * @param instalmentsPaidTodate the instalmentsPaidTodate to set
	 */
	public void setInstalmentsPaidTodate(double instalmentsPaidTodate) {
		this.instalmentsPaidTodate = instalmentsPaidTodate;
	}

	/**
	 * @return the instalmentsPaidInYearToValuation
	 */
	public double getInstalmentsPaidInYearToValuation() {
		return instalmentsPaidInYearToValuation;
	}

	/**
	 * @param instalmentsPaidInYearToValuation the instalmentsPaidInYearToValuation to set
	 */
	public void setInstalmentsPaidInYearToValuation(double instalmentsPaidInYearToValuation) {
		this.instalmentsPaidInYearToValuation = instalmentsPaidInYearToValuation;
	}

	/**
	 * @return the ageAtCommencement
	 */
	public int getAgeAtCommencement() {
		return ageAtCommencement;
	}

	/**
	 * @param ageAtCommencement the ageAtCommencement to set
	 */
	public void setAgeAtCommencement(int ageAtCommencement) {
		this.ageAtCommencement = ageAtCommencement;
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
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}


	/**
	 * @return the activePolicySchedlID
	 */
	public long getActivePolicySchedlID() {
		return activePolicySchedlID;
	}


	/**
	 * @param activePolicySchedlID the activePolicySchedlID to set
	 */
	public void setActivePolicySchedlID(long activePolicySchedlID) {
		this.activePolicySchedlID = activePolicySchedlID;
	}

	/**
	 * @return the activePolicyID
	 */
	public long getActivePolicyID() {
		return activePolicyID;
	}

	/**
	 * @param activePolicyID the activePolicyID to set
	 */
	public void setActivePolicyID(long activePolicyID) {
		this.activePolicyID = activePolicyID;
	}

}
