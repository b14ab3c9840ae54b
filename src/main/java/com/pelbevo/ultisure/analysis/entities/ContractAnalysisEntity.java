package com.pelbevo.ultisure.analysis.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An entity to hold details for general contract analysis
 */
@Entity
@Table(name = "CONTRACT_ANALYSIS")
public class ContractAnalysisEntity extends AbstractEntity implements Serializable {

    /**
     * The identifier of the contract analysis
     */
    @Id
    @Column(name = "CONTRACT_ANALYSIS_ID", columnDefinition = "NUMBER(12)")
    private long contractAnalysisID;
    /**
     * The identifier of the contract
     */
    @Column(name = "CONTRACT_NO", columnDefinition = "VARCHAR2(100)")
    private String contractNumber;
    /**
     * The code of the product in which the contract was underwritten
     */
    @Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(20)")
    private String productCode;
    /**
     * The name of the user who entered this analysis
     */
    @Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
    private String userName;
    /**
     * The date of this analysis record
     */
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    /**
     * The name of the product in which the contract was underwritten
     */
    private transient String productName;
    /**
     * The analysis details of the contract that have been captured
     */
    private transient List<List<ContractAnalysisItemEntity>> analysisItemTable;
    /**
     * The audit trail entity to be persisted
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Default constructor of the class
     */
    public ContractAnalysisEntity() {
        // Strings start empty rather than null, so equals can call getContractNumber().equals
        // without a null check; entryDate stays null until set.
        this.contractAnalysisID = 0L;
        this.contractNumber = "";
        this.userName = "";
        this.entryDate = null;
        this.productCode = "";
        this.productName = "";
        // Starts empty, so findAnalysisItemEntry returns null instead of failing before any rows
        // are loaded.
        this.analysisItemTable = new ArrayList<>();

    }

    /**
     * Two analyses are equal when they share a contract number and DateUtil.isSameDate holds for
     * their entry dates. The ID, product and items are ignored, so an unsaved copy with ID 0
     * matches its stored record.
     */
    @Override
    public boolean equals(Object object) {
        return (object instanceof ContractAnalysisEntity) && (((ContractAnalysisEntity) object).getContractNumber().equals(this.getContractNumber())
                && DateUtil.isSameDate(((ContractAnalysisEntity) object).getEntryDate(), this.getEntryDate()));
    }

    /**
     * Find an analysis item entry by it's row index and position
     *
     * @param rowIndex The analysis row on which it was captured
     * @param columnName The name of the column on which it was captured
     * @return The analysis item entry corresponding to the specified params
     */
    public ContractAnalysisItemEntity findAnalysisItemEntry(int rowIndex, String columnName) {
        // A row is picked by the row index of its first item, so every row must be non-empty
        // (get(0) throws otherwise) and all its items should share that index. The break only
        // leaves the inner loop and scanning goes on, so if two rows share an index the later
        // row's match wins. Returns null when nothing matches.
        ContractAnalysisItemEntity itemEntry = null;
        for (List<ContractAnalysisItemEntity> _analysisItemRow : analysisItemTable) {
            if (_analysisItemRow.get(0).getRowIndex() == rowIndex) {
                for (ContractAnalysisItemEntity _entry : _analysisItemRow) {
                    if (_entry.getColumnName().equals(columnName)) {
                        itemEntry = _entry;
                        break;
                    }
                }
            }
        }
        return itemEntry;
    }

    public long getContractAnalysisID() {
        return contractAnalysisID;
    }

    public void setContractAnalysisID(long contractAnalysisID) {
        this.contractAnalysisID = contractAnalysisID;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this entity's table.
     */
    public List<List<ContractAnalysisItemEntity>> getAnalysisItemTable() {
        return analysisItemTable;
    }

    /**
     * A null table makes findAnalysisItemEntry throw NullPointerException.
     */
    public void setAnalysisItemTable(List<List<ContractAnalysisItemEntity>> analysisItemTable) {
        this.analysisItemTable = analysisItemTable;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

}
