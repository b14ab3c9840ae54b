/*
 * Backs the annuity surrender screens in a session-scoped JSF bean. A policy is found with
 * loadPolicy or a schedule row pick, which fills the surrender form and computes its value from
 * receipts less a product penalty. addSurrender then queues the form and saveSurrenderList
 * persists the queue with generated numbers. Searches rebuild surrenderList and enrich each row
 * from the policy and coinsurance records, while the audit methods reload rows from a business
 * action trail. Settlement builds a SettlementEntity, can post a GL journal and raises a payment
 * requisition. The policy, surrender and settlement fields are shared across calls, so the policy
 * must be loaded before receipt totals and a settlement must be built before the spouse-rated
 * step.
 */
package com.pelbevo.insure.underwriting.beans;

import com.codrellica.projects.commons.DateUtil;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.finance.collections.beans.PaymentCollectionBean;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.finance.collections.entities.ReceiptEntity;
import com.quametro.finance.gledger.beans.FinancialYearBean;
import com.quametro.finance.gledger.beans.GLJournalEntryBean;
import com.quametro.finance.gledger.beans.GLTransactionTypeBean;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAssociatedBizActionTypes;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.GLTransactionBizActionMappingEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.crm.beans.AgencyBean;
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailBean;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.common.entities.EntityNameType;
import com.pelbevo.dynamo.common.setup.beans.DocumentManagerBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.insure.claims.dataobjects.ClaimCoinsuranceEntity;
import com.pelbevo.insure.claims.dataobjects.InsuranceClaimEntity;
import com.pelbevo.insure.claims.dataobjects.InsureSurrenderEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;
import com.pelbevo.ultisure.insurance.entities.CoinsuranceEntity;
import com.pelbevo.ultisure.insurance.entities.ContractStatusType;
import com.pelbevo.ultisure.insurance.entities.InsuranceContractEntity;
import com.pelbevo.ultisure.insurance.entities.UnderwriterEntity;
import com.pelbevo.ultisure.insurance.productbuilder.beans.InsuranceProductBean;
import com.pelbevo.ultisure.insurance.productbuilder.beans.ProductLossTypeBean;
import com.pelbevo.ultisure.underwriting.bean.InsuranceContractBean;
import com.pelbevo.ultisure.underwriting.bean.ProductCoverTypeBean;
import com.pelbevo.ultisure.underwriting.bean.ReinsuranceBean;
import com.pelbevo.ultisure.underwriting.bean.UnderwriterSetupBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

import org.primefaces.event.FlowEvent;

@SessionScoped
@ManagedBean(name="insureSurrenderBean")
public class InsureSurrenderBean {

	/**
	 * Keys and fallbacks read through the application property bean when numbering surrenders: a
	 * serial length of 6 digits and the prefix ZSR unless configured otherwise.
	 * BIZ_COIN_SERIAL_ID_KEY is the property from which saveCoinsuranceList draws IDs for new
	 * coinsurance rows.
	 */
	private static String SURRENDER_NO_SERIAL_LEN = "annty_srrdr_no_serial", SURRENDER_SERIAL_LEN_VALUE = "6",
    		SURRENDER_NO_PREFIX="annty_srrdr_no_prfx", SURRENDER_NO_PREFIX_VALUE="ZSR",
            BIZ_COIN_SERIAL_ID_KEY="clm_coin_srl_id";
	/**
	 * The surrender being edited on the form. addSurrender moves it into surrenderList and
	 * replaces it with a fresh entity, and row or checkbox selection points it at a list entry.
	 */
	private InsureSurrenderEntity surrender = new InsureSurrenderEntity();
	/**
	 * Rows shown in the table. Both loadSurrenderList variants start a new list and fill it,
	 * addSurrender appends to it, and saveSurrenderList writes every entry.
	 */
	private List<InsureSurrenderEntity> surrenderList = new ArrayList<>();
    /**
     * Built by processSurrenderSettlement and reused by proceedWithSpouseRatedSettlement, which
     * reads it without creating one.
     */
    private SettlementEntity settlement;
	/**
	 * Policy shared by most actions. loadPolicy, scheduleRecordSelected,
	 * findSurrenderByPolicyNumber and the searches set it; the receipt methods and the journal
	 * builder read its proposal number, client name and currency.
	 */
	private InsuranceContractEntity policy;
	/**
	 * Coinsurance row picked by checkbox in coinsuranceSelected; it is reset to an empty entity
	 * when unchecked.
	 */
	private ClaimCoinsuranceEntity coinsurance = new ClaimCoinsuranceEntity();
	/**
	 * 0 shows the default view and 1 the client search panel. openClientSearchPage sets 1 and most
	 * actions reset it to 0.
	 */
	private int displayId;
	/**
	 * Changed in the shown code only by clearCache and the setter.
	 */
	private boolean eligible;



	/**
	 * Wizard step handler for the PrimeFaces FlowEvent. It moves to the requested step, stays on
	 * the old step when no new one is given, and returns an empty outcome for a null event.
	 */
	public String onSurrenderFlowProcess(FlowEvent event) {
		String returnVal = "";
		if (event != null) {
			if (event.getNewStep() != null) {
				returnVal = event.getNewStep();
			} else {
				returnVal = event.getOldStep();
			}
		}
		return returnVal;
	}
	
	
	/**
	 * To gotoSettleSpouseRatedPage.
	 *
	 * @return the page name as String. 
	 */
	public String gotoSettleSpouseRatedPage() {
		// Records the current page so that backToCallerPage can return to it from the spouse-rated
		// settlement page.
		FinultimateCommons.captureRequestingResource();
		return "settlespouseratedclaim";
	}
	
	/**
	 * To return to caller page.
	 *
	 * @return the page name as String. 
	 */
	public String backToCallerPage() {
		// Returns the page last recorded by captureRequestingResource, as the goto methods in this
		// bean do before navigating.
		return FinultimateCommons.retrieveLastRequestingResource();
	}
	
	/**
	 * To load Surrender List.
	 *
	 * @return the page name as String. 
	 */
	public String loadSurrenderList() {
		// Each collaborator bean is taken from its JSF scope, and created and stored there if
		// missing, so later actions in the same scope share the instance. The same pattern repeats
		// across the methods below.
		InsuranceContractBean insuranceContractBean = (InsuranceContractBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class);
		if (insuranceContractBean == null) {
			insuranceContractBean = new InsuranceContractBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class, insuranceContractBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
        DocumentManagerBean dmBean = (DocumentManagerBean) CommonBean
                .getBeanFromContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class);
        if (dmBean == null) {
            dmBean = new DocumentManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class, dmBean);
        }
		InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
		if (insuranceProductBean == null) {
			insuranceProductBean = new InsuranceProductBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class, insuranceProductBean);
		}
        UnderwriterSetupBean underwriterSetupBean = (UnderwriterSetupBean) CommonBean
                .getBeanFromContext("#{applicationScope.underwriterSetupBean}", UnderwriterSetupBean.class);
        if (underwriterSetupBean == null) {
            underwriterSetupBean = new UnderwriterSetupBean();
            CommonBean.setBeanToContext("#{applicationScope.underwriterSetupBean}", UnderwriterSetupBean.class, underwriterSetupBean);
        }
        ProductLossTypeBean productLossTypeBean = (ProductLossTypeBean) CommonBean
                .getBeanFromContext("#{sessionScope.productLossTypeBean}", ProductLossTypeBean.class);
        if (productLossTypeBean == null) {
            productLossTypeBean = new ProductLossTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.productLossTypeBean}", ProductLossTypeBean.class, productLossTypeBean);
        }
        ReinsuranceBean reinsuranceBean = (ReinsuranceBean) CommonBean
                .getBeanFromContext("#{sessionScope.reinsuranceBean}", ReinsuranceBean.class);
        if (reinsuranceBean == null) {
            reinsuranceBean = new ReinsuranceBean();
            CommonBean.setBeanToContext("#{sessionScope.reinsuranceBean}", ReinsuranceBean.class, reinsuranceBean);
        }
		ProductCoverTypeBean productCoverTypeBean = (ProductCoverTypeBean) CommonBean
				.getBeanFromContext("#{sessionScope.productCoverTypeBean}", ProductCoverTypeBean.class);
		if (productCoverTypeBean == null) {
			productCoverTypeBean = new ProductCoverTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.productCoverTypeBean}", ProductCoverTypeBean.class, productCoverTypeBean);
		}
		// The list is replaced before searching, so blank criteria or a failure leaves the table
		// empty.
		surrenderList = new ArrayList<>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		InsureSurrenderEntity criteria = new InsureSurrenderEntity();
		// A search runs only if at least one of claim number, contract number or application date
		// was entered, or if a client code alone resolves to a policy below. With nothing entered,
		// no query runs and no count message is shown.
		boolean hasCriteria = false;
		if (surrender.getClaimNumber().trim().length() > 0){
			criteria.setClaimNumber(surrender.getClaimNumber());
			hasCriteria = true;
		}
        if (surrender.getContractNumber().trim().length() > 0){
            criteria.setContractNumber(surrender.getContractNumber());
            hasCriteria = true;
        }
		if (surrender.getApplicationDate() != null){
			criteria.setApplicationDate(surrender.getApplicationDate());
			hasCriteria = true;
		}
		try {
			// If searching for definite policy 
			if(surrender.getClientCode().trim().length() > 0 && !hasCriteria) {
				policy = insuranceContractBean
						.searchPolicyByProposalNoAndClientCode(surrender.getContractNumber(), surrender.getClientCode());
				if(policy != null && policy.getContractNumber() != null && !policy.getContractNumber().trim().isEmpty()) {
					criteria.setContractNumber(policy.getContractNumber());
			        hasCriteria = true;
				}
			}
			if(hasCriteria) {
				List<AbstractEntity> entityList = dataServer.findData(criteria);
				for (AbstractEntity entity : entityList) {
					InsureSurrenderEntity surrenderEntity = (InsureSurrenderEntity) entity;
					// A stored company value of 0.0 is read as unset and defaults to the full
					// agreed value, which the coinsurance split below then reduces.
					if(surrenderEntity.getCompanySurrenderValue() == 0.0){
						surrenderEntity.setCompanySurrenderValue(surrenderEntity.getAgreedSurrenderValue());
					}
                    // The policy is looked up only when the field holds none or holds an entity
                    // with contract ID 0. As a result, the first policy resolved fills every later
                    // row of the same result, and a policy left by an earlier action is reused.
                    if(policy == null || policy.getContractID() == 0) {
                        policy = insuranceContractBean
                                .searchPolicyByPolicyNumber(surrenderEntity.getContractNumber());
                    }
					// Fill policy details
					if(policy != null) {
						surrenderEntity.setClientName(policy.getClientName());
						surrenderEntity.setClientCode(policy.getClientCode());
						surrenderEntity.setPremiumAmount(policy.getPremiumDue());
						surrenderEntity.setSumInsured(policy.getSumInsured());
						surrenderEntity.setInceptionDate(policy.getInceptionDate());
						surrenderEntity.setExpiryDate(policy.getRenewalDate());
						surrenderEntity.setProductTypeName(policy.getProductName());
					}
					// Coinsurance details are filled only when the policy has coinsurers. Stored
					// claim coinsurance rows are loaded by claim number, named from the
					// underwriter setup when the code is found, and summed into the row's total.
					if(policy.getCoinsuranceList().size() > 0) {
						// Fill any available coinsurance details
						ClaimCoinsuranceEntity coinCriteria = new ClaimCoinsuranceEntity();
						coinCriteria.setClaimNumber(surrenderEntity.getClaimNumber());
						List<AbstractEntity> coinEntityList =
						dataServer.findData(coinCriteria);
						for (AbstractEntity coinEntity : coinEntityList) {
                            ClaimCoinsuranceEntity coinsure = (ClaimCoinsuranceEntity) coinEntity;
                            UnderwriterEntity underwriter = underwriterSetupBean.findUnderwriterByCode(coinsure.getCompanyCode());
                            if(underwriter != null) {
                            	coinsure.setCompanyName(underwriter.getCompanyName());
                            }
                            surrenderEntity.setTotalCoinsuranceAmount(surrenderEntity.getTotalCoinsuranceAmount() + coinsure.getAmount());
                            surrenderEntity.getCoinsuranceList().add(coinsure);
                        }

						// Fill with contract coinsurance if there's no available claim coinsurance
						if(surrenderEntity.getCoinsuranceList().size() == 0){
							for(CoinsuranceEntity contractCoinsurance: policy.getCoinsuranceList()){
								ClaimCoinsuranceEntity claimCoinsurance = new ClaimCoinsuranceEntity();
								claimCoinsurance.setClaimNumber(surrenderEntity.getClaimNumber());
								claimCoinsurance.setCompanyCode(contractCoinsurance.getCompanyCode());
								claimCoinsurance.setCompanyName(contractCoinsurance.getCompanyName());
								claimCoinsurance.setPercentage(contractCoinsurance.getPercentage());
								claimCoinsurance.setAmount(
										(claimCoinsurance.getPercentage() * surrenderEntity.getAgreedSurrenderValue()) / 100.0);
								surrenderEntity.getCoinsuranceList().add(claimCoinsurance);
								surrenderEntity.setCompanySurrenderValue(
										surrenderEntity.getCompanySurrenderValue()-claimCoinsurance.getAmount());
								surrenderEntity.setTotalCoinsuranceAmount(surrenderEntity.getTotalCoinsuranceAmount() 
										+ claimCoinsurance.getAmount());
							}
						}
						// Company share as a percentage of the agreed value; continuing the
						// example, 700 * 100 / 1,000 gives 70. An agreed value of 0 makes this
						// double division yield NaN or infinity rather than throw.
						surrenderEntity.setCompanyReservePercent(
								(surrenderEntity.getCompanySurrenderValue() * 100.0)/surrenderEntity.getAgreedSurrenderValue());
					}
					// Each row is handed, with the policy and the product currently held by the
					// product bean, to the reinsurance bean's cession step. Its document upload
					// details are then loaded by claim number before it is listed.
					reinsuranceBean.performCession(
							policy, insuranceProductBean.getInsuranceProduct(), surrenderEntity);
					// Load the claim document upload infos
					dmBean.loadDocumentInfo(surrenderEntity.getClaimNumber());
					surrenderList.add(surrenderEntity);
				}
				// The count covers every row listed. An exception from any lookup stops the loop
				// and shows its message as an error instead, and rows already added stay in the
				// list.
				applicationMessageBean.insertMessage("Search returned "+ surrenderList.size()+ " Claim record(s)", "information-mssg");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}
	
	/**
	 * To load Surrender List from a Business Action Trail Entity.
	 *
	 * @param businessActionTrail the Business Action Trail Entity. 
	 * @return the page name as String. 
	 */
	public String loadSurrenderList(BusinessActionTrailEntity businessActionTrail) { 
		// Trail-driven reload used by audit navigation. Rows come from the master data recorded
		// for the trail entry, not from form criteria.
		displayId = 0;
		InsuranceContractBean insuranceContractBean = (InsuranceContractBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class);
		if (insuranceContractBean == null) {
			insuranceContractBean = new InsuranceContractBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class, insuranceContractBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "error-mssg");
		surrenderList = new ArrayList<>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		InsureSurrenderEntity criteria = new InsureSurrenderEntity();
		try {
			// findMasterData takes the trail's entity master ID, so the rows returned are the
			// recorded state for that audit entry.
			List<AbstractEntity> entityList = dataServer
					.findMasterData(criteria, businessActionTrail.getEntityMasterID());
			for (AbstractEntity entity : entityList) {
				InsureSurrenderEntity surrenderEntity = (InsureSurrenderEntity) entity;
				// The state carries its trail, from which Previous and Next move on.
				surrenderEntity.setActionTrail((BusinessActionTrailEntity) businessActionTrail.cloneEntity());
				// Same company-value default and policy fill as the form search, without
				// coinsurance, cession or documents.
				if(surrenderEntity.getCompanySurrenderValue() == 0.0){
					surrenderEntity.setCompanySurrenderValue(surrenderEntity.getAgreedSurrenderValue());
				}
				if(policy == null || policy.getContractID() == 0) {
					policy = insuranceContractBean
							.searchPolicyByPolicyNumber(surrenderEntity.getContractNumber());
				}
				// Fill with policy details
				if(policy != null) {
					surrenderEntity.setClientName(policy.getClientName());
					surrenderEntity.setClientCode(policy.getClientCode());
					surrenderEntity.setPremiumAmount(policy.getPremiumDue());
					surrenderEntity.setSumInsured(policy.getSumInsured());
					surrenderEntity.setInceptionDate(policy.getInceptionDate());
					surrenderEntity.setExpiryDate(policy.getRenewalDate());
					surrenderEntity.setProductTypeName(policy.getProductName());
				}
				surrenderList.add(surrenderEntity);
			}
			// The count message follows a completed reload; a failure shows the exception message
			// instead.
			applicationMessageBean.insertMessage("Search returned "+ surrenderList.size()+ " Surrender record(s)", "information-mssg");
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}
	
	
	/**
	 * To get find Surrender By Policy Number.
	 *
	 * @param policyNumber the policy number to use as search criteria.
	 * @return the Surrender by Policy Number. 
	 */
	public InsureSurrenderEntity findSurrenderByPolicyNumber(String policyNumber){
		// Returns only the first stored surrender for the contract number, or null when none
		// exists, the number is blank or a lookup fails. The number must not be null, because it
		// is trimmed before the try block.
		InsureSurrenderEntity surrdrEntity = null;
		InsuranceContractBean insuranceContractBean = (InsuranceContractBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class);
		if (insuranceContractBean == null) {
			insuranceContractBean = new InsuranceContractBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class, insuranceContractBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		InsureSurrenderEntity criteria = new InsureSurrenderEntity();
		boolean hasCriteria = false;
		if (policyNumber.trim().length() > 0){
			criteria.setContractNumber(policyNumber);
			hasCriteria = true;
		}
		try {
			if(hasCriteria) {
				List<AbstractEntity> entityList = dataServer.findData(criteria);
				if(entityList != null && entityList.size() > 0){
					surrdrEntity = (InsureSurrenderEntity) entityList.get(0);
					// Replaces the shared policy field with the basic policy found by the
					// surrender's contract number.
					policy = insuranceContractBean.
							searchBasicPolicyByProposalNumber(surrdrEntity.getContractNumber());
					if(policy != null) {
						surrdrEntity.setClientName(policy.getClientName());
						surrdrEntity.setPremiumAmount(policy.getSumInsured());
						surrdrEntity.setInceptionDate(policy.getInceptionDate());
						surrdrEntity.setExpiryDate(policy.getRenewalDate());
						surrdrEntity.setProductTypeName(policy.getProductName());
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return surrdrEntity;
	}
	
	
	/**
	 * To load policy schedule details into the Surrender registration form fields.
	 *
	 * @param vce the Component Value Change Event.
	 */
	public void scheduleRecordSelected(ValueChangeEvent vce){
		InsuranceContractBean insuranceContractBean = (InsuranceContractBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class);
		if (insuranceContractBean == null) {
			insuranceContractBean = new InsuranceContractBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class, insuranceContractBean);
		}
		InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
		if (insuranceProductBean == null) {
			insuranceProductBean = new InsuranceProductBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class, insuranceProductBean);
		}
		ProductSurrenderPenaltyBean productSurrenderPenaltyBean = (ProductSurrenderPenaltyBean) CommonBean
				.getBeanFromContext("#{sessionScope.productSurrenderPenaltyBean}", ProductSurrenderPenaltyBean.class);
		if (productSurrenderPenaltyBean == null) {
			productSurrenderPenaltyBean = new ProductSurrenderPenaltyBean();
			CommonBean.setBeanToContext("#{sessionScope.productSurrenderPenaltyBean}", ProductSurrenderPenaltyBean.class, productSurrenderPenaltyBean);
		}
		// The row index is read from the event, the product bean handles the selection, and the
		// policy is then taken from the contract bean.
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		insuranceProductBean.scheduleRecordSelected(vce);
		policy = insuranceContractBean.getContract();
		// Active policies get a computed surrender value and a holder name found by row index. Any
		// other status leaves the computed value untouched and finds the holder name by the
		// schedule item number already on the form.
		if(policy.getStatus() == ContractStatusType.ACTIVE){ 
			surrender.setContractNumber(policy.getContractNumber());
			surrender.setClientName(policy.getClientName());
			surrender.setClientCode(policy.getClientCode());
			AbstractDataField datafield = insuranceProductBean.getInsuranceSchedule().findFieldValueByFieldName(rowIndex, CommonBean.columnize("clientName"));
			if(datafield != null){
				surrender.setPolicyHolderName(datafield.getFieldValue().toString());
			}
			double totalReceiptAmt = 0.0;
			getDateOfFirstReceipt();
			int policyAge = 0;
			// If getTotalReceiptFigure throws, the age line is skipped too. Both values then stay
			// 0, and the penalty rate is looked up for age 0 against a zero total.
			try{
				totalReceiptAmt = getTotalReceiptFigure();
				policyAge = DateUtil.getAge(policy.getEffectiveDate());
			}catch(Exception ex){
				ex.printStackTrace();
			}
			// The rate is applied as a fraction of receipts. Example: receipts of 10,000 and a
			// rate of 0.05 give 10,000 - 500 = 9,500 as the computed value.
			double surrenderPenalty = productSurrenderPenaltyBean.findProductSurrenderPenaltyRate(
					policy.getProductCode(), policyAge);
			surrender.setComputedSurrenderValue((totalReceiptAmt - 
					(totalReceiptAmt * surrenderPenalty)));
			UlticoreScheduleFieldMetaEntity fieldMeta = (UlticoreScheduleFieldMetaEntity) insuranceProductBean.getInsuranceSchedule().findFieldMetaByFieldName("premiumAmount");
			if(fieldMeta != null){
				// Thousands separators are removed before parsing, so "1,250,000.50" becomes
				// 1250000.50. Any other non-numeric text makes Double.parseDouble throw
				// NumberFormatException, which is not caught here.
				String premiumAmountStr = fieldMeta.getFieldValue().toString();
				if(premiumAmountStr.contains(",")){
					premiumAmountStr = premiumAmountStr.replace(",", "");
				}
				surrender.setPremiumAmount(Double.parseDouble(premiumAmountStr));
			}
			surrender.setInceptionDate(policy.getInceptionDate());
			surrender.setProductTypeName(policy.getProductName());
			fieldMeta = (UlticoreScheduleFieldMetaEntity) insuranceProductBean.getInsuranceSchedule().findFieldMetaByFieldName("sumInsured");
			if(fieldMeta != null){
				String sumInsuredStr = fieldMeta.getFieldValue().toString();
				if(sumInsuredStr.contains(",")){
					sumInsuredStr = sumInsuredStr.replace(",", "");
				}
				surrender.setSumInsured(Double.parseDouble(sumInsuredStr));
			}
			// The schedule's primary key is stored as the schedule item number. The non-active
			// branch uses it on a later selection to find the holder name.
			fieldMeta = (UlticoreScheduleFieldMetaEntity) insuranceProductBean.getInsuranceSchedule().findSchedulePKField();
			if(fieldMeta != null){
				surrender.setSchedItemNumber(fieldMeta.getFieldValue().toString());
			}
		}else{
			surrender.setContractNumber(policy.getContractNumber());
			surrender.setClientName(policy.getClientName());
			surrender.setClientCode(policy.getClientCode());
			// The holder name is found by the scheduleID column matching the form's schedule item
			// number; the row index is not used in this branch.
			AbstractDataField datafield = insuranceProductBean.getInsuranceSchedule().findFieldValueByFieldName(
					CommonBean.columnize("scheduleID"), surrender.getSchedItemNumber(), CommonBean.columnize("clientName"));
			if(datafield != null){
				surrender.setPolicyHolderName(datafield.getFieldValue().toString());
			}
			UlticoreScheduleFieldMetaEntity fieldMeta = (UlticoreScheduleFieldMetaEntity) 
					insuranceProductBean.getInsuranceSchedule().findFieldMetaByFieldName("premiumAmount");
			if(fieldMeta != null){
				String premiumAmountStr = fieldMeta.getFieldValue().toString();
				if(premiumAmountStr.contains(",")){
					premiumAmountStr = premiumAmountStr.replace(",", "");
				}
				surrender.setPremiumAmount(Double.parseDouble(premiumAmountStr));
			}
			surrender.setInceptionDate(policy.getInceptionDate());
			surrender.setProductTypeName(policy.getProductName());
			fieldMeta = (UlticoreScheduleFieldMetaEntity) 
					insuranceProductBean.getInsuranceSchedule().findFieldMetaByFieldName("sumInsured");
			if(fieldMeta != null){
				String sumInsuredStr = fieldMeta.getFieldValue().toString();
				if(sumInsuredStr.contains(",")){
					sumInsuredStr = sumInsuredStr.replace(",", "");
				}
				surrender.setSumInsured(Double.parseDouble(sumInsuredStr));
			}
			fieldMeta = (UlticoreScheduleFieldMetaEntity) 
					insuranceProductBean.getInsuranceSchedule().findSchedulePKField();
			if(fieldMeta != null){
				surrender.setSchedItemNumber(fieldMeta.getFieldValue().toString());
			}
		}
	}
	
	/**
	 * To search the policy by policy number and client code.
	 *
	 * @return the page name as a String. 
	 */
	public String loadPolicy() {
		// Validates the policy entered on the form and blocks surrender registration when the
		// policy already has a claim or a surrender.
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		InsuranceContractBean insuranceContractBean = (InsuranceContractBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class);
		if (insuranceContractBean == null) {
			insuranceContractBean = new InsuranceContractBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceContractBean}", InsuranceContractBean.class, insuranceContractBean);
		}
		InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean
				.getBeanFromContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
		if (insuranceProductBean == null) {
			insuranceProductBean = new InsuranceProductBean();
			CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class, insuranceProductBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "error-mssg");
		// Contract number and client code both feed the lookup, and either one alone is enough to
		// search.
		boolean hasCriteria = false;
		String scheduleItemNumber = "", productCode = "";
		InsuranceContractEntity criteria = new InsuranceContractEntity();
		if (surrender.getContractNumber().trim().length() > 0) {
			criteria.setContractNumber(surrender.getContractNumber());
			hasCriteria = true;
		}
		if (surrender.getClientCode().trim().length() > 0) {
			criteria.setClientCode(surrender.getClientCode());
			hasCriteria = true;
		}
		try {
			if (hasCriteria) {
				policy = insuranceContractBean
						.searchPolicyByPolicyNoAndClientCode(surrender.getContractNumber(), surrender.getClientCode());
				// A policy counts as found only with a non-blank contract number. Its product
				// template is then selected on the product bean before the duplicate checks.
				if (policy != null && policy.getContractNumber().trim().length() > 0) {
					insuranceProductBean.productTemplateSelected(policy.getInsuranceProduct());
					/* Perform other validations and checks on this policy */
					// 1)Check if the policy already has a claim or surrender request
					InsuranceClaimEntity claimCriteria = new InsuranceClaimEntity();
	                claimCriteria.setContractNumber(policy.getContractNumber());
	                List<AbstractEntity> claimEntityList = dataServer.findData(claimCriteria);
	                // An existing claim takes precedence: its number is reported, the surrender
	                // check is skipped, and the policy stays in the field.
	                if(claimEntityList != null && claimEntityList.size() > 0) {
	                	InsuranceClaimEntity claim = (InsuranceClaimEntity) claimEntityList.get(0);
			        	applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getContractNumber() +
								"' already has a Claim Request with " + "Claim Number '" + claim.getClaimNumber() + "'", "error-mssg");
	                }else{
		                InsureSurrenderEntity surrendCriteria = new InsureSurrenderEntity();
		                surrendCriteria.setContractNumber(policy.getContractNumber());
		                List<AbstractEntity> entityList = dataServer.findData(surrendCriteria);
		                if(entityList != null && entityList.size() > 0) {
		                	InsureSurrenderEntity surrend = (InsureSurrenderEntity) entityList.get(0);
		                	// When a surrender already exists, the policy field is reset to an
		                	// empty entity. The reported number comes from the existing request's
		                	// claim number field, where saveSurrenderList stores surrender
		                	// numbers.
		                	policy = new InsuranceContractEntity();
				        	applicationMessageBean.insertMessage("The Policy with Policy Number '" + surrendCriteria.getContractNumber() +
									"' already has a Surrender Request with " + "Surrender Number '" + surrend.getClaimNumber() + "'", "error-mssg");
		                }
	                }
				} else {
					// The not-found message names the contract number when one was entered, and
					// the client code otherwise.
					if (surrender.getContractNumber().trim().length() > 0) {
						applicationMessageBean.insertMessage("The Policy with Policy Number '" + surrender.getContractNumber() + "' doesn't exist...", "error-mssg");
					} else if (surrender.getClientCode().trim().length() > 0) {
						applicationMessageBean.insertMessage("The Policy of the Client with Client Code '" +
								surrender.getClientCode() + "' doesn't exist...", "error-mssg");
					}
				}
			} else {
				// Reached when both the contract number and the client code are blank.
				applicationMessageBean.insertMessage("The Policy Number field is empty, "
						+ "as a result the system cannot form a search criteria.", "error-mssg");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}
	
	
	/**
	 * During a surrender, the system has to know the date the first receipt for this policy was posted.
	 * @return the payment date of the first receipt, or null if none was found.
	 */
	public Date getDateOfFirstReceipt() {
		// Needs the policy field to be set, since the advice lookup uses its proposal number.
		Date firstReceiptDate = null;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		PaymentCollectionBean paymentCollectionBean = (PaymentCollectionBean) CommonBean
				.getBeanFromContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class);
		if (paymentCollectionBean == null) {
			paymentCollectionBean = new PaymentCollectionBean();
			CommonBean.setBeanToContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class, paymentCollectionBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		try {
			PaymentAdviceEntity paCriteria = new PaymentAdviceEntity();
			paCriteria.setModuleReference(policy.getProposalNumber());
			// Only advices for the first instalment are considered, and of those only the first
			// one returned.
			paCriteria.setInstalmentCount(1);
			// Selects the persistence unit that the payment advices are read from before querying.
			dataServer.setSelectedTnsName("finultimatePU");
			List<AbstractEntity> entityList = dataServer.findData(paCriteria);
			if (entityList != null && entityList.size() > 0) {
				PaymentAdviceEntity paymentAdvice = (PaymentAdviceEntity) entityList.get(0);
				paymentAdvice.setClientName(policy.getClientName());
				paymentCollectionBean.viewReceiptsOfAdvice(paymentAdvice);
				Date rcptDate = null;
				// Scans the receipts the collection bean loaded for that advice, replacing the
				// held date whenever DateUtil.isMoreRecentOrSame(held, candidate) is true. With no
				// receipts, the result stays null.
				for (ReceiptEntity receipt : paymentCollectionBean.getReceiptList()) {
					if(rcptDate == null){
						rcptDate = receipt.getPaymentDate();
					}else{
						if(DateUtil.isMoreRecentOrSame(rcptDate, receipt.getPaymentDate())){
							rcptDate = receipt.getPaymentDate();
						}
					}
				}
				// Null is also returned when no advice matches or a lookup fails; a failure is
				// shown as an error message.
				firstReceiptDate = rcptDate;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return firstReceiptDate;
	}
	
	/**
	 * To get the total amount received against all payment advices of the policy.
	 * @return the total receipt amount.
	 */
	public double getTotalReceiptFigure() throws Exception {
		// Exceptions propagate to the caller, and scheduleRecordSelected catches them. The policy
		// field must be set before this call.
		double totalReceiptAmt = 0.0;
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		PaymentAdviceEntity paCriteria = new PaymentAdviceEntity();
		// Every payment advice of the policy's proposal is read, not only the first instalment,
		// and each advice's receipt mappings are summed. Example: one advice mapped to receipts of
		// 400 and 600, plus another mapped to 500, gives 1,500. With no advices the total is 0.0.
		paCriteria.setModuleReference(policy.getProposalNumber());
		dataServer.setSelectedTnsName("finultimatePU");
		List<AbstractEntity> entityList = dataServer.findData(paCriteria);
		for (AbstractEntity entity : entityList) {
			PaymentAdviceEntity payAdvice = (PaymentAdviceEntity) entity;
			ReceiptAdviceMapEntity ramCriteria = new ReceiptAdviceMapEntity();
			ramCriteria.setPaymentAdviceID(payAdvice.getPaymentAdviceID());
			List<AbstractEntity> ramEntityList = dataServer.findData(ramCriteria);
			for (AbstractEntity ramEntity : ramEntityList) {
				ReceiptAdviceMapEntity mapEntity = (ReceiptAdviceMapEntity) ramEntity;
				totalReceiptAmt += mapEntity.getReceiptAmount();
			}
		}
		return totalReceiptAmt;
	}

	/**
	 * To add a Surrender to the list of surrenders to be processed.
	 *
	 * @return the page name as String. 
	 */
	public String addSurrender() {
		// Rejects the form until a policy search or schedule selection has filled both the holder
		// name and the contract number.
		displayId = 0;
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		if(surrender.getPolicyHolderName() == null || surrender.getPolicyHolderName().trim().isEmpty() ||
				surrender.getContractNumber() == null || surrender.getContractNumber().trim().isEmpty()) {
			applicationMessageBean.insertMessage("Search/Upload the Policy in order to perform Surrender registration", "error-mssg");
			return "";
		}
		// The checkbox's boolean is stored as 1 or 0 in transferOutward.
		if(surrender.isTransferOutwardBool()){
			surrender.setTransferOutward(1);
		}else{
			surrender.setTransferOutward(0);
		}
		// contains and indexOf rely on InsureSurrenderEntity equality, so an entry equal to the
		// form's entity is replaced in place rather than added twice.
		if(!surrenderList.contains(surrender)){
			surrenderList.add(surrender);
		}else{
			surrenderList.set(surrenderList.indexOf(surrender), surrender);
		}
		// A fresh entity clears the form, while the queued entry stays in the list for
		// saveSurrenderList.
		surrender = new InsureSurrenderEntity();
		return "";
	}
	
	
	
	
	

	/**
	 * Posts the spouse-rated payout. It numbers the settlement held in the field, posts its
	 * journal, saves it, updates its business entity and raises a requisition whose outcome is
	 * returned. It reads the settlement field without building one, so processSurrenderSettlement
	 * must have run first in the session.
	 */
	public String proceedWithSpouseRatedSettlement(){
		String outcome = "";
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean
				.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
                .getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
		applicationMessageBean.insertMessage("", "");
		try{
			// The settlement ID comes from the property named by
			// PolicyUnderwritingBean.PAYMENT_SETTLEMT_ID with the fallback "1", and the settlement
			// code is generated from that ID.
			int paySettleID = Integer.parseInt(appPropBean.getValue(
					PolicyUnderwritingBean.PAYMENT_SETTLEMT_ID, "1", true));
			settlement.setSettlementID(paySettleID);
			settlement.setSettlementCode(PolicyUnderwritingBean.generateSettlementNumber(
					paySettleID, appPropBean));
			// The journal is posted before the settlement is saved, so the debit and credit
			// account codes it copies onto the settlement are stored with it.
			settlement = createPayoutAdviceJournal(settlement);
			dataServer.saveData(settlement);
			dataServer.updateData(settlement.getBusinessEntity());
			// Generate Payment requisition
			outcome = PolicyUnderwritingBean.makeRequisition(settlement);
		}catch(SQLException ex){
			dataServer.rollbackTransaction();
	        applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		// endTransaction runs after success and after either failure path.
		dataServer.endTransaction();
		return outcome;
	}
	
	/**
	 * Posts one unposted GL journal for a surrender payout when a transaction type is mapped to
	 * the surrender credit advice action, and copies that type's account codes onto the
	 * settlement. With no mapping or no matching type, the settlement comes back unchanged and no
	 * journal is written. Needs the policy field for the currency code.
	 */
	public SettlementEntity createPayoutAdviceJournal(SettlementEntity settlement) throws SQLException, Exception {
		GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean) CommonBean
				.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
		if (glJournalEntryBean == null) {
			glJournalEntryBean = new GLJournalEntryBean();
			CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
		}
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean
				.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if (financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		AgencyBean agencyBean = (AgencyBean) CommonBean
				.getBeanFromContext("#{sessionScope.agencyBean}", AgencyBean.class);
		if (agencyBean == null) {
			agencyBean = new AgencyBean();
			CommonBean.setBeanToContext("#{sessionScope.agencyBean}", AgencyBean.class, agencyBean);
		}
		GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean
				.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
		if (glTransactionTypeBean == null) {
			glTransactionTypeBean = new GLTransactionTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
		}
		GLTransactionBizActionMappingEntity tranTypeBizActMap = glTransactionTypeBean
				.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.SURRENDER_CREDIT_ADVICE);
		if(tranTypeBizActMap != null){
			GLTransactionTypeEntity tranType = glTransactionTypeBean
					.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
			if(tranType != null){
				// Amount and narration come from the settlement. The journal reference is the
				// settlement code, so the code must be set before this call.
				GLJournalEntity journal = new GLJournalEntity();
				journal.setNarration(settlement.getExpenseDesc());
				journal.setAmount(settlement.getSettlementAmount());
				journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
				journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
				settlement.setCreditAccountCode(tranType.getCreditAcctCode());
				settlement.setDebitAccountCode(tranType.getDebitAcctCode());
				journal.setCurrencyCode(policy.getCurrencyCode());
				journal.setPostedDesc(BooleanSwitchType.FALSE);
	        	journal.setTransactionDate(new Date());
	        	journal.setTransactionReference(settlement.getSettlementCode());
	        	journal.setTransactionSource(Constants.ANNUITY_TRAN_SRC_CODE);
	        	journal.setJournalPostingType(tranType.getJournalPostingType());
	        	// The financial year is set only when a current one is found; otherwise the
	        	// journal keeps its default.
	        	FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
	        	if(finYear != null){
	        		journal.setFinancialYearID(finYear.getFinancialYearID());
	        	}
	        	journal.setEntryDate(new Date());
	        	// The journal bean's list is cleared first so that saveBizJournal writes only this
	        	// journal and not entries left from earlier use.
	        	glJournalEntryBean.clearJournalList();
	        	glJournalEntryBean.addJournal(journal);
	        	glJournalEntryBean.saveBizJournal();
			}
		}
		return settlement;
	}
	
	
	/**
	 * To process the settlement of the selected Surrender, which would involve
	 * generating a payment requisition for the agreed surrender value.
	 *
	 * @return the page name as String. 
	 */
	public String processSurrenderSettlement(){
		// Builds the payout for the surrender on the form inside one transaction. It returns the
		// requisition outcome, or an empty string when nothing is raised.
		displayId = 0;
		String outcome = "";
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean
				.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean
				.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
		if (policyUnderwritingBean == null) {
			policyUnderwritingBean = new PolicyUnderwritingBean();
			CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
		}
		ClientBean clientBean = (ClientBean) CommonBean
				.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
		if (clientBean == null) {
			clientBean = new ClientBean();
			CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		dataServer.beginTransaction();
		try{
			// Only a positive agreed value proceeds. A value of 0.0 shows an error, and a negative
			// value falls through with no message.
			if(surrender.getAgreedSurrenderValue() > 0.0){
				// This local PolicyEntity comes from the policy underwriting bean and hides the
				// policy field, which is left unchanged.
				PolicyEntity policy = policyUnderwritingBean.searchPolicyByPolicyNumber(surrender.getContractNumber());
				if(policy != null){
					// The new settlement first serves as search criteria, with only the reference
					// number set, to find any settlement already raised for this surrender number.
					settlement = new SettlementEntity();
					settlement.setReferenceNumber(surrender.getClaimNumber());
					List<AbstractEntity> returnList = dataServer.findData(settlement);
					if(returnList == null || returnList.size() == 0){
						settlement.setSettlementAmount(surrender.getAgreedSurrenderValue());
						settlement.setEntryDate(new Date());
						settlement.setSettlementType(SettlementType.ANNUITY_SURRENDER_PAYOUT);
						settlement.setExpenseDesc("FULL SURRENDER SETTLEMENT FOR THE ANNUITY POLICY OF: " + 
								policy.getPolicyNumber());
						settlement.setClientName(policy.getClientName());
						// Bank account details are copied only when a client record exists for the
						// policy's client code; otherwise they stay unset.
						ClientRecordEntity clientRec = clientBean.loadClientRecordByClientCode(policy.getClientCode());
						if(clientRec != null){
							settlement.setAccountName(clientRec.getAccountName());
							settlement.setAccountNumber(clientRec.getAccountNumber());
							settlement.setBankCode(clientRec.getBankCode());
							settlement.setBankName(clientRec.getBankName());
						}
						// Payee type 1 is set on every payout built here.
						settlement.setPayeeTypeID(1);
						// Generate Payment requisition
						outcome = PolicyUnderwritingBean.makeRequisition(settlement);
						// The settlement is added to the underwriting bean's list, and the
						// transaction is ended only after the requisition is made.
						policyUnderwritingBean.getSettlementList().add(settlement);
						dataServer.endTransaction();
					}else{
						// A duplicate settlement aborts through the generic catch below, which
						// rolls back and shows this message.
						throw new Exception("A Settlement has already been transacted on this Surrender Request!");
					}
				}
			}else if(surrender.getAgreedSurrenderValue() == 0.0){
				applicationMessageBean.insertMessage("The Agreed Loss Reserve is zero! Please verify because " + 
						"the system cannot process a zero pay-out.", "error-mssg");
			}
		} catch(SQLException ex){
			// Both catch paths roll back and show the exception message, and the outcome stays
			// empty.
			dataServer.rollbackTransaction();
	        applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} catch (Exception ex) {
			dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		return outcome;
	}
	
	/**
	 * To save a Surrender List.
	 *
	 * @return the page name as String. 
	 */
	public String saveSurrenderList() {
		// Persists every queued surrender in one transaction, then reports success.
		displayId = 0;
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean
				.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		dataServer.beginTransaction();
		try {
			for (InsureSurrenderEntity surrend : surrenderList) {
				// ID 0 marks an unsaved entry. Such an entry gets a new ID from the annty_srrdr_id
				// property (fallback "1"), a surrender number built from that ID and the current
				// entry date before insert. Every other entry is updated.
				if (surrend.getSurrenderID() == 0) {
					int surrendID = Integer.parseInt(appPropBean.getValue("annty_srrdr_id", "1", true));
					surrend.setSurrenderID(surrendID);
					// The surrender number is kept in the claim number field, which the searches
					// and duplicate checks read.
					surrend.setClaimNumber(generateClaimNumber(surrendID, appPropBean));
					surrend.setEntryDate(new Date());
					dataServer.saveData(surrend);
				} else {
					dataServer.updateData(surrend);
				}
			}
			// Only SQLException triggers a rollback here; other exceptions show their message
			// without one.
			dataServer.endTransaction();
			applicationMessageBean.insertMessage("Surrender Registration has been saved.", "success-mssg");
		} catch(SQLException ex){
			dataServer.rollbackTransaction();
	        applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		return "";
	}
	

	/**
	 * To generate a Surrender Number from the given serial, a configured prefix and the current year.
	 *
	 * @return the generated Surrender Number. 
	 */
	public String generateClaimNumber(long surrenderNoSerial, ApplicationPropertyBean appPropBean) throws Exception {
		// The serial length is read with 6 as the fallback, and the prefix with ZSR.
		long surrenderNoCharLen = Long.parseLong(appPropBean.getValue(SURRENDER_NO_SERIAL_LEN,
				SURRENDER_SERIAL_LEN_VALUE, false));
		String surrenderNoPrefix = appPropBean.getValue(SURRENDER_NO_PREFIX, SURRENDER_NO_PREFIX_VALUE, false);
		String surrenderNoStr = String.valueOf(surrenderNoSerial);
		// The loop adds one zero per missing digit. Serial 42 with length 6 gets four zeros,
		// giving 000042; a serial with 6 or more digits gets none and is not cut.
		for (int i = 1; i <= (surrenderNoCharLen - (String.valueOf(surrenderNoSerial)).length()); i++) {
			surrenderNoStr = "0" + surrenderNoStr;
		}
		// substring(2) keeps the last two digits of a four-digit year, so with the defaults the
		// result looks like ZSR/yy/000042.
		return surrenderNoPrefix + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + surrenderNoStr;
	}

	
	/**
	 * To identify the selected surrender value change event.
	 *
	 * @return the selected Surrender Entity.
	 */
	public InsureSurrenderEntity surrenderItemSelected(ValueChangeEvent vce) {
		InsureSurrenderEntity surrdrEntity = null;
		if (vce != null && vce.getNewValue() != null) {
			// The new value must be a numeric surrender ID, or Integer.parseInt throws
			// NumberFormatException. The match comes from the loaded list, not from storage.
			int surrenderID = Integer.parseInt(vce.getNewValue().toString());
			surrdrEntity = this.findSurrenderByID(surrenderID);
		}
		return surrdrEntity;
	}

	/**
	 * To handle the surrender selection checkbox change event.
	 *
	 * @param vce the Component Value Change Event.
	 */
	public void surrenderSelected(ValueChangeEvent vce) {
		// The checkbox row index picks the list entry by reference, so the selected flag is set on
		// the listed row itself. Unchecking leaves that row unselected and gives the form a fresh
		// entity.
		int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
		surrender = surrenderList.get(rowIndex);
		surrender.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
		if (!surrender.isSelected()) {
			surrender = new InsureSurrenderEntity();
		}
	}

	/**
	 * To get a Surrender Entity from the list of surrenders using
	 * the EntityID.
	 *
	 * @param surrenderID the EntityID.
	 * @return the respective InsureSurrenderEntity Entity. If the InsureSurrenderEntity Entity 
	 * isn't found, then null is to be returned. 
	 */
	public InsureSurrenderEntity findSurrenderByID(int surrenderID) {
		// A linear scan returns the first match. Unsaved entries all have ID 0, so a search for 0
		// returns the first of them.
		InsureSurrenderEntity entity = null;
		for (InsureSurrenderEntity surrend : surrenderList) {
			if (surrend.getSurrenderID() == surrenderID) {
				entity = surrend;
				break;
			}
		}
		return entity;
	}
	

	/**
	 * To clear Surrender Cache.
	 * 
	 * @return the page name as String.
	 */
	public String clearCache() {
		// Resets the view, form, list and eligibility flag, while policy, settlement and
		// coinsurance keep their values.
		displayId = 0;
		surrender = new InsureSurrenderEntity();
		surrenderList = new ArrayList<>();
		this.eligible = false;
		return "";
	}
	

	/**
	 * To goto Client Search Page.
	 * 
	 * @return the page name as String.
	 * 
	 */
	public String gotoClientSearchPage() {
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
				.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		// Records the current page before navigating to client search, so the caller can be
		// returned to.
		FinultimateCommons.captureRequestingResource();
		return "clientsearch";
	}
	
	
	/**
	 * To open the Client Search Page Panel to be used to search a customer.
	 *
	 * @return the page name as String.
	 */
	public String openClientSearchPage() {
		clearCache();
		// Set after clearCache, which resets displayId to 0, so that the client search panel is
		// shown.
		displayId = 1;
		ClientBean clientBean = (ClientBean) CommonBean
				.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
		if (clientBean == null) {
			clientBean = new ClientBean();
			CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
		}
		// The client bean's own cache is cleared so the panel opens without results from an
		// earlier search.
		clientBean.clearCache();
		return "";
	}

	/**
	 * To handle the Client Record Selection Value Change Event.
	 *
	 * @param vce the Component Value Change Event.
	 */
	public void clientRecordSelected(ValueChangeEvent vce) {
		ClientBean clientBean = (ClientBean) CommonBean
				.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
		if (clientBean == null) {
			clientBean = new ClientBean();
			CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
		}
		// Selection is delegated to the client bean, and only a selected record copies its client
		// code onto the form.
		clientBean.clientRecordSelected(vce);
		ClientRecordEntity client = clientBean.getClientRecord();
		if (client != null && client.isSelected()) {
            surrender.setClientCode(client.getClientCode());
		}
	}
	
	/**
	 * To search for Client Policy.
	 *
	 * @param vce the Component Value Change Event.
	 */
	public void searchForClientPolicy(ValueChangeEvent vce){
		displayId = 0;
		// Order matters here. The client is picked first; then a fresh form holding only that
		// client code drives loadPolicy and then loadSurrenderList, which with a client code alone
		// searches surrenders by the policy it resolves.
		clientRecordSelected(vce);
		ClientBean clientBean = (ClientBean) CommonBean
				.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
		if (clientBean == null) {
			clientBean = new ClientBean();
			CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
		}
		ClientRecordEntity client = clientBean.getClientRecord();
		if (client != null && client.isSelected()) {
            surrender = new InsureSurrenderEntity();
			surrender.setClientCode(client.getClientCode());
            loadPolicy();
            loadSurrenderList();
		}
	}
	
	
	


	/**
	 * To save the co insurance list.
	 * @return the page name.
	 */
	public String saveCoinsuranceList(){ 
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean
				.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try{
			// Writes the coinsurance rows of the form's surrender. Rows with ID 0 get a new ID
			// from the BIZ_COIN_SERIAL_ID_KEY property and are inserted, positive IDs are updated,
			// and any other IDs are skipped. The surrender itself is updated afterwards.
			for(ClaimCoinsuranceEntity coin: surrender.getCoinsuranceList()){
				if (coin.getCoinsuranceID() == 0) {
					int serial = Integer.parseInt(appPropBean.getValue(BIZ_COIN_SERIAL_ID_KEY, "1", true));
					coin.setCoinsuranceID(serial);
					dataServer.saveData(coin);
				}else if (coin.getCoinsuranceID() > 0) {
					dataServer.updateData(coin);
				}
			}
			dataServer.updateData(surrender);
		}catch(Exception ex){
			// Failures are only printed: no message is shown, and no transaction is begun or
			// rolled back here.
			ex.printStackTrace();
		}
		return "";
	}
	
	/**
	 * This is to identify the selected coinsurance details.
	 * @param vce the Component Value Change Event.
	 */
	public void coinsuranceSelected(ValueChangeEvent vce) {
		// Same checkbox pattern as surrenderSelected, applied to the form surrender's coinsurance
		// list.
		int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
		coinsurance = surrender.getCoinsuranceList().get(rowIndex);
		coinsurance.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
        if(!coinsurance.isSelected()) {
        	coinsurance = new ClaimCoinsuranceEntity();
        }
	}
	
	

    /**
     * To load the Previous State of this Entity upon audit.
     *
     * @return the view name.
     */
    public String loadPreviousHistoricalState() {
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean
                .getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null) {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
                .getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // With rows loaded, the step starts from the trail attached to the first row. With none,
        // it starts from a clone of the trail bean's current entry, so the bean's own entry object
        // is not the one handed over.
        if(surrenderList.size() > 0) {
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadPreviousHistoricalState(surrenderList.get(0).getActionTrail());
            if (batEntity != null) {
                // A non-null step reloads the rows for that entry through
                // loadSurrenderList(BusinessActionTrailEntity).
                loadSurrenderList(batEntity);
            } else {
                // A null result means the start of the trail has been reached, and the current
                // rows stay shown.
                applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");
            }
        }else{
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadPreviousHistoricalState((BusinessActionTrailEntity) businessActionTrailBean.
                    getBusinessActionTrail().cloneEntity());
            if (batEntity != null) {
                loadSurrenderList(batEntity);
            } else {
                applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");
            }
        }
        return "";
    }

    /**
     * To load the Next State of this Entity upon audit.
     *
     * @return the view name.
     */
    public String loadNextHistoricalState() {
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean
                .getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null) {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
                .getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // Mirrors loadPreviousHistoricalState in the other direction; a null result means the end
        // of the trail.
        if(surrenderList.size() > 0) {
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadNextHistoricalState(surrenderList.get(0).getActionTrail());
            if (batEntity != null) {
                loadSurrenderList(batEntity);
            } else {
                applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");
            }
        }else{
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadNextHistoricalState((BusinessActionTrailEntity) businessActionTrailBean.
                    getBusinessActionTrail().cloneEntity());
            if (batEntity != null) {
                loadSurrenderList(batEntity);
            } else {
                applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");
            }
        }
        return "";
    }

	/**
	 * From this page, you should be able to go to the Audit Trail Page for this Entity.
	 * @return the audit trail view name, or an empty String if no audit trail was found.
	 */
	public String gotoAuditTrailPage(){
		String outcome = "";
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean
				.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
		if (businessActionTrailBean == null) {
			businessActionTrailBean = new BusinessActionTrailBean();
			CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
		}
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean
                .getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
		applicationMessageBean.insertMessage("", "");
		// Filters the trail by surrender entity type and by the form surrender's ID, so a
		// surrender must be selected or loaded first.
		businessActionTrailBean.getBusinessActionTrail().setEntityNameType(EntityNameType.SURRENDER);
		businessActionTrailBean.getBusinessActionTrail().setEntityID(surrender.getSurrenderID());
		businessActionTrailBean.loadBusinessActionTrailList();
		if(businessActionTrailBean.getBusinessActionTrailList().size() > 0){
			// The last trail entry becomes current, and its recorded rows are loaded before the
			// surrender audit trail page is returned.
			businessActionTrailBean.setBusinessActionTrail(
					businessActionTrailBean.getBusinessActionTrailList().get(
							businessActionTrailBean.getBusinessActionTrailList().size() - 1));
			loadSurrenderList((BusinessActionTrailEntity)businessActionTrailBean.getBusinessActionTrail().cloneEntity());
			outcome = "surrenderaudittrail.jsf";
			// The current page is recorded so backToCallerPage can return from the audit view.
			FinultimateCommons.captureRequestingResource();
		}else{
			// With no trail entries, the outcome stays empty and the current page remains.
			applicationMessageBean.insertMessage("No Audit Trail Found For This Entity!", "error-mssg");
		}
		return outcome;
	}
	
	/**
	 * To get Surrender Entity to be manipulated accross the system.
	 * @return the Single InsureSurrenderEntity Entity to be manipulated.
	 */
	public InsureSurrenderEntity getSurrender() {
		return surrender;
	}
	/**
	 * To set Surrender Entity to be manipulated accross the system.
	 * @param surrender the Single InsureSurrenderEntity Entity to be manipulated.
	 */
	public void setSurrender(InsureSurrenderEntity surrender) {
		this.surrender = surrender;
	}
	/**
	 * To get the list of InsureSurrenderEntity Entities to be used across the system.
	 * @return the list of InsureSurrenderEntity Entities.
	 */
	public List<InsureSurrenderEntity> getSurrenderList() {
		return surrenderList;
	}
	/**
	 * To set the list of InsureSurrenderEntity Entities to be used across the system.
	 * @param surrenderList the list of InsureSurrenderEntity Entities.
	 */
	public void setSurrenderList(List<InsureSurrenderEntity> surrenderList) {
		this.surrenderList = surrenderList;
	}
	/**
	 * To get the View that would be diplayed, 0 for Default View,
	 * 1 for Searching for Clients.
	 * @return the display ID.
	 */
	public int getDisplayId() {
		return displayId;
	}
	
	/**
	 * To set the View that would be diplayed, 0 for Default View,
	 * 1 for Searching for Clients.
	 * @param displayId the display ID to set.
	 */
	public void setDisplayId(int displayId) {
		this.displayId = displayId;
	}
	
	/**
	 * To get the option that decides if the Policy is eligible for Surrender.
	 * @return true indicating that the Policy is eligible for surrender.
	 */
	public boolean isEligible() {
		return eligible;
	}
	/**
	 * To set the option that decides if the Policy is eligible for Surrender.
	 * @param eligible true indicating that the Policy is eligible for surrender.
	 */
	public void setEligible(boolean eligible) {
		this.eligible = eligible;
	}
	/**
	 * To get the Policy Entity that is being used for Surrender registration.
	 * @return the selected InsuranceContractEntity Entity.
	 */
	public InsuranceContractEntity getPolicy() {
		return policy;
	}
	/**
	 * To set the Policy Entity that is being used for Surrender registration.
	 * @param policy the selected InsuranceContractEntity Entity.
	 */
	public void setPolicy(InsuranceContractEntity policy) {
		this.policy = policy;
	}
	/**
	 * To get the selected co-insurance record.
	 * @return the selected co-insurance record.
	 */
	public ClaimCoinsuranceEntity getCoinsurance() {
		return coinsurance;
	}
	/**
	 * To set the selected co-insurance record.
	 * @param coinsurance the coinsurance to set.
	 */
	public void setCoinsurance(ClaimCoinsuranceEntity coinsurance) {
		this.coinsurance = coinsurance;
	}
	
	

}
