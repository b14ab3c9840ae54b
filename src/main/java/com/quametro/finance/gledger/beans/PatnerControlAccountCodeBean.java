/*
 * Keeps a session's editable list of mappings from partner type to GL account group, together with
 * a single form entity and a fixed list of partner type choices for the view. Loading fetches the
 * stored rows and fills each one's group name, group ID and section from the session's
 * GLAccountGroupBean. addPatnerControlAccount merges the form entity into the list in memory only.
 * savePatnerControlAccountList then writes every list row in one transaction, inserting rows whose
 * ID is 0 and updating the others. findPatnerControlAccountByCriteria refills the list from a
 * filtered query, and patnerControlAccountSelected makes a clicked row the form entity and loads
 * the dependent group and account choices.
 */
package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.GLAccountGroupEntity;
import com.quametro.finance.gledger.entities.PatnerControlAccountCodeEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.field.operators.AccountTransactionFieldOperator;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.PartnerType;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * Because the bean is session scoped, the list and form entity survive across requests, so unsaved
 * rows stay pending until a save, reload or search replaces them.
 */
@SessionScoped
@ManagedBean(name="patnerControlAccountCodeBean")
public class PatnerControlAccountCodeBean implements Serializable {
	/**
	 * Form entity bound to the input fields. After a row is selected it is the same object as that
	 * list row, so edits change the row directly until a new entity is assigned.
	 */
	private PatnerControlAccountCodeEntity patnerControlAccount;
	/**
	 * Working list shown to the user. A row with partnerAccountCodeID 0 has not been stored yet.
	 */
	private List<PatnerControlAccountCodeEntity> patnerControlAccountList;
	/**
	 * Filled only inside reloadPatnerControlAccountList and only after findData succeeds. Until
	 * then it is the empty list created in the constructor.
	 */
	private List<SelectItem> partnerTypeItemList;  
	
	public PatnerControlAccountCodeBean() {
		super();
		patnerControlAccount = new PatnerControlAccountCodeEntity();
		patnerControlAccountList = new ArrayList<PatnerControlAccountCodeEntity>();
		partnerTypeItemList = new ArrayList<SelectItem>();
		// The list was just created empty, so this call always runs a full reload when the bean is
		// built.
		loadPatnerControlAccountList();
	}
	
	public void reloadPatnerControlAccountList(){
		// Each lookup of a helper bean falls back to creating one and putting it into its scope,
		// so later calls in the session share that instance.
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null) {
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		// A fresh list is assigned, so rows added with addPatnerControlAccount but not yet saved
		// are dropped.
		patnerControlAccountList = new ArrayList<PatnerControlAccountCodeEntity>();
		
		// A criteria entity with no fields or operators set is passed to findData, and each result
		// is cast to the mapping entity.
		PatnerControlAccountCodeEntity criteria = new PatnerControlAccountCodeEntity();	
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			List<AbstractEntity> entityList = dataServer.findData(criteria);
			if(entityList != null && entityList.size() > 0) {
				for(AbstractEntity entity : entityList) {
					PatnerControlAccountCodeEntity data = (PatnerControlAccountCodeEntity)entity;
					// A row whose group code matches no account group is still added, without the
					// group name, ID or section.
					GLAccountGroupEntity acctGroup = accountGroupBean.findAccountGroupByAcctCode(data.getGroupAcctCode());
					if(acctGroup != null){
						data.setGroupAcctName(acctGroup.getAccountGroupName());
						data.setAccountGroupID(acctGroup.getAccountGroupID());
						data.setAccountSectionID(acctGroup.getSectionID());
					}
					patnerControlAccountList.add(data);
				}
			}
			// Four choices are built in a fixed order: NONE, CLIENT, AGENT, PFA. Each label is the
			// enum text passed through delimitUnderscorePoints with a space.
			partnerTypeItemList = new ArrayList<SelectItem>();
			SelectItem item = new SelectItem();
			item.setValue(PartnerType.NONE);
			item.setLabel(CommonBean.delimitUnderscorePoints(PartnerType.NONE.toString(), " "));
			partnerTypeItemList.add(item);
			
			item = new SelectItem();
			item.setValue(PartnerType.CLIENT);
			item.setLabel(CommonBean.delimitUnderscorePoints(PartnerType.CLIENT.toString(), " "));
			partnerTypeItemList.add(item);
			
			item = new SelectItem();
			item.setValue(PartnerType.AGENT);
			item.setLabel(CommonBean.delimitUnderscorePoints(PartnerType.AGENT.toString(), " "));
			partnerTypeItemList.add(item);
			
			item = new SelectItem();
			item.setValue(PartnerType.PFA);
			item.setLabel(CommonBean.delimitUnderscorePoints(PartnerType.PFA.toString(), " "));
			partnerTypeItemList.add(item);			
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");	
		}
	}
	
	public String loadPatnerControlAccountList() {
		// A reload happens only when the list is null or empty, so a filled list, including any
		// unsaved rows, is kept as it is.
		if(patnerControlAccountList == null || patnerControlAccountList.size() == 0) {
			reloadPatnerControlAccountList();
		}
		return "";
	}	
	
	/**
	 * Validates the form entity and places it in the list. Nothing reaches the database until
	 * savePatnerControlAccountList runs.
	 */
	public String addPatnerControlAccount() {
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null) {
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		
		// The partner type is checked before the group, so a form missing both reports only the
		// partner type.
		if(patnerControlAccount.getPartnerType() == PartnerType.NONE){
			applicationMessageBean.insertMessage("Select a Partner type", "error-mssg");	
			return "";
		}
		if(patnerControlAccount.getAccountGroupID() == 0){
			applicationMessageBean.insertMessage("Select an Account Group for the Partner type", "error-mssg");	
			return "";
		}
		
		// The group code and name are copied from the group with the chosen ID. If no group has
		// that ID, the entity keeps whatever code and name it already held.
		GLAccountGroupEntity acctGroup = accountGroupBean.findAccountGroupByID(patnerControlAccount.getAccountGroupID());
		if(acctGroup != null){
			patnerControlAccount.setGroupAcctCode(acctGroup.getAccountCode());
			patnerControlAccount.setGroupAcctName(acctGroup.getAccountGroupName());
		}
		// Whether the entry is already present is decided by the entity's equals. A match is
		// replaced in place, keeping its position and its stored ID.
		if(!patnerControlAccountList.contains(patnerControlAccount)) {
			patnerControlAccountList.add(patnerControlAccount);
		} else {
			int index = patnerControlAccountList.indexOf(patnerControlAccount);
			// Carrying over the stored ID makes the save update the existing row instead of
			// inserting a duplicate. For example, if the list row has ID 12 and the matching form
			// entity has ID 0, the form entity gets 12 and updateData is used.
			patnerControlAccount.setPartnerAccountCodeID(patnerControlAccountList.get(index).getPartnerAccountCodeID());
			patnerControlAccountList.set(index, patnerControlAccount);
		}
		
		// A new form entity is assigned so that later edits do not change the list element just
		// added.
		patnerControlAccount = new PatnerControlAccountCodeEntity();
		return "";
	}
	
	public String savePatnerControlAccountList(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// The application-scoped property bean supplies the ID for each new row.
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if(appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		// Collects the rows given an ID during this attempt, so a failure can reset exactly those
		// rows.
		List<PatnerControlAccountCodeEntity> newRows = new ArrayList<PatnerControlAccountCodeEntity>();
		// All inserts and updates share one transaction, so one failing row rolls back the whole
		// list.
		dataServer.beginTransaction();
		try {
			for(PatnerControlAccountCodeEntity partnerAcct : patnerControlAccountList){
				if(partnerAcct.getPartnerAccountCodeID() == 0) {					
					// The property value is parsed as an int. A non-numeric value throws
					// NumberFormatException, which is caught by the general handler below and
					// rolls the transaction back.
					int partnerAccountCodeID = Integer.parseInt(appPropBean.getValue("partnr_gl_grp_act_cod_key_id", "1", true));
					// The ID is set before saveData and is cleared again if the transaction
					// fails.
					partnerAcct.setPartnerAccountCodeID(partnerAccountCodeID);
					// The row is recorded before saveData, so its ID is also reset if saveData
					// itself throws.
					newRows.add(partnerAcct);
					dataServer.setSelectedTnsName("finultimatePU");
					dataServer.saveData(partnerAcct);
				} else {				
					dataServer.setSelectedTnsName("finultimatePU");
					dataServer.updateData(partnerAcct);
				}
			}
			// The success message appears only after every row is written and the transaction ends
			// without an exception.
			dataServer.endTransaction();
			applicationMessageBean.insertMessage("Partner Type Account Group Mapping has been saved", "success-mssg");	
		} catch(SQLException ex) {
			dataServer.rollbackTransaction();
			for(PatnerControlAccountCodeEntity newRow : newRows) newRow.setPartnerAccountCodeID(0);
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");	
			ex.printStackTrace();
		} catch(Exception ex) {
			dataServer.rollbackTransaction();
			for(PatnerControlAccountCodeEntity newRow : newRows) newRow.setPartnerAccountCodeID(0);
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");	
			ex.printStackTrace();
		}
		return "";
	}
	
	public String findPatnerControlAccountByCriteria() {
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		// The list is emptied first, so an early return, or a form with neither group nor partner
		// type, leaves an empty list. For example, group ID 0 and type NONE give hasCriteria false
		// and no query.
		patnerControlAccountList.clear();
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null) {
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		boolean hasCriteria = false;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		PatnerControlAccountCodeEntity criteria = new PatnerControlAccountCodeEntity();
		// The operator object holds a comparison for each field. Only fields given "=" below act
		// as filters.
		criteria.setQueryOperators(new AccountTransactionFieldOperator());
		
		// A chosen group filters on both its ID and its account code.
		if(patnerControlAccount.getAccountGroupID() > 0) {
			((AccountTransactionFieldOperator)criteria.getQueryOperators()).setAccountGroupID("=");
			criteria.setAccountGroupID(patnerControlAccount.getAccountGroupID());
			GLAccountGroupEntity selectedGroup = accountGroupBean.findAccountGroupByID(patnerControlAccount.getAccountGroupID());
			// No mapping can name a group that is not found, so the list stays empty.
			if(selectedGroup == null) return "";
			criteria.setGroupAcctCode(selectedGroup.getAccountCode());
			hasCriteria = true;
		}
		if (!patnerControlAccount.getPartnerType().equals(PartnerType.NONE)) { 
			((AccountTransactionFieldOperator)criteria.getQueryOperators()).setPartnerType("=");
			criteria.setPartnerType(patnerControlAccount.getPartnerType());
			hasCriteria = true;
		}
		try {
			if(hasCriteria) {
				// Results get the same group name, ID and section as in
				// reloadPatnerControlAccountList.
				List<AbstractEntity> entityList = dataServer.findData(criteria);
				PatnerControlAccountCodeEntity partnerAcct = null;	
				for(AbstractEntity entity : entityList) {
					partnerAcct = (PatnerControlAccountCodeEntity)entity;
					GLAccountGroupEntity acctGroup = accountGroupBean.findAccountGroupByAcctCode(partnerAcct.getGroupAcctCode());
					if(acctGroup != null){
						partnerAcct.setGroupAcctName(acctGroup.getAccountGroupName());
						partnerAcct.setAccountGroupID(acctGroup.getAccountGroupID());
						partnerAcct.setAccountSectionID(acctGroup.getSectionID());
					}
					patnerControlAccountList.add(partnerAcct);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}
	
	/**
	 * Only the form is reset. A list row that the form was sharing stays in the list unchanged.
	 */
	public String clearPatnerControlAccount() {
		patnerControlAccount = new PatnerControlAccountCodeEntity();
		return "";
	}
	
	public void patnerControlAccountSelected(ValueChangeEvent vce){
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		// The row index comes from the event, and the form becomes that list element itself, not a
		// copy.
		patnerControlAccount = patnerControlAccountList.get(rowIndex);
		
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null) {
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		
		GLAccountChartBean accountChartBean = (GLAccountChartBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class);
		if(accountChartBean == null) {
			accountChartBean = new GLAccountChartBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountChartBean}", GLAccountChartBean.class, accountChartBean);
		}
		
		// Loads the group choices for the row's section and the account choices for its group, so
		// the dependent inputs match the selected row.
		accountGroupBean.loadDRSectionGroupItems(patnerControlAccount.getAccountSectionID());
		accountChartBean.loadDRGroupAccountItems(patnerControlAccount.getAccountGroupID());
		CommonBean.deselectOtherItems(patnerControlAccount, patnerControlAccountList );
	}
	
	/**
	 * Searches the list in order and returns the first row with the ID, or null if none has it.
	 * Searching for 0 returns the first unsaved row.
	 */
	public PatnerControlAccountCodeEntity findPatnerControlAccountByID(int patnerGLGroupAccountID) {
		PatnerControlAccountCodeEntity entity = null;
		for(PatnerControlAccountCodeEntity partnerAcct : patnerControlAccountList){
			if(partnerAcct.getPartnerAccountCodeID() == patnerGLGroupAccountID){
				entity = partnerAcct;
				break;
			}
		}
		
		return entity;
	}
	
	/**
	 * Returns the first row in list order whose partner type is the same constant, or null if none
	 * matches.
	 */
	public PatnerControlAccountCodeEntity findPatnerControlAccountByPartnerType(PartnerType partnerType) {
		PatnerControlAccountCodeEntity entity = null;
		for(PatnerControlAccountCodeEntity partnerAcct : patnerControlAccountList){
			if(partnerAcct.getPartnerType() == partnerType){
				entity = partnerAcct;
				break;
			}
		}
		
		return entity;
	}
	
	public PatnerControlAccountCodeEntity getPatnerControlAccount() {
		return patnerControlAccount;
	}
	public void setPatnerControlAccount(PatnerControlAccountCodeEntity patnerControlAccount) {
		this.patnerControlAccount = patnerControlAccount;
	}
	/**
	 * Returns the bean's own list, so changes made through the view affect the rows that save
	 * writes.
	 */
	public List<PatnerControlAccountCodeEntity> getPatnerControlAccountList() {
		return patnerControlAccountList;
	}
	public void setPatnerControlAccountList(
			List<PatnerControlAccountCodeEntity> patnerControlAccountList) {
		this.patnerControlAccountList = patnerControlAccountList;
	}

	public List<SelectItem> getPartnerTypeItemList() {
		return partnerTypeItemList;
	}

	/**
	 * Replaces the partner type choices that reloadPatnerControlAccountList would otherwise build.
	 */
	public void setPartnerTypeItemList(List<SelectItem> partnerTypeItemList) {
		this.partnerTypeItemList = partnerTypeItemList;
	}

}
