package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.GLAccountGroupEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * Session-scoped lookup of GL account groups. drGroupItemList is the group menu (value group ID,
 * label group name) of the section last chosen.
 */
@SessionScoped
@ManagedBean(name="glAccountGroupBean")
public class GLAccountGroupBean implements Serializable {
	private List<SelectItem> drGroupItemList;

	public GLAccountGroupBean() {
		super();
		drGroupItemList = new ArrayList<SelectItem>();
	}

	/**
	 * Returns the group with this ID, or null (also for ID 0).
	 */
	public GLAccountGroupEntity findAccountGroupByID(int accountGroupID) {
		GLAccountGroupEntity accountGroup = null;
		if(accountGroupID != 0){
			GLAccountGroupEntity criteria = new GLAccountGroupEntity();
			criteria.setAccountGroupID(accountGroupID);
			List<GLAccountGroupEntity> groupList = findAccountGroups(criteria);
			if(groupList.size() > 0){
				accountGroup = groupList.get(0);
			}
		}
		return accountGroup;
	}

	/**
	 * Returns the group with this account code, or null (also for a blank code).
	 */
	public GLAccountGroupEntity findAccountGroupByAcctCode(String accountCode) {
		GLAccountGroupEntity accountGroup = null;
		if(accountCode.trim().length() > 0){
			GLAccountGroupEntity criteria = new GLAccountGroupEntity();
			criteria.setAccountCode(accountCode);
			List<GLAccountGroupEntity> groupList = findAccountGroups(criteria);
			if(groupList.size() > 0){
				accountGroup = groupList.get(0);
			}
		}
		return accountGroup;
	}

	public List<GLAccountGroupEntity> findAccountGroupListBySectionID(int sectionID) {
		GLAccountGroupEntity criteria = new GLAccountGroupEntity();
		criteria.setSectionID(sectionID);
		return findAccountGroups(criteria);
	}

	/**
	 * Fills drGroupItemList with the groups of the section.
	 */
	public void loadDRSectionGroupItems(int sectionID) {
		drGroupItemList = new ArrayList<SelectItem>();
		for(GLAccountGroupEntity group : findAccountGroupListBySectionID(sectionID)){
			drGroupItemList.add(new SelectItem(group.getAccountGroupID(), group.getAccountGroupName()));
		}
	}

	/**
	 * A debit group was chosen: the account menu of the chart bean is loaded for it.
	 */
	public void debitAccountGroupMenuSelected(int accountGroupID) {
		GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
		if(accountChartBean == null){
			accountChartBean = new GLAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
		}
		accountChartBean.loadDRGroupAccountItems(accountGroupID);
	}

	private List<GLAccountGroupEntity> findAccountGroups(GLAccountGroupEntity criteria) {
		List<GLAccountGroupEntity> groupList = new ArrayList<GLAccountGroupEntity>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			for(AbstractEntity entity : dataServer.findData(criteria)){
				groupList.add((GLAccountGroupEntity)entity);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return groupList;
	}

	public List<SelectItem> getDrGroupItemList() {
		return drGroupItemList;
	}
}
