/*
 * Caches, for one user session, the annuity frequency types read from the finance persistence
 * service. It keeps them both as entities and as a parallel list of dropdown items, labelled by
 * name and valued by ID. The constructor loads them at once, and later loads reuse the cache
 * unless it is empty. Lookups scan the cached entities, and load errors go to the request-scoped
 * message bean instead of being thrown.
 */
package com.pelbevo.insure.underwriting.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

@SessionScoped
@ManagedBean(name = "annuityFrequencyTypeBean")
public class AnnuityFrequencyTypeBean implements Serializable {
    private List<AnnuityFrequencyType> frequencyTypeList;
    private List<SelectItem> frequencyTypeItemList;

    public AnnuityFrequencyTypeBean(){
        loadFrequencyTypeList();
    }

    public void loadFrequencyTypeList(){
        // Reuses the request's message bean, or creates one and stores it in request scope, so the
        // page reads messages from the same object.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class,applicationMessageBean);
        }
        // An empty message is inserted before loading; only the catch block below inserts real
        // text.
        applicationMessageBean.insertMessage("","");
        try{
            // Queries only when nothing is cached, so an empty result from the server makes the
            // next call query again.
            if(frequencyTypeList == null || frequencyTypeList.size() == 0){
                //Create list objects to hold data to be loaded to the lookup table
                frequencyTypeList = new ArrayList<AnnuityFrequencyType>();
                frequencyTypeItemList = new ArrayList<SelectItem>();

                //Instantiate interface to data server
                FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

                //Search criteria for annuity frequency types
                AnnuityFrequencyType criteria = new AnnuityFrequencyType();

                //Get list of entities matching the given criteria
                List<AbstractEntity> entityList = dataServer.findData(criteria);

                //!<-- iterate through the entity list, adding each frequency type and its select item (label & value) -->!
                for(AbstractEntity entity:entityList){
                    // Casts each result, assuming the criteria returns only frequency types; a
                    // ClassCastException would be caught below and shown as a message.
                    AnnuityFrequencyType freqType = (AnnuityFrequencyType)entity;
                    SelectItem item = new SelectItem();
                    item.setLabel(freqType.getFrequencyTypeName());
                    item.setValue(freqType.getFrequencyTypeID());
                    frequencyTypeItemList.add(item);
                    frequencyTypeList.add(freqType);
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
            // Shows the exception's message with the error-mssg style; items added before the
            // failure stay in both lists.
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }

    /**
     * Returns the first entity with the given ID, or null when none matches.
     */
    public AnnuityFrequencyType findFrequencyTypeByID(int freqTypeID){
        AnnuityFrequencyType frequencyType = null;
        for(AnnuityFrequencyType entity:frequencyTypeList){
            if(entity.getFrequencyTypeID() == freqTypeID){
                frequencyType = entity;
                break;
            }
        }
        return frequencyType;
    }

    /**
     * Matches names ignoring case and returns the first hit; a null name matches nothing.
     */
    public AnnuityFrequencyType findFrequencyTypeByName(String freqTypeName){
        AnnuityFrequencyType frequencyType = null;
        for(AnnuityFrequencyType entity:frequencyTypeList){
            if(entity.getFrequencyTypeName().equalsIgnoreCase(freqTypeName)){
                frequencyType = entity;
                break;
            }
        }
        return frequencyType;
    }

    public List<AnnuityFrequencyType> getFrequencyTypeList() {
        return frequencyTypeList;
    }

    /**
     * Replaces only the entity list and leaves the item list unchanged; setting it empty or null
     * makes the next load rebuild both lists.
     */
    public void setFrequencyTypeList(List<AnnuityFrequencyType> frequencyTypeList) {
        this.frequencyTypeList = frequencyTypeList;
    }

    public List<SelectItem> getFrequencyTypeItemList() {
        return frequencyTypeItemList;
    }

    public void setFrequencyTypeItemList(List<SelectItem> frequencyTypeItemList) {
        this.frequencyTypeItemList = frequencyTypeItemList;
    }
}
