/*
 * Maps a client's contact person in CLIENT_CONTACT_PERSON for JPA, with name, contact, job
 * function and address columns plus an approval status and approver name. A transient
 * BusinessActionTrailEntity and transient title, country, state and city descriptions travel with
 * the object but are not persisted. equals and hashCode compare by the database ID once one is
 * assigned and by phone number before that. Getters return the raw fields, so a null passed to a
 * setter is later returned as null.
 */
package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLIENT_CONTACT_PERSON")
public class ClientContactPersonEntity extends AbstractEntity implements Serializable {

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

    @Column(name = "COUNTRY_ID", columnDefinition = "Number(12)")
    private int countryID;

    @Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
    private String stateCode;

    @Column(name = "CITY_ID", columnDefinition = "Number(12)")
    private int cityID;

    @Column(name = "STREET_ADDRESS", columnDefinition = "VARCHAR2(255)")
    private String streetAddress;

    /**
     * The constructor does not set this, so it is 0 until setApprovalStatusID is called.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    /**
     * Not persisted; the constructor creates an empty trail, so getActionTrail returns non-null
     * unless setActionTrail is given null.
     */
    private transient BusinessActionTrailEntity actionTrail;

    private transient String titleDesc;
    private transient String countryDesc;
    private transient String stateDesc;
    private transient String cityDesc;

    /**
     * Sets every string to "" and the ID to 0, so a new contact compares by phone number, and two
     * fresh instances with no phone set are equal.
     */
    public ClientContactPersonEntity() {
        this.approver = "";
        this.actionTrail = new BusinessActionTrailEntity();
        this.contactPersonID = 0l;
        this.clientCode = "";
        this.lastName = "";
        this.firstName = "";
        this.middleName = "";
        this.contactEmail = "";
        this.phoneNumber = "";
        this.jobFunction = "";
        this.titleCode = "";
        this.countryID = 0;
        this.stateCode = "";
        this.cityID = 0;
        this.streetAddress = "";
        this.titleDesc = "";
        this.countryDesc = "";
        this.stateDesc = "";
        this.cityDesc = "";
    }

    /**
     * Which comparison runs depends on both objects' IDs. If both IDs are 0 (neither saved yet),
     * the phone numbers must match exactly, with no trimming. Otherwise the two IDs must
     * match. Names and client code never take part.
     */
    @Override
    public boolean equals(Object o) {
        boolean eqls = false;
        if (o instanceof ClientContactPersonEntity) {
            if (((ClientContactPersonEntity) o).getContactPersonID() == 0l && this.getContactPersonID() == 0l) {
                eqls = Objects.equals(((ClientContactPersonEntity) o).getPhoneNumber(), this.getPhoneNumber());
            } else {
                // Also reached when only one side is unsaved: a zero ID never matches a non-zero
                // one, so a contact before and after saving is unequal even when the phone is the
                // same.
                eqls = ((ClientContactPersonEntity) o).getContactPersonID() == this.getContactPersonID();
            }
        }
        return eqls;
    }

    @Override
    public int hashCode() {
        // Mirrors the two branches of equals. An unsaved contact hashes by phone number, which is
        // 0 for null through Objects.hashCode. A saved one folds the 64-bit ID into an int by
        // XORing its high and low halves, so ID 5 gives 5. The basis changes when an ID is
        // assigned, so a contact added to a hash-based collection before saving may not be found
        // there afterwards.
        if (this.getContactPersonID() == 0l) {
            return Objects.hashCode(this.getPhoneNumber());
        }
        return (int) (this.getContactPersonID() ^ (this.getContactPersonID() >>> 32));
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

    /**
     * Returned as stored, including null; equals uses Objects.equals, so two unsaved contacts
     * whose phones are both null are equal.
     */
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
     * Overrides the AbstractEntity method and stores the name, which is persisted in
     * APPROVER_NAME.
     */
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

}
