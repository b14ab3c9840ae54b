package com.pelbevo.hrms.training.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Learning outcome row in LEARNING_OUTCOME, tied to its training need through TRAINING_NEED_ID.
 */
@Entity
@Table(name="LEARNING_OUTCOME")
public class LearningOutcomeEntity extends AbstractEntity implements Serializable{

	/**
	 * The description starts as an empty string, so equals against a freshly built instance
	 * compares strings instead of reaching a null.
	 */
	public LearningOutcomeEntity() {
        learningOutcomeID = 0;
        trainingNeedID = 0;
        learningOutcomeDesc = "";
    }
    
    /**
     * Equal when training need ID and description match; the primary key is not compared, so an
     * unsaved copy matches a stored row. The other object's description must be non-null.
     */
    @Override
    public boolean equals(Object obj){        
        return  (obj instanceof LearningOutcomeEntity
                && ((LearningOutcomeEntity)obj).getTrainingNeedID() == this.getTrainingNeedID() 
                && ((LearningOutcomeEntity)obj).getLearningOutcomeDesc().equals(this.getLearningOutcomeDesc()));
    }

    /**
     * Hash built from the same fields that equals compares.
     */
    @Override
    public int hashCode(){
        int result = (int)(trainingNeedID ^ (trainingNeedID >>> 32));
        return 31 * result + (learningOutcomeDesc == null ? 0 : learningOutcomeDesc.hashCode());
    }

    /**
     * Get the value of learningOutcomeID
     *
     * @return the value of learningOutcomeID
     */
    public long getLearningOutcomeID() {
        return learningOutcomeID;
    }

    /**
     * Set the value of learningOutcomeID
     *
     * @param learningOutcomeID new value of learningOutcomeID
     */
    public void setLearningOutcomeID(long learningOutcomeID) {
        this.learningOutcomeID = learningOutcomeID;
    }

    /**
     * Get the value of trainingNeedID
     *
     * @return the value of trainingNeedID
     */
    public long getTrainingNeedID() {
        return trainingNeedID;
    }

    /**
     * Set the value of trainingNeedID
     *
     * @param trainingNeedID new value of trainingNeedID
     */
    public void setTrainingNeedID(long trainingNeedID) {
        this.trainingNeedID = trainingNeedID;
    }

    /**
     * Get the value of learningOutcomeDesc
     *
     * @return the value of learningOutcomeDesc
     */
    public String getLearningOutcomeDesc() {
        return learningOutcomeDesc;
    }

    /**
     * Set the value of learningOutcomeDesc
     *
     * @param learningOutcomeDesc new value of learningOutcomeDesc
     */
    public void setLearningOutcomeDesc(String learningOutcomeDesc) {
        this.learningOutcomeDesc = learningOutcomeDesc;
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
     * Primary key. NUMBER(10) holds at most ten digits although the Java type is long.
     */
    @Id
    @Column(name="LEARNING_OUTCOME_ID",columnDefinition="NUMBER(10)")
    private long learningOutcomeID;
    
    @Column(name="TRAINING_NEED_ID",columnDefinition="NUMBER(10)")
    private long trainingNeedID;
    
    /**
     * The column holds at most 255 characters.
     */
    @Column(name="LEARNING_OUTCOME_DESC",columnDefinition="VARCHAR2(255)")
    private String learningOutcomeDesc;
    
    /**
     * Stored in three digits, so values from 0 to 999 fit.
     */
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
    private  String approver = "";
    /**
     * Not persisted. Being transient, it is also skipped by Java serialization, so after
     * deserialization it is null rather than the instance created here.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
}
