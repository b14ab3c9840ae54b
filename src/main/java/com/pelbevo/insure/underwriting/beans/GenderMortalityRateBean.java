/*
 * Session-scoped JSF managed bean that caches gender mortality rate rows fetched through the
 * finance persistence service and answers lookups by age against that cache. The constructor fills
 * the cache as soon as the bean is created. The no-argument load replaces the cache with every row
 * found for a blank criteria object and posts a success or error message to the request-scoped
 * message bean. The overload instead queries findMasterData with the entity master ID of a
 * business action trail and posts only errors. findMortalityRate only scans the cache, so its
 * answers reflect whichever load ran last.
 */
package com.pelbevo.insure.underwriting.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.insure.underwriting.dataobjects.GenderMortalityRateEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@SessionScoped
@ManagedBean(name = "genderMortalityRateBean")
public class GenderMortalityRateBean implements Serializable {

    private List<GenderMortalityRateEntity> mortalityRateList;

    /**
     * The field has no initializer, so it is always null here and every new bean runs a full load
     * before first use.
     */
    public GenderMortalityRateBean() {
        if (mortalityRateList == null || mortalityRateList.size() == 0) {
            loadMortalityRateList();
        }
    }

    /**
     * Returns an empty string so the method can be bound as a page action that reloads the cache.
     */
    public String loadMortalityRateList() {
        // The old list is dropped before the query. A failed load leaves the cache empty, or
        // holding only the rows added before the failure, never the previous data.
        mortalityRateList = new ArrayList<GenderMortalityRateEntity>();
        // Messages go to the request's existing message bean; if none exists, one is created and
        // registered so the page still receives the result text.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        // A blank message is inserted before the query, ahead of the success or error text added
        // below.
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try {
            // A criteria entity with only default field values is passed to findData to ask for
            // the rows to cache.
            GenderMortalityRateEntity criteria = new GenderMortalityRateEntity();
            List<AbstractEntity> entityList = dataServer.findData(criteria);
            for (AbstractEntity entity : entityList) {
                // The cast expects every returned entity to be a GenderMortalityRateEntity; any
                // other type throws ClassCastException, which the catch below reports.
                GenderMortalityRateEntity gmrEntity = (GenderMortalityRateEntity) entity;
                mortalityRateList.add(gmrEntity);
            }
            applicationMessageBean.insertMessage("Gender Mortality rates have been reloaded", "information-mssg");
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * Unlike the no-argument load, success posts no information message. The trail's master ID is
     * read inside the try, so a null trail is caught and reported as an error.
     */
    public void loadMortalityRateList(BusinessActionTrailEntity businessActionTrail) {
        mortalityRateList = new ArrayList<GenderMortalityRateEntity>();
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try {
            GenderMortalityRateEntity criteria = new GenderMortalityRateEntity();
            List<AbstractEntity> entityList = dataServer.findMasterData(criteria, businessActionTrail.getEntityMasterID());
            for (AbstractEntity entity : entityList) {
                GenderMortalityRateEntity gmrEntity = (GenderMortalityRateEntity) entity;
                mortalityRateList.add(gmrEntity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }

    /**
     * Linear scan returning the first row whose age equals the argument, or null when none
     * matches. For example, if no row has age 45, findMortalityRate(45) returns null and callers
     * must handle that.
     */
    public GenderMortalityRateEntity findMortalityRate(int age) {
        GenderMortalityRateEntity mortalityRate = null;
        for (GenderMortalityRateEntity gmrEntity : mortalityRateList) {
            if (gmrEntity.getAge() == age) {
                mortalityRate = gmrEntity;
                break;
            }
        }
        return mortalityRate;
    }

    public List<GenderMortalityRateEntity> getMortalityRateList() {
        return mortalityRateList;
    }

    /**
     * Replaces the cache outright; the next findMortalityRate searches the given list.
     */
    public void setMortalityRateList(List<GenderMortalityRateEntity> mortalityRateList) {
        this.mortalityRateList = mortalityRateList;
    }
}
