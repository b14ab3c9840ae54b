/*
 * One row of a commutation table, keyed by an integer age and carrying qx, ix, dx, Dx, Nx and
 * Nx/Dx as caller-supplied doubles. No values are computed here. Equality uses age alone, which
 * matches how ProductBasedCummutation finds rows by age. toString renders the row as a tagged,
 * indented text block.
 */
package com.pelbevo.finance.alm.dataobjects;

import java.io.Serializable;

public class ReserveCummutation implements Serializable {
    /**
     * The only field equals consults. Two rows for the same age are interchangeable to any
     * equality-based collection operation.
     */
    private int ageField = 0;
    private double qxField = 0;
    private double ixField = 0;
    private double dxField = 0;
    private double capDxField = 0;
    private double nxField = 0;
    private double nxByDxField = 0;

    @Override
    public boolean equals(Object object){
        // A row for age 65 equals any other age-65 row whatever its rates, so list operations such
        // as contains or remove match on age only.
        return (object instanceof ReserveCummutation) && ((ReserveCummutation)object).getAgeField() == this.getAgeField();
    }

    @Override
    public String toString() {
        // Emits one tagged line per field with a tab indent. Doubles print through their default
        // string form, so an unset qx appears as "\t<qx>0.0</qx>". Age 65 appears as
        // "\t<age>65</age>".
        StringBuilder cummuationBuffer = new StringBuilder();
        cummuationBuffer.append("<ReserveCummutation>\n");
        cummuationBuffer.append("\t<age>").append(ageField).append("</age>\n");
        cummuationBuffer.append("\t<qx>").append(qxField).append("</qx>\n");
        cummuationBuffer.append("\t<ix>").append(ixField).append("</ix>\n");
        cummuationBuffer.append("\t<dx>").append(dxField).append("</dx>\n");
        cummuationBuffer.append("\t<Dx>").append(capDxField).append("</Dx>\n");
        cummuationBuffer.append("\t<Nx>").append(nxField).append("</Nx>\n");
        cummuationBuffer.append("\t<Nx/DX>").append(nxByDxField).append("</Nx/DX>\n");
        cummuationBuffer.append("</ReserveCummutation>");

        return cummuationBuffer.toString();
    }

    public int getAgeField() {
        return ageField;
    }

    public void setAgeField(int ageField) {
        this.ageField = ageField;
    }

    public double getQxField() {
        return qxField;
    }

    public void setQxField(double qxField) {
        this.qxField = qxField;
    }

    public double getIxField() {
        return ixField;
    }

    public void setIxField(double ixField) {
        this.ixField = ixField;
    }

    public double getDxField() {
        return dxField;
    }

    public void setDxField(double dxField) {
        this.dxField = dxField;
    }

    public double getCapDxField() {
        return capDxField;
    }

    public void setCapDxField(double capDxField) {
        this.capDxField = capDxField;
    }

    public double getNxField() {
        return nxField;
    }

    public void setNxField(double nxField) {
        this.nxField = nxField;
    }

    public double getNxByDxField() {
        return nxByDxField;
    }

    public void setNxByDxField(double nxByDxField) {
        this.nxByDxField = nxByDxField;
    }
}
