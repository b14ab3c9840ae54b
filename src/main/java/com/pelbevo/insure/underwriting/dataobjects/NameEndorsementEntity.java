/*
 * Persists the name and identity details of one name endorsement in NAME_ENDORSEMENT, keyed by the
 * same endorsement number column name that EndorsementEntity uses. Each instance starts in state
 * NEW with the inherited audit-trail setting off. It also carries transient links to an
 * EndorsementEntity, display names for the title and identity type, and another
 * NameEndorsementEntity in previousState. Equality rests on the endorsement number.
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
@Table(name = "NAME_ENDORSEMENT")
public class NameEndorsementEntity extends AbstractEntity implements Serializable, Cloneable {

    @Id
    @Column(name = "ENDORSEMENT_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String endorsementNumber = "";
    @Column(name = "CLIENT_NAME", columnDefinition = "VARCHAR2(100)")
    private String clientName = "";
    @Column(name = "CLIENT_TITLE_ID", columnDefinition = "VARCHAR2(12)")
    private String clientTitleID = "";
    @Column(name = "IDENTIFICATION_TYPE_ID", columnDefinition = "NUMBER(12)")
    private long identityTypeID = 0l;
    @Column(name = "IDENTITY_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String identityNumber = "";
    /**
     * Stored by ordinal in one digit, so EndorsementState's constant order must not change;
     * setState(int) reads it back the same way.
     */
    @Column(name = "ENDORSEMENT_STATE", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private EndorsementState state;
    /**
     * Transient: a fresh EndorsementEntity on construction, not written to this table, and null
     * again after deserialization.
     */
    private transient EndorsementEntity endorsement = new EndorsementEntity();
    /**
     * Display names held only in memory; being transient, they are not loaded from any column of
     * this table.
     */
    private transient String clientTitleName;
    private transient String identityTypeName;
    /**
     * Transient reference to another instance of this class. Only setPreviousState sets it, and it
     * starts null.
     */
    private transient NameEndorsementEntity previousState;

    public NameEndorsementEntity() {
        this.state = EndorsementState.NEW;
        this.setSuppressAuditTrail(true);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when endorsement numbers match, regardless of name, identity or state. A different
        // type or null gives false.
        return (obj instanceof NameEndorsementEntity ? ((NameEndorsementEntity) obj).getEndorsementNumber().equals(this.getEndorsementNumber()) : false);
    }

    public String getEndorsementNumber() {
        return endorsementNumber;
    }

    public void setEndorsementNumber(String endorsementNumber) {
        this.endorsementNumber = endorsementNumber;
    }

    public String getClientName() {
        // Replaces a null name with an empty string in the field itself, so this getter never
        // returns null and later reads see the empty string too.
        if (this.clientName == null) {
            this.clientName = "";
        }
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientTitleID() {
        return clientTitleID;
    }

    public void setClientTitleID(String clientTitleID) {
        this.clientTitleID = clientTitleID;
    }

    public EndorsementEntity getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(EndorsementEntity endorsement) {
        this.endorsement = endorsement;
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

    @Override
    public NameEndorsementEntity clone() {
        // If super.clone() throws CloneNotSupportedException, the exception is logged at SEVERE
        // and null is returned, so callers get either a copy or null.
        NameEndorsementEntity entity = null;
        try {
            entity = (NameEndorsementEntity) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(NameEndorsementEntity.class.getName()).log(Level.SEVERE, null, ex);
        }
        return entity;
    }

    public NameEndorsementEntity getPreviousState() {
        return previousState;
    }

    public void setPreviousState(NameEndorsementEntity previousState) {
        this.previousState = previousState;
    }

    public EndorsementState getState() {
        return state;
    }

    public void setState(EndorsementState state) {
        this.state = state;
    }

    public void setState(int statusOrd) {
        // Maps by ordinal(): 0 gives NONE, 1 NEW and 2 PREVIOUS. Any other number, such as 3,
        // leaves state unchanged.
        if (statusOrd == EndorsementState.NONE.ordinal()) {
            this.state = EndorsementState.NONE;
        } else if (statusOrd == EndorsementState.NEW.ordinal()) {
            this.state = EndorsementState.NEW;
        } else if (statusOrd == EndorsementState.PREVIOUS.ordinal()) {
            this.state = EndorsementState.PREVIOUS;
        }
    }

    public String getClientTitleName() {
        return clientTitleName;
    }

    public void setClientTitleName(String clientTitleName) {
        this.clientTitleName = clientTitleName;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public void setIdentityTypeName(String identityTypeName) {
        this.identityTypeName = identityTypeName;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
