/*
 * JPA entity, also a JAXB root element, for ANNUITY_FREQ_TYPE rows that name an annuity payment
 * frequency and its number of instalments per row. Two instances are equal when their names match
 * exactly, whatever their IDs. setApprover always throws because the type keeps no approver.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "ANNUITY_FREQ_TYPE")
@XmlRootElement
public class AnnuityFrequencyType extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "ANN_FREQ_TYPE_ID", columnDefinition = "NUMBER(2)")
    private int frequencyTypeID = 0;
    @Column(name = "ANN_FREQ_TYPE_NAME", columnDefinition = "VARCHAR2(20)")
    private String frequencyTypeName = "";
    /**
     * The NUMBER(2) column holds whole values up to 99, which this field carries as a double for
     * use in arithmetic.
     */
    @Column(name = "NO_OF_INSTALMENTS", columnDefinition = "NUMBER(2)")
    private double numberOfInstalments = 0.0;

    /**
     * Uses case-sensitive String.equals on the names, so types with IDs 1 and 2 both named the
     * same compare equal, while names differing only in case do not.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof AnnuityFrequencyType) && ((AnnuityFrequencyType)o).getFrequencyTypeName().equals(getFrequencyTypeName());
    }

    public int getFrequencyTypeID() {
        return frequencyTypeID;
    }

    public void setFrequencyTypeID(int frequencyTypeID) {
        this.frequencyTypeID = frequencyTypeID;
    }

    public String getFrequencyTypeName() {
        return frequencyTypeName;
    }

    public void setFrequencyTypeName(String frequencyTypeName) {
        this.frequencyTypeName = frequencyTypeName;
    }

    public double getNumberOfInstalments() {
        return numberOfInstalments;
    }

    public void setNumberOfInstalments(double numberOfInstalments) {
        this.numberOfInstalments = numberOfInstalments;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
