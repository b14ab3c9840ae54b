/*
 * Holds one persisted analysis value, identified by its own item ID and tied to a parent contract
 * analysis through contractAnalysisID, a row index and a column name. Equality and hashing use
 * only the parent ID, row index and column name. Two items for the same cell of the same analysis
 * are therefore equal whatever their item ID or value. The constructor suppresses the audit trail
 * and starts every field at zero or an empty string.
 */
package com.pelbevo.ultisure.analysis.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An entity to hold details of a general contract analysis
 */
@Entity
@Table(name = "CONTR_ANALYSIS_ITEM")
public class ContractAnalysisItemEntity extends AbstractEntity implements Serializable {

    /**
     * The identifier for the analysis entry
     */
    @Id
    @Column(name = "ANALYSIS_ITEM_ID", columnDefinition = "NUMBER(12)")
    private long analysisItemID;
    /**
     * The identifier of the contract analysis
     */
    @Column(name = "CONTRACT_ANALYSIS_ID", columnDefinition = "NUMBER(12)")
    private long contractAnalysisID;
    /**
     * The row index on which the analysis value was entered
     */
    @Column(name = "ROW_INDEX", columnDefinition = "NUMBER(10)")
    private int rowIndex;
    /**
     * The name of the column/bean property on which the analysis value was
     * entered
     */
    @Column(name = "COLUMN_NAME", columnDefinition = "VARCHAR2(60)")
    private String columnName;
    /**
     * The analysis value from the analysis operation
     */
    @Column(name = "ANALYSIS_VALUE", columnDefinition = "DOUBLE PRECISION")
    private double analysisValue;

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Default constructor of the class
     */
    public ContractAnalysisItemEntity() {
        setSuppressAuditTrail(true);
        this.analysisItemID = 0L;
        this.contractAnalysisID = 0L;
        this.rowIndex = 0;
        // Starts empty rather than null because equals calls equals on the other item's column
        // name, which would throw NullPointerException if it were null.
        this.columnName = "";
        this.analysisValue = 0.0;
    }

    @Override
    public boolean equals(Object object) {
        // The item ID and value are ignored, so a stored item and a fresh one match when parent
        // ID, row and column all agree, e.g. parent 5, row 2, column "premium".
        return (object instanceof ContractAnalysisItemEntity) && (((ContractAnalysisItemEntity) object).getContractAnalysisID() == this.getContractAnalysisID())
                && (((ContractAnalysisItemEntity) object).getRowIndex() == this.getRowIndex()) && (((ContractAnalysisItemEntity) object).getColumnName().equals(this.getColumnName()));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items give equal hash codes in sets
        // and maps.
        return Objects.hash(getContractAnalysisID(), getRowIndex(), getColumnName());
    }

    public long getAnalysisItemID() {
        return analysisItemID;
    }

    public void setAnalysisItemID(long analysisItemID) {
        this.analysisItemID = analysisItemID;
    }

    public long getContractAnalysisID() {
        return contractAnalysisID;
    }

    public void setContractAnalysisID(long contractCode) {
        this.contractAnalysisID = contractCode;
    }

    /**
     * ContractAnalysisEntity.findAnalysisItemEntry compares this value on the first item of each
     * row list to pick a row, then matches items in that row by column name.
     */
    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public double getAnalysisValue() {
        return analysisValue;
    }

    public void setAnalysisValue(double analysisValue) {
        this.analysisValue = analysisValue;
    }

}
