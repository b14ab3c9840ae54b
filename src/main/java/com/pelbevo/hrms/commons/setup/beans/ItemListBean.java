/*
 * Builds, once per session, the dropdown options for skill proficiency levels and registers them
 * with the shared value-list bean. The constructor calls loadListOfItems. That method gets or
 * creates the session ValueListBean and the request ApplicationMessageBean, queries the
 * persistence service for proficiency-level entities, and turns each entity into a SelectItem of
 * ID and label. It then publishes the list, and findSkillProficiencyItem looks options up in that
 * cached list.
 */
package com.pelbevo.hrms.commons.setup.beans;

import com.brarevo.projects.menus.ValueListBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.hrms.cv.entities.SkillProficiencyLevelEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

@SessionScoped
@ManagedBean(name = "itemListBean")
public class ItemListBean {

	/**
	 * Cached options, each with the level ID as value and the level name as label; null until the
	 * first load, and kept for the session once filled.
	 */
	private List<SelectItem> skillProficiencyItemList;
	
	/**
	 * Because the bean is session scoped, this runs when the session first resolves itemListBean,
	 * so the options are loaded before any page reads them.
	 */
	public ItemListBean() {
		loadListOfItems();
	}
	
	public void loadListOfItems() {
		
		// Fetches the session ValueListBean, creating and storing one if absent, so the
		// registration below always has a shared target.
		ValueListBean valueListBean = (ValueListBean) CommonBean.getBeanFromContext("#{sessionScope.valueListBean}", ValueListBean.class);
        if (valueListBean == null) {
            valueListBean = new ValueListBean();
            CommonBean.setBeanToContext("#{sessionScope.valueListBean}", ValueListBean.class, valueListBean);
        }
        
        // The request-scoped message bean is obtained the same way; it receives the error text if
        // loading fails.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
        	applicationMessageBean = new ApplicationMessageBean();
        	CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        
        applicationMessageBean.insertMessage("", "");
        
        try {
        	
    		// Queries only when nothing is cached: a filled list makes later calls do nothing,
    		// while an empty result leaves the list empty so the next call queries again.
    		if (this.getSkillProficiencyItemList() == null || this.getSkillProficiencyItemList().size() == 0) {
    			this.skillProficiencyItemList = new ArrayList<SelectItem>();
    			FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
    			// A new entity is passed to findData as the query criteria; each returned item is
    			// cast, so the result must hold only SkillProficiencyLevelEntity objects.
    			SkillProficiencyLevelEntity proLevelCriteria = new SkillProficiencyLevelEntity();
    			List<AbstractEntity> baseItemList = dataServer.findData(proLevelCriteria);
    			if (baseItemList != null) {
    				for (AbstractEntity baseItem : baseItemList) {
    					SkillProficiencyLevelEntity proLevel = (SkillProficiencyLevelEntity) baseItem;
    					SelectItem item = new SelectItem();
    					item.setValue(proLevel.getProficiencyLevelID());
    					item.setLabel(proLevel.getProficiencyLevel());
    					this.getSkillProficiencyItemList().add(item);
    				}
    			}
    		
    			// Registration happens only when at least one option was built. The map key and
    			// the category item's value are both the list's class name, java.util.ArrayList
    			// here, so the category item points at this map entry.
    			if (this.getSkillProficiencyItemList() != null && this.getSkillProficiencyItemList().size() > 0) {
                    valueListBean.getValueListMap().put(this.getSkillProficiencyItemList().getClass().getName(), this.getSkillProficiencyItemList());
                    SelectItem item = new SelectItem();
                    item.setLabel("Skill Proficiency Menu");
                    item.setValue(this.getSkillProficiencyItemList().getClass().getName());
                    valueListBean.getValueCategoryTypeItemList().add(item);
                }
    			
    		}
    	} catch (Exception ex) {
    		// Any failure, including a failed lookup or cast, is printed and reported as a message
    		// tagged error-mssg instead of being thrown; options added before the failure stay in
    		// the list.
    		ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
	}
	
	
	
	/**
	 * Scans the options in order and returns the first whose value, parsed from its string form as
	 * an int, equals itemID, or null if none does; loadListOfItems must have produced a non-null
	 * list first. Example: with values 1, 2, 3 and itemID 2, the second option is returned.
	 */
	public SelectItem findSkillProficiencyItem(int itemID) {
		SelectItem item = null;
		for (SelectItem itm : this.getSkillProficiencyItemList()) {
			if (Integer.parseInt(itm.getValue().toString()) == itemID) {
				item = itm;
				break;
			}
		}
		return item;
	}
	
	
	public List<SelectItem> getSkillProficiencyItemList() {
		return skillProficiencyItemList;
	}

	public void setSkillProficiencyItemList(List<SelectItem> skillProficiencyItemList) {
		this.skillProficiencyItemList = skillProficiencyItemList;
	}

	
}
