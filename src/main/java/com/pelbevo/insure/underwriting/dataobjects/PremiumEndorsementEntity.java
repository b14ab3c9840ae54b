/*
 * Maps a PREMIUM_ENDORSEMENT row, keyed by its endorsement number, that carries the premium due,
 * with a linked EndorsementEntity held only in memory.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PREMIUM_ENDORSEMENT")
public class PremiumEndorsementEntity extends AbstractEntity implements Serializable  {

    
    /**
     * String primary key that starts empty; equals compares on this value alone.
     */
    @Id
    @Column(name = "ENDORSEMENT_NUMBER", columnDefinition = "VARCHAR2(20)")    
    private String endorsementNumber = "";
    
    @Column(name = "PREMIUM_DUE", columnDefinition = "DOUBLE PRECISION")
    private double premiumDue = 0;
    
    /**
     * Transient, so it is neither saved nor serialized. Each instance gets its own fresh
     * EndorsementEntity, so getEndorsement returns a non-null object until setEndorsement replaces
     * it.
     */
    private transient EndorsementEntity endorsement = new EndorsementEntity();
    
    /**
     * Every instance turns on the inherited audit-trail suppression flag while it is built,
     * including instances JPA creates when loading.
     */
    public PremiumEndorsementEntity() {
        setSuppressAuditTrail(true);
    }
    
    @Override
    public boolean equals(Object o) {
        return o instanceof PremiumEndorsementEntity && 
               ((PremiumEndorsementEntity)o).getEndorsementNumber().equals(this.getEndorsementNumber());
    }
    
    public String getEndorsementNumber() {
        return endorsementNumber;
    }

    public void setEndorsementNumber(String endorsementNumber) {
        this.endorsementNumber = endorsementNumber;
    }

    public double getPremiumDue() {
        return premiumDue;
    }

    public void setPremiumDue(double premiumDue) {
        this.premiumDue = premiumDue;
    }

    public EndorsementEntity getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(EndorsementEntity endorsement) {
        this.endorsement = endorsement;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
