/*
 * Session-scoped JSF bean that reads payment statuses through the finance persistence service and
 * turns each into a select item with its ID as the value and its description as the label.
 * loadLossType fills two parallel lists, one of entities and one of items. It then stores the item
 * list in the session's ValueListBean map and adds one menu entry for it to that bean's category
 * list.
 */
package com.pelbevo.finance.requisition.beans;

import com.brarevo.projects.menus.ValueListBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.requisition.entities.PaymentStatusEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * 
 * This Bean Class loads the payment statuses and registers them as a menu in the ValueListBean
 *
 */

@ManagedBean(name = "paymentStatusBean")
@SessionScoped
public class PaymentStatusBean implements Serializable {
	
    // Basic Elements
    private List<SelectItem> paymentStatusItemList;  
    
    private List<PaymentStatusEntity>  paymentStatusList;

    /**
     * Rebuilds both lists from scratch on each call, so calling it again replaces the earlier
     * results instead of adding to them.
     */
    public void loadLossType()  {
    	
        // Creating and storing the bean when it is missing means the registration below always has
        // a target.
        ValueListBean valueListBean = (ValueListBean) CommonBean.getBeanFromContext("#{sessionScope.valueListBean}", ValueListBean.class);
        if(valueListBean == null) {
        	valueListBean =  new ValueListBean();     
            CommonBean.setBeanToContext("#{sessionScope.valueListBean}", ValueListBean.class, valueListBean);
        }
    	
    	PaymentStatusEntity criteria = new PaymentStatusEntity();
         
        setPaymentStatusList(new ArrayList<>());         
        setPaymentStatusItemList(new ArrayList<>());
        
        List<AbstractEntity> basePaymentStatusList = null;
        
    	FinultimatePersistenceRemote dataServer =  FinanceServiceLocator.locateFinancePersistenceManager();
        try {
	        
	        basePaymentStatusList = dataServer.findData(criteria);
	        for(AbstractEntity basePaymentStatus: basePaymentStatusList) {
	        	
	        	// Skips entities already in the list, as judged by PaymentStatusEntity.equals. A
	        	// result that is not a PaymentStatusEntity makes the cast throw, which ends the
	        	// loop.
	        	if(!getPaymentStatusList().contains((PaymentStatusEntity)basePaymentStatus)) {
	        		getPaymentStatusList().add((PaymentStatusEntity)basePaymentStatus);
	                // Create Select Item And Add To getPaymentStatusItemList()
	        		SelectItem paymentStatusItem = new SelectItem();
	        		paymentStatusItem.setValue(((PaymentStatusEntity)basePaymentStatus).getPaymentStatusID());
	        		paymentStatusItem.setLabel(((PaymentStatusEntity)basePaymentStatus).getPaymentStatusDesc());
	        		getPaymentStatusItemList().add(paymentStatusItem);
	        	}
	        }
        }       
        catch(Exception ex) {
        	// Any failure, including a null result list, is only printed, and items added before
        	// it are kept.
        	ex.printStackTrace();
        }
        
        // Registration is skipped when no items were loaded, so an empty or failed lookup leaves
        // the ValueListBean untouched.
        if(getPaymentStatusItemList() != null && getPaymentStatusItemList().size() > 0) {
        	// Add PaymentStatusItemList to ValueListBean
        	valueListBean.getValueListMap().put(getPaymentStatusItemList().getClass().getName() , getPaymentStatusItemList());
        	SelectItem item = new SelectItem();
        	item.setLabel("Payment Status Type Menu");
        	// The menu entry's value is the same key used for the map entry above, which ties the
        	// entry to its list.
        	item.setValue(getPaymentStatusItemList().getClass().getName());
        	boolean menuRegistered = false;
        	// Scans every existing entry for the same label and value, so repeated calls never add
        	// a second menu entry.
        	for(Object existing : valueListBean.getValueCategoryTypeItemList()) {
        		if(existing instanceof SelectItem
        				&& item.getLabel().equals(((SelectItem)existing).getLabel())
        				&& item.getValue().equals(((SelectItem)existing).getValue())) {
        			menuRegistered = true;
        		}
        	}
        	if(!menuRegistered) {
        		valueListBean.getValueCategoryTypeItemList().add(item);
        	}
        }

    }
     
    public List<SelectItem> getPaymentStatusItemList() {
		return paymentStatusItemList;
	}

	public void setPaymentStatusItemList(List<SelectItem> paymentStatusItemList) {
		this.paymentStatusItemList = paymentStatusItemList;
	}

	public List<PaymentStatusEntity> getPaymentStatusList() {
		return paymentStatusList;
	}

	public void setPaymentStatusList(List<PaymentStatusEntity> paymentStatusList) {
		this.paymentStatusList = paymentStatusList;
	}

	
	
}
