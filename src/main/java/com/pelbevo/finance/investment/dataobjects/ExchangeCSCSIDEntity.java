/*
 * Maps one exchange CSCS ID record to the EXCHANGE_CSCSID table, holding the number text, approval
 * status and approver name beside a numeric key. Equality and hashing both use only the number
 * text with case ignored. The per-instance action trail travels with the object but is never
 * stored.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EXCHANGE_CSCSID")
public class ExchangeCSCSIDEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "EXCHANGE_CSCSID_ID", columnDefinition = "NUMBER(12)")
    private long exchangeCSCSID;
    @Column(name = "CSCSID_NUMBER", columnDefinition = "VARCHAR2(15)")
    private String exchangeCSCSIDNumber;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so JPA does not map it and Java serialization skips it; each new instance starts
     * with its own empty trail.
     */
    transient private BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public ExchangeCSCSIDEntity() {
        exchangeCSCSID = 0;
        exchangeCSCSIDNumber = "";
    }

    @Override
    public boolean equals(Object object) {
        // Compares only the number text, ignoring case, so "ab12" equals "AB12" whatever the keys
        // or approval fields hold.
        return (object instanceof ExchangeCSCSIDEntity
                && ((ExchangeCSCSIDEntity) object).getExchangeCSCSIDNumber().equalsIgnoreCase(getExchangeCSCSIDNumber()));
    }

    @Override
    public int hashCode() {
        String number = getExchangeCSCSIDNumber();
        if (number == null) {
            return 0;
        }
        int hash = 0;
        for (int i = 0; i < number.length(); i++) {
            // Folding each char through upper then lower case matches how equalsIgnoreCase
            // compares, so equal numbers hash alike: "a" and "A" both give 97, and "ab" gives
            // 31*97+98 = 3105.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(number.charAt(i)));
        }
        return hash;
    }

    public long getExchangeCSCSID() {
        return exchangeCSCSID;
    }

    public void setExchangeCSCSID(long exchangeCSCSID) {
        this.exchangeCSCSID = exchangeCSCSID;
    }

    public String getExchangeCSCSIDNumber() {
        return exchangeCSCSIDNumber;
    }

    public void setExchangeCSCSIDNumber(String exchangeCSCSIDNumber) {
        this.exchangeCSCSIDNumber = exchangeCSCSIDNumber;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public String getApprover() {
        return approver;
    }

    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}
