/*
 * JPA entity mapped to ADDR_ENDORSEMENT that keeps a client's country, state, city, street address
 * and proof-of-address type under an endorsement number key, with the endorsement state stored as
 * an ordinal. Transient fields carry display names, the linked endorsement and a previous-state
 * snapshot, none of which are persisted. Equality compares only the endorsement number. clone is
 * the Object shallow copy, so a copy shares the same endorsement and previousState references as
 * its source.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ADDR_ENDORSEMENT")
public class AddressEndorsementEntity extends AbstractEntity implements Serializable, Cloneable {

    /**
     * The key defaults to an empty string, so two new unsaved endorsements compare equal until
     * each is given a number.
     */
    @Id
    @Column(name = "ENDORSEMENT_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String endorsementNumber = "";
    @Column(name = "COUNTRY_ID", columnDefinition = "NUMBER(12)")
    private int clientCountryID = 0;
    @Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
    private String clientStateCode = "";
    @Column(name = "CITY_ID", columnDefinition = "NUMBER(12)")
    private int clientCityID = 0;
    @Column(name = "STREET_ADDRESS", columnDefinition = "VARCHAR2(255)")
    private String clientAddress = "";
    @Column(name = "PROOF_OF_ADDR_TYPE_ID", columnDefinition = "NUMBER(12)")
    private long proofOfAddressTypeID;
    /**
     * Stored as the enum position, so reordering EndorsementState constants would change the
     * meaning of rows already saved; setState(int) reads the same positions back.
     */
    @Column(name = "ENDORSEMENT_STATE", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private EndorsementState state;
    
    private transient String clientCountry = "";
    private transient String clientState = "";
    private transient String clientCity = "";
    private transient String proofOfAddressTypeName;
    private transient EndorsementEntity endorsement = new EndorsementEntity();
    /**
     * Not persisted; holds whatever snapshot a caller stores for comparison with the current
     * values.
     */
    private transient AddressEndorsementEntity previousState;
    
    /**
     * A new entity starts in the NEW state with audit trailing suppressed.
     */
    public AddressEndorsementEntity() {
        state = EndorsementState.NEW;
        setSuppressAuditTrail(true);        
    }
    
    /**
     * Equal when the other object is an AddressEndorsementEntity with the same endorsement number;
     * address fields and state are ignored.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof AddressEndorsementEntity) && ((AddressEndorsementEntity)o).getEndorsementNumber().equals(getEndorsementNumber());
    }

    /**
     * On CloneNotSupportedException the error is logged and null is returned, so callers receive
     * either a shallow copy or null.
     */
    @Override
    public AddressEndorsementEntity clone() {
        AddressEndorsementEntity entity = null;
        try {
            entity = (AddressEndorsementEntity) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(AddressEndorsementEntity.class.getName()).log(Level.SEVERE, null, ex);
        }
        return entity;
    }

    public String getEndorsementNumber() {
        return endorsementNumber;
    }

    public void setEndorsementNumber(String endorsementNumber) {
        this.endorsementNumber = endorsementNumber;
    }

    public int getClientCountryID() {
        return clientCountryID;
    }

    public void setClientCountryID(int clientCountryID) {
        this.clientCountryID = clientCountryID;
    }

    public String getClientStateCode() {
        return clientStateCode;
    }

    public void setClientStateCode(String clientStateCode) {
        this.clientStateCode = clientStateCode;
    }

    public int getClientCityID() {
        return clientCityID;
    }

    public void setClientCityID(int clientCityID) {
        this.clientCityID = clientCityID;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getClientCountry() {
        return clientCountry;
    }

    public void setClientCountry(String clientCountry) {
        this.clientCountry = clientCountry;
    }

    public String getClientState() {
        return clientState;
    }

    public void setClientState(String clientState) {
        this.clientState = clientState;
    }

    public String getClientCity() {
        return clientCity;
    }

    public void setClientCity(String clientCity) {
        this.clientCity = clientCity;
    }

    public EndorsementEntity getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(EndorsementEntity endorsement) {
        this.endorsement = endorsement;
    }

    public long getProofOfAddressTypeID() {
        return proofOfAddressTypeID;
    }

    public void setProofOfAddressTypeID(long proofOfAddressTypeID) {
        this.proofOfAddressTypeID = proofOfAddressTypeID;
    }
    
    /**
     * Any call throws UnsupportedOperationException; this entity keeps no approver.
     */
    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public EndorsementState getState() {
        return state;
    }

    public void setState(EndorsementState state) {
        this.state = state;
    }

    /**
     * Maps stored ordinals 0, 1 and 2 to NONE, NEW and PREVIOUS. Any other value leaves the state
     * unchanged, so setState(5) on a fresh entity keeps NEW.
     */
    public void setState(int statusOrd) {
        if (statusOrd == 0) {
            this.state = EndorsementState.NONE;
        } else if (statusOrd == 1) {
            this.state = EndorsementState.NEW;
        } else if (statusOrd == 2) {
            this.state = EndorsementState.PREVIOUS;
        }
    }

    public AddressEndorsementEntity getPreviousState() {
        return previousState;
    }

    public void setPreviousState(AddressEndorsementEntity previousState) {
        this.previousState = previousState;
    }

    public String getProofOfAddressTypeName() {
        return proofOfAddressTypeName;
    }

    public void setProofOfAddressTypeName(String proofOfAddressTypeName) {
        this.proofOfAddressTypeName = proofOfAddressTypeName;
    }
}
