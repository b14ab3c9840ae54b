package com.pelbevo.projects.commons.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * A document attached to a business object, such as the image of a stock item or a paper of a
 * claim. A row of BUSINESS_DOCUMENT names its owner by the owner's reference (a claim number, say).
 */
@Entity
@Table(name = "BUSINESS_DOCUMENT")
public class BusinessDocumentEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "DOCUMENT_ID", columnDefinition = "NUMBER(12)")
	private long documentID;

	@Column(name = "OWNER_REFERENCE", columnDefinition = "VARCHAR2(30)")
	private String ownerReference;

	@Column(name = "DOCUMENT_NAME", columnDefinition = "VARCHAR2(255)")
	private String documentName;

	@Lob
	@Column(name = "DOCUMENT_CONTENT")
	private byte[] documentContent;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	/**
	 * ID 0 and empty strings, so a fresh instance adds no criterion to a query by example.
	 */
	public BusinessDocumentEntity() {
		this.ownerReference = "";
		this.documentName = "";
	}

	public long getDocumentID() {
		return documentID;
	}

	public void setDocumentID(long documentID) {
		this.documentID = documentID;
	}

	public String getOwnerReference() {
		return ownerReference;
	}

	public void setOwnerReference(String ownerReference) {
		this.ownerReference = ownerReference;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public byte[] getDocumentContent() {
		return documentContent;
	}

	public void setDocumentContent(byte[] documentContent) {
		this.documentContent = documentContent;
	}

	public String getApprover() {
		return approver;
	}

	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
}
