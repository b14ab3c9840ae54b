package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

/**
 * Which accessor of an attribute a generated method body is.
 */
public enum EcapsulationType {
	GETTER_ONLY, SETTER_ONLY
}
