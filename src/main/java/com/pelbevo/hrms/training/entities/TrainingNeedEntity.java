package com.pelbevo.hrms.training.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Training need under a subject, stored in TRAINING_NEED. Its learning outcomes are held in memory
 * only.
 */
@Entity
@Table(name="TRAINING_NEED")
public class TrainingNeedEntity extends AbstractEntity implements Serializable{

	/**
	 * The outcome list starts empty so callers can add to it without a null check.
	 */
	public TrainingNeedEntity() {
        trainingNeedID = 0;
        trainingNeed = "";
        subjectID = 0;
        trainingNeedDescription = "";
        learningOutcomeList = new ArrayList<>();
        subjectName = "";        
    }
    
    /**
     * Equal when subject ID and need text match; the ID and description are ignored. The other
     * object's need text must be non-null.
     */
    @Override
    public boolean equals(Object obj)
    {
        return  (obj instanceof TrainingNeedEntity 
                && ((TrainingNeedEntity)obj).getSubjectID() == this.getSubjectID() 
                && ((TrainingNeedEntity)obj).getTrainingNeed().equals(this.getTrainingNeed()));
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.getSubjectID(), this.getTrainingNeed());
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
     * Get the value of learningOutcomeList
     *
     * @return the value of learningOutcomeList
     */
    public List<LearningOutcomeEntity> getLearningOutcomeList() {
        // Returns the held list itself, so changes made by the caller change this entity.
        return learningOutcomeList;
    }

    /**
     * Set the value of learningOutcomeList
     *
     * @param learningOutcomeList new value of learningOutcomeList
     */
    public void setLearningOutcomeList(List<LearningOutcomeEntity> learningOutcomeList) {
        // Keeps the given list without copying. A null passed here is what the getter then
        // returns.
        this.learningOutcomeList = learningOutcomeList;
    }

    /**
     * Get the value of trainingNeedDescription
     *
     * @return the value of trainingNeedDescription
     */
    public String getTrainingNeedDescription() {
        return trainingNeedDescription;
    }

    /**
     * Set the value of trainingNeedDescription
     *
     * @param trainingNeedDescription new value of trainingNeedDescription
     */
    public void setTrainingNeedDescription(String trainingNeedDescription) {
        this.trainingNeedDescription = trainingNeedDescription;
    }

    /**
     * Get the value of subjectName
     *
     * @return the value of subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Set the value of subjectName
     *
     * @param subjectName new value of subjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Get the value of subjectID
     *
     * @return the value of subjectID
     */
    public long getSubjectID() {
        return subjectID;
    }

    /**
     * Set the value of subjectID
     *
     * @param subjectID new value of subjectID
     */
    public void setSubjectID(long subjectID) {
        this.subjectID = subjectID;
    }

    @Id
    @Column(name="TRAINING_NEED_ID",columnDefinition="NUMBER(10)")
    private long trainingNeedID;
    
    /**
     * At most 100 characters, while the description column allows 500.
     */
    @Column(name="TRAINING_NEED",columnDefinition="VARCHAR2(100)")
    private String trainingNeed;
    
    @Column(name="SUBJECT_ID",columnDefinition="Number(20)")
    private long subjectID;
    
    @Column(name="TRAINING_NEED_DESC",columnDefinition="VARCHAR2(500)")
    private String trainingNeedDescription;
    
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
    private  String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    /**
     * Not persisted. Outcomes live in LEARNING_OUTCOME, linked by TRAINING_NEED_ID, so saving this
     * entity does not save them. The list is also null after deserialization.
     */
    private transient List<LearningOutcomeEntity> learningOutcomeList;
    /**
     * Display value only, with no column.
     */
    private transient String subjectName;
    
}
