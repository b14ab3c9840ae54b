/*
 * Carries a method in the form UlticoreInstance.processCall reads: argument names are bound by
 * position to the pushed values, only as far as both lists reach, and the body is split into
 * statements at each semicolon.
 */
package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A method of an interpreted class: its name, the names of its arguments and its begin ... end;
 * body.
 */
public class MemberMethod {

	private String methodName = "";
	private final List<String> argumentList = new ArrayList<String>();
	/**
	 * Set apart from argumentList and not derived from it; the built-in add sets it to 1 next to
	 * its one argument name, matching its key "add1".
	 */
	private int argumentListSize;
	private String serialArgList = "";
	private String methodBody = "";
	private List<Object> actualParamList = new ArrayList<Object>();

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public List<String> getArgumentList() {
		return argumentList;
	}

	public int getArgumentListSize() {
		return argumentListSize;
	}

	public void setArgumentListSize(int argumentListSize) {
		this.argumentListSize = argumentListSize;
	}

	public void setSerialArgList(String serialArgList) {
		this.serialArgList = serialArgList;
	}

	public String getMethodBody() {
		return methodBody;
	}

	public void setMethodBody(String methodBody) {
		this.methodBody = methodBody;
	}

	public void setActualParamList(List<Object> actualParamList) {
		this.actualParamList = actualParamList;
	}
}
