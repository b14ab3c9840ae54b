package com.pelbevo.crm.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.AgencyTypeEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of agency types (AGENCY_TYPE).
 */
@SessionScoped
@ManagedBean(name = "agencyTypeBean")
public class AgencyTypeBean implements Serializable {

    public AgencyTypeBean() {
        super();
    }

    /**
     * Returns the agency type with this code, or null when there is none or the code is blank.
     */
    public AgencyTypeEntity findAgencyTypeByCode(String agencyTypeCode) throws Exception {
        AgencyTypeEntity criteria = new AgencyTypeEntity();
        criteria.setAgencyTypeCode(agencyTypeCode);
        List<AbstractEntity> entityList = agencyTypeCode == null || agencyTypeCode.trim().isEmpty() ? null
                : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
        return entityList == null || entityList.isEmpty() ? null : (AgencyTypeEntity) entityList.get(0);
    }
}
