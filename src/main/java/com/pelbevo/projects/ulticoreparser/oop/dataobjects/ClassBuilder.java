package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

/**
 * The registered form of an interpreted class.
 */
public class ClassBuilder {

	private UlticoreClass ulticoreClass;

	public UlticoreClass getUlticoreClass() {
		return ulticoreClass;
	}

	public void setUlticoreClass(UlticoreClass ulticoreClass) {
		this.ulticoreClass = ulticoreClass;
	}
}
