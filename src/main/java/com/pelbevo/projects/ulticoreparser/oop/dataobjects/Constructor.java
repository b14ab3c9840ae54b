package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

/**
 * A constructor without arguments; its definition is a begin ... end; body.
 */
public class Constructor {

	private String definition = "";

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}
}
