package com.pelbevo.hrms.training.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Training subject, referenced by SUBJECT_ID from training needs.
 */
@Entity
@Table(name="TRAINING_SUBJECT")
public class TrainingSubjectEntity extends AbstractEntity implements Serializable
{

	/**
	 * The name starts empty so that comparing an unsaved subject by name does not reach a null.
	 */
	public TrainingSubjectEntity() {
        subjectID = 0;
        subjectName = "";
    }
    
    /**
     * Compares by name when either ID is 0, and by ID when both are positive. For example, (0,
     * "Safety") equals (7, "Safety"), but (3, "Safety") does not equal (5, "Safety"). A negative
     * ID against a nonzero one is never equal. When an ID is 0, this entity's name must be
     * non-null.
     */
    @Override
    public boolean equals(Object obj){
        boolean eqls = false;
        if(obj instanceof TrainingSubjectEntity)
        {
            if(this.getSubjectID() == 0 || ((TrainingSubjectEntity)obj).getSubjectID() == 0)
                eqls = this.getSubjectName().equals(((TrainingSubjectEntity)obj).getSubjectName());
            else if(this.getSubjectID() > 0 && ((TrainingSubjectEntity)obj).getSubjectID() > 0)
                eqls = this.getSubjectID() == ((TrainingSubjectEntity)obj).getSubjectID();
        }
        return eqls;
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
     * An ID of 0 makes equals fall back to comparing names.
     */
    @Id
    @Column(name="SUBJECT_ID",columnDefinition="Number(20)")
    private long subjectID;
    
    @Column(name="SUBJECT_NAME",columnDefinition="Varchar2(100)")
    private  String subjectName;
    
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID=0;
    
    @Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
    private  String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
}
