package com.pelbevo.hrms.training.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Enrolment of one employee on one training request, stored in TRAINING_ENROLMT.
 */
@Entity
@Table(name="TRAINING_ENROLMT")
public class TrainingEnrolmentEntity extends AbstractEntity implements Serializable{

	/**
	 * The display names start empty because they are not read from the table.
	 */
	public TrainingEnrolmentEntity() {
        trainingEnrolmentID = 0;
        employeeID = 0;
        trainingRequestID = 0;
        employeeName = "";
       trainingNeed =  "";
    }
    
    /**
     * Equality uses only employee and training request. One employee enrolled twice on the same
     * request counts as a duplicate, whatever the enrolment ID or approval state.
     */
    @Override
    public boolean equals(Object obj)
    {
        return  (obj instanceof TrainingEnrolmentEntity
                 && ((TrainingEnrolmentEntity)obj).getEmployeeID() == this.getEmployeeID() 
                && ((TrainingEnrolmentEntity)obj).getTrainingRequestID() == this.getTrainingRequestID());
    }

    @Override
    public int hashCode()
    {
        long emp = this.getEmployeeID();
        long req = this.getTrainingRequestID();
        return 31 * (int)(emp ^ (emp >>> 32)) + (int)(req ^ (req >>> 32));
    }

    /**
     * Get the value of trainingEnrolmentID
     *
     * @return the value of trainingEnrolmentID
     */
    public long getTrainingEnrolmentID() {
        return trainingEnrolmentID;
    }

    /**
     * Set the value of trainingEnrolmentID
     *
     * @param trainingEnrolmentID new value of trainingEnrolmentID
     */
    public void setTrainingEnrolmentID(long trainingEnrolmentID) {
        this.trainingEnrolmentID = trainingEnrolmentID;
    }

    /**
     * Get the value of employeeID
     *
     * @return the value of employeeID
     */
    public long getEmployeeID() {
        return employeeID;
    }

    /**
     * Set the value of employeeID
     *
     * @param employeeID new value of employeeID
     */
    public void setEmployeeID(long employeeID) {
        this.employeeID = employeeID;
    }

    /**
     * Get the value of trainingRequestID
     *
     * @return the value of trainingRequestID
     */
    public long getTrainingRequestID() {
        return trainingRequestID;
    }

    /**
     * Set the value of trainingRequestID
     *
     * @param trainingRequestID new value of trainingRequestID
     */
    public void setTrainingRequestID(long trainingRequestID) {
        this.trainingRequestID = trainingRequestID;
    }

    /**
     * Get the value of approvalStatusID
     *
     * @return the value of approvalStatusID
     */
    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    /**
     * Set the value of approvalStatusID
     *
     * @param approvalStatusID new value of approvalStatusID
     */
    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }
    
    /**
     * Get the value of approver
     *
     * @return the value of approver
     */
    public String getApprover() {
        return approver;
    }

    /**
     * Set the value of approver
     *
     * @param approver new value of approver
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }
    
    /**
     * Get the value of actionTrail
     *
     * @return the value of actionTrail
     */
    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    /**
     * Set the value of actionTrail
     *
     * @param actionTrail new value of actionTrail
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
    
    /**
     * Get the value of employeeName
     *
     * @return the value of employeeName
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * Set the value of employeeName
     *
     * @param employeeName new value of employeeName
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Get the value of trainingNeed
     *
     * @return the value of trainingNeed
     */
    public String getTrainingNeed() {
        return trainingNeed;
    }

    /**
     * Set the value of trainingNeed
     *
     * @param trainingNeed new value of trainingNeed
     */
    public void setTrainingNeed(String trainingNeed) {
        this.trainingNeed = trainingNeed;
    }

    @Id
    @Column(name="ENROLMENT_ID",columnDefinition="NUMBER(10)")
    private  long trainingEnrolmentID;
    
    /**
     * Allows twenty digits, wider than the ten-digit keys used in the other training tables.
     */
    @Column(name="EMPLOYEE_ID",columnDefinition="NUMBER(20)")
    private  long employeeID;
    
    /**
     * Holds the TRAINING_REQST_ID of a TRAINING_REQUEST row.
     */
    @Column(name="TRAINING_REQST_ID",columnDefinition="NUMBER(10)")
    private long trainingRequestID;

    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
    private  String approver = "";
    /**
     * Not persisted and skipped by Java serialization, so it is null after deserialization.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    /**
     * Display values only, with no column. A loaded entity has them as empty strings from the
     * constructor. A deserialized one has them null.
     */
    private transient String employeeName, trainingNeed;
}
