/*
 * Describes an interpreted class that UlticoreInstance copies from: each new instance gets fresh
 * attributes of the same names and modifiers without values, and shares the class's MemberMethod
 * objects. ParseUtil.invokeConstructor runs only the first constructor of the list.
 */
package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

import com.pelbevo.projects.ulticoreparser.dataobjects.Annotation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An interpreted class: its attributes by name, its methods by name plus argument count ("setCode1",
 * "getCode0"), its constructors and annotations.
 */
public class UlticoreClass {

	private String className = "";
	/**
	 * A LinkedHashMap keeps insertion order, so iteration, as when an instance copies the
	 * attributes, follows the order of declaration.
	 */
	private final Map<String, MemberAttribute> attributeMap = new LinkedHashMap<String, MemberAttribute>();
	/**
	 * A key put twice replaces the earlier method.
	 */
	private final Map<String, MemberMethod> methodMap = new LinkedHashMap<String, MemberMethod>();
	private final List<Constructor> constructorList = new ArrayList<Constructor>();
	private final List<Annotation> annotationList = new ArrayList<Annotation>();

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Map<String, MemberAttribute> getAttributeMap() {
		return attributeMap;
	}

	public Map<String, MemberMethod> getMethodMap() {
		return methodMap;
	}

	public List<Constructor> getConstructorList() {
		return constructorList;
	}

	public List<Annotation> getAnnotationList() {
		return annotationList;
	}
}
