/*
 * JPA entity for ANNTY_PRICING_SETUP holding annuity pricing assumptions: yield and expense
 * inflation rates, initial and renewal expenses, tax levy, margin and mortality loading, together
 * with commission scope, tariff rate type, entry date, status and approval details. Both enums are
 * stored as ordinals, and integer overloads of their setters turn those ordinals back into
 * constants. statusBool, profitAndContingencyMargin and actionTrail are transient and are never
 * written to the table. Equality needs a matching, nonzero setup ID, and unlike several sibling
 * entities setApprover stores its value.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.CommissionApplicationType;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ANNTY_PRICING_SETUP")
public class AnnuityPricingSetupEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "PRICING_SETUP_ID", columnDefinition = "Number(12)")
    private int pricingSetupID;
    @Column(name = "GROSS_YIELD_RATE", columnDefinition = "DOUBLE PRECISION")
    private double grossYieldRate;
    @Column(name = "EXPENSE_INFLATION_RATE", columnDefinition = "DOUBLE PRECISION")
    private double expenseInflationRate;
    @Column(name = "INITIAL_POLICY_EXPENSE", columnDefinition = "DOUBLE PRECISION")
    private double initialPolicyExpense;
    @Column(name = "RENEWAL_FIXED_EXPENSE", columnDefinition = "DOUBLE PRECISION")
    private double renewalFixedExpense;
    @Column(name = "PER_POLICY_EXP_REN", columnDefinition = "DOUBLE PRECISION")
    private double perPolicyExpenseRenewal;
    @Column(name = "TAX_LEVY", columnDefinition = "DOUBLE PRECISION")
    private double taxLevy;
    @Column(name = "MARGIN", columnDefinition = "DOUBLE PRECISION")
    private double margin;
    @Column(name = "MORTALITY_LOADING", columnDefinition = "DOUBLE PRECISION")
    private double mortalityLoading;
    /**
     * Stored as the enum position; setApplyCommissionToAgentTree(int) maps 0 and 1 back to
     * constants.
     */
    @Column(name = "APPLY_COMM_TO_AGENT_HIERARCHY", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private CommissionApplicationType applyCommissionToAgentTree;
    /**
     * Stored as the enum position. The constructor does not set it, so it stays null until a
     * setter runs.
     */
    @Column(name = "TARIFF_RATE_TYPE", columnDefinition = "NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private TariffRateType tariffRateType;
    @Column(name = "ENTRY_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date entryDate;
    /**
     * Transient and separate from status; nothing in this class keeps the two in step.
     */
    private transient boolean statusBool;
    @Column(name = "STATUS", columnDefinition = "Number(1)")
    private int status;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so any value computed here is lost when the entity is reloaded.
     */
    private transient double profitAndContingencyMargin;
    /**
     * Each instance starts with its own empty trail object, which is not persisted.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Numeric fields start at zero, entryDate at null and commission scope at writing agent only;
     * tariffRateType is left null and approver keeps its empty-string initializer.
     */
    public AnnuityPricingSetupEntity() {
        pricingSetupID = 0;
        grossYieldRate = 0.0;
        expenseInflationRate = 0.0;
        initialPolicyExpense = 0.0;
        renewalFixedExpense = 0.0;
        perPolicyExpenseRenewal = 0.0;
        taxLevy = 0.0;
        margin = 0.0;
        entryDate = null;
        status = 0;
        profitAndContingencyMargin = 0.0;
        mortalityLoading = 0.0;
        applyCommissionToAgentTree = CommissionApplicationType.APPLY_TO_WRITING_AGENT_ONLY;
        approvalStatusID = 0;
        statusBool = false;
    }
    
    /**
     * Requires equal IDs and a nonzero ID, so an unsaved setup with ID 0 is not equal even to
     * itself; for example x.equals(x) is false while x has ID 0.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AnnuityPricingSetupEntity && ((AnnuityPricingSetupEntity)o).getPricingSetupID() == getPricingSetupID() && getPricingSetupID() != 0;
    }

    public int getPricingSetupID() {
        return pricingSetupID;
    }

    public void setPricingSetupID(int pricingSetupID) {
        this.pricingSetupID = pricingSetupID;
    }

    public double getGrossYieldRate() {
        return grossYieldRate;
    }

    public void setGrossYieldRate(double grossYieldRate) {
        this.grossYieldRate = grossYieldRate;
    }

    public double getExpenseInflationRate() {
        return expenseInflationRate;
    }

    public void setExpenseInflationRate(double expenseInflationRate) {
        this.expenseInflationRate = expenseInflationRate;
    }

    public double getInitialPolicyExpense() {
        return initialPolicyExpense;
    }

    public void setInitialPolicyExpense(double initialPolicyExpense) {
        this.initialPolicyExpense = initialPolicyExpense;
    }

    public double getRenewalFixedExpense() {
        return renewalFixedExpense;
    }

    public void setRenewalFixedExpense(double renewalFixedExpense) {
        this.renewalFixedExpense = renewalFixedExpense;
    }

    public double getPerPolicyExpenseRenewal() {
        return perPolicyExpenseRenewal;
    }

    public void setPerPolicyExpenseRenewal(double perPolicyExpenseRenewal) {
        this.perPolicyExpenseRenewal = perPolicyExpenseRenewal;
    }

    public double getTaxLevy() {
        return taxLevy;
    }

    public void setTaxLevy(double taxLevy) {
        this.taxLevy = taxLevy;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getProfitAndContingencyMargin() {
        return profitAndContingencyMargin;
    }

    public void setProfitAndContingencyMargin(double profitAndContingencyMargin) {
        this.profitAndContingencyMargin = profitAndContingencyMargin;
    }

    public boolean isStatusBool() {
        return statusBool;
    }

    public void setStatusBool(boolean statusBool) {
        this.statusBool = statusBool;
    }

    public double getMortalityLoading() {
        return mortalityLoading;
    }

    public void setMortalityLoading(double mortalityLoading) {
        this.mortalityLoading = mortalityLoading;
    }

    public CommissionApplicationType getApplyCommissionToAgentTree() {
        return applyCommissionToAgentTree;
    }

    public void setApplyCommissionToAgentTree(CommissionApplicationType applyCommissionToAgentTree) {
        this.applyCommissionToAgentTree = applyCommissionToAgentTree;
    }
    /**
     * Ordinal 0 selects writing agent only and 1 the agent hierarchy; any other value leaves the
     * current setting unchanged.
     */
    public void setApplyCommissionToAgentTree(int applyCommissionToAgentTreeOrd) {
        if(applyCommissionToAgentTreeOrd == 0) {
            applyCommissionToAgentTree = CommissionApplicationType.APPLY_TO_WRITING_AGENT_ONLY;
        } else if(applyCommissionToAgentTreeOrd == 1) {
            applyCommissionToAgentTree = CommissionApplicationType.APPLY_TO_AGENT_HIERARCHY;
        }
    }

    public TariffRateType getTariffRateType() {
        return tariffRateType;
    }

    public void setTariffRateType(TariffRateType tariffRateType) {
        this.tariffRateType = tariffRateType;
    }
    /**
     * Ordinal 0 selects uploaded rates and 1 generated rates; any other value leaves the field as
     * it was, which is null on a fresh entity.
     */
    public void setTariffRateType(int tariffRateTypeOrd) {
        if(tariffRateTypeOrd == 0) {
            tariffRateType = TariffRateType.UPLOADED_TARIFF_RATE;
        } else if(tariffRateTypeOrd == 1) {
            tariffRateType = TariffRateType.GENERATED_TARIFF_RATE;
        }
    }
    public String getApprover() {
        return approver;
    }
    /**
     * Stores the name, which is persisted to APPROVER_NAME.
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}
