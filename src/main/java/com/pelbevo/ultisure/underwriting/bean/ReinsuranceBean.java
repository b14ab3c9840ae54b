/*
 * Runs reinsurance cessions for one JSF session. It splits a contract's premium or sum insured
 * between insurer and reinsurer under a quota-share or surplus arrangement. It derives claim and
 * surrender cessions from the stored risk cession, and lets users place facultative outward shares
 * of any amount above the retention limit. Each write path looks up the product's arrangement,
 * builds a cession, numbers it from application-property sequences, saves it through the finance
 * persistence server and then saves one apportionment row per treaty member. Load and select
 * methods fill the session-held lists and running Money totals that pages bind to. Claim and
 * surrender cessions read the risk cession back by proposal number, so it must be saved first.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.money.Money;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.crm.beans.InsureAgencyBean;
import com.pelbevo.dynamo.common.setup.beans.CompanyIdentityBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.finance.sales.beans.SalesFactorBean;
import com.pelbevo.insure.claims.dataobjects.InsuranceClaimEntity;
import com.pelbevo.insure.claims.dataobjects.InsureSurrenderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.BordereauBreakdown;
import com.pelbevo.ultisure.insurance.entities.CessionApportionmentEntity;
import com.pelbevo.ultisure.insurance.entities.ClaimReinApportionmentEntity;
import com.pelbevo.ultisure.insurance.entities.ClaimReinCessionEntity;
import com.pelbevo.ultisure.insurance.entities.CoinsuranceEntity;
import com.pelbevo.ultisure.insurance.entities.ContractSalesFactorEntity;
import com.pelbevo.ultisure.insurance.entities.FacultativeEntity;
import com.pelbevo.ultisure.insurance.entities.FacultativeOutwardEntity;
import com.pelbevo.ultisure.insurance.entities.InsuranceContractEntity;
import com.pelbevo.ultisure.insurance.entities.PolicyClassEntity;
import com.pelbevo.ultisure.insurance.entities.QuotaShareTreatyEntity;
import com.pelbevo.ultisure.insurance.entities.ReinCessionType;
import com.pelbevo.ultisure.insurance.entities.ReinTreatyMemberEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceArrangementEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceCedeEntity;
import com.pelbevo.ultisure.insurance.entities.SurplusTreatyEntity;
import com.pelbevo.ultisure.insurance.entities.UnderwriterEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.AbstractDataRecord;
import com.pelbevo.ultisure.insurance.productbuilder.entities.CedingLevelType;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceScheduleEntity;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

/**
 * Session scoped, so the selected rows, lists and running totals survive between requests of one
 * user session, and every method below reads and writes that shared state.
 */
@ManagedBean(name = "reinsuranceBean")
@SessionScoped
public class ReinsuranceBean {
    /**
     * Keys and defaults for application properties. The sequence keys (cede, claim cede,
     * facultative, facultative outward and both apportionment keys) are read with true as the
     * third argument of getValue. The prefix and serial-width settings are read with false.
     */
    private static final String REIN_CEDE_ID_KEY = "rein_cede_id";
    private static final String REIN_CLAIM_CEDE_ID_KEY  = "rein_clm_cede_id";
    /**
     * Cession numbers take the form prefix/datePart/serial. GCN is the fallback prefix for risk
     * cessions; CLM is the fallback for both claim and surrender cessions.
     */
    private static final String CESSION_NO_PRFX_ID_KEY = "cession_no_prfx_id";
    private static final String CESSION_NO_PRFX_ID_DEFAULT = "GCN";
    private static final String CLAIM_CESSION_NO_PRFX_ID_KEY = "clm_cession_no_prfx_id";
    private static final String CLAIM_CESSION_NO_PRFX_ID_DEFAULT = "CLM";
    /**
     * Serial width setting. A serial is left-padded with zeros until it has serialMx + 1
     * characters, so the default of 6 gives seven-character serials.
     */
    private static final String CESSION_NO_SERIAL_MX_ID_KEY = "cession_no_smx_id";
    private static final String CESSION_NO_SERIAL_MX_ID_DEFAULT = "6";
    /**
     * Sequence for the facultative records created in executeCessionComponent when an amount
     * exceeds the treaty retention limit.
     */
    private static final String FAC_ID_KEY = "fac_id";
    private static final String FAC_ID_DEFAULT = "1";
    /**
     * Key read by saveFacultativeOutList for the ID of a new outward placement that has no
     * existing record to merge into.
     */
    private static final String FAC_OUT_ID_KEY = "fac_id";
    private static final String FAC_OUT_ID_DEFAULT = "1";
    /**
     * Sequence for risk-cession apportionment rows, one row per treaty member of the arrangement.
     */
    private static final String REIN_CEDE_APPORTION_ID_KEY = "rein_cede_apporshn_id";
    /**
     * Sequence shared by the claim and surrender apportionment rows, both the treaty-member rows
     * and the facultative-outward rows.
     */
    private static final String CLAIM_REIN_CEDE_APPORTION_ID_KEY = "claim_rein_cede_apporshn_id";
    /**
     * Field name under which both load queries register their entry-date range, for facultative
     * criteria as well as cession criteria.
     */
    private static final String REINSURANCE_CEDE_ENTRY_DATE_FIELD_NAME = "entryDate";
    /**
     * Currently selected risk cession. loadCededBusiness takes its policy class code and
     * arrangement ID as filters, and cessionSelected replaces it with the clicked row.
     */
    private ReinsuranceCedeEntity treatyCede;
    /**
     * Risk cessions shown in the cession table. loadCededBusiness and the performRiskCession
     * methods replace the list. findCededBusinessByProposalNo and executeCessionComponent append
     * to whatever list is current.
     */
    private List<ReinsuranceCedeEntity> treatyCedeList;
    /**
     * Selected claim cession, set by claimCessionSelected from the clicked row of
     * treatyClaimCedeList.
     */
    private ClaimReinCessionEntity treatyClaimCede;
    /**
     * Claim or surrender cessions. The claim and surrender cession paths empty this list and
     * refill it through findCededBusinessByClaimNo. A non-empty result means the claim number is
     * already ceded, and nothing new is written.
     */
    private List<ClaimReinCessionEntity> treatyClaimCedeList;
    /**
     * Selected facultative. Its risk class and proposal number filter loadFacultative, and
     * addFacultativeOut lowers its balance by each accepted placement.
     */
    private FacultativeEntity facultative;
    private List<FacultativeEntity> facultativeList;
    /**
     * Outward placement being edited. addFacultativeOut swaps in a fresh entity after a successful
     * add, and deleteFacultativeOut does the same after a removal.
     */
    private FacultativeOutwardEntity facultativeOut;
    private List<FacultativeOutwardEntity> facultativeOutList;
    private Date startDate;
    private Date endDate;
    /**
     * Running totals: reinsuredTotal sums insurer shares and reinsurerTotal sums ceded shares. The
     * load and find methods reset them, and cession methods add to them in place through
     * setAmount.
     */
    private Money reinsuredTotal;
    private Money reinsurerTotal;
    /**
     * Brokerage commission summed over the outwards loaded by loadFacultative and those accepted
     * by addFacultativeOut.
     */
    private Money brokerCommissionTotal;
    /**
     * Sum of loaded facultative amounts. facultativeBalanceTotal sums their outstanding balances
     * and drops by amount plus brokerage on each accepted outward.
     */
    private Money facultativeTotal;
    private Money facultativeBalanceTotal;
    /**
     * Per-member split of the selected cession's ceded amount, rebuilt from scratch on each row
     * selection.
     */
    private List<BordereauBreakdown> bordereauBreakdownList;

    /**
     * Starts every list, entity and total as an empty value so that pages bound to the getters can
     * render before any load has run.
     */
    public ReinsuranceBean(){
        setReinsuredTotal(new Money());
        setReinsurerTotal(new Money());
        setBrokerCommissionTotal(new Money());
        bordereauBreakdownList = new ArrayList<BordereauBreakdown>();
        facultativeTotal = new Money();
        facultativeBalanceTotal = new Money();
        treatyCede = new ReinsuranceCedeEntity();
        treatyCedeList = new ArrayList<ReinsuranceCedeEntity>();
        treatyClaimCede = new ClaimReinCessionEntity();
        treatyClaimCedeList = new ArrayList<ClaimReinCessionEntity>();
        facultative = new FacultativeEntity();
        facultativeList = new ArrayList<FacultativeEntity>();
        facultativeOut = new FacultativeOutwardEntity();
        facultativeOutList = new ArrayList<FacultativeOutwardEntity>();
    }

	/**
	 * Reloads facultatives for the current facultative's risk class and proposal number. It fills
	 * in class and cedant names, sums amounts and balances, and attaches each facultative's
	 * outward placements. A failure in the loop is caught and shown as a message; rows already
	 * processed stay in the list.
	 */
	public String loadFacultative(){
    	setFacultativeList(new ArrayList<FacultativeEntity>());
        setFacultativeOutList(new ArrayList<FacultativeOutwardEntity>());
        facultativeTotal = new Money();
        facultativeBalanceTotal = new Money();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        FacultativeEntity criteria = new FacultativeEntity();
        // The range carries only a field name and an operator for each side, >= for the lower
        // bound and <= for the upper. It is registered under the entry-date field name in the
        // criteria's range map.
        QueryRange queryRange = new QueryRange();
        QueryFieldData queryFieldData = new QueryFieldData();
        FieldData fieldData = new FieldData();
        fieldData.setFieldName(REINSURANCE_CEDE_ENTRY_DATE_FIELD_NAME);
        queryFieldData.setFieldData(fieldData);
        queryFieldData.setFieldOperator(">=");
        queryRange.setLowerBoundField(queryFieldData);
        queryFieldData = new QueryFieldData();
        fieldData = new FieldData();
        fieldData.setFieldName(REINSURANCE_CEDE_ENTRY_DATE_FIELD_NAME);
        queryFieldData.setFieldData(fieldData);
        queryFieldData.setFieldOperator("<=");
        queryRange.setUpperBoundField(queryFieldData);
        criteria.getQueryRangeMap().put(REINSURANCE_CEDE_ENTRY_DATE_FIELD_NAME, queryRange);
        // Risk class and proposal number are copied from the selected facultative, so an empty
        // selection passes empty values into the query.
        criteria.setRiskClassCode(getFacultative().getRiskClassCode());
        criteria.setProposalNumber(getFacultative().getProposalNumber());
        // Helper beans are fetched from session scope. When one is absent it is created and stored
        // under the same expression, so later lookups in the session find it. The risk class bean
        // is kept under riskClassBean here, while the cession methods use the policyClassBean
        // expression.
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.riskClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.riskClassBean}", PolicyClassBean.class, policyClassBean);
        }
        UnderwriterSetupBean uwBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class);
        if(uwBean == null){
            uwBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class, uwBean);
        }
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
        // The message bean lives in request scope, unlike the helper beans, so each request gets
        // its own message holder.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        // Starts the request with an empty message. Only a caught exception below inserts error
        // text with the error-mssg style.
        applicationMessageBean.insertMessage("", "");
        try {
        	@SuppressWarnings("unchecked")
			List<AbstractEntity> baseFacultativeList = dataServer.findData(criteria);
        	// Each row gets transient fields initialised, display names resolved and its amounts
        	// added to the totals before its outwards are loaded.
        	for(AbstractEntity baseFacultative : baseFacultativeList){
        		FacultativeEntity fac = (FacultativeEntity)baseFacultative;
        		fac.initializeTransients();
        		// entryDateTO holds the entry date as converted by DateUtil.toUtilDate, alongside
        		// the stored value.
        		fac.setEntryDateTO(DateUtil.toUtilDate(fac.getEntryDate()));
        		PolicyClassEntity riskClass = policyClassBean.findPolicyClassByCode(fac.getRiskClassCode());
        		if(riskClass != null){
        			fac.setRiskClassDesc(riskClass.getPolicyClassName());
        		}
        		// The cedant name comes from the underwriter setup, looked up by cedant company
        		// number. An unknown code leaves the name unset instead of failing.
        		UnderwriterEntity uWriter = uwBean.findUnderwriterByCode(fac.getCedantCompanyNumber());
        		if(uWriter != null){
        			fac.setCedantCompanyName(uWriter.getCompanyName());
        		}
                // Money.valueOf wraps each amount, and add's result is stored back as the new
                // total. Two facultatives of 50000 and 30000 with balances 20000 and 30000 give
                // totals of 80000 and 50000.
                setFacultativeTotal(getFacultativeTotal().add(Money.valueOf(fac.getFacultativeAmount())));
                setFacultativeBalanceTotal(getFacultativeBalanceTotal().add(Money.valueOf(fac.getFacultativeBalance())));
        		//Load UP Facultative Outwards
        		FacultativeOutwardEntity foCriteria = new FacultativeOutwardEntity();
        		// Outward placements are fetched per facultative by its ID, one extra query for
        		// each facultative row.
        		foCriteria.setFacultativeID(fac.getFacultativeID());
        		@SuppressWarnings("unchecked")
				List<AbstractEntity> baseFacOutList = dataServer.findData(foCriteria);
        		for(AbstractEntity baseFacOut : baseFacOutList){
        			FacultativeOutwardEntity facOut = (FacultativeOutwardEntity)baseFacOut;
        			// Brokerage from every outward of every facultative is added to
        			// brokerCommissionTotal; this method does not reset that total.
        			setBrokerCommissionTotal(getBrokerCommissionTotal().add(Money.valueOf(facOut.getBrokerageCommission())));
        			uWriter = uwBean.findUnderwriterByCode(facOut.getBeneficiaryCompanyCode());
        			if(uWriter != null){
        				facOut.setBeneficiaryCompanyName(uWriter.getCompanyName());
        			}
        			uWriter = uwBean.findUnderwriterByCode(facOut.getCedantCompanyCode());
        			if(uWriter != null){
        				facOut.setCedantCompanyName(uWriter.getCompanyName());
        			}
        			// Outwards are kept on their facultative, so facultativeSelected can later
        			// show them as the editable outward list.
        			fac.getFacOutList().add((FacultativeOutwardEntity)baseFacOut);
        		}
                getFacultativeList().add(fac);
        	}
        } 
        catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        } 
        return "";
    }

    /**
     * Reloads risk cessions filtered by the selected cession's policy class code and arrangement
     * ID plus the entry-date range. It attaches each cession's arrangement and class name and
     * recomputes the reinsured and reinsurer totals. Errors are caught and shown as a message.
     */
    public String loadCededBusiness(){
        treatyCedeList = new ArrayList<ReinsuranceCedeEntity>();
        setReinsuredTotal(new Money());
        setReinsurerTotal(new Money());
        setBrokerCommissionTotal(new Money());
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ReinsuranceCedeEntity criteria = new ReinsuranceCedeEntity();
        criteria.setPolicyClassCode(getTreatyCede().getPolicyClassCode());
        QueryRange queryRange = new QueryRange();
        QueryFieldData queryFieldData = new QueryFieldData();
        FieldData fieldData = new FieldData();
        fieldData.setFieldName(REINSURANCE_CEDE_ENTRY_DATE_FIELD_NAME);
        queryFieldData.setFieldData(fieldData);
        queryFieldData.setFieldOperator(">=");
        queryRange.setLowerBoundField(queryFieldData);
        queryFieldData = new QueryFieldData();
        fieldData = new FieldData();
        fieldData.setFieldName(REINSURANCE_CEDE_ENTRY_DATE_FIELD_NAME);
        queryFieldData.setFieldData(fieldData);
        queryFieldData.setFieldOperator("<=");
        queryRange.setUpperBoundField(queryFieldData);
        criteria.getQueryRangeMap().put(REINSURANCE_CEDE_ENTRY_DATE_FIELD_NAME, queryRange);
        // The arrangement ID comes from the selected cession, so picking a row first narrows the
        // next load to that arrangement.
        criteria.setReinsuranceArrangementID(getTreatyCede().getReinsuranceArrangementID());
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.riskClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.riskClassBean}", PolicyClassBean.class, policyClassBean);
        }
        UnderwriterSetupBean uwBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class);
        if(uwBean == null){
            uwBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class, uwBean);
        }
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try {
        	@SuppressWarnings("unchecked")
			List<AbstractEntity> baseTreatyCedeList = dataServer.findData(criteria);
        	for(AbstractEntity baseTreatyCede : baseTreatyCedeList){
        		ReinsuranceCedeEntity cede = (ReinsuranceCedeEntity)baseTreatyCede;
        		cede.initializeTransients();
        		cede.setEntryDate(cede.getEntryDate());
        		// The arrangement with its members is attached, so that cessionSelected breaks the
        		// ceded amount down by member.
        		ReinsuranceArrangementEntity treaty = treatyBean.findReinsuranceArrangementByID(cede.getReinsuranceArrangementID());
        		// If the arrangement is not found, the row has none attached, and cessionSelected
        		// cannot break that row down.
        		if(treaty != null){
        			cede.setReinArrangement(treaty);
        		}
        		PolicyClassEntity riskClass = policyClassBean.findPolicyClassByCode(cede.getPolicyClassCode());
        		if(riskClass != null){
        			cede.setPolicyClassDesc(riskClass.getPolicyClassName());
        		}
                // Cessions of insurer 40000 / ceded 60000 and insurer 10000 / ceded 15000 give
                // reinsuredTotal 50000 and reinsurerTotal 75000.
                setReinsuredTotal(getReinsuredTotal().add(Money.valueOf(cede.getInsurerAmount())));
                setReinsurerTotal(getReinsurerTotal().add(Money.valueOf(cede.getCededAmount())));
                getTreatyCedeList().add(cede);
        	}
        } 
        catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        } 
        return "";
    }

    /**
     * Returns the risk cessions stored for one arrangement ID, each with its policy class name
     * filled in. This bean's lists and totals are left untouched. Query failures propagate to the
     * caller, and an arrangement with no cessions gives an empty list.
     */
    public List<ReinsuranceCedeEntity> findCededBusinessByReinArrangeID(int reinArrgmtID)throws Exception{
        List<ReinsuranceCedeEntity> cedeList = new ArrayList<ReinsuranceCedeEntity>();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ReinsuranceCedeEntity criteria = new ReinsuranceCedeEntity();
        // Only the arrangement ID is set, so neither a date range nor a policy class limits the
        // result.
        criteria.setReinsuranceArrangementID(reinArrgmtID);
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.riskClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.riskClassBean}", PolicyClassBean.class, policyClassBean);
        }
        UnderwriterSetupBean uwBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class);
        if(uwBean == null){
            uwBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class, uwBean);
        }
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
    	@SuppressWarnings("unchecked")
		List<AbstractEntity> baseTreatyCedeList = dataServer.findData(criteria);
    	// Class names resolve through the session's riskClassBean. An unknown code leaves the
    	// description unset.
    	for(AbstractEntity baseTreatyCede : baseTreatyCedeList){
    		ReinsuranceCedeEntity cede = (ReinsuranceCedeEntity)baseTreatyCede;
    		PolicyClassEntity riskClass = policyClassBean.findPolicyClassByCode(cede.getPolicyClassCode());
    		if(riskClass != null){
    			cede.setPolicyClassDesc(riskClass.getPolicyClassName());
    		}
    		cedeList.add(cede);
    	}
        return cedeList;
    }

    /**
     * Appends the proposal's stored risk cessions to treatyCedeList without clearing it, and
     * attaches the arrangement of productCode to each row. It rebuilds reinsuredTotal,
     * reinsurerTotal and facultativeBalanceTotal from those rows alone. Exceptions propagate. The
     * claim and surrender paths treat the first list entry as the risk cession.
     */
    public void findCededBusinessByProposalNo(String proposalNumber, String productCode)throws Exception{
        reinsuredTotal = new Money();
        reinsurerTotal = new Money();
        facultativeBalanceTotal = new Money();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        //Retrieve Data
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.riskClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.riskClassBean}", PolicyClassBean.class, policyClassBean);
        }
        UnderwriterSetupBean uwBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class);
        if(uwBean == null){
            uwBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class, uwBean);
        }
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // Only the proposal number filters the query, so every cession row stored for that
        // proposal is returned, across all schedule items.
        ReinsuranceCedeEntity criteria = new ReinsuranceCedeEntity();
        criteria.setProposalNumber(proposalNumber);
        @SuppressWarnings("unchecked")
		List<AbstractEntity> baseTreatyCedeList = dataServer.findData(criteria);
        for(AbstractEntity baseTreatyCede : baseTreatyCedeList){
        	ReinsuranceCedeEntity cede = (ReinsuranceCedeEntity)baseTreatyCede;
        	// The arrangement is looked up by product code on each row, so every row gets that
        	// product's arrangement whatever its own arrangement ID is.
        	ReinsuranceArrangementEntity treaty = treatyBean.findReinsuranceArrangementByProductCode(productCode);
        	if(treaty != null){
        		cede.setReinArrangement(treaty);
        	}
    		PolicyClassEntity riskClass = policyClassBean.findPolicyClassByCode(cede.getPolicyClassCode());
    		if(riskClass != null){
    			cede.setPolicyClassDesc(riskClass.getPolicyClassName());
    		}
        	treatyCedeList.add(cede);
            // setAmount updates the fresh Money objects in place. Rows of insurer 4000 / ceded
            // 6000 and 1000 / ceded 1500 leave reinsuredTotal at 5000 and reinsurerTotal at 7500.
            reinsuredTotal.setAmount(cede.getInsurerAmount().add(reinsuredTotal.getAmount()));
            reinsurerTotal.setAmount(cede.getCededAmount().add(reinsurerTotal.getAmount()));
            // The facultative balance of each row adds into facultativeBalanceTotal. Rows without
            // an excess contribute whatever balance they carry.
            facultativeBalanceTotal.setAmount(facultativeBalanceTotal.getAmount().add(cede.getFacultativeBalance()));
        }
    }

    /**
     * Appends the stored claim cessions for a claim number to treatyClaimCedeList, which callers
     * empty first. It attaches productCode's arrangement and the class name to each row and
     * rebuilds the three totals from those rows. Exceptions propagate to the caller.
     */
    public void findCededBusinessByClaimNo(String claimNumber, String productCode)throws Exception{
        reinsuredTotal = new Money();
        reinsurerTotal = new Money();
        facultativeBalanceTotal = new Money();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        //Retrieve Data
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.riskClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.riskClassBean}", PolicyClassBean.class, policyClassBean);
        }
        UnderwriterSetupBean uwBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class);
        if(uwBean == null){
            uwBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class, uwBean);
        }
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // Claim and surrender cessions share ClaimReinCessionEntity and are keyed by claim number,
        // so this lookup serves both paths.
        ClaimReinCessionEntity criteria = new ClaimReinCessionEntity();
        criteria.setClaimNumber(claimNumber);
        @SuppressWarnings("unchecked")
		List<AbstractEntity> baseTreatyCedeList = dataServer.findData(criteria);
        for(AbstractEntity baseTreatyCede : baseTreatyCedeList){
        	ClaimReinCessionEntity cede = (ClaimReinCessionEntity)baseTreatyCede;
        	ReinsuranceArrangementEntity treaty = treatyBean.findReinsuranceArrangementByProductCode(productCode);
        	if(treaty != null){
        		cede.setReinArrangement(treaty);
        	}
    		PolicyClassEntity riskClass = policyClassBean.findPolicyClassByCode(cede.getPolicyClassCode());
    		if(riskClass != null){
    			cede.setPolicyClassDesc(riskClass.getPolicyClassName());
    		}
        	treatyClaimCedeList.add(cede);
            reinsuredTotal.setAmount(cede.getInsurerAmount().add(reinsuredTotal.getAmount()));
            reinsurerTotal.setAmount(cede.getCededAmount().add(reinsurerTotal.getAmount()));
            facultativeBalanceTotal.setAmount(facultativeBalanceTotal.getAmount().add(cede.getFacultativeBalance()));
        }
    }

    /**
     * Selects the clicked risk cession and splits its ceded amount across the arrangement's
     * members. Each member's amount is proportion × ceded / 100. With ceded 60000 and members at
     * 70 and 30, the breakdown rows hold 42000 and 18000.
     */
    public void cessionSelected(ValueChangeEvent vce){
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        // The row index from the table event indexes treatyCedeList directly, so the list must
        // still match the rows the page rendered.
        treatyCede = getTreatyCedeList().get(rowIndex);
        bordereauBreakdownList = new ArrayList<BordereauBreakdown>();
        for(ReinTreatyMemberEntity treatyMember : treatyCede.getReinArrangement().getTreatyMemberList()){
        	BordereauBreakdown bordBreak = new BordereauBreakdown();
        	bordBreak.setCedantCompany(treatyMember.getReinsurerName());
        	bordBreak.setCompanyPercent(treatyMember.getReinsurerProportion());
        	bordBreak.setCompanyAmount((treatyMember.getReinsurerProportion() * treatyCede.getCededAmount().doubleValue())/100);
        	bordereauBreakdownList.add(bordBreak);
        }
    }
    
    /**
     * Same breakdown as cessionSelected, for a claim cession chosen from treatyClaimCedeList. A
     * ceded 10000 with members at 60 and 40 gives 6000 and 4000.
     */
    public void claimCessionSelected(ValueChangeEvent vce){
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        treatyClaimCede = getTreatyClaimCedeList().get(rowIndex);
        bordereauBreakdownList = new ArrayList<BordereauBreakdown>();
        for(ReinTreatyMemberEntity treatyMember : treatyClaimCede.getReinArrangement().getTreatyMemberList()){
        	BordereauBreakdown bordBreak = new BordereauBreakdown();
        	bordBreak.setCedantCompany(treatyMember.getReinsurerName());
        	bordBreak.setCompanyPercent(treatyMember.getReinsurerProportion());
        	bordBreak.setCompanyAmount((treatyMember.getReinsurerProportion() * treatyClaimCede.getCededAmount().doubleValue())/100);
        	bordereauBreakdownList.add(bordBreak);
        }
    }

    /**
     * Cedes a contract's net premium under its product's arrangement. At schedule level, each
     * schedule record gets its own cession after commission, sales discounts and co-insurance
     * shares are taken off the record's premium. At contract level, the contract's company premium
     * is ceded once with no commission. Nothing happens when the product has no arrangement.
     */
    public void performRiskCessionByPremium(InsuranceContractEntity contract, InsuranceProductEntity product, 
            InsuranceScheduleEntity schedule)throws SQLException, Exception{
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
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
        InsureAgencyBean insureAgencyBean = (InsureAgencyBean)CommonBean.getBeanFromContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class);
        if(insureAgencyBean == null){
            insureAgencyBean = new InsureAgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class, insureAgencyBean);
        }
        SalesFactorBean dalesDiscountBean = (SalesFactorBean)CommonBean.getBeanFromContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class);
        if(dalesDiscountBean == null){
            dalesDiscountBean = new SalesFactorBean();
            CommonBean.setBeanToContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class, dalesDiscountBean);
        }
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
        } 
        // Cessions made in this call collect in a fresh list. The running totals are not reset
        // here, so they keep adding across calls in the session.
        this.setTreatyCedeList(new ArrayList<ReinsuranceCedeEntity>());
        // Arrangement type IDs for quota share and surplus come from properties: quota share falls
        // back to 1 and surplus to the setup bean's default. executeCessionComponent cedes only
        // when the arrangement's type matches one of them.
        int QSTreatyID = Integer.parseInt(appPropBean.getValue("qs_treaty_id", "1", false));
        int SURPtreatyID = Integer.parseInt(appPropBean.getValue("surp_treaty_id", ReinsuranceTreatySetupBean.SURP_TREATY_ID_DEFAULT, false));
        // Declared outside the schedule loop, so a record lacking a premium or sum-insured field
        // reuses the previous record's value, and a record lacking a premium keeps the previous
        // commission too.
        double premiumAmount = 0;
        double totalCommission = 0;
        double sumInsured = 0;
        // The arrangement is found by the contract's product code. A null result means no cession,
        // no records saved and no change to the totals.
        ReinsuranceArrangementEntity treaty = treatyBean.findReinsuranceArrangementByProductCode(contract.getProductCode());
        if(treaty != null){
        	if(product.getCedingLevelType() == CedingLevelType.SCHEDULE_LEVEL){
        		// Each raw record is wrapped with the schedule's field metadata, so fields can be
        		// found by column name. The primary key supplies the schedule item number, which
        		// stays empty when no key field exists.
        		for(List<AbstractDataField> record : schedule.getAbstractFieldList()){
                    AbstractDataRecord dataPayload = new AbstractDataRecord();
                    dataPayload.copyRecord(record);
                    dataPayload.setFieldMetaList(schedule.getAbstractFieldMetaList());
                    String scheduleNo = "";
                    AbstractDataField scheduleNoField = dataPayload.findPrimaryKeyFieldValue();
                    if(scheduleNoField != null){
                    	scheduleNo = scheduleNoField.getFieldValue().toString();
                    }
                    // Field names pass through CommonBean.columnize to match the schedule's
                    // metadata names.
                    AbstractDataField schedulePremiumField = dataPayload.findFieldValueByMetaName(CommonBean.columnize("premiumAmount"));
                    AbstractDataField scheduleSumInsuredField = dataPayload.findFieldValueByMetaName(CommonBean.columnize("sumInsured"));
                    if(scheduleSumInsuredField != null){
                    	sumInsured = Double.parseDouble(scheduleSumInsuredField.getFieldValue().toString());
                    }
                    if(schedulePremiumField != null){
                    	// Premium and sum insured are parsed from the fields' string form. A value
                    	// that is not numeric throws NumberFormatException, which ends the whole
                    	// cession run.
                    	premiumAmount = Double.parseDouble(schedulePremiumField.getFieldValue().toString());
                		//If the Commission Is A Rate Derived From The Risk
                		if(treaty.getCommissionRate() == 0){
                			// A commission rate of 0 means the agency hierarchy computes
                			// commission on the record's sum insured. A positive rate is applied
                			// to the sum insured instead. A negative rate leaves the commission
                			// unchanged.
                			totalCommission = insureAgencyBean.computeHierarchicalAgencyCommission(contract, sumInsured);
                		}
                		//If the Commission Is A Flat Rate
                		else if(treaty.getCommissionRate() > 0){
                			totalCommission = CommonBean.toPercent(treaty.getCommissionRate()) * sumInsured;
                		}
                		//Compute Transaction Sales Discounts
                		double discountAmount = 0;
                		for(ContractSalesFactorEntity discount : contract.getSalesFactorList()){
                			if(discount.getRateType() == RateType.PERCENT_RATE){
                				discountAmount += CommonBean.toPercent(discount.getDiscountRate()) * premiumAmount;
                			}
                			else if(discount.getRateType() == RateType.FLAT_RATE){
                				discountAmount += discount.getDiscountRate();
                			}
                		}
                		// Net premium is gross less commission and discounts: 1000 gross with 100
                		// commission and 50 of discounts gives 850.
                		premiumAmount = (premiumAmount - (totalCommission + discountAmount));
                        //Co-Insurance
                        for(CoinsuranceEntity coinsurance : contract.getCoinsuranceList()){
                            // Co-insurance shares come off one after another, each from the
                            // already reduced premium. 850 with coinsurers at 10 and 20 percent
                            // becomes 765, then 612.
                            double coInsuranceAmount = coinsurance.getPercentage() * premiumAmount/100;
                            premiumAmount -= coInsuranceAmount;
                        }
                    }
                    // The net premium goes into executeCessionComponent's amount parameter, so the
                    // retention limit and surplus threshold are compared against premium on this
                    // path.
                    executeCessionComponent(treaty, contract, product, scheduleNo, premiumAmount, totalCommission, 
                            QSTreatyID, SURPtreatyID, policyClassBean, userManagerBean, appPropBean, dataServer);
        		}
        	}
        	else if(product.getCedingLevelType() == CedingLevelType.CONTRACT_LEVEL){
                executeCessionComponent(treaty, contract, product, "", contract.getCompanyPremium(), totalCommission, 
                        QSTreatyID, SURPtreatyID, policyClassBean, userManagerBean, appPropBean, dataServer);
        	}
        }
    }
    
    /**
     * Cedes a contract's sum insured under its product's arrangement, after taking out shares held
     * by co-insurers other than the own company. Schedule-level products get one cession per
     * schedule record and contract-level products one cession. Commission is never computed on
     * this path.
     */
    public void performRiskCessionBySumInsured(InsuranceContractEntity contract, InsuranceProductEntity product, 
    		InsuranceScheduleEntity schedule)throws SQLException, Exception{
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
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
        CompanyIdentityBean companyIdentityBean = (CompanyIdentityBean)CommonBean.getBeanFromContext("#{sessionScope.companyIdentityBean}", CompanyIdentityBean.class);
        if(companyIdentityBean == null){
            companyIdentityBean = new CompanyIdentityBean();
            CommonBean.setBeanToContext("#{sessionScope.companyIdentityBean}", CompanyIdentityBean.class, companyIdentityBean);
        }
        InsureAgencyBean insureAgencyBean = (InsureAgencyBean)CommonBean.getBeanFromContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class);
        if(insureAgencyBean == null){
            insureAgencyBean = new InsureAgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class, insureAgencyBean);
        }
        SalesFactorBean dalesDiscountBean = (SalesFactorBean)CommonBean.getBeanFromContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class);
        if(dalesDiscountBean == null){
            dalesDiscountBean = new SalesFactorBean();
            CommonBean.setBeanToContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class, dalesDiscountBean);
        }
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
        } 
        // As in the premium path, a fresh cession list is started but the running totals keep
        // their values.
        this.setTreatyCedeList(new ArrayList<ReinsuranceCedeEntity>());
        int QSTreatyID = Integer.parseInt(appPropBean.getValue("qs_treaty_id", "1", false));
        int SURPtreatyID = Integer.parseInt(appPropBean.getValue("surp_treaty_id", ReinsuranceTreatySetupBean.SURP_TREATY_ID_DEFAULT, false));
        double premiumAmount = 0;
        double totalCommission = 0;
        double sumInsured = 0;
        ReinsuranceArrangementEntity treaty = treatyBean.findReinsuranceArrangementByProductCode(contract.getProductCode());
        if(treaty != null){
        	if(product.getCedingLevelType() == CedingLevelType.SCHEDULE_LEVEL){
        		for(List<AbstractDataField> record : schedule.getAbstractFieldList()){
                    AbstractDataRecord dataPayload = new AbstractDataRecord();
                    dataPayload.copyRecord(record);
                    dataPayload.setFieldMetaList(schedule.getAbstractFieldMetaList());
                    String scheduleNo = "";
                    AbstractDataField scheduleNoField = dataPayload.findPrimaryKeyFieldValue();
                    if(scheduleNoField != null){
                    	scheduleNo = scheduleNoField.getFieldValue().toString();
                    }
                    AbstractDataField scheduleSumInsuredField = dataPayload.findFieldValueByMetaName(CommonBean.columnize("sumInsured"));
                    // A record without a sum-insured field reuses the previous record's sum
                    // insured, already reduced by co-insurance.
                    if(scheduleSumInsuredField != null){
                    	sumInsured = Double.parseDouble(scheduleSumInsuredField.getFieldValue().toString());
                    	// Only coinsurers whose company code differs, ignoring case, from the own
                    	// company's code reduce the amount. The own company's entry is skipped.
                    	for(CoinsuranceEntity coinsurance : contract.getCoinsuranceList()){
                    		if(!coinsurance.getCompanyCode().equalsIgnoreCase(companyIdentityBean.getCompanyIdentity().getCompanyCode())){
                    			// Percentages come off one after another: 1,000,000 with an
                    			// outside coinsurer at 25 percent leaves 750,000, and a second at
                    			// 10 percent leaves 675,000.
                    			sumInsured -= (coinsurance.getPercentage() * sumInsured/100);
                    		}
                    	}
                    }
                    // totalCommission is never assigned in this method, so every cession made by
                    // sum insured carries a commission of 0.
                    executeCessionComponent(treaty, contract, product, scheduleNo, sumInsured, totalCommission, 
                            QSTreatyID, SURPtreatyID, policyClassBean, userManagerBean, appPropBean, dataServer);
        		}
        	}
        	else if(product.getCedingLevelType() == CedingLevelType.CONTRACT_LEVEL){
        		// At contract level, coinsurers' fixed sum-insured amounts are subtracted rather
        		// than percentages: 1,000,000 less an outside share of 250,000 leaves 750,000.
        		sumInsured = contract.getSumInsured();
        		for(CoinsuranceEntity coinsurance : contract.getCoinsuranceList()){
        			if(!coinsurance.getCompanyCode().equalsIgnoreCase(companyIdentityBean.getCompanyIdentity().getCompanyCode())){
        				sumInsured -= coinsurance.getSumInsuredAmount();
        			}
        		}
                executeCessionComponent(treaty, contract, product, "", sumInsured, totalCommission, 
                        QSTreatyID, SURPtreatyID, policyClassBean, userManagerBean, appPropBean, dataServer);
        	}
        }
    }
    
    /**
     * Builds, numbers and saves one risk cession for an amount, which is premium or sum insured
     * depending on the caller. It creates a facultative record for any excess over the retention
     * limit and saves one apportionment per treaty member. The cession is added to treatyCedeList
     * and the running totals. Arrangements of any other type are ignored.
     */
    public void executeCessionComponent(ReinsuranceArrangementEntity treaty, InsuranceContractEntity contract, 
    		InsuranceProductEntity product, String scheduleNo, double premiumAmount, double commissionAmount, 
    		int QSTreatyID, int SURPtreatyID, PolicyClassBean policyClassBean, UserManagerBean userManagerBean, 
    		ApplicationPropertyBean appPropBean, FinultimatePersistenceRemote dataServer)throws SQLException, Exception{
        // Arrangements whose type matches neither configured ID produce no cession, no facultative
        // and no apportionment.
        if((treaty.getArrangementTypeID() == QSTreatyID) || (treaty.getArrangementTypeID() == SURPtreatyID)){
            ReinsuranceCedeEntity cede = new ReinsuranceCedeEntity();
			cede.setProposalNumber(contract.getProposalNumber());
            cede.setReinArrangement(treaty);
			cede.setPolicyClassCode(product.getPolicyClassCode());
            cede.setCommissionAmount(commissionAmount);
            cede.setScheduleItemNumber(scheduleNo);
            PolicyClassEntity policyClass = policyClassBean.findPolicyClassByCode(product.getPolicyClassCode());
			if(policyClass != null){
	            cede.setPolicyClassDesc(policyClass.getPolicyClassName());
			}
			// The arrangement ID is stored on the cession so loadCededBusiness and
			// findCededBusinessByReinArrangeID can filter by it.
			cede.setReinsuranceArrangementID(treaty.getArrangementID());
            cede.setReinArrangement(treaty);
			cede.setEntryDate(new Date());
			// The creator is the logged-in user's name from the session's user manager bean.
			cede.setCreator(userManagerBean.getUserAccount().getUserName());
            double totalAmount = premiumAmount;
            if(treaty.getArrangementTypeID() == QSTreatyID){
                // Quota share within the limit splits the whole amount by portions. 80000 with
                // reinsurer 60 and insurer 40 gives ceded 48000 and insurer 32000.
                if(totalAmount <= treaty.getTreatyRetentionLimit().getAmount().doubleValue()){
                    cede.setCededAmount(BigDecimal.valueOf((totalAmount * ((QuotaShareTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
                    cede.setInsurerAmount(BigDecimal.valueOf((totalAmount * ((QuotaShareTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
                }
                else{
                    // Above the limit, only the limit is split, and the excess becomes a
                    // facultative record. 150000 against a limit of 100000 with portions 60/40
                    // gives ceded 60000, insurer 40000 and a facultative of 50000.
                    double balance = totalAmount - treaty.getTreatyRetentionLimit().getAmount().doubleValue();
                    cede.setCededAmount(BigDecimal.valueOf((treaty.getTreatyRetentionLimit().getAmount().doubleValue() * 
                            ((QuotaShareTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
                    cede.setInsurerAmount(BigDecimal.valueOf((treaty.getTreatyRetentionLimit().getAmount().doubleValue() * 
                            ((QuotaShareTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
                    // The new facultative starts with its balance equal to its full amount, ready
                    // for outward placements through addFacultativeOut.
                    FacultativeEntity fac = new FacultativeEntity();
                    fac.setFacultativeAmount(BigDecimal.valueOf(balance));
                    fac.setFacultativeBalance(BigDecimal.valueOf(balance));
                    fac.setProposalNumber(contract.getProposalNumber());
                    fac.setEntryDate(DateUtil.toSQLDate(new Date()));
                    // The cession keeps the excess as its facultative balance; claim and surrender
                    // cessions later check it to decide on facultative apportionments.
                    cede.setFacultativeBalance(BigDecimal.valueOf(balance));
                    facultativeBalanceTotal.setAmount(facultativeBalanceTotal.getAmount().add(cede.getFacultativeBalance()));
                    // Each facultative takes the next value of the facultative sequence as its ID
                    // before it is saved.
                    int facID = Integer.parseInt(appPropBean.getValue(FAC_ID_KEY, FAC_ID_DEFAULT, true));
                    fac.setFacultativeID(facID);
                    dataServer.saveData(fac);
                }
                // Totals grow by this cession's shares through setAmount. Callers that reset them
                // first see only the current run.
                reinsuredTotal.setAmount(cede.getInsurerAmount().add(reinsuredTotal.getAmount()));
                reinsurerTotal.setAmount(cede.getCededAmount().add(reinsurerTotal.getAmount()));
            }
            else if(treaty.getArrangementTypeID() == SURPtreatyID){
                if(totalAmount <= treaty.getTreatyRetentionLimit().getAmount().doubleValue()){
                	//If the total premium is above or equal to the minimum treaty entry premium
                    if(totalAmount >= ((SurplusTreatyEntity)treaty.getTreaty()).getPremiumThreshold().doubleValue()){
                        // Surplus within the limit cedes only when the amount reaches the treaty's
                        // premium threshold; it then splits by portions like quota share.
                        cede.setCededAmount(BigDecimal.valueOf((totalAmount * ((SurplusTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
                        cede.setInsurerAmount(BigDecimal.valueOf((totalAmount * ((SurplusTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
                	}
                	else{
                        // Below the threshold nothing is ceded. An amount of 3000 against a
                        // threshold of 5000 gives ceded 0 and insurer 3000.
                        cede.setCededAmount(BigDecimal.valueOf(0));
                        cede.setInsurerAmount(BigDecimal.valueOf(totalAmount));
                	}
                }
                else{
                    // Surplus above the limit follows the quota-share excess rule: the limit is
                    // split by the surplus portions and the excess goes to a new facultative
                    // record.
                    double balance = totalAmount - treaty.getTreatyRetentionLimit().getAmount().doubleValue();
                    cede.setCededAmount(BigDecimal.valueOf((treaty.getTreatyRetentionLimit().getAmount().doubleValue() * 
                            ((SurplusTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
                    cede.setInsurerAmount(BigDecimal.valueOf((treaty.getTreatyRetentionLimit().getAmount().doubleValue() * 
                            ((SurplusTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
                    FacultativeEntity facultative = new FacultativeEntity();
                    facultative.setFacultativeAmount(BigDecimal.valueOf(balance));
                    facultative.setFacultativeBalance(BigDecimal.valueOf(balance));
                    facultative.setProposalNumber(contract.getProposalNumber());
                    facultative.setEntryDate(DateUtil.toSQLDate(new Date()));
                    cede.setFacultativeBalance(BigDecimal.valueOf(balance));
                    facultativeBalanceTotal.setAmount(facultativeBalanceTotal.getAmount().add(cede.getFacultativeBalance()));
                    int facID = Integer.parseInt(appPropBean.getValue(FAC_ID_KEY, FAC_ID_DEFAULT, true));
                    facultative.setFacultativeID(facID);
                    dataServer.saveData(facultative);
                }
                reinsuredTotal.setAmount(cede.getInsurerAmount().add(reinsuredTotal.getAmount()));
                reinsurerTotal.setAmount(cede.getCededAmount().add(reinsurerTotal.getAmount()));
            }
            // The next cession sequence value becomes the serial part of the cession number; it is
            // not set on the cession as its ID here.
            int sequenceID = Integer.parseInt(appPropBean.getValue(REIN_CEDE_ID_KEY, "1", true));
            //Add Cession Number
            int serialMx = Integer.parseInt(appPropBean.getValue(CESSION_NO_SERIAL_MX_ID_KEY, CESSION_NO_SERIAL_MX_ID_DEFAULT, false));
            // The prefix is read from properties each time, so a changed prefix applies to the
            // next cession number.
            String cessionNoPrefix = appPropBean.getValue(CESSION_NO_PRFX_ID_KEY, CESSION_NO_PRFX_ID_DEFAULT, false);
            String serialTemp = String.valueOf(sequenceID);
            String serialStr = String.valueOf(sequenceID);
            // The loop runs from the serial's current length up to serialMx inclusive, so the
            // result is serialMx + 1 characters long. With sequenceID 42 and serialMx 6 it runs for i =
            // 2..6 and gives "0000042". A serial already longer than serialMx gets no padding.
            for(int i = serialTemp.length(); i <= serialMx; i++){
                serialStr = "0"+serialStr;
            }
            // The middle part is DateUtil.parseDatePart of the current date string with part index
            // 2, so a cession serial of 42 under the default prefix reads GCN/<part>/0000042.
            cede.setCessionNumber(cessionNoPrefix+"/"+DateUtil.parseDatePart(DateUtil.getCurrentDateStr(), 2)+"/"+serialStr);
            System.out.println("++++++++++++++++++++++++++++++++++++++++++++++ [1] cede ==>> "+cede);
            // The cession joins treatyCedeList before it is saved, so a failed save still leaves
            // it in the list.
            treatyCedeList.add(cede);
            System.out.println("++++++++++++++++++++++++++++++++++++++++++++++ [2] treatyCedeList ==>> "+treatyCedeList);
            dataServer.saveData(cede);
            //Obtain the list of cession members for the treaty
            ReinTreatyMemberEntity memberCriteria = new ReinTreatyMemberEntity();
            // Members are queried from the database by arrangement ID rather than read from the
            // treaty's member list.
            memberCriteria.setArrangementID(treaty.getArrangementID());
            @SuppressWarnings("unchecked")
			List<AbstractEntity> memberEntityList = dataServer.findData(memberCriteria);
            for(AbstractEntity entity : memberEntityList){
            	ReinTreatyMemberEntity treatyMember = (ReinTreatyMemberEntity)entity;
            	CessionApportionmentEntity memberPortion = new CessionApportionmentEntity();
            	memberPortion.setReinTreatyMemberID(treatyMember.getReinTreatyMemberID());
            	// Each member's share of the ceded amount is its proportion passed through
            	// CommonBean.toPercent, times the ceded amount.
            	memberPortion.setCessionAmount(CommonBean.toPercent(treatyMember.getReinsurerProportion()) * cede.getCededAmount().doubleValue());
            	memberPortion.setProposalNumber(contract.getProposalNumber());
            	memberPortion.setEntryDate(new Date());
            	// Every apportionment row takes its own value from the apportionment sequence, so
            	// one cession uses as many values as the treaty has members.
            	sequenceID = Integer.parseInt(appPropBean.getValue(REIN_CEDE_APPORTION_ID_KEY, "1", true));
            	memberPortion.setCessionApportionmentID(sequenceID);
                dataServer.saveData(memberPortion);
            }
        }
    }
    
    /**
     * Entry point for a claim cession. It resolves the helper beans and the configured arrangement
     * type IDs, finds the arrangement by the contract's product code and, only if one exists,
     * hands off to executeClaimCessionComponent.
     */
    public void performCession(InsuranceContractEntity contract, InsuranceProductEntity product,
            InsuranceClaimEntity claim)throws SQLException, Exception{
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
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
        InsureAgencyBean insureAgencyBean = (InsureAgencyBean)CommonBean.getBeanFromContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class);
        if(insureAgencyBean == null){
            insureAgencyBean = new InsureAgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class, insureAgencyBean);
        }
        SalesFactorBean dalesDiscountBean = (SalesFactorBean)CommonBean.getBeanFromContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class);
        if(dalesDiscountBean == null){
            dalesDiscountBean = new SalesFactorBean();
            CommonBean.setBeanToContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class, dalesDiscountBean);
        }
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
        } 
        // Same property keys and defaults as the risk cession paths, so all three paths agree on
        // which arrangement types cede.
        int QSTreatyID = Integer.parseInt(appPropBean.getValue("qs_treaty_id", "1", false));
        int SURPtreatyID = Integer.parseInt(appPropBean.getValue("surp_treaty_id", ReinsuranceTreatySetupBean.SURP_TREATY_ID_DEFAULT, false));
        ReinsuranceArrangementEntity treaty = treatyBean.findReinsuranceArrangementByProductCode(contract.getProductCode());
        if(treaty != null){
    		executeClaimCessionComponent(treaty, contract, product, claim, QSTreatyID, 
    				SURPtreatyID, policyClassBean, userManagerBean, appPropBean, dataServer);
        }
        
    }
    
    /**
     * Entry point for a surrender cession. It mirrors the claim overload but passes the surrender
     * record to executeSurrenderCessionComponent.
     */
    public void performCession(InsuranceContractEntity contract, InsuranceProductEntity product,
            InsureSurrenderEntity surrender)throws SQLException, Exception{
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ReinsuranceTreatySetupBean treatyBean = (ReinsuranceTreatySetupBean)CommonBean.getBeanFromContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class);
        if(treatyBean == null){
            treatyBean = new ReinsuranceTreatySetupBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceTreatySetupBean}", ReinsuranceTreatySetupBean.class, treatyBean);
        }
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
        InsureAgencyBean insureAgencyBean = (InsureAgencyBean)CommonBean.getBeanFromContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class);
        if(insureAgencyBean == null){
            insureAgencyBean = new InsureAgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class, insureAgencyBean);
        }
        SalesFactorBean dalesDiscountBean = (SalesFactorBean)CommonBean.getBeanFromContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class);
        if(dalesDiscountBean == null){
            dalesDiscountBean = new SalesFactorBean();
            CommonBean.setBeanToContext("#{sessionScope.dalesDiscountBean}", SalesFactorBean.class, dalesDiscountBean);
        }
        PolicyClassBean policyClassBean = (PolicyClassBean)CommonBean.getBeanFromContext("#{sessionScope.policyClassBean}", PolicyClassBean.class);
        if(policyClassBean == null){
            policyClassBean = new PolicyClassBean();
            CommonBean.setBeanToContext("#{sessionScope.policyClassBean}", PolicyClassBean.class, policyClassBean);
        } 
        int QSTreatyID = Integer.parseInt(appPropBean.getValue("qs_treaty_id", "1", false));
        int SURPtreatyID = Integer.parseInt(appPropBean.getValue("surp_treaty_id", ReinsuranceTreatySetupBean.SURP_TREATY_ID_DEFAULT, false));
        ReinsuranceArrangementEntity treaty = treatyBean.findReinsuranceArrangementByProductCode(contract.getProductCode());
        if(treaty != null){
    		executeSurrenderCessionComponent(treaty, contract, product, surrender, QSTreatyID,
    				SURPtreatyID, policyClassBean, userManagerBean, appPropBean, dataServer);
        }
        
    }

    /**
     * Creates one claim cession for a claim under the contract's arrangement unless the claim
     * number already has one. Amounts come from the company loss reserve. It saves treaty-member
     * apportionments and, when the risk cession left a facultative balance, apportionments for
     * each facultative outward of the proposal. A missing risk cession means nothing is written.
     */
    public void executeClaimCessionComponent(ReinsuranceArrangementEntity treaty, InsuranceContractEntity contract, 
    		InsuranceProductEntity product, InsuranceClaimEntity claim, int QSTreatyID, int SURPtreatyID, 
    		PolicyClassBean policyClassBean, UserManagerBean userManagerBean, ApplicationPropertyBean appPropBean, 
            FinultimatePersistenceRemote dataServer)throws SQLException, Exception{
    	// The agency bean is fetched here for the claim commission, which is computed on the ceded
    	// amount when the arrangement's rate is 0.
    	InsureAgencyBean insureAgencyBean = (InsureAgencyBean)CommonBean.getBeanFromContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class);
        if(insureAgencyBean == null){
            insureAgencyBean = new InsureAgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.insureAgencyBean}", InsureAgencyBean.class, insureAgencyBean);
        }
    	// Emptying the list first makes the size check below reflect only this claim number.
    	this.treatyClaimCedeList = new ArrayList<ClaimReinCessionEntity>();
    	findCededBusinessByClaimNo(claim.getClaimNumber(), product.getProductCode());
    	// An existing cession for the claim number stops all work, so repeating the call for the
    	// same claim saves nothing twice.
    	if(this.treatyClaimCedeList.size() == 0){
	        if((treaty.getArrangementTypeID() == QSTreatyID) || (treaty.getArrangementTypeID() == SURPtreatyID)){
	            ClaimReinCessionEntity cede = new ClaimReinCessionEntity();
				cede.setProposalNumber(contract.getProposalNumber());
	            cede.setReinArrangement(treaty);
				cede.setPolicyClassCode(product.getPolicyClassCode());
				cede.setClaimNumber(claim.getClaimNumber());
	            cede.setScheduleItemNumber(claim.getSchedItemNumber());
	            PolicyClassEntity policyClass = policyClassBean.findPolicyClassByCode(product.getPolicyClassCode());
				if(policyClass != null){
		            cede.setPolicyClassDesc(policyClass.getPolicyClassName());
				}
				cede.setReinsuranceArrangementID(treaty.getArrangementID());
	            cede.setReinArrangement(treaty);
				cede.setEntryDate(new Date());
				cede.setCreator(userManagerBean.getUserAccount().getUserName());
				//Retrieve the corresponding risk cession
				ReinsuranceCedeEntity cededBiz = null;
				// Loads the proposal's risk cessions into treatyCedeList and resets the three
				// running totals from them before the first entry is read.
				findCededBusinessByProposalNo(contract.getProposalNumber(), contract.getProductCode());
				if(treatyCedeList.size() > 0){
					cededBiz = treatyCedeList.get(0);
					if(cededBiz != null){
		            	double cededProportion = cededBiz.getCededAmount().doubleValue()/contract.getCompanyPremium();
		            	// The claim amount is the company loss reserve. A reserve of 20000 with
		            	// quota-share portions 60/40 gives ceded 12000 and insurer 8000.
		            	double obligatoryCedeAmt = claim.getCompanyLossReserve();
		                if(treaty.getArrangementTypeID() == QSTreatyID){
		                    cede.setCededAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((QuotaShareTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
		                    cede.setInsurerAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((QuotaShareTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
		                }
		                else if(treaty.getArrangementTypeID() == SURPtreatyID){
		                    cede.setCededAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((SurplusTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
		                    cede.setInsurerAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((SurplusTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
		                }
						//Set Claim Recoverable Commission 
						double totalCommission = 0;
						//If the Commission Is A Rate Derived From The Risk
						if(treaty.getCommissionRate() == 0){
							// Rate 0 derives commission through the agency hierarchy from the
							// ceded amount. A positive rate applies it to the ceded amount, and a
							// negative rate leaves 0.
							totalCommission = insureAgencyBean.computeHierarchicalAgencyCommission(contract, cede.getCededAmount().doubleValue());
						}
						//If the Commission Is A Flat Rate
						else if(treaty.getCommissionRate() > 0){
							totalCommission = CommonBean.toPercent(treaty.getCommissionRate()) * cede.getCededAmount().doubleValue();
						}
						cede.setCommissionAmount(totalCommission);
		                // Claim cessions draw serials from the claim sequence and use the claim
		                // prefix, padded to serialMx + 1 characters as risk cessions are.
		                int sequenceID = Integer.parseInt(appPropBean.getValue(REIN_CLAIM_CEDE_ID_KEY, "1", true));
		                //Add Cession Number
		                int serialMx = Integer.parseInt(appPropBean.getValue(CESSION_NO_SERIAL_MX_ID_KEY, CESSION_NO_SERIAL_MX_ID_DEFAULT, false));
		                String cessionNoPrefix = appPropBean.getValue(CLAIM_CESSION_NO_PRFX_ID_KEY, CLAIM_CESSION_NO_PRFX_ID_DEFAULT, false);
		                String serialTemp = String.valueOf(sequenceID);
		                String serialStr = String.valueOf(sequenceID);
		                for(int i = serialTemp.length(); i <= serialMx; i++){
		                    serialStr = "0"+serialStr;
		                }
		                cede.setCessionNumber(cessionNoPrefix+"/"+DateUtil.parseDatePart(DateUtil.getCurrentDateStr(), 2)+"/"+serialStr);
		                // The new cession is added to the list before saving, so a failed save
		                // still leaves it listed.
		                this.treatyClaimCedeList.add(cede);
		                dataServer.saveData(cede);
		                //Obtain the list of cession members for the treaty
		                ReinTreatyMemberEntity memberCriteria = new ReinTreatyMemberEntity();
		                memberCriteria.setArrangementID(treaty.getArrangementID());
		                @SuppressWarnings("unchecked")
						List<AbstractEntity> memberEntityList = dataServer.findData(memberCriteria);
		                // Each treaty member gets a share of the ceded amount, tagged OBLIGATORY,
		                // with its own apportionment sequence value.
		                for(AbstractEntity entity : memberEntityList){
		                	ReinTreatyMemberEntity treatyMember = (ReinTreatyMemberEntity)entity;
		                	ClaimReinApportionmentEntity memberPortion = new ClaimReinApportionmentEntity();
		                	memberPortion.setReinTreatyMemberID(treatyMember.getReinTreatyMemberID());
		                	memberPortion.setCessionAmount(CommonBean.toPercent(treatyMember.getReinsurerProportion()) * cede.getCededAmount().doubleValue());
		                	memberPortion.setClaimNumber(claim.getClaimNumber());
		                	memberPortion.setEntryDate(new Date());
		                	sequenceID = Integer.parseInt(appPropBean.getValue(CLAIM_REIN_CEDE_APPORTION_ID_KEY, "1", true));
		                	memberPortion.setCessionApportionmentID(sequenceID);
		                	memberPortion.setReinCessionType(ReinCessionType.OBLIGATORY);
		                    dataServer.saveData(memberPortion);
		                }
		                //Retrieve if Appropriate the facultative cession for the claim
		                if(cededBiz.getFacultativeBalance().doubleValue() > 0){
		                	FacultativeOutwardEntity facOutCriteria = new FacultativeOutwardEntity();
		                	// Outwards are found by proposal number, so every outward placed for
		                	// the proposal is included.
		                	facOutCriteria.setProposalNumber(contract.getProposalNumber());
		            		@SuppressWarnings("unchecked")
							List<AbstractEntity> facOutEntityList = dataServer.findData(facOutCriteria);
		            		for(AbstractEntity facOutEntity : facOutEntityList){
		            			FacultativeOutwardEntity facOutward = (FacultativeOutwardEntity)facOutEntity;
		                    	ClaimReinApportionmentEntity memberPortion = new ClaimReinApportionmentEntity();
		                    	// For facultative rows, the outward's ID is stored in the
		                    	// treaty-member ID field, and the rows are tagged OBLIGATORY like
		                    	// the member rows.
		                    	memberPortion.setReinTreatyMemberID(facOutward.getFacOutID());
		                    	// The share is taken of the risk cession's facultative balance, the one checked above.
		                    	memberPortion.setCessionAmount(CommonBean.toPercent(facOutward.getFacOutPercent().doubleValue()) * cededBiz.getFacultativeBalance().doubleValue());
		                    	memberPortion.setClaimNumber(claim.getClaimNumber());
		                    	memberPortion.setEntryDate(new Date());
		                    	sequenceID = Integer.parseInt(appPropBean.getValue(CLAIM_REIN_CEDE_APPORTION_ID_KEY, "1", true));
		                    	memberPortion.setCessionApportionmentID(sequenceID);
		                    	memberPortion.setReinCessionType(ReinCessionType.OBLIGATORY);
		                        dataServer.saveData(memberPortion);
		            		}
		                }
					}
				}
	        }
    	}
    }
    
    /**
     * Creates one surrender cession unless the surrender's claim number already has one. It
     * follows the claim cession steps but uses the company surrender value, adds the shares to the
     * running totals and sets no commission. A missing risk cession means nothing is written.
     */
    public void executeSurrenderCessionComponent(ReinsuranceArrangementEntity treaty, InsuranceContractEntity contract, 
    		InsuranceProductEntity product, InsureSurrenderEntity surrender, int QSTreatyID, int SURPtreatyID, 
    		PolicyClassBean policyClassBean, UserManagerBean userManagerBean, ApplicationPropertyBean appPropBean, 
            FinultimatePersistenceRemote dataServer)throws SQLException, Exception{
    	this.treatyClaimCedeList = new ArrayList<ClaimReinCessionEntity>();
    	findCededBusinessByClaimNo(surrender.getClaimNumber(), product.getProductCode());
    	if(this.treatyClaimCedeList.size() == 0){
	        if((treaty.getArrangementTypeID() == QSTreatyID) || (treaty.getArrangementTypeID() == SURPtreatyID)){
	            ClaimReinCessionEntity cede = new ClaimReinCessionEntity();
				cede.setProposalNumber(contract.getProposalNumber());
	            cede.setReinArrangement(treaty);
				cede.setPolicyClassCode(product.getPolicyClassCode());
				cede.setClaimNumber(surrender.getClaimNumber());
	            cede.setScheduleItemNumber(surrender.getSchedItemNumber());
	            PolicyClassEntity policyClass = policyClassBean.findPolicyClassByCode(product.getPolicyClassCode());
				if(policyClass != null){
		            cede.setPolicyClassDesc(policyClass.getPolicyClassName());
				}
				cede.setReinsuranceArrangementID(treaty.getArrangementID());
	            cede.setReinArrangement(treaty);
				cede.setEntryDate(new Date());
				cede.setCreator(userManagerBean.getUserAccount().getUserName());
				//Retrieve the corresponding risk cession
				ReinsuranceCedeEntity cededBiz = null;
				findCededBusinessByProposalNo(contract.getProposalNumber(), contract.getProductCode());
				if(treatyCedeList.size() > 0){
					cededBiz = treatyCedeList.get(0);
					if(cededBiz != null){
		            	// A surrender value of 30000 with surplus portions 70/30 gives ceded 21000
		            	// and insurer 9000.
		            	double obligatoryCedeAmt = surrender.getCompanySurrenderValue();
		                if(treaty.getArrangementTypeID() == QSTreatyID){
		                    cede.setCededAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((QuotaShareTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
		                    cede.setInsurerAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((QuotaShareTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
							// These additions go onto totals that findCededBusinessByProposalNo
							// has just rebuilt from the proposal's risk cessions.
							reinsuredTotal.setAmount(cede.getInsurerAmount().add(reinsuredTotal.getAmount()));
							reinsurerTotal.setAmount(cede.getCededAmount().add(reinsurerTotal.getAmount()));
		                }
		                else if(treaty.getArrangementTypeID() == SURPtreatyID){
		                    cede.setCededAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((SurplusTreatyEntity)treaty.getTreaty()).getReinsurerPortion().doubleValue())/100));
		                    cede.setInsurerAmount(BigDecimal.valueOf((obligatoryCedeAmt * ((SurplusTreatyEntity)treaty.getTreaty()).getInsurerPortion().doubleValue())/100));
							reinsuredTotal.setAmount(cede.getInsurerAmount().add(reinsuredTotal.getAmount()));
							reinsurerTotal.setAmount(cede.getCededAmount().add(reinsurerTotal.getAmount()));
		                }
		                // Surrender cessions share the claim sequence and claim prefix, so claim
		                // and surrender cession numbers come from one series.
		                int sequenceID = Integer.parseInt(appPropBean.getValue(REIN_CLAIM_CEDE_ID_KEY, "1", true));
		                //Add Cession Number
		                int serialMx = Integer.parseInt(appPropBean.getValue(CESSION_NO_SERIAL_MX_ID_KEY, CESSION_NO_SERIAL_MX_ID_DEFAULT, false));
		                String cessionNoPrefix = appPropBean.getValue(CLAIM_CESSION_NO_PRFX_ID_KEY, CLAIM_CESSION_NO_PRFX_ID_DEFAULT, false);
		                String serialTemp = String.valueOf(sequenceID);
		                String serialStr = String.valueOf(sequenceID);
		                for(int i = serialTemp.length(); i <= serialMx; i++){
		                    serialStr = "0"+serialStr;
		                }
		                cede.setCessionNumber(cessionNoPrefix+"/"+DateUtil.parseDatePart(DateUtil.getCurrentDateStr(), 2)+"/"+serialStr);
		                // The cession is listed and then saved before any apportionment, so member
		                // rows are written only once the cession save has returned.
		                this.treatyClaimCedeList.add(cede);
		                dataServer.saveData(cede);
		                //Obtain the list of cession members for the treaty
		                ReinTreatyMemberEntity memberCriteria = new ReinTreatyMemberEntity();
		                memberCriteria.setArrangementID(treaty.getArrangementID());
		                @SuppressWarnings("unchecked")
						List<AbstractEntity> memberEntityList = dataServer.findData(memberCriteria);
		                // Each member row takes the member's proportion of the ceded surrender
		                // amount and is linked by the surrender's claim number.
		                for(AbstractEntity entity : memberEntityList){
		                	ReinTreatyMemberEntity treatyMember = (ReinTreatyMemberEntity)entity;
		                	ClaimReinApportionmentEntity memberPortion = new ClaimReinApportionmentEntity();
		                	memberPortion.setReinTreatyMemberID(treatyMember.getReinTreatyMemberID());
		                	memberPortion.setCessionAmount(CommonBean.toPercent(treatyMember.getReinsurerProportion()) * cede.getCededAmount().doubleValue());
		                	memberPortion.setClaimNumber(surrender.getClaimNumber());
		                	memberPortion.setEntryDate(new Date());
		                	sequenceID = Integer.parseInt(appPropBean.getValue(CLAIM_REIN_CEDE_APPORTION_ID_KEY, "1", true));
		                	memberPortion.setCessionApportionmentID(sequenceID);
							memberPortion.setReinCessionType(ReinCessionType.OBLIGATORY);
		                    dataServer.saveData(memberPortion);
		                }
		                //Retrieve if Appropriate the facultative cession for the claim
		                if(cededBiz.getFacultativeBalance().doubleValue() > 0){
		                	FacultativeOutwardEntity facOutCriteria = new FacultativeOutwardEntity();
		                	facOutCriteria.setProposalNumber(contract.getProposalNumber());
		            		@SuppressWarnings("unchecked")
							List<AbstractEntity> facOutEntityList = dataServer.findData(facOutCriteria);
		            		for(AbstractEntity facOutEntity : facOutEntityList){
		            			FacultativeOutwardEntity facOutward = (FacultativeOutwardEntity)facOutEntity;
		                    	ClaimReinApportionmentEntity memberPortion = new ClaimReinApportionmentEntity();
		                    	memberPortion.setReinTreatyMemberID(facOutward.getFacOutID());
		                    	// The share is taken of the risk cession's facultative balance, the one checked above.
		                    	memberPortion.setCessionAmount(CommonBean.toPercent(facOutward.getFacOutPercent().doubleValue()) * cededBiz.getFacultativeBalance().doubleValue());
		                    	memberPortion.setClaimNumber(surrender.getClaimNumber());
		                    	memberPortion.setEntryDate(new Date());
		                    	sequenceID = Integer.parseInt(appPropBean.getValue(CLAIM_REIN_CEDE_APPORTION_ID_KEY, "1", true));
		                    	memberPortion.setCessionApportionmentID(sequenceID);
								memberPortion.setReinCessionType(ReinCessionType.OBLIGATORY);
		                        dataServer.saveData(memberPortion);
		            		}
		                }
					}
				}
	        }
    	}
    }

    /**
     * Handles a beneficiary choice for the outward being edited. The underwriter bean processes
     * the same event first, then its current underwriter supplies the beneficiary name. Cedant and
     * proposal are copied from the selected facultative.
     */
    public void underwriterMenuMenuSelected(ValueChangeEvent vce){
        // A value of -1 leaves the outward untouched.
        if(!vce.getNewValue().toString().equals("-1")){
            UnderwriterSetupBean uwBean = (UnderwriterSetupBean)CommonBean.getBeanFromContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class);
            if(uwBean == null){
                uwBean = new UnderwriterSetupBean();
                CommonBean.setBeanToContext("#{sessionScope.underwriterBean}", UnderwriterSetupBean.class, uwBean);
            }
            uwBean.underwriterMenuSelected(vce);
            this.getFacultativeOut().setBeneficiaryCompanyName(uwBean.getUnderwriter().getCompanyName());
            this.getFacultativeOut().setCedantCompanyCode(facultative.getCedantCompanyNumber());
            this.getFacultativeOut().setCedantCompanyName(facultative.getCedantCompanyName());
            this.getFacultativeOut().setProposalNumber(facultative.getProposalNumber());
        }
    }

    /**
     * Prices the outward being edited against the selected facultative and accepts it only if the
     * facultative's balance covers amount plus brokerage. For a facultative of 50000 with balance
     * 50000, an outward at 40 percent is 20000, and 10 percent brokerage adds 2000. The balance
     * becomes 28000. Nothing is saved until saveFacultativeOutList.
     */
    public String addFacultativeOut(){
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        int index = -1;
        // An outward already in the list is ignored without a message, so a second click on add
        // does nothing.
        if(!getFacultativeOutList().contains(getFacultativeOut())){
            // The outward amount is its percent of the facultative's full amount, not of the
            // remaining balance.
            getFacultativeOut().setFacOutAmount(BigDecimal.valueOf((getFacultativeOut().getFacOutPercent().doubleValue()/100) * 
                    getFacultative().getFacultativeAmount().doubleValue()));
            getFacultativeOut().setBrokerageCommission(BigDecimal.valueOf(
                    (getFacultativeOut().getCommissionPercent().doubleValue()/100) * getFacultativeOut().getFacOutAmount().doubleValue()));
            Money cedeAmount = Money.valueOf((getFacultativeOut().getFacOutAmount().doubleValue() + getFacultativeOut().getBrokerageCommission().doubleValue()));
            // The balance is reduced by amount plus brokerage together, so the brokerage is also
            // drawn from the facultative.
            Money balAmount = Money.valueOf(getFacultative().getFacultativeBalance().subtract(BigDecimal.valueOf((getFacultativeOut().getFacOutAmount().doubleValue() + getFacultativeOut().getBrokerageCommission().doubleValue()))));
            // A result of exactly 0 is accepted. Only a negative balance is refused with the error
            // message, and nothing else changes.
            if(balAmount.getAmount().doubleValue() >= 0){
                facultative.setFacultativeBalance(balAmount.getAmount());
                getFacultativeOutList().add(facultativeOut);
                setBrokerCommissionTotal(getBrokerCommissionTotal().add(Money.valueOf(facultativeOut.getBrokerageCommission())));
                // Money.subtract's result becomes the new balance total, lowered by the same
                // amount plus brokerage as the facultative.
                facultativeBalanceTotal = facultativeBalanceTotal.subtract(cedeAmount);
                // The facultative is written back at its position found by indexOf, so the page
                // list shows the new balance.
                index = getFacultativeList().indexOf(facultative);
                getFacultativeList().set(index, facultative);
                // A fresh entity replaces the one just added, so further edits do not change the
                // listed outward.
                facultativeOut = new FacultativeOutwardEntity();
            }
            else{
                applicationMessageBean.insertMessage("Error: A Facultative Outward of Zero Cannot Be Placed!", "error-mssg");
            }
        }
        return "";
    }
    
    /**
     * Stores the outward list and every listed facultative inside one transaction. A new outward
     * merges into any stored outward with the same beneficiary and proposal, or is saved under a
     * new sequence ID. A failed save of one new outward is reported and skipped. An SQLException
     * rolls the transaction back.
     */
    public String saveFacultativeOutList(){
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if(appPropBean == null){
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // The transaction begins before the loop and is ended after both catch blocks, so every
        // path reaches endTransaction.
        dataServer.beginTransaction();
        try{
            for(FacultativeOutwardEntity facOut : getFacultativeOutList()){
                // An ID of 0 marks an outward not yet stored. Any other ID is updated as it
                // stands.
                if(facOut.getFacOutID() == 0){
                	facOut.setEntryDate(DateUtil.toSQLDate(new Date()));
            		FacultativeOutwardEntity criteria = new FacultativeOutwardEntity();
            		// Beneficiary company code and proposal number identify an existing placement,
            		// so the same beneficiary on one proposal keeps one record.
            		criteria.setBeneficiaryCompanyCode(facOut.getBeneficiaryCompanyCode());
            		criteria.setProposalNumber(facOut.getProposalNumber());
            		@SuppressWarnings("unchecked")
					List<AbstractEntity> baseFacOutList = dataServer.findData(criteria);
            		if((baseFacOutList != null) && baseFacOutList.size() > 0){
            			//If it already exists then merge it
            			facOut.setFacOutID(((FacultativeOutwardEntity)baseFacOutList.get(0)).getFacOutID());
            			// The merged record keeps its link to the selected facultative.
            			facOut.setFacultativeID(getFacultative().getFacultativeID());
                        // Only the first match is reused; its ID is given to the edited outward,
                        // which then overwrites that stored record.
                        dataServer.updateData(facOut);
            		}
            		else{
	                    // A failure saving a new outward is reported and skipped; the loop and the
	                    // transaction carry on.
	                    try{
	                        // A new outward takes its ID from the property sequence and is linked
	                        // to the selected facultative before saving.
	                        int facOutID = Integer.parseInt(appPropBean.getValue(FAC_OUT_ID_KEY, FAC_OUT_ID_DEFAULT, true));
	                		facOut.setFacOutID(facOutID);
	                		facOut.setFacultativeID(getFacultative().getFacultativeID());
		                    dataServer.saveData(facOut);
	                    }
	                    catch(Exception ex){
	                        ex.printStackTrace();
	                        applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
	                    }
            		}
                }
                else{
                    dataServer.updateData(facOut);
                }
            }
            // Every listed facultative is updated, which stores the balances that
            // addFacultativeOut lowered.
            for(FacultativeEntity fac : getFacultativeList()){
                dataServer.updateData(fac);
            }
        }
        catch(SQLException ex){
            // An SQLException rolls back the transaction before the message is shown.
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        catch(Exception ex){
            // Other exceptions are reported without a rollback, and the transaction is then ended
            // as usual.
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        dataServer.endTransaction();
        return "";
    }

    /**
     * Removes the outward being edited from the list. If it was already stored, meaning its ID is
     * above 0, its record is deleted by ID first. It then clears the edit form. Errors are caught
     * and shown as a message.
     */
    public String deleteFacultativeOut(){
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", 
                ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try{
            // Only an outward found in the list is removed. Otherwise the call changes nothing.
            if(getFacultativeOutList().contains(getFacultativeOut())){
                if(getFacultativeOut().getFacOutID() > 0){
                    FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
                    FacultativeOutwardEntity criteria = new FacultativeOutwardEntity();
                    criteria.setFacOutID(getFacultativeOut().getFacOutID());
                    // The criteria carries only the outward ID, so the delete targets that one
                    // stored record.
                    dataServer.deleteData(criteria);
                }
                getFacultativeOutList().remove(getFacultativeOut());
                setFacultativeOut(new FacultativeOutwardEntity());
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * Makes the clicked row the outward being edited, by index into facultativeOutList.
     */
    public void facOutSelected(ValueChangeEvent vce){
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        setFacultativeOut(getFacultativeOutList().get(rowIndex));
    }

    /**
     * Makes the clicked row the selected facultative and puts its own outward list into
     * facultativeOutList. addFacultativeOut, deleteFacultativeOut and saveFacultativeOutList then
     * work on that facultative's placements.
     */
    public void facultativeSelected(ValueChangeEvent vce){
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        setFacultative(getFacultativeList().get(rowIndex));
        setFacultativeOutList(getFacultative().getFacOutList());
    }

    public ReinsuranceCedeEntity getTreatyCede() {
        return treatyCede;
    }
    public void setTreatyCede(ReinsuranceCedeEntity treatyCede) {
        this.treatyCede = treatyCede;
    }
    public List<ReinsuranceCedeEntity> getTreatyCedeList() {
        return treatyCedeList;
    }
    /**
     * The risk cession paths start each run by passing a fresh list here.
     */
    public void setTreatyCedeList(List<ReinsuranceCedeEntity> treatyCedeList) {
        this.treatyCedeList = treatyCedeList;
    }

    public Money getReinsuredTotal() {
        return reinsuredTotal;
    }
    public void setReinsuredTotal(Money reinsuredTotal) {
        this.reinsuredTotal = reinsuredTotal;
    }
    public Money getReinsurerTotal() {
        return reinsurerTotal;
    }
    public void setReinsurerTotal(Money reinsurerTotal) {
        this.reinsurerTotal = reinsurerTotal;
    }
    public Money getBrokerCommissionTotal() {
        return brokerCommissionTotal;
    }
    public void setBrokerCommissionTotal(Money brokerCommissionTotal) {
        this.brokerCommissionTotal = brokerCommissionTotal;
    }
    public Money getFacultativeTotal() {
        return facultativeTotal;
    }
    public void setFacultativeTotal(Money facultativeTotal) {
        this.facultativeTotal = facultativeTotal;
    }
    public Money getFacultativeBalanceTotal() {
        return facultativeBalanceTotal;
    }
    public void setFacultativeBalanceTotal(Money facultativeBalanceTotal) {
        this.facultativeBalanceTotal = facultativeBalanceTotal;
    }
    public FacultativeEntity getFacultative() {
        return facultative;
    }
    public void setFacultative(FacultativeEntity facultative) {
        this.facultative = facultative;
    }
    public List<FacultativeEntity> getFacultativeList() {
        return facultativeList;
    }
    public void setFacultativeList(List<FacultativeEntity> facultativeList) {
        this.facultativeList = facultativeList;
    }
    public FacultativeOutwardEntity getFacultativeOut() {
        return facultativeOut;
    }
    public void setFacultativeOut(FacultativeOutwardEntity facultativeOut) {
        this.facultativeOut = facultativeOut;
    }
    public List<FacultativeOutwardEntity> getFacultativeOutList() {
        return facultativeOutList;
    }
    /**
     * facultativeSelected passes the selected facultative's outward list here; loadFacultative
     * passes an empty list.
     */
    public void setFacultativeOutList(List<FacultativeOutwardEntity> facultativeOutList) {
        this.facultativeOutList = facultativeOutList;
    }
	public List<BordereauBreakdown> getBordereauBreakdownList() {
		return bordereauBreakdownList;
	}
	public void setBordereauBreakdownList(List<BordereauBreakdown> bordereauBreakdownList) {
		this.bordereauBreakdownList = bordereauBreakdownList;
	}

	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ClaimReinCessionEntity getTreatyClaimCede() {
		return treatyClaimCede;
	}
	public void setTreatyClaimCede(ClaimReinCessionEntity treatyClaimCede) {
		this.treatyClaimCede = treatyClaimCede;
	}
	public List<ClaimReinCessionEntity> getTreatyClaimCedeList() {
		return treatyClaimCedeList;
	}
	/**
	 * Claim and surrender paths set this field directly rather than through this setter.
	 */
	public void setTreatyClaimCedeList(List<ClaimReinCessionEntity> treatyClaimCedeList) {
		this.treatyClaimCedeList = treatyClaimCedeList;
	}
}
