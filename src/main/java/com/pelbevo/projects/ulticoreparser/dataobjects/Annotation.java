/*
 * Holds an annotation's name and its name=value attributes in the order they are added; the list
 * is created once and is filled through getAttributeList, as no setter replaces it.
 */
package com.pelbevo.projects.ulticoreparser.dataobjects;

import java.util.ArrayList;
import java.util.List;

/**
 * An annotation of an interpreted class, such as BeanScope(Scope=SESSION).
 */
public class Annotation {

	private String annotationName = "";
	private final List<AnnotationAttribute> attributeList = new ArrayList<AnnotationAttribute>();

	public void setAnnotationName(String annotationName) {
		this.annotationName = annotationName;
	}

	public List<AnnotationAttribute> getAttributeList() {
		return attributeList;
	}
}
