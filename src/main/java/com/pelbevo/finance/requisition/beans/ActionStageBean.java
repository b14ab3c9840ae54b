/*
 * Session-scoped JSF bean that holds the pay-requisition approval steps and approval limits in
 * memory, builds the menus and tables that edit them, and writes them through the remote finance
 * persistence manager. The constructor loads action stages, then steps, then limits, then the
 * approved-state ID, and that order matters because limits take their descriptions from loaded
 * steps and the approved ID comes from the last sorted step. Edits work on the form objects
 * payReqApprovalStep and payReqApprovalLimit. The add actions merge those into the lists, and the
 * save actions write whole lists in one transaction each. The step menu carries officer keys (step
 * ID times 100), which the limit form converts back to step IDs. Lookup methods return copies, and
 * requisitionIsApproved checks a cached set of requisition numbers.
 */
package com.pelbevo.finance.requisition.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.requisition.entities.ActionStageEntity;
import com.pelbevo.finance.requisition.entities.ApprovalLimitEntity;
import com.pelbevo.finance.requisition.entities.ApprovalStepEntity;
import com.pelbevo.finance.requisition.entities.ApprovedRequisitionNumber;
import com.pelbevo.finance.requisition.entities.AuthorizationType;
import com.pelbevo.finance.requisition.entities.RequisitionFlowStateEntity;
import com.pelbevo.finance.requisition.entities.WorkFlowType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

@ManagedBean(name = "actionStageBean")
@SessionScoped
public class ActionStageBean implements Serializable {
	/**
	 * Stage menu items, with stage ID as value and stage description as label, filled once by
	 * loadActionStage.
	 */
	private List<SelectItem> actionStageItemList;
	/**
	 * Step menu for the limit form, valued by officer key and not by step ID.
	 */
	private List<SelectItem> payReqStepItemList;
	/**
	 * Next-step menu, valued by plain step ID, built alongside payReqStepItemList from the same
	 * steps.
	 */
	private List<SelectItem> payReqNextStepItemList;
	/**
	 * The two authorization-type choices, built in the constructor and never reloaded.
	 */
	private List<SelectItem> authorityTypeItemList;
	/**
	 * Step currently bound to the edit form, either the listed object itself after a row select or
	 * a fresh entity after add or delete.
	 */
	private ApprovalStepEntity payReqApprovalStep;
	/**
	 * Limit currently bound to the edit form; after a row select it is a copy whose step ID has
	 * been scaled to an officer key.
	 */
	private ApprovalLimitEntity payReqApprovalLimit;
	/**
	 * Master step list, sorted ascending by step ID on load, which the first/last-step lookups
	 * rely on.
	 */
	private List<ApprovalStepEntity> payReqApprovalStepList;
	/**
	 * Master limit list, kept in load order; the amount lookups scan it in this order.
	 */
	private List<ApprovalLimitEntity> payReqApprovalLimitList;
	/**
	 * Limits shown in the table, filtered by the step menu and sorted by step ID.
	 */
	private List<ApprovalLimitEntity> selectedPayReqApprovalLimitList;
	/**
	 * Flow-state ID that marks a requisition as approved: one past the highest step ID.
	 */
	private int payReqApprovedApprovalStepID;
	/**
	 * Cached requisition numbers found in the approved state; filled lazily and reloaded only when
	 * empty.
	 */
	private List<ApprovedRequisitionNumber> approvedRequisitionNumberList;

	public ActionStageBean() {
		actionStageItemList = new ArrayList<SelectItem>();
		payReqApprovalStepList = new ArrayList<ApprovalStepEntity>();
		payReqApprovalLimitList = new ArrayList<ApprovalLimitEntity>();
		payReqStepItemList = new ArrayList<SelectItem>();
		payReqNextStepItemList =  new ArrayList<SelectItem>();
		authorityTypeItemList = new ArrayList<SelectItem>();
		payReqApprovalStep = new ApprovalStepEntity();
		payReqApprovalLimit = new ApprovalLimitEntity();
		selectedPayReqApprovalLimitList = new ArrayList<ApprovalLimitEntity>();
		approvedRequisitionNumberList = new ArrayList<ApprovedRequisitionNumber>();
		SelectItem item = new SelectItem();
		item.setValue(AuthorizationType.INTERNAL);
		item.setLabel(AuthorizationType.INTERNAL.toString());
		authorityTypeItemList.add(item);
		item = new SelectItem();
		item.setValue(AuthorizationType.EXTERNAL);
		item.setLabel(AuthorizationType.EXTERNAL.toString());
		authorityTypeItemList.add(item);
		// Steps must be loaded before limits, because loadApprovalLimitList looks up each limit's
		// step description, and before loadApprovedActionSteps, which reads the last sorted step.
		loadActionStage();
		loadApprovalStepList(WorkFlowType.PAY_REQ_FLOW_TYPE);
		loadApprovalLimitList(WorkFlowType.PAY_REQ_FLOW_TYPE);
		loadApprovedActionSteps();
	}
	
	public void actionStepSelected(ValueChangeEvent vce){
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		// The row's own list entry becomes the form object, so field edits change the list entry
		// directly, unlike limits, which are edited as a copy.
		payReqApprovalStep = payReqApprovalStepList.get(rowIndex);
		CommonBean.deselectOtherItems(payReqApprovalStep, payReqApprovalStepList);		
	}
	
	public String addActionStep(){
		// Each action fetches the request-scoped message bean and creates and registers one if the
		// request has none, so later calls in the same request share it.
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
								getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}	
		applicationMessageBean.insertMessage("", "");	
		// A blank or whitespace-only description stops the add, and the form keeps its values.
		if(payReqApprovalStep.getApprovalDesc() == null || payReqApprovalStep.getApprovalDesc().trim().isEmpty()){			
			applicationMessageBean.insertMessage("Specify Approval Step Name", "error-mssg");
			return "";
		}
		// the officer key is the step ID scaled by 100
		payReqApprovalStep.setApprovalOfficerKey(payReqApprovalStep.getApprovalStepID() * 100);
		// The integer flag from the form becomes the boolean: 1 gives true and any other value
		// gives false.
		payReqApprovalStep.setApproveForLowerOffices(payReqApprovalStep.getApproveForLowerOfficesInt() == 1);			
		// Match and replacement use ApprovalStepEntity.equals. A matching entry is replaced in
		// place, and anything else is appended; nothing is stored until saveActionStepList runs.
		if(!payReqApprovalStepList.contains(payReqApprovalStep)){				
			payReqApprovalStepList.add(payReqApprovalStep);				
		}else{
			int index = payReqApprovalStepList.indexOf(payReqApprovalStep);
			payReqApprovalStepList.set(index, payReqApprovalStep);			
		}
		// A fresh entity clears the form so the next add cannot overwrite the step just listed.
		payReqApprovalStep = new ApprovalStepEntity();
		return "";
	}
	
	public String deleteActionStep(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.
						locateFinancePersistenceManager();	
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
								getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}	
		applicationMessageBean.insertMessage("", "");	
		// A step not found in the list is not deleted, but the form is still reset below.
		if(payReqApprovalStepList.contains(payReqApprovalStep)){				
			// Activated steps are refused before any database call; the early return also leaves
			// the form selection in place.
			if(payReqApprovalStep.isActivated()){
				applicationMessageBean.insertMessage("This Item has been Activated. Deletion of Activated Items is not allowed", "error-mssg");
				return "";
			}	
			// The delete criteria carry only the step ID, so the deletion is keyed by that ID
			// alone.
			ApprovalStepEntity criteria = new ApprovalStepEntity();
			criteria.setApprovalStepID(payReqApprovalStep.getApprovalStepID());			
			try{
				dataServer.beginTransaction();				
				dataServer.deleteData(criteria);
				dataServer.endTransaction();
				// Reloading after commit rebuilds the step list and both step menus from the
				// store, so the limit form no longer offers the deleted step.
				reloadApprovalStepList();
				applicationMessageBean.insertMessage("Approval Step has been deleted", "success-mssg");	
				payReqApprovalStepList.remove(payReqApprovalStep);
			}catch(Exception ex){		
				dataServer.rollbackTransaction();
				applicationMessageBean.insertMessage("An error occured" + ex.getMessage(), "error-mssg");	
				ex.printStackTrace();
			}
		}
		payReqApprovalStep = new ApprovalStepEntity();
		return "";
	}
	
	public String saveActionStepList(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.
						locateFinancePersistenceManager();
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
								getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}	
		applicationMessageBean.insertMessage("", "");	
		List<AbstractEntity> entityList = null;
		dataServer.beginTransaction();
		try{			
			// All steps are written in one transaction: each is looked up by ID, updated if a row
			// exists, otherwise saved as new; any exception rolls back the whole batch.
			for(ApprovalStepEntity actionStep: payReqApprovalStepList){
				ApprovalStepEntity criteria = new ApprovalStepEntity();
				criteria.setApprovalStepID(actionStep.getApprovalStepID());
				entityList = dataServer.findData(criteria);
				if(entityList.size() > 0){
					dataServer.updateData(actionStep);
				}else{
					dataServer.saveData(actionStep);
				}
			}	
			dataServer.endTransaction();	
			// The reload runs only after a successful commit, so the menus show stored values,
			// including officer keys and flags as saved.
			reloadApprovalStepList();
			applicationMessageBean.insertMessage("Action Step has been saved", "success-mssg");	
		} catch (SQLException ex) {			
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

	public void approvalStepMenuSelected(ValueChangeEvent vce) {
		if (vce != null && vce.getNewValue() != null) {
			// The menu value is an officer key. Values of 0 or more filter by that step, -1 shows
			// every limit, and a value below -1 leaves the current list unchanged; a non-numeric
			// value makes parseInt throw.
			int officerKey = Integer.parseInt(vce.getNewValue().toString());
			if (officerKey > -1) {
				selectedPayReqApprovalLimitList = new ArrayList<ApprovalLimitEntity>();
				// The step is found by officer key, but limits are matched on the plain step ID:
				// key 300 finds the step with ID 3, then limits with step ID 3.
				ApprovalStepEntity appStep = findPayReqApprovalStepByOfficerKey(officerKey);
				if (appStep != null) {
					for (ApprovalLimitEntity appLimit : payReqApprovalLimitList) {
						if (appLimit.getApprovalStepID() == appStep.getApprovalStepID()) {
							selectedPayReqApprovalLimitList.add(appLimit);
						}
					}
				}
			} else if (officerKey == -1) {
				selectedPayReqApprovalLimitList = new ArrayList<ApprovalLimitEntity>();
				for (ApprovalLimitEntity appLimit : payReqApprovalLimitList) {
					selectedPayReqApprovalLimitList.add(appLimit);
				}
			}
			// Sorting runs for every branch, ordering the shown limits by ascending step ID.
			Collections.sort(selectedPayReqApprovalLimitList, new Comparator<ApprovalLimitEntity>(){				
				@Override
				public int compare(ApprovalLimitEntity o1, ApprovalLimitEntity o2) {					
					return o1.getApprovalStepID() - o2.getApprovalStepID();
				}				
			});
		}
	}	
	
	public void approvalLimitSelected(ValueChangeEvent vce){
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		// The form edits a copy, so the listed limit keeps its step ID until addApprovalLimit
		// puts the copy in its place.
		payReqApprovalLimit = (ApprovalLimitEntity) selectedPayReqApprovalLimitList.get(rowIndex).cloneEntity();
		// scale the step ID up to the officer key used by the step menu
		if(payReqApprovalLimit.getApprovalStepID() < 100){
			payReqApprovalLimit.setApprovalStepID(payReqApprovalLimit.getApprovalStepID() * 100);
		}
		// The final-step flag is derived for the form: a next step of -1 sets it to 1, and a next
		// step of 0 or more sets it to 0. For example, next step 4 gives flag 0; values below -1
		// leave the copied flag as it was.
		if(payReqApprovalLimit.getNextApprovalStepID() > -1){
			payReqApprovalLimit.setFinalStepFlag(0);
		}else if(payReqApprovalLimit.getNextApprovalStepID() == -1){
			payReqApprovalLimit.setFinalStepFlag(1);
		}
		// Called with the copy rather than the list entry, so any matching done inside depends on
		// how entities compare.
		CommonBean.deselectOtherItems(payReqApprovalLimit, selectedPayReqApprovalLimitList);
	}
	
	public String addApprovalLimit(){
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
								getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}	
		applicationMessageBean.insertMessage("", "");			
		// The step ID here still holds the officer key chosen in the menu, so a value below 1
		// means no step was picked.
		if((payReqApprovalLimit.getApprovalStepID() < 1) ||
				(payReqApprovalLimit.getActionStepImageFileName() == null ||
				payReqApprovalLimit.getActionStepImageFileName().trim().isEmpty())){			
			applicationMessageBean.insertMessage("Specify Approval Step and Action Step Image File", "error-mssg");
			return "";
		}
		// convert the selected officer key back to the step ID
		payReqApprovalLimit.setApprovalStepID(payReqApprovalLimit.getApprovalStepID() / 100);
		// Flag 1 marks the last step with next step -1. With flag 0 and no next step chosen (0),
		// the next step defaults to the following ID: step 3 gets next step 4. An explicitly
		// chosen next step is kept.
		if(payReqApprovalLimit.getFinalStepFlag() == 1){
			payReqApprovalLimit.setNextApprovalStepID(-1);
		}else if(payReqApprovalLimit.getFinalStepFlag() == 0){
			if(payReqApprovalLimit.getNextApprovalStepID() == 0){
				payReqApprovalLimit.setNextApprovalStepID(payReqApprovalLimit.getApprovalStepID() + 1);
			}
		}
		// Membership uses ApprovalLimitEntity.equals. A new limit goes into both the master and
		// the shown list; a matching one is replaced in both, which is how an edited copy from
		// approvalLimitSelected takes its original's place.
		if(!payReqApprovalLimitList.contains(payReqApprovalLimit)){
			selectedPayReqApprovalLimitList.add(payReqApprovalLimit);
			payReqApprovalLimitList.add(payReqApprovalLimit);			
		}else{
			int index = payReqApprovalLimitList.indexOf(payReqApprovalLimit);
			payReqApprovalLimitList.set(index, payReqApprovalLimit);	
			index = selectedPayReqApprovalLimitList.indexOf(payReqApprovalLimit);
			selectedPayReqApprovalLimitList.set(index, payReqApprovalLimit);	
		}
		payReqApprovalLimit = new ApprovalLimitEntity();
		return "";
	}
	
	public String deleteApprovalLimit(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.
						locateFinancePersistenceManager();	
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
								getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");	
		// Only limits present in the master list are deleted; activated ones are refused and the
		// form is left as selected.
		if(payReqApprovalLimitList.contains(payReqApprovalLimit)){				
			if(payReqApprovalLimit.isActivated()){
				applicationMessageBean.insertMessage("This Item has been Activated. Deletion of Activated Items is not allowed", "error-mssg");
				return "";
			}	
			ApprovalLimitEntity criteria = new ApprovalLimitEntity();
			// The delete is keyed by the limit ID alone.
			criteria.setApprovalLimitID(payReqApprovalLimit.getApprovalLimitID());			
			try{
				dataServer.beginTransaction();				
				dataServer.deleteData(criteria);
				dataServer.endTransaction();
				applicationMessageBean.insertMessage("Approval Limit has been deleted", "success-mssg");	
				// The in-memory lists are updated only after the commit succeeds; a failed delete
				// rolls back and leaves both lists unchanged.
				payReqApprovalLimitList.remove(payReqApprovalLimit);
				if(selectedPayReqApprovalLimitList.contains(payReqApprovalLimit)){
					selectedPayReqApprovalLimitList.remove(payReqApprovalLimit);
				}
			}catch(Exception ex){		
				dataServer.rollbackTransaction();
				applicationMessageBean.insertMessage("An error occured" + ex.getMessage(), "error-mssg");	
				ex.printStackTrace();
			}
		}
		payReqApprovalLimit = new ApprovalLimitEntity();
		return "";
	}
	
	public String saveApprovalLimitList(){
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.
						locateFinancePersistenceManager();
		// The persistence manager is pointed at the finultimatePU unit before the transaction
		// begins.
		dataServer.setSelectedTnsName("finultimatePU");
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
								getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}	
		applicationMessageBean.insertMessage("", "");	
		// The session-scoped property bean supplies new limit IDs, and one is created and
		// registered if the session has none.
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext(
	    		"#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
    	if(appPropBean == null){
    		appPropBean = new ApplicationPropertyBean();
    		CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
    	}
    	int approvalLimitId = 0;
		ApprovalLimitEntity criteria = null;
		List<AbstractEntity> entityList = null;
		dataServer.beginTransaction();
		try{			
			// Limits with an ID above 0 are looked up and updated if a row exists; the rest get a
			// new ID from the approval_limit_id property and are saved as new rows, all inside one
			// transaction.
			for(ApprovalLimitEntity actionLimit: payReqApprovalLimitList){
				approvalLimitId = actionLimit.getApprovalLimitID();
				if(approvalLimitId > 0){
					criteria = new ApprovalLimitEntity();
					criteria.setApprovalLimitID(actionLimit.getApprovalLimitID());
					entityList = dataServer.findData(criteria);
				}				
				if((entityList != null) && (entityList.size() > 0)){
					dataServer.updateData(actionLimit);
				}else{
					approvalLimitId = Integer.parseInt(appPropBean.getValue("approval_limit_id", "1", true));
					actionLimit.setApprovalLimitID(approvalLimitId);
					dataServer.saveData(actionLimit);
				}
				// Resetting is required because a limit with ID 0 skips the lookup; without it,
				// that limit would see the previous limit's result and be updated instead of
				// saved.
				entityList = null;
			}	
			dataServer.endTransaction();	
			applicationMessageBean.insertMessage("Approval Limit has been saved", "success-mssg");	
		} catch (SQLException ex) {			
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
	
	private void loadApprovedActionSteps(){
		try{
			// After the sort in loadApprovalStepList the last step has the highest ID, so steps 1
			// to 5 give an approved-state ID of 6. An empty step list throws here; that is caught
			// and leaves the field at 0.
			int lastAppStepID = (getPayReqLastApprovalStep().getApprovalStepID());
			lastAppStepID += 1;
			setPayReqApprovedApprovalStepID(lastAppStepID);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Loads the approved numbers on first use. The check then depends on how
	 * ApprovedRequisitionNumber defines equals, since only the requisition number is set on the
	 * probe.
	 */
	public boolean requisitionIsApproved(String requisitionNumber){
		loadApprovedLossesAndReqList();
		ApprovedRequisitionNumber reqNum = new ApprovedRequisitionNumber();
		reqNum.setRequisitionNumber(requisitionNumber);
		if(getApprovedRequisitionNumberList().contains(reqNum)){
			return true;
		}
		return false;
	}
	
	private void loadApprovedLossesAndReqList(){
		// The query runs only when the cache is null or empty, so if nothing is approved yet,
		// every call queries again.
		if(((approvedRequisitionNumberList == null) || (approvedRequisitionNumberList.size() == 0))){
			approvedRequisitionNumberList = new ArrayList<ApprovedRequisitionNumber>();
			RequisitionFlowStateEntity reqFlowStateCriteria = new RequisitionFlowStateEntity();
			// The criteria select flow states whose state ID equals the approved-state ID computed
			// at construction.
			reqFlowStateCriteria.setApprovalStateID(getPayReqApprovedApprovalStepID());
			List<AbstractEntity> baseReqFlowStateList = null;
			try {
				FinultimatePersistenceRemote dataServer = FinanceServiceLocator
				.			locateFinancePersistenceManager();
				baseReqFlowStateList = dataServer.findData(reqFlowStateCriteria);
				ApprovedRequisitionNumber reqNumber = null; 
				for(AbstractEntity baseReqFlowState: baseReqFlowStateList){
					reqNumber = new ApprovedRequisitionNumber();
					reqNumber.setRequisitionNumber(((RequisitionFlowStateEntity)baseReqFlowState).getRequisitionNumber());
					// A requisition can have several rows in that state, and duplicates are
					// skipped so each number appears once.
					if(!approvedRequisitionNumberList.contains(reqNumber)){
						approvedRequisitionNumberList.add(reqNumber);
					}
				}
			} catch (Exception ex) {				
				ex.printStackTrace();
			}			
		}
	}
	
	public void loadActionStage() {
		// Loads only into an empty list, so later calls keep the first result; a failed query is
		// printed and leaves the list empty.
		if(getActionStageItemList().size() == 0){
			ActionStageEntity criteria = new ActionStageEntity();
			List<AbstractEntity> baseActionStageList = null;
			try {
				FinultimatePersistenceRemote dataServer = FinanceServiceLocator
				.			locateFinancePersistenceManager();
				baseActionStageList = dataServer.findData(criteria);
				SelectItem actionStageItem = null; 
				for(AbstractEntity baseActionStage: baseActionStageList){
					actionStageItem = new SelectItem();
					actionStageItem.setValue(((ActionStageEntity)baseActionStage).getStageID());
					actionStageItem.setLabel(((ActionStageEntity)baseActionStage).getStageDesc());
					getActionStageItemList().add(actionStageItem);
				}
			} catch (Exception ex) {				
				ex.printStackTrace();
			}
		}		
	}
	
	public void loadApprovalStepList(WorkFlowType wfType){
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
				getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}	
		// Blanks the message before loading; an exception during the load replaces it with the
		// error text.
		applicationMessageBean.insertMessage("", "");	
		try{
			// A non-empty list skips the whole load, so callers that want fresh data must clear
			// the list and both step menus first, as reloadApprovalStepList does.
			if(getPayReqApprovalStepList().size() == 0){
				ApprovalStepEntity criteria = new ApprovalStepEntity();
				// Only the pay-requisition type sets a workflow filter. For any other type the
				// query runs, but its results are neither kept nor turned into menu items.
				if(wfType == WorkFlowType.PAY_REQ_FLOW_TYPE){
					criteria.setWorkflowType(WorkFlowType.PAY_REQ_FLOW_TYPE.ordinal());
				}
				FinultimatePersistenceRemote dataServer = FinanceServiceLocator
				.locateFinancePersistenceManager();
				List<AbstractEntity> baseApprovalStepList = dataServer.findData(criteria);
				ApprovalStepEntity stepEntity = null;
				if(wfType == WorkFlowType.PAY_REQ_FLOW_TYPE){
					payReqApprovalStepList = new ArrayList<ApprovalStepEntity>();
					for(AbstractEntity entity: baseApprovalStepList){
						entity.intializeOperatorsList();
						stepEntity = (ApprovalStepEntity)entity;
						// Converts the stored integer flag to the boolean the page binds to, as
						// addActionStep does.
						stepEntity.setApproveForLowerOffices(stepEntity.getApproveForLowerOfficesInt() == 1);
						if(stepEntity.getWorkflowType() == WorkFlowType.PAY_REQ_FLOW_TYPE.ordinal()){
							stepEntity.setWorkflowTypeDesc(WorkFlowType.PAY_REQ_FLOW_TYPE);
						}
						payReqApprovalStepList.add(stepEntity);					
					}
					Collections.sort(payReqApprovalStepList, new Comparator<ApprovalStepEntity>(){
						@Override
						public int compare(ApprovalStepEntity o1,
								ApprovalStepEntity o2) {
							// Sorting by step ID here is what makes getPayReqFirstApprovalStep and
							// getPayReqLastApprovalStep return the lowest and highest IDs.
							return o1.getApprovalStepID() - o2.getApprovalStepID();
						}						
					});
				}								
				// Select items are appended; reloadApprovalStepList clears the menus when steps
				// are saved or deleted, so the menus follow the stored steps.
				SelectItem item = null;
				// Each step adds two items with the same label: one valued by officer key for the
				// step menu, and one by step ID for the next-step menu.
				if(wfType == WorkFlowType.PAY_REQ_FLOW_TYPE){	
					for(ApprovalStepEntity step: getPayReqApprovalStepList()){						
						item = new SelectItem();
						item.setValue(step.getApprovalOfficerKey());						
						item.setLabel(step.getApprovalDesc());	
						payReqStepItemList.add(item);

						item = new SelectItem();
						item.setValue(step.getApprovalStepID());						
						item.setLabel(step.getApprovalDesc());	
						payReqNextStepItemList.add(item);
					}						
				}				 
			}
		}catch(Exception ex){
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}		
	}	
	
	/**
	 * Reloads the stored steps and rebuilds both step menus from them.
	 */
	private void reloadApprovalStepList(){
		payReqApprovalStepList.clear();
		payReqStepItemList.clear();
		payReqNextStepItemList.clear();
		loadApprovalStepList(WorkFlowType.PAY_REQ_FLOW_TYPE);
	}
	
	public void loadApprovalLimitList(WorkFlowType wfType){
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.
				getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);	
		if(applicationMessageBean == null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}	
		applicationMessageBean.insertMessage("", "");	
		try{
			// Loads only into an empty master list; the constructor is the caller shown here.
			if(getPayReqApprovalLimitList().size() == 0){
				ApprovalLimitEntity criteria = new ApprovalLimitEntity();
				// The workflow filter is set for pay-requisition and loss types, but only the
				// pay-requisition branch below keeps the results.
				if(wfType == WorkFlowType.PAY_REQ_FLOW_TYPE){
					criteria.setWorkflowType(WorkFlowType.PAY_REQ_FLOW_TYPE.ordinal());
				}else if(wfType == WorkFlowType.LOSS_FLOW_TYPE){
					criteria.setWorkflowType(WorkFlowType.LOSS_FLOW_TYPE.ordinal());
				}
				FinultimatePersistenceRemote dataServer = FinanceServiceLocator
				.locateFinancePersistenceManager();
				List<AbstractEntity> baseApprovalLimitList = dataServer.findData(criteria);
				ApprovalLimitEntity alEntity = null;
				if(wfType == WorkFlowType.PAY_REQ_FLOW_TYPE){
					payReqApprovalLimitList = new ArrayList<ApprovalLimitEntity>();
					for(AbstractEntity entity: baseApprovalLimitList){
						alEntity = (ApprovalLimitEntity)entity;
						// A limit stored with the loss type is labelled as loss, and any other
						// type is labelled as pay requisition.
						if(alEntity.getWorkflowType() == WorkFlowType.LOSS_FLOW_TYPE.ordinal()){
							alEntity.setWorkflowTypeDesc(WorkFlowType.LOSS_FLOW_TYPE);
						}else{
							alEntity.setWorkflowTypeDesc(WorkFlowType.PAY_REQ_FLOW_TYPE);
						}
						// The description comes from the already-loaded step list, so a limit
						// whose step is missing keeps no description.
						ApprovalStepEntity approvalStep = findPayReqApprovalStepByID(alEntity.getApprovalStepID());
						if(approvalStep != null){
							alEntity.setApprovalDesc(approvalStep.getApprovalDesc());
						}
						payReqApprovalLimitList.add(alEntity);
						// Every loaded limit is also appended to the shown list, so the table
						// starts with all limits, sorted by step ID below.
						selectedPayReqApprovalLimitList.add(alEntity);
					}
					Collections.sort(selectedPayReqApprovalLimitList, new Comparator<ApprovalLimitEntity>(){
						@Override
						public int compare(ApprovalLimitEntity o1,
								ApprovalLimitEntity o2) {
							return o1.getApprovalStepID() - o2.getApprovalStepID();
						}						
					});
				}				
			}
		}catch(Exception ex){
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}		
	}
	
	/**
	 * Compares each item's value parsed as an int, scans the whole list without stopping, and
	 * returns the last match or null if none match.
	 */
	public SelectItem findActionStageItemByID(int actionStageID) {
		SelectItem stageItem = null;
		for (SelectItem item : getActionStageItemList()) {			
			if (Integer.parseInt(item.getValue().toString()) == actionStageID) {
				stageItem = item;
			}
		}
		return stageItem;
	}
	
	/**
	 * Returns a copy of the first step with that ID, or null, so changes to the result never reach
	 * the list.
	 */
	public ApprovalStepEntity findPayReqApprovalStepByID(int stepID){
		ApprovalStepEntity appStep = null;
		for(ApprovalStepEntity aStep: getPayReqApprovalStepList()){
			if(aStep.getApprovalStepID() == stepID){
				appStep = cloneApprovalStep(aStep);
				break;
			}
		}
		return appStep;
	}
	
	/**
	 * Matches on officer key, for example 300 for step 3, and returns a copy of the first match or
	 * null.
	 */
	public ApprovalStepEntity findPayReqApprovalStepByOfficerKey(int officerKey){
		ApprovalStepEntity appStep = null;
		for(ApprovalStepEntity aStep: getPayReqApprovalStepList()){
			if(aStep.getApprovalOfficerKey() == officerKey){
				appStep = cloneApprovalStep(aStep);
				break;
			}
		}
		return appStep;
	}
	
	/**
	 * Finds the first step whose authorization type is external in ID order and returns a copy
	 * made by cloneApprovalStep.
	 */
	public ApprovalStepEntity findPayReqApprovalStepByExternalAuthority(){
		ApprovalStepEntity appStep = null;
		for(ApprovalStepEntity aStep: getPayReqApprovalStepList()){
			if(aStep.getAuthorizationType() == AuthorizationType.EXTERNAL){
				appStep = cloneApprovalStep(aStep);
				break;
			}
		}
		return appStep;
	}
	
	/**
	 * Relies on the ID sort, so this is the highest step ID; an empty list makes get throw.
	 */
	public ApprovalStepEntity getPayReqLastApprovalStep(){
		return cloneApprovalStep(getPayReqApprovalStepList().get(getPayReqApprovalStepList().size() - 1));
	}

	/**
	 * Lowest step ID after the sort; an empty list makes get throw.
	 */
	public ApprovalStepEntity getPayReqFirstApprovalStep(){
		return cloneApprovalStep(getPayReqApprovalStepList().get(0));
	}
	
	/**
	 * Scans in master-list order. For step 2 with limits 5000, 20000 and -1 listed in that order,
	 * an amount of 8000 skips 5000 and returns 20000, while 50000 finds no limit at or above it
	 * and falls back to -1. The result is a copy, or null.
	 */
	public ApprovalLimitEntity findPayReqApprovalLimitByStepIDAndAmount(int stepID, double reqAmount){
		ApprovalLimitEntity appLimit = null;
		for(ApprovalLimitEntity aLimit: getPayReqApprovalLimitList()){
			if((aLimit.getApprovalStepID() == stepID) && (aLimit.getApprovalLimit() >= reqAmount)){
				appLimit = cloneApprovalLimit(aLimit);
				break;
			}			
		}
		// fall back to an unlimited (negative) limit for the step
		if(appLimit == null){
			for(ApprovalLimitEntity aLimit: getPayReqApprovalLimitList()){
				if((aLimit.getApprovalStepID() == stepID) && (aLimit.getApprovalLimit() < 0)){
					appLimit = cloneApprovalLimit(aLimit);
					break;
				}	
			}
		}
		return appLimit;
	}
	
	/**
	 * Returns a copy of the first limit for the step in master-list order, whatever its amount or
	 * next step.
	 */
	public ApprovalLimitEntity findPayReqApprovalLimitByStepID(int stepID){
		ApprovalLimitEntity appLimit = null;
		for(ApprovalLimitEntity aLimit: getPayReqApprovalLimitList()){
			if((aLimit.getApprovalStepID() == stepID)){
				appLimit = cloneApprovalLimit(aLimit);
				break;
			}			
		}
		return appLimit;
	}
	
	/**
	 * Picks the limit for the step whose next step equals limitApprovedID, which separates
	 * branches leading from the same step.
	 */
	public ApprovalLimitEntity findPayReqApprovalLimitByStepID(int stepID, int limitApprovedID){
		ApprovalLimitEntity appLimit = null;
		for(ApprovalLimitEntity aLimit: getPayReqApprovalLimitList()){
			if(((aLimit.getApprovalStepID() == stepID) && (aLimit.getNextApprovalStepID() == limitApprovedID))){				
				appLimit = cloneApprovalLimit(aLimit);
				break;
			}			
		}
		return appLimit;
	}
	
	/**
	 * Ignores steps: returns a copy of the first limit in list order that covers the amount or is
	 * negative, so a negative limit early in the list wins over any later one.
	 */
	public ApprovalLimitEntity findPayReqApprovalLimitByAmount(double reqAmount){
		ApprovalLimitEntity appLimit = null;
		for(ApprovalLimitEntity aLimit: getPayReqApprovalLimitList()){
			if((aLimit.getApprovalLimit() >= reqAmount ) || (aLimit.getApprovalLimit() < 0)){
				appLimit = cloneApprovalLimit(aLimit);
				break;
			}			
		}
		return appLimit;
	}

	/**
	 * The copy carries only the fields set below; every other field keeps the value a new
	 * ApprovalStepEntity has.
	 */
	public ApprovalStepEntity cloneApprovalStep(ApprovalStepEntity aStep){
		ApprovalStepEntity appStep = new ApprovalStepEntity();
		appStep.setApprovalDesc(aStep.getApprovalDesc());
		appStep.setApprovalLimit(aStep.getApprovalLimit());
		appStep.setApprovalOfficerKey(aStep.getApprovalOfficerKey());
		appStep.setApprovalStepID(aStep.getApprovalStepID());
		appStep.setApproveForLowerOffices(aStep.isApproveForLowerOffices());
		appStep.setLastApprovalDate(aStep.getLastApprovalDate());
		appStep.setUserNameOfApprovalOfficer(aStep.getUserNameOfApprovalOfficer());
		return appStep;
		
	}

	/**
	 * Copies four fields only. The limit ID is not copied, so a returned copy cannot be used to
	 * update or delete the stored row.
	 */
	public ApprovalLimitEntity cloneApprovalLimit(ApprovalLimitEntity aLimit){
		ApprovalLimitEntity appLimit = new ApprovalLimitEntity();
		appLimit.setActionStepImageFileName(aLimit.getActionStepImageFileName());
		appLimit.setApprovalLimit(aLimit.getApprovalLimit());
		appLimit.setApprovalStepID(aLimit.getApprovalStepID());
		appLimit.setNextApprovalStepID(aLimit.getNextApprovalStepID());
		return appLimit;		
	}
	
	public List<SelectItem> getActionStageItemList() {
		return actionStageItemList;
	}

	public void setActionStageItemList(List<SelectItem> actionStageItemList) {
		this.actionStageItemList = actionStageItemList;
	}

	public List<ApprovalStepEntity> getPayReqApprovalStepList() {
		return payReqApprovalStepList;
	}

	/**
	 * Replacing the list does not rebuild the step menus, which are built only by
	 * loadApprovalStepList.
	 */
	public void setPayReqApprovalStepList(
			List<ApprovalStepEntity> approvalStepList) {
		this.payReqApprovalStepList = approvalStepList;
	}

	public List<ApprovalLimitEntity> getPayReqApprovalLimitList() {
		return payReqApprovalLimitList;
	}

	public void setPayReqApprovalLimitList(
			List<ApprovalLimitEntity> approvalLimitList) {
		this.payReqApprovalLimitList = approvalLimitList;
	}

	public List<SelectItem> getPayReqStepItemList() {
		return payReqStepItemList;
	}

	public void setPayReqStepItemList(List<SelectItem> payReqStepItemList) {
		this.payReqStepItemList = payReqStepItemList;
	}

	public int getPayReqApprovedApprovalStepID() {
		return payReqApprovedApprovalStepID;
	}

	public void setPayReqApprovedApprovalStepID(int payReqApprovedApprovalStep) {
		this.payReqApprovedApprovalStepID = payReqApprovedApprovalStep;
	}

	public List<ApprovedRequisitionNumber> getApprovedRequisitionNumberList() {
		return approvedRequisitionNumberList;
	}

	/**
	 * Setting null or an empty list makes the next requisitionIsApproved call query the store
	 * again.
	 */
	public void setApprovedRequisitionNumberList(
			List<ApprovedRequisitionNumber> approvedRequisitionNumberList) {
		this.approvedRequisitionNumberList = approvedRequisitionNumberList;
	}

	public ApprovalStepEntity getPayReqApprovalStep() {
		return payReqApprovalStep;
	}

	/**
	 * Whatever is set here is the object addActionStep merges and deleteActionStep removes.
	 */
	public void setPayReqApprovalStep(ApprovalStepEntity payReqApprovalStep) {
		this.payReqApprovalStep = payReqApprovalStep;
	}

	public ApprovalLimitEntity getPayReqApprovalLimit() {
		return payReqApprovalLimit;
	}

	/**
	 * addApprovalLimit expects this object's step ID to be an officer key, because it divides it
	 * by 100.
	 */
	public void setPayReqApprovalLimit(ApprovalLimitEntity payReqApprovalLimit) {
		this.payReqApprovalLimit = payReqApprovalLimit;
	}

	public List<ApprovalLimitEntity> getSelectedPayReqApprovalLimitList() {
		return selectedPayReqApprovalLimitList;
	}

	/**
	 * Replaces the table's rows; approvalLimitSelected indexes into this list by row, so it must
	 * match what the table shows.
	 */
	public void setSelectedPayReqApprovalLimitList(
			List<ApprovalLimitEntity> selectedPayReqApprovalLimitList) {
		this.selectedPayReqApprovalLimitList = selectedPayReqApprovalLimitList;
	}

	public List<SelectItem> getPayReqNextStepItemList() {
		return payReqNextStepItemList;
	}

	public void setPayReqNextStepItemList(
			List<SelectItem> payReqNextStepItemList) {
		this.payReqNextStepItemList = payReqNextStepItemList;
	}

	public List<SelectItem> getAuthorityTypeItemList() {
		return authorityTypeItemList;
	}

	public void setAuthorityTypeItemList(List<SelectItem> authorityTypeItemList) {
		this.authorityTypeItemList = authorityTypeItemList;
	}		
}
