/*
 * Records a church service and its offerings within one persistence transaction, fetching the
 * offering bean, the application property bean and the request's message bean from the faces
 * context and creating and storing any that is absent. The meeting date and, for a new service,
 * the ID are set on the entity before it is saved or updated. The offerings are then saved under
 * that ID, the offering bean's list is emptied, and the list is reread after the transaction ends.
 * Any exception rolls the transaction back and shows its message.
 */
package com.pelbevo.dynamo.church.activities.beans;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.dynamo.church.activities.entities.ChurchServiceEntity;
import com.pelbevo.dynamo.church.activities.entities.ServiceOfferingEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The church service being recorded (table CHURCH_SERVICE) with the offerings that the offering
 * page hands over to it.
 */
@SessionScoped
@ManagedBean(name = "churchServiceBean")
public class ChurchServiceBean implements Serializable {

    /**
     * Name of the application property whose value becomes the ID of a new service; "1" is passed
     * with it as the default.
     */
    private static final String CHURCH_SERVICE_ID_KEY = "church_service_id";

    /**
     * An ID of 0 marks a service not yet stored, which is what makes the save insert rather than
     * update.
     */
    private ChurchServiceEntity churchService = new ChurchServiceEntity();

    /**
     * Saves the service (a new one takes its ID from church_service_id) and its offerings in one
     * transaction, then shows the offerings as stored. The offering bean's save helper reads its
     * own pending list, which the offering page emptied on handing the offerings over, so the
     * service's offerings are put back into that list for the save.
     */
    public String saveChurchService() {
        ServiceOfferingBean serviceOfferingBean = (ServiceOfferingBean) CommonBean.getBeanFromContext("#{sessionScope.serviceOfferingBean}", ServiceOfferingBean.class);
        // Stored back under the same session expression, so later lookups in this session reach
        // the same instance and its offering list.
        if (serviceOfferingBean == null) {
            serviceOfferingBean = new ServiceOfferingBean();
            CommonBean.setBeanToContext("#{sessionScope.serviceOfferingBean}", ServiceOfferingBean.class, serviceOfferingBean);
        }
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        // Blanks any earlier message, so the page shows only the outcome of this save.
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        dataServer.beginTransaction();
        try {
            // The SQL date is taken from the page's meeting date field on every save, so an update
            // also stores what was last typed.
            churchService.setMeetingDate(DateUtil.toSQLDate(churchService.getMeetingDateTO()));
            if (churchService.getChurchServiceID() == 0) {
                // A property value that is not a number makes parseLong throw, which the catch
                // turns into a rollback and an error message.
                churchService.setChurchServiceID(Long.parseLong(appPropBean.getValue(CHURCH_SERVICE_ID_KEY, "1", true)));
                dataServer.saveData(churchService);
            } else {
                dataServer.updateData(churchService);
            }
            serviceOfferingBean.setServiceOfferingList(churchService.getOfferingList());
            serviceOfferingBean.saveServiceOfferingList(churchService.getChurchServiceID());
            // Emptying the list afterwards keeps the saved offerings from being seen as pending
            // again; a failure before this line leaves them in the offering bean.
            serviceOfferingBean.setServiceOfferingList(new ArrayList<ServiceOfferingEntity>());
            dataServer.endTransaction();
            // Runs only after endTransaction, so the service shows the rows read back from the
            // store.
            churchService.setOfferingList(serviceOfferingBean.findServiceOfferingListByServiceID(churchService.getChurchServiceID()));
            applicationMessageBean.insertMessage("The church service has been saved.", "success-mssg");
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    public ChurchServiceEntity getChurchService() {
        return churchService;
    }
}
