/*
 * Gathers the offerings taken at one church service into a session-held list, keeps a running
 * money total, and writes them to and reads them back from the finance persistence service. The
 * form entity `serviceOffering` receives user input. `addServiceOffering` turns it into one list
 * entry, or one entry per denomination from the money calculator. Listed rows can be ticked back
 * into the form, deleted, or handed to the church service bean. Saving writes the rows in a fixed
 * order: offering, money, cheque, then member. Each step uses an ID assigned by the one before it.
 * Loading reverses that chain and adds display names from the collection-mode, offering-type and
 * member beans, which every method fetches from the JSF session or application scope.
 */
package com.pelbevo.dynamo.church.activities.beans;

import com.codrellica.projects.commons.DateUtil;
import com.quametro.finance.collections.entities.CollectionModeEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.church.activities.entities.ChequeTypeOfferingMoneyEntity;
import com.pelbevo.dynamo.church.activities.entities.MemberOfferingEntity;
import com.pelbevo.dynamo.church.activities.entities.OfferingMoneyEntity;
import com.pelbevo.dynamo.church.activities.entities.ServiceOfferingEntity;
import com.pelbevo.dynamo.church.entities.ChurchMemberEntity;
import com.pelbevo.dynamo.church.entities.ChurchOfferingTypeEntity;
import com.pelbevo.dynamo.church.setup.beans.ChurchMemberBean;
import com.pelbevo.dynamo.church.setup.beans.ChurchOfferingTypeBean;
import com.pelbevo.dynamo.church.setup.beans.MoneyCalculatorBean;
import com.pelbevo.dynamo.common.setup.beans.CollectionModeBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.DenominationEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

/**
 * Being session scoped, the form entity, the pending list and the total survive across a user's
 * requests until `backToChurchService` clears them.
 */
@SessionScoped
@ManagedBean(name = "serviceOfferingBean")
public class ServiceOfferingBean {

    /**
     * The two ID keys are read with `getValue`'s third argument true when new IDs are taken. The
     * payment-type and offering-type keys are read with false. Each default string is parsed with
     * `Integer.parseInt` wherever it is used.
     */
    private static final String SRVC_OFFRN_ID_KEY = "srvce_offering_id";
    private static final String SRVC_OFFRN_ID_DEFAULT = "1";
    private static final String OFFRN_MONEY_ID_KEY = "offering_money_id";
    private static final String OFFRN_MONEY_ID_DEFAULT = "1";
    /**
     * The cash and cheque IDs are compared with an offering's payment type ID. Only the cheque one
     * decides whether a cheque row is written or read.
     */
    private static final String CSH_PAY_TYPE_ID_KEY = "csh_pay_typ_id";
    private static final String CSH_PAY_TYPE_ID_DEFAULT = "1";
    private static final String CHQ_PAY_TYPE_ID_KEY = "chq_pay_typ_id";
    private static final String CHQ_PAY_TYPE_ID_DEFAULT = "2";
    private static final String SRVC_OFFERING_TYPE_ID_KEY = "srvce_off_typ_id";
    private static final String SRVC_OFFERING_TYPE_ID_DEFAULT = "6";

    /**
     * This is the entity bound to the input form. After a row is ticked it is the same object as
     * that list element, so form edits change the listed entry directly.
     */
    private ServiceOfferingEntity serviceOffering = new ServiceOfferingEntity();
    /**
     * Holds offerings built by `addServiceOffering` or loaded by `loadServiceOffering`. Entries
     * with ID 0 are inserted on save, and those with a positive ID are updated.
     */
    private List<ServiceOfferingEntity> serviceOfferingList = new ArrayList<ServiceOfferingEntity>();
    /**
     * This is the sum of amounts added through `addServiceOffering` less those removed by
     * `deleteServiceOffering`. `loadServiceOffering` does not change it.
     */
    private double totalOfferingMoney = 0.0;

    /**
     * Builds list entries from the form. With denominations, each one becomes its own entry that
     * copies the form's IDs, cheque, payment and member but carries the denomination's currency
     * and amount. For example, denominations 50 and 20 on a new offering append two entries and
     * raise the total by 70. Afterwards the calculator, the form and the member selection are all
     * reset for the next entry.
     */
    public String addServiceOffering() {
        // These four beans are used without a null check, so each must already be in its scope
        // when this action runs.
        MoneyCalculatorBean moneyCalcBean = (MoneyCalculatorBean) CommonBean.getBeanFromContext("#{sessionScope.moneyCalculatorBean}", MoneyCalculatorBean.class);
        ChurchMemberBean churchMemberBean = (ChurchMemberBean) CommonBean.getBeanFromContext("#{sessionScope.churchMemberBean}", ChurchMemberBean.class);
        ChurchOfferingTypeBean churchOfferingTypeBean = (ChurchOfferingTypeBean) CommonBean.getBeanFromContext("#{applicationScope.churchOfferingTypeBean}", ChurchOfferingTypeBean.class);
        CollectionModeBean collectionModeBean = (CollectionModeBean) CommonBean.getBeanFromContext("#{applicationScope.collectionModeBean}", CollectionModeBean.class);
        if (moneyCalcBean.getDenominationList().size() > 0) {
            for (DenominationEntity denom : moneyCalcBean.getDenominationList()) {
                ServiceOfferingEntity servOff = new ServiceOfferingEntity();
                // Copying the same IDs ties every denomination entry to the one offering and
                // church service shown in the form.
                servOff.setServiceOfferingID(getServiceOffering().getServiceOfferingID());
                servOff.setChurchServiceID(getServiceOffering().getChurchServiceID());
                servOff.setOfferingID(getServiceOffering().getOfferingID());
                servOff.setOfferingTypeID(getServiceOffering().getOfferingTypeID());
                servOff.getOfferingMoney().setOfferingID(getServiceOffering().getOfferingMoney().getOfferingID());
                // The cheque's date field from the form is converted to an SQL date before the
                // cheque is attached. Saving then writes the converted value.
                getServiceOffering().getOfferingMoney().getCheque().setChequeDate(DateUtil.toSQLDate(getServiceOffering().getOfferingMoney().getCheque().getChequeDateTO()));
                servOff.getOfferingMoney().setCheque(getServiceOffering().getOfferingMoney().getCheque());

                servOff.getOfferingMoney().setCurrencyCode(getServiceOffering().getOfferingMoney().getCurrencyCode());
                servOff.getOfferingMoney().setOfferingAmount(getServiceOffering().getOfferingMoney().getOfferingAmount());
                servOff.getOfferingMoney().setOfferingMoneyID(getServiceOffering().getOfferingMoney().getOfferingMoneyID());
                servOff.getOfferingMoney().setPaymentTypeID(getServiceOffering().getOfferingMoney().getPaymentTypeID());

                // The entry gets the payment type's display name from the matching collection
                // mode. If no mode matches, the name is left unset.
                CollectionModeEntity payMode = collectionModeBean.findCollectionMode(getServiceOffering().getOfferingMoney().getPaymentTypeID());
                if (payMode != null) {
                    servOff.getOfferingMoney().setPaymentType(payMode.getCollectModeName());
                }

                servOff.getMemberOffering().setMemberCode(getServiceOffering().getMemberOffering().getMemberCode());
                servOff.getMemberOffering().setServiceOfferingID(getServiceOffering().getMemberOffering().getServiceOfferingID());

                // A member chosen in `ChurchMemberBean` with a non-blank code takes precedence
                // over the member code copied from the form just above.
                if (churchMemberBean.getChurchMember() != null && !churchMemberBean.getChurchMember().getMemberCode().trim().equals("")) {
                    servOff.getMemberOffering().setMemberCode(churchMemberBean.getChurchMember().getMemberCode());
                    servOff.getMemberOffering().setServiceOfferingID(servOff.getMemberOffering().getServiceOfferingID());
                }

                // The denomination's currency and amount replace the form's values copied earlier,
                // so each entry carries exactly one denomination.
                servOff.getOfferingMoney().setCurrencyCode(denom.getCurrencyCode());
                servOff.getOfferingMoney().setOfferingAmount(denom.getDenominationAmount());
                // The total accumulates across calls. Deleting entries subtracts from it, and
                // handing the list to the church service resets it.
                totalOfferingMoney += denom.getDenominationAmount();

                // The offering type description is looked up by ID for display. It stays unchanged
                // when no type matches.
                ChurchOfferingTypeEntity offeringType = churchOfferingTypeBean.findChurchOfferingTypeByID(servOff.getOfferingTypeID());
                if (offeringType != null) {
                    servOff.setOfferingTypeDesc(offeringType.getOfferingTypeDesc());
                }

                CollectionModeEntity payType = collectionModeBean.findCollectionMode(servOff.getOfferingMoney().getPaymentTypeID());
                if (payType != null) {
                    servOff.getOfferingMoney().setPaymentType(payType.getCollectModeName());
                }
                // An ID of 0 marks an offering not yet saved, so it is appended. A positive ID
                // replaces the list element that equals servOff, so that element must already be
                // in the list. Only the first denomination replaces it; the others are appended.
                if (servOff.getServiceOfferingID() == 0) {
                    getServiceOfferingList().add(servOff);
                } else if (servOff.getServiceOfferingID() > 0) {
                    // `indexOf` uses the entity's `equals`, so the replaced element is whichever
                    // listed entry `ServiceOfferingEntity` considers equal to the new one.
                    int index = getServiceOfferingList().indexOf(servOff);
                    getServiceOfferingList().set(index, servOff);
                    // Setting the form's ID to 0 here is what makes later iterations copy 0 at the
                    // top of the loop, and so append.
                    getServiceOffering().setServiceOfferingID(0);
                }
            }
        } else {
            // With no denominations, the form's offering is listed as one entry and its amount is
            // added to the running total, unless the form holds an entry ticked in the list, which
            // is listed and counted already.
            boolean listed = false;
            // The test uses `==`, not `equals`, so only the very object ticked into the form
            // counts as listed. A separate entity with equal fields would still be added.
            for (ServiceOfferingEntity offering : getServiceOfferingList()) {
                listed = listed || offering == getServiceOffering();
            }
            if (!listed) {
                getServiceOffering().getOfferingMoney().getCheque().setChequeDate(DateUtil.toSQLDate(getServiceOffering().getOfferingMoney().getCheque().getChequeDateTO()));
                ChurchOfferingTypeEntity offeringType = churchOfferingTypeBean.findChurchOfferingTypeByID(getServiceOffering().getOfferingTypeID());
                if (offeringType != null) {
                    getServiceOffering().setOfferingTypeDesc(offeringType.getOfferingTypeDesc());
                }
                CollectionModeEntity payType = collectionModeBean.findCollectionMode(getServiceOffering().getOfferingMoney().getPaymentTypeID());
                if (payType != null) {
                    getServiceOffering().getOfferingMoney().setPaymentType(payType.getCollectModeName());
                }
                // The form object itself goes into the list rather than a copy. Replacing the form
                // afterwards leaves this entry untouched.
                getServiceOfferingList().add(getServiceOffering());
                totalOfferingMoney += getServiceOffering().getOfferingMoney().getOfferingAmount();
            }
        }
        // Clearing the calculator's amount, current denomination and list means the next call
        // starts without denominations unless new ones are entered.
        moneyCalcBean.setDenomMoney(0.0);
        moneyCalcBean.setDenomination(new DenominationEntity());
        moneyCalcBean.setDenominationList(new ArrayList<DenominationEntity>());
        setServiceOffering(new ServiceOfferingEntity());
        // Resetting the member selection keeps the next entry from silently picking up the
        // previous member in the override check.
        churchMemberBean.setChurchMember(new ChurchMemberEntity());
        churchMemberBean.setChurchMemberList(new ArrayList<ChurchMemberEntity>());
        return "";
    }

    /**
     * Puts the ticked row into the form by reference, not by copy. The row index taken from the
     * checkbox event must lie within the list, or `get` throws `IndexOutOfBoundsException`.
     */
    public void churchOfferingTypeSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
        setServiceOffering(getServiceOfferingList().get(rowIndex));
    }

    /**
     * Rebuilds the list without every entry whose offering ID equals the form's, and subtracts
     * each removed amount. Denomination entries share the offering ID, so deleting entries of 50
     * and 20 for one offering removes both and lowers the total by 70.
     */
    public void deleteServiceOffering() {
        List<ServiceOfferingEntity> offeringList = new ArrayList<ServiceOfferingEntity>();
        for (ServiceOfferingEntity offering : getServiceOfferingList()) {
            if (offering.getOfferingID() != getServiceOffering().getOfferingID()) {
                offeringList.add(offering);
            } else {
                totalOfferingMoney -= offering.getOfferingMoney().getOfferingAmount();
            }
        }
        setServiceOfferingList(offeringList);
        // The form is replaced so it no longer refers to a removed list element.
        setServiceOffering(new ServiceOfferingEntity());
    }

    /**
     * Appends the pending entries to the session church service's offering list, then empties this
     * bean's list, total and form. The appended objects stay referenced by the church service. The
     * "success" outcome drives JSF navigation. `ChurchServiceBean` must already be in session
     * scope.
     */
    public String backToChurchService() {
        ChurchServiceBean churchServiceBean = (ChurchServiceBean) CommonBean.getBeanFromContext("#{sessionScope.churchServiceBean}", ChurchServiceBean.class);
        churchServiceBean.getChurchService().getOfferingList().addAll(getServiceOfferingList());
        setServiceOfferingList(new ArrayList<ServiceOfferingEntity>());
        setTotalOfferingMoney(0.0);
        setServiceOffering(new ServiceOfferingEntity());
        return "success";
    }

    /**
     * Rebuilds a church service's offerings from storage. Each offering row with that service ID
     * gets its first money row, its cheque when paid by cheque, its type description, and its
     * member row and name. Every offering is returned even when these extra rows are missing. Each
     * offering costs up to three further `findData` calls.
     */
    public List<ServiceOfferingEntity> findServiceOfferingListByServiceID(long serviceID) throws Exception {
        List<ServiceOfferingEntity> offeringList = new ArrayList<ServiceOfferingEntity>();
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        // When the property bean is absent, it is created and stored in application scope so later
        // lookups share the same instance.
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        CollectionModeBean collectionModeBean = (CollectionModeBean) CommonBean.getBeanFromContext("#{applicationScope.collectionModeBean}", CollectionModeBean.class);
        ChurchOfferingTypeBean churchOfferingTypeBean = (ChurchOfferingTypeBean) CommonBean.getBeanFromContext("#{applicationScope.churchOfferingTypeBean}", ChurchOfferingTypeBean.class);
        ChurchMemberBean churchMemberBean = (ChurchMemberBean) CommonBean.getBeanFromContext("#{sessionScope.churchMemberBean}", ChurchMemberBean.class);
        int chequePayType = 0;
        int cashPayType = 0;
        // Non-numeric settings make `parseInt` throw `NumberFormatException`. It is not caught
        // here and leaves the method through its `throws` clause.
        chequePayType = Integer.parseInt(appPropBean.getValue(CHQ_PAY_TYPE_ID_KEY, CHQ_PAY_TYPE_ID_DEFAULT, false));
        cashPayType = Integer.parseInt(appPropBean.getValue(CSH_PAY_TYPE_ID_KEY, CSH_PAY_TYPE_ID_DEFAULT, false));
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ServiceOfferingEntity offeringCriteria = new ServiceOfferingEntity();
        offeringCriteria.setChurchServiceID(serviceID);
        List<AbstractEntity> baseOfferingList = dataServer.findData(offeringCriteria);
        ChurchMemberEntity selectedMember = churchMemberBean.getChurchMember();
        for (AbstractEntity baseOffering : baseOfferingList) {
            ServiceOfferingEntity sOffering = (ServiceOfferingEntity) baseOffering;
            sOffering.initializeTransientFields();
            OfferingMoneyEntity omCriteria = new OfferingMoneyEntity();
            // Money rows are found by the service offering's own ID, because
            // `saveServiceOfferingList` stores that ID as the money row's offering ID.
            omCriteria.setOfferingID(sOffering.getServiceOfferingID());
            List<AbstractEntity> baseMoneyList = dataServer.findData(omCriteria);
            if (baseMoneyList.size() > 0) {
                // Only the first money row is used. With none, the offering keeps the money values
                // it was initialized with.
                OfferingMoneyEntity offeringMoney = (OfferingMoneyEntity) baseMoneyList.get(0);
                sOffering.getOfferingMoney().setOfferingAmount(offeringMoney.getOfferingAmount());
                sOffering.getOfferingMoney().setCurrencyCode(offeringMoney.getCurrencyCode());
                sOffering.getOfferingMoney().setPaymentTypeID(offeringMoney.getPaymentTypeID());
                sOffering.getOfferingMoney().setOfferingMoneyID(offeringMoney.getOfferingMoneyID());
            }
            // Only the configured cheque type loads a cheque row. Every other payment type ID is
            // labelled with the cash mode's name.
            if (sOffering.getOfferingMoney().getPaymentTypeID() == chequePayType) {
                CollectionModeEntity payType = collectionModeBean.findCollectionMode(chequePayType);
                if (payType != null) {
                    sOffering.getOfferingMoney().setPaymentType(payType.getCollectModeName());
                }
                ChequeTypeOfferingMoneyEntity chequeCriteria = new ChequeTypeOfferingMoneyEntity();
                chequeCriteria.setOfferingMoneyID(sOffering.getOfferingMoney().getOfferingMoneyID());
                List<AbstractEntity> baseChequeList = dataServer.findData(chequeCriteria);
                if (baseChequeList != null && baseChequeList.size() > 0) {
                    ChequeTypeOfferingMoneyEntity cheque = (ChequeTypeOfferingMoneyEntity) baseChequeList.get(0);
                    cheque.initializeTransientFields();
                    // The stored SQL date is turned back into the date field the form binds to,
                    // the reverse of the conversion done when adding.
                    cheque.setChequeDateTO(DateUtil.toUtilDate(cheque.getChequeDate()));
                    sOffering.getOfferingMoney().setCheque(cheque);
                }
            } else {
                CollectionModeEntity payType = collectionModeBean.findCollectionMode(cashPayType);
                if (payType != null) {
                    sOffering.getOfferingMoney().setPaymentType(payType.getCollectModeName());
                }
            }
            ChurchOfferingTypeEntity offeringType = churchOfferingTypeBean.findChurchOfferingTypeByID(sOffering.getOfferingTypeID());
            if (offeringType != null) {
                sOffering.setOfferingTypeDesc(offeringType.getOfferingTypeDesc());
            }

            MemberOfferingEntity criteria = new MemberOfferingEntity();
            criteria.setServiceOfferingID(sOffering.getServiceOfferingID());
            List<AbstractEntity> baseMemberOfferingList = dataServer.findData(criteria);
            if (baseMemberOfferingList != null && baseMemberOfferingList.size() > 0) {
                sOffering.setMemberOffering((MemberOfferingEntity) baseMemberOfferingList.get(0));
                // The member's name comes from `ChurchMemberBean`'s lookup by the stored member
                // code. It is left unset when no member matches.
                ChurchMemberEntity member = churchMemberBean.findChurchMemberByMemberCode(sOffering.getMemberOffering().getMemberCode());
                // This overwrites the session's current member on every offering that has a member
                // row. The selection held before loading is restored after the loop.
                churchMemberBean.setChurchMember(member);
                if (member != null) {
                    sOffering.getMemberOffering().setMemberName(member.getMemberName());
                }
            }
            offeringList.add(sOffering);
        }
        // Restores the member selection captured before the loop.
        churchMemberBean.setChurchMember(selectedMember);
        return offeringList;
    }

    /**
     * Writes each listed offering, keyed to the given church service. The order matters: the
     * offering's ID must exist before the money row copies it, the money ID before the cheque
     * copies it, and the offering ID before the member row copies it. The list is not cleared, and
     * entries keep their new IDs, so a second call updates rows instead of inserting them.
     */
    public String saveServiceOfferingList(long serviceID) throws SQLException, Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        int serviceOfferingType = 0;
        try {
            // If this parse fails, the type stays 0, and every offering whose type ID is not 0
            // gets a member row written below.
            // The type is a setting: it is read, never advanced like a counter.
            serviceOfferingType = Integer.parseInt(appPropBean.getValue(SRVC_OFFERING_TYPE_ID_KEY, SRVC_OFFERING_TYPE_ID_DEFAULT, false));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (ServiceOfferingEntity offering : getServiceOfferingList()) {
            // An entry with a negative ID is neither saved nor updated, though its money, cheque
            // and member rows are still processed.
            if (offering.getServiceOfferingID() == 0) {
                try {
                    // A failure while taking the ID or saving is printed and rethrown, so no money,
                    // cheque or member rows are written for this offering.
                    int serviceOfferingID = Integer.parseInt(appPropBean.getValue(SRVC_OFFRN_ID_KEY, SRVC_OFFRN_ID_DEFAULT, true));
                    offering.setServiceOfferingID(serviceOfferingID);
                    offering.setChurchServiceID(serviceID);
                    dataServer.saveData(offering);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    throw ex;
                }
            } else if (offering.getServiceOfferingID() > 0) {
                dataServer.updateData(offering);
            }
            // Links the money row to its offering by the service offering ID.
            // `findServiceOfferingListByServiceID` queries on that same key.
            offering.getOfferingMoney().setOfferingID(offering.getServiceOfferingID());
            // A money ID of 0 means the row is new, so it takes the next ID from the property bean
            // and is inserted. Any other ID is updated.
            if (offering.getOfferingMoney().getOfferingMoneyID() == 0) {
                try {
                    // If this fails, the error is rethrown and the money row is not saved.
                    int offMonID = Integer.parseInt(appPropBean.getValue(OFFRN_MONEY_ID_KEY, OFFRN_MONEY_ID_DEFAULT, true));
                    offering.getOfferingMoney().setOfferingMoneyID(offMonID);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    throw ex;
                }
                dataServer.saveData(offering.getOfferingMoney());
            } else {
                dataServer.updateData(offering.getOfferingMoney());
            }
            // Failures in the cheque step are printed and not rethrown, so the loop still goes on
            // to the member row and the following offerings.
            try {
                int chequePayType = Integer.parseInt(appPropBean.getValue(CHQ_PAY_TYPE_ID_KEY, CHQ_PAY_TYPE_ID_DEFAULT, false));
                if (offering.getOfferingMoney().getPaymentTypeID() == chequePayType) {
                    // The cheque row is keyed by the money ID. Whether it already exists is
                    // decided by a store lookup on that key, not by any ID the cheque holds.
                    offering.getOfferingMoney().getCheque().setOfferingMoneyID(offering.getOfferingMoney().getOfferingMoneyID());
                    ChequeTypeOfferingMoneyEntity chequeCriteria = new ChequeTypeOfferingMoneyEntity();
                    chequeCriteria.setOfferingMoneyID(offering.getOfferingMoney().getOfferingMoneyID());
                    List<AbstractEntity> baseChequeList = dataServer.findData(chequeCriteria);
                    if (baseChequeList != null && baseChequeList.size() > 0) {
                        dataServer.updateData(offering.getOfferingMoney().getCheque());
                    } else {
                        dataServer.saveData(offering.getOfferingMoney().getCheque());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Service-level offerings carry no member record
            if (offering.getOfferingTypeID() != serviceOfferingType) {
                // The member row is keyed by the service offering ID. It is updated when a row
                // with that key exists, otherwise inserted.
                offering.getMemberOffering().setServiceOfferingID(offering.getServiceOfferingID());
                MemberOfferingEntity criteria = new MemberOfferingEntity();
                criteria.setServiceOfferingID(offering.getServiceOfferingID());
                List<AbstractEntity> baseMemberOfferingList = dataServer.findData(criteria);
                if (baseMemberOfferingList != null && baseMemberOfferingList.size() > 0) {
                    dataServer.updateData(offering.getMemberOffering());
                } else {
                    dataServer.saveData(offering.getMemberOffering());
                }
            }
        }
        return "";
    }

    /**
     * Replaces the list with the rows found by using the current form entity as the query
     * criteria. The total is left as it was.
     */
    public void loadServiceOffering() {
        // A request-scoped message bean is created if none exists, so a lookup failure can be
        // shown on the page with the "error-mssg" style.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // The list is replaced before the query, so a failure partway through leaves only the rows
        // added before the error.
        setServiceOfferingList(new ArrayList<ServiceOfferingEntity>());
        try {
            List<AbstractEntity> baseOfferingList = dataServer.findData(getServiceOffering());
            for (AbstractEntity baseOffering : baseOfferingList) {
                getServiceOfferingList().add((ServiceOfferingEntity) baseOffering);
            }
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
    }

    /**
     * Lets `ChurchMemberBean` handle the selection, then copies the chosen member's code and name
     * onto the form's member offering. `addServiceOffering` later reads them from there.
     */
    public void churchMemberSelected(ValueChangeEvent vce) {
        ChurchMemberBean churchMemberBean = (ChurchMemberBean) CommonBean.getBeanFromContext("#{sessionScope.churchMemberBean}", ChurchMemberBean.class);
        churchMemberBean.churchMemberSelected(vce);
        getServiceOffering().getMemberOffering().setMemberCode(churchMemberBean.getChurchMember().getMemberCode());
        getServiceOffering().getMemberOffering().setMemberName(churchMemberBean.getChurchMember().getMemberName());
    }

    public ServiceOfferingEntity getServiceOffering() {
        return serviceOffering;
    }

    public void setServiceOffering(ServiceOfferingEntity serviceOffering) {
        this.serviceOffering = serviceOffering;
    }

    public List<ServiceOfferingEntity> getServiceOfferingList() {
        return serviceOfferingList;
    }

    public void setServiceOfferingList(List<ServiceOfferingEntity> serviceOfferingList) {
        this.serviceOfferingList = serviceOfferingList;
    }

    public double getTotalOfferingMoney() {
        return totalOfferingMoney;
    }

    /**
     * `backToChurchService` uses this to reset the running total to zero after handing the list
     * over.
     */
    public void setTotalOfferingMoney(double totalOfferingMoney) {
        this.totalOfferingMoney = totalOfferingMoney;
    }
}
