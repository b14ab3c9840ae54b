/*
 * JPA entity for a proposed promotion or transfer, mapped to EMPLOYEE_TRANSITION. Each current
 * placement value (department, branch, office email and phone, salary scheme, grade and step, job
 * role) is paired with a recommended counterpart. Recommendation, approval and effective dates sit
 * beside three ordinal-stored enums: request/approval status, implementation status and transition
 * kind. Equality and hashing both use the employee and the two job roles, so one employee's move
 * between the same pair of roles counts as the same transition. The action trail, employee name
 * and branch name are transient and set by callers.
 */
package com.pelbevo.hrms.transition.entities;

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
@Table(name = "EMPLOYEE_TRANSITION")
public class EmployeeTransitionEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key with no generation strategy declared; the constructor leaves it at 0, so it must
     * be set before persisting.
     */
    @Id
    @Column(name = "EMPLOYEE_TRANSIT_ID", columnDefinition = "NUMBER(10)")
    private long employeeTransitID;

    @Column(name = "EMPLOYEE_ID", columnDefinition = "NUMBER(20)")
    private long employeeID;

    /**
     * Current placement columns; the RCMD_ columns below hold the proposed values for the same
     * attributes. The constructor starts these IDs at 0 and the email and phone at an empty
     * string.
     */
    @Column(name = "CURR_DEPARTMENT_ID", columnDefinition = "Number(20)")
    private long currentDepartmentID;

    @Column(name = "CURR_BRANCH_ID", columnDefinition = "Number(20)")
    private long currentBranchID;

    @Column(name = "CURR_OFFICE_EMAIL", columnDefinition = "VARCHAR2(100)")
    private String currentOfficeEmailAddress;

    @Column(name = "CURR_OFFICE_PHONE", columnDefinition = "VARCHAR2(20)")
    private String currentOfficePhone;

    /**
     * Proposed department and branch. Nothing here checks that they differ from the current ones,
     * so a transition with identical current and recommended values can be represented.
     */
    @Column(name = "RCMD_DEPARTMENT_ID", columnDefinition = "Number(20)")
    private long recommendedDepartmentID;

    @Column(name = "RCMD_BRANCH_ID", columnDefinition = "Number(20)")
    private long recommendedBranchID;

    @Column(name = "RCMD_OFFICE_EMAIL", columnDefinition = "VARCHAR2(100)")
    private String recommendedOfficeEmailAddress;

    @Column(name = "RCMD_OFFICE_PHONE", columnDefinition = "VARCHAR2(20)")
    private String recommendedOfficePhone;

    /**
     * Current salary position as scheme, grade and step IDs; the recommended triple follows in the
     * same order.
     */
    @Column(name = "CURR_SALARY_SCHEME_ID", columnDefinition = "NUMBER(20)")
    private long currentSalarySchemeID;

    @Column(name = "CURR_SALARY_GRADE_ID", columnDefinition = "NUMBER(20)")
    private long currentSalaryGradeID;

    @Column(name = "CURR_SALARY_STEP_ID", columnDefinition = "NUMBER(20)")
    private long currentSalaryStepID;

    @Column(name = "RCMD_SALARY_SCHEME_ID", columnDefinition = "NUMBER(10)")
    private long recommendedSalarySchemeID;

    @Column(name = "RCMD_SALARY_GRADE_ID", columnDefinition = "NUMBER(10)")
    private long recommendedSalaryGradeID;

    @Column(name = "RCMD_SALARY_STEP_ID", columnDefinition = "NUMBER(10)")
    private long recommendedSalaryStepID;

    /**
     * These two job role IDs are the only placement fields that take part in equals and hashCode.
     * Changing either after the entity is put in a hash-based collection stops that collection
     * from finding it.
     */
    @Column(name = "CURRENT_JOB_ROLE_ID", columnDefinition = "NUMBER(10)")
    private long currentJobRoleID;

    @Column(name = "RECOMDD_JOB_ROLE_ID", columnDefinition = "NUMBER(10)")
    private long recommendedJobRoleID;

    /**
     * TemporalType.DATE keeps only the calendar date in the column, so any time of day on the
     * java.util.Date is dropped when stored.
     */
    @Column(name = "RECOMDTION_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date recommendationDate;

    @Column(name = "EFFECTIVE_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date effectiveDate;

    @Column(name = "APPROVAL_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date approvalDate;

    /**
     * These three enums are persisted by ordinal into NUMBER(1) columns, so inserting or
     * reordering constants in their types would reinterpret rows already stored.
     */
    @Column(name = "TRANSITION_STATUS", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private TransitionStatusType transitionStatus;

    @Column(name = "TRANS_IMPL_STATUS", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private TransitionImplStatusType transitionImplStatus;

    /**
     * EmployeeTransitionType ordinals: 0 NONE, 1 PROMOTION, 2 TRANSFER.
     */
    @Column(name = "TRANSITION_TYPE", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private EmployeeTransitionType transitionType;

    /**
     * The constructor does not set the approval status ID, so it keeps the int default 0; approver
     * starts as an empty string from its initializer.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";


    /**
     * Transient fields are neither mapped to columns nor serialized. After deserialization
     * actionTrail, employeeName and branchName are all null, because neither the constructor nor
     * the field initializer runs then.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    private transient String employeeName;
    private transient String branchName;

    /**
     * Sets every ID to 0, every string (including the transient names) to empty and all three
     * enums to NONE; the three dates stay null until set.
     */
    public EmployeeTransitionEntity() {
        employeeTransitID = 0;
        employeeID = 0;
        currentSalarySchemeID = 0;
        currentSalaryGradeID = 0;
        currentSalaryStepID = 0;
        recommendedSalarySchemeID = 0;
        recommendedSalaryGradeID = 0;
        recommendedSalaryStepID = 0;
        currentDepartmentID = 0;
        currentBranchID = 0;
        currentOfficeEmailAddress = "";
        currentOfficePhone = "";
        recommendedDepartmentID = 0;
        recommendedBranchID = 0;
        recommendedOfficeEmailAddress = "";
        recommendedOfficePhone = "";
        currentJobRoleID = 0;
        recommendedJobRoleID = 0;
        recommendationDate = null;
        effectiveDate = null;
        approvalDate = null;
        branchName = "";
        transitionStatus = TransitionStatusType.NONE;
        transitionImplStatus = TransitionImplStatusType.NONE;
        transitionType = EmployeeTransitionType.NONE;
        employeeName = "";
    }

    /**
     * Equal when the employee ID, the current job role ID and the recommended job role ID all
     * match; the transit ID, departments, branches, salary and status fields play no part.
     */
    public boolean equals(Object obj) {
        return obj instanceof EmployeeTransitionEntity && ((EmployeeTransitionEntity) obj).getEmployeeID() == getEmployeeID()
                && ((EmployeeTransitionEntity) obj).getCurrentJobRoleID() == getCurrentJobRoleID()
                && ((EmployeeTransitionEntity) obj).getRecommendedJobRoleID() == getRecommendedJobRoleID();
    }

    /**
     * Combines the same three fields that equals uses, so equal objects hash alike. Each long is
     * folded to an int by XOR of its high and low 32 bits and then mixed with the factor 31. For
     * example, employee 5, current role 2 and recommended role 3 give 5, then 31*5+2=157, then
     * 31*157+3=4870.
     */
    public int hashCode() {
        int result = (int) (employeeID ^ (employeeID >>> 32));
        result = 31 * result + (int) (currentJobRoleID ^ (currentJobRoleID >>> 32));
        result = 31 * result + (int) (recommendedJobRoleID ^ (recommendedJobRoleID >>> 32));
        return result;
    }


    public long getEmployeeTransitID() {
        return employeeTransitID;
    }

    public void setEmployeeTransitID(long employeeTransitID) {
        this.employeeTransitID = employeeTransitID;
    }

    public long getCurrentSalarySchemeID() {
        return currentSalarySchemeID;
    }

    public void setCurrentSalarySchemeID(long currentSalarySchemeID) {
        this.currentSalarySchemeID = currentSalarySchemeID;
    }

    public long getCurrentSalaryGradeID() {
        return currentSalaryGradeID;
    }

    public void setCurrentSalaryGradeID(long currentSalaryGradeID) {
        this.currentSalaryGradeID = currentSalaryGradeID;
    }

    public long getCurrentSalaryStepID() {
        return currentSalaryStepID;
    }

    public void setCurrentSalaryStepID(long currentSalaryStepID) {
        this.currentSalaryStepID = currentSalaryStepID;
    }

    public long getRecommendedSalarySchemeID() {
        return recommendedSalarySchemeID;
    }

    public void setRecommendedSalarySchemeID(long recommendedSalarySchemeID) {
        this.recommendedSalarySchemeID = recommendedSalarySchemeID;
    }

    public long getRecommendedSalaryGradeID() {
        return recommendedSalaryGradeID;
    }

    public void setRecommendedSalaryGradeID(long recommendedSalaryGradeID) {
        this.recommendedSalaryGradeID = recommendedSalaryGradeID;
    }

    public long getRecommendedSalaryStepID() {
        return recommendedSalaryStepID;
    }

    public void setRecommendedSalaryStepID(long recommendedSalaryStepID) {
        this.recommendedSalaryStepID = recommendedSalaryStepID;
    }

    public long getCurrentJobRoleID() {
        return currentJobRoleID;
    }

    public void setCurrentJobRoleID(long currentJobRoleID) {
        this.currentJobRoleID = currentJobRoleID;
    }

    public long getRecommendedJobRoleID() {
        return recommendedJobRoleID;
    }

    public void setRecommendedJobRoleID(long recommendedJobRoleID) {
        this.recommendedJobRoleID = recommendedJobRoleID;
    }

    public Date getRecommendationDate() {
        return recommendationDate;
    }

    public void setRecommendationDate(Date recommendationDate) {
        this.recommendationDate = recommendationDate;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(Date approvalDate) {
        this.approvalDate = approvalDate;
    }

    public TransitionStatusType getTransitionStatus() {
        return transitionStatus;
    }

    public void setTransitionStatus(TransitionStatusType transitionStatus) {
        this.transitionStatus = transitionStatus;
    }

    /**
     * Compares the argument with the ordinals of REQUEST, APPROVED and PREVIOUS in turn. Every
     * other value, including negatives or values past the last constant, yields NONE.
     */
    public void setTransitionStatus(int promotionStatusOrd) {
        if (promotionStatusOrd == TransitionStatusType.REQUEST.ordinal()) {
            this.transitionStatus = TransitionStatusType.REQUEST;
        } else if (promotionStatusOrd == TransitionStatusType.APPROVED.ordinal()) {
            this.transitionStatus = TransitionStatusType.APPROVED;
        } else if (promotionStatusOrd == TransitionStatusType.PREVIOUS.ordinal()) {
            this.transitionStatus = TransitionStatusType.PREVIOUS;
        } else {
            this.transitionStatus = TransitionStatusType.NONE;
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

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public long getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(long employeeID) {
        this.employeeID = employeeID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public TransitionImplStatusType getTransitionImplStatus() {
        return transitionImplStatus;
    }

    public void setTransitionImplStatus(TransitionImplStatusType transitionPostStatus) {
        this.transitionImplStatus = transitionPostStatus;
    }

    /**
     * Accepts only the ordinals of PENDING (1) and IMPLEMENTED (2). Any other value, including 0
     * for NONE, leaves the current status untouched, so setting NONE needs the enum overload.
     */
    public void setTransitionImplStatus(int promoImplStatusOrd) {
    	if (promoImplStatusOrd == TransitionImplStatusType.PENDING.ordinal()) {
    		this.transitionImplStatus = TransitionImplStatusType.PENDING;
    	} else if (promoImplStatusOrd == TransitionImplStatusType.IMPLEMENTED.ordinal()) {
    		this.transitionImplStatus = TransitionImplStatusType.IMPLEMENTED;
    	} 
    }

	public long getCurrentDepartmentID() {
		return currentDepartmentID;
	}

	public void setCurrentDepartmentID(long currentDepartmentID) {
		this.currentDepartmentID = currentDepartmentID;
	}

	public long getCurrentBranchID() {
		return currentBranchID;
	}

	public void setCurrentBranchID(long currentBranchID) {
		this.currentBranchID = currentBranchID;
	}

	public String getCurrentOfficeEmailAddress() {
		return currentOfficeEmailAddress;
	}

	public void setCurrentOfficeEmailAddress(String currentOfficeEmailAddress) {
		this.currentOfficeEmailAddress = currentOfficeEmailAddress;
	}

	public String getCurrentOfficePhone() {
		return currentOfficePhone;
	}

	public void setCurrentOfficePhone(String currentOfficePhone) {
		this.currentOfficePhone = currentOfficePhone;
	}

	public long getRecommendedDepartmentID() {
		return recommendedDepartmentID;
	}

	public void setRecommendedDepartmentID(long recommendedDepartmentID) {
		this.recommendedDepartmentID = recommendedDepartmentID;
	}

	public long getRecommendedBranchID() {
		return recommendedBranchID;
	}

	public void setRecommendedBranchID(long recommendedBranchID) {
		this.recommendedBranchID = recommendedBranchID;
	}

	public String getRecommendedOfficeEmailAddress() {
		return recommendedOfficeEmailAddress;
	}

	public void setRecommendedOfficeEmailAddress(String recommendedOfficeEmailAddress) {
		this.recommendedOfficeEmailAddress = recommendedOfficeEmailAddress;
	}

	public String getRecommendedOfficePhone() {
		return recommendedOfficePhone;
	}

	public void setRecommendedOfficePhone(String recommendedOfficePhone) {
		this.recommendedOfficePhone = recommendedOfficePhone;
	}

	public EmployeeTransitionType getTransitionType() {
		return transitionType;
	}

	public void setTransitionType(EmployeeTransitionType transitionType) {
		this.transitionType = transitionType;
	}

	/**
	 * branchName is transient and is never written to the table; no code here ties it to
	 * currentBranchID or recommendedBranchID.
	 */
	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}


}
