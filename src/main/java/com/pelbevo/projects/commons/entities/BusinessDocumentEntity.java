package com.pelbevo.projects.commons.entities;

/**
 * A document attached to a business object, such as the image of a stock item. It is held only in
 * memory, so it carries no mapped state.
 */
public class BusinessDocumentEntity {

	public BusinessDocumentEntity() {
	}
}
