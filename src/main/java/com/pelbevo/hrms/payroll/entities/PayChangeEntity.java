/*
 * Holds one persisted pay change, an allowance or deduction amount tied to a salary scheme and
 * grade, with its rate, frequency, orientation, start date, instalment count and approval state.
 * Each enum field is stored as its ordinal, and each has an int setter that maps known codes to
 * constants and ignores the rest, so callers can set it either from a raw code or from the enum.
 * equals identifies a pay change by name, scheme and grade until it has an ID, and by ID alone
 * after that. Scheme and grade names and the action trail travel with the object but are not
 * stored.
 */
package com.pelbevo.hrms.payroll.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "PAY_CHANGE")
public class PayChangeEntity extends AbstractEntity implements Serializable {

	/**
	 * Primary key; 0 marks a pay change not yet given an ID, and equals then compares name, scheme
	 * and grade instead.
	 */
	@Id
	@Column(name = "PAY_CHANGE_ID", columnDefinition = "Number(3)")
	private int payChangeID;
	@Column(name = "PAY_CHANGE_CODE", columnDefinition = "VARCHAR2(20)")
	private String payChangeCode;
	@Column(name = "PAY_CHANGE_NAME", columnDefinition = "VARCHAR2(100)")
	private String payChangeName;
	@Column(name = "PAY_CHANGE_AMT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal payChangeAmount;
	/**
	 * Stored as the ordinal, so FLAT_RATE is saved as 0 and PERCENT_RATE as 1; reordering the
	 * RateType constants would change the meaning of rows already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "RATE_TYPE", columnDefinition = "Number(1)")
	private RateType rateType;
	/**
	 * Also stored by ordinal, so the order of the ChangeType constants is part of the saved data.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "CHANGE_TYPE", columnDefinition = "Number(1)")
	private ChangeType changeType;
	@Column(name = "PAY_CHANGE_DESC", columnDefinition = "VARCHAR2(255)")
	private String payChangeDescription;
	/**
	 * Ordinal storage again; the int setter accepts codes 0 to 4.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "CHANGE_FREQ_TYPE", columnDefinition = "Number(1)")
	private ChangeFrequencyType frequencyType;
	@Column(name = "SAL_GRADE_ID", columnDefinition = "Number(20)")
	private int gradeID;
	@Column(name = "SAL_SCHEME_ID", columnDefinition = "Number(20)")
	private int schemeID;
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "ORIENTATION_TYPE", columnDefinition = "Number(1)")
	private OrientationType orientationType;
	/**
	 * Only the date part is kept, so any time of day on the Date is dropped when stored; the value
	 * stays null until set.
	 */
	@Column(name = "STARTING_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date startingDate;
	@Column(name = "NUMBER_OF_INSTALMENTS", columnDefinition = "Number(10)")
	private int numberOfInstalments;
	@Column(name = "NUMBER_OF_EFFECTS", columnDefinition = "Number(20)")
	private long numberOfEffects;
	/**
	 * Starts at 0 on a new instance.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	/**
	 * Not mapped to a column: transient keeps the scheme and grade names out of both the table and
	 * Java serialization.
	 */
	private transient String schemeName;
	private transient String gradeName;
	/**
	 * Transient, so it is neither stored nor serialized; a deserialized instance has it null,
	 * because field initializers do not run then.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Gives every String and number a non-null starting value but leaves the enum fields and
	 * startingDate null until they are set.
	 */
	public PayChangeEntity() {
		super();
		this.payChangeID = 0;
		this.payChangeCode = "";
		this.payChangeName = "";
		this.payChangeAmount = BigDecimal.ZERO;
		this.payChangeDescription = "";
		this.gradeID = 0;
		this.schemeID = 0;
		this.schemeName = "";
		this.gradeName = "";
		this.startingDate = null;
		this.numberOfInstalments = 0;
		this.numberOfEffects = 0;
	}

	@Override
	public boolean equals(Object o) {
		boolean eqls = false;

		if (o instanceof PayChangeEntity) {
			// While either side lacks an ID (0), equality is by content: same name, same scheme
			// and same grade. For example, two unsaved changes with the same name for scheme 3 and
			// grade 5 are equal.
			if (getPayChangeID() == 0 || ((PayChangeEntity) o).getPayChangeID() == 0) {
				eqls = getPayChangeName().equals(((PayChangeEntity) o).getPayChangeName())
						&& this.getSchemeID() == ((PayChangeEntity) o).getSchemeID()
						&& this.getGradeID() == ((PayChangeEntity) o).getGradeID();
			} else {
				// Both IDs are non-zero here; a negative ID on either side gives false.
				if (getPayChangeID() <= 0 || ((PayChangeEntity) o).getPayChangeID() <= 0) {
					eqls = false;
				} else {
					// Both IDs are positive: the objects are equal exactly when the IDs match,
					// whatever their names.
					eqls = getPayChangeID() == ((PayChangeEntity) o).getPayChangeID();
				}
			}
		}
		return eqls;
	}

	/**
	 * equals matches on name, scheme and grade while an ID is 0, and on the ID alone otherwise, so
	 * two equal pay changes may differ in name, scheme and grade; only a shared value agrees with it.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public int getPayChangeID() {
		return payChangeID;
	}

	public void setPayChangeID(int payChangeID) {
		this.payChangeID = payChangeID;
	}

	public String getPayChangeCode() {
		return payChangeCode;
	}

	public void setPayChangeCode(String payChangeCode) {
		this.payChangeCode = payChangeCode;
	}

	public String getPayChangeName() {
		return payChangeName;
	}

	public void setPayChangeName(String payChangeName) {
		this.payChangeName = payChangeName;
	}

	public BigDecimal getPayChangeAmount() {
		return payChangeAmount;
	}

	public void setPayChangeAmount(BigDecimal payChangeAmount) {
		this.payChangeAmount = payChangeAmount;
	}

	public RateType getRateType() {
		return rateType;
	}

	/**
	 * Maps 0 to FLAT_RATE and 1 to PERCENT_RATE, matching the stored ordinals; any other number
	 * leaves the current value, which is null on a new instance.
	 */
	public void setRateType(int rateType) {
		if (rateType == 0) {
			this.rateType = RateType.FLAT_RATE;
		} else if (rateType == 1) {
			this.rateType = RateType.PERCENT_RATE;
		}
	}

	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	public ChangeType getChangeType() {
		return changeType;
	}

	/**
	 * 0 gives ALLOWANCE_TYPE and 1 gives DEDUCTION_TYPE; other numbers change nothing.
	 */
	public void setChangeType(int changeType) {
		if (changeType == 0) {
			this.changeType = ChangeType.ALLOWANCE_TYPE;
		} else if (changeType == 1) {
			this.changeType = ChangeType.DEDUCTION_TYPE;
		}
	}

	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
	}

	public String getPayChangeDescription() {
		return payChangeDescription;
	}

	public void setPayChangeDescription(String payChangeDescription) {
		this.payChangeDescription = payChangeDescription;
	}

	public ChangeFrequencyType getFrequencyType() {
		return frequencyType;
	}

	/**
	 * Codes 0 to 4 pick MONTHLY, QUARTERLY, ANNUALLY, BI_MONTHLY and SEMI_ANNUALLY in that order,
	 * so 3 gives BI_MONTHLY while 7 keeps the previous value.
	 */
	public void setFrequencyType(int frequencyType) {
		if (frequencyType == 0) {
			this.frequencyType = ChangeFrequencyType.MONTHLY;
		} else if (frequencyType == 1) {
			this.frequencyType = ChangeFrequencyType.QUARTERLY;
		} else if (frequencyType == 2) {
			this.frequencyType = ChangeFrequencyType.ANNUALLY;
		} else if (frequencyType == 3) {
			this.frequencyType = ChangeFrequencyType.BI_MONTHLY;
		} else if (frequencyType == 4) {
			this.frequencyType = ChangeFrequencyType.SEMI_ANNUALLY;
		}
	}

	public void setFrequencyType(ChangeFrequencyType frequencyType) {
		this.frequencyType = frequencyType;
	}

	public int getGradeID() {
		return gradeID;
	}

	public void setGradeID(int gradeID) {
		this.gradeID = gradeID;
	}

	public int getSchemeID() {
		return schemeID;
	}

	public void setSchemeID(int schemeID) {
		this.schemeID = schemeID;
	}

	public Date getStartingDate() {
		return startingDate;
	}

	public void setStartingDate(Date startingDate) {
		this.startingDate = startingDate;
	}

	public int getNumberOfInstalments() {
		return numberOfInstalments;
	}

	public void setNumberOfInstalments(int numberOfInstalments) {
		this.numberOfInstalments = numberOfInstalments;
	}

	public long getNumberOfEffects() {
		return numberOfEffects;
	}

	public void setNumberOfEffects(long numberOfEffects) {
		this.numberOfEffects = numberOfEffects;
	}

	public OrientationType getOrientationType() {
		return orientationType;
	}

	/**
	 * 0 gives ADVANCE_TYPE, 1 REQUEST_TYPE and 2 ARREARS_TYPE; other numbers change nothing.
	 */
	public void setOrientationType(int orientationType) {
		if (orientationType == 0) {
			this.orientationType = OrientationType.ADVANCE_TYPE;
		} else if (orientationType == 1) {
			this.orientationType = OrientationType.REQUEST_TYPE;
		} else if (orientationType == 2) {
			this.orientationType = OrientationType.ARREARS_TYPE;
		}
	}

	public void setOrientationType(OrientationType orientationType) {
		this.orientationType = orientationType;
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

	/**
	 * Set by callers; nothing here derives it from schemeID.
	 */
	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

}
