/*
 * Both name and value start as empty strings, so a side that is never set holds text, not null.
 */
package com.pelbevo.projects.ulticoreparser.dataobjects;

/**
 * One name=value pair of an annotation.
 */
public class AnnotationAttribute {

	private String attributeName = "";
	private String attributeValue = "";

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}
}
