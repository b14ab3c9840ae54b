/*
 * Session-scoped JSF bean for a debit-note search. The criteria held in debitCreditNote are passed
 * by searchForDebitNotes to the finance persistence manager's findData, and the matching rows are
 * kept in debitCreditNoteList for the page to show. Both the criteria and the last results last
 * for the whole user session. Errors during the query are reported through the request-scoped
 * application message bean rather than thrown.
 */
package com.quametro.finance.collections.beans;

import com.quametro.finance.collections.entities.DebitCreditNoteEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@SessionScoped
@ManagedBean(name = "debitCreditNoteBean")
public class DebitCreditNoteBean implements Serializable {
    private DebitCreditNoteEntity debitCreditNote;
    private List<DebitCreditNoteEntity> debitCreditNoteList;

    public DebitCreditNoteBean() {
        debitCreditNote = new DebitCreditNoteEntity();
        debitCreditNoteList = new ArrayList<>();
    }

    public String searchForDebitNotes() {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // Reuses this request's message bean if one exists; otherwise it creates one and stores it
        // in request scope, so the page rendered for this request reads the same instance.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}",
                ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        try {
            // debitCreditNoteList is reset here, so only the results of this search are shown.
            debitCreditNoteList = new ArrayList<>();
            // Each returned entity is cast to DebitCreditNoteEntity. A result of another type
            // throws ClassCastException, which the catch below reports, and the list keeps only
            // the rows added before it.
            List<AbstractEntity> entityList = dataServer.findData(debitCreditNote);
            for (AbstractEntity abstractEntity : entityList) {
                DebitCreditNoteEntity dcnEntity = (DebitCreditNoteEntity) abstractEntity;
                debitCreditNoteList.add(dcnEntity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        // Success and failure return the same outcome, so navigation goes to the console page
        // either way, and only the message bean shows which one happened.
        return "debitnoteconsole.xhtml";
    }

    public DebitCreditNoteEntity getDebitCreditNote() {
        return debitCreditNote;
    }

    public void setDebitCreditNote(DebitCreditNoteEntity debitCreditNote) {
        this.debitCreditNote = debitCreditNote;
    }

    public List<DebitCreditNoteEntity> getDebitCreditNoteList() {
        return debitCreditNoteList;
    }

    public void setDebitCreditNoteList(List<DebitCreditNoteEntity> debitCreditNoteList) {
        this.debitCreditNoteList = debitCreditNoteList;
    }

}
