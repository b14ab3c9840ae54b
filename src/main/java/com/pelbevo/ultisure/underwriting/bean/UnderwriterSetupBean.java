/*
 * Session-scoped JSF bean that keeps an in-memory list of underwriter companies with their
 * contacts and retention limits, and writes edits to the persistence service. loadUnderwriter
 * reads every underwriter, fills in its address descriptions, contacts and retention limits, and
 * builds the insurance and reinsurance menus. Form edits act on two working objects, the current
 * underwriter and the current contact; the add and delete actions move them into or out of the
 * lists. saveUnderwriterList then inserts or updates the whole list in one transaction. Contacts
 * live in the current underwriter's contact list, so an underwriter must be selected before its
 * contacts are edited.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.setup.beans.AddressManagerBean;
import com.pelbevo.dynamo.common.setup.beans.BankManagerBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.CityEntity;
import com.pelbevo.dynamo.setup.entities.CountryEntity;
import com.pelbevo.dynamo.setup.entities.StateEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.RetentionLimitEntity;
import com.pelbevo.ultisure.insurance.entities.UnderwriterContactEntity;
import com.pelbevo.ultisure.insurance.entities.UnderwriterEntity;
import com.pelbevo.ultisure.insurance.entities.UnderwriterType;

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
@ManagedBean(name = "underwriterSetupBean")
public class UnderwriterSetupBean {

    /**
     * Property keys and fallbacks for new company codes: the ID counter, the code prefix, and the
     * padding limit used by the zero-fill loop in saveUnderwriterList.
     */
    private final static String UW_CO_ID_KEY = "uw_co_id";
    private final static String UW_CO_ID_DEFAULT = "1";
    private final static String UW_CO_PRFX_ID_KEY = "uw_co_prfx_id";
    private final static String UW_CO_PRFX_ID_DEFAULT = "UC";
    private final static String UW_CO_MX_ID_KEY = "uw_co_mx_id";
    private final static String UW_CO_MX_ID_DEFAULT = "4";
    /**
     * Working underwriter bound to the form; addUnderwriter and deleteUnderwriter act on it and
     * then replace it with a blank entity.
     */
    private UnderwriterEntity underwriter;
    /**
     * All underwriters held for the session; rebuilt by loadUnderwriter, sorted there by company
     * name, and written back by saveUnderwriterList.
     */
    private List<UnderwriterEntity> underwriterList;
    /**
     * Menu items labelled with company name and valued with company code, split by underwriter
     * type; only the insurance list is sorted, and only it is searched by findUnderwriterItemByID.
     */
    private List<SelectItem> insuranceItemList;
    private List<SelectItem> reinsuranceItemList;
    private List<SelectItem> underwriterTypeItemList;
    /**
     * Working contact, always one entry of (or destined for) the current underwriter's contact
     * list.
     */
    private UnderwriterContactEntity underwriterContact;


    /**
     * Runs loadUnderwriter during construction, so the first session lookup of this bean reads the
     * database; load errors become a message rather than a thrown exception.
     */
    public UnderwriterSetupBean() {
        underwriter = new UnderwriterEntity();
        underwriterList = new ArrayList<UnderwriterEntity>();
        this.insuranceItemList = new ArrayList<SelectItem>();
        this.reinsuranceItemList = new ArrayList<SelectItem>();
        populateUnderwriterTypeItemList();
        loadUnderwriter();
        underwriterContact = new UnderwriterContactEntity();
    }

    /**
     * Delegates bank lookup to the session bank bean, creating and registering one if absent, then
     * copies the chosen bank's name into the current underwriter; a null event or null new value
     * leaves everything unchanged.
     */
    public void selectBankEvent(ValueChangeEvent event) {
        if (event != null) {
            if (event.getNewValue() != null) {
                String bankManagerBeanValue = "#{sessionScope.bankManagerBean}";
                BankManagerBean bankBean = (BankManagerBean) CommonBean.getBeanFromContext(bankManagerBeanValue, BankManagerBean.class);
                if (bankBean == null) {
                    bankBean = new BankManagerBean();
                    CommonBean.setBeanToContext(bankManagerBeanValue, BankManagerBean.class, bankBean);
                }
                bankBean.selectBankEvent(event);
                underwriter.setBankName(bankBean.getBank().getBankName());
            }

        }
    }

    /**
     * Copies the company name, trimmed, into the account name of the current underwriter.
     */
    public String useCompanyNameSelected() {
        underwriter.setAccountName(underwriter.getCompanyName().trim());
        return "";
    }

    /**
     * Captures the requesting resource before returning the contact setup outcome.
     */
    public String gotoUnderwriterContactPage() {
        FinultimateCommons.captureRequestingResource();
        return "underwritercontactsetup";
    }

    /**
     * List.contains and indexOf use the entity's equals, so an equal entry is replaced in place
     * and otherwise the entity is appended; the blank entity set afterwards makes the next form
     * start empty. Nothing is persisted until saveUnderwriterList.
     */
    public String addUnderwriter() {
        if (this.getUnderwriterList().contains(this.getUnderwriter())) {
            int index = this.getUnderwriterList().indexOf(this.getUnderwriter());
            this.getUnderwriterList().set(index, this.getUnderwriter());
        } else {
            this.getUnderwriterList().add(this.getUnderwriter());
        }
        setUnderwriter(new UnderwriterEntity());
        return "";
    }

    /**
     * Same replace-or-append rule as addUnderwriter, applied to the current underwriter's contact
     * list; the contact gets its ID and client code only when the list is saved.
     */
    public String addCompanyContact() {
        if (this.getUnderwriter().getUnderwriterContactList().contains(this.getUnderwriterContact())) {
            int index = this.getUnderwriter().getUnderwriterContactList().indexOf(this.getUnderwriterContact());
            this.getUnderwriter().getUnderwriterContactList().set(index, this.getUnderwriterContact());
        } else {
            this.getUnderwriter().getUnderwriterContactList().add(this.getUnderwriterContact());
        }
        setUnderwriterContact(new UnderwriterContactEntity());
        return "";
    }

    /**
     * Removes the current underwriter if it is in the list. A non-empty company code means it was
     * saved, so its contacts and its row are deleted first; an unsaved one is only dropped from
     * the list. Any exception leaves it in the list and shows the message.
     */
    public String deleteUnderwriter() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        // Clears any earlier message so only this action's outcome is shown.
        applicationMessageBean.insertMessage("", "");
        try {
            if (this.getUnderwriterList().contains(this.getUnderwriter())) {
                if (!this.getUnderwriter().getCompanyCode().trim().equals("")) {
                    // iterate over a copy, deleteCompanyContact removes from the contact list
                    for (UnderwriterContactEntity contact : new ArrayList<UnderwriterContactEntity>(this.getUnderwriter().getUnderwriterContactList())) {
                        // deleteCompanyContact works on the underwriterContact field, so each
                        // contact is made current before the call.
                        setUnderwriterContact(contact);
                        deleteCompanyContact();
                        // deleteCompanyContact catches its own errors and removes the contact only
                        // on success, so a contact still present means its delete failed;
                        // returning here keeps that error message and leaves the underwriter row
                        // and list entry untouched.
                        if (this.getUnderwriter().getUnderwriterContactList().contains(contact)) {
                            return "";
                        }
                    }
                    FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
                    // Criteria carries only the company code, so the delete matches on that key.
                    UnderwriterEntity criteria = new UnderwriterEntity();
                    criteria.setCompanyCode(this.getUnderwriter().getCompanyCode());
                    dataServer.deleteData(criteria);
                }
                // Reached only after deleteData returned normally; an exception jumps to the catch
                // and the entity stays listed.
                this.getUnderwriterList().remove(this.getUnderwriter());
                setUnderwriter(new UnderwriterEntity());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return "";
    }

    /**
     * Builds exactly two type items, INSURANCE then REINSURANCE, labelled by the enum's toString
     * and valued with the constant itself.
     */
    public void populateUnderwriterTypeItemList() {
        this.setUnderwriterTypeItemList(new ArrayList<SelectItem>());
        SelectItem item = new SelectItem();
        item.setLabel(UnderwriterType.INSURANCE.toString());
        item.setValue(UnderwriterType.INSURANCE);
        this.getUnderwriterTypeItemList().add(item);

        item = new SelectItem();
        item.setLabel(UnderwriterType.REINSURANCE.toString());
        item.setValue(UnderwriterType.REINSURANCE);
        this.getUnderwriterTypeItemList().add(item);
    }

    /**
     * A contact with a non-empty client code has been saved, so its row is deleted by contact
     * person ID before it leaves the list; an unsaved contact is only removed from memory. On an
     * exception the contact stays listed, which deleteUnderwriter relies on.
     */
    public String deleteCompanyContact() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try {
            if (this.getUnderwriter().getUnderwriterContactList().contains(this.getUnderwriterContact())) {
                if (!this.getUnderwriterContact().getClientCode().trim().equals("")) {
                    FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
                    UnderwriterContactEntity criteria = new UnderwriterContactEntity();
                    criteria.setContactPersonID(this.getUnderwriterContact().getContactPersonID());
                    dataServer.deleteData(criteria);
                }
                this.getUnderwriter().getUnderwriterContactList().remove(this.getUnderwriterContact());
                setUnderwriterContact(new UnderwriterContactEntity());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return "";
    }

    /**
     * Walks the whole list: an empty company code marks a new underwriter that is given an ID and
     * code and inserted; any other is updated after its new contacts are inserted.
     */
    public String saveUnderwriterList() {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // Every path reaches endTransaction, because both catch blocks swallow the exception. Either
        // exception rolls back first.
        dataServer.beginTransaction();
        // Entities given codes in this run; if the transaction rolls back their codes are blanked
        // again, otherwise they would keep a code for a row that does not exist and the next save
        // would take the update path instead of inserting.
        List<UnderwriterEntity> newUnderwriters = new ArrayList<UnderwriterEntity>();
        List<UnderwriterContactEntity> newContacts = new ArrayList<UnderwriterContactEntity>();
        try {
            for (UnderwriterEntity uwEntity : this.getUnderwriterList()) {
                if (uwEntity.getCompanyCode().trim().equals("")) {
                    // The ID reads pass true as the third argument while the padding and prefix
                    // reads pass false; a non-numeric property value throws NumberFormatException,
                    // which the generic catch rolls back.
                    int underwriterID = Integer.parseInt(appPropBean.getValue(UW_CO_ID_KEY, UW_CO_ID_DEFAULT, true));
                    uwEntity.setUnderwriterID(underwriterID);
                    int codeMx = Integer.parseInt(appPropBean.getValue(UW_CO_MX_ID_KEY, UW_CO_MX_ID_DEFAULT, false));
                    String uwCodePrefix = appPropBean.getValue(UW_CO_PRFX_ID_KEY, UW_CO_PRFX_ID_DEFAULT, false);
                    String uwCode = String.valueOf(underwriterID);
                    String tempUwCode = uwCode;
                    // Prepends one zero for each i from the ID's length up to codeMx inclusive.
                    // With codeMx 4: ID 7 gets 4 zeros, giving 00007; ID 123 gets 2, giving 00123;
                    // ID 12345 gets none. Codes therefore have at least codeMx+1 digits.
                    for (int i = uwCode.length(); i <= codeMx; i++) {
                        tempUwCode = "0" + tempUwCode;
                    }
                    // With the default prefix and ID 7 the code becomes UC/00007.
                    uwEntity.setCompanyCode(uwCodePrefix + "/" + tempUwCode);
                    newUnderwriters.add(uwEntity);
                    // Contacts are saved before their underwriter and take its new company code as
                    // their client code. That is the key loadUnderwriter uses to find them again.
                    // On the update path only contacts without a client code are written.
                    for (UnderwriterContactEntity contact : uwEntity.getUnderwriterContactList()) {
                        // Each contact draws its own ID from the client_ctact_id counter, falling
                        // back to 1.
                        int contactID = Integer.parseInt(appPropBean.getValue("client_ctact_id", "1", true));
                        contact.setContactPersonID(contactID);
                        contact.setClientCode(uwEntity.getCompanyCode());
                        newContacts.add(contact);
                        dataServer.saveData(contact);
                    }
                    // The underwriter is inserted only after all its contacts, inside the same
                    // transaction.
                    dataServer.saveData(uwEntity);
                } else {
                    if (!uwEntity.getCompanyCode().trim().equals("")) {
                        for (UnderwriterContactEntity contact : uwEntity.getUnderwriterContactList()) {
                            // A blank client code marks a contact added since the last save.
                            if (contact.getClientCode().trim().equals("")) {
                                int contactID = Integer.parseInt(appPropBean.getValue("client_ctact_id", "1", true));
                                contact.setContactPersonID(contactID);
                                contact.setClientCode(uwEntity.getCompanyCode());
                                newContacts.add(contact);
                                dataServer.saveData(contact);
                            }
                        }
                        // Existing underwriters are always updated, changed or not.
                        dataServer.updateData(uwEntity);
                    }
                }

            }
        } catch (SQLException ex) {
            // Rollback comes before clearUnsavedCodes so the in-memory entities match the database
            // again; the message shows the exception text.
            dataServer.rollbackTransaction();
            clearUnsavedCodes(newUnderwriters, newContacts);
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            clearUnsavedCodes(newUnderwriters, newContacts);
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        dataServer.endTransaction();
        return "";
    }

    /**
     * Returns entities from the failed save to the new state by blanking the codes that
     * saveUnderwriterList tests. Their underwriter and contact IDs stay set but are reassigned on
     * the next save, since the new path always sets them again.
     */
    private void clearUnsavedCodes(List<UnderwriterEntity> newUnderwriters, List<UnderwriterContactEntity> newContacts) {
        for (UnderwriterEntity uwEntity : newUnderwriters) {
            uwEntity.setCompanyCode("");
        }
        for (UnderwriterContactEntity contact : newContacts) {
            contact.setClientCode("");
        }
    }

    /**
     * The row index selects the list entry itself, not a copy, so form edits change the listed
     * entity directly. The address bean is primed with the country, then the state, so its state
     * and city menus match this underwriter before other rows are deselected.
     */
    public void underwriterSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        this.setUnderwriter(underwriterList.get(rowIndex));
        String addressManagerBeanValue = "#{sessionScope.addressManagerBean}";
        AddressManagerBean addressBean = (AddressManagerBean) CommonBean.getBeanFromContext(addressManagerBeanValue, AddressManagerBean.class);
        if (addressBean == null) {
            addressBean = new AddressManagerBean();
            CommonBean.setBeanToContext(addressManagerBeanValue, AddressManagerBean.class, addressBean);
        }
        addressBean.selectCountry(underwriter.getUnderwriterCountryID());
        addressBean.createStateCityItemListByStateCode(underwriter.getUnderwriterStateCode());
        CommonBean.deselectOtherItems(this.underwriter, this.underwriterList);
    }

    /**
     * The menu value is a company code; if no listed underwriter has it, the current underwriter
     * becomes null.
     */
    public void underwriterMenuSelected(ValueChangeEvent vce) {
        String underwriterCode = vce.getNewValue().toString();
        this.underwriter = findUnderwriterByCode(underwriterCode);
    }

    /**
     * The row index is taken against the current underwriter's contact list, so the contacts table
     * must show that underwriter's contacts.
     */
    public void clientContactSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        this.setUnderwriterContact(this.getUnderwriter().getUnderwriterContactList().get(rowIndex));
        String addressManagerBeanValue = "#{sessionScope.addressManagerBean}";
        AddressManagerBean addressBean = (AddressManagerBean) CommonBean.getBeanFromContext(addressManagerBeanValue, AddressManagerBean.class);
        if (addressBean == null) {
            addressBean = new AddressManagerBean();
            CommonBean.setBeanToContext(addressManagerBeanValue, AddressManagerBean.class, addressBean);
        }
        // Country first, then state, so the address menus reflect this contact's address.
        addressBean.selectCountry(this.getUnderwriterContact().getCountryID());
        addressBean.createStateCityItemListByStateCode(this.getUnderwriterContact().getStateCode());
    }

    /**
     * Replaces the list and both menus with fresh ones, discarding unsaved in-memory edits, then
     * rebuilds them from the database. If an exception stops the loop, the entries read before it
     * stay loaded and the error is shown.
     */
    public String loadUnderwriter() {
        String addressManagerBeanValue = "#{sessionScope.addressManagerBean}";
        AddressManagerBean addressBean = (AddressManagerBean) CommonBean.getBeanFromContext(addressManagerBeanValue, AddressManagerBean.class);
        if (addressBean == null) {
            addressBean = new AddressManagerBean();
            CommonBean.setBeanToContext(addressManagerBeanValue, AddressManagerBean.class, addressBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        this.underwriterList = new ArrayList<UnderwriterEntity>();
        this.insuranceItemList = new ArrayList<SelectItem>();
        this.reinsuranceItemList = new ArrayList<SelectItem>();
        UnderwriterEntity criteria = new UnderwriterEntity();
        try {
            List<AbstractEntity> baseUnderwriterList = dataServer.findData(criteria);
            for (AbstractEntity baseUnderwriter : baseUnderwriterList) {
                UnderwriterEntity underwriter = (UnderwriterEntity) baseUnderwriter;
                // Transients are initialised before the contact and retention lists below are
                // filled.
                underwriter.initializeTransients();
                CountryEntity country = addressBean.findCountryByID(underwriter.getUnderwriterCountryID());
                // Descriptions are set only when the lookup finds a match; otherwise the fields
                // keep whatever initializeTransients left.
                if (country != null) {
                    underwriter.setUnderwriterCountry(country.getCountryDesc());
                }
                StateEntity state = addressBean.findStateByCode(underwriter.getUnderwriterStateCode(), underwriter.getUnderwriterCountryID());
                if (state != null) {
                    underwriter.setUnderwriterState(state.getStateDesc());
                }
                CityEntity city = addressBean.findCityByID(underwriter.getUnderwriterCityID());
                if (city != null) {
                    underwriter.setUnderwriterCity(city.getCityDesc());
                }
                UnderwriterContactEntity contactCriteria = new UnderwriterContactEntity();
                // Contacts are found by client code equal to the company code, the link
                // saveUnderwriterList writes.
                contactCriteria.setClientCode(underwriter.getCompanyCode());
                List<AbstractEntity> contactBaseList = dataServer.findData(contactCriteria);
                for (AbstractEntity contactBase : contactBaseList) {
                    UnderwriterContactEntity contact = (UnderwriterContactEntity) contactBase;
                    underwriter.getUnderwriterContactList().add(contact);
                }
                RetentionLimitEntity retLimitCriteria = new RetentionLimitEntity();
                retLimitCriteria.setCompanyCode(underwriter.getCompanyCode());
                List<AbstractEntity> retLimitBaseList = dataServer.findData(retLimitCriteria);
                for (AbstractEntity retLimitBase : retLimitBaseList) {
                    RetentionLimitEntity retLimit = (RetentionLimitEntity) retLimitBase;
                    underwriter.getRetentionLimitList().add(retLimit);
                }
                this.getUnderwriterList().add(underwriter);
                SelectItem item = new SelectItem();
                item.setLabel(underwriter.getCompanyName());
                item.setValue(underwriter.getCompanyCode());
                // An underwriter of neither type gets no menu item but stays in the main list.
                if (underwriter.getUnderwriterType() == UnderwriterType.INSURANCE) {
                    this.getInsuranceItemList().add(item);
                } else if (underwriter.getUnderwriterType() == UnderwriterType.REINSURANCE) {
                    this.getReinsuranceItemList().add(item);
                }
                // Both sorts run once per loaded underwriter; the final order equals sorting once
                // after the loop. The reinsurance list is left in load order.
                Collections.sort(this.getInsuranceItemList(), new Comparator<SelectItem>() {

                    @Override
                    public int compare(SelectItem o1, SelectItem o2) {
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });
                Collections.sort(this.getUnderwriterList(), new Comparator<UnderwriterEntity>() {
                    @Override
                    public int compare(UnderwriterEntity o1, UnderwriterEntity o2) {
                        return o1.getCompanyName().compareTo(o2.getCompanyName());
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * Linear scan for the first exact, case-sensitive code match; returns null when none matches.
     */
    public UnderwriterEntity findUnderwriterByCode(String uwriterCode) {
        UnderwriterEntity uwriter = null;
        for (UnderwriterEntity wr : this.getUnderwriterList()) {
            if (wr.getCompanyCode().equals(uwriterCode)) {
                uwriter = wr;
                break;
            }
        }
        return uwriter;
    }

    /**
     * Searches only insurance items, resolving each item's code back to its entity to compare IDs,
     * so a reinsurance underwriter's ID yields null.
     */
    public SelectItem findUnderwriterItemByID(long uwriterID) {
        SelectItem underwriterItem = null;
        for (SelectItem item : this.getInsuranceItemList()) {
            UnderwriterEntity wr = findUnderwriterByCode(item.getValue().toString());
            if (wr != null && wr.getUnderwriterID() == uwriterID) {
                underwriterItem = item;
                break;
            }
        }
        return underwriterItem;
    }

    public UnderwriterEntity getUnderwriter() {
        return underwriter;
    }

    public void setUnderwriter(UnderwriterEntity underwriter) {
        this.underwriter = underwriter;
    }

    /**
     * Returns the live list; the add, delete and save actions work on this same object.
     */
    public List<UnderwriterEntity> getUnderwriterList() {
        return underwriterList;
    }

    public void setUnderwriterList(List<UnderwriterEntity> underwriterList) {
        this.underwriterList = underwriterList;
    }

    public List<SelectItem> getInsuranceItemList() {
        return insuranceItemList;
    }

    public void setInsuranceItemList(List<SelectItem> insuranceItemList) {
        this.insuranceItemList = insuranceItemList;
    }

    public List<SelectItem> getUnderwriterTypeItemList() {
        return underwriterTypeItemList;
    }

    public void setUnderwriterTypeItemList(List<SelectItem> underwriterTypeItemList) {
        this.underwriterTypeItemList = underwriterTypeItemList;
    }

    public UnderwriterContactEntity getUnderwriterContact() {
        return underwriterContact;
    }

    /**
     * The contact actions and deleteUnderwriter read this field, so callers set it before invoking
     * them.
     */
    public void setUnderwriterContact(UnderwriterContactEntity underwriterContact) {
        this.underwriterContact = underwriterContact;
    }

    public List<SelectItem> getReinsuranceItemList() {
        return reinsuranceItemList;
    }

    public void setReinsuranceItemList(List<SelectItem> reinsuranceItemList) {
        this.reinsuranceItemList = reinsuranceItemList;
    }

    
}
