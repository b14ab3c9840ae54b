package com.pelbevo.crm.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.AgencyEntity;
import com.pelbevo.crm.entities.AgencyTypeEntity;
import com.pelbevo.crm.entities.AgentTypeCommissionFactorEntity;
import com.pelbevo.crm.entities.CommissionTargetType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.InsuranceContractEntity;
import com.pelbevo.ultisure.insurance.entities.RateMethodType;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Agency commissions on insurance contracts.
 */
@SessionScoped
@ManagedBean(name = "insureAgencyBean")
public class InsureAgencyBean implements Serializable {

    public InsureAgencyBean() {
        super();
    }

    /**
     * The commission on the base amount of the contract's agency, plus, when the contract applies
     * commission to the agent tree, that of every agency above it. The contract's agency earns the
     * contract's agreed rate (a percent, or a flat amount), else the rate of its agency type. An
     * agency above earns the rate of the factor from the contract agency's type to its own type
     * for the contract's product, taken on the base amount (PREMIUM) or on the contract agency's
     * commission (BASE_COMMISSION). No agency gives 0. With a base of 1,000, a type rate of 10 and
     * one parent whose factor is 20 on BASE_COMMISSION, the result is 100 + 20 = 120.
     */
    public double computeHierarchicalAgencyCommission(InsuranceContractEntity contract, double baseAmount) throws Exception {
        AgencyTypeBean agencyTypeBean = (AgencyTypeBean) CommonBean.getBeanFromContext("#{sessionScope.agencyTypeBean}", AgencyTypeBean.class);
        if (agencyTypeBean == null) {
            agencyTypeBean = new AgencyTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.agencyTypeBean}", AgencyTypeBean.class, agencyTypeBean);
        }
        AgencyEntity agency = findAgencyByID(contract.getAgencyID());
        if (agency == null) {
            return 0;
        }
        AgencyTypeEntity agencyType = agencyTypeBean.findAgencyTypeByCode(agency.getAgencyTypeCode());
        double commission = 0;
        if (contract.getCommissionRateMethod() == RateMethodType.AGREED_RATE_FLAT) {
            commission = contract.getCommissionRate();
        } else if (contract.getCommissionRateMethod() == RateMethodType.AGREED_RATE_PERCENT) {
            commission = CommonBean.toPercent(contract.getCommissionRate()) * baseAmount;
        } else if (agencyType != null) {
            commission = CommonBean.toPercent(agencyType.getCommissionRate()) * baseAmount;
        }
        double totalCommission = commission;
        if (contract.getApplyCommissionToAgentTreeFlag() == 1 && agencyType != null) {
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            AgentTypeCommissionFactorEntity criteria = new AgentTypeCommissionFactorEntity();
            criteria.setBaseAgencyTypeCode(agencyType.getAgencyTypeCode());
            criteria.setProductCode(contract.getProductCode());
            for (AbstractEntity entity : dataServer.findData(criteria)) {
                agencyType.getCommissionHierarchyList().add((AgentTypeCommissionFactorEntity) entity);
            }
            for (AgencyEntity parent = findAgencyByID(agency.getParentAgencyID()); parent != null; parent = findAgencyByID(parent.getParentAgencyID())) {
                AgentTypeCommissionFactorEntity factor = agencyType.findCommissionFactorBySuperAgencyTypeCode(parent.getAgencyTypeCode());
                if (factor != null) {
                    double base = factor.getCommissionTargetType() == CommissionTargetType.PREMIUM ? baseAmount : commission;
                    totalCommission += CommonBean.toPercent(factor.getCommissionRate()) * base;
                }
            }
        }
        return totalCommission;
    }

    /**
     * The agency with this ID, or null (also for ID 0, the parent of a top agency).
     */
    private AgencyEntity findAgencyByID(long agencyID) throws Exception {
        AgencyEntity criteria = new AgencyEntity();
        criteria.setAgencyID(agencyID);
        List<AbstractEntity> entityList = agencyID == 0 ? null : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
        return entityList == null || entityList.isEmpty() ? null : (AgencyEntity) entityList.get(0);
    }
}
