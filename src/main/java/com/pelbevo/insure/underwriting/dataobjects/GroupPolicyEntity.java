/*
 * Persists one group policy in GROUP_POLICY, keyed by a numeric policy ID, with its policy number,
 * sum insured, inception date, PFA RC number, commission and entry details. Beside the columns it
 * carries a PensionFundAdminEntity and a BusinessActionTrailEntity, both transient and held only
 * in memory. Equality uses the policy number, not the ID.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.PensionFundAdminEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GROUP_POLICY")
public class GroupPolicyEntity extends AbstractEntity implements Serializable {

    /**
     * No generation strategy is declared, so the caller sets this key; the constructor leaves it
     * at 0.
     */
    @Id
    @Column(name = "POLICY_ID", columnDefinition = "NUMBER(12)")
    private long policyID;
    @Column(name = "POLICY_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String policyNumber;
    @Column(name = "SUM_INSURED", columnDefinition = "DOUBLE PRECISION")
    private double sumInsured;
    @Column(name = "INCEPTION_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date inceptionDate;
    /**
     * Only this RC number string is persisted. Nothing in this class copies it to or from pfAdmin,
     * so the two can disagree.
     */
    @Column(name = "PFA_RC_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String rcNumberOfPfa;
    /**
     * The constructor does not set this field, so it starts at Java's default of 0.0.
     */
    @Column(name = "COMMISSION_AMT", columnDefinition = "DOUBLE PRECISION")
    private double commissionAmount;
    @Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
    private String userName;
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    /**
     * Transient, so it is neither a column nor serialized. The constructor gives it a new
     * PensionFundAdminEntity, so getPfAdmin() is non-null on a fresh instance, but the field is
     * null after deserialization.
     */
    private transient PensionFundAdminEntity pfAdmin;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Unlike the endorsement and mortality entities, this constructor does not call
     * setSuppressAuditTrail, so it leaves that inherited setting untouched.
     */
    public GroupPolicyEntity() {
        this.policyID = 0;
        this.policyNumber = "";
        this.sumInsured = 0;
        this.userName = "";
        this.rcNumberOfPfa = "";
        this.inceptionDate = null;
        this.entryDate = null;
        this.pfAdmin = new PensionFundAdminEntity();
    }

    @Override
    public boolean equals(Object obj) {
        // Matches on policy number only, so two instances with different IDs but equal number
        // strings compare equal. A null argument gives false.
        return (obj instanceof GroupPolicyEntity ? ((GroupPolicyEntity) obj).getPolicyNumber().equals(this.getPolicyNumber()) : false);
    }

    public long getPolicyID() {
        return policyID;
    }

    public void setPolicyID(long policyID) {
        this.policyID = policyID;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public double getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(double sumInsured) {
        this.sumInsured = sumInsured;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRcNumberOfPfa() {
        return rcNumberOfPfa;
    }

    public void setRcNumberOfPfa(String rcNumberOfPfa) {
        this.rcNumberOfPfa = rcNumberOfPfa;
    }

    public Date getInceptionDate() {
        return inceptionDate;
    }

    public void setInceptionDate(Date inceptionDate) {
        this.inceptionDate = inceptionDate;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public PensionFundAdminEntity getPfAdmin() {
        return pfAdmin;
    }

    public void setPfAdmin(PensionFundAdminEntity pfAdmin) {
        this.pfAdmin = pfAdmin;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
