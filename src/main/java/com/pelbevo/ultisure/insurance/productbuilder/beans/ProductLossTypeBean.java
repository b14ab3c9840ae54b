/*
 * Keeps, for each user session, a product's loss types in memory, the entry being edited, and menu
 * items labelled with loss type names and valued by their IDs. Edits reach the list through
 * addLossType and the selection handlers. saveLossTypeList writes new and changed entries through
 * the persistence service, and deleteLossType removes one entry from the list and the database
 * inside a transaction. loadLossTypeList reads from the database only when the list is empty.
 * Status and error text go to a request-scoped ApplicationMessageBean, which is created and stored
 * when absent.
 */
package com.pelbevo.ultisure.insurance.productbuilder.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.productbuilder.entities.ProductLossTypeEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * Because the bean is session scoped, its buffers last across requests until clearCache replaces
 * them.
 */
@SessionScoped
@ManagedBean(name = "productLossTypeBean")
public class ProductLossTypeBean {
        
    /**
     * The value stored under this property key supplies the ID of each newly saved loss type.
     */
    private static final String PRODT_LOSS_TYP_ID_KEY = "prdt_loss_type_id";
    
    /**
     * The selection handlers point this at an element of lossTypeList itself, so form edits change
     * that element directly.
     */
    private ProductLossTypeEntity lossType = new ProductLossTypeEntity();    
    private List<ProductLossTypeEntity> lossTypeList = new ArrayList<ProductLossTypeEntity>();
    /**
     * Only entries that have been loaded or saved get a menu item.
     */
    private List<SelectItem> lossTypeItemList = new ArrayList<SelectItem>();
    
    public String addLossType(){
        
        // The check uses ProductLossTypeEntity's equals, so an entry equal to one already buffered
        // replaces it at the same position instead of being added twice.
        if(!lossTypeList.contains(lossType)){
            lossTypeList.add(lossType);
        }
        else{
            int index = lossTypeList.indexOf(lossType);
            lossTypeList.set(index, lossType);
        }
        
        // A new, empty entity is started so that later form input cannot change the object just
        // buffered.
        lossType = new ProductLossTypeEntity();
        return "";
    }
    
    public String clearCache(){
        
        // With the list empty, the next loadLossTypeList call reads from the database again.
        lossType = new ProductLossTypeEntity();
        
        lossTypeList = new ArrayList<ProductLossTypeEntity>();
        lossTypeItemList = new ArrayList<SelectItem>();
        
        return "";
    }
    
    public String deleteLossType() {

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);

        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }

        applicationMessageBean.insertMessage("", "");
        
        dataServer.beginTransaction();
        try {

            // If the current entry is not buffered, nothing is deleted, but the transaction is
            // still ended.
            if (lossTypeList.contains(lossType)) {
                
                // Delete from Database if required
                if(lossType.getProductLossTypeID() > 0){
                    
                    // Only entries with a positive ID have been saved, so only they are deleted
                    // from the database, matched by ID and product code.
                    ProductLossTypeEntity criteria = new ProductLossTypeEntity();
                    criteria.setProductLossTypeID(lossType.getProductLossTypeID());
                    criteria.setProductCode(lossType.getProductCode());

                    dataServer.deleteData(criteria);

                    // Walking backwards lets remove(i) run without shifting items still to be
                    // checked. Values are compared as strings because a menu value is an Object:
                    // an ID of 7 gives "7" on both sides.
                    for (int i = lossTypeItemList.size() - 1; i >= 0; i--) {
                        if (String.valueOf(lossTypeItemList.get(i).getValue()).equals(String.valueOf(lossType.getProductLossTypeID()))) {
                            lossTypeItemList.remove(i);
                        }
                    }
                }
                // Remove from the display and main buffer
                lossTypeList.remove(lossType);
                lossType = new ProductLossTypeEntity();                     

                applicationMessageBean.insertMessage("Loss Type has been deleted", "success-mssg");
            }

            dataServer.endTransaction();
            

        } catch (SQLException ex) {

            // Because the lists change only after deleteData returns, a failed delete leaves them
            // untouched.
            dataServer.rollbackTransaction();

            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();

        } catch (Exception ex) {

            dataServer.rollbackTransaction();

            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }

        return "";
    }
    
    
    /**
     * No transaction is opened here, and exceptions from the service or from ID parsing reach the
     * caller.
     */
    public String saveLossTypeList(String productCode) throws SQLException, Exception{
        
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);

        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        
        applicationMessageBean.insertMessage("", "");
        
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        for(ProductLossTypeEntity lossType : lossTypeList){
            
            // An ID of 0 marks an unsaved entry, which gets a parsed ID (a property value of "12"
            // gives 12), the product code and a menu item. Positive IDs are updated, and negative
            // IDs are left alone.
            if(lossType.getProductLossTypeID() == 0L){
                int lossTypeID = Integer.parseInt(appPropBean.getValue(PRODT_LOSS_TYP_ID_KEY, "1", true));
                lossType.setProductLossTypeID(lossTypeID);
                lossType.setProductCode(productCode);
                    
                dataServer.saveData(lossType);
                
                SelectItem item = new SelectItem();
                item.setLabel(lossType.getLossTypeName());
                item.setValue(lossType.getProductLossTypeID());
                        
                lossTypeItemList.add(item);
            }
            else if(lossType.getProductLossTypeID() > 0L){
                dataServer.updateData(lossType);
            } 
        }
        
        return "";
    }
    
    /**
     * Deletes by a criteria entity that carries only the product code; the in-memory lists are
     * kept.
     */
    public String deleteLossTypeList(String productCode) throws SQLException, Exception{
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        ProductLossTypeEntity criteria = new ProductLossTypeEntity();
        criteria.setProductCode(productCode);
        dataServer.deleteData(criteria);
        
        return "";
    }
    
    public void lossTypeSelected(ValueChangeEvent vce){
        
        if(vce != null && vce.getNewValue() != null){
            
            int rowIndex = CommonBean.getComponentEventRowIndex(vce);
            
            // The selected element itself, not a copy, becomes the current entry.
            lossType = lossTypeList.get(rowIndex);
            
            CommonBean.deselectOtherItems(lossType, lossTypeList);            
        }
    }
    
    public void lossTypeMenuSelected(ValueChangeEvent vce){
        
        if(vce != null && vce.getNewValue() != null){
            
            // A non-numeric value throws NumberFormatException, and an ID of 0 or below leaves the
            // current entry unchanged.
            int lossTypeID = Integer.parseInt(vce.getNewValue().toString());
            if(lossTypeID > 0){
                // If no entry has this ID, the lookup returns null and the current entry becomes
                // null.
                lossType = findLossTypeByID(lossTypeID);
            }
        }
    }
    
    /**
     * Scans in list order, returns the first entry with a matching ID, and returns null when none
     * matches.
     */
    public ProductLossTypeEntity findLossTypeByID(long lossTypeID){
        ProductLossTypeEntity prodLossType = null;
        
        for(ProductLossTypeEntity lossType : lossTypeList){
            
            if(lossType.getProductLossTypeID() == lossTypeID){
                prodLossType = lossType;
                break;
            }            
        }
        
        return prodLossType;
    }
    
    public String loadLossTypeList(String productCode) throws Exception {

        // While the list holds anything, loading is skipped and buffered edits are kept.
        if (lossTypeList == null || lossTypeList.size() == 0) {

            lossTypeList = new ArrayList<ProductLossTypeEntity>();
            lossTypeItemList = new ArrayList<SelectItem>();

            ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);

            if (applicationMessageBean == null) {
                applicationMessageBean = new ApplicationMessageBean();
                CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
            }

           
            applicationMessageBean.insertMessage("", "");

            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();


            setLossTypeList(new ArrayList<ProductLossTypeEntity>());
            setLossTypeItemList(new ArrayList<SelectItem>());

            ProductLossTypeEntity criteria = new ProductLossTypeEntity();
            criteria.setProductCode(productCode);

            List<AbstractEntity> baseLossTypeList = dataServer.findData(criteria);
            ProductLossTypeEntity lossType;
            
            for (AbstractEntity baseLossType : baseLossTypeList) {
                
                lossType = (ProductLossTypeEntity) baseLossType;

                lossTypeList.add(lossType);

                SelectItem item = new SelectItem();
                item.setLabel(lossType.getLossTypeName());
                item.setValue(lossType.getProductLossTypeID());
                
                lossTypeItemList.add(item);
                
                // Both lists are re-sorted after each row, so they end ordered by name under
                // case-sensitive String.compareTo: "Fire" comes before "Theft", and upper-case
                // initials come before lower-case ones.
                Collections.sort(lossTypeItemList, new Comparator<SelectItem>() {
                    @Override
                    public int compare(SelectItem o1, SelectItem o2) {
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });
                
                Collections.sort(lossTypeList, new Comparator<ProductLossTypeEntity>() {
                    @Override
                    public int compare(ProductLossTypeEntity o1, ProductLossTypeEntity o2) {
                        return o1.getLossTypeName().compareTo(o2.getLossTypeName());
                    }
                });
            }
        }
        return "";
    }
    
    public ProductLossTypeEntity getLossType() {
        return lossType;
    }

    public void setLossType(ProductLossTypeEntity lossType) {
        this.lossType = lossType;
    }

    public List<ProductLossTypeEntity> getLossTypeList() {
        return lossTypeList;
    }

    /**
     * A non-empty list set here stops the next loadLossTypeList call from loading.
     */
    public void setLossTypeList(List<ProductLossTypeEntity> lossTypeList) {
        this.lossTypeList = lossTypeList;
    }

    public List<SelectItem> getLossTypeItemList() {
        return lossTypeItemList;
    }

    public void setLossTypeItemList(List<SelectItem> lossTypeItemList) {
        this.lossTypeItemList = lossTypeItemList;
    }
    
}
