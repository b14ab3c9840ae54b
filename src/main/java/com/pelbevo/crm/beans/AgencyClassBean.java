package com.pelbevo.crm.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.AgencyClassEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * Managed bean to interact other agency class methods and data
 */
@SessionScoped
@ManagedBean(name = "agencyClassBean")
public class AgencyClassBean implements Serializable {

    private List<SelectItem> agencyClassItemList;

    public AgencyClassBean() {
        // The list must exist before loading, because loadAgencyClassList appends to it.
        setAgencyClassItemList(new ArrayList<SelectItem>());
        loadAgencyClassList();
    }

    /**
     * Reads the list of agency class objects from the database into the
     * agencyClassItemList data element, for access from the user interface. If the
     * operation fails, the exception is caught, and an error message inserted
     * into the applicationMessageBean's list of messages for access from the
     * user interface
     */
    public void loadAgencyClassList() {
        AgencyClassEntity criteria = new AgencyClassEntity();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // Reuses the request-scoped message bean, or creates one and stores it so later code in
        // the same request sees these messages.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try {
            List<AbstractEntity> baseAgencyClassList = dataServer.findData(criteria);
            // A null or empty result leaves the list unchanged and adds no error message.
            if (baseAgencyClassList != null && baseAgencyClassList.size() > 0) {
                for (AbstractEntity baseAgencyClass : baseAgencyClassList) {
                    // Every row is taken to be an AgencyClassEntity; any other type throws
                    // ClassCastException, which the catch below handles.
                    AgencyClassEntity data = (AgencyClassEntity) baseAgencyClass;
                    SelectItem item = new SelectItem();
                    item.setValue(data.getAgencyClassCode());
                    item.setLabel(data.getDescription());
                    // Items are appended, so each further call adds the same classes again.
                    agencyClassItemList.add(item);
                }
            }
        } catch (Exception ex) {
            // Items added before the failure stay in the list.
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }

    public List<SelectItem> getAgencyClassItemList() {
        return agencyClassItemList;
    }

    public void setAgencyClassItemList(List<SelectItem> agencyClassItemList) {
        this.agencyClassItemList = agencyClassItemList;
    }
}
