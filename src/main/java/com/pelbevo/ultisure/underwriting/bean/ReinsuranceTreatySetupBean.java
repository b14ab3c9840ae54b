/*
 * Keeps a session's working set of reinsurance arrangements in memory, along with one arrangement
 * under edit, one treaty member under edit, and three scratch treaty detail objects: quota share,
 * surplus and excess of loss. The constructor fills the list through loadReinsuranceArrangement.
 * That method reads every stored arrangement, its members and its single treaty detail, and
 * resolves display names through other session beans. Page handlers copy a selected row into the
 * edit fields, and the add methods attach the scratch detail to the arrangement before putting it
 * back into the list. saveReinsuranceArrangementList then inserts rows whose ID is zero, using IDs
 * read from the application property bean, and updates the rest.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.codrellica.projects.commons.money.Money;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.beans.AgencyBean;
import com.pelbevo.crm.beans.AgencyTypeBean;
import com.pelbevo.crm.entities.AgencyTypeEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.ExcessOfLossTreatyEntity;
import com.pelbevo.ultisure.insurance.entities.PolicyClassEntity;
import com.pelbevo.ultisure.insurance.entities.QuotaShareTreatyEntity;
import com.pelbevo.ultisure.insurance.entities.ReinTreatyMemberEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceArrangementEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceArrangementTypeEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceBrokerEntity;
import com.pelbevo.ultisure.insurance.entities.SurplusTreatyEntity;
import com.pelbevo.ultisure.insurance.entities.UnderwriterEntity;
import com.pelbevo.ultisure.insurance.productbuilder.beans.InsuranceProductBean;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.component.html.HtmlOutputLink;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * Managed bean for the reinsurance treaty setup.
 */
@SessionScoped
@ManagedBean(name = "reinsuranceTreatySetupBean")
public class ReinsuranceTreatySetupBean {
    
    /**
     * Property key that saveReinsuranceArrangementList reads to get the ID for an arrangement that
     * has never been saved.
     */
    public static final String REIN_TREATY_ID_KEY = "rein_treaty_id";
    
    /**
     * Property key for treaty member IDs, read once for each member that needs a new ID during a
     * save.
     */
    public static final String REIN_TREATY_MEMBER_ID_KEY = "rein_treaty_membr_id";
    
    public static final String REIN_BROKR_ID_KEY = "rein_broka_id";
    
    /**
     * Property key for the arrangement type ID that loadReinsuranceArrangement treats as excess of
     * loss when it decides which detail table to query.
     */
    public static final String XOL_TREATY_ID_KEY = "xol_treaty_id";
    
    /**
     * Fallback used when the excess-of-loss type key has no value; it equals the literal 2 that
     * addReinsuranceArrangement and treatySelected use for excess of loss.
     */
    public static final String XOL_TREATY_ID_DEFAULT = "2";
    
    /**
     * Property key for the arrangement type ID that loadReinsuranceArrangement treats as surplus.
     */
    public static final String SURP_TREATY_ID_KEY = "surp_treaty_id";
    
    /**
     * Fallback for the surplus type key; it equals the literal 3 that the add and select handlers
     * use for surplus.
     */
    public static final String SURP_TREATY_ID_DEFAULT = "3";
    
    public static final String QS_TREATY_ID_KEY = "qs_treaty_id";
    
    /**
     * Property key that supplies new excess-of-loss treaty detail IDs during a save.
     */
    public static final String XOL_TREATY_TYPE_ID_KEY = "xol_treaty_type_id";
    
    /**
     * Property key that supplies new quota share treaty detail IDs during a save, although its
     * text differs from the constant's name.
     */
    public static final String QS_TREATY_TYPE_ID_KEY = "prop_treaty_type_id";
    
    /**
     * Property key that supplies new surplus treaty detail IDs during a save.
     */
    public static final String SURP_TREATY_TYPE_ID_KEY = "surp_treaty_type_id";
    
    private ReinsuranceBrokerEntity broker = new ReinsuranceBrokerEntity();
    
    /**
     * The arrangement under edit. treatySelected points it at an element of the list, so edits
     * made through it change that list entry directly. The add and delete handlers replace it with
     * a fresh instance.
     */
    private ReinsuranceArrangementEntity reinsuranceTreaty = new ReinsuranceArrangementEntity();
    
    /**
     * Scratch quota share detail. addProportionalTreaty hands this exact object to the current
     * arrangement and then swaps in a new one, so later form input does not reach the attached
     * treaty.
     */
    private QuotaShareTreatyEntity proportionalTreaty = new QuotaShareTreatyEntity();
    
    /**
     * Scratch surplus detail, created in the constructor rather than at its declaration; it
     * follows the same hand-over-then-replace cycle as the other two.
     */
    private SurplusTreatyEntity surplusTreaty;
    
    /**
     * Scratch excess-of-loss detail. addXOLTreaty and deleteXOLTreaty replace it by direct
     * assignment rather than through the setter.
     */
    private ExcessOfLossTreatyEntity xolTreaty = new ExcessOfLossTreatyEntity();
    
    /**
     * In-memory arrangements: loaded from storage, extended by addReinsuranceArrangement, written
     * back by saveReinsuranceArrangementList, and searched by the find methods.
     */
    private List<ReinsuranceArrangementEntity> reinsuranceTreatyList;
    
    /**
     * Treaty member under edit. It is either a fresh entity or, after treatyMemberSelected, the
     * same object as a row in the current arrangement's member list.
     */
    private ReinTreatyMemberEntity treatyMember;
    
    /**
     * Menu items pairing each arrangement ID with its treaty name. Only loadReinsuranceArrangement
     * builds this list, so an arrangement added in this session gets no menu item until the list
     * is reloaded.
     */
    private List<SelectItem> selectedReinsuranceArrangementItemList;
    
    /**
     * Rate type choices built by populateRateTypeItemList.
     */
    private List<SelectItem> rateTypeItemList;
    
    private HtmlOutputLink treatyLink;
    
    private HtmlOutputLink brokerLink;
    
    /**
     * The one and only constructor
     */
    public ReinsuranceTreatySetupBean() {
        // The lists are created here so they are never null. loadReinsuranceArrangement replaces
        // them only after it has parsed both type IDs, so a failure before that point leaves these
        // empty lists in place.
        this.surplusTreaty = new SurplusTreatyEntity();
        this.reinsuranceTreatyList = new ArrayList<>();
        this.selectedReinsuranceArrangementItemList = new ArrayList<>();
        this.treatyMember = new ReinTreatyMemberEntity();
        // Loading runs in the constructor, so creating this session bean queries storage once. Any
        // failure is reported through the request message bean and does not reach the caller.
        loadReinsuranceArrangement();
        // Rate type items are built after loading and do not depend on its result.
        populateRateTypeItemList();
    }
    
    /**
     * Method that handles event of selecting an agent's name from an autocomplete input
     * field
     * @param vce 
     */
    public void agentSelected(ValueChangeEvent vce) {
        // Every handler here uses the same lookup pattern: fetch the named bean from the EL
        // context, and if it is missing, create it and register it under that name so later
        // requests in the scope reuse the same instance.
        AgencyBean agencyBean = (AgencyBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.agencyBean}", 
                                            AgencyBean.class);
        if(agencyBean == null) {
            agencyBean = new AgencyBean();
            CommonBean.setBeanToContext(
                        "#{sessionScope.agencyBean}", 
                        AgencyBean.class, 
                        agencyBean);
        }
        
        AgencyTypeBean agencyTypeBean = (AgencyTypeBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.agencyTypeBean}", 
                                            AgencyTypeBean.class);
        if(agencyTypeBean == null) {
            agencyTypeBean = new AgencyTypeBean();
            CommonBean.setBeanToContext(
                        "#{sessionScope.agencyTypeBean}", 
                        AgencyTypeBean.class, 
                        agencyTypeBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                                            "#{requestScope.applicationMessageBean}", 
                                            ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext(
                        "#{requestScope.applicationMessageBean}", 
                        ApplicationMessageBean.class, 
                        applicationMessageBean);
        }
        // Posts an empty message with an empty style before the work; if an exception is caught
        // below, a second call posts its text with the error style.
        applicationMessageBean.insertMessage("", "");
        
        try{
            // AgencyBean resolves the agency from the event itself; this method reads the result
            // only through getAgency afterwards.
            agencyBean.agencySelected(vce);
            
            if(agencyBean.getAgency() != null){
                // The broker company code is set before the agency type lookup, so if that lookup
                // throws, the arrangement keeps the new code alongside its previous commission
                // rate.
                this.reinsuranceTreaty.setBrokerCompanyCode(agencyBean.getAgency().getAgencyCode());
                //Find agency type
                AgencyTypeEntity agencyType = agencyTypeBean.findAgencyTypeByCode(
                                                        agencyBean.getAgency().getAgencyTypeCode());
                if(agencyType != null){
                    // The commission rate is copied only when an agency type matches the agency's
                    // type code; otherwise the arrangement's earlier rate stays as it was.
                    this.reinsuranceTreaty.setCommissionRate(agencyType.getCommissionRate());
                }
            }
        } catch(Exception ex){
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }
    
    /**
     * Method that handles the event of selecting a member of the reinsurance 
     * treaty
     * 
     * @param vce 
     */
    public void treatyMemberSelected(ValueChangeEvent vce){
        // The row index comes from the table component that raised the event. An index outside the
        // member list makes get throw, and nothing here catches it.
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        
        // The member is taken by reference, so form edits change the list element in place;
        // addTreatyMember later finds the same object and writes it back at its index.
        this.treatyMember = this.reinsuranceTreaty.getTreatyMemberList().get(rowIndex);
        //Deselect all other treaty members selected before this one, if any
        CommonBean.deselectOtherItems(this.treatyMember, this.reinsuranceTreaty.getTreatyMemberList());
    }
    
    /**
     * Method that handles the event of adding a treaty member to a
     * reinsurance treaty.
     * 
     * @return 
     */
    public String addTreatyMember(){
        // This is the underwriterSetupBean session key, the same one loadReinsuranceArrangement
        // uses. underwriterSelected and reinsuranceSelected use a different key, underwriterBean,
        // so they work with a separate instance.
        UnderwriterSetupBean underwriterBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.underwriterSetupBean}", 
                                            UnderwriterSetupBean.class);
        if(underwriterBean == null){
            underwriterBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext(
                        "#{sessionScope.underwriterSetupBean}", 
                        UnderwriterSetupBean.class, 
                        underwriterBean);
        }
        
        // The reinsurer name is filled in from the underwriter whose code equals the member's
        // reinsurer ID; when none matches, the member keeps whatever name it already had.
        UnderwriterEntity reinsurer = underwriterBean.
                                              findUnderwriterByCode(this.treatyMember.getReinsurerID());
        if(reinsurer != null){
            this.treatyMember.setReinsurerName(reinsurer.getCompanyName());
        }
        
        // contains and indexOf rely on the member entity's equals. For example, a member picked
        // from row 2 is found at index 2 and set back there, while a new entity that matches no
        // element is appended.
        if(!this.reinsuranceTreaty.getTreatyMemberList().contains(this.treatyMember)){
            this.reinsuranceTreaty.getTreatyMemberList().add(this.treatyMember);
        }
        else{
            int index = this.reinsuranceTreaty.getTreatyMemberList().indexOf(this.treatyMember);
            this.reinsuranceTreaty.getTreatyMemberList().set(index, this.treatyMember);
        }
        
        // Starting a new entity means the next member typed into the form is a separate object,
        // not another edit of the one just stored.
        this.treatyMember = new ReinTreatyMemberEntity();
        
        return "";
    }
    
    /**
     * Method that handles the event of deleting a treaty member from a
     * reinsurance treaty.
     * 
     * @return 
     */
    public String deleteTreatyMember(){
        return "";
    }
    
    /**
     * Method that navigates to the treaty member page after capturing the
     * requesting resource
     * 
     * @return 
     */
    public String gotoTreatyMemberPage(){
        // The current resource is recorded first so that backToCallerPage can later return it as
        // the navigation outcome.
        FinultimateCommons.captureRequestingResource();
        return "treatymember.jsf";
    }
    
    /**
     * Method that navigates back to the requesting page
     * 
     * @return 
     */
    public String backToCallerPage(){
        // The returned string is used directly as the JSF navigation outcome.
        return FinultimateCommons.retrieveLastRequestingResource();
    }
    
    /**
     * Method that handles the event of adding a reinsurance arrangement to
     * the reinsurance arrangement list.
     * 
     * @return 
     */
    public String addReinsuranceArrangement(){
        // Arrangement type 1 attaches the scratch quota share, 2 the excess of loss, and 3 the
        // surplus detail. Any other type ID leaves the arrangement's treaty untouched.
        if(this.reinsuranceTreaty.getArrangementTypeID() == 1){
            addProportionalTreaty();
        }
        else if(this.reinsuranceTreaty.getArrangementTypeID() == 2){
            addXOLTreaty();
        }
        else if(this.reinsuranceTreaty.getArrangementTypeID() == 3){
            addSurplusTreaty();
        }
        
        // The same replace-or-append rule as for treaty members applies, based on the arrangement
        // entity's equals; an arrangement taken from the list by treatySelected is set back at its
        // own index.
        if(!this.reinsuranceTreatyList.contains(this.reinsuranceTreaty)){
            this.reinsuranceTreatyList.add(this.reinsuranceTreaty);
        }
        else{
            int index = this.reinsuranceTreatyList.indexOf(this.reinsuranceTreaty);
            this.reinsuranceTreatyList.set(index, this.reinsuranceTreaty);
        }
        
        // The scratch detail used above was already replaced by the add call it went through, so
        // the form starts clean for both the arrangement and its treaty.
        this.reinsuranceTreaty = new ReinsuranceArrangementEntity();
        
        return "";
    }
    
    /**
     * Method that handles the event of deleting a reinsurance arrangement object
     * from the reinsurance arrangement list.
     * 
     * @return 
     */
    public String deleteReinsuranceArrangement(){
        // Message bean lookup, using the same create-if-missing pattern as the other handlers.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                "#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext(
                    "#{requestScope.applicationMessageBean}", 
                    ApplicationMessageBean.class, 
                    applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try{
            // Only an arrangement that is in the list can be removed. A stored one, with an ID
            // above 0, is first deleted from storage through a criteria entity that carries only
            // its ID. An unsaved one, with ID 0, leaves the list without any storage call.
            if(this.getReinsuranceTreatyList().contains(this.getReinsuranceTreaty())){
                if(this.getReinsuranceTreaty().getArrangementID() > 0){
                    FinultimatePersistenceRemote dataServer =
                            FinanceServiceLocator.locateFinancePersistenceManager();
                    ReinsuranceArrangementEntity criteria = new ReinsuranceArrangementEntity();
                    criteria.setArrangementID(this.getReinsuranceTreaty().getArrangementID());
                    dataServer.deleteData(criteria);
                }
                // If deleteData throws, this removal and the reset below are skipped, so the
                // arrangement stays both in the list and under edit.
                this.getReinsuranceTreatyList().remove(this.getReinsuranceTreaty());
                this.reinsuranceTreaty = new ReinsuranceArrangementEntity();
            }
        } catch(Exception ex){
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }
    
    /**
     * Method that handles the event of adding a proportional treaty
     * 
     * @return 
     */
    public String addProportionalTreaty(){
        // Attaches the scratch object itself, then replaces the field so that later input does not
        // change the attached treaty.
        this.getReinsuranceTreaty().setTreaty(this.getProportionalTreaty());
        this.setProportionalTreaty(new QuotaShareTreatyEntity());
        return "";
    }
    
    /**
     * Deletes the stored quota share detail when its ID is above 0, then detaches the treaty from
     * the current arrangement and resets the scratch object. The detach and reset sit outside the
     * try block, so they happen even when the deletion fails.
     */
    public String deleteProportionalTreaty(){
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                "#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext(
                        "#{requestScope.applicationMessageBean}", 
                        ApplicationMessageBean.class, 
                        applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try{
            // An ID of 0 marks a detail that was never saved, so only the in-memory detach below
            // applies.
            if(this.getProportionalTreaty().getTreatyID() > 0){
                FinultimatePersistenceRemote dataServer = 
                                FinanceServiceLocator.locateFinancePersistenceManager();
                QuotaShareTreatyEntity criteria = new QuotaShareTreatyEntity();
                criteria.setTreatyID(this.getProportionalTreaty().getTreatyID());
                dataServer.deleteData(criteria);
            }
        } catch(Exception ex){
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        // Runs whether or not the storage delete succeeded, so the arrangement's treaty becomes
        // null in both cases.
        this.getReinsuranceTreaty().setTreaty(null);
        this.setProportionalTreaty(new QuotaShareTreatyEntity());
        return "";
    }
    
    /**
     * Method that handles the event of adding a surplus treaty for reinsurance purposes
     * 
     * @return 
     */
    public String addSurplusTreaty(){
        // Same hand-over-then-replace step as addProportionalTreaty, for the surplus detail.
        this.getReinsuranceTreaty().setTreaty(this.getSurplusTreaty());
        this.setSurplusTreaty(new SurplusTreatyEntity());
        return "";
    }
    
    /**
     * Method that handles the event of deleting a surplus treaty for reinsurance purposes
     * 
     * @return 
     */
    public String deleteSurplusTreaty(){
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                "#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext(
                        "#{requestScope.applicationMessageBean}", 
                        ApplicationMessageBean.class, 
                        applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try{
            // Only a surplus detail with a stored ID is deleted from storage, using a criteria
            // entity that carries just that ID.
            if(this.getSurplusTreaty().getTreatyID() > 0){
                FinultimatePersistenceRemote dataServer = 
                                FinanceServiceLocator.locateFinancePersistenceManager();
                SurplusTreatyEntity criteria = new SurplusTreatyEntity();
                criteria.setTreatyID(this.getSurplusTreaty().getTreatyID());
                dataServer.deleteData(criteria);
            }
        } catch(Exception ex){
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        // The detach and reset run after the try block, so they apply even when the delete failed.
        this.getReinsuranceTreaty().setTreaty(null);
        this.setSurplusTreaty(new SurplusTreatyEntity());
        return "";
    }
    
    /**
     * Method that handles the event of adding an excess of loss treaty
     * 
     * @return 
     */
    public String addXOLTreaty(){
        // Attaches the scratch excess-of-loss detail and then assigns a fresh one directly to the
        // field.
        this.getReinsuranceTreaty().setTreaty(this.getXolTreaty());
        this.xolTreaty = new ExcessOfLossTreatyEntity();
        return "";
    }
    
    /**
     * Method that handles the deleting of an excess of loss treaty for reinsurance
     * purposes.
     * 
     * @return 
     */
    public String deleteXOLTreaty(){
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                "#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext(
                        "#{requestScope.applicationMessageBean}", 
                        ApplicationMessageBean.class, 
                        applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try{
            // Reads the field directly. Only a positive treaty ID triggers a delete from storage.
            if(this.xolTreaty.getTreatyID() > 0){
                FinultimatePersistenceRemote dataServer = 
                                FinanceServiceLocator.locateFinancePersistenceManager();
                ExcessOfLossTreatyEntity criteria = new ExcessOfLossTreatyEntity();
                criteria.setTreatyID(this.xolTreaty.getTreatyID());
                dataServer.deleteData(criteria);
            }
        } catch(Exception ex){
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        // As in the other delete handlers, the arrangement loses its treaty even if storage
        // deletion threw.
        this.getReinsuranceTreaty().setTreaty(null);
        this.xolTreaty = new ExcessOfLossTreatyEntity();
        return "";
    }

    /**
     * Method that handles the event of saving a list of reinsurance arrangements 
     * to database.
     * 
     * @return 
     */
    public String saveReinsuranceArrangementList(){
        // The application property bean supplies every new ID assigned during this save.
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.applicationPropertyBean}", 
                                            ApplicationPropertyBean.class);
        if(appPropBean == null){
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext(
                    "#{sessionScope.applicationPropertyBean}", 
                    ApplicationPropertyBean.class, 
                    appPropBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                                            "#{requestScope.applicationMessageBean}", 
                                            ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext(
                        "#{requestScope.applicationMessageBean}", 
                        ApplicationMessageBean.class, 
                        applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        
        // The persistence manager is located outside the try block, so a failure here propagates
        // out of the method instead of being posted as a message.
        FinultimatePersistenceRemote dataServer = 
                                    FinanceServiceLocator.locateFinancePersistenceManager();
        
        try{
            // The arrangement ID selects the path. ID 0 means nothing about the arrangement is
            // stored yet, so the arrangement, its members and its detail are all inserted. A
            // positive ID means update, with inserts only for children that still have ID 0. An
            // arrangement with a negative ID takes neither path and is skipped.
            for(ReinsuranceArrangementEntity treaty : this.reinsuranceTreatyList){
                if(treaty.getArrangementID() == 0){
                    ///ARRANGEMENT
                    int arrangementID = Integer.parseInt(appPropBean.getValue(REIN_TREATY_ID_KEY, "1", true));
                    treaty.setArrangementID(arrangementID);
                    
                    ///TREATY MEMBERS
                    for(ReinTreatyMemberEntity member : treaty.getTreatyMemberList()){
                        int treatyMemberID = 
                            Integer.parseInt(appPropBean.getValue(REIN_TREATY_MEMBER_ID_KEY, "4", true));
                        member.setReinTreatyMemberID(treatyMemberID);
                        member.setArrangementID(treaty.getArrangementID());
                        // The persistence unit name is set again before every save or update call
                        // in this method.
                        dataServer.setSelectedTnsName("insurePU");
                        dataServer.saveData(member);
                    }
                    
                    ///TREATY TYPE
                    if(treaty.getTreaty() instanceof QuotaShareTreatyEntity){
                        int treatyID = 
                            Integer.parseInt(appPropBean.getValue(QS_TREATY_TYPE_ID_KEY, "1", true));
                        ((QuotaShareTreatyEntity)treaty.getTreaty()).setArrangementID(arrangementID);
                        ((QuotaShareTreatyEntity)treaty.getTreaty()).setTreatyID(treatyID);
                        dataServer.setSelectedTnsName("insurePU");
                        dataServer.saveData(((QuotaShareTreatyEntity)treaty.getTreaty()));
                    }
                    else if(treaty.getTreaty() instanceof ExcessOfLossTreatyEntity){
                        int treatyID = 
                            Integer.parseInt(appPropBean.getValue(XOL_TREATY_TYPE_ID_KEY, "1", true));
                        ((ExcessOfLossTreatyEntity)treaty.getTreaty()).setArrangementID(arrangementID);
                        ((ExcessOfLossTreatyEntity)treaty.getTreaty()).setTreatyID(treatyID);
                        dataServer.setSelectedTnsName("insurePU");
                        dataServer.saveData(((ExcessOfLossTreatyEntity)treaty.getTreaty()));
                    }
                    else if(treaty.getTreaty() instanceof SurplusTreatyEntity){
                        int treatyID = 
                            Integer.parseInt(appPropBean.getValue(SURP_TREATY_TYPE_ID_KEY, "1", true));
                        ((SurplusTreatyEntity)treaty.getTreaty()).setArrangementID(arrangementID);
                        ((SurplusTreatyEntity)treaty.getTreaty()).setTreatyID(treatyID);
                        dataServer.setSelectedTnsName("insurePU");
                        dataServer.saveData(((SurplusTreatyEntity)treaty.getTreaty()));
                    }
                    // The arrangement row is saved after its members and detail, all of which
                    // already carry its new ID.
                    dataServer.setSelectedTnsName("insurePU");
                    dataServer.saveData(treaty);
                }
                else{
                    // A negative ID fails this test as well, so such an arrangement is left out of
                    // the save.
                    if(treaty.getArrangementID() > 0){
                        
                        ///TREATY MEMBERS
                        for(ReinTreatyMemberEntity member : treaty.getTreatyMemberList()){
                            // A member with ID 0 was added after the arrangement was stored. It
                            // gets an ID from the member key, with "1" as the default on this
                            // path, and is inserted; any other member is updated.
                            if(member.getReinTreatyMemberID() == 0){
                                int treatyMemberID = 
                                    Integer.parseInt(appPropBean.getValue(REIN_TREATY_MEMBER_ID_KEY, "1", true));
                                member.setReinTreatyMemberID(treatyMemberID);
                                member.setArrangementID(treaty.getArrangementID());
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.saveData(member);
                            }
                            else{
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.updateData(member);
                            }
                        }
                        
                        ///TREATY TYPE
                        if(treaty.getTreaty() instanceof QuotaShareTreatyEntity){
                            if(((QuotaShareTreatyEntity)treaty.getTreaty()).getTreatyID() == 0){
                                int treatyID = 
                                    Integer.parseInt(appPropBean.getValue(QS_TREATY_TYPE_ID_KEY, "1", true));
                                ((QuotaShareTreatyEntity)treaty.getTreaty()).setArrangementID(treaty.getArrangementID());
                                ((QuotaShareTreatyEntity)treaty.getTreaty()).setTreatyID(treatyID);
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.saveData(((QuotaShareTreatyEntity)treaty.getTreaty()));
                            }
                            else{
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.updateData(((QuotaShareTreatyEntity)treaty.getTreaty()));
                            }
                        }
                        else if(treaty.getTreaty() instanceof ExcessOfLossTreatyEntity){
                            if(((ExcessOfLossTreatyEntity)treaty.getTreaty()).getTreatyID() == 0){
                                int treatyID = 
                                    Integer.parseInt(appPropBean.getValue(XOL_TREATY_TYPE_ID_KEY, "1", true));
                                ((ExcessOfLossTreatyEntity)treaty.getTreaty()).setArrangementID(treaty.getArrangementID());
                                ((ExcessOfLossTreatyEntity)treaty.getTreaty()).setTreatyID(treatyID);
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.saveData(((ExcessOfLossTreatyEntity)treaty.getTreaty()));
                            }
                            else{
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.updateData(((ExcessOfLossTreatyEntity)treaty.getTreaty()));
                            }
                        }
                        else if(treaty.getTreaty() instanceof SurplusTreatyEntity){
                            if(((SurplusTreatyEntity)treaty.getTreaty()).getTreatyID() == 0){
                                int treatyID = 
                                    Integer.parseInt(appPropBean.getValue(SURP_TREATY_TYPE_ID_KEY, "1", true));
                                ((SurplusTreatyEntity)treaty.getTreaty()).setArrangementID(treaty.getArrangementID());
                                ((SurplusTreatyEntity)treaty.getTreaty()).setTreatyID(treatyID);
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.saveData(((SurplusTreatyEntity)treaty.getTreaty()));
                            }
                            else{
                                dataServer.setSelectedTnsName("insurePU");
                                dataServer.updateData(((SurplusTreatyEntity)treaty.getTreaty()));
                            }
                        }
                        
                        ///ARRANGEMENT
                        dataServer.setSelectedTnsName("insurePU");
                        dataServer.updateData(treaty);
                    }
                }
            }
            // This is reached only when every arrangement in the list has been processed without
            // an exception.
            applicationMessageBean.insertMessage("Entity list saved successfully.", 
                                                    "success-mssg");
        } catch(SQLException ex) {
            // Only an SQLException triggers rollbackTransaction. IDs already written into the
            // entities stay in memory, so an arrangement that got ID 7 before the failure takes
            // the update path on the next save.
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            // Other exceptions, including a failed ID parse, are only reported; nothing is rolled
            // back.
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }
    
    /**
     * Method that handles the event of selecting a reinsurance treaty from the reinsurance
     * treaty list of items
     * 
     * @param vce 
     */
    public void treatySelected(ValueChangeEvent vce){
        // Takes the list element at the event's row by reference, so editing the current
        // arrangement edits the list entry. An index outside the list throws out of the handler.
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        
        this.reinsuranceTreaty = this.getReinsuranceTreatyList().get(rowIndex);
        
        // Type 1, 2 or 3 exposes the arrangement's treaty through the matching scratch field, so
        // the detail form edits the attached object. A null treaty makes that scratch field null,
        // and a treaty of another class makes the cast throw.
        if(this.reinsuranceTreaty.getArrangementTypeID() == 1){
            this.proportionalTreaty = (QuotaShareTreatyEntity)this.reinsuranceTreaty.getTreaty();
        }
        else if(this.reinsuranceTreaty.getArrangementTypeID() == 2){
            this.xolTreaty = (ExcessOfLossTreatyEntity)this.reinsuranceTreaty.getTreaty();
        }
        else if(this.reinsuranceTreaty.getArrangementTypeID() == 3){
            this.surplusTreaty = (SurplusTreatyEntity)this.reinsuranceTreaty.getTreaty();
        }
        
        //Deselect all other treaties selected before this one 
        //if any...
        CommonBean.deselectOtherItems(
                this.reinsuranceTreaty, 
                this.reinsuranceTreatyList);
    }
    
    /**
     * Method that handles the action of selecting a reinsurance treaty from the 
     * reinsurance treaty list
     * 
     * @param vce 
     */
    public void reinsuranceTreatySelected(ValueChangeEvent vce){
        // Delegates to treatySelected, so both event bindings behave the same.
        treatySelected(vce);//Same implementation
    }
    
    /**
     * Method that handles the event of selecting one of the underwriter names
     * displayed on the underwriter name autocomplete input menu field
     * 
     * @param vce 
     */
    public void underwriterSelected(ValueChangeEvent vce){
        // A null event, or a new value whose text is "-1", is ignored. Any other value is passed
        // to the underwriter bean.
        if((vce != null) &&
           (!vce.getNewValue().toString().equals("-1"))){
            // Uses the underwriterBean session key, not the underwriterSetupBean key that
            // addTreatyMember and loadReinsuranceArrangement use.
            UnderwriterSetupBean underwriterBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.underwriterBean}",
                                            UnderwriterSetupBean.class);
            if(underwriterBean == null){
                underwriterBean = new UnderwriterSetupBean();
                CommonBean.setBeanToContext(
                            "#{sessionScope.underwriterBean}",
                            UnderwriterSetupBean.class, 
                            underwriterBean);
            }

            // Only the underwriter bean's state changes; nothing on the current arrangement is
            // updated here.
            underwriterBean.underwriterMenuSelected(vce);
        }
    }
    
    /**
     * Method that handles the event of selecting one of the underwriter names
     * displayed on the underwriter name autocomplete input menu field
     * 
     * @param vce 
     */
    public void reinsuranceSelected(ValueChangeEvent vce){
        // Same guard and delegation as underwriterSelected, including the underwriterBean session
        // key.
        if((vce != null) &&
           (!vce.getNewValue().toString().equals("-1"))){
            UnderwriterSetupBean underwriterBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.underwriterBean}",
                                            UnderwriterSetupBean.class);
            if(underwriterBean == null){
                underwriterBean = new UnderwriterSetupBean();
                CommonBean.setBeanToContext(
                            "#{sessionScope.underwriterBean}",
                            UnderwriterSetupBean.class, 
                            underwriterBean);
            }

            underwriterBean.underwriterMenuSelected(vce);
        }
    }
    
    /**
     * Method that handles the event of selecting one of the insurance
     * products from a list of items.
     * 
     * @param vce 
     */
    public void productSelected(ValueChangeEvent vce){
        // The "-1" value and null events are skipped, as in the other menu handlers.
        if((vce != null) &&
           (!vce.getNewValue().toString().equals("-1"))){
            InsuranceProductBean insuranceProductBean = (InsuranceProductBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.insuranceProductBean}", 
                                            InsuranceProductBean.class);
            if(insuranceProductBean == null){
                insuranceProductBean = new InsuranceProductBean();
                CommonBean.setBeanToContext(
                            "#{sessionScope.insuranceProductBean}", 
                            InsuranceProductBean.class, 
                            insuranceProductBean);
            }
            // The product bean resolves the product from the event; its name is copied into the
            // arrangement's product description only when a product was found.
            insuranceProductBean.productTemplateMenuSelected(vce);
            if(insuranceProductBean.getInsuranceProduct() != null){
                this.getReinsuranceTreaty().setProductTypeDesc(insuranceProductBean.getInsuranceProduct().getProductName());
            }
        }
    }
    
    /**
     * Method that handles the event of selecting one of the treaty types
     * from a list of items.
     * 
     * @param vce 
     */
    public void treatyTypeSelected(ValueChangeEvent vce){
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.applicationPropertyBean}", 
                                            ApplicationPropertyBean.class);
        if(appPropBean == null){
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext(
                "#{sessionScope.applicationPropertyBean}", 
                ApplicationPropertyBean.class, 
                appPropBean);
        }
        
        // The guard applies only to the lookup below; the property bean above is fetched or
        // created before the guard is checked.
        if((vce != null) &&
           (!vce.getNewValue().toString().equals("-1"))){
            try {
                ReinsuranceTreatyTypeBean treatyTypeBean = 
                        (ReinsuranceTreatyTypeBean)CommonBean.getBeanFromContext(
                                "#{sessionScope.reinsuranceTreatyTypeBean}",
                                ReinsuranceTreatyTypeBean.class);
                if(treatyTypeBean == null){
                    treatyTypeBean = new ReinsuranceTreatyTypeBean();
                    CommonBean.setBeanToContext(
                            "#{sessionScope.reinsuranceTreatyTypeBean}",
                            ReinsuranceTreatyTypeBean.class, 
                            treatyTypeBean);
                }
                // Any exception here, including one raised when no type is found after the lookup,
                // is reported to the user, and the description is cleared.
                treatyTypeBean.reinsuranceArrangementTypeMenuSelected(vce);
                this.getReinsuranceTreaty().setArrangementTypeDesc(
                        treatyTypeBean.getReinsuranceArrangementType().getArrangementTypeDesc());
            } 
            catch (Exception ex) {
                ex.printStackTrace();
                this.getReinsuranceTreaty().setArrangementTypeDesc("");
                ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                        "#{requestScope.applicationMessageBean}", 
                        ApplicationMessageBean.class);
                if(applicationMessageBean == null){
                    applicationMessageBean = new ApplicationMessageBean();
                    CommonBean.setBeanToContext(
                            "#{requestScope.applicationMessageBean}", 
                            ApplicationMessageBean.class, 
                            applicationMessageBean);
                }
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            }
        }
    }
    
    /**
     * Method that handles the event of selecting one of the risk classes
     * from a list of items.
     * 
     * @param vce 
     */
    public void policyClassSelected(ValueChangeEvent vce){
        if((vce != null) &&
           (!vce.getNewValue().toString().equals("-1"))){
            // Both this method and loadReinsuranceArrangement use the policyClassBean key, so they
            // share one instance.
            PolicyClassBean riskClassBean = (PolicyClassBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.policyClassBean}",
                                            PolicyClassBean.class);
            if(riskClassBean == null){
                riskClassBean = new PolicyClassBean();
                CommonBean.setBeanToContext(
                            "#{sessionScope.policyClassBean}",
                            PolicyClassBean.class, 
                            riskClassBean);
            }
            // The policy class bean resolves the class from the event, and its name becomes the
            // arrangement's policy class description.
            riskClassBean.policyClassMenuSelected(vce);
            this.getReinsuranceTreaty().setPolicyClassDesc(riskClassBean.getPolicyClass().getPolicyClassName());
        }
    }
    
    /**
     * Method that handles the action when selecting a reinsurance treaty menu item
     * from the autocomplete input field.
     * 
     * @param vce 
     */
    public void reinsuranceTreatyMenuSelected(ValueChangeEvent vce){
        // The new value must parse as a long; "-1" is not filtered here. When no arrangement in
        // the list has that ID, the arrangement under edit becomes null.
        long reinsuranceTreatyID = Long.parseLong(vce.getNewValue().toString());
        this.setReinsuranceTreaty(findReinsuranceArrangementByID(reinsuranceTreatyID));
    }
    
    /**
     * Method that populates the rate type menu items
     */
    public void populateRateTypeItemList(){
        // A new list is created on each call, so repeated calls do not duplicate items. It always
        // holds two items, flat rate then percent rate, each labelled with its enum constant's
        // toString.
        this.setRateTypeItemList(new ArrayList<SelectItem>());
        
        SelectItem item = new SelectItem();
        item.setLabel(RateType.FLAT_RATE.toString());
        item.setValue(RateType.FLAT_RATE);
        this.getRateTypeItemList().add(item);
        
        item = new SelectItem();
        item.setLabel(RateType.PERCENT_RATE.toString());
        item.setValue(RateType.PERCENT_RATE);
        this.getRateTypeItemList().add(item);
    }

    /**
     * Method that handles the event of loading persisted reinsurance arrangements 
     * from database.
     * 
     * @return 
     */
    public String loadReinsuranceArrangement(){
        // Four lookup beans are fetched or created first: underwriter, product, arrangement type
        // and policy class. Their state is used below to turn stored codes into display names.
        UnderwriterSetupBean underwriterBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.underwriterSetupBean}", 
                                            UnderwriterSetupBean.class);
        if(underwriterBean == null){
            underwriterBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext(
                            "#{sessionScope.underwriterSetupBean}", 
                            UnderwriterSetupBean.class, 
                            underwriterBean);
        }
        
        InsuranceProductBean insuranceProductBean = (InsuranceProductBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.insuranceProductBean}", 
                                            InsuranceProductBean.class);
        if(insuranceProductBean == null){
            insuranceProductBean = new InsuranceProductBean();
            CommonBean.setBeanToContext(
                "#{sessionScope.insuranceProductBean}", 
                InsuranceProductBean.class, 
                insuranceProductBean);
        }
        
        ReinsuranceTreatyTypeBean treatyTypeBean = (ReinsuranceTreatyTypeBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.reinsuranceTreatyTypeBean}", 
                                            ReinsuranceTreatyTypeBean.class);
        if(treatyTypeBean == null){
            treatyTypeBean = new ReinsuranceTreatyTypeBean();
            CommonBean.setBeanToContext(
                            "#{sessionScope.reinsuranceTreatyTypeBean}", 
                            ReinsuranceTreatyTypeBean.class, 
                            treatyTypeBean);
        }
        
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.policyClassBean}", 
                                            PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext(
                            "#{sessionScope.policyClassBean}", 
                            PolicyClassBean.class, 
                            policyClassBean);
        }
        
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext(
                                            "#{sessionScope.applicationPropertyBean}", 
                                            ApplicationPropertyBean.class);
        if(appPropBean == null){
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext(
                        "#{sessionScope.applicationPropertyBean}", 
                        ApplicationPropertyBean.class, 
                        appPropBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext(
                                            "#{requestScope.applicationMessageBean}", 
                                            ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext(
                        "#{requestScope.applicationMessageBean}", 
                        ApplicationMessageBean.class, 
                        applicationMessageBean);
        }
        // Posts an empty message first; a caught exception replaces it with its text and the error
        // style.
        applicationMessageBean.insertMessage("", "");
        
        int xolID = 0;
        int surplusID = 0;
        try{
            // The type IDs come from properties, with "2" and "3" as defaults. They are parsed
            // before the lists are replaced, so a bad value leaves the current lists untouched.
            xolID = Integer.parseInt(appPropBean.getValue(XOL_TREATY_ID_KEY, XOL_TREATY_ID_DEFAULT, false));
            surplusID = Integer.parseInt(appPropBean.getValue(SURP_TREATY_ID_KEY, SURP_TREATY_ID_DEFAULT, false));
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            // Both lists are replaced before any query runs. An exception partway through the loop
            // leaves only the arrangements processed up to that point.
            this.setReinsuranceTreatyList(new ArrayList<ReinsuranceArrangementEntity>());
            this.setSelectedReinsuranceArrangementItemList(new ArrayList<SelectItem>());
            
            ReinsuranceArrangementEntity criteria = new ReinsuranceArrangementEntity();
            // The criteria entity is a fresh instance with no fields set by this code.
            List<AbstractEntity> baseReinsuranceArrangementList = dataServer.findData(criteria);
            for(AbstractEntity baseReinsuranceArrangement : baseReinsuranceArrangementList){
                ReinsuranceArrangementEntity reinTreaty = (ReinsuranceArrangementEntity) baseReinsuranceArrangement;
                
                //Retrieve all the members of the reinsurance arrangement
                ReinTreatyMemberEntity memberCriteria = new ReinTreatyMemberEntity();
                // Members are fetched by the parent arrangement's ID, and each one is named from
                // the underwriter with a matching code.
                memberCriteria.setArrangementID(reinTreaty.getArrangementID());
                List<AbstractEntity> baseMemberList = dataServer.findData(memberCriteria);
                for(AbstractEntity memberEntity : baseMemberList){
                    ReinTreatyMemberEntity member = (ReinTreatyMemberEntity)memberEntity;
                    
                    UnderwriterEntity reinMember = underwriterBean.findUnderwriterByCode(
                                                                            member.getReinsurerID());
                    if(reinMember != null){
                        member.setReinsurerName(reinMember.getCompanyName());
                    }
                    
                    // memberEntity is the same object as member, so the reinsurer name set above
                    // is kept in the list.
                    reinTreaty.getTreatyMemberList().add((ReinTreatyMemberEntity)memberEntity);
                }
                
                // Type ID equal to xolID loads an excess-of-loss detail, equal to surplusID a
                // surplus detail, and anything else a quota share detail. With the defaults, types
                // 2, 3 and 1 map to those in turn. Only the first matching row is used, and no
                // match leaves the treaty unset.
                if(reinTreaty.getArrangementTypeID() == xolID){
                    //Retrieve XOL treaty
                    ExcessOfLossTreatyEntity xolCriteria = new ExcessOfLossTreatyEntity();
                    xolCriteria.setArrangementID(reinTreaty.getArrangementID());
                    List<AbstractEntity> baseXOLList = dataServer.findData(xolCriteria);
                    if((baseXOLList != null) &&
                       (baseXOLList.size() > 0)){
                        reinTreaty.setTreaty((ExcessOfLossTreatyEntity)baseXOLList.get(0));
                    }
                }
                else if(reinTreaty.getArrangementTypeID() == surplusID){
                    //Retrieve surplus treaty
                    SurplusTreatyEntity propCriteria = new SurplusTreatyEntity();
                    propCriteria.setArrangementID(reinTreaty.getArrangementID());
                    List<AbstractEntity> basePropList = dataServer.findData(propCriteria);
                    if((basePropList != null) &&
                       (basePropList.size() > 0)){
                        reinTreaty.setTreaty((SurplusTreatyEntity)basePropList.get(0));
                    }
                }
                else{
                    //Retrieve quota share treaty
                    QuotaShareTreatyEntity propCriteria = new QuotaShareTreatyEntity();
                    propCriteria.setArrangementID(reinTreaty.getArrangementID());
                    List<AbstractEntity> basePropList = dataServer.findData(propCriteria);
                    if((basePropList != null) &&
                       (basePropList.size() > 0)){
                        reinTreaty.setTreaty((QuotaShareTreatyEntity)basePropList.get(0));
                    }
                }
                
                //Find the treaty arrangement product name from the insuranceProductBean state
                InsuranceProductEntity pType = insuranceProductBean.findProductByCode(
                                            reinTreaty.getProductTypeCode());
                if(pType != null){
                    reinTreaty.setProductTypeDesc(pType.getProductName());
                }
                
                //Find the treaty arrangement type name from the treatyTypeBean state
                ReinsuranceArrangementTypeEntity arrangementType = 
                        treatyTypeBean.findReinsuranceArrangementTypeByID(
                            reinTreaty.getArrangementTypeID());
                if(arrangementType != null){
                    reinTreaty.setArrangementTypeDesc(arrangementType.getArrangementTypeDesc());
                }
                
                //Find the treaty arrangement PolicyClass name from the policyClassBean state
                PolicyClassEntity riskClass = policyClassBean.findPolicyClassByCode(
                        reinTreaty.getPolicyClassCode());
                if(riskClass != null){
                    reinTreaty.setPolicyClassDesc(riskClass.getPolicyClassName());
                }
                
                // The treaty retention limit is the sum of the insurer and reinsurer retention
                // limits passed through Money.valueOf; for example, 100,000 and 400,000 give
                // 500,000. A null limit throws, which ends loading for the remaining arrangements.
                reinTreaty.setTreatyRetentionLimit(
                        Money.valueOf(reinTreaty.getInsurerRetentionLimit().add(
                            reinTreaty.getReinsurerRetentionLimit())));
                
                //Load reinsurance treaty into reinsurance treaty list, and its item into the menu
                this.getReinsuranceTreatyList().add(reinTreaty);
                // Each menu item's value is the arrangement ID and its label is the treaty name.
                // findReinsuranceArrangementItemByID later parses that value back into a long.
                this.getSelectedReinsuranceArrangementItemList().add(new SelectItem(reinTreaty.getArrangementID(), reinTreaty.getTreatyName()));
            }
            
        } 
        catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }
    
    /**
     * Method that retrieves a reinsurance arrangement from the reinsurance arrangement list
     * using its ID.
     * 
     * @param arrangementID
     * @return 
     */
    public ReinsuranceArrangementEntity findReinsuranceArrangementByID(long arrangementID){
        // Linear scan of the in-memory list that returns the first arrangement with that ID, or
        // null when none matches, including when the list is empty.
        ReinsuranceArrangementEntity arrangement = null;
        
        for(ReinsuranceArrangementEntity candidate : this.getReinsuranceTreatyList()){
            if(candidate.getArrangementID() == arrangementID){
                arrangement = candidate;
                break;
            }
        }
        
        return arrangement;
    }
    
    /**
     * Method that retrieves reinsurance arrangements from the reinsurance arrangement list
     * using the code for the corresponding risk class.
     * 
     * @param policyClassCode
     * @return 
     */
    public List<ReinsuranceArrangementEntity> findReinsuranceArrangementListByPolicyClassCode(String policyClassCode){
        
        // Collects every arrangement whose policy class code equals the argument, keeping list
        // order. Each arrangement must have a non-null code, because equals is called on it. A
        // null argument matches nothing and yields an empty list.
        List<ReinsuranceArrangementEntity> arrangeList = new ArrayList<>();
        
        for(ReinsuranceArrangementEntity arrangement : this.getReinsuranceTreatyList()){
            if(arrangement.getPolicyClassCode().equals(policyClassCode)){
                arrangeList.add(arrangement);
            }
        }
        
        return arrangeList;
    }
    
    /**
     * Method that retrieves a reinsurance arrangement from the reinsurance arrangement list
     * using the code for the corresponding insurance product.
     * 
     * @param productCode
     * @return 
     */
    public ReinsuranceArrangementEntity findReinsuranceArrangementByProductCode(String productCode){
        // Returns the first arrangement whose product type code equals the argument, or null. As
        // above, each arrangement's code must be non-null because equals is called on it.
        ReinsuranceArrangementEntity arrange = null;
        
        for(ReinsuranceArrangementEntity treaty : this.getReinsuranceTreatyList()){
            if(treaty.getProductTypeCode().equals(productCode)){
                arrange = treaty;
                break;
            }
        }
        
        return arrange;
    }
    
    /**
     * Method that searches for a particular reinsurance arrangement item from the 
     * reinsurance arrangement item list
     * 
     * @param arrangementID
     * @return 
     */
    public SelectItem findReinsuranceArrangementItemByID(long arrangementID){
        // Compares by parsing each item's value text as a long. This works for the items built by
        // loadReinsuranceArrangement, whose values are arrangement IDs; returns null when no item
        // matches.
        SelectItem arrangementItem = null;
        
        for(SelectItem item : this.getSelectedReinsuranceArrangementItemList()){
            if(Long.parseLong(item.getValue().toString()) == arrangementID){
                arrangementItem = item;
                break;
            }
        }
        
        return arrangementItem;
    }

    public List<SelectItem> getSelectedReinsuranceArrangementItemList() {
        return selectedReinsuranceArrangementItemList;
    }

    public void setSelectedReinsuranceArrangementItemList(List<SelectItem> selectedReinsuranceArrangementItemList) {
        this.selectedReinsuranceArrangementItemList = selectedReinsuranceArrangementItemList;
    }

    public List<SelectItem> getRateTypeItemList() {
        return rateTypeItemList;
    }

    public void setRateTypeItemList(List<SelectItem> rateTypeItemList) {
        this.rateTypeItemList = rateTypeItemList;
    }
    
    public ReinsuranceArrangementEntity getReinsuranceTreaty() {
        return reinsuranceTreaty;
    }

    /**
     * Unlike treatySelected, this setter does not update the scratch treaty fields;
     * reinsuranceTreatyMenuSelected uses it and may pass null.
     */
    public void setReinsuranceTreaty(ReinsuranceArrangementEntity reinsuranceTreaty) {
        this.reinsuranceTreaty = reinsuranceTreaty;
    }
    
    public List<ReinsuranceArrangementEntity> getReinsuranceTreatyList() {
        return reinsuranceTreatyList;
    }

    /**
     * loadReinsuranceArrangement calls this with a new list before it fills it, so references to
     * the old list no longer see updates.
     */
    public void setReinsuranceTreatyList(List<ReinsuranceArrangementEntity> reinsuranceTreatyList) {
        this.reinsuranceTreatyList = reinsuranceTreatyList;
    }
    
    public QuotaShareTreatyEntity getProportionalTreaty() {
        return proportionalTreaty;
    }

    public void setProportionalTreaty(QuotaShareTreatyEntity proportionalTreaty) {
        this.proportionalTreaty = proportionalTreaty;
    }

    public ExcessOfLossTreatyEntity getXolTreaty() {
        return xolTreaty;
    }

    public void setXolTreaty(ExcessOfLossTreatyEntity xolTreaty) {
        this.xolTreaty = xolTreaty;
    }

    public HtmlOutputLink getTreatyLink() {
        return treatyLink;
    }

    public void setTreatyLink(HtmlOutputLink treatyLink) {
        this.treatyLink = treatyLink;
    }

    public SurplusTreatyEntity getSurplusTreaty() {
        return surplusTreaty;
    }

    public void setSurplusTreaty(SurplusTreatyEntity surplusTreaty) {
        this.surplusTreaty = surplusTreaty;
    }

    public HtmlOutputLink getBrokerLink() {
        return brokerLink;
    }

    public void setBrokerLink(HtmlOutputLink brokerLink) {
        this.brokerLink = brokerLink;
    }

    public ReinsuranceBrokerEntity getBroker() {
        return broker;
    }

    public void setBroker(ReinsuranceBrokerEntity broker) {
        this.broker = broker;
    }

    public ReinTreatyMemberEntity getTreatyMember() {
        return treatyMember;
    }

    public void setTreatyMember(ReinTreatyMemberEntity treatyMember) {
        this.treatyMember = treatyMember;
    }
}
