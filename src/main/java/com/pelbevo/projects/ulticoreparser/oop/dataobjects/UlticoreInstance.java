package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance of an interpreted class: its own attributes and its class's methods. A call runs the
 * three statements that generated accessors and the built-in list use: "return a;",
 * "this.a := b;" and "a.add(b);", where a name is an argument of the call, else an attribute.
 */
public class UlticoreInstance {

	private String instanceName = "";
	private String enclosedClassName = "";
	private final Map<String, MemberAttribute> attributeMap = new HashMap<String, MemberAttribute>();
	private final Map<String, MemberMethod> methodMap = new HashMap<String, MemberMethod>();
	private final ParameterStack parameterStack = new ParameterStack();
	private MemberMethod calledMethod;

	public UlticoreInstance() {
	}

	/**
	 * An instance of the class: attributes of its own, without values, and the class's methods.
	 */
	public UlticoreInstance(UlticoreClass ulticoreClass) {
		for (MemberAttribute classAttribute : ulticoreClass.getAttributeMap().values()) {
			MemberAttribute attribute = new MemberAttribute();
			attribute.setAttributeName(classAttribute.getAttributeName());
			attribute.getModifierList().addAll(classAttribute.getModifierList());
			attributeMap.put(attribute.getAttributeName(), attribute);
		}
		methodMap.putAll(ulticoreClass.getMethodMap());
	}

	public MemberAttribute findMemberAttribute(String attributeName) {
		return attributeMap.get(attributeName);
	}

	/**
	 * The method of the key name plus argument count, e.g. "add1"; null when there is none.
	 */
	public MemberMethod findMemberMethod(String methodKey) {
		return methodMap.get(methodKey);
	}

	/**
	 * Runs the method with the pushed arguments and returns the value of its return statement,
	 * null when it has none.
	 */
	public Object processCall(MemberMethod method) {
		Map<String, Object> arguments = new HashMap<String, Object>();
		List<Object> values = parameterStack.getStackStructure();
		for (int i = 0; i < method.getArgumentList().size() && i < values.size(); i++) {
			arguments.put(method.getArgumentList().get(i), values.get(i));
		}
		return execute(method.getMethodBody(), arguments);
	}

	@SuppressWarnings("unchecked")
	private Object execute(String body, Map<String, Object> arguments) {
		String statements = body.trim().replaceFirst("^begin", "").replaceFirst("end;$", "");
		for (String statement : statements.split(";")) {
			statement = statement.trim();
			if (statement.startsWith("return ")) {
				return valueOf(statement.substring(7).trim(), arguments);
			} else if (statement.startsWith("this.") && statement.contains(":=")) {
				String[] sides = statement.substring(5).split(":=");
				findMemberAttribute(sides[0].trim()).setAttributeValue(valueOf(sides[1].trim(), arguments));
			} else if (statement.matches("\\w+\\.add\\(\\w+\\)")) {
				MemberAttribute list = findMemberAttribute(statement.substring(0, statement.indexOf('.')));
				if (list.getAttributeValue() == null) {
					list.setAttributeValue(new ArrayList<Object>());
				}
				((List<Object>) list.getAttributeValue()).add(valueOf(statement.substring(statement.indexOf('(') + 1, statement.length() - 1), arguments));
			} else if (!statement.isEmpty()) {
				throw new UnsupportedOperationException("Statement not supported: " + statement);
			}
		}
		return null;
	}

	private Object valueOf(String name, Map<String, Object> arguments) {
		return arguments.containsKey(name) ? arguments.get(name) : findMemberAttribute(name).getAttributeValue();
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setEnclosedClassName(String enclosedClassName) {
		this.enclosedClassName = enclosedClassName;
	}

	public ParameterStack getParameterStack() {
		return parameterStack;
	}

	public void setCalledMethod(MemberMethod calledMethod) {
		this.calledMethod = calledMethod;
	}
}
