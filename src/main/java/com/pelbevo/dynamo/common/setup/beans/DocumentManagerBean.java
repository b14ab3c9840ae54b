/*
 * Attaches an uploaded file to an owner reference and keeps that owner's document list for the
 * page. addDocument first clears the request's messages, then builds a document from uploadFile
 * with an ID taken from the application settings. It saves the document, reloads the list through
 * loadDocumentInfo and posts a success or error message. The page must set uploadFile before
 * addDocument runs.
 */
package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.commons.entities.BusinessDocumentEntity;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.primefaces.model.UploadedFile;

/**
 * The documents attached to a business object (table BUSINESS_DOCUMENT), found by the owner's
 * reference, such as a claim number. The page hands in the file to attach as uploadFile; the IDs
 * come from the counter business_doc_id.
 */
@ManagedBean(name = "documentManagerBean")
@SessionScoped
public class DocumentManagerBean implements Serializable {

	/**
	 * Transient, so it is not written out with the serialized session and is null after the
	 * session is restored.
	 */
	private transient UploadedFile uploadFile;
	private List<AbstractEntity> documentList = new ArrayList<>();

	/**
	 * Stores the uploaded file under the owner's reference and lists the owner's documents.
	 */
	public void addDocument(String ownerReference) {
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		// An empty text clears the messages posted earlier in this request, so the page shows only
		// this attempt's outcome.
		applicationMessageBean.insertMessage("", "");
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		// A missing upload, a setting that is not a number, or a failed save all land in the catch
		// block and give the error message, and the list is then not reloaded.
		try {
			BusinessDocumentEntity document = new BusinessDocumentEntity();
			document.setDocumentName(uploadFile.getFileName());
			document.setDocumentContent(uploadFile.getContents());
			document.setOwnerReference(ownerReference);
			document.setDocumentID(Long.parseLong(appPropBean.getValue("business_doc_id", "1", true)));
			FinanceServiceLocator.locateFinancePersistenceManager().saveData(document);
			// Reloading after the save makes the new document appear in documentList.
			loadDocumentInfo(ownerReference);
			applicationMessageBean.insertMessage("Document " + document.getDocumentName() + " attached to " + ownerReference, "success-mssg");
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage("The document could not be attached", "error-mssg");
		}
	}

	/**
	 * Lists the documents of the owner.
	 */
	public void loadDocumentInfo(String ownerReference) {
		BusinessDocumentEntity criteria = new BusinessDocumentEntity();
		criteria.setOwnerReference(ownerReference);
		try {
			// The list is replaced, not edited; a failed query leaves an empty list rather than
			// the previous owner's documents.
			documentList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
		} catch (Exception ex) {
			ex.printStackTrace();
			documentList = new ArrayList<>();
		}
	}

	public UploadedFile getUploadFile() {
		return uploadFile;
	}

	public void setUploadFile(UploadedFile uploadFile) {
		this.uploadFile = uploadFile;
	}

	public List<AbstractEntity> getDocumentList() {
		return documentList;
	}
}
