/*
 * Builds and reads the approval history of payment requisitions as they move through numbered
 * approval steps. The query methods fill a RequisitionFlowStateEntity criteria object with an
 * approval-state ID and a comparison operator. They fetch the matches from the remote finance
 * persistence manager, mark each row current or not from its flag, and sort the rows by approval
 * state. loadRequisitionFlowState attaches fetched states and their steps to a requisition and
 * decides whether it belongs in a user's list. The create methods append a new current state whose
 * ID is read from the flow-state serial property. Many methods look up the session's
 * ActionStageBean, ApplicationPropertyBean or UserManagerBean, usually creating and registering
 * one when it is absent.
 */
package com.pelbevo.finance.requisition.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.money.Money;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.field.operators.WorkflowStateFieldOperators;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.requisition.entities.ApprovalLimitEntity;
import com.pelbevo.finance.requisition.entities.ApprovalStepEntity;
import com.pelbevo.finance.requisition.entities.PaymentRequisitionEntity;
import com.pelbevo.finance.requisition.entities.RequisitionFlowStateEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.security.entities.UserAccountEntity;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped JSF managed bean with no instance fields, only static constants, so each result
 * depends only on the arguments, the session beans it looks up and what the persistence layer
 * returns.
 */
@ManagedBean(name="payReqflowBean")
@SessionScoped
public class PayReqflowBean implements Serializable {
    
    /**
     * Property key for the running serial that supplies workflow-state IDs; every read here passes
     * true as the third argument and falls back to "1" when no value exists.
     */
    private static final String FLOW_STATE_SERIAL_NO_KEY = "preq_flow_state_serial";
    private static final String FLOW_STATE_SERIAL_NO_DEFAULT_VALUE = "1";
    
    /**
     * Property key whose value becomes the description of the terminal step built by
     * createTerminalFlowState; that read passes false as the third argument.
     */
    private static final String APPROVED_FLAG_KEY = "approved_flag";
    private static final String APPROVED_FLAG_DEFAULT_VALUE = "APPROVED";
    
    public static final String ACCOUNT_CODING_ID_KEY = "acct_coding_id";
    public static final String ACCOUNT_CODING_ID_DEFAULT_VALUE = "800";
    
    public static final String APPROVE_WORTHY_STAFF_ID_KEY = "approve_worthy_staff_id";
    public static final String APPROVE_WORTHY_STAFF_ID_DEFAULT_VALUE = "200";           
    
    public PayReqflowBean() { super();}
    
    /**
     * Returns the states a user with officer key approvalID may still act on. The user's step is
     * resolved by officer key, and the query runs only when the key reaches that of the step after
     * the first; otherwise the list stays empty and only the filter runs. The caller's criteria
     * object is changed in place: its operators are replaced and its approval-state ID is
     * overwritten. userAccount is not read.
     */
    public List<RequisitionFlowStateEntity> loadPayReqPendingRequisitionFlowStateListOfUser(UserAccountEntity userAccount, RequisitionFlowStateEntity flowStateCriteria, int approvalID){ 
        List<RequisitionFlowStateEntity> wfStateList = new ArrayList<>();  
            
            // Registering a new bean in the session lets later calls in the same session reuse it
            // instead of building another.
            ActionStageBean actionStageBean = (ActionStageBean)CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
            if(actionStageBean == null){
                actionStageBean = new ActionStageBean();
                CommonBean.setBeanToContext("#{sessionScope.actionStageBean}", ActionStageBean.class, actionStageBean);
            } 
            
            // Here approvalID is matched against officer keys, not step IDs, unlike the
            // ByApprovalID methods below.
            ApprovalStepEntity appStep = actionStageBean.findPayReqApprovalStepByOfficerKey(approvalID);
        
            flowStateCriteria.setQueryOperators(new WorkflowStateFieldOperators());
            ApprovalStepEntity firstAppStep = actionStageBean.getPayReqFirstApprovalStep();
            // The step after the first is found by ID arithmetic. For example, if the first step
            // has ID 1, this is step 2, and a user's key must be at least step 2's officer key for
            // any query to run.
            ApprovalStepEntity approveWorthyStep = actionStageBean.findPayReqApprovalStepByID(firstAppStep.getApprovalStepID() +1);
        
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            if(approvalID >= approveWorthyStep.getApprovalOfficerKey()){
                // Without approveForLowerOffices the operator stays as the fresh
                // WorkflowStateFieldOperators left it; with it, "<=" matches states at this step
                // and at every lower-numbered step.
                flowStateCriteria.setApprovalStateID(appStep.getApprovalStepID());  
                if(appStep.isApproveForLowerOffices()){
                    ((WorkflowStateFieldOperators)flowStateCriteria.getQueryOperators()).setApprovalStateID("<=");
                }

                List<AbstractEntity> baseReqFlowStateList = null;
                try{ 
                    baseReqFlowStateList = dataServer.findData(flowStateCriteria);

                    for(AbstractEntity baseReqFlowState: baseReqFlowStateList){
                        RequisitionFlowStateEntity flowState = (RequisitionFlowStateEntity)baseReqFlowState;
                        // Flags matching neither constant leave currentState unchanged.
                        if(RequisitionFlowStateEntity.CURRENT_STATE_FLAG.equals(flowState.getCurrentStateFlg())){
                            flowState.setCurrentState(true);
                        }else if(RequisitionFlowStateEntity.NOT_CURRENT_STATE_FLAG.equals(flowState.getCurrentStateFlg())){
                           flowState.setCurrentState(false); 
                        }
                        wfStateList.add(flowState); 
                    }  
                    // Sorts ascending by approval-state ID so lower steps come first;
                    // Collections.sort is stable, so states with equal IDs keep their query order.
                    Collections.sort(wfStateList, new Comparator<RequisitionFlowStateEntity>() {
                        @Override
                        public int compare(RequisitionFlowStateEntity o1, RequisitionFlowStateEntity o2) {
                             return o1.getApprovalStateID() - o2.getApprovalStateID();
                        }
                    });                 
                }catch(Exception ex){
                    // Any failure, including a null result list, is only printed, and the states
                    // added before it still go through the filter.
                    ex.printStackTrace();        
                }
            }
                
            //Now that we have the full list for this user, we shall do a revamp of this list and filter-out previously approved entities.
            
            return filterOutApprovedRequisitions(wfStateList, actionStageBean, appStep);            
    }
                              
    /**
     * Keeps a state only when ActionStageBean does not report its requisition as approved and
     * approvedPassUser finds no later state. The second check runs only after the first passes, so
     * a list of n states costs up to n remote queries. A requisition with several states is
     * checked once per state and can appear more than once.
     */
    public List<RequisitionFlowStateEntity> filterOutApprovedRequisitions(List<RequisitionFlowStateEntity> reqStateList, ActionStageBean actionStageBean, ApprovalStepEntity appStep){
        List<RequisitionFlowStateEntity> filteredList = new ArrayList<>();
        for(RequisitionFlowStateEntity fState: reqStateList){
            if( !actionStageBean.requisitionIsApproved(fState.getRequisitionNumber()) && !approvedPassUser(fState, appStep)){
               filteredList.add(fState); 
            }            
        }        
        return filteredList;
    }
    
    /**
     * True when any state of the same requisition has an approval-state ID greater than appStep's,
     * meaning the requisition already moved past this step. For example, with appStep ID 3 and
     * states at 2, 3 and 4, the state at 4 matches and the result is true. A failed query yields
     * false, so the state is kept.
     */
    public boolean approvedPassUser(RequisitionFlowStateEntity flowState, ApprovalStepEntity appStep){
        boolean approved = false;
        RequisitionFlowStateEntity flowStateCriteria = new RequisitionFlowStateEntity();
        flowStateCriteria.setRequisitionNumber(flowState.getRequisitionNumber());
        flowStateCriteria.setApprovalStateID(appStep.getApprovalStepID());
        flowStateCriteria.setQueryOperators(new WorkflowStateFieldOperators());
        ((WorkflowStateFieldOperators)flowStateCriteria.getQueryOperators()).setApprovalStateID(">");
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try{ 
            List<AbstractEntity> baseReqFlowStateList = dataServer.findData(flowStateCriteria);          
            approved = (baseReqFlowStateList != null && baseReqFlowStateList.size()>0);
        }catch(Exception ex){
            ex.printStackTrace();        
        } 
        
        return approved;
    }
    
    /**
     * Here approvalID is a step ID. A positive value selects states at or below that step, across
     * all requisitions. Zero or a negative value selects states below the last step. Unlike the
     * per-user loader, approved requisitions are not filtered out.
     */
    public List<RequisitionFlowStateEntity> loadPayReqPendingRequisitionFlowStateListByApprovalID(int approvalID){
        List<RequisitionFlowStateEntity> wfStateList = new ArrayList<>();          
            RequisitionFlowStateEntity flowStateCriteria = new RequisitionFlowStateEntity(); 
            
            ActionStageBean actionStageBean = (ActionStageBean)CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
            if(actionStageBean == null){
                actionStageBean = new ActionStageBean();
                CommonBean.setBeanToContext("#{sessionScope.actionStageBean}", ActionStageBean.class, actionStageBean);
            }
        
            flowStateCriteria.setQueryOperators(new WorkflowStateFieldOperators());
            // For example, approvalID 3 gives ID <= 3, while approvalID 0 with a last step of 5
            // gives ID < 5.
            if(approvalID > 0){
                ApprovalStepEntity appStep = actionStageBean.findPayReqApprovalStepByID(approvalID);
                flowStateCriteria.setApprovalStateID(appStep.getApprovalStepID());
                ((WorkflowStateFieldOperators)flowStateCriteria.getQueryOperators()).setApprovalStateID("<=");
            }else{
                flowStateCriteria.setApprovalStateID(actionStageBean.getPayReqLastApprovalStep().getApprovalStepID());
                ((WorkflowStateFieldOperators)flowStateCriteria.getQueryOperators()).setApprovalStateID("<");
            }            
        
            List<AbstractEntity> baseReqFlowStateList = null;
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            try{ 
                // A failed query is printed, and the method returns whatever was collected, which
                // may be an empty list.
                baseReqFlowStateList = dataServer.findData(flowStateCriteria);
            
                for(AbstractEntity baseReqFlowState: baseReqFlowStateList){
                    RequisitionFlowStateEntity flowState = (RequisitionFlowStateEntity)baseReqFlowState;
                    if(RequisitionFlowStateEntity.CURRENT_STATE_FLAG.equals(flowState.getCurrentStateFlg())){
                        flowState.setCurrentState(true);
                    }else if(RequisitionFlowStateEntity.NOT_CURRENT_STATE_FLAG.equals(flowState.getCurrentStateFlg())){
                       flowState.setCurrentState(false); 
                    }
                    wfStateList.add(flowState); 
                }  
                Collections.sort(wfStateList, new Comparator<RequisitionFlowStateEntity>() {
                    @Override
                    public int compare(RequisitionFlowStateEntity o1, RequisitionFlowStateEntity o2) {
                         return o1.getApprovalStateID() - o2.getApprovalStateID();
                    }
                });                 
            }catch(Exception ex){
                ex.printStackTrace();        
            } 
            return wfStateList;
    } 
    
    /**
     * Same selection as the one-argument overload, narrowed further to the given requisition
     * number.
     */
    public List<RequisitionFlowStateEntity> loadPayReqPendingRequisitionFlowStateListByApprovalID(int approvalID, String requisitionNumber){
        List<RequisitionFlowStateEntity> wfStateList = new ArrayList<>();          
            RequisitionFlowStateEntity flowStateCriteria = new RequisitionFlowStateEntity(); 
            
            ActionStageBean actionStageBean = (ActionStageBean)CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
            if(actionStageBean == null){
                actionStageBean = new ActionStageBean();
                CommonBean.setBeanToContext("#{sessionScope.actionStageBean}", ActionStageBean.class, actionStageBean);
            }
            flowStateCriteria.setRequisitionNumber(requisitionNumber);
            flowStateCriteria.setQueryOperators(new WorkflowStateFieldOperators());
            if(approvalID > 0){
                ApprovalStepEntity appStep = actionStageBean.findPayReqApprovalStepByID(approvalID);
                flowStateCriteria.setApprovalStateID(appStep.getApprovalStepID());
                ((WorkflowStateFieldOperators)flowStateCriteria.getQueryOperators()).setApprovalStateID("<=");
            }else{
                flowStateCriteria.setApprovalStateID(actionStageBean.getPayReqLastApprovalStep().getApprovalStepID());
                ((WorkflowStateFieldOperators)flowStateCriteria.getQueryOperators()).setApprovalStateID("<");
            }            
        
            List<AbstractEntity> baseReqFlowStateList = null;
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            try{ 
                baseReqFlowStateList = dataServer.findData(flowStateCriteria);
            
                for(AbstractEntity baseReqFlowState: baseReqFlowStateList){
                    RequisitionFlowStateEntity flowState = (RequisitionFlowStateEntity)baseReqFlowState;
                    if(RequisitionFlowStateEntity.CURRENT_STATE_FLAG.equals(flowState.getCurrentStateFlg())){
                        flowState.setCurrentState(true);
                    }else if(RequisitionFlowStateEntity.NOT_CURRENT_STATE_FLAG.equals(flowState.getCurrentStateFlg())){
                       flowState.setCurrentState(false); 
                    }
                    wfStateList.add(flowState); 
                }  
                Collections.sort(wfStateList, new Comparator<RequisitionFlowStateEntity>() {
                    @Override
                    public int compare(RequisitionFlowStateEntity o1, RequisitionFlowStateEntity o2) {
                         return o1.getApprovalStateID() - o2.getApprovalStateID();
                    }
                });                 
            }catch(Exception ex){
                ex.printStackTrace();        
            } 
            return wfStateList;
    } 
    
    
    
    /**
     * Returns the state just before the one with the given work flow state ID, in the list's
     * current order, or null when no state matches or the match is the first in the list.
     */
    public RequisitionFlowStateEntity getPreviousFlowStateByFlowStateID(long stateID, List<RequisitionFlowStateEntity> wfStateList ){
        RequisitionFlowStateEntity matchingFlowState = null;
        RequisitionFlowStateEntity previousFlowState = null;
        
        // Matching uses the long workflow-state ID, and the first hit wins. For example, with IDs
        // [10, 12, 15] and stateID 12, the result is the state with ID 10.
        for(RequisitionFlowStateEntity state:wfStateList){
            if(state.getWorkFlowStateID() == stateID){
                matchingFlowState = state;
                break;
            }
        }
        
        if(matchingFlowState != null){
            int index = wfStateList.indexOf(matchingFlowState);
            previousFlowState = index > 0 ? wfStateList.get(index - 1) : null;
        }
        
        return previousFlowState;
    }
    
    /**
     * Runs the caller's criteria unchanged and hands the rows to the delegate. A failed query
     * leaves the list empty, and then the delegate needs a current approval step already set on
     * flowable.
     */
    public List<PaymentRequisitionEntity> loadRequisitionFlowState(PaymentRequisitionEntity flowable, List<PaymentRequisitionEntity> flowableList, RequisitionFlowStateEntity flowStateCriteria, Money approvalAmount, UserAccountEntity userAccount, int approvalID){        
         
            List<AbstractEntity> baseReqFlowStateList = new ArrayList<>();
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();            
            try{ 
                baseReqFlowStateList = dataServer.findData(flowStateCriteria);
            }catch(Exception ex){
                ex.printStackTrace();        
            } 
            return loadRequisitionFlowState(flowable, flowableList, flowStateCriteria, approvalAmount, userAccount, baseReqFlowStateList, approvalID);  
    }
    
    /**
     * Appends each fetched state to flowable's workflow-state list and its matching step to the
     * approval-step list, so the two lists grow together. It then adds flowable to flowableList
     * when the user qualifies and returns that same list.
     */
    public List<PaymentRequisitionEntity> loadRequisitionFlowState(PaymentRequisitionEntity flowable, List<PaymentRequisitionEntity> flowableList, RequisitionFlowStateEntity flowStateCriteria, Money approvalAmount, UserAccountEntity userAccount, List<AbstractEntity> baseReqFlowStateList, int approvalID){
        
            ActionStageBean actionStageBean = (ActionStageBean)CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
            if(actionStageBean == null){
                actionStageBean = new ActionStageBean();
                CommonBean.setBeanToContext("#{sessionScope.actionStageBean}", ActionStageBean.class, actionStageBean);
            }   
                      
            boolean hasValidCurrentApprovalStep = false;     
            
            for(AbstractEntity baseReqFlowState: baseReqFlowStateList){
                    RequisitionFlowStateEntity flowState = (RequisitionFlowStateEntity)baseReqFlowState;   
                    // initializeTransient runs before the flag check, so the only later change to
                    // currentState is the one made for a flag of "1".
                    flowState.initializeTransient();
                    
                    // Only the literal "1" marks a state current; any other flag keeps whatever
                    // initializeTransient set.
                    if(flowState.getCurrentStateFlg().equals("1")){
                        flowState.setCurrentState(true);
                    }
                    // States up to the last step use their own step and the limit for this amount.
                    // For example, with a last step of 5, state 4 reads step 4 with its limit.
                    if(flowState.getApprovalStateID() <= actionStageBean.getPayReqLastApprovalStep().getApprovalStepID()){
                        ApprovalStepEntity appStep = readPayReqApprovalStep(flowState.getApprovalStateID(), approvalAmount.getAmount().doubleValue());                        
                        
                        // The description stored on the flow state is replaced by the step's
                        // description.
                        flowState.setApprovalStateDesc(appStep.getApprovalDesc());  
                        appStep.setUserNameOfApprovalOfficer(flowState.getUserNameOfApprovalOfficer());
                        appStep.setLastApprovalDate(flowState.getDateProcessed());
                        flowable.getApprovalStepList().add(appStep);
                        hasValidCurrentApprovalStep = true;
                        if(flowState.isCurrentState() && appStep != null){ 
                            flowable.setCurrentApprovalStep(appStep);
                        }                                      
                    }
                    else{
                        // A state past the last step, such as step 6 from createTerminalFlowState
                        // when the last step is 5, borrows step 5's description. It gets an empty
                        // ApprovalLimitEntity in place of a real limit.
                        ApprovalStepEntity appStep = readPayReqApprovalStep(flowState.getApprovalStateID()-1, approvalAmount.getAmount().doubleValue());                        
                        appStep.setApprovalLimit(new ApprovalLimitEntity());  
                        flowState.setApprovalStateDesc(appStep.getApprovalDesc());
                        appStep.setUserNameOfApprovalOfficer(flowState.getUserNameOfApprovalOfficer());
                        appStep.setLastApprovalDate(flowState.getDateProcessed());
                        flowable.getApprovalStepList().add(appStep);
                        hasValidCurrentApprovalStep = true;
                        if(flowState.isCurrentState() && appStep != null){ 
                            flowable.setCurrentApprovalStep(appStep);
                        }
                    }
                    
                    flowable.getWorkFlowStateList().add(flowState);
            } 
            //sort the flow states by work flow state ID, in ascending order.
            Collections.sort(flowable.getWorkFlowStateList(), new Comparator<RequisitionFlowStateEntity>() {
                @Override
                public int compare(RequisitionFlowStateEntity o1, RequisitionFlowStateEntity o2) {
                     return Long.compare(o1.getWorkFlowStateID(), o2.getWorkFlowStateID());
                }
            });
            // The last step is set from ActionStageBean after all states are added, so it does not
            // depend on the fetched rows.
            flowable.setLastApprovalStep(actionStageBean.getPayReqLastApprovalStep());
            // Requires a current approval step, either from a state flagged "1" above or set
            // before the call.
            int approvalOfficerKey = flowable.getCurrentApprovalStep().getApprovalOfficerKey();
            // For example, with a first-step key of 100 and a current-step key of 200, a user with
            // key 300 passes the first clause, 100 passes the second, and 150 fails both. An
            // approvalID of 0 passes only if the first-step key is 0.
            boolean validForUser = (approvalID > 0 && approvalID >= approvalOfficerKey) || (approvalID == actionStageBean.getPayReqFirstApprovalStep().getApprovalOfficerKey());
            
            // hasValidCurrentApprovalStep becomes true as soon as any state is read. A positive
            // approvalID that passed validForUser is added whenever states were found, and the
            // first-step officer is added even when none were.
            if(validForUser && ((hasValidCurrentApprovalStep && approvalID > 0 ) || approvalID == actionStageBean.getPayReqFirstApprovalStep().getApprovalOfficerKey())){
                flowableList.add(flowable);
            } 
            return flowableList;
    }  
    
    /**
     * Resolves the step by ID and attaches the limit matching that step and the amount. It returns
     * null when ActionStageBean has no such step. Callers then write the officer name, date and
     * sometimes the limit onto the returned object.
     */
    public ApprovalStepEntity readPayReqApprovalStep(int appStepID, double reqAmount){        
        
        ApprovalStepEntity approvalStep = null;
        if(approvalStep == null || approvalStep.getApprovalOfficerKey() == 0){
            ActionStageBean actionStageBean = (ActionStageBean)CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
            if(actionStageBean == null){
                actionStageBean = new ActionStageBean();
                CommonBean.setBeanToContext("#{sessionScope.actionStageBean}", ActionStageBean.class, actionStageBean);
            }             
            approvalStep =  actionStageBean.findPayReqApprovalStepByID(appStepID); 
            if(approvalStep != null){
               ApprovalLimitEntity appLimit = actionStageBean.findPayReqApprovalLimitByStepIDAndAmount(appStepID, reqAmount);
               approvalStep.setApprovalLimit(appLimit);
            }
        }          
        return approvalStep;
    } 
    
    /**
     * Gives the first state in the list a fresh serial ID and appends a new state for the step
     * after the current one. It then stamps today as the first state's processed date. For
     * example, a current step of 2 yields a new state at step 3. Requires a non-empty state list
     * and a current step; any failure is printed, and flowable is returned as far as it got.
     */
    public PaymentRequisitionEntity assignPayReqFlowState(PaymentRequisitionEntity flowable, Money approvalAmount, boolean unsetCurrentState){
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if(appPropBean == null){
                appPropBean = new ApplicationPropertyBean();
                CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        try{
            // createFlowState reads the same serial key again for the new state, so the two reads
            // supply separate values.
            long flowStateID = Long.parseLong(appPropBean.getValue(FLOW_STATE_SERIAL_NO_KEY, FLOW_STATE_SERIAL_NO_DEFAULT_VALUE, true));
            flowable.getWorkFlowStateList().get(0).setWorkFlowStateID(flowStateID);
            flowable = createPayReqFlowState(flowable, flowable.getCurrentApprovalStep().getApprovalStepID() + 1, approvalAmount, unsetCurrentState);
            // The date is set after createFlowState returns, so it applies to the first list
            // entry, not to the state just appended.
            flowable.getWorkFlowStateList().get(0).setDateProcessed(DateUtil.toSQLDate(new Date()));
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return flowable;
    }
    
    /**
     * Builds a standalone step one past approvalStepID, described by the approved-flag property,
     * and appends a new current state for it. The state's officer name comes from the user
     * argument, while the requisition's approver comes from the session user account.
     */
    public PaymentRequisitionEntity createTerminalFlowState(PaymentRequisitionEntity flowable, UserAccountEntity user, int approvalStepID)
    {
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
            if(appPropBean == null){
                    appPropBean = new ApplicationPropertyBean();
                    CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
            }
            
            UserManagerBean userManagerBean = (UserManagerBean)CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
            if(userManagerBean == null){
                userManagerBean = new UserManagerBean();
                CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
            }
            ApprovalStepEntity appStep = new ApprovalStepEntity();
            appStep.setUserNameOfApprovalOfficer(user.getUserName());
            // For example, approvalStepID 5 produces step 6, which loadRequisitionFlowState later
            // describes with step 5 when 5 is the last step.
            appStep.setApprovalStepID(approvalStepID + 1);
            try{
                String approvedFlag = appPropBean.getValue(APPROVED_FLAG_KEY, APPROVED_FLAG_DEFAULT_VALUE, false);
                appStep.setApprovalDesc(approvedFlag);
            }catch(Exception ex){
                ex.printStackTrace();
            }
            appStep.setLastApprovalDate(new Date());
            flowable.setCurrentApprovalStep(appStep);
            // Called before the new state is added, so it cannot touch that state.
            flowable.unsetCurrentState();
            
            RequisitionFlowStateEntity flowState = new RequisitionFlowStateEntity();
            flowState.setApprovalStateID(appStep.getApprovalStepID());
            flowState.setApprovalStateDesc(appStep.getApprovalDesc());
            flowState.setUserNameOfApprovalOfficer(user.getUserName());
            flowState.setCurrentState(true);
            // Unlike the other lookups, this one has no fallback, so an ActionStageBean must
            // already be in the session.
            ActionStageBean actionStageBean = (ActionStageBean)CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
            flowable.setLastApprovalStep(actionStageBean.getPayReqLastApprovalStep());
            flowState.setDateReceived(DateUtil.toSQLDate(new Date()));
            flowState.setDateProcessed(DateUtil.toSQLDate(new Date()));            
            try{
                // A failure here is printed, and the state is still appended without an assigned
                // workflow-state ID.
                long flowStateID = Long.parseLong(appPropBean.getValue(FLOW_STATE_SERIAL_NO_KEY, FLOW_STATE_SERIAL_NO_DEFAULT_VALUE, true));
                flowState.setWorkFlowStateID(flowStateID);
            }catch(Exception ex){
                ex.printStackTrace();
            }
            
            flowable.getWorkFlowStateList().add(flowState);
            flowable.setApprovalStateID(flowState.getApprovalStateID());
            flowable.setApprover(userManagerBean.getUserAccount().getUserName());
            
        return flowable;
    }
    
    /**
     * Resolves the step and its limit for the amount, then delegates. If no step exists for the
     * ID, createFlowState throws when it reads that step.
     */
    public PaymentRequisitionEntity createPayReqFlowState(PaymentRequisitionEntity flowable, int approvalStepID, Money approvalAmount, boolean unsetCurrentState) throws Exception{
        ApprovalStepEntity appStep = readPayReqApprovalStep(approvalStepID, approvalAmount.getAmount().doubleValue());
        return createFlowState(flowable, approvalStepID, approvalAmount, unsetCurrentState, appStep);
    }
    
    /**
     * Appends appStep and a new current state for it, owned by the session user and stamped today
     * on both dates. It then points the requisition's approval state, approver, current step and
     * last step at the new entry. Unlike assignPayReqFlowState, any exception here reaches the
     * caller.
     */
    public PaymentRequisitionEntity createFlowState(PaymentRequisitionEntity flowable, int approvalStepID, Money approvalAmount, boolean unsetCurrentState, ApprovalStepEntity appStep) throws Exception{
            UserManagerBean userManagerBean = (UserManagerBean)CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
            if(userManagerBean == null){
                userManagerBean = new UserManagerBean();
                CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
            }
            ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
            if(appPropBean == null){
                    appPropBean = new ApplicationPropertyBean();
                    CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
            }
            flowable.getApprovalStepList().add(appStep);
            
            RequisitionFlowStateEntity flowState = new RequisitionFlowStateEntity(); 
            flowState.setApprovalStateID(appStep.getApprovalStepID());
            flowState.setApprovalStateDesc(appStep.getApprovalDesc());
            flowState.setCurrentState(true);
            flowState.setUserNameOfApprovalOfficer(userManagerBean.getUserAccount().getUserName());
            flowState.setDateProcessed(DateUtil.toSQLDate(new Date()));
            flowState.setDateReceived(DateUtil.toSQLDate(new Date()));
            flowable.setCurrentApprovalStep(appStep);
            
            // Existing flags are cleared before the new state is added, so the new state stays
            // current. When unsetCurrentState is false, earlier states keep their flags, and more
            // than one state may be current.
            if(unsetCurrentState){
                flowable.unsetCurrentState();
                flowState.setCurrentState(true);
            }
            
            // A property value that is not numeric throws NumberFormatException to the caller
            // before the state is added.
            long flowStateID = Long.parseLong(appPropBean.getValue(FLOW_STATE_SERIAL_NO_KEY, FLOW_STATE_SERIAL_NO_DEFAULT_VALUE, true));
            flowState.setWorkFlowStateID(flowStateID);
            
            flowable.getWorkFlowStateList().add(flowState);
            
            flowable.setApprovalStateID(flowState.getApprovalStateID());
            flowable.setApprover(userManagerBean.getUserAccount().getUserName());
            // No fallback here either: an ActionStageBean must already be registered in the
            // session.
            ActionStageBean actionStageBean = (ActionStageBean)CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
            flowable.setLastApprovalStep(actionStageBean.getPayReqLastApprovalStep());
            
        return flowable;
    }
    
}
