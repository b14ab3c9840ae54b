/*
 * Plain holder of five starting values, an integer age and four doubles named QX, PX, TPX and
 * VTTPX, exposed through getters and setters with no calculations of its own.
 */
package com.pelbevo.insure.underwriting.dataobjects;

public class AbstractCommutation {

    /**
     * Every field defaults to zero, so an instance that was never set reports age 0 and zero
     * values rather than failing.
     */
    private int initialAge = 0;
    private double initialQX = 0.0;
    private double initialPX = 0.0;
    private double initialTPX = 0.0;
    private double initialVTTPX = 0.0;

    public int getInitialAge() {
        return initialAge;
    }

    public void setInitialAge(int initialAge) {
        this.initialAge = initialAge;
    }

    public double getInitialQX() {
        return initialQX;
    }

    public void setInitialQX(double initialQX) {
        this.initialQX = initialQX;
    }

    public double getInitialPX() {
        return initialPX;
    }

    public void setInitialPX(double initialPX) {
        this.initialPX = initialPX;
    }

    public double getInitialTPX() {
        return initialTPX;
    }

    public void setInitialTPX(double initialTPX) {
        this.initialTPX = initialTPX;
    }

    public double getInitialVTTPX() {
        return initialVTTPX;
    }

    public void setInitialVTTPX(double initialVTTPX) {
        this.initialVTTPX = initialVTTPX;
    }
}
