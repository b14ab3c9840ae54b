/*
 * Holds one instalment's number, annuity amount and PV death value, compared by instalment number.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import java.io.Serializable;

public class SurrenderValueInstalement implements Serializable {

	
    private int instalementNumber = 0; //Installement number 
    private double instalmentAnnuity = 0;
    private double instalmentPVDeath = 0;
	
    @Override
    public boolean equals(Object o) {
        // Only the instalment number counts, so two objects numbered 3 are equal even when their
        // amounts differ.
        return o instanceof SurrenderValueInstalement && ((SurrenderValueInstalement)o).getInstalementNumber() == this.getInstalementNumber();
    }
    
    @Override
    public String toString() {
        // Prints the three fields in angle brackets; for example, number 3, annuity 1200.5 and PV
        // death 980.0 give <3, 1200.5, 980.0>.
        return "<" + instalementNumber + ", " + instalmentAnnuity + ", " + instalmentPVDeath + ">";
    }
    
    public int getInstalementNumber() {
        return instalementNumber;
    }

    public void setInstalementNumber(int instalementNumber) {
        this.instalementNumber = instalementNumber;
    }

    public double getInstalmentAnnuity() {
        return instalmentAnnuity;
    }

    public void setInstalmentAnnuity(double instalmentAnnuity) {
        this.instalmentAnnuity = instalmentAnnuity;
    }

    public double getInstalmentPVDeath() {
        return instalmentPVDeath;
    }

    public void setInstalmentPVDeath(double instalmentPVDeath) {
        this.instalmentPVDeath = instalmentPVDeath;
    }  
}
