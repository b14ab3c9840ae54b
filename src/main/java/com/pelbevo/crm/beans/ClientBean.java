package com.pelbevo.crm.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.ClientBeneficiaryEntity;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

/**
 * The client record the user picked (from the search list, or loaded by code for another job) and
 * its beneficiaries. Session-scoped, so the jobs that send the user to the client search read the
 * choice back from here.
 */
@SessionScoped
@ManagedBean(name = "clientBean")
public class ClientBean implements Serializable {
    private ClientRecordEntity clientRecord;
    private ClientRecordEntity searchCriteria;
    private List<ClientRecordEntity> clientRecordList;
    private ClientBeneficiaryEntity clientBeneficiary;

    public ClientBean() {
        clearCache();
    }

    public void clearCache() {
        clientRecord = new ClientRecordEntity();
        searchCriteria = new ClientRecordEntity();
        clientRecordList = new ArrayList<>();
        clientBeneficiary = new ClientBeneficiaryEntity();
    }

    /**
     * Lists the clients that match the fields typed into the search criteria.
     */
    public String searchClientRecord() {
        ApplicationMessageBean applicationMessageBean = findApplicationMessageBean();
        applicationMessageBean.insertMessage("", "");
        clientRecordList = new ArrayList<>();
        try {
            for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(searchCriteria)) {
                clientRecordList.add((ClientRecordEntity) entity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * The ticked (or unticked) row of the client list becomes the client record, with its
     * beneficiaries.
     */
    public void clientRecordSelected(ValueChangeEvent vce) {
        clientRecord = clientRecordList.get(CommonBean.getCheckBoxEventRowIndex(vce));
        clientRecord.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
        loadBeneficiaryList(clientRecord);
    }

    /**
     * The ticked (or unticked) row of the client record's beneficiaries becomes the beneficiary.
     */
    public void beneficiarySelected(ValueChangeEvent vce) {
        clientBeneficiary = clientRecord.getBeneficiaryList().get(CommonBean.getCheckBoxEventRowIndex(vce));
        clientBeneficiary.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
    }

    /**
     * Loads the client with this code, with its beneficiaries, and makes it the client record;
     * null (and so the client record) when there is none or the code is blank.
     */
    public ClientRecordEntity loadClientRecordByClientCode(String clientCode) throws Exception {
        ClientRecordEntity criteria = new ClientRecordEntity();
        criteria.setClientCode(clientCode);
        List<AbstractEntity> entityList = clientCode == null || clientCode.trim().isEmpty() ? null
                : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
        clientRecord = entityList == null || entityList.isEmpty() ? null : (ClientRecordEntity) entityList.get(0);
        if (clientRecord != null) {
            loadBeneficiaryList(clientRecord);
        }
        return clientRecord;
    }

    /**
     * The first beneficiary of the client who is neither wife nor husband, or null.
     */
    public ClientBeneficiaryEntity loadNonSpouseClientBeneficiary(String clientCode) throws Exception {
        ClientRecordEntity client = loadClientRecordByClientCode(clientCode);
        return client == null ? null : client.findNonSpouseBeneficiary();
    }

    /**
     * Gives the client its beneficiaries; a failure is reported and leaves the list as it was.
     */
    private void loadBeneficiaryList(ClientRecordEntity client) {
        ClientBeneficiaryEntity criteria = new ClientBeneficiaryEntity();
        criteria.setClientCode(client.getClientCode());
        List<ClientBeneficiaryEntity> beneficiaryList = new ArrayList<>();
        try {
            for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria)) {
                beneficiaryList.add((ClientBeneficiaryEntity) entity);
            }
            client.setBeneficiaryList(beneficiaryList);
        } catch (Exception ex) {
            ex.printStackTrace();
            findApplicationMessageBean().insertMessage(ex.getMessage(), "error-mssg");
        }
    }

    private ApplicationMessageBean findApplicationMessageBean() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        return applicationMessageBean;
    }

    public ClientRecordEntity getClientRecord() {
        return clientRecord;
    }

    public void setClientRecord(ClientRecordEntity clientRecord) {
        this.clientRecord = clientRecord;
    }

    public ClientRecordEntity getSearchCriteria() {
        return searchCriteria;
    }

    public List<ClientRecordEntity> getClientRecordList() {
        return clientRecordList;
    }

    public ClientBeneficiaryEntity getClientBeneficiary() {
        return clientBeneficiary;
    }
}
