/*
 * A session-scoped JSF bean that keeps a working list of policy class entities and a matching list
 * of select items, each labelled with the class name and valued with its code. The load methods
 * fill both lists from the data server, resolving each division name along the way. The edit
 * handlers change the current entity and the working list in memory. savePolicyClassList then
 * writes the whole list back in one transaction, updating or inserting by code, while
 * deletePolicyClass removes from the store at once. Error text from any failure is put on the
 * request-scoped message bean.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.setup.beans.BusinessDivisionBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.BusinessDivisionEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.PolicyClassEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

@SessionScoped
@ManagedBean(name="policyClassBean")
public class PolicyClassBean
{
	/**
	 * The entity the form currently edits or has selected. Add and delete replace it with a fresh
	 * instance once they finish.
	 */
	private PolicyClassEntity policyClass = new PolicyClassEntity();
	/**
	 * Working copy that save writes back; loading keeps it sorted by class name.
	 */
	private List<PolicyClassEntity> policyClassList = new ArrayList<PolicyClassEntity>();
	/**
	 * Select items built from the working list, with the class name as label and the class code as
	 * value.
	 */
	private List<SelectItem> selectedPolicyClassItemList = new ArrayList<SelectItem>();
	
	public PolicyClassBean() 
	{
		// The no-argument path finds the division bean in the session, or creates one there,
		// before loading.
		loadPolicyClass();
	}
	
	public PolicyClassBean(BusinessDivisionBean businessDivisionBean) 
	{
		// Uses the division bean passed in rather than looking one up in the session.
		loadPolicyClass(businessDivisionBean);
	}
	
	public String addPolicyClass() 
	{
		// Matching uses the entity's equals, so an equal entry is replaced in place and keeps its
		// position instead of being added twice.
		if(!getPolicyClassList().contains(getPolicyClass()))
			getPolicyClassList().add(getPolicyClass());
		else
		{
			int index = getPolicyClassList().indexOf(getPolicyClass());
			getPolicyClassList().set(index, getPolicyClass());
		}
		// A fresh instance detaches the list entry just stored from later edits to the form.
		policyClass = new PolicyClassEntity();
		return "";
	}
	
	public String deletePolicyClass() 
	{
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null)
		{
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		try
		{
			// Only a selected entity already in the list is handled; otherwise nothing is deleted
			// and the selection is kept. A handled entity is also removed from policyClassList.
			if(getPolicyClassList().contains(getPolicyClass()))
			{
			// Only a non-blank code is deleted from the store; a blank-code entity is just dropped
			// from the list. A null code throws here and is reported by the catch below.
			if(!getPolicyClass().getPolicyClassCode().trim().equals("")) 
			{
				FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
			
				PolicyClassEntity criteria = new PolicyClassEntity();
				criteria.setPolicyClassCode(getPolicyClass().getPolicyClassCode());
				
				dataServer.deleteData(criteria);
			}
			getPolicyClassList().remove(getPolicyClass());
			// The loop runs backwards so removing index i does not shift items that have not been
			// checked yet.
			for(int i = getSelectedPolicyClassItemList().size() - 1; i >= 0; i--)
			{
				if(getPolicyClass().getPolicyClassCode().equals(getSelectedPolicyClassItemList().get(i).getValue()))
					getSelectedPolicyClassItemList().remove(i);
			}
			policyClass = new PolicyClassEntity();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		
		
		return "";
	}
	
	public String savePolicyClassList() 
	{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null)
		{
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		
		// The whole list is written in one transaction; either catch rolls it back, and
		// endTransaction still runs afterwards on both paths.
		dataServer.beginTransaction();
		try
		{
			for(PolicyClassEntity polClass : getPolicyClassList()) 
			{
				PolicyClassEntity criteria = new PolicyClassEntity();
				criteria.setPolicyClassCode(polClass.getPolicyClassCode());
				
				// Upsert by code: with codes A (already stored) and B (not stored), A is passed to
				// updateData and B to saveData.
				List<AbstractEntity> baseDataList = dataServer.findData(criteria);
				if((baseDataList != null) && (baseDataList.size() > 0))
				{
					dataServer.updateData(polClass);
				}
				else
				{
					dataServer.saveData(polClass);
				}
			}
		}
		catch(SQLException ex)
		{
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		catch(Exception ex)
		{
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		dataServer.endTransaction();
		
		return "";
	}
	
	public void policyClassSelected(ValueChangeEvent vce) 
	{
		// The changed row's index picks the entity, so it must point into policyClassList as it is
		// currently ordered.
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		
		policyClass = this.policyClassList.get(rowIndex);
		
		CommonBean.deselectOtherItems(policyClass, policyClassList);
	}
	
	public void policyClassMenuSelected(ValueChangeEvent vce) 
	{
		String policyClassCode = vce.getNewValue().toString();
		// Leaves policyClass null when no listed entity has this code.
		policyClass = findPolicyClassByCode(policyClassCode);
	}
	
	public void divisionMenuSelected(ValueChangeEvent vce) 
	{
		BusinessDivisionBean businessDivisionBean = (BusinessDivisionBean)CommonBean.getBeanFromContext("#{sessionScope.businessDivisionBean}", BusinessDivisionBean.class);
		if(businessDivisionBean == null)
		{
			businessDivisionBean = new BusinessDivisionBean();
			CommonBean.setBeanToContext("#{sessionScope.businessDivisionBean}", BusinessDivisionBean.class, businessDivisionBean);
		}
		// Only the display name is copied, and only when a division is resolved; the entity's
		// division ID is not set here.
		BusinessDivisionEntity division = businessDivisionBean.businessDivisionItemSelected(vce);
		if(division != null) {
			policyClass.setBusinessDivisionName(division.getBusinessDivisionName());
		}
	}
	
	/**
	 * Replaces the item list with only the classes whose division ID matches. The items follow
	 * policyClassList order, which loading keeps sorted by name.
	 */
	public void populatePolicyClassesOfDivision(long divisionID)
	{
		selectedPolicyClassItemList = new ArrayList<SelectItem>();
		for(PolicyClassEntity polClass : policyClassList) 
		{
			if(polClass.getBusinessDivisionID() == divisionID) 
			{
				SelectItem item = new SelectItem();
				item.setLabel(polClass.getPolicyClassName());
				item.setValue(polClass.getPolicyClassCode());
				selectedPolicyClassItemList.add(item);
			}
		}
	}
	
	/**
	 * Both lists are reset first, so a failed lookup leaves them holding only the entries added
	 * before the exception.
	 */
	public String loadPolicyClass() 
	{
		setPolicyClassList(new ArrayList<PolicyClassEntity>());
		setSelectedPolicyClassItemList(new ArrayList<SelectItem>());
		
		BusinessDivisionBean businessDivisionBean = (BusinessDivisionBean)CommonBean.getBeanFromContext("#{sessionScope.businessDivisionBean}", BusinessDivisionBean.class);
		if(businessDivisionBean == null)
		{
			businessDivisionBean = new BusinessDivisionBean();
			CommonBean.setBeanToContext("#{sessionScope.businessDivisionBean}", BusinessDivisionBean.class, businessDivisionBean);
		}
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null)
		{
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try
		{
			// The criteria entity goes to findData with no fields set, and every returned row is
			// added.
			PolicyClassEntity criteria = new PolicyClassEntity();
			
			List<AbstractEntity> basePolicyClassList = dataServer.findData(criteria);
			
			for(AbstractEntity basePolicyClass : basePolicyClassList)
			{
				PolicyClassEntity polClass = (PolicyClassEntity)basePolicyClass;
				
				// When no division is found, the entity keeps whatever division name it already
				// had.
				BusinessDivisionEntity division = businessDivisionBean.findBusinessDivisionByID(polClass.getBusinessDivisionID());
				if(division != null) {
					polClass.setBusinessDivisionName(division.getBusinessDivisionName());
				}
				
				getPolicyClassList().add(polClass);
				
				SelectItem item = new SelectItem();
				item.setLabel(polClass.getPolicyClassName());
				item.setValue(polClass.getPolicyClassCode());
				
				getSelectedPolicyClassItemList().add(item);
				
				// Both lists are re-sorted after every added row, so they are in order at each
				// step, not just at the end. String.compareTo is case-sensitive, so "Zeta" sorts
				// before "alpha".
				Collections.sort(getSelectedPolicyClassItemList(), new Comparator<SelectItem>() {
					@Override
					public int compare(SelectItem o1, SelectItem o2) 
					{
						return o1.getLabel().compareTo(o2.getLabel());
					}
				});
				
				Collections.sort(getPolicyClassList(), new Comparator<PolicyClassEntity>() {
					@Override
					public int compare(PolicyClassEntity o1, PolicyClassEntity o2) 
					{
						// A null class name throws here; the exception is caught below and the
						// lists stay partly filled.
						return o1.getPolicyClassName().compareTo(o2.getPolicyClassName());
					}
				});
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		
		return "";
	}
	
	public String loadPolicyClass(BusinessDivisionBean businessDivisionBean) 
	{
		// Same load as the no-argument version, but the data server is located and the message
		// bean is reset before the lists are cleared. A failure while locating the server
		// therefore leaves the old lists in place.
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null)
		{
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		
		setPolicyClassList(new ArrayList<PolicyClassEntity>());
		setSelectedPolicyClassItemList(new ArrayList<SelectItem>());
		
		try
		{
			PolicyClassEntity criteria = new PolicyClassEntity();
			
			List<AbstractEntity> basePolicyClassList = dataServer.findData(criteria);
			
			for(AbstractEntity basePolicyClass : basePolicyClassList)
			{
				PolicyClassEntity polClass = (PolicyClassEntity)basePolicyClass;
				
				// The bean passed in must not be null, or the first row fails and the catch below
				// reports it.
				BusinessDivisionEntity division = businessDivisionBean.findBusinessDivisionByID(polClass.getBusinessDivisionID());
				if(division != null) {
					polClass.setBusinessDivisionName(division.getBusinessDivisionName());
				}
				
				getPolicyClassList().add(polClass);
				
				SelectItem item = new SelectItem();
				item.setLabel(polClass.getPolicyClassName());
				item.setValue(polClass.getPolicyClassCode());
				
				getSelectedPolicyClassItemList().add(item);
				
				Collections.sort(getSelectedPolicyClassItemList(), new Comparator<SelectItem>() {
					@Override
					public int compare(SelectItem o1, SelectItem o2) 
					{
						return o1.getLabel().compareTo(o2.getLabel());
					}
				});
				
				Collections.sort(getPolicyClassList(), new Comparator<PolicyClassEntity>() {
					@Override
					public int compare(PolicyClassEntity o1, PolicyClassEntity o2) 
					{
						return o1.getPolicyClassName().compareTo(o2.getPolicyClassName());
					}
				});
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
	 * Linear scan that returns the first entity whose code equals the argument, or null when none
	 * does. A null code on a listed entity would throw.
	 */
	public PolicyClassEntity findPolicyClassByCode(String policyClassCode) 
	{
		PolicyClassEntity policyClass = null;
		for(PolicyClassEntity polClass : getPolicyClassList()) {
			if(polClass.getPolicyClassCode().equals(policyClassCode)) {
				policyClass = polClass;
				break;
			}
		}
		return policyClass;
	}

	/**
	 * Every item value scanned before a match must parse as a long, or Long.parseLong throws;
	 * returns null when no item matches.
	 */
	public SelectItem findPolicyClassItemByID(long itemID)
	{
		SelectItem policyClassItem = null;
		
		for(SelectItem item : getSelectedPolicyClassItemList())
		{
			if(Long.parseLong(item.getValue().toString()) == itemID)
			{
				policyClassItem = item;
				break;
			}
		}
		
		return policyClassItem;
	}

	public PolicyClassEntity getPolicyClass() {
		return policyClass;
	}

	public void setPolicyClass(PolicyClassEntity policyClass) {
		this.policyClass = policyClass;
	}

	public List<PolicyClassEntity> getPolicyClassList() {
		return policyClassList;
	}

	/**
	 * Replaces the list reference outright, so select items built earlier are not rebuilt to
	 * match.
	 */
	public void setPolicyClassList(List<PolicyClassEntity> policyClassList) {
		this.policyClassList = policyClassList;
	}

	public List<SelectItem> getSelectedPolicyClassItemList() {
		return selectedPolicyClassItemList;
	}

	public void setSelectedPolicyClassItemList(List<SelectItem> selectedPolicyClassItemList) {
		this.selectedPolicyClassItemList = selectedPolicyClassItemList;
	}
}
