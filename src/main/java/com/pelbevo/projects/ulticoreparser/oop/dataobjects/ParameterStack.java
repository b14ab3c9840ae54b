package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

import java.util.ArrayList;
import java.util.List;

/**
 * The arguments pushed for the next call of an instance, in the order of the method's arguments.
 */
public class ParameterStack {

	private List<Object> stackStructure = new ArrayList<Object>();

	public void setStackStructure(List<Object> stackStructure) {
		this.stackStructure = stackStructure;
	}

	public void push(Object value) {
		stackStructure.add(value);
	}

	List<Object> getStackStructure() {
		return stackStructure;
	}
}
