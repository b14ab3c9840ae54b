package com.pelbevo.hrms.training.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Training request for a need with a supplier, stored in TRAINING_REQUEST. Costs, trainee count
 * and dates are kept as set; the class derives none of them from the others.
 */
@Entity
@Table(name="TRAINING_REQUEST")
public class TrainingRequestEntity extends AbstractEntity implements Serializable {

	/**
	 * The dates start null, not at the current date. requestStatus starts at NONE, which is stored
	 * as ordinal 0.
	 */
	public TrainingRequestEntity() {
        trainingRequestID = 0;
        trainingRequestNumber = "";
        trainingNeedID = 0;
        trainingUnitCost = 0;
        numberOfTrainees = 0;
        totalTrainingCost = 0;
        currencyCode = "";
        trainingStartDate = null;
        trainingEndDate = null;
        trainingSupplierNumber = "";
        countryID = 0;
        address = "";
        entryDate = null;
        trainingSupplierName = "";
        trainingNeed = "";
        countryName="";
        requestStatus = TrainingRequestStatusType.NONE;
       
    }
    
    /**
     * Equal when training need, supplier number and start date match. The start date is judged by
     * DateUtil.isSameDate. Supplier numbers compare through Objects.equals, so two nulls count as
     * equal. Primary key, request number, costs and status play no part.
     */
    @Override
    public boolean equals(Object obj)
    {
        return  (obj instanceof TrainingRequestEntity 
                && ((TrainingRequestEntity)obj).getTrainingNeedID() == this.getTrainingNeedID() 
                && Objects.equals(((TrainingRequestEntity)obj).getTrainingSupplierNumber(), this.getTrainingSupplierNumber())
                && DateUtil.isSameDate(((TrainingRequestEntity)obj).getTrainingStartDate(),this.getTrainingStartDate()));
    }

    /**
     * Built from training need and supplier number only, so it agrees with equals whatever time of
     * day the start date carries.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(this.getTrainingNeedID(), this.getTrainingSupplierNumber());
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
     * Get the value of trainingUnitCost
     *
     * @return the value of trainingUnitCost
     */
    public double getTrainingUnitCost() {
        return trainingUnitCost;
    }

    /**
     * Set the value of trainingUnitCost
     *
     * @param trainingUnitCost new value of trainingUnitCost
     */
    public void setTrainingUnitCost(double trainingUnitCost) {
        this.trainingUnitCost = trainingUnitCost;
    }

    /**
     * Get the value of numberOfTrainees
     *
     * @return the value of numberOfTrainees
     */
    public int getNumberOfTrainees() {
        return numberOfTrainees;
    }

    /**
     * Set the value of numberOfTrainees
     *
     * @param numberOfTrainees new value of numberOfTrainees
     */
    public void setNumberOfTrainees(int numberOfTrainees) {
        this.numberOfTrainees = numberOfTrainees;
    }

    /**
     * Get the value of totalTrainingCost
     *
     * @return the value of totalTrainingCost
     */
    public double getTotalTrainingCost() {
        return totalTrainingCost;
    }

    /**
     * Set the value of totalTrainingCost
     *
     * @param totalTrainingCost new value of totalTrainingCost
     */
    public void setTotalTrainingCost(double totalTrainingCost) {
        this.totalTrainingCost = totalTrainingCost;
    }

    /**
     * Get the value of currencyCode
     *
     * @return the value of currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Set the value of currencyCode
     *
     * @param currencyCode new value of currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Get the value of trainingStartDate
     *
     * @return the value of trainingStartDate
     */
    public Date getTrainingStartDate() {
        return trainingStartDate;
    }

    /**
     * Set the value of trainingStartDate
     *
     * @param trainingStartDate new value of trainingStartDate
     */
    public void setTrainingStartDate(Date trainingStartDate) {
        this.trainingStartDate = trainingStartDate;
    }

    /**
     * Get the value of trainingEndDate
     *
     * @return the value of trainingEndDate
     */
    public Date getTrainingEndDate() {
        return trainingEndDate;
    }

    /**
     * Set the value of trainingEndDate
     *
     * @param trainingEndDate new value of trainingEndDate
     */
    public void setTrainingEndDate(Date trainingEndDate) {
        this.trainingEndDate = trainingEndDate;
    }

    /**
     * Get the value of trainingSupplierNumber
     *
     * @return the value of trainingSupplierNumber
     */
    public String getTrainingSupplierNumber() {
        return trainingSupplierNumber;
    }

    /**
     * Set the value of trainingSupplierNumber
     *
     * @param trainingSupplierNumber new value of trainingSupplierNumber
     */
    public void setTrainingSupplierNumber(String trainingSupplierNumber) {
        this.trainingSupplierNumber = trainingSupplierNumber;
    }

    /**
     * Get the value of countryID
     *
     * @return the value of countryID
     */
    public long getCountryID() {
        return countryID;
    }

    /**
     * Set the value of countryID
     *
     * @param countryID new value of countryID
     */
    public void setCountryID(long countryID) {
        this.countryID = countryID;
    }

    /**
     * Get the value of address
     *
     * @return the value of address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Set the value of address
     *
     * @param address new value of address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Get the value of entryDate
     *
     * @return the value of entryDate
     */
    public Date getEntryDate() {
        return entryDate;
    }

    /**
     * Set the value of entryDate
     *
     * @param entryDate new value of entryDate
     */
    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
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
     * Get the value of trainingSupplierName
     *
     * @return the value of trainingSupplierName
     */
    public String getTrainingSupplierName() {
        return trainingSupplierName;
    }

    /**
     * Set the value of trainingSupplierName
     *
     * @param trainingSupplierName new value of trainingSupplierName
     */
    public void setTrainingSupplierName(String trainingSupplierName) {
        this.trainingSupplierName = trainingSupplierName;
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
     * Get the value of countryName
     *
     * @return the value of countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * Set the value of countryName
     *
     * @param countryName new value of countryName
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
    
    /**
     * Limited to 20 characters in TRAINING_REQST_NO.
     */
    public String getTrainingRequestNumber() {
        return trainingRequestNumber;
    }

    public void setTrainingRequestNumber(String trainingRequestNumber) {
        this.trainingRequestNumber = trainingRequestNumber;
    }

    /**
     * Get the value of requestStatus
     *
     * @return the value of requestStatus
     */
    public TrainingRequestStatusType getRequestStatus() {
        return requestStatus;
    }

    /**
     * Set the value of requestStatus
     *
     * @param requestStatus new value of requestStatus
     */
    public void setRequestStatus(TrainingRequestStatusType requestStatus) {
        this.requestStatus = requestStatus;
    }

    @Id
    @Column(name="TRAINING_REQST_ID",columnDefinition="NUMBER(10)")
    private long trainingRequestID;
    
    @Column(name="TRAINING_REQST_NO",columnDefinition="VARCHAR2(20)")
    private String trainingRequestNumber;
    
    @Column(name="TRAINING_NEED_ID",columnDefinition="NUMBER(10)")
    private long trainingNeedID;
    
    /**
     * Held as floating point, so an amount such as 0.1 is not stored exactly.
     */
    @Column(name="TRAINING_UNIT_COST",columnDefinition="DOUBLE PRECISION")
    private double trainingUnitCost;
    
    @Column(name="NO_OF_TRAINEES",columnDefinition="NUMBER(10)")
    private int numberOfTrainees;
    
    /**
     * Set on its own and never recomputed here. For a unit cost of 150.0 and 4 trainees, the
     * caller must set 600.0 itself.
     */
    @Column(name="TOTAL_TRAINING_COST",columnDefinition="DOUBLE PRECISION")
    private double totalTrainingCost;
    
    /**
     * At most five characters.
     */
    @Column(name="CURRENCY_CODE",columnDefinition="VARCHAR2(5)")
    private String currencyCode;
    
    /**
     * With TemporalType.DATE only the calendar day is persisted, so a time of day set here is gone
     * after reload. This date also takes part in equals.
     */
    @Column(name="TRAINING_START_DATE",columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date trainingStartDate;
    
    /**
     * No ordering against the start date is enforced here.
     */
    @Column(name="TRAINING_END_DATE",columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date trainingEndDate;
    
    /**
     * At most fifteen characters. It takes part in equals.
     */
    @Column(name="SUPPLIER_NUMBER",columnDefinition="VARCHAR2(15)")
    private String trainingSupplierNumber;
    
    @Column(name="COUNTRY_ID",columnDefinition="Number(20)")
    private long countryID;
    
    @Column(name="ADDRESS",columnDefinition="Varchar2(255)")
    private String address;
    
    /**
     * Stored as a day only, and never filled in automatically by this class.
     */
    @Column(name="ENTRY_DATE",columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    
    @Column(name="REQUEST_STATUS",columnDefinition="NUMBER(1)")
    private TrainingRequestStatusType requestStatus;
    
    @Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
    private  String approver = "";
    /**
     * Not persisted and skipped by Java serialization, so it is null after deserialization.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    /**
     * Display values with no column. They are empty after loading and null after deserialization.
     */
    private transient String trainingSupplierName, trainingNeed, countryName;
    
}
