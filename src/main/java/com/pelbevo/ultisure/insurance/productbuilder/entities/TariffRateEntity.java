/*
 * Maps a TARIFF_RATE row: one named version of a product's tariff rates, with its valid-from and
 * entry dates, a user name and a status stored by ordinal. A transient rate table, kept as one
 * inner list of AgewiseInsureTariffTableEntity per age, is filled by callers. findTariffRateEntry
 * searches that table for an age and policy term. Equality and hashing use the product code and
 * version name, so the table ID plays no part. setApprover throws UnsupportedOperationException on
 * every call.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TARIFF_RATE")
public class TariffRateEntity extends AbstractEntity implements Serializable {
    @Id
    @Column(name = "TARIFF_RATE_ID", columnDefinition = "NUMBER(12)")
    private long tariffRateID;
    @Column(name = "VERSION_NAME", columnDefinition = "VARCHAR2(100)")
    private String versionName;
    @Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(20)")
    private String productCode;
    @Column(name = "VALID_FROM_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date validFromDate;
    @Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
    private String userName;
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    /**
     * Ordinal storage ties the stored number to the order of StatusType constants; the int
     * overload of setStatus decodes the same numbers.
     */
    @Column(name = "STATUS", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private StatusType status;
    private transient String productName;
    /**
     * The outer list holds one inner list per age. findTariffRateEntry reads the age only from an
     * inner list's first entry, so each inner list must be non-empty and its entries must share
     * that age.
     */
    private transient List<List<AgewiseInsureTariffTableEntity>> productTariffRateTable;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Strings start empty so equals and hashCode work on a fresh instance. The status starts as
     * PENDING, the entry date and valid-from date stay null, and the rate table starts as an empty
     * list, so a lookup before it is filled returns null.
     */
    public TariffRateEntity() {
        super();
        tariffRateID = 0;
        versionName = "";
        userName = "";
        entryDate = null;
        status = StatusType.PENDING;
        productCode = "";
        productName = "";
        productTariffRateTable = new ArrayList<List<AgewiseInsureTariffTableEntity>>();
    }

    @Override
    public boolean equals(Object o) {
        boolean eqls = false;
        if (o instanceof TariffRateEntity) {
            // Two entities for product "P1", version "V2" are equal even with different
            // tariffRateID values. A null code or version on the argument throws
            // NullPointerException.
            eqls = ((TariffRateEntity) o).getProductCode().equals(getProductCode()) &&
                    ((TariffRateEntity) o).getVersionName().equals(getVersionName());
        }

        return eqls;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getProductCode(), getVersionName());
    }

    /**
     * Walks the inner lists in order. In the first one whose first entry has the requested age and
     * also holds the term, it takes the first entry with that term. An age group without the term
     * does not stop the search, so a later group for the same age can still supply it. Entries
     * with a term of 0 or less never match. For example, age 30 with terms 10, 15 and 20 gives the
     * second entry for (30, 15) and null for (30, 0) or (31, 15).
     */
    public AgewiseInsureTariffTableEntity findTariffRateEntry(int age, int policyTerm) {
        AgewiseInsureTariffTableEntity rateEntry = null;
        for (List<AgewiseInsureTariffTableEntity> agewiseRateEntryList : productTariffRateTable) {
            // An empty inner list throws IndexOutOfBoundsException here, and a table set to null
            // fails at the loop above.
            if (agewiseRateEntryList.get(0).getAge() == age) {
                for (AgewiseInsureTariffTableEntity entry : agewiseRateEntryList) {
                    if (entry.getPolicyTerm() > 0 && entry.getPolicyTerm() == policyTerm) {
                        rateEntry = entry;
                        break;
                    }
                }

                // Leaving the outer loop once an entry is found means the earliest matching group
                // wins over later groups of the same age.
                if (rateEntry != null) {
                    break;
                }
            }
        }

        return rateEntry;
    }

    /**
     * @return the tariffRateID
     */
    public long getTariffRateID() {
        return tariffRateID;
    }

    /**
     * @param tariffRateID the tariffRateID to set
     */
    public void setTariffRateID(long tariffRateID) {
        this.tariffRateID = tariffRateID;
    }

    /**
     * @return the versionName
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * @param versionName the versionName to set
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * @return the entryDate
     */
    public Date getEntryDate() {
        return entryDate;
    }

    /**
     * @param entryDate the entryDate to set
     */
    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * @return the status
     */
    public StatusType getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(StatusType status) {
        this.status = status;
    }

    /**
     * Ordinals 0 to 3 map to NONE, PENDING, ACTIVE and INACTIVE. Other numbers leave the status
     * unchanged, so setStatus(2) gives ACTIVE and setStatus(7) does nothing.
     */
    public void setStatus(int statusOrd) {
        if (statusOrd == 0) {
            status = StatusType.NONE;
        } else if (statusOrd == 1) {
            status = StatusType.PENDING;
        } else if (statusOrd == 2) {
            status = StatusType.ACTIVE;
        } else if (statusOrd == 3) {
            status = StatusType.INACTIVE;
        }
    }

    /**
     * @return the productTariffRateTable
     */
    public List<List<AgewiseInsureTariffTableEntity>> getProductTariffRateTable() {
        return productTariffRateTable;
    }

    /**
     * @param productTariffRateTable the productTariffRateTable to set
     */
    public void setProductTariffRateTable(List<List<AgewiseInsureTariffTableEntity>> productTariffRateTable) {
        this.productTariffRateTable = productTariffRateTable;
    }

    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return the productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @param productCode the productCode to set
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @return the validFromDate
     */
    public Date getValidFromDate() {
        return validFromDate;
    }

    /**
     * @param validFromDate the validFromDate to set
     */
    public void setValidFromDate(Date validFromDate) {
        this.validFromDate = validFromDate;
    }

    /**
     * @return the actionTrail
     */
    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    /**
     * @param actionTrail the actionTrail to set
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    /**
     * Every call throws, and this entity has no approver field that a value could be stored in.
     */
    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * @return the productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @param productName the productName to set
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }
}
