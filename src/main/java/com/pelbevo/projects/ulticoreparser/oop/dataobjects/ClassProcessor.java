package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of interpreted classes and instances by name, shared by every session; a class or
 * instance registered again under a name replaces the earlier one. It starts with the built-in
 * "ArrayList", whose "add1" appends to the list its attribute "elements" holds.
 */
public class ClassProcessor {

	private static final Map<String, ClassBuilder> CLASS_MAP = new ConcurrentHashMap<String, ClassBuilder>();
	private static final Map<String, UlticoreInstance> INSTANCE_MAP = new ConcurrentHashMap<String, UlticoreInstance>();

	static {
		UlticoreClass arrayList = new UlticoreClass();
		arrayList.setClassName("ArrayList");
		MemberAttribute elements = new MemberAttribute();
		elements.setAttributeName("elements");
		arrayList.getAttributeMap().put("elements", elements);
		MemberMethod add = new MemberMethod();
		add.setMethodName("add");
		add.getArgumentList().add("element");
		add.setArgumentListSize(1);
		add.setMethodBody("begin\n elements.add(element);\n end;");
		arrayList.getMethodMap().put("add1", add);
		ClassBuilder builder = new ClassBuilder();
		builder.setUlticoreClass(arrayList);
		CLASS_MAP.put("ArrayList", builder);
	}

	public static Map<String, ClassBuilder> getClassMap() {
		return CLASS_MAP;
	}

	public static Map<String, UlticoreInstance> getInstanceMap() {
		return INSTANCE_MAP;
	}
}
