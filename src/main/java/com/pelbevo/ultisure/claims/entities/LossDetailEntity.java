package com.pelbevo.ultisure.claims.entities;

import com.codrellica.projects.commons.money.Money;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An entity class to hold details of a claim loss
 */
@Entity
@Table(name = "LOSS_DETAIL")
public class LossDetailEntity extends AbstractEntity implements Serializable {

    /**
     * The claim number, which identifies this loss detail
     */
    @Id
    @Column(name = "CLAIM_NUMBER", columnDefinition = "Varchar2(20)")
    private String claimNumber;
    /**
     * The identifier of the contract
     */
    @Column(name = "CONTRACT_NUMBER", columnDefinition = "Varchar2(25)")
    private String contractNumber;
    /**
     * The number of the schedule item
     */
    @Column(name = "SCHEDULE_ITEM_NUMBER", columnDefinition = "Varchar2(20)")
    private String scheduleItemNumber;
    /**
     * The name of the claimant
     */
    @Column(name = "CLAIMANT", columnDefinition = "Varchar2(100)")
    private String claimant;
    /**
     * An identifier of a loss type
     */
    @Column(name = "LOSS_TYPE_ID", columnDefinition = "Number(10)")
    private int lossTypeID;
    /**
     * The estimated amount for the loss in question
     */
    @Column(name = "ESTIMATED_LOSS_AMT", columnDefinition = "Double Precision")
    private double estimatedLossAmount;
    /**
     * The advised amount for the loss in question
     */
    @Column(name = "ADVISED_LOSS_AMT", columnDefinition = "Double Precision")
    private double advisedLossAmount;
    /**
     * The broker commission for the loss in question
     */
    @Column(name = "BROKER_COMMISSION", columnDefinition = "Double Precision")
    private double brokerCommission;
    /**
     * The date of the loss
     */
    @Column(name = "LOSS_DATE", columnDefinition = "Date")
    private Date lossDate;
    /**
     * The time of the loss
     */
    @Column(name = "LOSS_TIME", columnDefinition = "Varchar2(10)")
    private String lossTime;
    /**
     * Specifies the accident details under which the loss occurred
     */
    @Column(name = "ACCIDENT_DETAIL", columnDefinition = "Varchar2(500)")
    private String accidentDetail;
    /**
     * The date the loss was notified
     */
    @Column(name = "NOTIFICATION_DATE", columnDefinition = "Date")
    private Date notificationDate;
    /**
     * The time the loss was notified
     */
    @Column(name = "NOTIFICATION_TIME", columnDefinition = "Varchar2(10)")
    private String notificationTime;
    /**
     * The status of the claim
     */
    @Column(name = "CLAIM_STATUS", columnDefinition = "Number(10)")
    private int claimStatus;
    /**
     * The narration about the loss
     */
    @Column(name = "NARRATION", columnDefinition = "Varchar2(200)")
    private String narration;
    /**
     * The accident state code
     */
    @Column(name = "ACCIDENT_STATE_CODE", columnDefinition = "Varchar2(3)")
    private String accidentStateCode;
    /**
     * the id of the city where the accident occurred
     */
    @Column(name = "ACCIDENT_CITY_ID", columnDefinition = "Number(10)")
    private int accidentCityId;
    /**
     * The street in which the accident took place
     */
    @Column(name = "ACCIDNET_STREET", columnDefinition = "Varchar2(100)")
    private String accidentStreet;
    /**
     * Specifies whether the loss is in litigation
     */
    @Column(name = "LITIGATION_STATUS", columnDefinition = "Varchar2(2)")
    private String litigationStatus;
    /**
     * The proportion of the loss to be met by the company
     */
    @Column(name = "COMPANY_PROP", columnDefinition = "Double Precision")
    private double companyProportion;
    /**
     * An identifier for the approval status of the claim
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    /**
     * The name of the user who approved the claim
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * The hour component in the time of the loss
     */
    private transient String lossTimeHour;
    /**
     * The minute component in the time of the loss
     */
    private transient String lossTimeMinute;
    /**
     * The meridiem component in the time of the loss
     */
    private transient String lossTimeMeridiem;
    /**
     * The hour component in the time the loss was notified
     */
    private transient String notificationTimeHour;
    /**
     * The minute component in the time the loss was notified
     */
    private transient String notificationTimeMinute;
    /**
     * The meridiem component in the time the loss was notified
     */
    private transient String notificationTimeMeridiem;
    /**
     * The description of the state in which the loss occurred
     */
    private transient String accidentStateDesc;
    /**
     * The total loss amount as computed using all the monetary/financial
     * components related to the claim
     */
    private transient Money totalLossAmount;
    /**
     * The description of the city in which the loss occurred
     */
    private transient String accidentCityDesc;
    /**
     * This attribute would be used to indicate whether this loss detail has
     * been selected
     */
    private transient boolean selected;
    /**
     * The audit trail entity to be persisted
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Default constructor of the class
     */
    public LossDetailEntity() {
        // The claim number is the primary key and starts empty, so a new entity has no usable key
        // until one is set. Setters and direct assignments here have the same effect, as the
        // setters only store the value.
        this.setClaimNumber("");
        this.setContractNumber("");
        this.scheduleItemNumber = "";
        this.setClaimant("");
        this.lossTypeID = 0;
        // Amounts start at zero. companyProportion and approvalStatusID are not set here and keep
        // the Java defaults 0.0 and 0, while approver starts empty from its field initializer.
        this.estimatedLossAmount = 0;
        this.advisedLossAmount = 0;
        this.brokerCommission = 0;
        // Both dates are java.sql.Date and stay null until set. lossTime and notificationTime are
        // never assigned here, so they also start null, unlike the other strings.
        this.setLossDate(null);
        this.setNotificationDate(null);
        this.setClaimStatus(0);
        this.setNarration("");
        this.accidentDetail = "";
        this.setAccidentStateCode("");
        this.setAccidentCityId(0);
        this.setAccidentStreet("");
        this.setLitigationStatus("");
        // The hour, minute and meridiem parts are transient and start empty. Only lossTime and
        // notificationTime reach the table, and setting one form never updates the other.
        this.lossTimeHour = "";
        this.lossTimeMinute = "";
        this.lossTimeMeridiem = "";
        this.notificationTimeHour = "";
        this.notificationTimeMinute = "";
        this.notificationTimeMeridiem = "";
        this.accidentStateDesc = "";
        // Transient, so it is never loaded; after a read it is this empty Money.
        // getTotalLossAmount is non-null unless a caller sets null.
        this.totalLossAmount = new Money();
        this.accidentCityDesc = "";
        // Transient, so selection resets to false on every new instance, including each load.
        this.selected = false;

    }

    public String getClaimant() {
        return claimant;
    }

    public void setClaimant(String claimant) {
        this.claimant = claimant;
    }

    /**
     * Returns java.sql.Date, not the java.util.Date used by ContractAnalysisEntity.
     */
    public Date getLossDate() {
        return lossDate;
    }

    public void setLossDate(Date lossDate) {
        this.lossDate = lossDate;
    }

    public Date getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(Date notificationDate) {
        this.notificationDate = notificationDate;
    }

    public int getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(int claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getAccidentStateCode() {
        return accidentStateCode;
    }

    /**
     * ACCIDENT_STATE_CODE is Varchar2(3), so codes longer than three characters will not fit.
     */
    public void setAccidentStateCode(String accidentState) {
        this.accidentStateCode = accidentState;
    }

    public int getAccidentCityId() {
        return accidentCityId;
    }

    public void setAccidentCityId(int accidentCity) {
        this.accidentCityId = accidentCity;
    }

    public String getAccidentStreet() {
        return accidentStreet;
    }

    public void setAccidentStreet(String accidentStreet) {
        this.accidentStreet = accidentStreet;
    }

    public String getLitigationStatus() {
        return litigationStatus;
    }

    /**
     * LITIGATION_STATUS is Varchar2(2), so values are limited to two characters.
     */
    public void setLitigationStatus(String litigationStatus) {
        this.litigationStatus = litigationStatus;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    /**
     * CONTRACT_NUMBER here is Varchar2(25), narrower than CONTRACT_NO's Varchar2(100) in
     * ContractAnalysisEntity.
     */
    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public int getLossTypeID() {
        return lossTypeID;
    }

    public void setLossTypeID(int lossTypeID) {
        this.lossTypeID = lossTypeID;
    }

    public double getEstimatedLossAmount() {
        return estimatedLossAmount;
    }

    /**
     * Loss amounts are plain doubles in Double Precision columns, while the derived total uses
     * Money.
     */
    public void setEstimatedLossAmount(double estimatedLossAmount) {
        this.estimatedLossAmount = estimatedLossAmount;
    }

    public String getAccidentDetail() {
        return accidentDetail;
    }

    public void setAccidentDetail(String accidentDetail) {
        this.accidentDetail = accidentDetail;
    }

    public String getLossTime() {
        return lossTime;
    }

    /**
     * LOSS_TIME is Varchar2(10) text. Setting it leaves lossTimeHour, lossTimeMinute and
     * lossTimeMeridiem unchanged.
     */
    public void setLossTime(String lossTime) {
        this.lossTime = lossTime;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    /**
     * Stored as Varchar2(10) text; the notification time parts are left unchanged.
     */
    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public double getAdvisedLossAmount() {
        return advisedLossAmount;
    }

    public void setAdvisedLossAmount(double advisedLossAmount) {
        this.advisedLossAmount = advisedLossAmount;
    }

    public double getBrokerCommission() {
        return brokerCommission;
    }

    public void setBrokerCommission(double brokerCommission) {
        this.brokerCommission = brokerCommission;
    }

    public String getLossTimeHour() {
        return lossTimeHour;
    }

    public void setLossTimeHour(String lossTimeHour) {
        this.lossTimeHour = lossTimeHour;
    }

    public String getLossTimeMinute() {
        return lossTimeMinute;
    }

    public void setLossTimeMinute(String lossTimeMinute) {
        this.lossTimeMinute = lossTimeMinute;
    }

    public String getLossTimeMeridiem() {
        return lossTimeMeridiem;
    }

    public void setLossTimeMeridiem(String lossTimeMeridiem) {
        this.lossTimeMeridiem = lossTimeMeridiem;
    }

    public String getNotificationTimeHour() {
        return notificationTimeHour;
    }

    public void setNotificationTimeHour(String notificationTimeHour) {
        this.notificationTimeHour = notificationTimeHour;
    }

    public String getNotificationTimeMinute() {
        return notificationTimeMinute;
    }

    public void setNotificationTimeMinute(String notificationTimeMinute) {
        this.notificationTimeMinute = notificationTimeMinute;
    }

    public String getNotificationTimeMeridiem() {
        return notificationTimeMeridiem;
    }

    public void setNotificationTimeMeridiem(String notificationTimeMeridiem) {
        this.notificationTimeMeridiem = notificationTimeMeridiem;
    }

    public String getAccidentStateDesc() {
        return accidentStateDesc;
    }

    public void setAccidentStateDesc(String accidentStateDesc) {
        this.accidentStateDesc = accidentStateDesc;
    }

    public Money getTotalLossAmount() {
        return totalLossAmount;
    }

    public void setTotalLossAmount(Money totalLossAmount) {
        this.totalLossAmount = totalLossAmount;
    }

    public String getAccidentCityDesc() {
        return accidentCityDesc;
    }

    public void setAccidentCityDesc(String accidentCityDesc) {
        this.accidentCityDesc = accidentCityDesc;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getCompanyProportion() {
        return companyProportion;
    }

    /**
     * Stored as given in COMPANY_PROP; no range is enforced.
     */
    public void setCompanyProportion(double companyProportion) {
        this.companyProportion = companyProportion;
    }

    public String getScheduleItemNumber() {
        return scheduleItemNumber;
    }

    public void setScheduleItemNumber(String scheduleItemNumber) {
        this.scheduleItemNumber = scheduleItemNumber;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    /**
     * APPROVAL_STATUS_ID is NUMBER(3), so values above 999 will not fit.
     */
    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public String getApprover() {
        return approver;
    }

    /**
     * Unlike the analysis entities, this class stores the approver; APPROVER_NAME is Varchar2(60).
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    /**
     * Transient, so the trail is not persisted with the loss detail. Each instance starts with its
     * own new BusinessActionTrailEntity.
     */
    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

}
