package com.pelbevo.crm.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.AgencyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

/**
 * The agency the user picked by name.
 */
@SessionScoped
@ManagedBean(name = "agencyBean")
public class AgencyBean implements Serializable {
    private AgencyEntity agency;

    public AgencyBean() {
        super();
    }

    /**
     * The agency whose name is the event's new value becomes the agency; null when no agency has
     * that name or the name is blank.
     */
    public void agencySelected(ValueChangeEvent vce) throws Exception {
        String agencyName = vce.getNewValue() == null ? "" : vce.getNewValue().toString().trim();
        AgencyEntity criteria = new AgencyEntity();
        criteria.setAgencyName(agencyName);
        List<AbstractEntity> entityList = agencyName.isEmpty() ? null
                : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
        agency = entityList == null || entityList.isEmpty() ? null : (AgencyEntity) entityList.get(0);
    }

    public AgencyEntity getAgency() {
        return agency;
    }
}
