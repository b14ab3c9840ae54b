package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

import java.util.ArrayList;
import java.util.List;

/**
 * An attribute of an interpreted class, and on an instance its value.
 */
public class MemberAttribute {

	private String attributeName = "";
	private final List<String> modifierList = new ArrayList<String>();
	private Object attributeValue;

	/**
	 * The body of the attribute's getter ("return code;") or setter ("this.code := code;"), whose
	 * one argument bears the attribute's name.
	 */
	public String buildGettersAndSettersBody(EcapsulationType encapsulationType) {
		if (encapsulationType == EcapsulationType.GETTER_ONLY) {
			return "begin\n return " + attributeName + ";\n end;";
		}
		return "begin\n this." + attributeName + " := " + attributeName + ";\n end;";
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public List<String> getModifierList() {
		return modifierList;
	}

	public Object getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(Object attributeValue) {
		this.attributeValue = attributeValue;
	}
}
