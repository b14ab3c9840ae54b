/*
 * Maps a PARTNER_CTRL_ACCT_CODE row that links a partner type to a group account code and a GL
 * account code, with transient name, group and section fields for display. Equality depends only
 * on partnerType, so two rows for the same type compare equal whatever their codes or ID. An int
 * overload of setPartnerType turns a stored ordinal back into one of four PartnerType constants.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.PartnerType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PARTNER_CTRL_ACCT_CODE")
public class PatnerControlAccountCodeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "PARTNER_GL_ACCT_CODE_ID", columnDefinition = "NUMBER(12)")
    private int partnerAccountCodeID = 0;
    @Column(name = "PARTNER_TYPE", columnDefinition = "NUMBER(3)")
    private PartnerType partnerType = null;
    @Column(name = "GL_GRP_ACCT_CODE", columnDefinition = "VARCHAR2(20)")
    private String groupAcctCode = "";
    @Column(name = "GL_ACCT_CODE", columnDefinition = "VARCHAR2(20)")
    private String glAccounttCode = "";
    /**
     * groupAcctName is set to empty text in the constructor, while glAccounttName gets it from its
     * initializer; both start empty on a new instance.
     */
    private transient String groupAcctName;
    private transient String glAccounttName = "";
    private transient int accountGroupID;
    private transient int accountSectionID;

    public PatnerControlAccountCodeEntity() {
        groupAcctName = "";
        accountGroupID = 0;
        accountSectionID = 0;
    }

    /**
     * Compares the enum references with ==, which works because each constant is a single
     * instance; two entities whose partnerType is null are also equal.
     */
    @Override
    public boolean equals(final Object o) {
        return ((o instanceof PatnerControlAccountCodeEntity) && ((PatnerControlAccountCodeEntity) o).getPartnerType() == this.getPartnerType());
    }

    public int getPartnerAccountCodeID() {
        return partnerAccountCodeID;
    }

    public void setPartnerAccountCodeID(int partnerAccountCodeID) {
        this.partnerAccountCodeID = partnerAccountCodeID;
    }

    public PartnerType getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(final PartnerType partnerType) {
        this.partnerType = partnerType;
    }

    /**
     * Checks the ordinal against NONE, CLIENT, AGENT and PFA in turn and assigns the first match;
     * any other ordinal leaves partnerType as it was, which is null on a new instance.
     */
    public void setPartnerType(final int partnerTypeOrd) {
        if (partnerTypeOrd == PartnerType.NONE.ordinal()) {
            this.partnerType = PartnerType.NONE;
        } else if (partnerTypeOrd == PartnerType.CLIENT.ordinal()) {
            this.partnerType = PartnerType.CLIENT;
        } else if (partnerTypeOrd == PartnerType.AGENT.ordinal()) {
            this.partnerType = PartnerType.AGENT;
        } else if (partnerTypeOrd == PartnerType.PFA.ordinal()) {
            this.partnerType = PartnerType.PFA;
        }
    }

    public String getGroupAcctCode() {
        return groupAcctCode;
    }

    public void setGroupAcctCode(String groupAcctCode) {
        this.groupAcctCode = groupAcctCode;
    }

    public String getGroupAcctName() {
        return groupAcctName;
    }

    public void setGroupAcctName(String groupAcctName) {
        this.groupAcctName = groupAcctName;
    }

    public int getAccountSectionID() {
        return accountSectionID;
    }

    public void setAccountSectionID(int accountSectionID) {
        this.accountSectionID = accountSectionID;
    }

    public int getAccountGroupID() {
        return accountGroupID;
    }

    public void setAccountGroupID(int accountGroupID) {
        this.accountGroupID = accountGroupID;
    }

    public String getGlAccounttCode() {
        return glAccounttCode;
    }

    public void setGlAccounttCode(String glAccounttCode) {
        this.glAccounttCode = glAccounttCode;
    }

    public String getGlAccounttName() {
        return glAccounttName;
    }

    public void setGlAccounttName(String glAccounttName) {
        this.glAccounttName = glAccounttName;
    }

    @Override
    public void setApprover(final String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
