package com.quametro.finance.collections.beans;

import com.quametro.finance.collections.entities.BusinessModuleEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of the business modules (BUSINESS_MODULE) that payment advices and
 * receipts name by ID.
 */
@SessionScoped
@ManagedBean(name = "businessModuleBean")
public class BusinessModuleBean implements Serializable {

    public BusinessModuleBean() {
        super();
    }

    /**
     * Returns the module with this ID, or null when there is none (also for ID 0).
     */
    public BusinessModuleEntity findBusinessModule(long businessModuleID) throws Exception {
        BusinessModuleEntity criteria = new BusinessModuleEntity();
        criteria.setBusinessModuleID((int) businessModuleID);
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        List<AbstractEntity> entityList = businessModuleID == 0 ? null : dataServer.findData(criteria);
        return entityList == null || entityList.isEmpty() ? null : (BusinessModuleEntity) entityList.get(0);
    }
}
