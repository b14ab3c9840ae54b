/*
 * Maps one client beneficiary row in CLIENT_BENEFICIARY for JPA: identity, contact, address, bank
 * account, birth date and gender columns, plus transient display fields such as title, country,
 * state, city and bank names that JPA never stores and callers must fill in. The constructor
 * starts strings as "" and IDs as 0, and several getters turn a null back into "" so the name and
 * address builders never join the text "null". Equality and hashing use only the trimmed last,
 * middle and first names, never the ID. getAge, getFullName and getFullAddress recompute their
 * values on every call, so a value passed to their setters is overwritten on the next read.
 */
package com.pelbevo.crm.entities;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.util.exception.DateFormatException;
import com.pelbevo.abstractobjects.AbstractEntity;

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
@Table(name = "CLIENT_BENEFICIARY")
public class ClientBeneficiaryEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "BENEFICIARY_ID", columnDefinition = "NUMBER(12)")
    private long beneficiaryID;

    @Column(name = "CLIENT_CODE", columnDefinition = "VARCHAR2(12)")
    private String clientCode;

    /**
     * Marked transient, so JPA neither reads nor writes it; it holds whatever a caller sets
     * alongside relationshipID.
     */
    private transient String relationshipName;

    @Column(name = "RELATIONSHIP_ID", columnDefinition = "NUMBER(12)")
    private long relationshipID;

    @Column(name = "LAST_NAME", columnDefinition = "VARCHAR2(50)")
    private String lastName;

    @Column(name = "FIRST_NAME", columnDefinition = "VARCHAR2(50)")
    private String firstName;

    @Column(name = "MIDDLE_NAME", columnDefinition = "VARCHAR2(50)")
    private String middleName;

    @Column(name = "IDENTIFICATION_TYPE_ID", columnDefinition = "NUMBER(12)")
    private long identityTypeID;

    @Column(name = "IDENTITY_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String identityNumber;

    @Column(name = "CONTACT_EMAIL", columnDefinition = "VARCHAR2(100)")
    private String contactEmail;

    @Column(name = "PHONE_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String phoneNumber;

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

    @Column(name = "BANK_CODE", columnDefinition = "VARCHAR2(10)")
    private String bankCode;

    @Column(name = "ACCOUNT_NAME", columnDefinition = "VARCHAR2(100)")
    private String accountName;

    @Column(name = "ACCT_NUMBER", columnDefinition = "VARCHAR2(25)")
    private String accountNumber;

    @Temporal(TemporalType.DATE)
    @Column(name = "DATE_OF_BIRTH", columnDefinition = "DATE")
    private Date dateOfBirth;

    /**
     * Stored as the enum ordinal in a one-digit column, so reordering the GenderType constants
     * would change the meaning of rows already saved.
     */
    @Column(name = "GENDER", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private GenderType genderType;

    /**
     * Display-only values that are never persisted; age, fullName and fullAddress only keep the
     * last result their getters computed.
     */
    private transient String titleDesc;
    private transient String countryDesc;
    private transient String stateDesc;
    private transient String cityDesc;
    private transient String bankName;
    private transient int age;
    private transient String fullName;
    private transient String fullAddress;


    /**
     * Strings start as "" so equals, hashCode and the name and address builders work on a fresh
     * instance; dateOfBirth and genderType stay null until set, and age, fullName and fullAddress
     * keep Java defaults because their getters rebuild them.
     */
    public ClientBeneficiaryEntity() {
        super();
        beneficiaryID = 0l;
        clientCode = ""; 
        relationshipID = 0l;
        relationshipName = "";
        lastName = ""; 
        firstName = ""; 
        middleName = ""; 
        identityTypeID = 0l;
        identityNumber = ""; 
        contactEmail = ""; 
        phoneNumber = ""; 
        titleCode = "";
        countryID = 0;
        stateCode = ""; 
        cityID = 0;
        streetAddress = "";
        bankCode = ""; 
        accountName = ""; 
        accountNumber = "";
        bankName = ""; 
        dateOfBirth = null; 
        genderType = null; 
        titleDesc = "";
        countryDesc = ""; 
        stateDesc = ""; 
        cityDesc = ""; 
    }
    
    

    @Override
    public boolean equals(Object o) {
        // Matches on exact, case-sensitive, trimmed names only, ignoring ID, client code and all
        // other fields. For example, last " Smith", middle "", first "Ann" equals last "Smith",
        // middle "", first "Ann ". Two saved rows with the same names are therefore equal, and a
        // null name equals "" because the getters replace null.
        return o instanceof ClientBeneficiaryEntity &&
                ((ClientBeneficiaryEntity)o).getLastName().trim().equals(this.getLastName().trim()) &&
                ((ClientBeneficiaryEntity)o).getMiddleName().trim().equals(this.getMiddleName().trim()) &&
                ((ClientBeneficiaryEntity)o).getFirstName().trim().equals(this.getFirstName().trim());
                
    }

    @Override
    public int hashCode() {
        // Uses the same three trimmed names in the same order as equals, so equal objects always
        // produce the same hash.
        int h = getLastName().trim().hashCode();
        h = 31 * h + getMiddleName().trim().hashCode();
        return 31 * h + getFirstName().trim().hashCode();
    }

    public long getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(long beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public long getRelationshipID() {
        return relationshipID;
    }

    public void setRelationshipID(long relationshipID) {
        this.relationshipID = relationshipID;
    }

    /**
     * Replaces a null with "" and stores it, so reading changes the field; equals, hashCode and
     * getFullName call .trim() on this result and rely on it never being null.
     */
    public String getLastName() {
        if(lastName == null){
            lastName = "";
        }
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        if(firstName == null){
            firstName = "";
        }
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        if(middleName == null){
            middleName = "";
        }
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getContactEmail() {
        if(contactEmail == null){
            contactEmail = "";
        }
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getPhoneNumber() {
        if(phoneNumber == null){
            phoneNumber = ""; 
        }
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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
        if(streetAddress == null){
            streetAddress = "";
        }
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
        if(countryDesc == null){
            countryDesc = "";
        }
        return countryDesc;
    }

    public void setCountryDesc(String countryDesc) {
        this.countryDesc = countryDesc;
    }

    public String getStateDesc() {
        if(stateDesc == null){
            stateDesc = "";
        }
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getCityDesc() {
        if(cityDesc == null){
            cityDesc = ""; 
        }
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    public long getIdentityTypeID() {
        return identityTypeID;
    }

    public void setIdentityTypeID(long identityTypeID) {
        this.identityTypeID = identityTypeID;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public GenderType getGenderType() {
        return genderType;
    }

    /**
     * Maps 0 to MALE and 1 to FEMALE, matching the ordinal column; any other number leaves the
     * current gender as it was instead of clearing it.
     */
    public void setGenderType(int genderTypeOrd) {
        if(genderTypeOrd == 0){
            genderType = GenderType.MALE;
        }else if(genderTypeOrd == 1){
            genderType = GenderType.FEMALE;
        }
    }

    public void setGenderType(GenderType genderType) {
        this.genderType = genderType;
    }

    /**
     * Rebuilt on each call from dateOfBirth through DateUtil.getAge, replacing any value given to
     * setAge.
     */
    public int getAge() {
        // Reset first so that a missing birth date or a DateFormatException yields 0 instead of an
        // age left from an earlier call; the exception is only printed, not rethrown.
        age = 0;
        if(this.getDateOfBirth() != null){
        try {
            age = DateUtil.getAge(this.getDateOfBirth());
        } catch (DateFormatException ex) {
            ex.printStackTrace();
        }
        }
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Joins first, middle and last names with single spaces, skipping the middle or last name when
     * it is blank after trimming; the parts that are kept are not trimmed. For example, "Ann", "
     * ", "Lee" gives "Ann Lee". The first name is always included, so with only the last name
     * "Lee" set the result is " Lee".
     */
    public String getFullName() {
        fullName = this.getFirstName();
        if(!getMiddleName().trim().isEmpty()){
            fullName = fullName + " " + getMiddleName();
        }
        if(!getLastName().trim().isEmpty()){
            fullName = fullName + " "+getLastName();
        }
        
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Starts with the street and appends the city, state and country descriptions, each after ",
     * ", skipping any that is empty. Unlike getFullName it does not trim, so a description made of
     * spaces is still added. For example, "1 Elm St", "Springfield", "", "Freedonia" gives "1 Elm
     * St, Springfield, Freedonia". An empty street with city "Springfield" gives ", Springfield".
     */
    public String getFullAddress() {
        fullAddress = this.getStreetAddress();
        if(!getCityDesc().isEmpty()){
            fullAddress = fullAddress + ", "+getCityDesc();
        }
        if(!getStateDesc().isEmpty()){
            fullAddress = fullAddress + ", "+getStateDesc();
        }
        if(!getCountryDesc().isEmpty()){
            fullAddress = fullAddress + ", "+getCountryDesc();
        }
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
