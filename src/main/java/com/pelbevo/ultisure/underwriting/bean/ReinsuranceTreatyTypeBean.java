/*
 * Session-scoped JSF bean that keeps an editable list of reinsurance arrangement types from the
 * finance persistence manager, plus a matching list of SelectItems used as a menu. Creating the
 * bean loads both lists, and each load also publishes the item list in the session ValueListBean
 * with a category item pointing at it. Adding puts the working entity into the list, and row or
 * menu selection makes a listed entity the working one. Saving inserts rows whose ID is 0 and
 * updates rows with positive IDs, all in one transaction, reporting errors through the
 * request-scoped ApplicationMessageBean instead of throwing.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.brarevo.projects.menus.ValueListBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceArrangementTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

@SessionScoped
@ManagedBean(name="reinsuranceTreatyTypeBean")
public class ReinsuranceTreatyTypeBean
{
    /**
     * Key passed to ApplicationPropertyBean.getValue to obtain the ID for each new arrangement
     * type; the next constant is the default value sent with it.
     */
    private static final String REIN_ARR_TYPE_ID_KEY = "rein_arr_type_id";
    private static final String REIN_ARR_TYPE_ID_DEFAULT = "1";
    
    /**
     * Working entity bound to the edit form; after a row or menu selection it is the listed
     * instance itself, so form edits change that row before any save.
     */
    private ReinsuranceArrangementTypeEntity reinsuranceArrangementType;
    /**
     * Rows for the table, sorted by description after a load; reinsuranceArrangementTypeSelected
     * indexes it by the event's row index, so its order must match the rendered rows.
     */
    private List<ReinsuranceArrangementTypeEntity> reinsuranceArrangementTypeList;
    /**
     * Menu items with the description as label and the ID as value; only a load rebuilds it, so
     * add and save leave it unchanged.
     */
    private List<SelectItem> selectedReinsuranceArrangementTypeItemList;
    
    /**
     * Creates a new instance of ReinsuranceTreatyTypeBean
     */
    public ReinsuranceTreatyTypeBean()
    {
        reinsuranceArrangementType = new ReinsuranceArrangementTypeEntity();
        reinsuranceArrangementTypeList = new ArrayList<ReinsuranceArrangementTypeEntity>();
        selectedReinsuranceArrangementTypeItemList = new ArrayList<SelectItem>();
        
        // The lists are filled once, when the session first creates the bean; a later refresh must
        // call the load method again.
        loadReinsuranceArrangementType();
    }
    
    public String addReinsuranceArrangementType()
    {
        // This relies on the entity's equals. The working instance itself is added, and a fresh
        // one takes its place, so later edits do not change the listed row.
        if(!getReinsuranceArrangementTypeList().contains(getReinsuranceArrangementType())){
            getReinsuranceArrangementTypeList().add(getReinsuranceArrangementType());
        }
        setReinsuranceArrangementType(new ReinsuranceArrangementTypeEntity());
        return "";
    }
    
    /**
     * New types saved here reach the menu items only after the next load.
     */
    public String saveReinsuranceArrangementTypeList()
    {
        // The property bean is fetched from, or created into, session scope, so later lookups in
        // the session find this same instance.
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if(appPropBean == null){
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}",ApplicationPropertyBean.class,appPropBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class,applicationMessageBean);
        }
        
        applicationMessageBean.insertMessage("", "");
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // The transaction opens before the loop and closes after both catch blocks, so it is ended
        // even when an exception was caught.
        dataServer.beginTransaction();
        
        try
        {
            for(ReinsuranceArrangementTypeEntity arrangementType : getReinsuranceArrangementTypeList())
            {
                // ID 0 marks an entity not yet stored, such as one built by add; negative IDs
                // match neither branch and are skipped. For rows with IDs 0, 5 and -1, the first
                // is saved under a new ID, the second updated, and the third left alone.
                if(arrangementType.getArrangementTypeID() == 0)
                {
                    // This inner catch lets one failing new row be reported while the loop goes
                    // on. If saveData fails after the ID was set, the row keeps that ID, and the
                    // next save sends it to updateData.
                    try
                    {
                        // parseInt throws NumberFormatException when the property value is not
                        // numeric, and the inner catch reports it.
                        int arrangementTypeID = Integer.parseInt(appPropBean.getValue(REIN_ARR_TYPE_ID_KEY, REIN_ARR_TYPE_ID_DEFAULT, true));
                        arrangementType.setArrangementTypeID(arrangementTypeID);
                        dataServer.saveData(arrangementType);
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                        applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                    }
                }
                else
                {
                    if(arrangementType.getArrangementTypeID() > 0)
                    {
                        dataServer.updateData(arrangementType);
                    }
                }
            }  
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        
        dataServer.endTransaction();
        return "";
    }
    
    
    
    public void reinsuranceArrangementTypeSelected(ValueChangeEvent vce)
    {
        // get throws IndexOutOfBoundsException when the index falls outside the list, for example
        // if the table and list differ in length.
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        setReinsuranceArrangementType(getReinsuranceArrangementTypeList().get(rowIndex));
     
    }
    
    public void reinsuranceArrangementTypeMenuSelected(ValueChangeEvent vce)
    {
        // The menu value is read through toString, so a boxed number or a numeric string both
        // parse.
        long reinsuranceArrangementTypeID = Long.parseLong(vce.getNewValue().toString());
        // If no listed entity has this ID, the working entity becomes null.
        setReinsuranceArrangementType(findReinsuranceArrangementTypeByID(reinsuranceArrangementTypeID));
    }
    
    public String loadReinsuranceArrangementType()
    {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // Fresh lists replace the old ones, so rows added but never saved are dropped by a reload.
        setReinsuranceArrangementTypeList(new ArrayList<ReinsuranceArrangementTypeEntity>());
        setSelectedReinsuranceArrangementTypeItemList(new ArrayList<SelectItem>());
        
        ValueListBean valueListBean = (ValueListBean)CommonBean.getBeanFromContext("#{sessionScope.valueListBean}", ValueListBean.class);
        if(valueListBean == null){
            valueListBean = new ValueListBean();
            CommonBean.setBeanToContext("#{sessionScope.valueListBean}",ValueListBean.class,valueListBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class,applicationMessageBean);
        }
        
        applicationMessageBean.insertMessage("", "");
        
        try
        {
            ReinsuranceArrangementTypeEntity criteria = new ReinsuranceArrangementTypeEntity();
            List<AbstractEntity> baseReinsuranceArrangementTypeList = dataServer.findData(criteria);
            for(AbstractEntity baseReinsuranceArrangementType : baseReinsuranceArrangementTypeList)
            {
                // The cast expects findData to return only this entity type; any other type throws
                // ClassCastException, which the catch below reports.
                ReinsuranceArrangementTypeEntity arrangementType = (ReinsuranceArrangementTypeEntity)baseReinsuranceArrangementType;
                getReinsuranceArrangementTypeList().add(arrangementType);
                
                SelectItem item = new SelectItem();
                item.setLabel(arrangementType.getArrangementTypeDesc());
                item.setValue(arrangementType.getArrangementTypeID());
                getSelectedReinsuranceArrangementTypeItemList().add(item);
                
                // Both sorts run after each entry is added, so the lists end sorted by
                // description. Collections.sort is stable, so with equal descriptions both keep
                // insertion order and index i refers to the same type in each. For "Quota Share"
                // then "Excess", both end as Excess, Quota Share.
                Collections.sort(getSelectedReinsuranceArrangementTypeItemList(), new Comparator<SelectItem>()
                {
                    @Override
                    public int compare(SelectItem o1, SelectItem o2) {
                        // A null label or description throws NullPointerException here, leaving
                        // the lists partly filled.
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });
                
                Collections.sort(getReinsuranceArrangementTypeList(), new Comparator<ReinsuranceArrangementTypeEntity>()
                {
                    @Override
                    public int compare(ReinsuranceArrangementTypeEntity o1, ReinsuranceArrangementTypeEntity o2) {
                        return o1.getArrangementTypeDesc().compareTo(o2.getArrangementTypeDesc());
                    }
                });
            }
            
            // The menu is published only when at least one type was loaded.
            if(getSelectedReinsuranceArrangementTypeItemList() != null && getSelectedReinsuranceArrangementTypeItemList().size() > 0)
            {
                // The map key is the runtime class name of the list, java.util.ArrayList here. The
                // category item carries the same string as its value so the menu can be found from
                // it, and each load replaces the stored list.
                valueListBean.getValueListMap().put(getSelectedReinsuranceArrangementTypeItemList().getClass().getName(), getSelectedReinsuranceArrangementTypeItemList());
                SelectItem item = new SelectItem();
                item.setLabel("Reinsurance Treaty Type Menu");
                item.setValue(getSelectedReinsuranceArrangementTypeItemList().getClass().getName());
                // A repeated load adds no second category item for this menu.
                boolean menuRegistered = false;
                // An item counts as already registered only when both label and value match.
                for(SelectItem existing : valueListBean.getValueCategoryTypeItemList())
                {
                    if(item.getLabel().equals(existing.getLabel()) && item.getValue().equals(existing.getValue()))
                    {
                        menuRegistered = true;
                    }
                }
                if(!menuRegistered)
                {
                    valueListBean.getValueCategoryTypeItemList().add(item);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }
    
    /**
     * Linear search returning the first listed entity with the ID, or null when none matches.
     */
    public ReinsuranceArrangementTypeEntity findReinsuranceArrangementTypeByID(long arrangementTypeID)
    {
        ReinsuranceArrangementTypeEntity arrangementType = null;
        for(ReinsuranceArrangementTypeEntity candidate : getReinsuranceArrangementTypeList())
        {
            if(candidate.getArrangementTypeID() == arrangementTypeID)
            {
                arrangementType = candidate;
                break;
            }
        }
        return arrangementType;
    }
    
    public SelectItem findReinsuranceArrangementTypeItemByID(long arrangementTypeID)
    {
        SelectItem arrangementTypeItem = null;
        for(SelectItem item : getSelectedReinsuranceArrangementTypeItemList())
        {
            // Values are compared through their string form parsed to long, so the ID's boxed type
            // does not matter; a value that is not numeric throws NumberFormatException.
            if(Long.parseLong(item.getValue().toString()) == arrangementTypeID)
            {
                arrangementTypeItem = item;
                break;
            }
        }
        return arrangementTypeItem;
    }
    
    public ReinsuranceArrangementTypeEntity getReinsuranceArrangementType() {
        return reinsuranceArrangementType;
    }
    
    public void setReinsuranceArrangementType(ReinsuranceArrangementTypeEntity reinsuranceArrangementType) {
        this.reinsuranceArrangementType = reinsuranceArrangementType;
    }
    
    /**
     * Returns the live list, which add and load change through this getter.
     */
    public List<ReinsuranceArrangementTypeEntity> getReinsuranceArrangementTypeList() {
        return reinsuranceArrangementTypeList;
    }
    
    public void setReinsuranceArrangementTypeList(List<ReinsuranceArrangementTypeEntity> reinsuranceArrangementTypeList) {
        this.reinsuranceArrangementTypeList = reinsuranceArrangementTypeList;
    }
    
    public List<SelectItem> getSelectedReinsuranceArrangementTypeItemList() {
        return selectedReinsuranceArrangementTypeItemList;
    }
    
    public void setSelectedReinsuranceArrangementTypeItemList(List<SelectItem> selectedReinsuranceArrangementTypeItemList) {
        this.selectedReinsuranceArrangementTypeItemList = selectedReinsuranceArrangementTypeItemList;
    }
}
