/*
 * Maps one row of UW_CONTACT_PERSON to a JPA entity for a contact person: name parts, email,
 * phone, job function, title code, country, state and city keys, street address, approval status
 * and approver name. Fields marked transient are not persisted. They hold display text for title,
 * country, state and city, plus an action trail object, and they change only through their
 * setters. The constructor starts every string as empty and every id as zero, and equals relies on
 * that. A zero id marks a contact without a key, and two such contacts are matched by phone number
 * instead.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "UW_CONTACT_PERSON")
public class UnderwriterContactEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key; it stays 0 in a new instance until set, and equals reads 0 as having no key.
     */
    @Id
    @Column(name = "CONTACT_ID", columnDefinition = "Number(12)")
    private long contactPersonID;
    @Column(name = "CLIENT_CODE", columnDefinition = "VARCHAR2(12)")
    private String clientCode;
    @Column(name = "LAST_NAME", columnDefinition = "VARCHAR2(50)")
    private String lastName;
    @Column(name = "FIRST_NAME", columnDefinition = "VARCHAR2(50)")
    private String firstName;
    @Column(name = "MIDDLE_NAME", columnDefinition = "VARCHAR2(50)")
    private String middleName;

    @Column(name = "CONTACT_EMAIL", columnDefinition = "VARCHAR2(100)")
    private String contactEmail;
    @Column(name = "PHONE_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String phoneNumber;
    @Column(name = "JOB_FUNCTION", columnDefinition = "VARCHAR2(100)")
    private String jobFunction;
    @Column(name = "TITLE_CODE", columnDefinition = "VARCHAR2(3)")
    private String titleCode;

    /**
     * Country and city are stored as int ids and state as a code; 0 and the empty string are the
     * unset values the constructor gives.
     */
    @Column(name = "COUNTRY_ID", columnDefinition = "Number(12)")
    private int countryID;
    @Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
    private String stateCode;
    @Column(name = "CITY_ID", columnDefinition = "Number(12)")
    private int cityID;

    @Column(name = "STREET_ADDRESS", columnDefinition = "VARCHAR2(255)")
    private String streetAddress;

    /**
     * Not set in the constructor, so a new instance holds the Java default of 0.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * These description fields are not mapped to columns; they start empty and change only through
     * their setters.
     */
    private transient String titleDesc;
    private transient String countryDesc;
    private transient String stateDesc;
    private transient String cityDesc;
    /**
     * Each instance gets its own trail object, so getActionTrail returns non-null unless
     * setActionTrail was given null.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Leaves approvalStatusID at 0; approver and actionTrail are already set by their field
     * initializers.
     */
    public UnderwriterContactEntity() {
        contactPersonID = 0;
        clientCode = "";
        lastName = "";
        firstName = "";
        middleName = "";
        contactEmail = "";
        phoneNumber = "";
        jobFunction = "";
        titleCode = "";
        countryID = 0;
        stateCode = "";
        cityID = 0;
        streetAddress = "";
        titleDesc = "";
        countryDesc = "";
        stateDesc = "";
        cityDesc = "";
    }

    /**
     * When both ids are 0, two contacts are equal only if they are the same object or the argument
     * has a non-empty phone number equal to this one's; otherwise the ids alone decide. Example:
     * ids 0 and 0 with phones 12345 and 12345 give true; ids 0 and 0 with both phones empty give
     * false for distinct objects; ids 4 and 0 give false whatever the phones. With both ids 0, the
     * argument's phone must not be null, since isEmpty is called on it.
     */
    @Override
    public boolean equals(Object o) {
        boolean eqls = false;
        if (o instanceof UnderwriterContactEntity) {
            if (((UnderwriterContactEntity) o).getContactPersonID() == 0 && getContactPersonID() == 0) {
                eqls = this == o || (!((UnderwriterContactEntity) o).getPhoneNumber().isEmpty()
                        && ((UnderwriterContactEntity) o).getPhoneNumber().equals(getPhoneNumber()));
            } else {
                eqls = ((UnderwriterContactEntity) o).getContactPersonID() == getContactPersonID();
            }
        }
        return eqls;
    }

    public long getContactPersonID() {
        return contactPersonID;
    }

    public void setContactPersonID(long contactPersonID) {
        this.contactPersonID = contactPersonID;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getJobFunction() {
        return jobFunction;
    }

    public void setJobFunction(String jobFunction) {
        this.jobFunction = jobFunction;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public String getCountryDesc() {
        return countryDesc;
    }

    public void setCountryDesc(String countryDesc) {
        this.countryDesc = countryDesc;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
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

    /**
     * Overrides a setter declared higher in the type hierarchy, so code holding the entity as that
     * supertype still sets this column.
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    /**
     * Replaces the per-instance trail created at construction; the trail is transient and is not
     * saved with the row.
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}
